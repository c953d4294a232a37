/*
 * Implements the health management service package operations: patient, doctor and management
 * listings, create and edit, shelf changes, detail views and comment lookups. A package is one
 * info row plus service rows keyed by its id, each tagged with a category from
 * ServicepkgServiceEnum. Create and edit write the info row first and then insert one service row
 * per category entry under that id; edit first deletes all old service rows, all within one
 * transaction. Both guard the package name with a Redis lock released in finally, and price the
 * package as base amount plus a percentage markup truncated to two decimals. Reads map service
 * rows back by category.
 */
package com.tormeria.health.management.server.service.impl;

import com.doctoruser.api.pojo.vo.UcUserEvaluationVO;
import com.tormeria.client.DataScopeClient;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.common.enums.ServicePkgInfoEnum;
import com.tormeria.health.management.server.common.enums.ServicePkgOrderStatusEnum;
import com.tormeria.health.management.server.common.enums.ServicepkgServiceEnum;
import com.tormeria.health.management.server.common.exception.ServicepkgInfoException;
import com.tormeria.health.management.server.entity.ServicepkgInfoEntity;
import com.tormeria.health.management.server.entity.ServicepkgServiceEntity;
import com.tormeria.health.management.server.mapper.ServicepkgInfoMapper;
import com.tormeria.health.management.server.mapper.ServicepkgOrderMapper;
import com.tormeria.health.management.server.mapper.ServicepkgServiceMapper;
import com.tormeria.health.management.server.service.RedisTemplateService;
import com.tormeria.health.management.server.service.RemoteCallService;
import com.tormeria.health.management.server.service.ServicepkgInfoService;
import com.tormeria.health.management.server.util.RedisUtil;
import com.tormeria.health.management.server.vo.CreateServicepkgInfoReqVo;
import com.tormeria.health.management.server.vo.CreateServicepkgInfoResVo;
import com.tormeria.health.management.server.vo.CustomServiceVO;
import com.tormeria.health.management.server.vo.DoctorServicepkgInfoReqVo;
import com.tormeria.health.management.server.vo.DoctorServicepkgListReqVo;
import com.tormeria.health.management.server.vo.DoctorServicepkgListResVo;
import com.tormeria.health.management.server.vo.FollowupPlanVo;
import com.tormeria.health.management.server.vo.GetCommentResVo;
import com.tormeria.health.management.server.vo.HealthEducationVo;
import com.tormeria.health.management.server.vo.MgrServicepkgInfoListAllResVo;
import com.tormeria.health.management.server.vo.MgrServicepkgInfoListDetailsResVo;
import com.tormeria.health.management.server.vo.MgrServicepkgInfoListReqVo;
import com.tormeria.health.management.server.vo.MgrServicepkgInfoListVo;
import com.tormeria.health.management.server.vo.MgrServicepkgInfoTotalVo;
import com.tormeria.health.management.server.vo.MgrServicepkgInfoUpdateReqVo;
import com.tormeria.health.management.server.vo.MgrServicepkgInfoUpdateResVo;
import com.tormeria.health.management.server.vo.OfflineServiceVo;
import com.tormeria.health.management.server.vo.OnlineInquiryVo;
import com.tormeria.health.management.server.vo.PatientServicepkgInfoResVo;
import com.tormeria.health.management.server.vo.PatientServicepkgListReqVo;
import com.tormeria.health.management.server.vo.PatientServicepkgListResVo;
import com.tormeria.health.management.server.vo.SaleAmountVo;
import com.tormeria.health.management.server.vo.ServicepkgInfoNameWhetherExistReqVo;
import com.tormeria.health.management.server.vo.ServicepkgInfoServiceContentVo;
import com.tormeria.health.management.server.vo.TelephoneInquiryVo;
import com.tormeria.health.management.server.vo.UpdateServicepkgInfoStatusReqVo;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;

/**
 * Spring service bean whose collaborators are all field-injected; apart from those beans and
 * constants it keeps no per-request state, so one instance serves concurrent calls.
 */
@Service
public class ServicepkgInfoServiceImpl implements ServicepkgInfoService {

    private static final Logger log = LoggerFactory.getLogger(ServicepkgInfoServiceImpl.class);


    /**
     * Scale of the computed package amount; together with ROUND_DOWN, 110.009 becomes 110.00
     * rather than 110.01.
     */
    private static final int SCALE = 2;//保留两位小数

    private static final int ZERO = 0; //0

    /**
     * Divisor that turns the request's addition ratio, entered as a percentage, into a fraction:
     * 10 becomes 0.1.
     */
    private static final double PERCENTAFGE=100;//百分比
    /**
     * 权限前缀健康管理服务包
     */
    private static final String HEALTH_MANAGEMENT_SERVICE_PACK = "JKGLFWB_";

    /**
     * Service code sent with every comment lookup in getCommentListByServicepkgId, alongside the
     * order id as a string.
     */
    private static final String SERVCODE = "jkgl";

    /**
     * Package info rows: listings, counts, name lookups, insert and update.
     */
    @Autowired
    private ServicepkgInfoMapper servicepkgInfoMapper;

    @Autowired
    private RemoteCallService remoteCallService;

    /**
     * Service rows, the per-category entries of a package, which are inserted, read and deleted by
     * package id.
     */
    @Autowired
    private ServicepkgServiceMapper servicepkgServiceMapper;

    /**
     * Order queries: sale counts, use counts, and the order ids used for comment lookups.
     */
    @Autowired
    private ServicepkgOrderMapper servicepkgOrderMapper;

    /**
     * Remote data scope lookup that supplies the hospital ids a management user may see.
     */
    @Autowired
    private DataScopeClient dataScopeClient;

    /**
     * Takes the name lock for create and edit; the lock is released through redisUtil instead.
     */
    @Autowired
    private RedisTemplateService redisTemplateService;

    /**
     * Expiry handed to addLock with each name lock; its unit is whichever one addLock applies.
     */
    private Long EXPIRE_DATE = 2L;

    /**
     * Deletes the lock key in the finally blocks of create and edit.
     */
    @Autowired
    private RedisUtil redisUtil;


    /**
     * Pages through on-shelf packages for patients. The status on the caller's own request object
     * is overwritten with ON_SHELVE before the query, so whatever status was sent is ignored and
     * off-shelf packages never appear.
     */
    @Override
    public PageResult<PatientServicepkgListResVo> getPatientServicepkgList(PatientServicepkgListReqVo patientServicepkgListReqVo) {
        patientServicepkgListReqVo.setServicepkgStatus(ServicePkgInfoEnum.ON_SHELVE.getValue());
        // PageHelper applies the page to the next query on this thread, so no other query may run
        // between this call and selectPatientServicepkgList.
        PageHelper.startPage(patientServicepkgListReqVo.getPageNum(), patientServicepkgListReqVo.getPageSize());
        log.info("patientServicepkgListReqVo:{}", patientServicepkgListReqVo.toString());
        Page<PatientServicepkgListResVo> patientServicepkgListResVo = servicepkgInfoMapper.selectPatientServicepkgList(patientServicepkgListReqVo);
        log.info("patientServicepkgListResVo:{}", patientServicepkgListResVo);
        final PageResult<PatientServicepkgListResVo> pageResult = new PageResult<>();
        pageResult.setContent(patientServicepkgListResVo.getResult());
        // PageResult holds an int total, so the long count is narrowed here; a count above
        // Integer.MAX_VALUE would wrap.
        pageResult.setTotal((int) patientServicepkgListResVo.getTotal());
        return pageResult;
    }

