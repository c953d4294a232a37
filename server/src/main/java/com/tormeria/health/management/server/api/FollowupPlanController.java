/*
 * Exposes follow-up plan HTTP endpoints for the management console, the doctor app and the patient
 * side. Nearly every handler passes its bound request object straight to FollowupPlanService and
 * wraps the result in BaseResponse.success. Handlers that take a BindingResult first turn a
 * binding or validation error into BaseResponse.error with the first field message. The save,
 * edit, delete and extend handlers also catch FollowupPlanException and return its message as an
 * error. Two merchant-sync handlers skip the service and insert rows through mappers directly. The
 * controller holds no state beyond its injected beans, so calls need no set order.
 */
package com.tormeria.health.management.server.api;

import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.common.exception.FollowupPlanException;
import com.tormeria.health.management.server.dto.DistributionRecordDTO;
import com.tormeria.health.management.server.dto.FollowupPlanNewOrderListsDTO;
import com.tormeria.health.management.server.dto.FollowupPlanOrderListsDTO;
import com.tormeria.health.management.server.dto.FollowupPlanOrderStatisticsDTO;
import com.tormeria.health.management.server.dto.FollowupPlanOrderToStartStatisticsDTO;
import com.tormeria.health.management.server.dto.FollowupPlanStatisticsDTO;
import com.tormeria.health.management.server.entity.FollowupPlanProvideDetailEntity;
import com.tormeria.health.management.server.entity.InquiryMchCodeEntity;
import com.tormeria.health.management.server.entity.ServiceMerchantConfigEntity;
import com.tormeria.health.management.server.mapper.InquiryMchCodeMapper;
import com.tormeria.health.management.server.mapper.ServiceMerchantConfigMapper;
import com.tormeria.health.management.server.service.FollowupPlanService;
import com.tormeria.health.management.server.vo.DistributionRecordVO;
import com.tormeria.health.management.server.vo.DocPatientRelationRepVo;
import com.tormeria.health.management.server.vo.DocRelationGroupRespVo;
import com.tormeria.health.management.server.vo.EditFollowupPlanReqVo;
import com.tormeria.health.management.server.vo.FollowupPlanExtendReqVo;
import com.tormeria.health.management.server.vo.FollowupPlanIdVo;
import com.tormeria.health.management.server.vo.FollowupPlanInfoResVo;
import com.tormeria.health.management.server.vo.FollowupPlanListResVo;
import com.tormeria.health.management.server.vo.FollowupPlanOrderStatisticsVO;
import com.tormeria.health.management.server.vo.FollowupPlanOrderToStartStatisticsVO;
import com.tormeria.health.management.server.vo.FollowupPlanReqVo;
import com.tormeria.health.management.server.vo.FollowupPlanStatisticsVO;
import com.tormeria.health.management.server.vo.GetFollowupContentReqVo;
import com.tormeria.health.management.server.vo.NewFollowupPlanReqVo;
import com.tormeria.health.management.server.vo.NewsFollowupPlanReqVo;
import com.tormeria.health.management.server.vo.OrderByGroupVO;
import com.tormeria.health.management.server.vo.OrderByPatientVO;
import com.tormeria.health.management.server.vo.PatientByDoctorIdVO;
import com.tormeria.health.management.server.vo.PatientByGroupVO;
import com.tormeria.health.management.server.vo.UpdateContentValueReqVo;

import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

/**
 * All handler paths below are relative to this base, and each handler declares its own GET or POST
 * mapping.
 */
@RestController
@RequestMapping("/api/v1/followupPlan")
public class FollowupPlanController {

    private static final Logger log = LoggerFactory.getLogger(FollowupPlanController.class);

    /**
     * Handles every request except the two merchant-sync inserts, which go through the mappers
     * below.
     */
    @Autowired
    private FollowupPlanService followupPlanService;

    /**
     * Used only by HealthpayInitSyn, which inserts a merchant code row without passing through the
     * service.
     */
    @Autowired
    private InquiryMchCodeMapper inquiryMchCodeMapper;

    /**
     * 商户初始化同步
     */
    @Autowired
    private ServiceMerchantConfigMapper serviceMerchantConfigMapper;

    @ApiOperation(value = "管理端随访计划列表", httpMethod = "POST", notes = "管理端随访计划列表")
    @RequestMapping(value = "/getFollowupPlanList", method = RequestMethod.GET)
    public BaseResponse<FollowupPlanListResVo> getFollowupPlanList(@Validated FollowupPlanReqVo followupPlanReqVo, BindingResult bindingResult) {
        // On a failed constraint only the first field error's default message is returned, and the
        // service is not called.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(followupPlanService.getFollowupPlanList(followupPlanReqVo));
    }

