/*
 * Calls IBankAccountService directly, with the PLATFORM caller put into InvocationInfoProxy before
 * each test. run, a base-36 string of nanoTime, goes into every bank code, so repeated runs do not
 * trip the duplicate-code check. The first test walks through the default flag and enable rules,
 * the second through deletes, and the third through import and saving. Refusals are checked by the
 * message of the BusinessException thrown.
 */
package com.lorlalio.platform;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.toolkit.IdWorker;
import com.lorlalio.foundation.share.bean.SupplierEntity;
import com.lorlalio.foundation.share.service.ISupplierService;
import com.lorlalio.foundation.support.bean.BankAccountEntity;
import com.lorlalio.foundation.support.bean.BankCategoryEntity;
import com.lorlalio.foundation.support.bean.BankEntity;
import com.lorlalio.foundation.support.service.IBankAccountService;
import com.lorlalio.foundation.support.service.IBankCategoryService;
import com.lorlalio.foundation.support.service.IBankService;
import com.lorlalio.foundation.support.vo.BankAccountVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.mock.web.MockMultipartHttpServletRequest;

/**
 * Bank accounts of ejc-support-web, through the service bean (no route serves it): one default
 * account per owner, deletes asked of the bill-type service (checkQuote), Excel import.
 */
class BankAccountTest extends ProgramTest {

    @Autowired
    private IBankAccountService bankAccountService;
    @Autowired
    private IBankService bankService;
    @Autowired
    private IBankCategoryService categoryService;
    @Autowired
    private ISupplierService supplierService;

    private final String run = Long.toString(System.nanoTime(), 36);

    @BeforeEach
    void caller() {
        // Set on the test thread before each test; the 1001 user ids asserted below are recorded
        // for this caller.
        InvocationInfoProxy.fromAuthority(PLATFORM);
    }

    /**
     * The returned VO carries the stored id and flags, which later calls reuse.
     */
    private BankAccountVO save(Long supplierId, String bankCode) {
        BankAccountVO vo = new BankAccountVO();
        vo.setSupplierId(supplierId);
        vo.setBankCode(bankCode);
        vo.setBankAccount("演示供应商");
        return bankAccountService.insertOrUpdate(vo);
    }

    /**
     * Builds a VO holding only the id and the flag; a null flag leaves it unset, as the enable
     * calls need.
     */
    private BankAccountVO flag(BankAccountVO account, Integer defaultFlag) {
        BankAccountVO vo = new BankAccountVO();
        vo.setId(account.getId());
        vo.setDefaultFlag(defaultFlag);
        return vo;
    }

    /**
     * Fails unless the call throws a BusinessException with exactly this message.
     */
    private static void refused(String message, Executable call) {
        assertEquals(message, assertThrows(BusinessException.class, call).getMessage());
    }

    @Test
    void aSupplierHasOneDefaultAccount() {
        Long supplierId = IdWorker.getId();
        BankAccountVO first = save(supplierId, run + "1");
        BankAccountVO second = save(supplierId, run + "2");
        assertEquals(1, first.getDefaultFlag());
        assertEquals(0, second.getDefaultFlag());
        assertEquals(1, first.getEnabled());
        assertEquals(1001L, first.getEnableUserId());

        // The same code under another supplier is refused, so codes are checked across all owners.
        refused("保存失败！已存在相同账号的银行账户", () -> save(IdWorker.getId(), run + "1"));
        second.setMemo("备注");
        bankAccountService.insertOrUpdate(second);

        // Setting the second as default clears the flag on the first, keeping one default per
        // supplier.
        assertEquals("操作成功！", bankAccountService.defaultFlag(flag(second, 1)));
        assertEquals(0, bankAccountService.selectById(first.getId()).getDefaultFlag());
        assertEquals(1, bankAccountService.selectById(second.getId()).getDefaultFlag());
        refused("已经为默认银行账户！", () -> bankAccountService.defaultFlag(flag(second, 1)));
        refused("至少有一个为默认银行账户！", () -> bankAccountService.defaultFlag(flag(second, 0)));
        refused("已经为非默认银行账户！", () -> bankAccountService.defaultFlag(flag(first, 0)));

        BankAccountVO disable = flag(second, null);
        disable.setEnabled(0);
        // The default account cannot be disabled, and the message names it by its code; the first
        // account, no longer default, can.
        refused("【" + run + "2】为默认银行账户，不允许停用！", () -> bankAccountService.enabled(List.of(disable)));
        disable.setId(first.getId());
        assertEquals("操作成功！", bankAccountService.enabled(List.of(disable)));
        assertEquals(1001L, bankAccountService.selectById(first.getId()).getUnenableUserId());
        // A disabled account cannot become the default.
        refused("该银行账户已停用！", () -> bankAccountService.defaultFlag(flag(first, 1)));
    }