    /**
     * Creates a package and its service rows in one transaction and returns the new id. The order
     * is: reject a name already used in the same app, take a Redis lock keyed by the name, build
     * the rows, then drop the lock in finally whether or not the build failed. Any build failure
     * is logged and rethrown as ServicepkgInfoException with a fixed message, and rollbackFor
     * Exception undoes every insert already made.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public CreateServicepkgInfoResVo createServicepkgInfo(CreateServicepkgInfoReqVo createServicepkgInfoReqVo) throws ServicepkgInfoException {
        log.info("createServicepkgInfoReqVo->{}", createServicepkgInfoReqVo.toString());
        CreateServicepkgInfoResVo createServicepkgInfoResVo=new CreateServicepkgInfoResVo();
        // Name uniqueness is checked per app code, so the same name under another app passes this
        // check.
        ServicepkgInfoEntity selectServicepkgInfoEntity = servicepkgInfoMapper.selectServicepkgInfoEntity(createServicepkgInfoReqVo.getName(), createServicepkgInfoReqVo.getAppCode());
        if (null != selectServicepkgInfoEntity) {
            throw new ServicepkgInfoException("健康管理名字重复");
        }
        // The lock key is the bare package name, with the name as its value too. Two concurrent
        // creates of one name, or a create and an edit that use it, therefore contend for the same
        // key.
        String redisKey = createServicepkgInfoReqVo.getName();
        boolean flag = redisTemplateService.addLock(redisKey, redisKey, EXPIRE_DATE);
        // A false from addLock means another call holds the key, and the request is refused rather
        // than made to wait.
        if (!flag) {
            throw new ServicepkgInfoException("请勿添加重复");
        }
        log.info("健康管理加锁成功");
        try {
            createServicepkgInfoResVo = buildCreateServiceInfo(createServicepkgInfoReqVo);
        }catch (Exception e){
            // Only the message of the original exception reaches the log; callers see just the
            // fixed text.
            log.info("插入数据失败" + e.getMessage());
            throw new ServicepkgInfoException("插入数据失败");
        }finally {
            // Runs on success and on failure alike, so a failed create does not leave the name
            // locked until the expiry runs out.
            redisUtil.del(redisKey);
            log.info("删除锁");
        }
        return createServicepkgInfoResVo;

    }

    /**
     * Inserts the info row through getId, then one service row per supplied category entry, each
     * stamped with the new package id. Online inquiry, telephone inquiry and custom service are
     * single objects. Health education, offline service and follow-up plan are lists, and each
     * element becomes its own row. Category type and display name are always taken from
     * ServicepkgServiceEnum, never from the request. Null entries are skipped, so a package with
     * no services is inserted as an info row alone.
     */
    private CreateServicepkgInfoResVo buildCreateServiceInfo(CreateServicepkgInfoReqVo createServicepkgInfoReqVo) {
        CreateServicepkgInfoResVo createServicepkgInfoResVo = new CreateServicepkgInfoResVo();

        long id = getId(createServicepkgInfoReqVo);

        // 在线问诊
        if (null != createServicepkgInfoReqVo.getOnlineInquiryVo()) {
            // The id is written into the request's own VO before the copy, so the copied entity
            // carries servicepkgId.
            createServicepkgInfoReqVo.getOnlineInquiryVo().setServicepkgId(id);
            ServicepkgServiceEntity servicepkgServiceEntity = new ServicepkgServiceEntity();
            // Spring's copyProperties matches properties by name and type, so only same-named
            // fields of the VO reach the entity; the category fields are set afterwards, so their
            // values win.
            BeanUtils.copyProperties(createServicepkgInfoReqVo.getOnlineInquiryVo(), servicepkgServiceEntity);
            servicepkgServiceEntity.setServiceCategoryType(ServicepkgServiceEnum.ONLINE_INQUIRY.getValue());
            servicepkgServiceEntity.setServiceCategoryName(ServicepkgServiceEnum.ONLINE_INQUIRY.getDisplay());
            servicepkgServiceMapper.insertSelective(servicepkgServiceEntity);
        }
        // 电话问诊
        if (null != createServicepkgInfoReqVo.getTelephoneInquiryVo()) {
            createServicepkgInfoReqVo.getTelephoneInquiryVo().setServicepkgId(id);
            ServicepkgServiceEntity servicepkgServiceEntity = new ServicepkgServiceEntity();
            BeanUtils.copyProperties(createServicepkgInfoReqVo.getTelephoneInquiryVo(), servicepkgServiceEntity);
            servicepkgServiceEntity.setServiceCategoryType(ServicepkgServiceEnum.TELEPHONE_INQUIRY.getValue());
            servicepkgServiceEntity.setServiceCategoryName(ServicepkgServiceEnum.TELEPHONE_INQUIRY.getDisplay());
            servicepkgServiceMapper.insertSelective(servicepkgServiceEntity);
        }
        // 健康宣教
        List<HealthEducationVo> healthEducationVoList = createServicepkgInfoReqVo.getHealthEducationVo();
        // CollectionUtils.isEmpty treats null and empty alike, so a missing list simply skips the
        // category.
        if (!CollectionUtils.isEmpty(healthEducationVoList)) {
            for (HealthEducationVo healthEducationVo : healthEducationVoList) {
                healthEducationVo.setServicepkgId(id);
                ServicepkgServiceEntity servicepkgServiceEntity = new ServicepkgServiceEntity();
                BeanUtils.copyProperties(healthEducationVo, servicepkgServiceEntity);
                servicepkgServiceEntity.setServiceCategoryType(ServicepkgServiceEnum.HEALTH_EDUCATION.getValue());
                servicepkgServiceEntity.setServiceCategoryName(ServicepkgServiceEnum.HEALTH_EDUCATION.getDisplay());
                // The list categories insert through insertHeathListSelective, while the single
                // categories use insertSelective.
                servicepkgServiceMapper.insertHeathListSelective(servicepkgServiceEntity);
            }
        }
        // 线下服务
        List<OfflineServiceVo> offlineServiceVoList = createServicepkgInfoReqVo.getOfflineServiceVo();
        if (!CollectionUtils.isEmpty(offlineServiceVoList)) {
            for (OfflineServiceVo offlineServiceVo : offlineServiceVoList) {
                offlineServiceVo.setServicepkgId(id);
                ServicepkgServiceEntity servicepkgServiceEntity = new ServicepkgServiceEntity();
                BeanUtils.copyProperties(offlineServiceVo, servicepkgServiceEntity);
                servicepkgServiceEntity.setServiceCategoryType(ServicepkgServiceEnum.OFFLINE_SERVICE.getValue());
                servicepkgServiceEntity.setServiceCategoryName(ServicepkgServiceEnum.OFFLINE_SERVICE.getDisplay());
                servicepkgServiceMapper.insertHeathListSelective(servicepkgServiceEntity);
            }
        }
        // 复诊计划
        List<FollowupPlanVo> followupPlanVoList = createServicepkgInfoReqVo.getFollowupPlanVos();
        if (!CollectionUtils.isEmpty(followupPlanVoList)) {
            for (FollowupPlanVo followupPlanVo : followupPlanVoList) {
                followupPlanVo.setServicepkgId(id);
                ServicepkgServiceEntity servicepkgServiceEntity = new ServicepkgServiceEntity();
                BeanUtils.copyProperties(followupPlanVo, servicepkgServiceEntity);
                servicepkgServiceEntity.setServiceCategoryType(ServicepkgServiceEnum.FOLLOWUP_PLAN.getValue());
                servicepkgServiceEntity.setServiceCategoryName(ServicepkgServiceEnum.FOLLOWUP_PLAN.getDisplay());
                // Only follow-up rows get a serviceId, and it is taken from the request's
                // servicerId rather than from the list element.
                servicepkgServiceEntity.setServiceId(createServicepkgInfoReqVo.getServicerId());
                servicepkgServiceMapper.insertHeathListSelective(servicepkgServiceEntity);
            }
        }
        //自定义服务
        if (null != createServicepkgInfoReqVo.getCustomServiceVO()) {
            createServicepkgInfoReqVo.getCustomServiceVO().setServicepkgId(id);
            ServicepkgServiceEntity servicepkgServiceEntity = new ServicepkgServiceEntity();
            BeanUtils.copyProperties(createServicepkgInfoReqVo.getCustomServiceVO(), servicepkgServiceEntity);
            servicepkgServiceEntity.setServiceCategoryType(ServicepkgServiceEnum.CUSTOMER_SERVICE.getValue());
            servicepkgServiceEntity.setServiceCategoryName(ServicepkgServiceEnum.CUSTOMER_SERVICE.getDisplay());
            servicepkgServiceMapper.insertSelective(servicepkgServiceEntity);
        }
        // The returned VO carries only the id; its other fields stay unset.
        createServicepkgInfoResVo.setId(id);
        return createServicepkgInfoResVo;
    }

