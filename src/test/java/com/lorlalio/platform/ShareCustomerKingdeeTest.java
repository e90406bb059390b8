/*
 * Drives the ejc-share-web /test/ endpoints over HTTP, then checks both the local records, read
 * through ICustomerService, and what KingdeeData holds under each form type. One test follows a
 * whole life: a category, a customer with one contact, a renamed re-push, then the contact deleted
 * and the customer deleted. The other test flags a contact as deleted on a re-save and checks it
 * leaves Kingdee. Every code carries the run suffix, so records from earlier runs are not matched.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.foundation.share.bean.CustomerEntity;
import com.lorlalio.foundation.share.service.ICustomerService;
import com.lorlalio.foundation.share.vo.CustomerVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.stubs.kingdee.KingdeeData;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Customers of ejc-share-web pushed to the Kingdee stand-in through the /test/ triggers: a customer
 * category, a customer saved with its contact, and deletes that remove them from Kingdee too.
 */
class ShareCustomerKingdeeTest extends ProgramTest {

    @Autowired
    private ICustomerService customerService;

    @Autowired
    private KingdeeData kingdee;

    /**
     * Base 36 of System.nanoTime(); for example, a value of 36 gives "10". JUnit makes a new
     * instance for each test by default, so each test gets its own suffix.
     */
    private final String run = Long.toString(System.nanoTime(), 36);

    /**
     * Finds the customer by exact code and returns its detail, which carries the contact rows
     * (gridheaders) and their Kingdee ids. get(0) throws if no customer has that code.
     */
    private CustomerVO stored(String code) {
        // The caller is set here because the service is called directly rather than through post,
        // which is given its authority as an argument.
        InvocationInfoProxy.fromAuthority(PLATFORM);
        QueryParam query = new QueryParam();
        query.getParams().put("code", new Parameter("eq", code));
        CustomerEntity entity = customerService.queryList(query, true).get(0);
        return customerService.queryDetail(entity.getId());
    }

    @Test
    void customersAndTheirContactsArePushedAndDeletedInKingdee() {
        JSONObject category = JSONObject.parseObject("{\"name\":\"政府客户\"}");
        category.put("code", "G" + run);
        assertEquals("推送客户成功", post("/ejc-share-web/test/pushKingdeeCustomerCategory", category, PLATFORM).getString("msg"));
        // The category is recorded under BD_CustomerGroup, keyed by its number, with its name in
        // FName.
        assertEquals("政府客户", kingdee.byNumber("BD_CustomerGroup", "G" + run).model.getString("FName"));

        JSONObject customer = JSONObject.parseObject("{\"name\":\"市建设局\",\"address\":\"人民路1号\","
                + "\"gridheaders\":[{\"linkman\":\"王五\",\"cellphone\":\"13800000000\"}]}");
        customer.put("code", "K" + run);
        assertEquals("保存成功", post("/ejc-share-web/test/testSaveOrUpdateCustomer", customer, PLATFORM).getString("msg"));
        CustomerVO saved = stored("K" + run);
        KingdeeData.Record pushed = kingdee.byNumber("BD_Customer", "K" + run);
        // The Kingdee record id is written back to the local customer as kingdeeId, the link that
        // later pushes and deletes go through.
        assertEquals(String.valueOf(pushed.id), saved.getKingdeeId());
        assertEquals("人民路1号", pushed.model.getString("FADDRESS"));
        // The contact is found by the Kingdee id saved on its local row, not by number, and it
        // must point back to its customer through FCompany.FNumber.
        String linkerKingdeeId = saved.getGridheaders().get(0).getKingdeeId();
        KingdeeData.Record contact = kingdee.records("BD_CommonContact").stream()
                .filter(r -> String.valueOf(r.id).equals(linkerKingdeeId)).findFirst().orElse(null);
        assertNotNull(contact);
        assertEquals("K" + run, contact.model.getJSONObject("FCompany").getString("FNumber"));

        // Starts from the stored customer so that the re-push sends its saved fields with only the
        // name changed.
        JSONObject again = (JSONObject) JSONObject.toJSON(customerService.getById(saved.getId()));
        again.put("name", "市住建局");
        assertEquals("推送客户档案成功", post("/ejc-share-web/test/pushKingdeeCustomerDetail", again, PLATFORM).getString("msg"));
        assertEquals("市住建局", kingdee.byNumber("BD_Customer", "K" + run).model.getString("FName"));
        // The id is the same after the rename, which shows the push updated the existing Kingdee
        // record instead of adding a second one.
        assertEquals(pushed.id, kingdee.byNumber("BD_Customer", "K" + run).id);

        JSONObject linkers = new JSONObject();
        linkers.put("ids", List.of(saved.getGridheaders().get(0).getId()));
        // Deleting by contact row ids removes only the contact from Kingdee; the customer's record
        // stays until the next delete.
        assertEquals("删除成功", post("/ejc-share-web/test/deleteCustomerLinkerWithKingdee", linkers, PLATFORM).getString("msg"));
        assertNull(kingdee.records("BD_CommonContact").stream().filter(r -> String.valueOf(r.id).equals(linkerKingdeeId)).findFirst().orElse(null));

        JSONObject customers = new JSONObject();
        customers.put("ids", List.of(saved.getId()));
        assertEquals("删除成功", post("/ejc-share-web/test/deleteCustomerWithKingdeeTest", customers, PLATFORM).getString("msg"));
        assertNull(kingdee.byNumber("BD_Customer", "K" + run));
        // Set again before calling the service directly, as stored does.
        InvocationInfoProxy.fromAuthority(PLATFORM);
        // A null detail shows the customer is gone locally as well as from Kingdee.
        assertNull(customerService.queryDetail(saved.getId()));
    }

    @Test
    void aContactDroppedOnSaveLeavesKingdeeToo() {
        JSONObject customer = JSONObject.parseObject("{\"name\":\"区水务局\",\"gridheaders\":[{\"linkman\":\"赵六\"}]}");
        customer.put("code", "D" + run);
        assertEquals("保存成功", post("/ejc-share-web/test/testSaveOrUpdateCustomer", customer, PLATFORM).getString("msg"));
        CustomerVO saved = stored("D" + run);
        String contactId = saved.getGridheaders().get(0).getKingdeeId();
        // The saved detail is sent back with its only contact flagged rowState "del"; because the
        // customer already exists, the save answers with the update message.
        JSONObject again = (JSONObject) JSONObject.toJSON(saved);
        again.getJSONArray("gridheaders").getJSONObject(0).put("rowState", "del");
        assertEquals("修改成功", post("/ejc-share-web/test/testSaveOrUpdateCustomer", again, PLATFORM).getString("msg"));
        // The contact's Kingdee id no longer appears among the BD_CommonContact records.
        assertNull(kingdee.records("BD_CommonContact").stream().filter(r -> String.valueOf(r.id).equals(contactId)).findFirst().orElse(null));
    }
}
