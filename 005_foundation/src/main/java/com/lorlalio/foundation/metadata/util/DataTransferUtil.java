/*
 * Uses reflection on a MyBatis-Plus annotated entity class to find its table name and its
 * column-to-property mapping, then builds one literal INSERT statement string per entity. Fields
 * and methods declared on the class and on every superclass are gathered first, then filtered by
 * java.beans.Transient and TableField. getInsertSql builds on getTableName and getColumnFieldMap,
 * calls each property's public getter and formats the value by its declared type. No state is kept
 * between calls; the list-difference and first-letter helpers stand alone.
 */
package com.lorlalio.foundation.metadata.util;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.beans.Transient;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

public class DataTransferUtil {


    public static final String DATA_TRANSFER_REST_URL2 = "/ejc-metadata-web/dataTransfer/transferBySql";

    /**
     * 获取某个对象类型对应数据库表的所有字段名的list
     */
    public static List<String> getAllDbFieldNames(Class clazz) {
        List<String> retList = new ArrayList<>();
        List<Field> allFields = new ArrayList<>();
        List<Method> allMethods = new ArrayList<>();
        // The class's own fields are added before inherited ones, so subclass columns come first
        // in the returned list.
        Field[] fields = clazz.getDeclaredFields();
        if (fields != null && fields.length > 0) {
            allFields.addAll(Arrays.asList(fields));
        }
        addParentFields(allFields, clazz);
        Method[] methods = clazz.getDeclaredMethods();
        if(methods != null && methods.length > 0){
            allMethods.addAll(Arrays.asList(methods));
        }
        addParentMethods(allMethods, clazz);
        for (Field field : allFields) {
            Transient t = field.getAnnotation(Transient.class);
            if (t != null) {
                continue;
            }
            TableField column = field.getAnnotation(TableField.class);
            // A field counts only with TableField and exist=true, and unannotated fields are
            // ignored; a blank value falls back to the field name, so userName with
            // @TableField("user_name") gives user_name and with a blank value gives userName.
            if (column != null && column.exist()) {
                String dbFieldName = null;
                if (StringUtils.isBlank(column.value())) {
                    dbFieldName = field.getName();
                } else {
                    dbFieldName = column.value();
                }
                retList.add(dbFieldName);
            }
        }
        // Getter pass: the name must be get plus at least one word character, and the property is
        // the suffix with its first letter lowered, e.g. getCreateTime gives createTime. exist is
        // not read here, and a column annotated on both a field and its getter is listed twice.
        String rule = "get(\\w+)";
        Pattern getterMethod = Pattern.compile(rule);
        for(Method method : allMethods){
            String methodName = method.getName();
            if(!getterMethod.matcher(methodName).matches()){
                continue;
            }
            Transient t = method.getAnnotation(Transient.class);
            if (t != null) {
                continue;
            }
            TableField column = method.getAnnotation(TableField.class);
            if (column != null) {
                String dbFieldName = null;
                String fieldName = toLowerCaseFirstOne(methodName.substring(3));
                if (StringUtils.isBlank(column.value())) {
                    dbFieldName = fieldName;
                } else {
                    dbFieldName = column.value();
                }
                retList.add(dbFieldName);
            }
        }
        return retList;
    }