    /**
     * Builds and inserts the package info row and returns its generated id. The on-shelf and
     * normal-status defaults are set first and the request is copied over them afterwards, so a
     * same-named property on the request, a null one included, replaces a default. The amount is
     * base plus markup: a base of 99.99 with a ratio of 15 gives 0.15, a markup of 14.9985 and a
     * sum of 114.9885, truncated to 114.98.
     */
    private long getId(CreateServicepkgInfoReqVo createServicepkgInfoReqVo) {
        ServicepkgInfoEntity servicepkgInfoEntity = new ServicepkgInfoEntity();
        servicepkgInfoEntity.setServicepkgStatus(ServicePkgInfoEnum.ON_SHELVE.getValue());//默认上架
        servicepkgInfoEntity.setStatus(ServicePkgInfoEnum.STATUS_NORMAL.getValue());
        long id = 0;


        BeanUtils.copyProperties(createServicepkgInfoReqVo, servicepkgInfoEntity);
        //比如基准金额100元， 10% 加成比例 0.1
        BigDecimal basicAmount = createServicepkgInfoReqVo.getBasicAmount();
        log.info("基础金额========{}" + basicAmount);
        // Converts percent to fraction: 10 becomes 0.1, and 12.5 becomes 0.125.
        Double additionRatio = createServicepkgInfoReqVo.getAdditionRatio() / PERCENTAFGE;
        log.info("加成比例========{}" + additionRatio);
        // BigDecimal.valueOf goes through Double.toString, so 0.15 enters as exactly 0.15 and not
        // as its binary approximation.
        BigDecimal additionRatioMoney = basicAmount.multiply(BigDecimal.valueOf(additionRatio));//加成金额
        // ROUND_DOWN truncates toward zero, so fractions of a cent are dropped and never rounded
        // up: 110.009 becomes 110.00.
        BigDecimal money = basicAmount.add(additionRatioMoney).setScale(SCALE, BigDecimal.ROUND_DOWN);//总价
        servicepkgInfoEntity.setAmount(money);
        log.info("总价钱=========={}" + money);
        servicepkgInfoMapper.insertSelective(servicepkgInfoEntity);
        // The id is read back from the entity after insertSelective, so the mapper's insert must
        // write the generated key into it.
        id = servicepkgInfoEntity.getId();
        log.info("服务包信息表id===={}" + id);
        return id;
    }


    /**
     * Management listing of the packages a user may see, with a sale count per package and totals
     * for the header. Visible hospitals come from the data scope service under the permission
     * prefix plus the user id. A blank answer or an empty page returns an empty result, with
     * neither the page nor the totals set. Otherwise the page is queried within those hospitals,
     * each row gets its sale count, and the totals are computed over the same app code and
     * hospital set.
     */
    @Override
    public MgrServicepkgInfoListAllResVo getMgrServicepkgInfoList(MgrServicepkgInfoListReqVo mgrServicepkgInfoListReqVo) {
        MgrServicepkgInfoListAllResVo mgrServicepkgInfoListAllResVo = new MgrServicepkgInfoListAllResVo();
        String key = HEALTH_MANAGEMENT_SERVICE_PACK + mgrServicepkgInfoListReqVo.getUserId();
        log.info("查询服务包列表数据权限key:" + key);

        // The returned data is the string of hospital ids; double quotes are stripped from it
        // below before it is used as a filter.
        BaseResponse<String> permissionsByKey = dataScopeClient.getPermissionsByKey(key);
        String hospitalIds = permissionsByKey.getData();
        log.info("查询服务包列表数据权限:" + hospitalIds);

        if (StringUtils.isBlank(hospitalIds)) {
            return new MgrServicepkgInfoListAllResVo();
        }
        // Removes every double quote character; any other separators in the string are kept as
        // they came.
        hospitalIds = hospitalIds.replaceAll("\"", "");
        mgrServicepkgInfoListReqVo.setHospitalIds(hospitalIds);
        PageResult<MgrServicepkgInfoListVo> pageResult = new PageResult<>();
        // As in the patient listing, the page applies only to the next query,
        // selectMgrServicepkgInfoList.
        PageHelper.startPage(mgrServicepkgInfoListReqVo.getPageNum(), mgrServicepkgInfoListReqVo.getPageSize());

        Page<MgrServicepkgInfoListVo> mgrServicepkgInfoListVoPage = servicepkgInfoMapper.selectMgrServicepkgInfoList(mgrServicepkgInfoListReqVo);
        // An empty page returns a fresh empty result, so the totals are not computed in that case
        // either.
        if (CollectionUtils.isEmpty(mgrServicepkgInfoListVoPage)) {
            return new MgrServicepkgInfoListAllResVo();
        }
        List<MgrServicepkgInfoListVo> mgrServicepkgInfoVoList = mgrServicepkgInfoListVoPage.getResult();
        log.info("服务包列表查询结果:{}", mgrServicepkgInfoVoList);
        // A package counts as sold for orders in GOING, COMPLETED or NOT_USE_COMPLETED_EXPIRE. The
        // three values go to the mapper as one comma-joined string, not as a list.
        String saleSaleStatus =
                ServicePkgOrderStatusEnum.GOING.getValue().toString() + "," + ServicePkgOrderStatusEnum.COMPLETED.getValue().toString() + "," + ServicePkgOrderStatusEnum.NOT_USE_COMPLETED_EXPIRE.getValue().toString();

        // Runs one selectSaleAmount query per row on the page; a null result means no matching
        // orders and is shown as 0.
        for (MgrServicepkgInfoListVo mgrServicepkgInfoListVo : mgrServicepkgInfoVoList) {
            SaleAmountVo saleAmountVo = servicepkgOrderMapper.selectSaleAmount(saleSaleStatus, mgrServicepkgInfoListVo.getId());
            if (null == saleAmountVo) {
                mgrServicepkgInfoListVo.setSaleAmount(0);
                continue;
            }
            mgrServicepkgInfoListVo.setSaleAmount(saleAmountVo.getCount());
        }

        // Narrows the long total to int, as in the patient listing.
        pageResult.setTotal(Long.valueOf(mgrServicepkgInfoListVoPage.getTotal()).intValue());
        pageResult.setContent(mgrServicepkgInfoVoList);

        // The totals use the stripped hospital ids and the request's app code, not the page, so
        // they cover every visible package.
        MgrServicepkgInfoTotalVo mgrServicepkgInfoTotalVo = getMgrServicepkgInfoTotalVo(mgrServicepkgInfoListReqVo.getAppCode(), hospitalIds);

        mgrServicepkgInfoListAllResVo.setMgrServicepkgInfoListResVo(pageResult);
        mgrServicepkgInfoListAllResVo.setMgrServicepkgInfoTotalVo(mgrServicepkgInfoTotalVo);
        return mgrServicepkgInfoListAllResVo;
    }

