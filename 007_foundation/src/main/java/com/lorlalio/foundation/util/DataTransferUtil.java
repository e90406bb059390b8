/*
 * Reads MyBatis-Plus annotations by reflection to find an entity's table and column names, and
 * turns entity instances into INSERT statement strings. getInsertSql takes the table from
 * getTableName and the column-to-property map from getColumnFieldMap. That map is built from
 * fields and methods of the class and all its superclasses, gathered by addParentFields and
 * addParentMethods. Values are then read through public getters and rendered by declared field
 * type. getDiffrent separately returns strings found once across two lists.
 */
package com.lorlalio.foundation.util;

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
	public static final String DATA_TRANSFER_REST_URL2="/ejc-support-web/dataTransfer/transferBySql";
	
	public static List<String> getAllDbFieldNames(Class clazz){
			List<String> retList = new ArrayList<>();
			List<Field> allFields = new ArrayList<>();
			List<Method> allMethods = new ArrayList<>();
			Field[] fields = clazz.getDeclaredFields();
			if(fields !=null && fields.length>0) {
				allFields.addAll(Arrays.asList(fields));
			}
			
			addParentFields(allFields, clazz);
			
			Method[] methods = clazz.getDeclaredMethods();
			
			if(methods !=null && methods.length >0) {
				allMethods.addAll(Arrays.asList(methods));
			}
			addParentMethods(allMethods,clazz);
			
			for(Field field : allFields) {
				Transient t  = field.getAnnotation(Transient.class);
				if(t !=null) {
					continue;
				}
				
				TableField column  = field.getAnnotation(TableField.class);
				
				if(column !=null && column.exist()) {
					String dbFieldName=null;
					if(StringUtils.isBlank(column.value())) {
						dbFieldName = field.getName();
					}else {
						dbFieldName = column.value();
					}
					
					retList.add(dbFieldName);
				}

			}
			
			String rule="get(\\w+)";
			Pattern getterMethod = Pattern.compile(rule);
			
			// Methods include those of every superclass up to Object; getClass matches the pattern
			// but has no TableField and is dropped.
			for(Method method : allMethods) {
				String methodName = method.getName();
				if(!getterMethod.matcher(methodName).matches()) {
					continue;
				}
				
				Transient t  = method.getAnnotation(Transient.class);
				if(t !=null) {
					continue;
				}
				
				TableField column  = method.getAnnotation(TableField.class);
				if(column !=null) {
					String dbFieldName=null;
					// getTenantId gives TenantId and then tenantId.
					String fieldName = DataTransferUtil.toLowerCaseFirstOne(methodName.substring(3));
					if(StringUtils.isBlank(column.value())) {
						dbFieldName = fieldName;
					}else {
						dbFieldName = column.value();
					}
					
					retList.add(dbFieldName);
				}
			}
			
			return retList;
			
	}

	/**
	 * Same rules as getAllDbFieldNames, except getter annotations skip the exist check. Fields are
	 * visited subclass first, then ancestors, and getters after all fields, so a later entry for
	 * the same column replaces an earlier one. HashMap order is undefined.
	 */
	public static Map<String,String> getColumnFieldMap(Class clazz){
		Map<String,String> retMap=new HashMap<>();
		List<Field> allFields = new ArrayList<>();
		List<Method> allMethods = new ArrayList<>();
		Field[] fields = clazz.getDeclaredFields();
		if(fields !=null && fields.length>0) {
			allFields.addAll(Arrays.asList(fields));
		}
		
		addParentFields(allFields, clazz);
		
		Method[] methods = clazz.getDeclaredMethods();
		
		if(methods !=null && methods.length >0) {
			allMethods.addAll(Arrays.asList(methods));
		}
		addParentMethods(allMethods,clazz);
		
		for(Field field : allFields) {
			Transient t  = field.getAnnotation(Transient.class);
			if(t !=null) {
				continue;
			}

			TableField utf =field.getAnnotation(TableField.class);
			if(utf!=null) {
				if(!utf.exist()) {
					continue;
				}
			}
			
			TableField column  = field.getAnnotation(TableField.class);
			
			if(column !=null) {
				String dbFieldName=null;
				if(StringUtils.isBlank(column.value())) {
					dbFieldName = field.getName();
				}else {
					dbFieldName = column.value();
				}
				
				retMap.put(dbFieldName, field.getName());
			}

		}
		
		String rule="get(\\w+)";
		Pattern getterMethod = Pattern.compile(rule);
		
		for(Method method : allMethods) {
			String methodName = method.getName();
			if(!getterMethod.matcher(methodName).matches()) {
				continue;
			}
			
			Transient t  = method.getAnnotation(Transient.class);
			if(t !=null) {
				continue;
			}
			
			TableField column  = method.getAnnotation(TableField.class);
			if(column !=null) {
				String dbFieldName=null;
				String fieldName = DataTransferUtil.toLowerCaseFirstOne(methodName.substring(3));
				if(StringUtils.isBlank(column.value())) {
					dbFieldName = fieldName;
				}else {
					dbFieldName = column.value();
				}
				
				retMap.put(dbFieldName, fieldName);
			}
		}
		
		return retMap;
	}
	
	public static String getTableName(Class clazz) {
		if(clazz==null) {
			return null;
		}
		Annotation anno = clazz.getAnnotation(TableName.class);
		if(anno==null) {
			return null;
		}
		TableName table  = (TableName)anno;
		return table.value();
		
	}
	/**
	 * Source strings count once however often they repeat, each target occurrence adds one, and
	 * only count 1 is returned: source [a,b] and target [b,c] give a and c, while target [c,c]
	 * drops c. Order follows the HashMap.
	 */
	public static List<String> getDiffrent(List<String> source,List<String> target){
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
			if (entry.getValue()== 1) {
				diff.add(entry.getKey());
			}
		}
		return diff;
	}
	
	/**
	 * Appends declared fields, private ones included, of each ancestor by recursion until a class
	 * has no superclass; the class's own fields are not added here.
	 */
	public static void addParentFields(List<Field> fields,Class clazz) {
		if(clazz==null) {
			return ;
		}
		
		if(clazz.getSuperclass()==null) {
			return ;
		}
		
		Field[] fs = clazz.getSuperclass().getDeclaredFields();
		if(fs !=null && fs.length>0) {
			fields.addAll(Arrays.asList(fs));
		}		
		
		addParentFields(fields,clazz.getSuperclass());
		
	}
	
	/**
	 * Same walk for declared methods, so an overridden method appears once per declaring class.
	 */
	public static void addParentMethods(List<Method> methods,Class clazz) {
		if(clazz==null) {
			return ;
		}
		
		if(clazz.getSuperclass()==null) {
			return ;
		}
		
		Method[] ms = clazz.getSuperclass().getDeclaredMethods();
		if(ms !=null && ms.length>0) {
			methods.addAll(Arrays.asList(ms));
		}		
		
		addParentMethods(methods,clazz.getSuperclass());
	}
	
	/**
	 * Blank strings and those already starting lower case come back unchanged; TenantId becomes
	 * tenantId.
	 */
	public static String toLowerCaseFirstOne(String str) {
		if (StringUtils.isBlank(str)) {
			return str;
		}

		if (Character.isLowerCase(str.charAt(0))) {
			return str;
		}

		return Character.toLowerCase(str.charAt(0)) + str.substring(1);
	}
	
	/**
	 * Returns null, not an empty list, for null or empty input. The first entity's class supplies
	 * table, columns and getters for every entity, giving one statement each, like insert into
	 * t(a,b) values (1,'x');
	 */
	public static List<String> getInsertSql(List<? extends BaseEntity> entities) throws NoSuchFieldException, NoSuchMethodException, SecurityException, IllegalAccessException, IllegalArgumentException, InvocationTargetException{
		if(entities ==null || entities.isEmpty()) {
			return null;
		}
		List<String> retList = new ArrayList<>(entities.size());
		Class<? extends BaseEntity> clazz = entities.get(0).getClass();
		String tableName = DataTransferUtil.getTableName(clazz);
		StringBuffer sql =null;
		Map<String,String> columnFieldMap = DataTransferUtil.getColumnFieldMap(clazz);
		Set<String> keys = columnFieldMap.keySet();
		// Columns are fixed once in an array, so every statement lists columns and values in the
		// same order.
		String[] dbFields = keys.toArray(new String[keys.size()]);
		for(BaseEntity entity : entities) {
			sql = new StringBuffer(" insert into "+tableName+"(");
			for(int i =0;i<dbFields.length;i++) {
				sql.append(dbFields[i]);
				if(dbFields.length-1 !=i) {
					sql.append(",");
				}
			}
			sql.append(") values ");
			sql.append("(");
			for(int j = 0;j<dbFields.length;j++) {
				String fieldName = columnFieldMap.get(dbFields[j]);
				
				// The getter is derived from the property, e.g. tenantId gives getTenantId, or
				// isTenantId when no such get method exists. It must be public, or
				// NoSuchMethodException is thrown.
				Method m = null;
				try {
					m = clazz.getMethod("get"+fieldName.substring(0, 1).toUpperCase()+fieldName.substring(1),null);
				} catch (NoSuchMethodException e) {
					m = clazz.getMethod("is"+fieldName.substring(0, 1).toUpperCase()+fieldName.substring(1),null);
				}
				Object fieldValue =m.invoke(entity, (Object[]) null);
				
				// dr is written bare with no type lookup, so null becomes the word null.
				if("dr".equalsIgnoreCase(fieldName)) {
					sql.append(fieldValue);
					if(dbFields.length-1 !=j) {
						sql.append(",");
					}
					continue;
				}
				Field field=null;
				String fieldType=null;
				// Base names are looked up only on the immediate superclass, others only on the
				// class itself; a property declared elsewhere makes getDeclaredField throw
				// NoSuchFieldException, which propagates.
				if(isBaseFileds(fieldName)) {
					field = clazz.getSuperclass().getDeclaredField(fieldName);
				}else {
					field = clazz.getDeclaredField(fieldName);
				}
				
				if(field!=null) {
					fieldType = field.getGenericType().getTypeName();
				}
				System.out.println(fieldName+"--------"+fieldType);
				
				// fieldType is a full type name such as java.lang.Integer, so Integer and Long go
				// in unquoted; primitive int and long match no branch and end up quoted, e.g. '5'.
				if(Integer.class.getTypeName().equalsIgnoreCase(fieldType)) {
					sql.append(fieldValue);
				}else if(Long.class.getTypeName().equalsIgnoreCase(fieldType)){
					sql.append(fieldValue);
				}else if(Boolean.class.getTypeName().equalsIgnoreCase(fieldType)) {
					if(fieldValue ==null) {
						sql.append(fieldValue);
					}else if("false".equalsIgnoreCase(fieldValue.toString())) {
						sql.append(0);
					}else if("true".equalsIgnoreCase(fieldValue.toString())) {
						sql.append(1);
					}else {
						sql.append(fieldValue);
					}
				}else if(boolean.class.getTypeName().equalsIgnoreCase(fieldType)) {
					if(fieldValue ==null) {
						sql.append(fieldValue);
					}else if("false".equalsIgnoreCase(fieldValue.toString())) {
						sql.append(0);
					}else if("true".equalsIgnoreCase(fieldValue.toString())) {
						sql.append(1);
					}else {
						sql.append(fieldValue);
					}
				}else if(Date.class.getTypeName().equalsIgnoreCase(fieldType)) {

					if(fieldValue!=null) {
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						fieldValue = sdf.format(fieldValue);
						sql.append("'").append(fieldValue).append("'");
					}else {
						sql.append(fieldValue);
					}
					
				}else if(java.util.Date.class.getTypeName().equalsIgnoreCase(fieldType)) {

					if(fieldValue!=null) {
						SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						fieldValue = sdf.format(fieldValue);
						sql.append("'").append(fieldValue).append("'");
					}else {
						sql.append(fieldValue);
					}
					
				}
				else if(fieldValue==null) {
					sql.append(fieldValue);
				}else {
					// Every other type is quoted; a null value is the bare word null, i.e. SQL NULL.
					sql.append("'");
					// 创建人、修改人编码不写入值
					if(!"createUserCode".equals(fieldName) && !"updateUserCode".equals(fieldName)){
						// 转义反斜杠和单引号，避免值破坏SQL字符串
						sql.append(fieldValue.toString().replace("\\", "\\\\").replace("'", "''"));
					}
					// For createUserCode and updateUserCode only the quotes are written, giving
					// ''; other values are escaped, so a'b becomes 'a''b'.
					sql.append("'");
					
				}
				
				if(dbFields.length-1 !=j) {
					sql.append(",");
				}
				
			}
			sql.append(");");
			retList.add(sql.toString());
			
		}

		return retList;
		
	}
	
	
	/**
	 * True only for the nine listed names, which getInsertSql resolves on the immediate superclass
	 * instead of the entity class.
	 */
	public static boolean isBaseFileds(String filed) {
		boolean flag = false;
		
		switch(filed) {
		case "id":flag=true;break;
		case "createUserCode":flag=true;break;
		case "createTime":flag=true;break;
		case "updateUserCode":flag=true;break;
		case "updateTime":flag=true;break;
		case "dr":flag=true;break;
		case "tenantId":flag=true;break;
		case "syncEsFlag":flag=true;break;
		case "version":flag=true;break;
		default: ;
		}
		
		
		return flag;
	}
	
}
