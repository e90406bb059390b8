/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.skeleton.template;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.metadata.TableFieldInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfo;
import com.baomidou.mybatisplus.core.metadata.TableInfoHelper;
import com.baomidou.mybatisplus.core.toolkit.StringUtils;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.springframework.beans.BeanWrapperImpl;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.transaction.annotation.Transactional;

/**
 * The service every table's service extends: MyBatis-Plus's service, plus queries from a
 * {@link QueryParam} and saves that carry their {@link SubEntity} children along.
 */
public abstract class BaseServiceImpl<M extends BaseCrudMapper<T>, T> extends ServiceImpl<M, T> implements IBaseService<T> {

    private static final String TENANT_COLUMN = "tenant_id";

    @Autowired
    private ApplicationContext applicationContext;

    /** Turns a QueryParam into a wrapper, taking field names as camelCase properties of the columns. */
    public static <E> QueryWrapper<E> changeToQueryWrapper(QueryParam queryParam) {
        return changeToQueryWrapper(queryParam, StringUtils::camelToUnderline);
    }

    private static <E> QueryWrapper<E> changeToQueryWrapper(QueryParam queryParam, Function<String, String> column) {
        QueryWrapper<E> wrapper = new QueryWrapper<>();
        if (queryParam == null) {
            return wrapper;
        }
        addParams(wrapper, queryParam.getParams(), column);
        addComplexParams(wrapper, queryParam.getComplexParams(), column);
        List<String> fuzzyColumns = queryParam.getFuzzyFields() == null ? List.of()
                : queryParam.getFuzzyFields().stream().map(column).filter(Objects::nonNull).collect(Collectors.toList());
        String searchText = queryParam.getSearchText();
        if (StringUtils.isNotBlank(searchText) && !fuzzyColumns.isEmpty()) {
            wrapper.and(w -> {
                for (int i = 0; i < fuzzyColumns.size(); i++) {
                    if (i > 0) {
                        w.or();
                    }
                    w.like(fuzzyColumns.get(i), searchText);
                }
            });
        }
        String searchObject = queryParam.getSearchObject();
        if (StringUtils.isNotBlank(searchObject) && searchObject.trim().startsWith("{")) {
            JSONObject fields = JSON.parseObject(searchObject);
            fields.forEach((field, value) -> {
                String col = column.apply(field);
                if (value != null && StringUtils.isNotBlank(value.toString()) && col != null) {
                    wrapper.like(col, value.toString());
                }
            });
        }
        if (queryParam.getOrderMap() != null) {
            queryParam.getOrderMap().forEach((field, order) -> {
                String col = column.apply(field);
                wrapper.orderBy(col != null, "asc".equalsIgnoreCase(order), col);
            });
        }
        return wrapper;
    }

    private static <E> void addComplexParams(QueryWrapper<E> wrapper, List<ComplexParam> complexParams, Function<String, String> column) {
        if (complexParams == null) {
            return;
        }
        for (ComplexParam complexParam : complexParams) {
            if (!hasCondition(complexParam, column)) {
                continue;
            }
            if ("or".equalsIgnoreCase(complexParam.getLogic())) {
                wrapper.or(w -> {
                    addParams(w, complexParam.getParams(), column);
                    addComplexParams(w, complexParam.getComplexParams(), column);
                });
            } else {
                wrapper.and(w -> {
                    addParams(w, complexParam.getParams(), column);
                    addComplexParams(w, complexParam.getComplexParams(), column);
                });
            }
        }
    }

    /** Whether a group holds a condition; one without any would be an empty "()" in the SQL. */
    private static boolean hasCondition(ComplexParam complexParam, Function<String, String> column) {
        boolean hasParam = complexParam.getParams() != null && complexParam.getParams().entrySet().stream()
                .anyMatch(param -> isCondition(param.getKey(), param.getValue(), column));
        return hasParam || (complexParam.getComplexParams() != null
                && complexParam.getComplexParams().stream().anyMatch(group -> hasCondition(group, column)));
    }

