/*
 * Checks two share-service calls that copy material data into org material relations and index
 * them in Elasticsearch. Before each test, saveAMaterial saves a category and a material directly
 * under PLATFORM. The test then saves relations whose source material id does or doesn't match the
 * material's source id, calls the endpoint, and reads the index over plain HTTP. Indexing finishes
 * after the call answers, so await polls document until the relation's document appears. The run
 * token keeps the codes, orgs and batches of one test instance apart from those of other runs.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.share.bean.MaterialCategoryEntity;
import com.lorlalio.foundation.share.bean.MaterialRelationEntity;
import com.lorlalio.foundation.share.service.IMaterialCategoryService;
import com.lorlalio.foundation.share.service.IMaterialRelationService;
import com.lorlalio.foundation.share.service.IMaterialService;
import com.lorlalio.foundation.share.vo.MaterialVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;

import java.util.function.Supplier;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.HttpServerErrorException;
import org.springframework.web.client.RestTemplate;

/**
 * The org material relations of ejc-share-web: zjwjsupplier/initEs fills a relation from the material
 * archive by its source material and indexes it in Elasticsearch (ejc_wj_org_material_relation_es);
 * zjwjsupplier/newCorpToEs indexes an org's filled relations. Both work on after they answer.
 */
class OrgMaterialIndexTest extends ProgramTest {

    @Autowired
    private IMaterialCategoryService categoryService;
    @Autowired
    private IMaterialService materialService;
    @Autowired
    private IMaterialRelationService relationService;
    /**
     * Base URL of Elasticsearch; documents are read from it directly rather than through the
     * service.
     */
    @Value("${spring.elasticsearch.uris}")
    private String elasticsearch;

    /**
     * Base-36 clock token fixed when the instance is made; the codes, source ids, org ids and
     * batch markers below all include it.
     */
    private final String run = Long.toString(System.nanoTime(), 36);
    private MaterialCategoryEntity category;

    @BeforeEach
    void saveAMaterial() {
        InvocationInfoProxy.fromAuthority(PLATFORM);
        category = new MaterialCategoryEntity();
        category.setCode("C" + run);
        category.setName("钢材" + run);
        category.setType(2);
        categoryService.save(category);
        MaterialVO material = new MaterialVO();
        material.setCode("M" + run);
        material.setName("螺纹钢");
        material.setSpec("HRB400 12");
        material.setUnitName("吨");
        material.setCategoryId(category.getId());
        // Relations point at the material through this source id; initEs fills only the relation
        // whose sourceMaterialId matches it.
        material.setSourceId("SRC" + run);
        materialService.save(material);
    }

    private MaterialRelationEntity relation(String org, String sourceMaterialId) {
        MaterialRelationEntity relation = new MaterialRelationEntity();
        relation.setSourceOrgId(org);
        relation.setSourceMaterialId(sourceMaterialId);
        // Every relation gets model X1, which the indexed document carries over.
        relation.setModel("X1");
        relationService.save(relation);
        return relation;
    }

    /** The indexed document of a relation, or null (also while the index is being made). */
    private JSONObject document(Long relationId) {
        try {
            // The document id is the relation id, and the response's _source holds the indexed
            // fields.
            String doc = new RestTemplate().getForObject(elasticsearch + "/ejc_wj_org_material_relation_es/_doc/" + relationId, String.class);
            return JSON.parseObject(doc).getJSONObject("_source");
        } catch (HttpClientErrorException.NotFound | HttpServerErrorException.ServiceUnavailable e) {
            return null;
        }
    }

    private static <T> T await(Supplier<T> value) throws InterruptedException {
        // Polls up to 300 times, 100 ms apart, about 30 seconds, and answers the first non-null
        // value, or null after the last try.
        for (int i = 0; i < 300; i++) {
            T found = value.get();
            if (found != null) {
                return found;
            }
            Thread.sleep(100);
        }
        return null;
    }

    @Test
    void initEsFillsTheOrgsRelationsAndIndexesThem() throws InterruptedException {
        MaterialRelationEntity known = relation("ORG" + run, "SRC" + run);
        // A relation of the same org whose source material matches nothing, to check that it stays
        // unfilled and unindexed.
        MaterialRelationEntity unknown = relation("ORG" + run, "NONE" + run);
        assertEquals("成功", get("/ejc-share-web/zjwjsupplier/initEs?tenantId=999999&pkCorp=ORG" + run, PLATFORM).getString("msg"));

        // Waits for the known relation's document; the fields checked come from the material, its
        // category and the relation.
        JSONObject indexed = await(() -> document(known.getId()));
        assertNotNull(indexed);
        assertEquals("螺纹钢", indexed.getString("name"));
        assertEquals("M" + run, indexed.getString("code"));
        assertEquals("钢材" + run, indexed.getString("categoryName"));
        // innerCode holds the category id as text.
        assertEquals(String.valueOf(category.getId()), indexed.getString("innerCode"));
        assertEquals("X1", indexed.getString("model"));
        assertEquals("ORG" + run, indexed.getString("sourceOrgId"));
        assertEquals(1, indexed.getIntValue("itemType"));

        // initEs also writes back into the relation row: the materialId that was indexed, the
        // material's spec and a def10 value.
        MaterialRelationEntity filled = relationService.getById(known.getId());
        assertEquals(indexed.getLong("materialId"), filled.getMaterialId());
        assertEquals("HRB400 12", filled.getSpec());
        assertNotNull(filled.getDef10());
        assertNull(relationService.getById(unknown.getId()).getMaterialId());
        // Checked once without polling, after the known document has already appeared.
        assertNull(document(unknown.getId()));
    }

    @Test
    void newCorpToEsIndexesTheOrgsFilledRelationsOfABatch() throws InterruptedException {
        // Three relations of one org: filled gets a material id, a category and the batch marker
        // B+run in def10; empty gets the marker but no material id; otherBatch gets a material id
        // but no marker.
        MaterialRelationEntity filled = relation("NEW" + run, "SRC" + run);
        filled.setMaterialId(42L);
        filled.setCategoryId(category.getId());
        filled.setName("盘螺");
        filled.setDef10("B" + run);
        relationService.updateById(filled);
        MaterialRelationEntity empty = relation("NEW" + run, "SRC" + run);
        empty.setDef10("B" + run);
        relationService.updateById(empty);
        MaterialRelationEntity otherBatch = relation("NEW" + run, "SRC" + run);
        otherBatch.setMaterialId(43L);
        otherBatch.setCategoryId(category.getId());
        relationService.updateById(otherBatch);

        // params names the batch, and the assertions expect only filled, the one with both marker
        // and material id, in the index.
        assertEquals("成功", get("/ejc-share-web/zjwjsupplier/newCorpToEs?tenantId=999999&pkCorp=NEW" + run + "&params=B" + run, PLATFORM).getString("msg"));
        assertEquals("盘螺", await(() -> document(filled.getId())).getString("name"));
        // These checks run once filled has appeared, without waiting of their own.
        assertNull(document(empty.getId()));
        assertNull(document(otherBatch.getId()));
    }
}
