/*
 * Fallback for IProSupplierApi, a Spring bean whose every method returns an error CommonResponse
 * without contacting the remote service. Lookups by id, update date, names, id map or unit code
 * answer "network problem, query failed", while the other lookups, the pushes, the checks and the
 * status changes answer "network problem, please retry later". No method retries or stores the
 * request, so a push or update that falls back has not been applied.
 */
package com.lorlalio.foundation.share.hystrix;

import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.foundation.share.vo.PunishVO;
import com.lorlalio.foundation.share.vo.SubleadersPushVO;
import com.lorlalio.foundation.share.vo.SupplierProVO;
import com.lorlalio.foundation.share.vo.dto.SupplierDTO;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component
public class ProSupplierHystrix implements IProSupplierApi {

    @Override
    public CommonResponse<SupplierDTO> selectById(Long id) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<SupplierDTO>> selectByUpDate(String upDate) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<SupplierDTO>> querySupplierByNames(List<String> names) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    @Override
    public CommonResponse<List<SupplierDTO>> queryPostSupplierByIds(Map<String, List<Long>> map) {
        return CommonResponse.error("网络问题， 查询失败。");
    }

    /**
     * The serialized supplier bytes are dropped here, so the caller must keep them and send them
     * again if the push still has to happen.
     */
    @Override
    public CommonResponse<String> pushSupplierToShare(byte[] supplyByte){
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<String> pushSupplierToShareZzyj(byte[] supplyByte){
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    /**
     * An error here is not a "not repeated" verdict, so the response status has to be checked
     * before the taxpayer number is treated as free.
     */
    @Override
    public CommonResponse<String> judgeTaxpayerNumIsRepeat(String taxpayerNum, String personal, String supplyType) {
        return CommonResponse.error("网络问题，请稍后重试！");

    }

    @Override
    public CommonResponse<String> pushSubLeadersToShare(SubleadersPushVO pushVO) {
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<String> punishSupplier(PunishVO punishVO) {
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    /**
     * Neither this method nor upgradeSupplier records the grade id and name it receives, so a
     * fallback answer means this side made no grade change.
     */
    @Override
    public CommonResponse<String> returnSupplierToNormal(Long supplierId,Long gradeId,String gradeName){
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<String> upgradeSupplier(Long supplierId,Long gradeId,String gradeName){
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<String> getEjcCloudSystemCode(){
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<SupplierProVO> getSupplierInfo(Long supplierId){
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    /**
     * Like the other Boolean checks below, this gives an error response rather than a true or
     * false answer, so the status must be checked before the value is used.
     */
    @Override
    public CommonResponse<Boolean> whetherSupplierCoo(Long supplierId){
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<String> updateLastCoDate(Long supplierId){
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<SupplierDTO> selectByTaxpayerNum(String taxpayerNum){
        return CommonResponse.error("网络问题，请稍后重试！");
    }

   /**
    * This batch lookup uses the query-failed message, unlike selectByTaxpayerNum above, which uses
    * the retry message.
    */
   @Override
   public CommonResponse<List<SupplierDTO>> selectByUnitCodeOrTaxPayerIdentifier(List<String> unitCodeOrTaxPayerIdentifier) {
        return CommonResponse.error("网络问题， 查询失败。");
   }

    @Override
    public CommonResponse<Boolean> checkTaxpayerNumOrNameIsSame(String taxpayerNum, String name) {
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<Boolean> checkSubLeaderIsExist(Long supplierId, String idCardNum) {
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<String> punishSupplierBatch(List<PunishVO> punishVOs) {
        return CommonResponse.error("网络问题，请稍后重试！");
    }

    @Override
    public CommonResponse<String> updateSupplierAndSubLeaderBatch(String updateParamsStr) {
        return CommonResponse.error("网络问题，请稍后重试！");
    }
}
