/*
 * Manages health service packages, each made of services that in turn hold named content items.
 * Creation inserts the package row, then each service, then each service's items, in one
 * transaction, so a later validation failure undoes the earlier inserts. Editing checks the name,
 * overwrites the package row and rebuilds its services; an offline service that already has an id
 * is updated in place, and every other service is deleted and inserted again. The read methods
 * build detail trees, a paged manager list with sales counts and statistics, and a patient list of
 * on-shelf packages. The only state shared between calls is the injected mappers and the static
 * random generator used for invitation codes.
 */
package com.tormeria.health.management.server.service.impl;

import com.tormeria.framework.page.PageResult;
import com.tormeria.health.management.server.common.enums.ServicePkgInfoEnum;
import com.tormeria.health.management.server.common.enums.ServicepkgServiceEnum;
import com.tormeria.health.management.server.common.exception.ServicepkgInfoException;
import com.tormeria.health.management.server.entity.ServicepkgInfoEntity;
import com.tormeria.health.management.server.entity.ServicepkgServiceEntity;
import com.tormeria.health.management.server.entity.ServicepkgServiceItemEntity;
import com.tormeria.health.management.server.mapper.ServicepkgInfoMapper;
import com.tormeria.health.management.server.mapper.ServicepkgOrderMapper;
import com.tormeria.health.management.server.mapper.ServicepkgServiceItemMapper;
import com.tormeria.health.management.server.mapper.ServicepkgServiceMapper;
import com.tormeria.health.management.server.mapper.ServicepkgServiceScheduleMapper;
import com.tormeria.health.management.server.service.ServicepkgInfoService;
import com.tormeria.health.management.server.util.MessageUtils;
import com.tormeria.health.management.server.util.RedisUtil;
import com.tormeria.health.management.server.vo.CreateServicepkgInfoReqVo;
import com.tormeria.health.management.server.vo.CreateServicepkgServiceReqVo;
import com.tormeria.health.management.server.vo.EditServicepkgInfoReqVo;
import com.tormeria.health.management.server.vo.EditServicepkgServiceReqVo;
import com.tormeria.health.management.server.vo.GetMgrServicepkgInfoListResVo;
import com.tormeria.health.management.server.vo.GetMgrServicepkgInfoReqVo;
import com.tormeria.health.management.server.vo.GetMgrServicepkgInfoResVo;
import com.tormeria.health.management.server.vo.GetMgrServicepkgInfoStatisticsResVo;
import com.tormeria.health.management.server.vo.GetPatientServicepkgListReqVo;
import com.tormeria.health.management.server.vo.GetPatientServicepkgListResVo;
import com.tormeria.health.management.server.vo.GetServicepkgInfoResVo;
import com.tormeria.health.management.server.vo.GetServicepkgServiceItemResVo;
import com.tormeria.health.management.server.vo.GetServicepkgServiceResVo;
import com.tormeria.health.management.server.vo.UpdateServicepkgInfoStatusReqVo;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * @description: 管理平台-服务包实现类
 */
@Service
public class ServicepkgInfoServiceImpl implements ServicepkgInfoService {
    /**
     * One logger for the class, used on the edit path when the offline service row is not found
     * and to dump the patient query result.
     */
    private static final Logger log = LoggerFactory.getLogger(ServicepkgInfoServiceImpl.class);

    /**
     * Evaluates to 300 (5 * 60) and is passed as the expiry argument of RedisUtil.set for every
     * invitation code key.
     */
    public static final int FIVE_MINUTES = 5 * 60;

    /**
     * A single static generator shared by all calls for invitation codes, so it is seeded once
     * rather than on each request.
     */
    private static final SecureRandom SECURE_RANDOM = new SecureRandom();