    @Test
    void deletesAskWhetherTheAccountIsReferenced() {
        Long supplierId = IdWorker.getId();
        BankAccountVO first = save(supplierId, run + "a");
        BankAccountVO second = save(supplierId, run + "b");
        BankAccountVO third = save(supplierId, run + "c");
        // bill type BT211028000000001 does not exist, so checkQuote finds no account referenced
        refused("删除失败！银行账户【" + run + "a】为默认账户，且非档案下唯一账户，不允许删除！",
                () -> bankAccountService.delete(List.of(first.getId())));
        // A non-default account can be deleted alone.
        assertEquals("删除成功！", bankAccountService.delete(List.of(second.getId())));
        assertNull(bankAccountService.selectById(second.getId()));
        // The default one goes through when deleted with the only other account, since none remain
        // afterwards.
        assertEquals("删除成功！", bankAccountService.delete(List.of(first.getId(), third.getId())));
        assertNull(bankAccountService.selectById(first.getId()));

        BankAccountVO last = save(supplierId, run + "d");
        // Only the supplierId field is accepted, and the id list must not be empty.
        refused("参数不符合条件", () -> bankAccountService.delBySuppAndCustomIds("orgId", List.of(supplierId)));
        refused("未选择单据", () -> bankAccountService.delBySuppAndCustomIds("supplierId", List.of()));
        assertEquals("删除成功！", bankAccountService.delBySuppAndCustomIds("supplierId", List.of(supplierId)));
        assertNull(bankAccountService.selectById(last.getId()));
    }

    /**
     * Writes an in-memory xlsx with the six-column header in row 0 and one row per array after it;
     * with no arrays only the header is written. The file goes under the part name "file".
     */
    private static MockMultipartHttpServletRequest upload(String fileName, String[]... rows) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (XSSFWorkbook workbook = new XSSFWorkbook()) {
            Sheet sheet = workbook.createSheet();
            String[] header = {"账号", "户名", "开户银行", "银行类别", "备注", "默认"};
            for (int r = 0; r <= rows.length; r++) {
                Row row = sheet.createRow(r);
                String[] cells = r == 0 ? header : rows[r - 1];
                for (int c = 0; c < cells.length; c++) {
                    row.createCell(c).setCellValue(cells[c]);
                }
            }
            workbook.write(out);
        }
        MockMultipartHttpServletRequest request = new MockMultipartHttpServletRequest();
        request.addFile(new MockMultipartFile("file", fileName, null, out.toByteArray()));
        return request;
    }

    @Test
    void importedRowsAreCheckedThenSavedForTheSupplier() throws IOException {
        // The bank names its category by name, and the import must resolve both names to ids.
        BankCategoryEntity category = new BankCategoryEntity();
        category.setName("基本户" + run);
        categoryService.save(category);
        BankEntity bank = new BankEntity();
        bank.setName("工商银行" + run);
        bank.setBankCategoryName(category.getName());
        bankService.save(bank);
        SupplierEntity supplier = new SupplierEntity();
        supplier.setName("演示供应商" + run);
        supplier.setOrgId(110000L);
        supplierService.save(supplier);

        MockHttpServletResponse response = new MockHttpServletResponse();
        // The body is a real xlsx, so the refusal comes from the .txt name.
        assertEquals("文件格式不合法！", bankAccountService.excelImport(upload("账户.txt"), response).getMsg());
        // Row numbers count the header as row 1, so the two data rows are rows 2 and 3.
        assertEquals("第3行账号和第2行重复", bankAccountService.excelImport(upload("账户.xlsx",
                new String[]{run + "x", "户名", bank.getName(), category.getName(), "", "是"},
                new String[]{run + "x", "户名", bank.getName(), category.getName(), "", "否"}), response).getMsg());

        // Three rows: a valid one, one with an unknown bank, and one with an empty name that also
        // claims "是" after the first row already did.
        CommonResponse<JSONObject> checked = bankAccountService.excelImport(upload("账户.xlsx",
                new String[]{run + "1", "户名", bank.getName(), category.getName(), "备注", "是"},
                new String[]{run + "2", "户名", "没有的银行", category.getName(), "", "否"},
                new String[]{run + "3", "", bank.getName(), category.getName(), "", "是"}), response);
        JSONObject data = checked.getData();
        assertEquals(1, data.getIntValue("successNum"));
        List<BankAccountVO> errors = data.getJSONArray("errorList").toJavaList(BankAccountVO.class);
        assertEquals("[银行档案不存在]", errors.get(0).getWarnType());
        // All warnings of a row are joined in one string, in check order.
        assertEquals("[户名为空][只能有一个默认为“是”的银行账户]", errors.get(1).getWarnType());
        // The accepted rows come back with bank and category ids resolved, ready to save.
        List<BankAccountVO> rows = data.getJSONArray("successList").toJavaList(BankAccountVO.class);
        assertEquals(bank.getId(), rows.get(0).getBankId());
        assertEquals(category.getId(), rows.get(0).getCategoryId());

        MockHttpServletRequest request = new MockHttpServletRequest();
        // The owner is taken from the request parameter; the saved row gets the supplier's name
        // and org id.
        request.setParameter("supplierId", supplier.getId().toString());
        assertEquals("保存成功！", bankAccountService.saveImportExcel(request, rows));
        List<BankAccountEntity> saved = bankAccountService.list(new QueryWrapper<BankAccountEntity>().eq("supplier_id", supplier.getId()));
        assertEquals(1, saved.size());
        assertEquals(run + "1", saved.get(0).getBankCode());
        assertEquals(1, saved.get(0).getDefaultFlag());
        assertEquals(supplier.getName(), saved.get(0).getSupplierName());
        assertEquals(110000L, saved.get(0).getOrgId());
    }
}