    /**
     * Gathers three counts for the management header: all packages, on-shelf packages, and orders
     * in the sold statuses. Each count is filtered by app code and hospital ids, runs as its own
     * query and is stored as returned, null included.
     */
    private MgrServicepkgInfoTotalVo getMgrServicepkgInfoTotalVo(String appCode, String hospitalIds) {
        MgrServicepkgInfoTotalVo mgrServicepkgInfoTotalVo = new MgrServicepkgInfoTotalVo();

        Integer packageTotal = servicepkgInfoMapper.selectPackageTotal(appCode, hospitalIds);//服务包总数
        log.info("服务包总数:" + packageTotal);
        Integer onlineServicePackageTotal = servicepkgInfoMapper.selectOnlineServicePackageTotal(appCode, ServicePkgInfoEnum.ON_SHELVE.getValue(), hospitalIds);//在线服务包总数
        log.info("在线服务包总数:" + onlineServicePackageTotal);

        // The same sold-status string as in getMgrServicepkgInfoList; change both together so the
        // header total and the per-row counts agree.
        String saleTotalStatus =
                ServicePkgOrderStatusEnum.GOING.getValue().toString() + "," + ServicePkgOrderStatusEnum.COMPLETED.getValue().toString() + "," + ServicePkgOrderStatusEnum.NOT_USE_COMPLETED_EXPIRE.getValue().toString();
        Integer saleTotal = servicepkgOrderMapper.selectSaleTotal(appCode, saleTotalStatus, hospitalIds);//销售总数
        log.info("销售总数:" + saleTotal);

        mgrServicepkgInfoTotalVo.setPackageTotal(packageTotal);
        mgrServicepkgInfoTotalVo.setOnlineServicePackageTotal(onlineServicePackageTotal);
        mgrServicepkgInfoTotalVo.setSaleTotal(saleTotal);
        return mgrServicepkgInfoTotalVo;
    }

    /**
     * Loads one package with its services grouped by category for the management edit form. Info
     * fields are copied onto the result, then each service row is copied into the VO type of its
     * category. Online inquiry, telephone inquiry and custom service hold one VO each, so when
     * several rows share one of those categories the last row read wins. The three list categories
     * always come back as lists, empty when there are no rows. A missing id fails at the first
     * copy, because Spring rejects a null source.
     */
    @Override
    public MgrServicepkgInfoListDetailsResVo getMgrServicepkgInfoListDetailsById(Long id) {
        ServicepkgInfoEntity servicepkgInfoEntity = servicepkgInfoMapper.selectByPrimaryKey(id);
        MgrServicepkgInfoListDetailsResVo mgrServicepkgInfoListDetailsResVo = new MgrServicepkgInfoListDetailsResVo();
        BeanUtils.copyProperties(servicepkgInfoEntity, mgrServicepkgInfoListDetailsResVo);

        List<ServicepkgServiceEntity> servicepkgServiceEntityList = servicepkgServiceMapper.selectServicepkgService(id);
        List<HealthEducationVo> healthEducationVoList = new ArrayList<>();
        List<OfflineServiceVo> offlineServiceVoList = new ArrayList<>();
        List<FollowupPlanVo> followupPlanVoList = new ArrayList<>();
        // Each row's type equals at most one enum value, so at most one of the independent ifs
        // below matches it.
        for (ServicepkgServiceEntity servicepkgServiceEntity :
                servicepkgServiceEntityList) {
            if (ServicepkgServiceEnum.ONLINE_INQUIRY.getValue().equals(servicepkgServiceEntity.getServiceCategoryType())) {
                OnlineInquiryVo onlineInquiryVo = new OnlineInquiryVo();
                BeanUtils.copyProperties(servicepkgServiceEntity, onlineInquiryVo);
                mgrServicepkgInfoListDetailsResVo.setOnlineInquiryVo(onlineInquiryVo);
            }
            if (ServicepkgServiceEnum.TELEPHONE_INQUIRY.getValue().equals(servicepkgServiceEntity.getServiceCategoryType())) {
                TelephoneInquiryVo telephoneInquiryVo = new TelephoneInquiryVo();
                BeanUtils.copyProperties(servicepkgServiceEntity, telephoneInquiryVo);
                mgrServicepkgInfoListDetailsResVo.setTelephoneInquiryVo(telephoneInquiryVo);
            }
            if (ServicepkgServiceEnum.HEALTH_EDUCATION.getValue().equals(servicepkgServiceEntity.getServiceCategoryType())) {
                HealthEducationVo healthEducationVo = new HealthEducationVo();
                BeanUtils.copyProperties(servicepkgServiceEntity, healthEducationVo);
                healthEducationVoList.add(healthEducationVo);
            }
            if (ServicepkgServiceEnum.OFFLINE_SERVICE.getValue().equals(servicepkgServiceEntity.getServiceCategoryType())) {
                OfflineServiceVo offlineServiceVo = new OfflineServiceVo();
                BeanUtils.copyProperties(servicepkgServiceEntity, offlineServiceVo);
                offlineServiceVoList.add(offlineServiceVo);
            }
            if (ServicepkgServiceEnum.FOLLOWUP_PLAN.getValue().equals(servicepkgServiceEntity.getServiceCategoryType())) {
                FollowupPlanVo followupPlanVo = new FollowupPlanVo();
                BeanUtils.copyProperties(servicepkgServiceEntity, followupPlanVo);
                followupPlanVoList.add(followupPlanVo);
            }
            if (ServicepkgServiceEnum.CUSTOMER_SERVICE.getValue().equals(servicepkgServiceEntity.getServiceCategoryType())) {
                CustomServiceVO customServiceVO = new CustomServiceVO();
                BeanUtils.copyProperties(servicepkgServiceEntity, customServiceVO);
                mgrServicepkgInfoListDetailsResVo.setCustomServiceVO(customServiceVO);
            }

        }
        mgrServicepkgInfoListDetailsResVo.setHealthEducationVo(healthEducationVoList);
        mgrServicepkgInfoListDetailsResVo.setOfflineServiceVo(offlineServiceVoList);
        mgrServicepkgInfoListDetailsResVo.setFollowupPlanVos(followupPlanVoList);
        return mgrServicepkgInfoListDetailsResVo;

    }