    /**
     * Mapper for package rows; it also holds the name lookup and the counts used for list
     * statistics.
     */
    @Autowired
    private ServicepkgInfoMapper servicepkgInfoMapper;
    /**
     * Mapper for the service rows that belong to a package; the edit paths read, update, insert
     * and delete through it.
     */
    @Autowired
    private ServicepkgServiceMapper servicepkgServiceMapper;
    /**
     * Mapper for the named content items under each service row.
     */
    @Autowired
    private ServicepkgServiceItemMapper servicepkgServiceItemMapper;
    /**
     * Mapper for orders; only its counts are read here, for sales figures.
     */
    @Autowired
    private ServicepkgOrderMapper servicepkgOrderMapper;
    /**
     * Mapper for offline service schedules; it is touched only when an edit drops the stored
     * offline service.
     */
    @Autowired
    private ServicepkgServiceScheduleMapper servicepkgServiceScheduleMapper;

    /**
     * The transaction rolls back on any Exception, so a failure while saving services or items
     * also removes the package row inserted just before.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long createServicepkgInfo(CreateServicepkgInfoReqVo servicepkgInfoReqVo) throws ServicepkgInfoException {
        // The package is inserted first because its generated id is the foreign key that every
        // service row needs.
        Long servicepkgId = saveServicepkgInfo(servicepkgInfoReqVo);
        List<CreateServicepkgServiceReqVo> servicepkgServiceReqVoList = servicepkgInfoReqVo.getCreateServicepkgServiceReqVoList();
        saveServicepkgServiceList(servicepkgId, servicepkgServiceReqVoList);
        return servicepkgId;
    }

    /**
     * Assembles the package with its services and their items, using one query per service. If the
     * id matches no row, copyProperties gets a null source and throws instead of returning an
     * empty result.
     */
    @Override
    public GetServicepkgInfoResVo getServicepkgInfoDetailsById(Long id) {
        // 根据id查询服务包信息
        ServicepkgInfoEntity servicepkgInfoEntity = servicepkgInfoMapper.selectByPrimaryKey(id);
        GetServicepkgInfoResVo servicepkgInfoResVo = new GetServicepkgInfoResVo();
        BeanUtils.copyProperties(servicepkgInfoEntity, servicepkgInfoResVo);

        // 根据服务包id查询服务包服务记录列表
        List<GetServicepkgServiceResVo> servicepkgServiceResVoList = getGetServicepkgServiceResVos(id);

        // 设置到服务包详情|设置服务包服务列表
        servicepkgInfoResVo.setServicepkgServiceResVoList(servicepkgServiceResVoList);
        return servicepkgInfoResVo;
    }

    /**
     * Sets one status on every package in the request's id collection with a single mapper call.
     * No existence or transition check is made here.
     */
    @Override
    public void updateServicepkgInfoStatusById(UpdateServicepkgInfoStatusReqVo servicepkgInfoStatusReqVo) {
        servicepkgInfoMapper.updateServicepkgInfoStatusById(servicepkgInfoStatusReqVo.getServicepkgStatus(),
                servicepkgInfoStatusReqVo.getIds());
    }

    /**
     * Builds a random code and stores it under each package id. nextInt(900000) yields 0 to
     * 899999, and adding 100000 maps that to 100000 to 999999, so the code always has six digits.
     */
    @Override
    public String generateServicepkgInvitationCode(String servicepkgIds) {
        // 用缓存来实现
        // 生成服务包邀请码（六位数字）
        String invitationCode = String.valueOf(SECURE_RANDOM.nextInt(900000) + 100000);

        // 将服务包邀请码保存到redis
        String[] servicepkgIdArray = servicepkgIds.split(",");
        // split does no trimming, so "12,15" stores the same code under keys "12" and "15", while
        // "12, 15" would use the key " 15". A later call for the same id replaces the earlier code
        // and restarts its expiry.
        for (String servicepkgId : servicepkgIdArray) {
            RedisUtil.set(servicepkgId, invitationCode, FIVE_MINUTES);
        }
        return invitationCode;
    }