    @ApiOperation("删除随访计划")
    @RequestMapping(value = "/deleteFollowupPlusById", method = RequestMethod.POST)
    public BaseResponse deleteFollowupPlusById(@RequestBody FollowupPlanIdVo followupPlanIdVo) {
        // A FollowupPlanException from the service becomes an error response carrying its message,
        // while any other exception propagates out of the handler.
        try {
            followupPlanService.deleteFollowupPlusById(followupPlanIdVo);
        } catch (FollowupPlanException e) {
            return BaseResponse.error(e.getMessage());
        }
        return BaseResponse.success();
    }

    /**
     * Validates the JSON body, then asks the service to create the plan and returns the id object
     * the service produces.
     */
    @ApiOperation("新增随访计划")
    @RequestMapping(value = "/saveFollowupPlus", method = RequestMethod.POST)
    public BaseResponse<FollowupPlanIdVo> saveFollowupPlus(@RequestBody @Validated NewFollowupPlanReqVo newFollowupPlanReqVo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // Declared before the try block so it is still in scope afterwards; it is only read on the
        // path where the save returned without throwing.
        FollowupPlanIdVo followupPlanIdVo = null;
        try {
            followupPlanIdVo = followupPlanService.saveFollowupPlus(newFollowupPlanReqVo);
        } catch (FollowupPlanException e) {
            return BaseResponse.error(e.getMessage());
        }
        return BaseResponse.success(followupPlanIdVo);
    }

    /**
     * Uses the same validate-then-delegate flow as saving, but success carries no payload.
     */
    @ApiOperation("编辑随访计划")
    @RequestMapping(value = "/editFollowupPlus", method = RequestMethod.POST)
    public BaseResponse editFollowupPlus(@RequestBody @Validated EditFollowupPlanReqVo editFollowupPlanReqVo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        try {
            followupPlanService.editFollowupPlus(editFollowupPlanReqVo);
        } catch (FollowupPlanException e) {
            return BaseResponse.error(e.getMessage());
        }
        return BaseResponse.success();
    }

    /**
     * The id comes from the query string, and the controller does no check of its own, so a
     * request without it reaches the service with null.
     */
    @ApiOperation("查看随访计划详情")
    @RequestMapping(value = "/getfollowupPlusInfoById", method = RequestMethod.GET)
    public BaseResponse<FollowupPlanInfoResVo> getFollowupPlusInfoById(String id) {

        return BaseResponse.success(followupPlanService.getFollowupPlusInfoById(id));
    }

    /**
     * 新增商户号记录
     *
     * @param inquiryMchCodeEntity
     * @return
     */
    @ApiOperation("咨询专家支付初始化同步")
    @RequestMapping(value = "/HealthpayInitSyn", method = RequestMethod.POST)

    public BaseResponse<Integer> HealthpayInitSyn(@RequestBody InquiryMchCodeEntity inquiryMchCodeEntity) {
        // Copying into a fresh entity means only the body's bean properties reach the insert. The
        // mapper's row count is discarded, so the response is success unless the insert throws.
        InquiryMchCodeEntity inquiry = new InquiryMchCodeEntity();
        BeanUtils.copyProperties(inquiryMchCodeEntity, inquiry);
        inquiryMchCodeMapper.insert(inquiry);
        return BaseResponse.success();
    }

    /**
     * 新增商户序号配置表
     *
     * @param serviceMerchantConfigEntity
     * @return
     */
    @ApiOperation("医生服务配置支付初始化同步")
    @RequestMapping(value = "/HealthpayInitSyncriliz", method = RequestMethod.POST)

    public BaseResponse<Integer> HealthpayInitSyncriliz(@RequestBody ServiceMerchantConfigEntity serviceMerchantConfigEntity) {
        // Follows the same copy-then-insert flow as the merchant code sync, but writes to the
        // merchant config table.
        ServiceMerchantConfigEntity serviceMerchantConfigEntityeach = new ServiceMerchantConfigEntity();
        BeanUtils.copyProperties(serviceMerchantConfigEntity, serviceMerchantConfigEntityeach);
        // Only a missing value is defaulted: a body without bizSysSeq is stored with "JKGL", while
        // an empty string is kept as sent.
        if (serviceMerchantConfigEntityeach.getBizSysSeq() == null) {
            serviceMerchantConfigEntityeach.setBizSysSeq("JKGL");
        }
        serviceMerchantConfigMapper.insert(serviceMerchantConfigEntityeach);
        return BaseResponse.success();
    }