    /**
     * Edits a package in one transaction, using the same guard and lock pattern as
     * createServicepkgInfo. The name check lets a package keep its own name: a match is rejected
     * only when it belongs to a different id. Any failure inside the build is logged and rethrown
     * with a fixed message. That rolls back the info update, the delete of the old service rows
     * and any new inserts together.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public MgrServicepkgInfoUpdateResVo updateServicekgInfo(MgrServicepkgInfoUpdateReqVo mgrServicepkgInfoUpdateReqVo) throws ServicepkgInfoException {
        MgrServicepkgInfoUpdateResVo mgrServicepkgInfoUpdateResVo = new MgrServicepkgInfoUpdateResVo();
        ServicepkgInfoEntity selectServicepkgInfoEntity = servicepkgInfoMapper.selectServicepkgInfoEntity(mgrServicepkgInfoUpdateReqVo.getName(), mgrServicepkgInfoUpdateReqVo.getAppCode());
        if (null != selectServicepkgInfoEntity && !selectServicepkgInfoEntity.getId().equals(mgrServicepkgInfoUpdateReqVo.getId())) {
            throw new ServicepkgInfoException("健康管理名字重复");
        }
        // Keyed on the new name, so an edit and a create that use the same name block each other
        // while the lock is held.
        String redisKey = mgrServicepkgInfoUpdateReqVo.getName();
        boolean flag = redisTemplateService.addLock(redisKey, redisKey, EXPIRE_DATE);
        if (!flag) {
            throw new ServicepkgInfoException("请勿添加重复");
        }
        log.info("健康管理加锁成功");
        try {
            mgrServicepkgInfoUpdateResVo = buildServicepkgInfoUpdate(mgrServicepkgInfoUpdateReqVo);
        }catch (Exception e){
            log.info("编辑数据失败" + e.getMessage());
            throw new ServicepkgInfoException("编辑健康管理失败");
        }finally {
            redisUtil.del(redisKey);
            log.info("删除锁");
        }
        return mgrServicepkgInfoUpdateResVo;

    }

    /**
     * Replaces a package's contents. buildUpdateServicepkgInfo updates the info row and deletes
     * every service row of the package, and then each supplied category entry is inserted again
     * under the request id. A category missing from the request is therefore removed from the
     * package rather than left as it was.
     */
    private MgrServicepkgInfoUpdateResVo buildServicepkgInfoUpdate(MgrServicepkgInfoUpdateReqVo mgrServicepkgInfoUpdateReqVo) {
        log.info("mgrServicepkgInfoUpdateReqVo->" + mgrServicepkgInfoUpdateReqVo.toString());

        // Must run before the inserts below; running it after them would delete the rows just
        // inserted.
        buildUpdateServicepkgInfo(mgrServicepkgInfoUpdateReqVo);

        // 在线问诊
        if (null != mgrServicepkgInfoUpdateReqVo.getOnlineInquiryVo()) {
            mgrServicepkgInfoUpdateReqVo.getOnlineInquiryVo().setServicepkgId(mgrServicepkgInfoUpdateReqVo.getId());
            ServicepkgServiceEntity servicepkgServiceEntity = new ServicepkgServiceEntity();
            BeanUtils.copyProperties(mgrServicepkgInfoUpdateReqVo.getOnlineInquiryVo(), servicepkgServiceEntity);
            // Clears any id copied from the request VO, so the insert does not carry over an id
            // that may belong to a row the delete just removed.
            servicepkgServiceEntity.setId(null);
            servicepkgServiceEntity.setServiceCategoryType(ServicepkgServiceEnum.ONLINE_INQUIRY.getValue());
            servicepkgServiceEntity.setServiceCategoryName(ServicepkgServiceEnum.ONLINE_INQUIRY.getDisplay());
            servicepkgServiceMapper.insertSelective(servicepkgServiceEntity);
        }
        // 电话问诊
        if (null != mgrServicepkgInfoUpdateReqVo.getTelephoneInquiryVo()) {
            mgrServicepkgInfoUpdateReqVo.getTelephoneInquiryVo().setServicepkgId(mgrServicepkgInfoUpdateReqVo.getId());
            ServicepkgServiceEntity servicepkgServiceEntity = new ServicepkgServiceEntity();
            BeanUtils.copyProperties(mgrServicepkgInfoUpdateReqVo.getTelephoneInquiryVo(), servicepkgServiceEntity);
            servicepkgServiceEntity.setId(null);
            servicepkgServiceEntity.setServiceCategoryType(ServicepkgServiceEnum.TELEPHONE_INQUIRY.getValue());
            servicepkgServiceEntity.setServiceCategoryName(ServicepkgServiceEnum.TELEPHONE_INQUIRY.getDisplay());
            servicepkgServiceMapper.insertSelective(servicepkgServiceEntity);
        }
        // 健康宣教
        List<HealthEducationVo> healthEducationVoList = mgrServicepkgInfoUpdateReqVo.getHealthEducationVo();
        if (!CollectionUtils.isEmpty(healthEducationVoList)) {
            for (HealthEducationVo healthEducationVo : healthEducationVoList) {
                healthEducationVo.setServicepkgId(mgrServicepkgInfoUpdateReqVo.getId());
                ServicepkgServiceEntity servicepkgServiceEntity = new ServicepkgServiceEntity();
                BeanUtils.copyProperties(healthEducationVo, servicepkgServiceEntity);
                servicepkgServiceEntity.setId(null);
                servicepkgServiceEntity.setServiceCategoryType(ServicepkgServiceEnum.HEALTH_EDUCATION.getValue());
                servicepkgServiceEntity.setServiceCategoryName(ServicepkgServiceEnum.HEALTH_EDUCATION.getDisplay());
                servicepkgServiceMapper.insertHeathListSelective(servicepkgServiceEntity);
            }
        }
        // 线下服务
        List<OfflineServiceVo> offlineServiceVoList = mgrServicepkgInfoUpdateReqVo.getOfflineServiceVo();
        if (!CollectionUtils.isEmpty(offlineServiceVoList)) {
            for (OfflineServiceVo offlineServiceVo : offlineServiceVoList) {
                offlineServiceVo.setServicepkgId(mgrServicepkgInfoUpdateReqVo.getId());
                ServicepkgServiceEntity servicepkgServiceEntity = new ServicepkgServiceEntity();
                BeanUtils.copyProperties(offlineServiceVo, servicepkgServiceEntity);
                servicepkgServiceEntity.setId(null);
                servicepkgServiceEntity.setServiceCategoryType(ServicepkgServiceEnum.OFFLINE_SERVICE.getValue());
                servicepkgServiceEntity.setServiceCategoryName(ServicepkgServiceEnum.OFFLINE_SERVICE.getDisplay());
                servicepkgServiceMapper.insertHeathListSelective(servicepkgServiceEntity);
            }
        }
        // 复诊计划
        List<FollowupPlanVo> followupPlanVoList = mgrServicepkgInfoUpdateReqVo.getFollowupPlanVos();
        if (!CollectionUtils.isEmpty(followupPlanVoList)) {
            for (FollowupPlanVo followupPlanVo : followupPlanVoList) {
                followupPlanVo.setServicepkgId(mgrServicepkgInfoUpdateReqVo.getId());
                ServicepkgServiceEntity servicepkgServiceEntity = new ServicepkgServiceEntity();
                BeanUtils.copyProperties(followupPlanVo, servicepkgServiceEntity);
                servicepkgServiceEntity.setId(null);
                servicepkgServiceEntity.setServiceCategoryType(ServicepkgServiceEnum.FOLLOWUP_PLAN.getValue());
                servicepkgServiceEntity.setServiceCategoryName(ServicepkgServiceEnum.FOLLOWUP_PLAN.getDisplay());
                servicepkgServiceMapper.insertHeathListSelective(servicepkgServiceEntity);
            }
        }
        //自定义服务
        if (null != mgrServicepkgInfoUpdateReqVo.getCustomServiceVO()) {
            mgrServicepkgInfoUpdateReqVo.getCustomServiceVO().setServicepkgId(mgrServicepkgInfoUpdateReqVo.getId());
            ServicepkgServiceEntity servicepkgServiceEntity = new ServicepkgServiceEntity();
            BeanUtils.copyProperties(mgrServicepkgInfoUpdateReqVo.getCustomServiceVO(), servicepkgServiceEntity);
            servicepkgServiceEntity.setId(null);
            servicepkgServiceEntity.setServiceCategoryType(ServicepkgServiceEnum.CUSTOMER_SERVICE.getValue());
            servicepkgServiceEntity.setServiceCategoryName(ServicepkgServiceEnum.CUSTOMER_SERVICE.getDisplay());
            servicepkgServiceMapper.insertSelective(servicepkgServiceEntity);
        }
        MgrServicepkgInfoUpdateResVo mgrServicepkgInfoUpdateResVo = new MgrServicepkgInfoUpdateResVo();
        // As with create, the result holds only the package id.
        mgrServicepkgInfoUpdateResVo.setId(mgrServicepkgInfoUpdateReqVo.getId());
        return mgrServicepkgInfoUpdateResVo;
    }


    /**
     * Updates the info row from the request and removes all of the package's service rows. The
     * amount is recomputed from base and ratio exactly as on create, so an unchanged base and
     * ratio give the same amount. updateByPrimaryKeySelective needs the request's id to reach the
     * entity through the copy.
     */
    private void buildUpdateServicepkgInfo(MgrServicepkgInfoUpdateReqVo mgrServicepkgInfoUpdateReqVo) {
        ServicepkgInfoEntity servicepkgInfoEntity = new ServicepkgInfoEntity();
        BeanUtils.copyProperties(mgrServicepkgInfoUpdateReqVo, servicepkgInfoEntity);
        //基础金额
        BigDecimal basicAmount = mgrServicepkgInfoUpdateReqVo.getBasicAmount();
        log.info("基础金额：" + basicAmount);
        //加成比例 0.1
        Double additionRatio = mgrServicepkgInfoUpdateReqVo.getAdditionRatio() / PERCENTAFGE;
        log.info("加成比例：" + additionRatio);
        // Example: a ratio of 20 becomes 0.2, so a base of 50 gives a markup of 10.0 and an amount
        // of 60.00.
        BigDecimal additionRatioMoney = basicAmount.multiply(BigDecimal.valueOf(additionRatio));//加成金额
        BigDecimal money = basicAmount.add(additionRatioMoney).setScale(SCALE, BigDecimal.ROUND_DOWN);//总价
        servicepkgInfoEntity.setAmount(money);
        log.info("总价钱：" + money);
        servicepkgInfoMapper.updateByPrimaryKeySelective(servicepkgInfoEntity);//修改服务包信息表
        // Deletes by package id; the caller re-inserts the request's services right after this,
        // inside the same transaction.
        servicepkgServiceMapper.deleteServiceByServicepkgId(mgrServicepkgInfoUpdateReqVo.getId());
    }