    /**
     * Returns one page of packages with per-package sales plus three statistics that use the same
     * request filters. PageHelper.startPage must run right before the mapper query because it
     * applies only to the next query on this thread.
     */
    @Override
    public GetMgrServicepkgInfoResVo getMgrServicepkgInfoList(GetMgrServicepkgInfoReqVo mgrServicepkgInfoVoReq) {
        // 查询服务包列表
        PageHelper.startPage(mgrServicepkgInfoVoReq.getPageNum(), mgrServicepkgInfoVoReq.getPageSize());
        Page<ServicepkgInfoEntity> servicepkgInfoEntityPage = servicepkgInfoMapper.
                selectMgrServicepkgInfoList(mgrServicepkgInfoVoReq);
        List<ServicepkgInfoEntity> servicepkgInfoEntityList = servicepkgInfoEntityPage.getResult();
        // An empty page returns a bare response object, so neither the page result nor the
        // statistics are set in that case.
        if (CollectionUtils.isEmpty(servicepkgInfoEntityList)) {
            return new GetMgrServicepkgInfoResVo();
        }
        // 实体转化VO
        List<GetMgrServicepkgInfoListResVo> mgrServicepkgInfoListResVoList =
                servicepkgInfoEntityList.stream().map(servicepkgInfoEntity -> {
                    // Each row on the page costs one extra order count query, so a page of 20
                    // packages runs 20 sales queries.
                    GetMgrServicepkgInfoListResVo mgrServicepkgInfoListResVo = new GetMgrServicepkgInfoListResVo();
                    BeanUtils.copyProperties(servicepkgInfoEntity, mgrServicepkgInfoListResVo);
                    // 查询服务包销量
                    Integer saleCount = servicepkgOrderMapper.selectCountByServicepkgId(servicepkgInfoEntity.getId());
                    mgrServicepkgInfoListResVo.setServicepkgSaleCount(saleCount);
                    return mgrServicepkgInfoListResVo;
                }).collect(Collectors.toList());

        // 设置分页结果
        PageResult<GetMgrServicepkgInfoListResVo> pageResult = new PageResult<>();
        pageResult.setContent(mgrServicepkgInfoListResVoList);
        // The long total from PageHelper is narrowed to int for PageResult.
        pageResult.setTotal((int) servicepkgInfoEntityPage.getTotal());

        // 查询服务状态为上架的记录数量
        GetMgrServicepkgInfoStatisticsResVo mgrServicepkgInfoStatisticsResVo = new GetMgrServicepkgInfoStatisticsResVo();
        // The three statistics run after the paged query has already used up the startPage
        // setting, so they are counted over all matches rather than over the current page.
        Integer onlineServicepkgCount = servicepkgInfoMapper.selectOnlineServicepkgInfoCount(mgrServicepkgInfoVoReq);
        mgrServicepkgInfoStatisticsResVo.setOnlineTotalCount(onlineServicepkgCount);
        // 查询服务包销量
        Integer saleServicepkgCount = servicepkgOrderMapper.selectSaleServicepkgInfoCount(mgrServicepkgInfoVoReq);
        mgrServicepkgInfoStatisticsResVo.setSaleCount(saleServicepkgCount);
        // 查询服务包总数
        Integer servicepkgCount = servicepkgInfoMapper.selectServicepkgInfoCount(mgrServicepkgInfoVoReq);
        mgrServicepkgInfoStatisticsResVo.setTotalCount(servicepkgCount);

        // 设置服务包管理列表返回对象
        GetMgrServicepkgInfoResVo mgrServicepkgInfoResVo = new GetMgrServicepkgInfoResVo();
        mgrServicepkgInfoResVo.setMgrServicepkgInfoStatisticsResVo(mgrServicepkgInfoStatisticsResVo);
        mgrServicepkgInfoResVo.setPageResult(pageResult);

        return mgrServicepkgInfoResVo;
    }

