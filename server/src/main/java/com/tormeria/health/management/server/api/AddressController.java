/*
 * Serves HTTP endpoints under api/v1/address to list, create, update, soft-delete and search
 * patient addresses. Request objects are copied into an AddressInfoEntity with BeanUtils. They are
 * then filled in from a service-package order or from the remote patient service, and stored
 * through AddressService. When an address is saved or updated as primary (addressStatus 0),
 * updateDefaultAddress is called with it before the row is written. The list endpoint also runs a
 * service-range check and a patient lookup for each address; results are copied into view objects
 * and wrapped in BaseResponse.
 */
package com.tormeria.health.management.server.api;

import com.tormeria.card.common.api.PatientServiceApi;
import com.tormeria.card.common.vo.PatientInfoListReqVO;
import com.tormeria.card.common.vo.PatientInfoListRespVO;
import com.tormeria.card.common.vo.PatientInfoReqVO;
import com.tormeria.card.common.vo.PatientInfoRespVO;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.common.exception.ServicepkgInfoException;
import com.tormeria.health.management.server.entity.AddressInfoEntity;
import com.tormeria.health.management.server.entity.ServicepkgOrderEntity;
import com.tormeria.health.management.server.mapper.ServicepkgOrderMapper;
import com.tormeria.health.management.server.service.AddressService;
import com.tormeria.health.management.server.service.ServicepkgInfoOrderService;
import com.tormeria.health.management.server.vo.CreateAddressInfoForMedicineCloudReqVo;
import com.tormeria.health.management.server.vo.CreateAddressInfoReqVo;
import com.tormeria.health.management.server.vo.GetAddressInfoDetailResVo;
import com.tormeria.health.management.server.vo.GetAddressInfoForMedicineCloudResVo;
import com.tormeria.health.management.server.vo.GetAddressInfoResVo;
import com.tormeria.health.management.server.vo.GetAddressListVo;
import com.tormeria.health.management.server.vo.SearchLocalReqVo;
import com.tormeria.health.management.server.vo.SearchLocaltionResVo;
import com.tormeria.health.management.server.vo.UpdateAddressInfoReqVo;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.ArrayList;
import java.util.List;

import javax.validation.Valid;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import springfox.documentation.swagger2.annotations.EnableSwagger2;

@RestController
@RequestMapping("api/v1/address")
@Api(tags = "患者地址接口")
@EnableSwagger2
public class AddressController {

    private static final Logger log = LoggerFactory.getLogger(AddressController.class);

    @Autowired
    private AddressService addressService;

    @Autowired
    private ServicepkgOrderMapper servicepkgOrderMapper;

    @Autowired
    private ServicepkgInfoOrderService servicepkgInfoOrderService;

    @Autowired
    private PatientServiceApi patientServiceApi;

    /**
     * Service code stamped on addresses saved through the saveAddress endpoint; only that endpoint
     * sets it explicitly.
     */
    private static final String SERVCODE = "yyy";

    /**
     * Builds one view per stored address, with a service-range type and the patient's contact
     * phone. Each address costs one location comparison and one remote patient call, so the work
     * grows with the size of the list.
     */
    @GetMapping("getPatientAddressListByPatientId")
    @ApiOperation("根据患者id获取地址列表")
    public BaseResponse<List<GetAddressInfoResVo>> getPatientAddressListByPatientId(@Valid GetAddressListVo getAddressListVo, BindingResult bindingResult) {
        // A binding error on the query object returns the first field error's message, and no
        // lookup is made.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        List<GetAddressInfoResVo> volist = new ArrayList<>();
        List<AddressInfoEntity> list = addressService.getAddressListByPatientId(getAddressListVo);
        list.forEach(addressInfoEntity -> {
            GetAddressInfoResVo getAddressInfoResVo = new GetAddressInfoResVo();
            BeanUtils.copyProperties(addressInfoEntity, getAddressInfoResVo);
            // 0在服务范围内 1不在服务范围  默认是不在服务范围内
            boolean flag = false;
            try {
                // Coordinates are stored as strings and parsed here. A null or non-numeric value
                // throws out of the lambda and ends the whole request. A ServicepkgInfoException
                // is only logged and leaves flag false.
                flag = servicepkgInfoOrderService.compareLocation(Double.valueOf(addressInfoEntity.getLongitude()), Double.valueOf(addressInfoEntity.getLatitude()));
            } catch (ServicepkgInfoException e1) {
                log.error("compareLocation->{}", e1);
            }
            // true (inside the range) becomes type 0 and false becomes 1. For example, a logged
            // comparison failure gives 1.
            getAddressInfoResVo.setType(true == flag ? 0 : 1);
            // 设置患者的手机号码
            PatientInfoReqVO patientInfoReqVO = new PatientInfoReqVO();
            patientInfoReqVO.setAppCode(addressInfoEntity.getAppCode());
            // The channel code is fixed to "BYH" for this lookup, as it is in saveAddress.
            patientInfoReqVO.setChannelCode("BYH");
            patientInfoReqVO.setHospitalId(addressInfoEntity.getHospitalId());
            patientInfoReqVO.setPatientId(addressInfoEntity.getPatientId());
            BaseResponse<PatientInfoRespVO> patientInfoRespVOResonse = patientServiceApi.getPatientInfo(patientInfoReqVO);
            PatientInfoRespVO patientInfoRespVOS = patientInfoRespVOResonse.getData();
            // The phone is overwritten only when the call reports success and returns data.
            // Otherwise the field keeps whatever the earlier property copy put there.
            if (patientInfoRespVOResonse.isSuccess() && patientInfoRespVOS != null) {
                getAddressInfoResVo.setPatientPhone(patientInfoRespVOS.getContactMobile());
            }

            volist.add(getAddressInfoResVo);
        });
        return BaseResponse.success(volist);
    }