    /**
     * Doctor view of a package: the patient-facing detail, the shelf status, and how many orders
     * count as used. The info row is fetched twice, once inside
     * getPatientServicepkgInfoByServicepkgId and once here for the status. Used covers GOING,
     * COMPLETED and PATIENT_CANCEL. That set differs from the sold statuses of the management
     * list, which include NOT_USE_COMPLETED_EXPIRE and not PATIENT_CANCEL.
     */
    @Override
    public DoctorServicepkgInfoReqVo getDoctorServicepkgInfo(Long id) {
        DoctorServicepkgInfoReqVo doctorServicepkgInfoReqVo = new DoctorServicepkgInfoReqVo();
        PatientServicepkgInfoResVo patientServicepkgInfoResVo = getPatientServicepkgInfoByServicepkgId(id);
        doctorServicepkgInfoReqVo.setPatientServicepkgInfoResVo(patientServicepkgInfoResVo);
        ServicepkgInfoEntity servicepkgInfoEntity = servicepkgInfoMapper.selectByPrimaryKey(id);
        doctorServicepkgInfoReqVo.setServicepkgStatus(servicepkgInfoEntity.getServicepkgStatus());

        List<Integer> statusList = new ArrayList<>();
        statusList.add(ServicePkgOrderStatusEnum.GOING.getValue());
        statusList.add(ServicePkgOrderStatusEnum.COMPLETED.getValue());
        statusList.add(ServicePkgOrderStatusEnum.PATIENT_CANCEL.getValue());

        Integer useCount = servicepkgOrderMapper.selectUseCount(id, statusList);//服务包使用数量
        doctorServicepkgInfoReqVo.setUseCount(useCount);
        return doctorServicepkgInfoReqVo;
    }

    /**
     * 服务包上下架
     *
     * @param updateServicepkgInfoStatusReqVo
     */
    @Override
    public void updateServicepkgInfoStatus(UpdateServicepkgInfoStatusReqVo updateServicepkgInfoStatusReqVo) {
        // Moves each listed package on or off the shelf, with one select and at most one update
        // per id. A package already in the requested state is left untouched. When the stored
        // status is ON_SHELVE, only a request for OFF_SHELVE changes it. For any other stored
        // status, a request for ON_SHELVE puts the package on the shelf and any other request
        // leaves it. A missing id throws on the status read and stops the loop, while updates
        // already made stay written, since no transaction wraps the loop.
        List<Long> ids = updateServicepkgInfoStatusReqVo.getId();
        for (Long id : ids) {
            ServicepkgInfoEntity servicepkgInfoEntity = servicepkgInfoMapper.selectByPrimaryKey(id);
            if (ServicePkgInfoEnum.ON_SHELVE.getValue().equals(servicepkgInfoEntity.getServicepkgStatus())) {
                if (ServicePkgInfoEnum.OFF_SHELVE.getValue().equals(updateServicepkgInfoStatusReqVo.getServicepkgStatus())) {
                    //只能上架到下架不能下架到上架
                    servicepkgInfoEntity.setServicepkgStatus(ServicePkgInfoEnum.OFF_SHELVE.getValue());//下架
                    // Writes the loaded entity back with only its status changed.
                    servicepkgInfoMapper.updateByPrimaryKeySelective(servicepkgInfoEntity);
                }
            } else if (ServicePkgInfoEnum.ON_SHELVE.getValue().equals(updateServicepkgInfoStatusReqVo.getServicepkgStatus())) {
                //只能下架到上架不能上架到下架
                servicepkgInfoEntity.setServicepkgStatus(ServicePkgInfoEnum.ON_SHELVE.getValue());
                servicepkgInfoMapper.updateByPrimaryKeySelective(servicepkgInfoEntity);
            }
        }
    }


    /**
     * 根据服务包id获取服务包详细信息
     *
     * @param id
     * @return
     */
    @Override
    public PatientServicepkgInfoResVo getPatientServicepkgInfoByServicepkgId(Long id) {
        // Builds the patient-facing detail: info fields copied from the row, the id set
        // explicitly, the service count from its own query, and the display list from
        // buildServicepkgServiceInfoVoList. The list is null, not empty, when the package has no
        // service rows. Because the list shows at most one health education entry, the separately
        // queried count need not match its length.
        ServicepkgInfoEntity servicepkgInfoEntity = servicepkgInfoMapper.selectByPrimaryKey(id);
        // Calling toString on the loaded entity means a missing id throws here, before anything is
        // built.
        log.info("servicepkgInfoEntity: " + servicepkgInfoEntity.toString());
        PatientServicepkgInfoResVo patientServicepkgInfoResVo = new PatientServicepkgInfoResVo();
        BeanUtils.copyProperties(servicepkgInfoEntity, patientServicepkgInfoResVo);
        log.info("patientServicepkgInfoResVo: " + patientServicepkgInfoResVo.toString());
        patientServicepkgInfoResVo.setId(id);//服务包id
        Integer servicepkgServiceCount = servicepkgServiceMapper.selectServicepkgServiceCount(id);//服务包服务数量
        patientServicepkgInfoResVo.setServicepkgServiceCount(servicepkgServiceCount);
        List<ServicepkgInfoServiceContentVo> servicepkgServiceInfoVoList = buildServicepkgServiceInfoVoList(id);
        patientServicepkgInfoResVo.setServicepkgInfoServiceContentList(servicepkgServiceInfoVoList);
        return patientServicepkgInfoResVo;
    }

    /**
     * 服务详情信息
     *
     * @param id
     * @return
     */
    private List<ServicepkgInfoServiceContentVo> buildServicepkgServiceInfoVoList(Long id) {
        // Loads the package's service rows and shapes the display list: all rows that are not
        // health education, in query order, followed by the health education rows collapsed to
        // one. The collapse uses a TreeSet ordered only by category type, and every row in that
        // stream has the same type, so the set keeps the first row and drops the rest. For
        // example, online, three education rows and then offline becomes online, offline,
        // education.
        List<ServicepkgServiceEntity> servicepkgServiceEntityList = servicepkgServiceMapper.selectServicepkgService(id);
        //判空
        if (CollectionUtils.isEmpty(servicepkgServiceEntityList)) {
            // Returns null rather than an empty list when there are no rows, so callers get a null
            // content list.
            return null;
        }
        //服务包服务订单信息没有健康宣教
        List<ServicepkgServiceEntity> notIncludedHealthEducationList = servicepkgServiceEntityList.stream()
                .filter(servicepkgServiceEntity -> {
                    if (!ServicepkgServiceEnum.HEALTH_EDUCATION.getValue().equals(servicepkgServiceEntity.getServiceCategoryType())) {
                        return true;
                    }
                    return false;
                }).collect(Collectors.toList());
        log.info("没有健康宣教notIncludedHealthEducationList: " + notIncludedHealthEducationList.toString());
        //只有健康宣教且去重
        List<ServicepkgServiceEntity> includedHealthEducationList = servicepkgServiceEntityList.stream()
                .filter(servicepkgServiceEntity -> {
                    if (ServicepkgServiceEnum.HEALTH_EDUCATION.getValue().equals(servicepkgServiceEntity.getServiceCategoryType())) {
                        return true;
                    }
                    return false;
                })
                .collect(Collectors.collectingAndThen
                        (Collectors.toCollection(() ->
                                new TreeSet<ServicepkgServiceEntity>(Comparator.comparing(ServicepkgServiceEntity::getServiceCategoryType))), ArrayList::new));
        log.info("只有健康宣教且去重includedHealthEducationList: " + includedHealthEducationList.toString());

        //没有健康宣教的集合+只有健康宣教且去重的集合
        List<ServicepkgServiceEntity> servicepkgOrderServiceFullInfoEntityList = new ArrayList<>();
        // Because of the order of concatenation, education comes last no matter where its rows
        // appeared in the query result.
        servicepkgOrderServiceFullInfoEntityList.addAll(notIncludedHealthEducationList);
        servicepkgOrderServiceFullInfoEntityList.addAll(includedHealthEducationList);
        log.info("新集合servicepkgOrderServiceFullInfoEntityList: " + servicepkgOrderServiceFullInfoEntityList.toString());

        List<ServicepkgInfoServiceContentVo> servicepkgServiceInfoVoList = getServicepkgInfoServiceContentVos(servicepkgOrderServiceFullInfoEntityList);
        return servicepkgServiceInfoVoList;
    }