    /**
     * Edits inside one transaction: any thrown exception, including the empty-service check placed
     * after the package update, rolls back everything done so far. It returns the request id
     * rather than reading anything back.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public Long editServicepkgInfo(EditServicepkgInfoReqVo editServicepkgInfoReqVo) throws ServicepkgInfoException {
        // 判断数据库中服务包名称是否已存在，若存在则返回错误信息
        ServicepkgInfoEntity servicepkgInfoEntity = servicepkgInfoMapper.
                selectByAppCodeAndName(editServicepkgInfoReqVo.getAppCode(), editServicepkgInfoReqVo.getName());
        // A name match is accepted only when it is the package being edited, so keeping the
        // current name passes, while taking another package's name in the same appCode throws.
        if (servicepkgInfoEntity != null && !servicepkgInfoEntity.getId().equals(editServicepkgInfoReqVo.getId())) {
            throw new ServicepkgInfoException(MessageUtils.get("SERVICE_PACK_NAME_ALREADY_EXISTS"));
        }
        // 创建服务包信息实体
        servicepkgInfoEntity = new ServicepkgInfoEntity();
        BeanUtils.copyProperties(editServicepkgInfoReqVo, servicepkgInfoEntity);
        // The amount stored comes from basicAmount and is set after the bean copy, so it overrides
        // any amount property the copy carried over.
        servicepkgInfoEntity.setAmount(editServicepkgInfoReqVo.getBasicAmount());
        // Editing always sets the status to ON_SHELVE, so an edited package is back on the shelf
        // whatever its earlier status.
        servicepkgInfoEntity.setServicepkgStatus(ServicePkgInfoEnum.ON_SHELVE.getValue());
        // 编辑服务包信息
        servicepkgInfoMapper.updateByPrimaryKeySelective(servicepkgInfoEntity);
        // 创建服务包服务实体
        List<EditServicepkgServiceReqVo> editServicepkgServiceReqVoList =
                editServicepkgInfoReqVo.getEditServicepkgServiceReqVoList();
        // This check runs after the package row has been updated and relies on the rollback to
        // undo that update.
        if (CollectionUtils.isEmpty(editServicepkgServiceReqVoList)) {
            throw new ServicepkgInfoException(MessageUtils.get("SERVICE_PACKAGE_SERVICE_CONTENT_NO_EMPTY"));
        }
        // 判断是否包含线下服务
        if (isContainOldOfflineService(editServicepkgServiceReqVoList)) {
            // 先只能存在一个线下服务，再分新增修改、
            // 若是修改，则更新服务包服务记录即可
            List<EditServicepkgServiceReqVo> offlineService = editServicepkgServiceReqVoList.stream().filter(servicepkgServiceReqVo ->
                    ServicepkgServiceEnum.OFFLINE_SERVICE.getDisplay().equals(servicepkgServiceReqVo.getServiceCategoryType())
            ).collect(Collectors.toList());
            // isContainOldOfflineService ensured that at least one offline entry exists, so get(0)
            // cannot fail, but it takes the first offline entry, which is not necessarily the one
            // that carried the id.
            EditServicepkgServiceReqVo offlineServiceInfo = offlineService.get(0);
            // 更新服务包服务记录
            ServicepkgServiceEntity servicepkgServiceEntity = servicepkgServiceMapper.selectByPrimaryKey(offlineServiceInfo.getId());
            // A missing row throws inside the transaction, so the package update above is rolled
            // back as well.
            if (null == servicepkgServiceEntity) {
                log.info("根据服务包id查询的服务包服务记录为空");
                throw new ServicepkgInfoException("根据服务包id查询的服务包服务记录为空");
            }
            // Request values are copied onto the loaded row and then written with a selective
            // update, so the service keeps its id and any schedule tied to that id.
            BeanUtils.copyProperties(offlineServiceInfo, servicepkgServiceEntity);
            servicepkgServiceMapper.updateByPrimaryKeySelective(servicepkgServiceEntity);
            // 删除原有服务包服务内容
            servicepkgServiceItemMapper.deleteByServicepkgServiceId(offlineServiceInfo.getId());
            // 更新服务包服务内容/新增
            editServicepkgServiceItem(offlineServiceInfo, offlineServiceInfo.getId());

            // All stored services of the package except the offline one are deleted with their
            // items; the offline row is kept out by the filter because it was just updated in
            // place.
            List<ServicepkgServiceEntity> servicepkgServiceEntityList =
                    servicepkgServiceMapper.selectListByServicepkgId(editServicepkgInfoReqVo.getId());
            servicepkgServiceEntityList = servicepkgServiceEntityList.stream().filter(tempServicepkgServiceEntity ->
                    !ServicepkgServiceEnum.OFFLINE_SERVICE.getDisplay().equals(tempServicepkgServiceEntity.getServiceCategoryType())
            ).collect(Collectors.toList());
            deleteServicepkgService(servicepkgServiceEntityList);

            // The non-offline request entries are then inserted as new rows, so services other
            // than the offline one always get new ids on edit.
            editServicepkgServiceReqVoList = editServicepkgServiceReqVoList.stream().filter(servicepkgServiceReqVo ->
                    !ServicepkgServiceEnum.OFFLINE_SERVICE.getDisplay().equals(servicepkgServiceReqVo.getServiceCategoryType())
            ).collect(Collectors.toList());

            // 编辑服务包服务
            editServicepkgService(editServicepkgInfoReqVo.getId(), editServicepkgServiceReqVoList);
        } else {
            // 若要改为新增，则逻辑删除上一个线下服务记录，以及服务内容；同时逻辑删除上一个线下服务排班计划
            List<ServicepkgServiceEntity> servicepkgServiceEntityList =
                    servicepkgServiceMapper.selectListByServicepkgId(editServicepkgInfoReqVo.getId());
            // This branch runs when no offline entry in the request has an id. The stored offline
            // service, if there is one, is found first so that its schedule can be removed before
            // all stored services are deleted.
            ServicepkgServiceEntity servicepkgServiceEntity =
                    servicepkgServiceEntityList.stream().filter(servicepkgService ->
                            ServicepkgServiceEnum.OFFLINE_SERVICE.getValue().equals(servicepkgService.getServiceCategoryType())
                    ).findFirst().orElse(null);

            // 逻辑删除线下服务排班计划
            if (servicepkgServiceEntity != null) {
                // The schedule is removed only here, because in this branch every stored service,
                // including the offline one, is about to be replaced by new rows.
                servicepkgServiceScheduleMapper.deleteByServicepkgServiceId(servicepkgServiceEntity.getId());
            }

            // 逻辑删除上一次原有的服务记录以及服务内容
            deleteServicepkgService(servicepkgServiceEntityList);

            // 编辑服务包服务
            editServicepkgService(editServicepkgInfoReqVo.getId(), editServicepkgServiceReqVoList);
        }

        // The same id that came in is returned, because editing never changes the package's
        // primary key.
        return editServicepkgInfoReqVo.getId();
    }

    /**
     * Lists packages for an appCode with the hospital filter fixed to "-1". Unlike the paged list,
     * it skips pagination and sales counts.
     */
    @Override
    public List<GetMgrServicepkgInfoListResVo> getMgrServicepkgInfoListByAppCode(String appCode, String userId) {
        // 查询服务包列表
        String hospitalId = "-1";
        List<ServicepkgInfoEntity> servicepkgInfoEntityList = servicepkgInfoMapper.
                getMgrServicepkgInfoListByAppCodeAndHospitalIds(appCode, hospitalId);
        // 实体转化VO
        List<GetMgrServicepkgInfoListResVo> mgrServicepkgInfoListResVoList =
                servicepkgInfoEntityList.stream().map(servicepkgInfoEntity -> {
                    GetMgrServicepkgInfoListResVo mgrServicepkgInfoListResVo = new GetMgrServicepkgInfoListResVo();
                    BeanUtils.copyProperties(servicepkgInfoEntity, mgrServicepkgInfoListResVo);
                    return mgrServicepkgInfoListResVo;
                }).collect(Collectors.toList());
        return mgrServicepkgInfoListResVoList;
    }

