/*
 * Writes orgs into orgmodel and calls one of the two syncs. It then checks three things: the
 * departments the site controller holds, the mapping rows in ejc_buildmaterial_org and the send
 * log in ejc_buildmaterial_record. The _data_type decides what the test expects: 1 and 2 are sent
 * as new or changed departments and 3 as a deletion. Orgs of type 虚拟组织 get no department and no
 * log row. orgmodel is emptied before each test, so a sync sees only that test's orgs.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.lorlalio.foundation.bulidMaterialMdm.service.IOrgService;
import com.lorlalio.stubs.buildmaterial.BuildMaterialSiteController;
import com.lorlalio.stubs.buildmaterial.BuildMaterialSiteController.Department;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * The master data's orgs (orgmodel) synced to the building-material site's departments by the bean
 * OrgService (no route): the day's changes (orgInfoSync) and a first full sync (orgInfoSyncFirst), each
 * send logged in ejc_buildmaterial_record and each org's department kept in ejc_buildmaterial_org.
 */
class BuildMaterialOrgSyncTest extends ProgramTest {

    /** One of the fixed master-data parents whose children go to the site without a parent. */
    private static final long TOP = 1502571152583692289L;

    @Autowired
    private IOrgService orgService;
    @Autowired
    private BuildMaterialSiteController site;
    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * Times 100 gives each run its own block of ids; the tests use offsets up to 20 from it.
     */
    private final long base = System.currentTimeMillis() * 100;

    @BeforeEach
    void noOtherOrgs() {
        jdbcTemplate.update("delete from orgmodel");
    }

    private void org(long mdmId, int dataType, String name, String orgType, long parentId) {
        // Delete before insert lets a test change an org's type and name under the same
        // master-data id.
        jdbcTemplate.update("delete from orgmodel where _master_data_id = ?", mdmId);
        jdbcTemplate.update("insert into orgmodel (id, dr, _master_data_id, _last_update_time, _data_type, name, orgType, parentId)"
                + " values (?, 0, ?, now(), ?, ?, ?, ?)", mdmId, mdmId, dataType, name, orgType, parentId);
    }

    private Integer department(long mdmId) {
        List<Integer> ids = jdbcTemplate.queryForList("select material_id from ejc_buildmaterial_org where mdm_id = ?", Integer.class, mdmId);
        // null means the org has no mapped department.
        return ids.isEmpty() ? null : ids.get(0);
    }

    private List<Map<String, Object>> records(long mdmId) {
        return jdbcTemplate.queryForList("select bill_type, is_success, error_reason from ejc_buildmaterial_record where mdm_id = ? order by id", mdmId);
    }

    @Test
    void theDaysAddsUpdatesAndDeletesReachTheSite() {
        // Parented by TOP, this company must reach the site with no parent. The next org's parent
        // is this company, so its site parent must be the company's department.
        org(base, 1, "华东公司" + base, "公司", TOP);
        org(base + 1, 1, "工程部" + base, "部门", base);
        org(base + 2, 2, "物资部" + base, "部门", TOP);
        org(base + 3, 3, "旧部门" + base, "部门", TOP);
        org(base + 4, 1, "虚拟" + base, "虚拟组织", TOP);
        assertEquals("同步完成！", orgService.orgInfoSync());

        Department company = site.department(department(base));
        assertEquals("华东公司" + base, company.name);
        assertNull(company.parentId);
        assertEquals(company.id, site.department(department(base + 1)).parentId);
        assertEquals("物资部" + base, site.department(department(base + 2)).name);
        assertEquals("修改新增组织", records(base + 2).get(0).get("bill_type"));
        // base + 3 is a deletion of an org that was never sent. With no mapping to find, the log
        // records is_success 2 and that reason.
        assertEquals(Map.of("bill_type", "删除组织", "is_success", 2, "error_reason", "中间表查询数据失败！"), records(base + 3).get(0));
        assertEquals(List.of(), records(base + 4));

        // Removes base + 2 to base + 4, so the second sync sees only the two orgs changed below.
        jdbcTemplate.update("delete from orgmodel where _master_data_id > ?", base + 1);
        org(base, 2, "华东分公司" + base, "公司", TOP);
        // Type 3 on an org already sent deletes its department on the site but keeps its mapping,
        // now with data_type 3.
        org(base + 1, 3, "工程部" + base, "部门", base);
        orgService.orgInfoSync();
        assertEquals("华东分公司" + base, site.department(company.id).name);
        // get(1) is the second log entry of the company, the first being its add.
        assertEquals(Map.of("bill_type", "修改组织", "is_success", 1, "error_reason", "修改成功"), records(base).get(1));
        assertNull(site.department(department(base + 1)));
        assertEquals(3, jdbcTemplate.queryForObject("select data_type from ejc_buildmaterial_org where mdm_id = ?", Integer.class, base + 1));
        assertEquals("删除组织", records(base + 1).get(1).get("bill_type"));
    }

    @Test
    void anOrgWithoutAParentIsSentAsATopDepartment() {
        // Written directly because the org helper takes a primitive long and cannot store a null
        // parentId.
        jdbcTemplate.update("insert into orgmodel (id, dr, _master_data_id, _last_update_time, _data_type, name, orgType, parentId)"
                + " values (?, 0, ?, now(), 1, ?, '公司', null)", base + 20, base + 20, "集团" + base);
        assertEquals("同步完成！", orgService.orgInfoSync());
        assertNull(site.department(department(base + 20)).parentId);
    }

    @Test
    void theFirstSyncSendsAllOrgsParentsFirst() {
        // The child's parent, base + 10, is synced in the same call. Sending parents first lets
        // the child be given the company's site id.
        org(base + 10, 2, "西南公司" + base, "公司", TOP);
        org(base + 11, 1, "安全部" + base, "部门", base + 10);
        org(base + 12, 1, "虚拟" + base, "虚拟组织", TOP);
        assertEquals("同步完成！", orgService.orgInfoSyncFirst());

        Department company = site.department(department(base + 10));
        assertEquals("西南公司" + base, company.name);
        assertEquals(company.id, site.department(department(base + 11)).parentId);
        assertEquals(1, records(base + 11).get(0).get("is_success"));
        assertNull(department(base + 12));
    }
}