    /**
     * 获取某个对象类型对应数据库表的所有字段名以及字段名的map key是数据库的字段名 v是对象的属性名
     */
    public static Map<String, String> getColumnFieldMap(Class clazz) {
        // Later puts overwrite earlier ones, so a getter mapping replaces a field mapping for the
        // same column, and an inherited field replaces a subclass field of the same column name.
        Map<String, String> retMap = new HashMap<>();
        List<Field> allFields = new ArrayList<>();
        List<Method> allMethods = new ArrayList<>();
        Field[] fields = clazz.getDeclaredFields();
        if (fields != null && fields.length > 0) {
            allFields.addAll(Arrays.asList(fields));
        }
        addParentFields(allFields, clazz);
        Method[] methods = clazz.getDeclaredMethods();
        if(methods != null && methods.length > 0){
            allMethods.addAll(Arrays.asList(methods));
        }
        addParentMethods(allMethods, clazz);
        for (Field field : allFields) {
            Transient t = field.getAnnotation(Transient.class);
            if (t != null) {
                continue;
            }
            TableField utf = field.getAnnotation(TableField.class);
            // Only TableField's exist flag is checked here; the block below still skips fields
            // that have no TableField at all.
            if (utf != null && !utf.exist()) {
                continue;
            }
            TableField column = field.getAnnotation(TableField.class);
            if (column != null) {
                String dbFieldName = null;
                if (StringUtils.isBlank(column.value())) {
                    dbFieldName = field.getName();
                } else {
                    dbFieldName = column.value();
                }
                retMap.put(dbFieldName, field.getName());
            }
        }
        String rule = "get(\\w+)";
        Pattern getterMethod = Pattern.compile(rule);
        for(Method method : allMethods){
            String methodName = method.getName();
            if(!getterMethod.matcher(methodName).matches()){
                continue;
            }
            Transient t = method.getAnnotation(Transient.class);
            if (t != null) {			//非持久属性
                continue;
            }
            TableField column = method.getAnnotation(TableField.class);
            if (column != null) {
                String dbFieldName = null;
                String fieldName = toLowerCaseFirstOne(methodName.substring(3));
                if (StringUtils.isBlank(column.value())) {
                    dbFieldName = fieldName;
                } else {
                    dbFieldName = column.value();
                }
                retMap.put(dbFieldName, fieldName);
            }
        }
        return retMap;
    }

    /**
     * 获取数据库表的表名
     */
    public static String getTableName(Class clazz) {
        // A null class, or a class without TableName, gives null, which getInsertSql concatenates
        // into its statements as the table name.
        if (clazz == null) {
            return null;
        }
        Annotation anno = clazz.getAnnotation(TableName.class);
        if (anno == null) {
            return null;
        }
        TableName table = (TableName) anno;
        return table.value();
    }


    /**
     * 求两个集合的差异元素：source去重后计数，target每出现一次计数加一，返回计数为1的元素
     */
    public static List<String> getDiffrent(List<String> source, List<String> target) {
        // Worked case: source [a,a,b] and target [b,c] give counts a=1, b=2, c=1, so the result is
        // [a,c]. Target-only duplicates also reach 2, so target [c,c] drops c. Output order
        // follows HashMap iteration, not input order.
        Map<String, Integer> map = new HashMap<String, Integer>(source.size() + target.size());
        List<String> diff = new ArrayList<String>();
        for (String str : source) {
            if (!map.containsKey(str)) {
                map.put(str, 1);
            }
        }

        for (String str : target) {
                Integer cc = map.get(str);
                if (cc != null) {
                    map.put(str, ++cc);
                    continue;
                }
                map.put(str, 1);
        }
        for (Map.Entry<String, Integer> entry : map.entrySet()) {
            if (entry.getValue() == 1)	{
                diff.add(entry.getKey());
            }
        }
        return diff;
    }

    /**
     * Recurses up the superclass chain until getSuperclass is null, so Object's members are added
     * too; for an interface or null nothing is added.
     */
    public static void addParentFields(List<Field> fields, Class clazz){
        if(clazz != null && clazz.getSuperclass() != null){
            Field[] fs = clazz.getSuperclass().getDeclaredFields();
            if(fs != null && fs.length > 0){
                fields.addAll(Arrays.asList(fs));
            }
            addParentFields(fields, clazz.getSuperclass());
        }
    }

    public static void addParentMethods(List<Method> methods, Class clazz){
        if(clazz != null && clazz.getSuperclass() != null){
            Method[] ms = clazz.getSuperclass().getDeclaredMethods();
            if(ms != null && ms.length > 0){
                methods.addAll(Arrays.asList(ms));
            }
            addParentMethods(methods, clazz.getSuperclass());
        }
    }