    /**
     * Inserts each entry as a new service row under the given package with default morning and
     * afternoon hours. It relies on insertSelective filling the entity's id, because that id links
     * the items.
     */
    private void editServicepkgService(Long servicePkgId, List<EditServicepkgServiceReqVo> editServicepkgServiceReqVoList) throws ServicepkgInfoException {
        for (EditServicepkgServiceReqVo servicepkgServiceReqVo : editServicepkgServiceReqVoList) {
            // 创建服务包服务实体
            ServicepkgServiceEntity tempServicepkgServiceEntity = new ServicepkgServiceEntity();
            BeanUtils.copyProperties(servicepkgServiceReqVo, tempServicepkgServiceEntity);
            tempServicepkgServiceEntity.setServicepkgId(servicePkgId);
            // 创建时，默认服务时间段为上午与下午
            tempServicepkgServiceEntity.setAmWorkTime("8:00-12:00");
            tempServicepkgServiceEntity.setPmWorkTime("13:00-16:00");
            servicepkgServiceMapper.insertSelective(tempServicepkgServiceEntity);
            // 获取服务包服务Id，编辑服务包服务内容
            editServicepkgServiceItem(servicepkgServiceReqVo, tempServicepkgServiceEntity.getId());
        }
    }

    /**
     * Joins ids into one comma-separated string, for example ids 3 and 7 become "3,7", which both
     * mappers receive for the service rows and their items.
     */
    private void deleteServicepkgService(List<ServicepkgServiceEntity> servicepkgServiceEntityList) {
        List<String> servicepkgServiceIdList = servicepkgServiceEntityList.stream()
                .map(tempServicepkgServiceEntity -> tempServicepkgServiceEntity.getId().toString()).collect(Collectors.toList());
        String servicepkgServiceIds = String.join(",", servicepkgServiceIdList);

        // 逻辑删除原有服务包服务
        servicepkgServiceMapper.deleteByIds(servicepkgServiceIds);
        // 逻辑删除原有服务包服务内容
        servicepkgServiceItemMapper.deleteByServicepkgServiceIds(servicepkgServiceIds);
    }