    /**
     * Turns each service row into a display entry by category. Offline and telephone entries show
     * count plus unit; health education shows a fixed unlimited text; follow-up plan shows its
     * plan id and name without content; custom service shows its custom text. A row of any other
     * category yields an empty VO, which is still kept in the list. Integers are concatenated as
     * text, so a null count appears as the word null.
     */
    private List<ServicepkgInfoServiceContentVo> getServicepkgInfoServiceContentVos(List<ServicepkgServiceEntity> servicepkgOrderServiceFullInfoEntityList) {
        return servicepkgOrderServiceFullInfoEntityList.stream()
                .map(servicepkgServiceEntity -> {
                    ServicepkgInfoServiceContentVo servicepkgInfoServiceContentVo = new ServicepkgInfoServiceContentVo();
                    if (ServicepkgServiceEnum.ONLINE_INQUIRY.getValue().equals(servicepkgServiceEntity.getServiceCategoryType())) {
                        Integer serviceCount = servicepkgServiceEntity.getServiceCount();//一次性服务次数
                        String serviceCountUnit = servicepkgServiceEntity.getServiceCountUnit();
                        Integer periodCount = servicepkgServiceEntity.getPeriodCount();//总次数
                        String periodCountUnit = servicepkgServiceEntity.getPeriodCountUnit();
                        Integer periodTime = servicepkgServiceEntity.getPeriodTime();//页面输入的专属医生服务时间
                        String periodTimeUnit = servicepkgServiceEntity.getPeriodTimeUnit();
                        //每次服务间隔周期
                        String periodTimeStr = periodTime == 1 ? "每" : String.valueOf(periodTime);

                        // periodTime is unboxed by the == test above, so a null period throws.
                        // Trace: a count of 1 with unit 次, a period of 1 with unit 天, and a total
                        // of 90 with unit 次 give 1次/每天90次; with a period of 3 the result is
                        // 1次/3天90次.
                        String content = serviceCount + serviceCountUnit + "/" + periodTimeStr + periodTimeUnit + periodCount + periodCountUnit;//1次/天/90次
                        servicepkgInfoServiceContentVo.setContent(content);
                        servicepkgInfoServiceContentVo.setServicepkgCategoryName(servicepkgServiceEntity.getServiceCategoryName());
                        servicepkgInfoServiceContentVo.setServicepkgCategoryType(servicepkgServiceEntity.getServiceCategoryType());
                        servicepkgInfoServiceContentVo.setId(servicepkgServiceEntity.getId());
                        return servicepkgInfoServiceContentVo;
                    } else if (ServicepkgServiceEnum.OFFLINE_SERVICE.getValue().equals(servicepkgServiceEntity.getServiceCategoryType())) {
                        servicepkgInfoServiceContentVo.setServicepkgServiceName(servicepkgServiceEntity.getServicepkgServiceName());
                        Integer serviceCount = servicepkgServiceEntity.getServiceCount();//一次性服务次数
                        String serviceCountUnit = servicepkgServiceEntity.getServiceCountUnit();
                        //字符串拼接 次数加单位
                        String content = serviceCount + serviceCountUnit;
                        // Example: a count of 2 with unit 次 becomes 2次.
                        servicepkgInfoServiceContentVo.setContent(content);
                        servicepkgInfoServiceContentVo.setId(servicepkgServiceEntity.getId());
                        servicepkgInfoServiceContentVo.setServicepkgCategoryName(servicepkgServiceEntity.getServiceCategoryName());
                        servicepkgInfoServiceContentVo.setServicepkgCategoryType(servicepkgServiceEntity.getServiceCategoryType());
                        return servicepkgInfoServiceContentVo;

                    } else if (ServicepkgServiceEnum.TELEPHONE_INQUIRY.getValue().equals(servicepkgServiceEntity.getServiceCategoryType())) {
                        servicepkgInfoServiceContentVo.setServicepkgCategoryName(servicepkgServiceEntity.getServiceCategoryName());
                        servicepkgInfoServiceContentVo.setServicepkgCategoryType(servicepkgServiceEntity.getServiceCategoryType());
                        servicepkgInfoServiceContentVo.setId(servicepkgServiceEntity.getId());
                        Integer serviceCount = servicepkgServiceEntity.getServiceCount();//一次性服务次数
                        String serviceCountUnit = servicepkgServiceEntity.getServiceCountUnit();//次
                        //字符串拼接 次数加单位
                        String content = serviceCount + serviceCountUnit;
                        servicepkgInfoServiceContentVo.setContent(content);
                        return servicepkgInfoServiceContentVo;

                    } else if (ServicepkgServiceEnum.HEALTH_EDUCATION.getValue().equals(servicepkgServiceEntity.getServiceCategoryType())) {
                        servicepkgInfoServiceContentVo.setServicepkgCategoryName(servicepkgServiceEntity.getServiceCategoryName());
                        servicepkgInfoServiceContentVo.setServicepkgCategoryType(servicepkgServiceEntity.getServiceCategoryType());
                        servicepkgInfoServiceContentVo.setId(servicepkgServiceEntity.getId());
                        String content = "不限次";
                        servicepkgInfoServiceContentVo.setContent(content);
                        return servicepkgInfoServiceContentVo;

                    } else if (ServicepkgServiceEnum.FOLLOWUP_PLAN.getValue().equals(servicepkgServiceEntity.getServiceCategoryType())) {//复诊计划
                        servicepkgInfoServiceContentVo.setId(servicepkgServiceEntity.getId());
                        servicepkgInfoServiceContentVo.setServicepkgCategoryName(servicepkgServiceEntity.getServiceCategoryName());
                        servicepkgInfoServiceContentVo.setServicepkgCategoryType(servicepkgServiceEntity.getServiceCategoryType());
                        servicepkgInfoServiceContentVo.setFollowupPlanId(servicepkgServiceEntity.getFollowupPlanId());
                        // This branch has no return of its own; the shared return at the end hands
                        // the VO to the list.
                        servicepkgInfoServiceContentVo.setFollowupPlanName(servicepkgServiceEntity.getFollowupPlanName());

                    } else if (ServicepkgServiceEnum.CUSTOMER_SERVICE.getValue().equals(servicepkgServiceEntity.getServiceCategoryType())) {
                        servicepkgInfoServiceContentVo.setServicepkgCategoryName(servicepkgServiceEntity.getServiceCategoryName());
                        servicepkgInfoServiceContentVo.setServicepkgCategoryType(servicepkgServiceEntity.getServiceCategoryType());
                        servicepkgInfoServiceContentVo.setId(servicepkgServiceEntity.getId());
                        servicepkgInfoServiceContentVo.setCustomService(servicepkgServiceEntity.getCustomService());
                        return servicepkgInfoServiceContentVo;

                    }
                    // Reached by follow-up plan rows and by any category that no branch matched;
                    // the latter leave every field unset.
                    return servicepkgInfoServiceContentVo;
                }).collect(Collectors.toList());
    }

