/*
 * Serves offline appointment orders that are booked against a purchased service package: a paged,
 * hospital-scoped list with summary counts, a user's upcoming list, booking, a details view, the
 * status steps, a batch status update and an Excel export. Each booking copies its service and
 * package data into a new order row and then lowers the package service's remaining uses through
 * ServicepkgServiceOrderService. Orders move from WAIT_REVIEW to GOING on review, and from GOING
 * to COMPLETED on end. Phone bookings are stored as COMPLETED at once. Package-order rows are read
 * again on demand for the department, the card type and the expiry date.
 */
package com.tormeria.health.management.server.service.impl;

import com.tormeria.card.client.PatientMedicalRecordClient;
import com.tormeria.card.common.vo.PatientMedicalRecordDetailVO;
import com.tormeria.client.DataScopeClient;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.utils.IdCardUtil;
import com.tormeria.health.management.server.common.enums.OfflineAppointmentMethodEnum;
import com.tormeria.health.management.server.common.enums.OfflineServiceStatusEnum;
import com.tormeria.health.management.server.common.enums.ServicepkgValidPeriodUnitEnum;
import com.tormeria.health.management.server.common.exception.ServicepkgInfoException;
import com.tormeria.health.management.server.entity.OfflineServiceOrderEntity;
import com.tormeria.health.management.server.entity.ServicepkgOrderEntity;
import com.tormeria.health.management.server.entity.ServicepkgOrderServiceInfoEntity;
import com.tormeria.health.management.server.mapper.OfflineServiceOrderMapper;
import com.tormeria.health.management.server.mapper.ServicepkgOrderMapper;
import com.tormeria.health.management.server.mapper.ServicepkgOrderServiceInfoMapper;
import com.tormeria.health.management.server.service.OfflineServiceOrderService;
import com.tormeria.health.management.server.service.ServicepkgServiceOrderService;
import com.tormeria.health.management.server.util.ExcelUtils;
import com.tormeria.health.management.server.util.SnowflakeIdWorker;
import com.tormeria.health.management.server.vo.AppointmentOrderDetailsResVo;
import com.tormeria.health.management.server.vo.AppointmentOrderReqVo;
import com.tormeria.health.management.server.vo.AppointmentOrderResVo;
import com.tormeria.health.management.server.vo.AppointmentOrderTotalVo;
import com.tormeria.health.management.server.vo.EndOfflineServiceOrderReqVo;
import com.tormeria.health.management.server.vo.ExportOfflineServiceOrderExcel;
import com.tormeria.health.management.server.vo.OfflineServiceAppointmentReqVo;
import com.tormeria.health.management.server.vo.OfflineServiceOrderListVo;
import com.tormeria.health.management.server.vo.OfflineServiceOrderResVo;
import com.tormeria.health.management.server.vo.OfflineServiceResVo;
import com.tormeria.health.management.server.vo.OfflineServiceUsageReqVo;
import com.tormeria.health.management.server.vo.OrderIdsReqVo;
import com.tormeria.health.management.server.vo.ReviewPassOfflineServiceReqVo;
import com.tormeria.health.management.server.vo.ServicepkgNameAndExpireDateVo;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class OfflineServiceOrderServiceImpl implements OfflineServiceOrderService {

    private static final Logger log = LoggerFactory.getLogger(OfflineServiceOrderServiceImpl.class);

    /**
     * Prefix joined with the caller's user id to form the key sent to the data-scope client, which
     * returns the hospital ids that user may see.
     */
    private static final String OFFLINE_SERVICE_ORDER = "JKGLXXFW_";

    private static final int ZERO = 0;

    /**
     * 女
     */
    private static final Integer GENDER_FEMALE = 2;

    /**
     * 男
     */
    private static final Integer GENDER_MAN = 1;

    /**
     * Status filter sent to the list query and to the total-count query; compare DELETE_STATUS,
     * which the batch update writes.
     */
    private  static final Integer STATUS = 1;

    private  static final Integer DELETE_STATUS = 0;

    @Autowired
    private OfflineServiceOrderMapper offlineServiceOrderMapper;

    @Autowired
    private ServicepkgOrderMapper servicepkgOrderMapper;

    @Autowired
    private ServicepkgOrderServiceInfoMapper servicepkgOrderServiceInfoMapper;

    @Autowired
    private SnowflakeIdWorker snowflakeIdWorker;

    /**
     * Milliseconds in one day (86,400,000), which fits in an Integer; used to turn a millisecond
     * gap into whole days.
     */
    private static final Integer ONE_DAY = 24 * 60 * 60 * 1000;

    @Autowired
    private PatientMedicalRecordClient patientMedicalRecordCilent;

    @Autowired
    private ServicepkgServiceOrderService servicepkgServiceOrderService;

    @Autowired
    private DataScopeClient dataScopeClient;

    @Override
    public AppointmentOrderResVo getOfflineServiceOrderList(AppointmentOrderReqVo appointmentOrderReqVo){

        log.info("入参appointmentOrderReqVo:"+appointmentOrderReqVo.toString());

        AppointmentOrderResVo appointmentOrderResVo = new AppointmentOrderResVo();

        String key = OFFLINE_SERVICE_ORDER + appointmentOrderReqVo.getUserId();

        log.info("查询订单列表数据权限key:" + key);

        // The permission lookup runs first, because every later query is limited to the hospital
        // ids it returns.
        BaseResponse<String> permissionsByKey = dataScopeClient.getPermissionsByKey(key);
        String hospitalIds= permissionsByKey.getData();

        log.info("查询订单列表数据权限:" + hospitalIds);

        if(StringUtils.isBlank(hospitalIds)){

            return new AppointmentOrderResVo();
        }
        // Strips the double quotes the permission string may carry, so a value such as
        // "\"3\",\"7\"" reaches the mapper as 3,7.
        hospitalIds = hospitalIds.replaceAll("\"","");

        appointmentOrderReqVo.setHospitalIds(hospitalIds);

        // The request's status is overwritten here, so callers cannot choose which status rows to
        // list.
        appointmentOrderReqVo.setStatus(STATUS);

        PageResult<OfflineServiceOrderListVo> pageResult = new PageResult();

        // PageHelper applies only to the next mapper query on this thread, so nothing may run
        // between this call and the list query.
        PageHelper.startPage(appointmentOrderReqVo.getPageNum(), appointmentOrderReqVo.getPageSize());

        Page<OfflineServiceOrderEntity> offlineServiceOrderListVoPage = offlineServiceOrderMapper.selectOfflineServiceOrderList(appointmentOrderReqVo);

        if(null == offlineServiceOrderListVoPage){
            return new AppointmentOrderResVo();
        }
        List<OfflineServiceOrderEntity> offlineServiceOrderEntityList = offlineServiceOrderListVoPage.getResult();

        log.info("服务包列表查询结果:" + offlineServiceOrderEntityList.toString());
        if(CollectionUtils.isEmpty(offlineServiceOrderEntityList)){

            return new AppointmentOrderResVo();
        }
        List<OfflineServiceOrderListVo> offlineServiceOrderListVoList = new ArrayList<>();

        for (OfflineServiceOrderEntity offlineServiceOrderEntity:offlineServiceOrderEntityList){

            OfflineServiceOrderListVo offlineServiceOrderListVo = new OfflineServiceOrderListVo();

            offlineServiceOrderListVo.setId(offlineServiceOrderEntity.getId());

            offlineServiceOrderListVo.setAppointmentSeq(offlineServiceOrderEntity.getAppointmentSeq());

            offlineServiceOrderListVo.setPatientName(offlineServiceOrderEntity.getPatientName());

            offlineServiceOrderListVo.setPatientAppointmentPhone(offlineServiceOrderEntity.getPatientAppointmentPhone());

            offlineServiceOrderListVo.setServiceName(offlineServiceOrderEntity.getServiceName());

            offlineServiceOrderListVo.setServicerName(offlineServiceOrderEntity.getServicerName());

            // The list shows one combined field built from the separate date and time strings with
            // a single space, for example "2024-05-01" and "09:30" giving "2024-05-01 09:30".
            String dateTime  = offlineServiceOrderEntity.getAppointmentDate()+" "+offlineServiceOrderEntity.getAppointmentTime();
            offlineServiceOrderListVo.setAppointmentDateTime(dateTime);

            offlineServiceOrderListVo.setAppointmentMethod(offlineServiceOrderEntity.getAppointmentMethod());

            offlineServiceOrderListVo.setAppointmentStatus(offlineServiceOrderEntity.getAppointmentStatus());

            offlineServiceOrderListVoList.add(offlineServiceOrderListVo);

        }

        // Total is the row count before paging, narrowed from long to int for PageResult.
        pageResult.setTotal(Long.valueOf(offlineServiceOrderListVoPage.getTotal()).intValue());
        pageResult.setContent(offlineServiceOrderListVoList);

        AppointmentOrderTotalVo appointmentOrderTotalVo = new AppointmentOrderTotalVo();

        // These count queries run after the paged query, so paging does not limit them. They use
        // the same app code and hospital scope, and the second counts WAIT_REVIEW orders only.
        Integer offlineOrderCount = offlineServiceOrderMapper.selectOfflineOrderCount(appointmentOrderReqVo.getAppCode(),hospitalIds, STATUS);

        Integer toBeAuditedCount = offlineServiceOrderMapper.selectToBeAuditedCount(appointmentOrderReqVo.getAppCode(), OfflineServiceStatusEnum.WAIT_REVIEW.getValue(),hospitalIds);

        appointmentOrderTotalVo.setOfflineOrderCount(offlineOrderCount);

        appointmentOrderTotalVo.setToBeAuditedCount(toBeAuditedCount);

        appointmentOrderResVo.setOfflineServiceOrderListVo(pageResult);

        appointmentOrderResVo.setAppointmentOrderTotalVo(appointmentOrderTotalVo);

        return appointmentOrderResVo;
    }

    @Override
    public List<OfflineServiceResVo> getOfflineServiceAppointmentList(String userId,
                                                                      String hospitalId) throws ParseException {

        Integer appointmentStatus = OfflineServiceStatusEnum.GOING.getValue();

        Integer appointmentMethod = OfflineAppointmentMethodEnum.ONLINE.getValue();

        List<OfflineServiceOrderEntity> offlineServiceOrderEntityList =  offlineServiceOrderMapper.selectOfflineService(userId,hospitalId,appointmentStatus,appointmentMethod);

        log.info("offlineServiceOrderEntityList: "+offlineServiceOrderEntityList.toString());

        if (CollectionUtils.isEmpty(offlineServiceOrderEntityList)){

            return null;
        }

        List<OfflineServiceResVo> offlineServiceResVoList = new ArrayList<>();
        for (OfflineServiceOrderEntity offlineServiceOrderEntity:offlineServiceOrderEntityList){

            OfflineServiceResVo offlineServiceResVo = new OfflineServiceResVo();
            BeanUtils.copyProperties(offlineServiceOrderEntity,offlineServiceResVo);


            Long servicepkgOrderId = offlineServiceOrderEntity.getServicepkgOrderId();
            // One package-order lookup per row supplies the card number type and department name,
            // which the order row does not hold.
            ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(servicepkgOrderId);
            offlineServiceResVo.setPatietnCardNoType(servicepkgOrderEntity.getPatietnCardNoType());
            offlineServiceResVo.setHospitalDeptName(servicepkgOrderEntity.getHospitalDeptName());

            //服务日期
            SimpleDateFormat format = new SimpleDateFormat ( "yyyy-MM-dd" );
            Date appointmentDate = format.parse(offlineServiceOrderEntity.getAppointmentDate());
            //当前日期
            Date nowDate = new Date();
            // The parsed date is midnight of that day, and long division truncates toward zero. At
            // noon, an appointment three days ahead is a 2.5-day gap, which gives 2. Later the
            // same day it gives 0, and past dates give zero or a negative number.
            Long day = (appointmentDate.getTime() - nowDate.getTime()) / ONE_DAY;
            Integer fewDaysService = Integer.parseInt(String.valueOf(day))  ;

            offlineServiceResVo.setFewDaysService(fewDaysService);

            offlineServiceResVoList.add(offlineServiceResVo);
        }
        return offlineServiceResVoList;
    }

    @Override
    public OfflineServiceOrderResVo saveOfflineServiceAppointment(OfflineServiceAppointmentReqVo offlineServiceAppointmentReqVo) throws ServicepkgInfoException {
        OfflineServiceOrderEntity offlineServiceOrderEntity = new OfflineServiceOrderEntity();
        BeanUtils.copyProperties(offlineServiceAppointmentReqVo,offlineServiceOrderEntity);

        //通过serviceId从servicepkg_order_service_info表查询服务的信息
       ServicepkgOrderServiceInfoEntity servicepkgOrderServiceInfoEntity = servicepkgOrderServiceInfoMapper.selectByPrimaryKey(offlineServiceAppointmentReqVo.getServicepkgOrderServiceId());

       // The service type, name and category name come from the package's service line, which is
       // looked up by the servicepkg order service id in the request.
       offlineServiceOrderEntity.setServiceType(servicepkgOrderServiceInfoEntity.getServiceCategoryType());

       offlineServiceOrderEntity.setServiceName(servicepkgOrderServiceInfoEntity.getServicepkgServiceName());

       offlineServiceOrderEntity.setServiceTypeName(servicepkgOrderServiceInfoEntity.getServiceCategoryName());

       Long orderId = servicepkgOrderServiceInfoEntity.getServicepkgOrderId();

       ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(orderId);

       offlineServiceOrderEntity.setServicepkgOrderId(orderId);

       offlineServiceOrderEntity.setServicerId(servicepkgOrderEntity.getServicerId());

       offlineServiceOrderEntity.setServicerName(servicepkgOrderEntity.getServicerName());

       offlineServiceOrderEntity.setPatientId(servicepkgOrderEntity.getPatientId());

       offlineServiceOrderEntity.setPatientIdCard(servicepkgOrderEntity.getPatientIdCard());

       offlineServiceOrderEntity.setPatientName(servicepkgOrderEntity.getPatientName());

       offlineServiceOrderEntity.setUserId(servicepkgOrderEntity.getUserId());

       offlineServiceOrderEntity.setHospitalName(servicepkgOrderEntity.getHospitalName());

       // Phone bookings are recorded as COMPLETED at once. Every other method starts at
       // WAIT_REVIEW and needs review before it becomes GOING.
       if(OfflineAppointmentMethodEnum.PHONE.getValue().equals(offlineServiceAppointmentReqVo.getAppointmentMethod())){
           offlineServiceOrderEntity.setAppointmentStatus(OfflineServiceStatusEnum.COMPLETED.getValue());

       }else{
           offlineServiceOrderEntity.setAppointmentStatus(OfflineServiceStatusEnum.WAIT_REVIEW.getValue());
       }

       // The appointment sequence is the next snowflake id as a decimal string, separate from the
       // row's primary key.
       offlineServiceOrderEntity.setAppointmentSeq(String.valueOf(snowflakeIdWorker.nextId()));

       offlineServiceOrderMapper.insertSelective(offlineServiceOrderEntity);

       //生成预约订单
        OfflineServiceOrderResVo offlineServiceOrderResVo = new OfflineServiceOrderResVo();

        // The id is read from the entity after insertSelective, so it is set only if the insert
        // writes the generated key back to the entity.
        offlineServiceOrderResVo.setId(offlineServiceOrderEntity.getId());

        //减去相关服务可用次数
        OfflineServiceUsageReqVo offlineServiceUsageReqVo = new OfflineServiceUsageReqVo();

        offlineServiceUsageReqVo.setServicepkgOrderServiceId(offlineServiceAppointmentReqVo.getServicepkgOrderServiceId());

        // Lowers the service's remaining uses only after the order row is inserted. If this call
        // throws, the exception reaches the caller after the insert has already run.
        servicepkgServiceOrderService.decreaseOfflineServiceUsage(offlineServiceUsageReqVo);

        return offlineServiceOrderResVo;
    }

    @Override
    public AppointmentOrderDetailsResVo getOfflineServiceOrderDetailsById(Long id) {

        OfflineServiceOrderEntity offlineServiceOrderEntity = offlineServiceOrderMapper.selectByPrimaryKey(id);

        if (null == offlineServiceOrderEntity){

            return new AppointmentOrderDetailsResVo();
        }

        log.info("线下服务查询offlineServiceOrderEntity:"+offlineServiceOrderEntity.toString());

        AppointmentOrderDetailsResVo appointmentOrderDetailsResVo = new AppointmentOrderDetailsResVo();

        BeanUtils.copyProperties(offlineServiceOrderEntity,appointmentOrderDetailsResVo);

        // The package name and expiry date come from the package order, not from the appointment
        // row.
        ServicepkgNameAndExpireDateVo servicepkgNameAndExpireDateVo = getServicepkgNameAndExpireDateByOrderId(offlineServiceOrderEntity.getServicepkgOrderId());

        appointmentOrderDetailsResVo.setExpireDate(servicepkgNameAndExpireDateVo.getExpireDate());

        appointmentOrderDetailsResVo.setServicepkgName(servicepkgNameAndExpireDateVo.getServicepkgName());

        appointmentOrderDetailsResVo.setPatientGender(IdCardUtil.getGenderByIdCard(offlineServiceOrderEntity.getPatientIdCard()));

        //调用卡服务查询病历信息

        log.info("病历medicalRecordId:"+offlineServiceOrderEntity.getMedicalRecordId());

        BaseResponse<PatientMedicalRecordDetailVO> patientMedicalRecordDetailResponse = patientMedicalRecordCilent.getPatientMedicalRecordDetailById(offlineServiceOrderEntity.getMedicalRecordId());

        // The record fields are copied only when the card service returns data; otherwise tags,
        // illness time, question and description stay unset.
        if(null != patientMedicalRecordDetailResponse.getData()){

            appointmentOrderDetailsResVo.setTags(patientMedicalRecordDetailResponse.getData().getTags());

            appointmentOrderDetailsResVo.setIllnessTime(patientMedicalRecordDetailResponse.getData().getIllnessTime());

            appointmentOrderDetailsResVo.setAskProblem(patientMedicalRecordDetailResponse.getData().getAskProblem());

            appointmentOrderDetailsResVo.setDescription(patientMedicalRecordDetailResponse.getData().getDescription());

        }

        return appointmentOrderDetailsResVo;
    }

    @Override
    public void deleteOfflineServiceOrderByIds(OrderIdsReqVo orderIdsReqVo) {

        offlineServiceOrderMapper.updateOfflineServiceOrderByIds(orderIdsReqVo.getIds(), OfflineServiceStatusEnum.COMPLETED.getValue(),DELETE_STATUS);
    }

    @Override
    public void reviewPassOfflineServiceOrderById(ReviewPassOfflineServiceReqVo reviewPassOfflineServiceReqVo) {

        OfflineServiceOrderEntity offlineServiceOrderEntity = offlineServiceOrderMapper.selectByPrimaryKey(reviewPassOfflineServiceReqVo.getId());

        if(OfflineServiceStatusEnum.WAIT_REVIEW.getValue().equals(offlineServiceOrderEntity.getAppointmentStatus())){

            offlineServiceOrderMapper.updateAppointmentStatusById(reviewPassOfflineServiceReqVo.getId(), OfflineServiceStatusEnum.GOING.getValue());
        }
    }

    @Override
    public void endOfflineServiceOrderById(EndOfflineServiceOrderReqVo endOfflineServiceOrderReqVo) {

        OfflineServiceOrderEntity offlineServiceOrderEntity = offlineServiceOrderMapper.selectByPrimaryKey(endOfflineServiceOrderReqVo.getId());

        if(OfflineServiceStatusEnum.GOING.getValue().equals(offlineServiceOrderEntity.getAppointmentStatus())){

            offlineServiceOrderMapper.updateAppointmentStatusById(endOfflineServiceOrderReqVo.getId(), OfflineServiceStatusEnum.COMPLETED.getValue());
        }

    }

    @Override
    public void exportOfflineServiceOrderExcelByIds(String ids, HttpServletResponse response) {

        List <OfflineServiceOrderEntity> offlineServiceOrderEntityList = offlineServiceOrderMapper.selectOfflineServiceOrderListByIds(ids,OfflineServiceStatusEnum.COMPLETED.getValue());

        List <ExportOfflineServiceOrderExcel> exportOfflineServiceOrderExcelList = new ArrayList<>();

        for (OfflineServiceOrderEntity offlineServiceOrderEntity:offlineServiceOrderEntityList){

            ExportOfflineServiceOrderExcel exportOfflineServiceOrderExcel = new ExportOfflineServiceOrderExcel();

            BeanUtils.copyProperties(offlineServiceOrderEntity,exportOfflineServiceOrderExcel);

            // The same date-space-time join as the list view, so the export and the screen show
            // the same value.
            String dateTime  = offlineServiceOrderEntity.getAppointmentDate()+" "+offlineServiceOrderEntity.getAppointmentTime();
            exportOfflineServiceOrderExcel.setAppointmentDateTime(dateTime);
            exportOfflineServiceOrderExcelList.add(exportOfflineServiceOrderExcel);
        }

        // ExcelUtils writes to the servlet response, so this must be the response's only output.
        ExcelUtils.exportExcel(exportOfflineServiceOrderExcelList,"线下服务记录表","线下服务", ExportOfflineServiceOrderExcel.class,"线下服务数据表",true,response);
    }

    /**
     * Expiry is the package order's creation time plus validPeriod in its unit. For example, a
     * creation time of 10:00 on the 15th with 3 MONTH gives 10:00 on the 15th three months later.
     * Calendar clamps the day of month, so the 31st plus one month lands on the last day of a
     * shorter month.
     */
    private ServicepkgNameAndExpireDateVo getServicepkgNameAndExpireDateByOrderId(Long id){

        ServicepkgNameAndExpireDateVo servicepkgNameAndExpireDateVo = new ServicepkgNameAndExpireDateVo();
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(id);
        Integer validPeriod =  servicepkgOrderEntity.getValidPeriod();
        String validPeriodUnit = servicepkgOrderEntity.getValidPeriodUnit();
        Date createTime = servicepkgOrderEntity.getCreateTime();
        Calendar cal = Calendar.getInstance();
        cal.setTime(createTime);
        // Units are matched against each enum's display string. If the stored unit matches none of
        // the three, no period is added and the expiry equals the creation time.
        if (ServicepkgValidPeriodUnitEnum.YEAR.getDisplay().equals(validPeriodUnit)) {
            cal.add(Calendar.YEAR,validPeriod);
        }
        if (ServicepkgValidPeriodUnitEnum.MONTH.getDisplay().equals(validPeriodUnit)) {
            cal.add(Calendar.MONTH,validPeriod);
        }
        if (ServicepkgValidPeriodUnitEnum.DAY.getDisplay().equals(validPeriodUnit)) {
            cal.add(Calendar.DATE,validPeriod);
        }
        Date expireDate = cal.getTime();

        servicepkgNameAndExpireDateVo.setExpireDate(expireDate);
        servicepkgNameAndExpireDateVo.setServicepkgName(servicepkgOrderEntity.getServicepkgName());
        return servicepkgNameAndExpireDateVo;
    }
}