    /**
     * Null or blank input is returned unchanged; only the first character is lowered, so
     * CreateTime gives createTime and URL gives uRL.
     */
    public static String toLowerCaseFirstOne(String str) {
        if(StringUtils.isBlank(str)){
            return str;
        }
        if(Character. isLowerCase(str.charAt(0))) {
            return str;
        }else {
            return (new StringBuilder()).append(Character.toLowerCase(str.charAt(0))).append(str.substring(1)).toString();
        }
    }

    public static List<String> getInsertSql(List<? extends BaseEntity> entities) throws NoSuchFieldException,
            NoSuchMethodException, SecurityException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
        // Null or empty input returns null, not an empty list. The class of the first entity
        // drives every lookup, and its getters are invoked on every entity.
        if(entities != null && !entities.isEmpty()){
            List<String> retList = new ArrayList<>(entities.size());
            Class<? extends BaseEntity> clazz = entities.get(0).getClass();
            String tableName = getTableName(clazz);
            StringBuffer sql = null;
            // key:数据库字段名 value:对象属性名
            Map<String, String> columnFieldMap = getColumnFieldMap(clazz);
            Set<String> keys = columnFieldMap.keySet();
            // 数据库字段名字符串数组
            String[] dbFields = keys.toArray(new String[keys.size()]);
            for (BaseEntity entity : entities) {
                sql = new StringBuffer(" insert into " + tableName + "(");
                for (int i = 0; i < dbFields.length; i++) {
                    sql.append(dbFields[i]);
                    if (!(dbFields.length - 1 == i)) {
                        sql.append(",");
                    }
                }
                sql.append(") values ");
                sql.append("(");
                for (int j = 0; j < dbFields.length; j++) {
                    // value是属性名
                    String fieldName = columnFieldMap.get(dbFields[j]);
                    // The getter name is rebuilt from the property name (createTime gives
                    // getCreateTime). getMethod finds only public methods, so a missing getter or
                    // an is-prefixed one throws NoSuchMethodException and no list is returned.
                    Method m = clazz.getMethod("get" + fieldName.substring(0, 1).toUpperCase() +
                            fieldName.substring(1));
                    // A null argument array is treated by Method.invoke as no arguments.
                    Object fieldValue = m.invoke(entity,(Object[])null);
                    // 逻辑删除标识
                    if ("dr".equalsIgnoreCase(fieldName)) {
                        // This value is appended as is, with no quoting or type check, and this
                        // branch adds its own comma.
                        sql.append(fieldValue);
                        if (!(dbFields.length - 1 == j)) {
                            sql.append(",");
                        }
                    } else {
                        Field field = null;
                        String fieldType = null;
                        // For the nine names isBaseFileds accepts, the search starts at the direct
                        // superclass; findField keeps walking upward either way.
                        if (isBaseFileds(fieldName)) {
                            field = findField(clazz.getSuperclass(), fieldName);
                        } else {
                            field = findField(clazz, fieldName);
                        }
                        // The type comes from the field's generic type name, or from the getter's
                        // return type when no field of that name exists, e.g. a getter-only
                        // column.
                        if ( null != field ) {
                            fieldType = field.getGenericType().getTypeName();
                        } else {
                            fieldType = m.getGenericReturnType().getTypeName();
                        }
                        // Matches on fully qualified names such as java.lang.Integer; primitive
                        // int and long match none of these branches and fall to the quoted branch,
                        // so 5 becomes '5'. A null value appends the text null.
                        if (Integer.class.getTypeName().equalsIgnoreCase(fieldType)) {
                            sql.append(fieldValue);
                        } else if (Long.class.getTypeName().equalsIgnoreCase(fieldType)) {
                            sql.append(fieldValue);
                        } else if (Boolean.class.getTypeName().equalsIgnoreCase(fieldType)) {
                            // Boolean values become 1 or 0; null stays the literal null.
                            if ( fieldValue == null ) {
                                sql.append(fieldValue);
                            } else if ( "false".equalsIgnoreCase(fieldValue.toString()) ) {
                                sql.append(0);
                            } else if ( "true".equalsIgnoreCase(fieldValue.toString()) ) {
                                sql.append(1);
                            } else {
                                sql.append(fieldValue);
                            }
                        } else if (boolean.class.getTypeName().equalsIgnoreCase(fieldType)) {
                            // Method.invoke boxes a primitive boolean result, so this branch
                            // receives a Boolean and is not given null.
                            if ( fieldValue == null ) {
                                sql.append(fieldValue);
                            } else if ( "false".equalsIgnoreCase(fieldValue.toString()) ) {
                                sql.append(0);
                            } else if ( "true".equalsIgnoreCase(fieldValue.toString()) ) {
                                sql.append(1);
                            } else {
                                sql.append(fieldValue);
                            }
                        } else if (Date.class.getTypeName().equalsIgnoreCase(fieldType)) {
                            if (fieldValue != null) {
                                // A new SimpleDateFormat is made for each value, in the JVM's
                                // default time zone, and the result is wrapped in single quotes.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                fieldValue = sdf.format(fieldValue);
                                sql.append("'").append(fieldValue).append("'");
                            } else {
                                sql.append(fieldValue);
                            }
                        } else if (java.util.Date.class.getTypeName().equalsIgnoreCase(fieldType)) {
                            if (fieldValue != null) {
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                fieldValue = sdf.format(fieldValue);
                                sql.append("'").append(fieldValue).append("'");
                            } else {
                                sql.append(fieldValue);
                            }
                        } else {
                            // Null stays an unquoted null; every other value is wrapped in single
                            // quotes.
                            if ( fieldValue == null ) {
                                sql.append(fieldValue);
                            } else {
                                sql.append("'");
                                // 创建人代码/修改人代码不写入值
                                if (!("createUserCode".equals(fieldName) || "updateUserCode".equals(fieldName))) {
                                    // 如果fieldValue值中包含 ' 或 \ 需要转义
                                    if( fieldValue.toString().contains("'") || fieldValue.toString().contains("\\") ) {
                                        // Backslashes are doubled before quotes are escaped, so
                                        // the backslash added before a quote is not doubled again:
                                        // O'Neil gives O\'Neil and a\b gives a\\b.
                                        sql.append(fieldValue.toString().replace("\\", "\\\\").replace("'", "\\'"));
                                    } else {
                                        sql.append(fieldValue);
                                    }
                                }
                                sql.append("'");
                            }
                        }

                        // A comma follows every value but the last, matching the column list built
                        // above.
                        if ( (dbFields.length - 1 != j) ) {
                            sql.append(",");
                        }
                    }
                }
                // Each statement starts with a space and ends with ");", and the list holds one
                // statement per entity, in input order.
                sql.append(");");
                retList.add(sql.toString());
            }
            return retList;
        }
        return null;
    }

    /**
     * Returns true for exactly the nine names in the switch, so getInsertSql starts the field
     * search for them at the direct superclass; every other name, including null-free unknowns,
     * gives false.
     */
    public static boolean isBaseFileds(String filed) {
        boolean flag = false;
        switch (filed) {
            case "id" :  flag  = true; break;
            case "createUserCode" : flag  = true; break;
            case "createTime" : flag  = true; break;
            case "updateUserCode" : flag  = true; break;
            case "updateTime" : flag  = true; break;
            case "dr" : flag  = true; break;
            case "tenantId" : flag  = true; break;
            case "syncEsFlag" : flag  = true; break;
            case "version" : flag  = true; break;
            default :break;
        }
        return  flag;
    }

    /**
     * Walks from the given class up the superclass chain and returns the first declared field with
     * that name, private ones included; a null start or no match gives null, which makes
     * getInsertSql use the getter's return type.
     */
    private static Field findField(Class<?> clazz, String fieldName) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(fieldName);
            } catch (NoSuchFieldException e) {
                // 继续在父类中查找
            }
        }
        return null;
    }

}