    /**
     * 医生分组服务包列表查询
     *
     * @param doctorServicepkgListReqVo
     * @return
     */
    @Override
    public List<DoctorServicepkgListResVo> getDoctorServicepkgList(DoctorServicepkgListReqVo doctorServicepkgListReqVo) {
        // Returns the doctor's grouped package list as the mapper gives it; a null from the mapper
        // comes back as null, not as an empty list.
        List<DoctorServicepkgListResVo> doctorServicepkgListResVo = servicepkgInfoMapper.selectDoctorServicepkgList(doctorServicepkgListReqVo);
        if (null == doctorServicepkgListResVo) {
            return null;
        }
        return doctorServicepkgListResVo;
    }


    private MgrServicepkgInfoListDetailsResVo getServicepkgDetails(Long id) {
        ServicepkgInfoEntity servicepkgInfoEntity = servicepkgInfoMapper.selectByPrimaryKey(id);
        MgrServicepkgInfoListDetailsResVo mgrServicepkgInfoListDetailsResVo = new MgrServicepkgInfoListDetailsResVo();
        BeanUtils.copyProperties(servicepkgInfoEntity, mgrServicepkgInfoListDetailsResVo);

        List<ServicepkgServiceEntity> servicepkgServiceEntityList = servicepkgServiceMapper.selectServicepkgService(id);
        List<HealthEducationVo> healthEducationVoList = new ArrayList<>();
        List<OfflineServiceVo> offlineServiceVoList = new ArrayList<>();
        for (ServicepkgServiceEntity servicepkgServiceEntity : servicepkgServiceEntityList) {
            if (ServicepkgServiceEnum.ONLINE_INQUIRY.getValue().equals(servicepkgServiceEntity.getServiceCategoryType())) {
                OnlineInquiryVo onlineInquiryVo = new OnlineInquiryVo();
                BeanUtils.copyProperties(servicepkgServiceEntity, onlineInquiryVo);
                mgrServicepkgInfoListDetailsResVo.setOnlineInquiryVo(onlineInquiryVo);
            }
            if (ServicepkgServiceEnum.TELEPHONE_INQUIRY.getValue().equals(servicepkgServiceEntity.getServiceCategoryType())) {
                TelephoneInquiryVo telephoneInquiryVo = new TelephoneInquiryVo();
                BeanUtils.copyProperties(servicepkgServiceEntity, telephoneInquiryVo);
                mgrServicepkgInfoListDetailsResVo.setTelephoneInquiryVo(telephoneInquiryVo);
            }
            if (ServicepkgServiceEnum.HEALTH_EDUCATION.getValue().equals(servicepkgServiceEntity.getServiceCategoryType())) {
                HealthEducationVo healthEducationVo = new HealthEducationVo();
                BeanUtils.copyProperties(servicepkgServiceEntity, healthEducationVo);
                healthEducationVoList.add(healthEducationVo);
            }
            if (ServicepkgServiceEnum.OFFLINE_SERVICE.getValue().equals(servicepkgServiceEntity.getServiceCategoryType())) {
                OfflineServiceVo offlineServiceVo = new OfflineServiceVo();
                BeanUtils.copyProperties(servicepkgServiceEntity, offlineServiceVo);
                offlineServiceVoList.add(offlineServiceVo);
            }
        }
        mgrServicepkgInfoListDetailsResVo.setHealthEducationVo(healthEducationVoList);
        return mgrServicepkgInfoListDetailsResVo;

    }


    /**
     * Checks whether a name is free within an app, returning a message when it is taken and null
     * when it is free. Without an id the request counts as a create and any match is taken; with
     * an id it counts as an edit, and a match on the same id is the package's own name. This is
     * the same rule as the guards in createServicepkgInfo and updateServicekgInfo, so the form
     * check and the save agree.
     */
    @Override
    public String getServicepkgInfoNameWhetherExist(ServicepkgInfoNameWhetherExistReqVo servicepkgInfoNameWhetherExistReqVo) {
        log.info("servicepkgInfoNameWhetherExistReqVo->：{}", servicepkgInfoNameWhetherExistReqVo.toString());
        ServicepkgInfoEntity selectServicepkgInfoEntity = servicepkgInfoMapper.selectServicepkgInfoEntity(servicepkgInfoNameWhetherExistReqVo.getName(), servicepkgInfoNameWhetherExistReqVo.getAppCode());
        if (null == servicepkgInfoNameWhetherExistReqVo.getId()) {//创建服务包如果服务包名字已存在 不可重复
            log.info("创建服务包->");
            if (null != selectServicepkgInfoEntity) {
                return "该健康管理名称已存在";
            }
        } else {
            //编辑服务包
            log.info("编辑服务包->");
            if (null != selectServicepkgInfoEntity && !selectServicepkgInfoEntity.getId().equals(servicepkgInfoNameWhetherExistReqVo.getId())) {
                //名字和主键ID都相等的自身不算
                return "该健康管理名称已存在";
            }
        }
        return null;
    }

    /**
     * 获取服务包评论
     *
     * @param servicepkgId
     * @return
     */
    @Override
    public GetCommentResVo getCommentById(Long servicepkgId) {
        // Summary for one package: the newest comment plus the total comment count. Comments are
        // sorted by commentTime, newest first; the first one is copied into the result, and count
        // is the list size. With no comments the result is an empty VO whose count stays unset. A
        // null commentTime would make the comparator throw.
        GetCommentResVo commentResVo = new GetCommentResVo();

        //获取医生评论集合
        List<GetCommentResVo> commentResVoList = getCommentListByServicepkgId(servicepkgId);

        log.info("返回的评论集合:" + commentResVoList.toString());
        if (!CollectionUtils.isEmpty(commentResVoList)) {
            // Sorts in place a list that getCommentListByServicepkgId has just built for this
            // call.
            Collections.sort(commentResVoList, Comparator.comparing(GetCommentResVo::getCommentTime).reversed());
            BeanUtils.copyProperties(commentResVoList.get(0), commentResVo);
            commentResVo.setCount(commentResVoList.size());

        }
        return commentResVo;
    }

    /**
     * 获取服务包评论列表
     *
     * @param servicepkgId
     * @return
     */
    @Override
    public List<GetCommentResVo> getCommentListByServicepkgId(Long servicepkgId) {
        // Collects one comment per order of the package through remoteCallService, making one
        // remote call per order id. Only the first evaluation in each answer is used, and an order
        // with none is skipped. The result is never null: it is an empty list when the package has
        // no orders or when no order has a comment. The text comes from getDoctorComment and the
        // star rating from getDoctorScore, along with patient name, time and id.
        List<Long> orderIds = servicepkgOrderMapper.selectByServicepkgId(servicepkgId);//Long类型集合

        if (CollectionUtils.isEmpty(orderIds)) {
            return new ArrayList<>();
        }
        log.info("此服务包的所有订单:" + orderIds.toString());
        List<GetCommentResVo> commentResVoList = new ArrayList<>();

        for (Long ids : orderIds) {
            //订单id转为字符串
            String id = ids.toString();
            // The order id goes over as its decimal string, together with SERVCODE.
            List<UcUserEvaluationVO> ucUserEvaluationBase = remoteCallService.getComment("", SERVCODE, id);
            if (!CollectionUtils.isEmpty(ucUserEvaluationBase)) {
                UcUserEvaluationVO ucUserEvaluationVO = ucUserEvaluationBase.get(0);
                GetCommentResVo commentResVo = new GetCommentResVo();
                commentResVo.setCommentContent(ucUserEvaluationVO.getDoctorComment());
                commentResVo.setPatientName(ucUserEvaluationVO.getPatientName());
                commentResVo.setCommentStar(ucUserEvaluationVO.getDoctorScore());
                commentResVo.setCommentTime(ucUserEvaluationVO.getCommentTime());
                commentResVo.setId(ucUserEvaluationVO.getId());
                commentResVoList.add(commentResVo);
            }
        }

        // This covers the case where orders exist but none of them has a comment.
        if (CollectionUtils.isEmpty(commentResVoList)) {
            return new ArrayList<>();
        }
        log.info("返回的评论集合:" + commentResVoList.toString());
        return commentResVoList;
    }

}