    private static <E> void addParams(QueryWrapper<E> wrapper, Map<String, Parameter> params, Function<String, String> column) {
        if (params == null) {
            return;
        }
        params.forEach((field, parameter) -> {
            if (!isCondition(field, parameter, column)) {
                return;
            }
            Object value = parameter.getValue();
            String col = column.apply(field);
            switch (String.valueOf(parameter.getType()).toLowerCase()) {
                case "ne":
                    wrapper.ne(col, value);
                    break;
                case "like":
                    wrapper.like(col, value);
                    break;
                case "in":
                    wrapper.in(col, toList(value));
                    break;
                case "not_in":
                    wrapper.notIn(col, toList(value));
                    break;
                case "between":
                    List<Object> range = toList(value);
                    wrapper.between(col, range.get(0), range.get(1));
                    break;
                case "gt":
                    wrapper.gt(col, value);
                    break;
                case "ge":
                    wrapper.ge(col, value);
                    break;
                case "lt":
                    wrapper.lt(col, value);
                    break;
                case "le":
                    wrapper.le(col, value);
                    break;
                case "sql":
                    wrapper.apply(value.toString());
                    break;
                default:
                    wrapper.eq(col, value);
            }
        });
    }

    /**
     * A parameter without a value (null or blank text) sets no condition, nor one whose field is no
     * column; SQL text is a condition under any name.
     */
    private static boolean isCondition(String field, Parameter parameter, Function<String, String> column) {
        Object value = parameter == null ? null : parameter.getValue();
        return value != null && !(value instanceof String && StringUtils.isBlank((String) value))
                && ("sql".equalsIgnoreCase(parameter.getType()) || column.apply(field) != null);
    }