    /**
     * Returns workbench statistics for the app from a JSON body, with no validation or exception
     * mapping in this handler.
     */
    @ApiOperation("APP-工作台-随访计划")
    @PostMapping("/getFollowupPlanOrderStatistics")
    public BaseResponse<FollowupPlanOrderStatisticsDTO> getFollowupPlanOrderStatistics(@RequestBody FollowupPlanOrderStatisticsVO followupPlanOrderStatisticsVO) {
        return BaseResponse.success(followupPlanService.getFollowupPlanOrderStatistics(followupPlanOrderStatisticsVO));
    }

    /**
     * Returns issued-plan records for the app by passing the request straight through to the
     * service.
     */
    @ApiOperation("APP-发放记录")
    @PostMapping("/getDistributionRecord")
    public BaseResponse<DistributionRecordDTO> getDistributionRecord(@RequestBody DistributionRecordVO distributionRecordVO) {
        return BaseResponse.success(followupPlanService.getDistributionRecord(distributionRecordVO));
    }

    /**
     * Reuses the distribution-record request type to fetch the order lists for one plan.
     */
    @ApiOperation("APP-随访计划详情")
    @PostMapping("/getFollowupPlanOrderLists")
    public BaseResponse<FollowupPlanOrderListsDTO> getFollowupPlanOrderLists(@RequestBody DistributionRecordVO distributionRecordVO) {
        return BaseResponse.success(followupPlanService.getFollowupPlanOrderLists(distributionRecordVO));
    }


    /**
     * Returns the template library as a plain list; /getNewFollowupPlanStatistics takes the same
     * request type but returns a PageResult.
     */
    @ApiOperation("APP-随访计划模版库")
    @PostMapping("/getFollowupPlanStatistics")
    public BaseResponse<List<FollowupPlanStatisticsDTO>> getFollowupPlanStatistics(@RequestBody FollowupPlanStatisticsVO followupPlanStatisticsVO) {
        return BaseResponse.success(followupPlanService.getFollowupPlanStatistics(followupPlanStatisticsVO));
    }

    /**
     * Looks up a template's detail with the template-library request type and returns the same DTO
     * type as the order-lists endpoint.
     */
    @ApiOperation("APP-随访计划模版库详情")
    @PostMapping("/getFollowupPlanDetail")
    public BaseResponse<FollowupPlanOrderListsDTO> getFollowupPlanDetail(@RequestBody FollowupPlanStatisticsVO followupPlanStatisticsVO) {
        return BaseResponse.success(followupPlanService.getFollowupPlanDetail(followupPlanStatisticsVO));
    }


    /**
     * Lists the patients linked to the doctor identified in the request body.
     */
    @ApiOperation("APP-查询医生管理的患者")
    @PostMapping("/getPatientByDoctorId")
    public BaseResponse<List<DocPatientRelationRepVo>> getPatientByDoctorId(@RequestBody PatientByDoctorIdVO patientByDoctorId) {
        return BaseResponse.success(followupPlanService.getPatientByDoctorId(patientByDoctorId));
    }

    /**
     * Returns the doctor's patient groups; the parameter name matches the patient-by-doctor
     * handler, but its type is the group request.
     */
    @ApiOperation("APP-查询医生关注分组集合")
    @PostMapping("/getDocRelationGroupList")
    public BaseResponse<List<DocRelationGroupRespVo>> getDocRelationGroupList(@RequestBody PatientByGroupVO patientByDoctorId) {
        return BaseResponse.success(followupPlanService.getDocRelationGroupList(patientByDoctorId));
    }

    /**
     * The service handles the group send, and its string result is returned as the success
     * payload.
     */
    @ApiOperation("APP-发送随访计划-选择分组群发")
    @PostMapping("/saveFollowupPlanOrderByGroup")
    public BaseResponse<String> saveFollowupPlanOrderByGroup(@RequestBody OrderByGroupVO orderByGroupVO) {
        return BaseResponse.success(followupPlanService.saveFollowupPlanOrderByGroup(orderByGroupVO));
    }

    /**
     * Sends to chosen patients instead of a group and returns the service's string result in the
     * same way.
     */
    @ApiOperation("APP-发送随访计划-选择患者发送")
    @PostMapping("/saveFollowupPlanOrderByPatient")
    public BaseResponse<String> saveFollowupPlanOrderByPatient(@RequestBody OrderByPatientVO orderByPatientVO) {
        return BaseResponse.success(followupPlanService.saveFollowupPlanOrderByPatient(orderByPatientVO));
    }

