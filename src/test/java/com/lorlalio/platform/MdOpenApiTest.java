/*
 * Checks the metadata service through its Java client interfaces instead of raw HTTP. Before each
 * test the invocation context is set to the platform operator, whose authority the client calls
 * rely on. The first test builds a contract entity with a child item entity and reads them back by
 * id, refCode, attribute list, class, project and quote relation; the attribute list includes a
 * custom field and, on request, the child's attributes. The second test resolves a related
 * entity's value through relations of types 6 and 2. The third sends SQL per bill type to
 * queryDataList.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.metadata.api.IMdApi;
import com.lorlalio.foundation.metadata.api.IMdAttributeApi;
import com.lorlalio.foundation.metadata.api.IMdClassApi;
import com.lorlalio.foundation.metadata.api.IMdProjectApi;
import com.lorlalio.foundation.metadata.api.IMdRelationApi;
import com.lorlalio.foundation.metadata.vo.MdAttributeVO;
import com.lorlalio.foundation.metadata.vo.MdQuoteVO;
import com.lorlalio.foundation.metadata.vo.MdReferVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The metadata service's open API, /ejc-metadata-web/api/, as other services reach it through the
 * service clients of part 022.
 */
class MdOpenApiTest extends MetadataTest {

    @Autowired
    private IMdApi mdApi;
    @Autowired
    private IMdAttributeApi attributeApi;
    @Autowired
    private IMdClassApi classApi;
    @Autowired
    private IMdProjectApi projectApi;
    @Autowired
    private IMdRelationApi relationApi;

    @BeforeEach
    void signIn() {
        InvocationInfoProxy.fromAuthority(PLATFORM);
    }

    @Test
    void servicesReadMetadataThroughTheirClients() {
        Long projectId = saveProject("ejc-open" + run + "-web");
        JSONObject contract = entity(projectId, "Contract" + run, "demo_contract", attribute("code", "code", "string"),
                attribute("name", "name", "string"));
        contract.put("refCode", "contract" + run);
        Long id = saveEntity(contract);
        JSONObject item = entity(projectId, "Item" + run, "demo_item", attribute("price", "price", "decimal"));
        // parentId makes Item a child of the contract entity, and mainAttributeField names items
        // as the attribute under which the child appears in the parent.
        item.put("parentId", id);
        item.put("mainAttributeField", "items");
        Long itemId = saveEntity(item);

        MdReferVO metadata = mdApi.queryMetadataById(id).getData();
        assertEquals("demo_contract", metadata.getTableName());
        assertEquals("ejc-open" + run + "-web", metadata.getProjectName());
        // An id with no entity answers with the query-failed message in the result instead of
        // data.
        assertEquals("查询失败", mdApi.queryMetadataById(-1L).getMsg());
        MdReferVO refer = mdApi.queryByRefCode("contract" + run).getData();
        assertEquals(id, refer.getMetadataId());
        // refMapList maps each attribute name to itself and also includes id, although the entity
        // declares only code and name.
        assertEquals(Map.of("id", "id", "code", "code", "name", "name"), refer.getRefMapList());

        // a custom field of the entity comes last, its type made a metadata type
        long objId = System.nanoTime();
        // The custom field hangs off a custom-object row linked by entity_id. objId and objId + 1
        // give the two rows distinct ids from a single nanoTime read.
        jdbcTemplate.update("insert into ejc_metadata_custom_obj (id, dr, entity_id) values (?, 0, ?)", objId, id);
        jdbcTemplate.update("insert into ejc_metadata_custom_field (id, dr, obj_id, attribute_name, display_name, data_type)"
                + " values (?, 0, ?, 'budget', '预算', 'currency')", objId + 1, objId);
        List<MdAttributeVO> attributes = attributeApi.queryMdAttributeList(id, null).getData();
        // There are three attributes: the two declared ones, then budget last. Its currency type
        // is reported as decimal and its description as custom.
        assertEquals(3, attributes.size());
        assertEquals("budget", attributes.get(2).getAttributeName());
        assertEquals("decimal", attributes.get(2).getDataType());
        assertEquals("custom", attributes.get(2).getDescription());
        assertEquals("预算", classApi.queryCustomObjInfoByEntityId(id).getData().getCustomFieldList().get(0).getDisplayName());
        // Asking for children raises the count from 3 to 5. Index 2 is a node for the child entity
        // named Item+run(items), and index 3 is an attribute whose parentId is the item entity's
        // id.
        List<MdAttributeVO> withChildren = attributeApi.queryMdAttributeList(id, "children").getData();
        assertEquals(5, withChildren.size());
        assertEquals("Item" + run + "(items)", withChildren.get(2).getName());
        assertEquals(itemId, withChildren.get(3).getParentId());
        assertEquals(List.of(itemId), classApi.findAllByParentEntityId(id).getData().stream().map(c -> c.getId()).collect(Collectors.toList()));
        assertEquals("Contract" + run, classApi.queryDetail(itemId).getData().getParentName());
        assertEquals("ejc-open" + run + "-web", projectApi.queryDetail(projectId).getData().getProjectName());

        // A type 4 relation from the contract's code to the item's price. queryQuoteById reports
        // the target table, the target attribute and the source column taken from it.
        post(MD + "relation/save", relation(4, id, attributeId(id, "code"), itemId, attributeId(itemId, "price")), PLATFORM);
        MdQuoteVO quoted = relationApi.queryQuoteById(id).getData().get(0);
        assertEquals("demo_item", quoted.getTableName());
        assertEquals("price", quoted.getAttributeName());
        assertEquals("code", quoted.getSourceColumn());
    }