    /**
     * Inserts one item row per name under the given service id. An empty or null name list throws,
     * which rolls back the whole edit. Duplicate names are inserted as separate rows.
     */
    private void editServicepkgServiceItem(EditServicepkgServiceReqVo offlineServiceInfo, Long servicepkgServiceId) throws ServicepkgInfoException {
        List<String> ServicepkgServiceItemNameList = offlineServiceInfo.getServicepkgServiceItemNameList();
        if (CollectionUtils.isEmpty(ServicepkgServiceItemNameList)) {
            throw new ServicepkgInfoException(MessageUtils.get("SERVICE_PACKAGE_CONTENT_ENTRY_NO_EMPTY"));
        }
        for (String servicepkgServiceItemName : ServicepkgServiceItemNameList) {
            ServicepkgServiceItemEntity servicepkgServiceItemEntity = new ServicepkgServiceItemEntity();
            servicepkgServiceItemEntity.setServicepkgServiceId(servicepkgServiceId);
            servicepkgServiceItemEntity.setName(servicepkgServiceItemName);
            servicepkgServiceItemMapper.insertSelective(servicepkgServiceItemEntity);
        }
    }

    /**
     * Returns true as soon as a request entry matches the offline display value and carries an id.
     * An offline entry without an id counts as a new service and does not trigger the in-place
     * update path.
     */
    private boolean isContainOldOfflineService(List<EditServicepkgServiceReqVo> editServicepkgServiceReqVoList) {
        for (EditServicepkgServiceReqVo editServicepkgServiceReqVo : editServicepkgServiceReqVoList) {
            if (ServicepkgServiceEnum.OFFLINE_SERVICE.getDisplay().equals(editServicepkgServiceReqVo.getServiceCategoryType())) {
                if (editServicepkgServiceReqVo.getId() != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Maps each stored service to its response and attaches its items with one query per service.
     * The item lookup uses the id copied onto the response object.
     */
    private List<GetServicepkgServiceResVo> getGetServicepkgServiceResVos(Long servicepkgId) {
        List<ServicepkgServiceEntity> servicepkgServiceEntityList =
                servicepkgServiceMapper.selectListByServicepkgId(servicepkgId);

        return servicepkgServiceEntityList.stream().map(servicepkgServiceEntity -> {
            GetServicepkgServiceResVo servicepkgServiceResVo = new GetServicepkgServiceResVo();
            BeanUtils.copyProperties(servicepkgServiceEntity, servicepkgServiceResVo);

            // 根据服务包服务id查询服务包服务内容列表
            List<ServicepkgServiceItemEntity> servicepkgServiceItemEntityList =
                    servicepkgServiceItemMapper.selectListByServicepkgServiceId(servicepkgServiceResVo.getId());
            List<GetServicepkgServiceItemResVo> servicepkgServiceItemResVoList =
                    getServicepkgServiceItemResVos(servicepkgServiceItemEntityList);
            // 设置到服务包服务对象
            servicepkgServiceResVo.setServicepkgServiceItemResVoList(servicepkgServiceItemResVoList);

            return servicepkgServiceResVo;
        }).collect(Collectors.toList());
    }

    /**
     * Copies each item entity into a response object by matching property names; an empty input
     * gives an empty list.
     */
    private List<GetServicepkgServiceItemResVo> getServicepkgServiceItemResVos(List<ServicepkgServiceItemEntity> servicepkgServiceItemEntityList) {
        return servicepkgServiceItemEntityList.stream().map(servicepkgServiceItemEntity -> {
            GetServicepkgServiceItemResVo servicepkgServiceItemResVo = new GetServicepkgServiceItemResVo();
            BeanUtils.copyProperties(servicepkgServiceItemEntity, servicepkgServiceItemResVo);
            return servicepkgServiceItemResVo;
        }).collect(Collectors.toList());
    }

    /**
     * Rejects any existing package with the same appCode and name. Unlike edit, no id exception
     * applies here, so a new package can never reuse a name. It then inserts a package row that is
     * on shelf, with amount taken from basicAmount.
     */
    private Long saveServicepkgInfo(CreateServicepkgInfoReqVo createServicepkgInfoReqVo) throws ServicepkgInfoException {
        // 判断数据库中服务包名称是否已存在，若存在则返回错误信息
        ServicepkgInfoEntity servicepkgInfoEntity = servicepkgInfoMapper.
                selectByAppCodeAndName(createServicepkgInfoReqVo.getAppCode(), createServicepkgInfoReqVo.getName());
        if (servicepkgInfoEntity != null) {
            throw new ServicepkgInfoException(MessageUtils.get("SERVICE_PACKAGE_ALREADY_EXISTS"));
        }
        // 创建服务包信息实体
        servicepkgInfoEntity = new ServicepkgInfoEntity();
        BeanUtils.copyProperties(createServicepkgInfoReqVo, servicepkgInfoEntity);
        servicepkgInfoEntity.setAmount(createServicepkgInfoReqVo.getBasicAmount());
        servicepkgInfoEntity.setServicepkgStatus(ServicePkgInfoEnum.ON_SHELVE.getValue());
        // 保存服务包信息
        servicepkgInfoMapper.insertSelective(servicepkgInfoEntity);
        // The id is read from the entity after insertSelective, so it depends on the mapper
        // writing the generated key back.
        return servicepkgInfoEntity.getId();
    }

    /**
     * An empty service list throws after the package insert; the caller's transaction then removes
     * that package row. Each service gets default hours before insert, and its items follow under
     * the new service id.
     */
    private void saveServicepkgServiceList(Long servicepkgId, List<CreateServicepkgServiceReqVo> servicepkgServiceReqVoList) throws ServicepkgInfoException {
        if (CollectionUtils.isEmpty(servicepkgServiceReqVoList)) {
            throw new ServicepkgInfoException(MessageUtils.get("SERVICE_PACKAGE_CONTENT_NO_EMPTY"));
        }
        for (CreateServicepkgServiceReqVo servicepkgServiceReqVo : servicepkgServiceReqVoList) {
            // 创建服务包服务实体
            ServicepkgServiceEntity servicepkgServiceEntity = new ServicepkgServiceEntity();
            BeanUtils.copyProperties(servicepkgServiceReqVo, servicepkgServiceEntity);
            servicepkgServiceEntity.setServicepkgId(servicepkgId);
            // 创建时，默认服务时间段为上午与下午
            servicepkgServiceEntity.setAmWorkTime("08:00-12:00");
            servicepkgServiceEntity.setPmWorkTime("13:00-16:00");
            servicepkgServiceMapper.insertSelective(servicepkgServiceEntity);
            // 获取服务包服务Id，保存服务包服务内容
            saveServicepkgServiceItem(servicepkgServiceReqVo, servicepkgServiceEntity.getId());
        }
    }

    /**
     * Same rule as the edit variant: at least one item name is required, and each name becomes its
     * own item row under the given service id.
     */
    private void saveServicepkgServiceItem(CreateServicepkgServiceReqVo createServicepkgServiceReqVo, Long servicepkgServiceId) throws ServicepkgInfoException {
        List<String> ServicepkgServiceItemNameList = createServicepkgServiceReqVo.getServicepkgServiceItemNameList();
        if (CollectionUtils.isEmpty(ServicepkgServiceItemNameList)) {
            throw new ServicepkgInfoException(MessageUtils.get("SERVICE_PACKAGE_CONTENT_ENTRY_NO_EMPTY"));
        }
        for (String servicepkgServiceItemName : ServicepkgServiceItemNameList) {
            ServicepkgServiceItemEntity servicepkgServiceItemEntity = new ServicepkgServiceItemEntity();
            servicepkgServiceItemEntity.setServicepkgServiceId(servicepkgServiceId);
            servicepkgServiceItemEntity.setName(servicepkgServiceItemName);
            servicepkgServiceItemMapper.insertSelective(servicepkgServiceItemEntity);
        }
    }

    /**
     * Returns on-shelf packages for a patient and adds the offline service details where a package
     * has one.
     */
    @Override
    public List<GetPatientServicepkgListResVo> getPatientServicepkgList(GetPatientServicepkgListReqVo getPatientServicepkgListReqVo) {
        //查询服务状态为上架中的服务包
        getPatientServicepkgListReqVo.setServicepkgStatus(ServicePkgInfoEnum.ON_SHELVE.getValue());
        List<ServicepkgInfoEntity> servicepkgInfoEntityList = servicepkgInfoMapper
                .selectPatientServicepkgList(getPatientServicepkgListReqVo);

        // The whole entity list is logged through toString, so large results produce long log
        // lines.
        log.info("servicepkgInfoEntityList: " + servicepkgInfoEntityList.toString());
        if (CollectionUtils.isEmpty(servicepkgInfoEntityList)) {
            return new ArrayList<>();
        }
        // 判断是否包含线下服务，有的话，返回服务次数、次数单位、服务方式等
        List<GetPatientServicepkgListResVo> patientServicepkgList = new ArrayList<>();
        for (ServicepkgInfoEntity servicepkgInfoEntity : servicepkgInfoEntityList) {
            GetPatientServicepkgListResVo getPatientServicepkgListResVo = new GetPatientServicepkgListResVo();
            BeanUtils.copyProperties(servicepkgInfoEntity, getPatientServicepkgListResVo);

            List<ServicepkgServiceEntity> servicepkgServiceEntityList =
                    servicepkgServiceMapper.selectListByServicepkgId(servicepkgInfoEntity.getId());

            // Only the first offline service of a package supplies count, unit and method;
            // packages without one leave those three fields unset. Each package costs one extra
            // service query.
            for (ServicepkgServiceEntity servicepkgServiceEntity : servicepkgServiceEntityList) {
                if (ServicepkgServiceEnum.OFFLINE_SERVICE.getValue().
                        equals(servicepkgServiceEntity.getServiceCategoryType())) {
                    getPatientServicepkgListResVo.setServiceCount(servicepkgServiceEntity.getServiceCount());
                    getPatientServicepkgListResVo.setServiceCountUnit(servicepkgServiceEntity.getServiceCountUnit());
                    getPatientServicepkgListResVo.setServiceMethod(servicepkgServiceEntity.getServiceMethod());
                    break;
                }
            }
            patientServicepkgList.add(getPatientServicepkgListResVo);
        }

        return patientServicepkgList;
    }

}