    /**
     * Saves an address linked to a service-package order. The patient id, name, ID card and card
     * number are taken from the order found by servicePkgOrderId.
     */
    @PostMapping("savePatientAddress")
    @ApiOperation("保存地址")
    public BaseResponse<GetAddressInfoResVo> savePatientAddress(@RequestBody CreateAddressInfoReqVo vo) {
        AddressInfoEntity addressInfoEntity = new AddressInfoEntity();
        GetAddressInfoResVo vo1 = new GetAddressInfoResVo();
        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(vo.getServicePkgOrderId());
        BeanUtils.copyProperties(vo, addressInfoEntity);
        // These setters run after copyProperties, so the order's patient fields replace any
        // same-named values copied from the request.
        addressInfoEntity.setPatientId(servicepkgOrderEntity.getPatientId());
        addressInfoEntity.setPatientName(servicepkgOrderEntity.getPatientName());
        addressInfoEntity.setPatientIdCard(servicepkgOrderEntity.getPatientIdCard());
        addressInfoEntity.setHouseNumber(vo.getHouseNumber());
        addressInfoEntity.setCardNo(servicepkgOrderEntity.getPatietnCardNo());
        // 0代表首选地址  1 代表次选地址
        if (0 == addressInfoEntity.getAddressStatus()) {
            addressService.updateDefaultAddress(addressInfoEntity);
        }
        addressService.insertSelective(addressInfoEntity);
        // Type is fixed at 0 without a location check, unlike the list endpoint. It is set before
        // the copy, so a same-named entity property would replace it.
        vo1.setType(0);
        BeanUtils.copyProperties(addressInfoEntity, vo1);
        return BaseResponse.success(vo1);
    }

    /**
     * Overload on the saveAddress path. The patient name and ID-card number come from the remote
     * patient service, looked up by the request's patientId rather than from an order, and the
     * service code is forced to SERVCODE.
     */
    @PostMapping("saveAddress")
    @ApiOperation("保存地址")
    public BaseResponse<GetAddressInfoForMedicineCloudResVo> savePatientAddress(@RequestBody CreateAddressInfoForMedicineCloudReqVo createAddressInfoForMedicineCloudReqVo) {
        AddressInfoEntity addressInfoEntity = new AddressInfoEntity();
        BeanUtils.copyProperties(createAddressInfoForMedicineCloudReqVo, addressInfoEntity);
        // 查询患者的身份证号码  和姓名
        PatientInfoListReqVO patientInfoListReqVO = new PatientInfoListReqVO();
        String patientId = createAddressInfoForMedicineCloudReqVo.getPatientId();
        List<String> patientIds = new ArrayList<>();
        // listPersonByIds takes a batch, so the single id goes in a one-element list, and only the
        // first result is used.
        patientIds.add(patientId);
        patientInfoListReqVO.setAppCode(createAddressInfoForMedicineCloudReqVo.getAppCode());
        patientInfoListReqVO.setChannelCode("BYH");
        patientInfoListReqVO.setHospitalId(createAddressInfoForMedicineCloudReqVo.getHospitalId());
        patientInfoListReqVO.setPatientIds(patientIds);
        BaseResponse<List<PatientInfoListRespVO>> patientInfoListResponse = patientServiceApi.listPersonByIds(patientInfoListReqVO);
        log.info("patientInfoListRespVOList:" + patientInfoListResponse.toString());
        List<PatientInfoListRespVO> patientInfoListRespVOList = patientInfoListResponse.getData();
        // If the call fails or returns an empty list, the name and ID card keep whatever was
        // copied from the request.
        if (patientInfoListResponse.isSuccess() && !CollectionUtils.isEmpty(patientInfoListRespVOList)) {
            PatientInfoListRespVO patientInfoListRespVO = patientInfoListRespVOList.get(0);
            addressInfoEntity.setPatientName(patientInfoListRespVO.getName());
            addressInfoEntity.setPatientIdCard(patientInfoListRespVO.getCredNo());
        }
        // 0代表首选地址  1 代表次选地址
        if (0 == addressInfoEntity.getAddressStatus()) {
            addressService.updateDefaultAddress(addressInfoEntity);
        }
        // Set after the property copy, so any servCode copied from the request is replaced.
        addressInfoEntity.setServCode(SERVCODE);
        addressService.insertSelective(addressInfoEntity);
        GetAddressInfoForMedicineCloudResVo getAddressInfoForMedicineCloudResVo = new GetAddressInfoForMedicineCloudResVo();
        getAddressInfoForMedicineCloudResVo.setType(0);
        BeanUtils.copyProperties(addressInfoEntity, getAddressInfoForMedicineCloudResVo);
        // Area fields are copied from the request after the entity copy, so the response always
        // carries the request's values.
        getAddressInfoForMedicineCloudResVo.setAreaInfo(createAddressInfoForMedicineCloudReqVo.getAreaInfo());
        getAddressInfoForMedicineCloudResVo.setCommaAreaInfo(createAddressInfoForMedicineCloudReqVo.getCommaAreaInfo());
        return BaseResponse.success(getAddressInfoForMedicineCloudResVo);
    }