    /**
     * A second workbench statistics endpoint, which returns a list of to-start statistics rather
     * than a single DTO.
     */
    @ApiOperation("APP-工作台-随访计划-1")
    @PostMapping("/getFollowupPlanOrderToStartStatistics")
    public BaseResponse<List<FollowupPlanOrderToStartStatisticsDTO>>  getFollowupPlanOrderToStartStatistics(@RequestBody FollowupPlanOrderToStartStatisticsVO followupPlanOrderStatisticsVO) {
        return BaseResponse.success(followupPlanService.getFollowupPlanOrderToStartStatistics(followupPlanOrderStatisticsVO));
    }

    /**
     * Shows the patient one form or education item; the parameters come from the query string and
     * are not validated here.
     */
    @ApiOperation(value = "患者端查看随访计划表单或健康宣教详细信息", httpMethod = "GET", notes = "患者端查看随访计划表单健康宣教详细信息")
    @RequestMapping(value = "/getFollowupContent", method = RequestMethod.GET)
    public BaseResponse<FollowupPlanProvideDetailEntity> getFollowupContent(GetFollowupContentReqVo getFollowupContentReqVo) {
        return BaseResponse.success(followupPlanService.getFollowupContent(getFollowupContentReqVo));
    }

    @ApiOperation(value = "患者端提交表单", httpMethod = "POST", notes = "患者端提交表单")
    @RequestMapping(value = "/updateContentValue", method = RequestMethod.POST)
    public BaseResponse updateContentValue(@RequestBody UpdateContentValueReqVo updateContentValueReqVo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        // This handler maps no exceptions, so any failure in the service propagates out of it.
        followupPlanService.updateContentValue(updateContentValueReqVo);
        return BaseResponse.success();
    }

    /**
     * A single endpoint both adds and cancels a plan extension; the service decides which from the
     * request, and its id object is returned.
     */
    @ApiOperation("添加或者撤销随访计划扩展")
    @RequestMapping(value = "/addOrCancelFollowupExtend", method = RequestMethod.POST)
    public BaseResponse<FollowupPlanIdVo> addOrCancelFollowupExtend(@RequestBody @Validated FollowupPlanExtendReqVo followupPlanExtendReqVo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        FollowupPlanIdVo followupPlanIdVo = null;
        try {
            followupPlanIdVo = followupPlanService.saveFollowupExtend(followupPlanExtendReqVo);
        } catch (FollowupPlanException e) {
            return BaseResponse.error(e.getMessage());
        }
        return BaseResponse.success(followupPlanIdVo);
    }

    /**
     * Returns the template library in pages; the same request type also drives the plain-list
     * endpoint.
     */
    @ApiOperation("APP-随访计划模版库")
    @PostMapping("/getNewFollowupPlanStatistics")
    public BaseResponse<PageResult<FollowupPlanStatisticsDTO>> getNewFollowupPlanStatistics(@RequestBody FollowupPlanStatisticsVO followupPlanStatisticsVO) {
        return BaseResponse.success(followupPlanService.getNewFollowupPlanStatistics(followupPlanStatisticsVO));
    }

    /**
     * A second way to create a plan, with a different request type and service method than
     * /saveFollowupPlus but the same validation and exception handling.
     */
    @ApiOperation("新增随访计划")
    @RequestMapping(value = "/saveNewFollowup", method = RequestMethod.POST)
    public BaseResponse<FollowupPlanIdVo> saveNewFollowup(@RequestBody @Validated NewsFollowupPlanReqVo newsFollowupPlanReqVo, BindingResult bindingResult) {
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        FollowupPlanIdVo followupPlanIdVo = null;
        try {
            followupPlanIdVo = followupPlanService.saveFollowup(newsFollowupPlanReqVo);
        } catch (FollowupPlanException e) {
            return BaseResponse.error(e.getMessage());
        }
        return BaseResponse.success(followupPlanIdVo);
    }

    /**
     * Returns template detail for the newer flow as the newer order-list DTO type.
     */
    @ApiOperation("APP-随访计划模版库详情")
    @PostMapping("/getNewFollowupPlanDetail")
    public BaseResponse<FollowupPlanNewOrderListsDTO> getNewFollowupPlanDetail(@RequestBody FollowupPlanStatisticsVO followupPlanStatisticsVO) {
        return BaseResponse.success(followupPlanService.getNewFollowupPlanDetail(followupPlanStatisticsVO));
    }

}