    private static List<Object> toList(Object value) {
        if (value instanceof Collection) {
            return new ArrayList<>((Collection<?>) value);
        }
        if (value.getClass().isArray()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < Array.getLength(value); i++) {
                list.add(Array.get(value, i));
            }
            return list;
        }
        return new ArrayList<>(Arrays.asList(value.toString().split(",")));
    }

    /**
     * The column of an entity property, or a column named as such: its mapped column, null where
     * the table has none.
     */
    private String column(String property) {
        TableInfo tableInfo = TableInfoHelper.getTableInfo(getEntityClass());
        if (tableInfo != null) {
            if (property.equals(tableInfo.getKeyProperty()) || property.equalsIgnoreCase(tableInfo.getKeyColumn())) {
                return tableInfo.getKeyColumn();
            }
            for (TableFieldInfo field : tableInfo.getFieldList()) {
                if (field.getProperty().equals(property) || field.getColumn().equalsIgnoreCase(property)) {
                    return field.getColumn();
                }
            }
            return null;
        }
        return StringUtils.camelToUnderline(property);
    }

    protected QueryWrapper<T> toWrapper(QueryParam queryParam, boolean isDataAuth) {
        QueryWrapper<T> wrapper = changeToQueryWrapper(queryParam, this::column);
        if (isDataAuth) {
            wrapper.eq(TENANT_COLUMN, InvocationInfoProxy.getTenantid());
        }
        return wrapper;
    }

    @Override
    public IPage<T> queryPage(QueryParam queryParam, boolean isDataAuth) {
        Page<T> page = new Page<>(Math.max(queryParam.getPageIndex(), 1), queryParam.getPageSize());
        return page(page, toWrapper(queryParam, isDataAuth));
    }

    @Override
    public List<T> queryList(QueryParam queryParam) {
        return queryList(queryParam, false);
    }

    @Override
    public List<T> queryList(QueryParam queryParam, boolean isDataAuth) {
        return list(toWrapper(queryParam, isDataAuth));
    }

    /** The row with its {@link SubEntity} children: the rows of each child service whose pid is this id. */
    @Override
    @SuppressWarnings("unchecked")
    public T selectById(Serializable id) {
        T entity = getById(id);
        if (entity == null) {
            return null;
        }
        for (Class<?> type = entity.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                SubEntity subEntity = field.getAnnotation(SubEntity.class);
                if (subEntity == null || !(field.getGenericType() instanceof ParameterizedType)) {
                    continue;
                }
                Type childType = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                TableInfo childTable = childType instanceof Class ? TableInfoHelper.getTableInfo((Class<?>) childType) : null;
                String pidColumn = childTable == null ? null : childTable.getFieldList().stream()
                        .filter(f -> "pid".equals(f.getProperty())).map(TableFieldInfo::getColumn).findFirst().orElse(null);
                BeanWrapperImpl wrapper = new BeanWrapperImpl(entity);
                if (pidColumn == null || !wrapper.isWritableProperty(field.getName())) {
                    continue;
                }
                IBaseService<Object> service = applicationContext.getBean(subEntity.serviceName(), IBaseService.class);
                wrapper.setPropertyValue(field.getName(), new ArrayList<>(service.list(new QueryWrapper<>().eq(pidColumn, id))));
            }
        }
        return entity;
    }

    /** Saves the row, then its {@link SubEntity} children: those with rowState "del" are removed. */
    @Override
    @Transactional(rollbackFor = Exception.class)
    @SuppressWarnings("unchecked")
    public boolean saveOrUpdate(T entity, boolean isDataAuth) {
        boolean saved = saveOrUpdate(entity);
        Object parentId = new BeanWrapperImpl(entity).getPropertyValue("id");
        for (Class<?> type = entity.getClass(); type != null; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                SubEntity subEntity = field.getAnnotation(SubEntity.class);
                if (subEntity == null) {
                    continue;
                }
                Object children = new BeanWrapperImpl(entity).getPropertyValue(field.getName());
                if (!(children instanceof Collection)) {
                    continue;
                }
                IBaseService<Object> service = applicationContext.getBean(subEntity.serviceName(), IBaseService.class);
                for (Object child : (Collection<Object>) children) {
                    BeanWrapperImpl childWrapper = new BeanWrapperImpl(child);
                    if ("del".equals(childWrapper.getPropertyValue("rowState"))) {
                        Object childId = childWrapper.getPropertyValue("id");
                        if (childId != null) {
                            service.removeById((Serializable) childId);
                        }
                        continue;
                    }
                    childWrapper.setPropertyValue("pid", parentId);
                    service.saveOrUpdate(child, isDataAuth);
                }
            }
        }
        return saved;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public boolean saveOrUpdateBatch(Collection<T> entityList, int batchSize, boolean isDataAuth) {
        // batchSize is ignored in this stub: each entity goes through saveOrUpdate(entity,
        // isDataAuth) on its own, with its SubEntity children, and the method always returns true.
        // MyBatis-Plus's own saveOrUpdateBatch(entityList, batchSize) instead sends the rows to
        // the database in batches of batchSize.
        for (T entity : entityList) {
            saveOrUpdate(entity, isDataAuth);
        }
        return true;
    }

    @Override
    public boolean removeById(Serializable id, boolean isDataAuth) {
        return removeByIds(Arrays.asList(id), isDataAuth);
    }

    @Override
    public boolean removeByIds(Collection<? extends Serializable> idList, boolean isDataAuth) {
        if (idList == null || idList.isEmpty()) {
            return false;
        }
        if (!isDataAuth) {
            return removeByIds(idList);
        }
        TableInfo tableInfo = TableInfoHelper.getTableInfo(getEntityClass());
        QueryWrapper<T> wrapper = new QueryWrapper<>();
        wrapper.in(tableInfo.getKeyColumn(), idList).eq(TENANT_COLUMN, InvocationInfoProxy.getTenantid());
        return remove(wrapper);
    }
}