    /**
     * Loads the stored row and lays every request property over it. BeanUtils.copyProperties also
     * copies nulls, so a null field in the request clears that value on the entity before it is
     * written by primary key.
     */
    @PostMapping("updatePatientAddress")
    @ApiOperation("更新地址")
    public BaseResponse<GetAddressInfoResVo> updatePatientAddress(@RequestBody UpdateAddressInfoReqVo vo) {
        AddressInfoEntity addressInfoEntity = addressService.selectByPrimaryKey(vo.getId());
        GetAddressInfoResVo vo1 = new GetAddressInfoResVo();
        BeanUtils.copyProperties(vo, addressInfoEntity);
        // 0代表首选地址  1 代表次选地址
        if (0 == addressInfoEntity.getAddressStatus()) {
            addressService.updateDefaultAddress(addressInfoEntity);
        }
        addressService.updateByPrimaryKeySelective(addressInfoEntity);
        BeanUtils.copyProperties(addressInfoEntity, vo1);
        // Here the type is set after the copy, so it stays 0 whatever the entity holds.
        vo1.setType(0);
        return BaseResponse.success(vo1);
    }

    /**
     * Soft delete served over GET: the row is kept and its status is set to 0 through the
     * selective update.
     */
    @GetMapping("deletePatientAddress")
    @ApiOperation("删除地址")
    public BaseResponse<GetAddressInfoResVo> deletePatientAddress(@RequestParam("id") Long id) {
        AddressInfoEntity addressInfoEntity = addressService.selectByPrimaryKey(id);
        addressInfoEntity.setStatus(0);
        addressService.updateByPrimaryKeySelective(addressInfoEntity);
        return BaseResponse.success();
    }

    /**
     * 通过关键字查找位置信息
     *
     * @param searchLocalReqVo
     * @return
     */
    @ApiOperation("搜索位置")
    @PostMapping(value = "/searchLocation")
    public BaseResponse<List<SearchLocaltionResVo>> searchLocation(@RequestBody @Validated SearchLocalReqVo searchLocalReqVo, BindingResult bindingResult) {
        // A validation failure returns the first field error's message without running the search.
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return BaseResponse.success(addressService.searchLocation(searchLocalReqVo));
    }

    /**
     * addressIdList binds from a comma-separated value or from repeated parameters, e.g.
     * addressIdList=1,2,3. Each entity returned by selectByAddressIds becomes one detail view.
     */
    @GetMapping("/getAddressInfoDetailListByAddressId")
    @ApiOperation("根据地址id集合查找地址信息详情")
    public BaseResponse<List<GetAddressInfoDetailResVo>> getAddressInfoDetailByAddressId(@RequestParam("addressIdList") List<Long> addressIdList) {
        List<GetAddressInfoDetailResVo> getAddressInfoDetailResVoList = new ArrayList<>();
        List<AddressInfoEntity> addressInfoEntityList = addressService.selectByAddressIds(addressIdList);
        addressInfoEntityList.forEach(addressInfoEntity -> {
            GetAddressInfoDetailResVo getAddressInfoDetailResVo = new GetAddressInfoDetailResVo();
            BeanUtils.copyProperties(addressInfoEntity, getAddressInfoDetailResVo);
            getAddressInfoDetailResVoList.add(getAddressInfoDetailResVo);
        });
        return BaseResponse.success(getAddressInfoDetailResVoList);
    }
}
