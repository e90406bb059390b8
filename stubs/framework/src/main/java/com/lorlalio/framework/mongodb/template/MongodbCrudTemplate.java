/*
 * Stand-in for the maker's framework (not served): written from its callers in this codebase.
 */
package com.lorlalio.framework.mongodb.template;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.support.idworker.util.IdWorker;
import com.mongodb.client.FindIterable;
import com.mongodb.client.MongoClient;
import com.mongodb.client.MongoCollection;
import com.mongodb.client.MongoDatabase;
import com.mongodb.client.model.Filters;
import com.mongodb.client.model.ReplaceOptions;
import com.mongodb.client.model.Sorts;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.bson.Document;
import org.bson.conversions.Bson;
import org.bson.json.JsonMode;
import org.bson.json.JsonWriterSettings;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Rows of MongoDB collections as JSON objects, in the database {@code spring.data.mongodb.database}.
 * A row's "id" is its key: kept as text in the document's _id, so that a Long and a String id find
 * the same row; a row saved without one gets an IdWorker id. Queries take a {@link QueryParam}: its
 * params (eq, ne, in, like, between, gt, ge, lt, le; eq and in match a value given as number or text
 * either way), the search text over its fuzzy fields, its order and paging (pageSize -1: all rows).
 */
@Component
public class MongodbCrudTemplate {

    private static final String KEY = "_id";
    private static final String ID = "id";
    private static final JsonWriterSettings JSON_SETTINGS = JsonWriterSettings.builder().outputMode(JsonMode.RELAXED).build();

    private final MongoDatabase database;

    public MongodbCrudTemplate(MongoClient mongoClient, @Value("${spring.data.mongodb.database:ejc}") String database) {
        this.database = mongoClient.getDatabase(database);
    }

    public void insertOne(JSONObject json, String collection) {
        collection(collection).insertOne(toDocument(json));
    }

    public void insertOrUpdate(JSONObject json, String collection) {
        Document document = toDocument(json);
        collection(collection).replaceOne(Filters.eq(KEY, document.get(KEY)), document, new ReplaceOptions().upsert(true));
    }

    /** Sets the fields the object holds on the row of its id; other fields of the row stay. */
    public void updateById(JSONObject json, String collection) {
        Document fields = toDocument(json);
        Object key = fields.remove(KEY);
        fields.remove(ID);
        if (!fields.isEmpty()) {
            collection(collection).updateOne(Filters.eq(KEY, key), new Document("$set", fields));
        }
    }

    public void deleteById(Long id, String collection) {
        collection(collection).deleteOne(Filters.eq(KEY, String.valueOf(id)));
    }

    /** The row of this id (a Long or its text), or null. */
    public JSONObject selectById(Object id, String collection) {
        Document document = collection(collection).find(Filters.eq(KEY, String.valueOf(id))).first();
        return document == null ? null : toJson(document);
    }

    public List<JSONObject> selectList(QueryParam queryParam, String collection) {
        List<JSONObject> rows = new ArrayList<>();
        find(queryParam, collection).forEach(document -> rows.add(toJson(document)));
        return rows;
    }

    public IPage<JSONObject> queryPage(QueryParam queryParam, String collection) {
        int pageIndex = Math.max(queryParam.getPageIndex(), 1);
        int pageSize = queryParam.getPageSize();
        long total = collection(collection).countDocuments(filter(queryParam));
        FindIterable<Document> found = find(queryParam, collection);
        if (pageSize > 0) {
            found = found.skip((pageIndex - 1) * pageSize).limit(pageSize);
        }
        List<JSONObject> rows = new ArrayList<>();
        found.forEach(document -> rows.add(toJson(document)));
        Page<JSONObject> page = new Page<>(pageIndex, pageSize, total);
        page.setRecords(rows);
        return page;
    }

    private MongoCollection<Document> collection(String name) {
        return database.getCollection(name);
    }

    private FindIterable<Document> find(QueryParam queryParam, String collection) {
        FindIterable<Document> found = collection(collection).find(filter(queryParam));
        if (queryParam.getOrderMap() != null && !queryParam.getOrderMap().isEmpty()) {
            List<Bson> sorts = new ArrayList<>();
            queryParam.getOrderMap().forEach((field, order) ->
                    sorts.add("desc".equalsIgnoreCase(order) ? Sorts.descending(field) : Sorts.ascending(field)));
            found = found.sort(Sorts.orderBy(sorts));
        }
        return found;
    }

    private static Bson filter(QueryParam queryParam) {
        List<Bson> conditions = new ArrayList<>();
        if (queryParam.getParams() != null) {
            for (Map.Entry<String, Parameter> entry : queryParam.getParams().entrySet()) {
                Parameter parameter = entry.getValue();
                Object value = parameter == null ? null : parameter.getValue();
                if (value == null || (value instanceof String && StringUtils.isBlank((String) value))) {
                    continue;
                }
                conditions.add(condition(entry.getKey(), String.valueOf(parameter.getType()).toLowerCase(), value));
            }
        }
        String searchText = queryParam.getSearchText();
        if (StringUtils.isNotBlank(searchText) && queryParam.getFuzzyFields() != null && !queryParam.getFuzzyFields().isEmpty()) {
            List<Bson> fuzzy = new ArrayList<>();
            for (String field : queryParam.getFuzzyFields()) {
                fuzzy.add(Filters.regex(field, Pattern.quote(searchText), "i"));
            }
            conditions.add(Filters.or(fuzzy));
        }
        return conditions.isEmpty() ? new Document() : Filters.and(conditions);
    }

    private static Bson condition(String field, String type, Object value) {
        String name = ID.equals(field) ? KEY : field;
        switch (type) {
            case "ne":
                return Filters.nin(name, forms(name, value));
            case "like":
                return Filters.regex(name, Pattern.quote(value.toString()), "i");
            case "in":
                List<Object> values = new ArrayList<>();
                Collection<?> items = value instanceof Collection ? (Collection<?>) value : List.of(value.toString().split(","));
                items.forEach(item -> values.addAll(forms(name, item)));
                return Filters.in(name, values);
            case "between":
                String[] range = value.toString().split(",");
                return Filters.and(Filters.gte(name, range[0]), Filters.lte(name, range[1]));
            case "gt":
                return Filters.gt(name, value);
            case "ge":
                return Filters.gte(name, value);
            case "lt":
                return Filters.lt(name, value);
            case "le":
                return Filters.lte(name, value);
            default:
                return Filters.in(name, forms(name, value));
        }
    }

    /** The value as stored either way: as given, as text, and as a number where the text is one (_id: text only). */
    private static Set<Object> forms(String name, Object value) {
        Set<Object> forms = new LinkedHashSet<>();
        String text = String.valueOf(value).trim();
        forms.add(text);
        if (!KEY.equals(name)) {
            forms.add(value);
            if (text.matches("-?\\d{1,18}")) {
                forms.add(Long.valueOf(text));
                if (text.length() < 10) {
                    forms.add(Integer.valueOf(text));
                }
            }
        }
        return forms;
    }

    private static Document toDocument(JSONObject json) {
        Document document = Document.parse(json.toJSONString());
        Object id = document.get(ID);
        if (id == null) {
            id = IdWorker.getId();
            document.put(ID, id);
        }
        document.put(KEY, String.valueOf(id));
        return document;
    }

    private static JSONObject toJson(Document document) {
        document.remove(KEY);
        return JSON.parseObject(document.toJson(JSON_SETTINGS));
    }
}