    @Test
    void billValuesComeFromTheRelatedEntitysBill() {
        String suppliers = "md_supplier_" + run;
        jdbcTemplate.execute("create table " + suppliers + " (id bigint not null primary key, dr int default 0, supplier_name varchar(64))");
        jdbcTemplate.update("insert into " + suppliers + " values (7, 0, '供应商甲')");
        Long projectId = saveProject("ejc-value" + run + "-web");
        Long contract = saveEntity(entity(projectId, "Contract" + run, "demo_contract", attribute("supplierId", "supplier_id", "long")));
        Long supplier = saveEntity(entity(projectId, "Supplier" + run, suppliers, attribute("id", "id", "long"),
                attribute("supplierName", "supplier_name", "string")));
        Long supplierId = attributeId(contract, "supplierId");
        // Two relations, one of type 6 and one of type 2, link the contract's supplierId to the
        // supplier's id, and both value lookups below run after them.
        for (int type : new int[]{6, 2}) {
            post(MD + "relation/save", relation(type, contract, supplierId, supplier, attributeId(supplier, "id")), PLATFORM);
        }

        // Given the value 7, the lookup reads the supplier row with id 7 and returns only the
        // requested attribute, supplierName, with its column value.
        assertEquals(Map.of("supplierName", "供应商甲"), attributeApi.queryRelationEntityValue(null, contract, supplierId, "7",
                List.of("supplierName")).getData());
        String billType = billType(contract);
        Long billTypeId = jdbcTemplate.queryForObject("select id from ejc_support_billtype where bill_code = ?", Long.class, billType);
        // The approval lookup is keyed by the bill type's row id and returns supplierName's value
        // with type string. getAttrMap is keyed by bill code instead and reports supplierId's own
        // type, long.
        JSONObject approveField = attributeApi.queryApproveFieldValue("7", "supplierName", billTypeId.toString(), "supplierId").getData();
        assertEquals("供应商甲", approveField.getString("value"));
        assertEquals("string", approveField.getString("type"));
        assertEquals("long", attributeApi.getAttrMap(billType).getData().get("supplierId").getDataType());
    }

    @Test
    void queryDataListAnswersTheRowsOfEachBillType() {
        String table = "md_open_" + run;
        jdbcTemplate.execute("create table " + table + " (id bigint not null primary key, bill_code varchar(64))");
        jdbcTemplate.update("insert into " + table + " values (1, 'SO-1'), (2, 'SO-2')");
        Long projectId = saveProject("ejc-data" + run + "-web");
        String billType = billType(saveEntity(entity(projectId, "Data" + run, table)));

        // The body maps a bill type code to a SQL string. The answer holds the rows under the same
        // key, with keys named after the selected columns, such as bill_code.
        JSONObject answer = post(MD + "api/queryDataList", Map.of(billType, "select bill_code from " + table + " order by id"), PLATFORM);
        JSONArray rows = answer.getJSONObject("data").getJSONArray(billType);
        assertEquals(List.of("SO-1", "SO-2"), rows.stream().map(r -> ((JSONObject) r).getString("bill_code")).collect(Collectors.toList()));
        // A delete statement is refused with the illegal-parameter message, and an empty map with
        // the empty-parameter message.
        assertEquals("查询语句含有非法参数", post(MD + "api/queryDataList", Map.of(billType, "delete from " + table), PLATFORM).getString("msg"));
        assertEquals("查询参数为空！", post(MD + "api/queryDataList", Map.of(), PLATFORM).getString("msg"));
    }
}
