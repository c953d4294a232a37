/*
 * Manages follow-up plans and sends them out to patients. Plans and their timed detail rows are
 * created, edited, listed and logically deleted through MyBatis-Plus mappers. Ordering a plan
 * copies its live details into per-patient provide and provide-detail rows, each with a concrete
 * send date. Doctor and patient data come from CloudDoctorBasedataClient, and messages go out
 * through the IM session service, the chat template and the push service. Live rows use status 1
 * and logically deleted ones use -1; provide details move from send status 1 (pending) to 2
 * (sent). The provide rows and their details must be inserted before sendFollowPlan runs, because
 * it reads back only pending details dated today.
 */
package com.tormeria.health.management.server.service.impl;

import cn.hutool.core.collection.CollectionUtil;
import cn.hutool.core.date.DateTime;
import cn.hutool.core.date.DateUtil;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.doctoruser.api.pojo.dto.doctor.QueryDoctorDTO;
import com.doctoruser.api.pojo.vo.basedata.doctor.DoctorDetailsInfoVO;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.utils.UUIDUtils;
import com.tormeria.health.management.server.common.enums.FollowupStatusEnum;
import com.tormeria.health.management.server.common.enums.ServicePkgInfoEnum;
import com.tormeria.health.management.server.common.enums.ServicePkgOrderStatusEnum;
import com.tormeria.health.management.server.common.exception.FollowupPlanException;
import com.tormeria.health.management.server.dto.DistributionRecordDTO;
import com.tormeria.health.management.server.dto.DistributionRecordPatientDTO;
import com.tormeria.health.management.server.dto.FollowupPlanNewOrderListsDTO;
import com.tormeria.health.management.server.dto.FollowupPlanOrderListsDTO;
import com.tormeria.health.management.server.dto.FollowupPlanOrderStatisticsDTO;
import com.tormeria.health.management.server.dto.FollowupPlanOrderToStartStatisticsDTO;
import com.tormeria.health.management.server.dto.FollowupPlanStatisticsDTO;
import com.tormeria.health.management.server.dto.FollowupStatusCountDTO;
import com.tormeria.health.management.server.dto.HospitalFollowupPlanDTO;
import com.tormeria.health.management.server.dto.TaskDayListDTO;
import com.tormeria.health.management.server.dto.TaskListDTO;
import com.tormeria.health.management.server.entity.FollowupPlanDetailEntity;
import com.tormeria.health.management.server.entity.FollowupPlanEntity;
import com.tormeria.health.management.server.entity.FollowupPlanExtendEntity;
import com.tormeria.health.management.server.entity.FollowupPlanOrderEntity;
import com.tormeria.health.management.server.entity.FollowupPlanProvideDetailEntity;
import com.tormeria.health.management.server.entity.FollowupPlanProvideEntity;
import com.tormeria.health.management.server.entity.ServicepkgInfoEntity;
import com.tormeria.health.management.server.entity.ServicepkgOrderEntity;
import com.tormeria.health.management.server.entity.ServicepkgOrderServiceInfoEntity;
import com.tormeria.health.management.server.entity.ServicepkgServiceEntity;
import com.tormeria.health.management.server.fegin.CloudDoctorBasedataClient;
import com.tormeria.health.management.server.im.ImChatTemplate;
import com.tormeria.health.management.server.im.vo.ImChatMsg;
import com.tormeria.health.management.server.im.vo.Message;
import com.tormeria.health.management.server.mapper.FollowupPlanDetailMapper;
import com.tormeria.health.management.server.mapper.FollowupPlanExtendMapper;
import com.tormeria.health.management.server.mapper.FollowupPlanMapper;
import com.tormeria.health.management.server.mapper.FollowupPlanOrderMapper;
import com.tormeria.health.management.server.mapper.FollowupPlanProvideDetailMapper;
import com.tormeria.health.management.server.mapper.FollowupPlanProvideMapper;
import com.tormeria.health.management.server.mapper.ServicepkgInfoMapper;
import com.tormeria.health.management.server.mapper.ServicepkgOrderMapper;
import com.tormeria.health.management.server.mapper.ServicepkgOrderServiceInfoMapper;
import com.tormeria.health.management.server.mapper.ServicepkgServiceMapper;
import com.tormeria.health.management.server.service.FollowupPlanService;
import com.tormeria.health.management.server.service.ImMessageTemplateService;
import com.tormeria.health.management.server.service.ImPushService;
import com.tormeria.health.management.server.util.IDCardUtil;
import com.tormeria.health.management.server.vo.ArticleVo;
import com.tormeria.health.management.server.vo.DistributionRecordVO;
import com.tormeria.health.management.server.vo.DocPatientRelationRepVo;
import com.tormeria.health.management.server.vo.DocRelationGroupRespVo;
import com.tormeria.health.management.server.vo.DoctorRelationGroupRepVo;
import com.tormeria.health.management.server.vo.EditFollowupPlanReqVo;
import com.tormeria.health.management.server.vo.FollowupPlanDetailVo;
import com.tormeria.health.management.server.vo.FollowupPlanExtendReqVo;
import com.tormeria.health.management.server.vo.FollowupPlanIdVo;
import com.tormeria.health.management.server.vo.FollowupPlanInfoResVo;
import com.tormeria.health.management.server.vo.FollowupPlanInfoVo;
import com.tormeria.health.management.server.vo.FollowupPlanListResVo;
import com.tormeria.health.management.server.vo.FollowupPlanOrderStatisticsVO;
import com.tormeria.health.management.server.vo.FollowupPlanOrderToStartStatisticsVO;
import com.tormeria.health.management.server.vo.FollowupPlanReqVo;
import com.tormeria.health.management.server.vo.FollowupPlanResVo;
import com.tormeria.health.management.server.vo.FollowupPlanSendVo;
import com.tormeria.health.management.server.vo.FollowupPlanStatisticsVO;
import com.tormeria.health.management.server.vo.FollowupPlanTypeVo;
import com.tormeria.health.management.server.vo.FormVO;
import com.tormeria.health.management.server.vo.GetFollowupContentReqVo;
import com.tormeria.health.management.server.vo.ImChatVo;
import com.tormeria.health.management.server.vo.ImtemplateReqVO;
import com.tormeria.health.management.server.vo.NewFollowupPlanDetailVo;
import com.tormeria.health.management.server.vo.NewFollowupPlanReqVo;
import com.tormeria.health.management.server.vo.NewsFollowupPlanReqVo;
import com.tormeria.health.management.server.vo.OrderByGroupVO;
import com.tormeria.health.management.server.vo.OrderByPatientVO;
import com.tormeria.health.management.server.vo.PatientByDoctorIdVO;
import com.tormeria.health.management.server.vo.PatientByGroupVO;
import com.tormeria.health.management.server.vo.PointVO;
import com.tormeria.health.management.server.vo.UpdateContentValueReqVo;
import com.tormeria.imforward.client.vo.AccountVO;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.text.ParseException;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Spring service bean whose collaborators are all field-injected; apart from those and the static
 * constants it holds no state, so concurrent calls share only the database and the remote
 * services.
 */
@Service
public class FollowupPlanServiceImpl implements FollowupPlanService {

    private static final Logger log = LoggerFactory.getLogger(FollowupPlanServiceImpl.class);

    /**
     * Plan rows. Status 1 marks a live plan and -1 a logically deleted one; most lookups here
     * filter on it, but the by-id lookups do not.
     */
    @Autowired
    private FollowupPlanMapper followupPlanMapper;

    /**
     * Timed detail rows of a plan (type, interval day, content). Edits retire the old rows with
     * status -1 and insert fresh ones instead of updating them in place.
     */
    @Autowired
    private FollowupPlanDetailMapper followupPlanDetailMapper;

    /**
     * Follow-up order rows. Their followup_status decides whether a plan may still be edited or
     * deleted, and they feed the per-doctor statistics queries.
     */
    @Autowired
    private FollowupPlanOrderMapper followupPlanOrderMapper;

    /**
     * Links service-package orders to plans; the delete and edit guards use it to find the package
     * orders that depend on a plan.
     */
    @Autowired
    private ServicepkgOrderServiceInfoMapper servicepkgOrderServiceInfoMapper;

    @Autowired
    private ServicepkgOrderMapper servicepkgOrderMapper;

    @Autowired
    private ServicepkgServiceMapper servicepkgServiceMapper;

    @Autowired
    private ServicepkgInfoMapper servicepkgInfoMapper;

    /**
     * Per-patient provide-detail rows. Each one points to its provide row through
     * followupProvideId and carries its own sendDateTime and sendStatus, which sendFollowPlan
     * reads and updates.
     */
    @Autowired
    private FollowupPlanProvideDetailMapper followupPlanProvideDetailMapper;

    /**
     * Per-patient provide rows, one per patient each time a plan is ordered; sendFollowPlan moves
     * them to the finished follow-up status once none of their details is pending.
     */
    @Autowired
    private FollowupPlanProvideMapper followupPlanProvideMapper;


    /**
     * Remote source of doctor details and of the doctor's patient groups; every ordering and
     * patient-listing method starts from its responses.
     */
    @Autowired
    private CloudDoctorBasedataClient cloudDoctorBasedataClient;
    @Autowired
    private ImMessageTemplateService imMessageTemplateService;

    /**
     * Links a plan to a doctor. A row with status 1 marks the plan as that doctor's common plan;
     * the two plan-creation methods and saveFollowupExtend write it, and
     * getNewFollowupPlanStatistics reads it.
     */
    @Autowired
    private FollowupPlanExtendMapper followupPlanExtendMapper;
    /**
     * Resolves the IM sender and receiver accounts for a session and pushes single chat messages;
     * the form, tip and free-text messages all go through it.
     */
    @Autowired
    private ImChatTemplate imChatTemplate;

    @Autowired
    private ImPushService imPushService;


    private static final String TOTAL_DISTRIBUTION = "共发放";

    private static final String DURING_FOLLOW_UP = "随访中";

    /**
     * Display label for detail type 1. Type 2 is labelled HEALTH_EDUCATION in getfollowupPlan and
     * ARTICAL in getNewFollowupPlan.
     */
    private static final String FORM = "表单";

    private static final String HEALTH_EDUCATION  = "健康宣教";

    private static final String ARTICAL = "文章";


    private static final String TO_START = "待开始";

    private static final String HAS_ENDED= "已结束";

    private static final String REFUNDED = "已退款";

    /**
     * Live status. It is used as the status filter on plans and details, and as the status passed
     * to selectByFollowupPlanId when the service-package lines are checked.
     */
    private static final Integer NUM = 1;

    /**
     * Logical-delete status, written to deleted plans and to detail rows replaced by an edit.
     */
    private static final Integer NUMBER = -1;



    /**
     * Returns one page of live plans. For each plan it adds the longest interval day among its
     * live details and a count of live details per detail type.
     */
    @Override
    public FollowupPlanListResVo getFollowupPlanList(FollowupPlanReqVo followupPlanReqVo) {

        String organList = followupPlanReqVo.getOrganList();

        // organList is a comma-separated string: "a,b" becomes organIds [a, b] for the mapper's
        // filter. A null or empty string leaves organIds as the caller sent them.
        if (!StringUtils.isEmpty(organList)){
            List<String> strList2 = Arrays.stream(organList.split(",")).collect(Collectors.toList());
            followupPlanReqVo.setOrganIds(strList2);
        }

        //随访计划列表的响应结果
        FollowupPlanListResVo followupPlanListResVo = new FollowupPlanListResVo();
        //随访计划响应vo实体
        List<FollowupPlanResVo> followupPlanResVoList = new ArrayList<>();

        PageResult<FollowupPlanResVo> pageResult = new PageResult<>();
        //分页处理并获取随访计划实体列表
        PageHelper.startPage(followupPlanReqVo.getPageNum(), followupPlanReqVo.getPageSize());
        // PageHelper applies the page set just above to the next query run on this thread, so no
        // other query may run between startPage and selectFollowupPlan. Setting status 1 here
        // limits the page to live plans.
        followupPlanReqVo.setStatus(NUM);
        Page<FollowupPlanEntity> followupPlanEntityPage = followupPlanMapper.selectFollowupPlan(followupPlanReqVo);

        // getResult holds only this page. planCount below is therefore the number of plans on this
        // page, while the pager total comes from getTotal further down.
        List<FollowupPlanEntity> followupPlanEntityList = followupPlanEntityPage.getResult();

        // The sort that follows, newest update time first, reorders only the rows already on this
        // page; the mapper query decides which plans land on the page.
        log.info("随访计划集合:"+followupPlanEntityList.toString());

        //设置随访计划总数
        followupPlanListResVo.setPlanCount(followupPlanEntityList.size());
        //集合按plan更新时间从大到小排序
        followupPlanEntityList.sort(Comparator.comparing(FollowupPlanEntity::getUpdateTime).reversed());

        log.info("按更新时间倒叙的集合:"+followupPlanEntityList.toString());

        followupPlanEntityList.stream().forEach(followupPlanEntity -> {
            FollowupPlanResVo followupPlanResVo = new FollowupPlanResVo();
            BeanUtils.copyProperties(followupPlanEntity,followupPlanResVo);
            //根据随访计划id 获取随访明细对应的集合
            QueryWrapper<FollowupPlanDetailEntity> queryWrapper = new QueryWrapper<>();
            FollowupPlanDetailEntity followupPlanDetail = new FollowupPlanDetailEntity();
            followupPlanDetail.setFollowupPlanId(followupPlanEntity.getId());
            followupPlanDetail.setStatus(NUM);
            queryWrapper.setEntity(followupPlanDetail);
            // Fetches this plan's live details. A plan with none is left out of the content by the
            // return below, yet it still counts in planCount and in the page total.
            List<FollowupPlanDetailEntity> followupPlanDetailList = followupPlanDetailMapper.selectList(queryWrapper);
            log.info("某随访计划的详情:"+followupPlanDetailList.toString());

            if (CollectionUtils.isEmpty(followupPlanDetailList)){
                log.info("此随访计划没有详情");
                return;
            }

            //处理随访明细list
            //按照明细里面的天数 倒叙排序 取顶部的数 即为随访计划里面最大的天数
            followupPlanDetailList.sort(Comparator.comparing(FollowupPlanDetailEntity::getIntervalDay).reversed());
            //设置随访计划天数
            followupPlanResVo.setPlanTime(followupPlanDetailList.get(0).getIntervalDay());

            //集合内实体根据type去重
            List<Integer> types = new ArrayList<>();
            // The list has just been sorted by interval day, largest first, so planTime is the
            // plan's longest interval: days 1, 3 and 7 give 7. This filter keeps the first detail
            // of each type in that order. For example, (day 7, type 2), (day 3, type 1), (day 1,
            // type 1) leave one type-2 entry followed by one type-1 entry.
            followupPlanDetailList = followupPlanDetailList.stream().filter(v -> {
                boolean flag = !types.contains(v.getType());
                types.add(v.getType());
                return flag;
            }).collect(Collectors.toList());

            log.info("type去重的list:"+followupPlanDetailList.toString());

            List<FollowupPlanTypeVo> followupPlanTypeVoList = new ArrayList<>();
            // Runs one more query per distinct type to count that type's live details. For the
            // example above, type 2 gets count 1 and type 1 gets count 2, in that order.
            followupPlanDetailList.stream().forEach(followupPlanDetailEntity->{
                QueryWrapper<FollowupPlanDetailEntity> query = new QueryWrapper<>();
                FollowupPlanDetailEntity followupPlan = new FollowupPlanDetailEntity();
                followupPlan.setFollowupPlanId(followupPlanEntity.getId());
                followupPlan.setType(followupPlanDetailEntity.getType());
                followupPlan.setStatus(NUM);
                query.setEntity(followupPlan);
                log.info("传的参数:"+followupPlanDetailEntity.toString());
                List<FollowupPlanDetailEntity> followupPlanTypeList = followupPlanDetailMapper.selectList(query);

                log.info("反查得到的list:"+followupPlanTypeList.toString());
                FollowupPlanTypeVo followupPlanTypeVo = new FollowupPlanTypeVo();
                //某一种类型的明细的数量
                followupPlanTypeVo.setCount(followupPlanTypeList.size());
                followupPlanTypeVo.setType(followupPlanDetailEntity.getType());
                followupPlanTypeVoList.add(followupPlanTypeVo);
            });
            followupPlanResVo.setFollowupPlanTypeVoList(followupPlanTypeVoList);
            //添加到最终响应的集合
            followupPlanResVoList.add(followupPlanResVo);
        });
        //设置页码信息
        pageResult.setTotal(Long.valueOf(followupPlanEntityPage.getTotal()).intValue());
        // Page size and page number are echoed from the request rather than read from the Page
        // that PageHelper returned.
        pageResult.setPageSize(followupPlanReqVo.getPageSize());
        pageResult.setPageNum(followupPlanReqVo.getPageNum());

        pageResult.setContent(followupPlanResVoList);

        followupPlanListResVo.setFollowupPlanResVo(pageResult);

        return followupPlanListResVo;
    }

    /**
     * Logically deletes a plan once two guards pass, then takes the plan's service packages off
     * the shelf and removes their service links to the plan.
     */
    @Override
    public void deleteFollowupPlusById(FollowupPlanIdVo followupPlanIdVo) throws FollowupPlanException {

        // Refuses deletion while any follow-up order for this plan is still waiting or in
        // progress; orders in other states do not block it.
        List<FollowupPlanOrderEntity> followupPlanOrderEntityList =  getFollowupPlanOrderEntities(followupPlanIdVo.getId());

        //如果存在未完成的订单,抛异常
        if (!CollectionUtils.isEmpty(followupPlanOrderEntityList)){
            throw new FollowupPlanException("随访计划有未完成订单,不可删除");
        }
        Integer status = NUM;
        // Loads the service-package order lines tied to this plan with status 1, then each owning
        // order. If any order is going, awaiting payment, or in a doctor- or patient-initiated
        // refund during service, the method throws before anything is written.
        List<ServicepkgOrderServiceInfoEntity> servicepkgOrderServiceInfoList = servicepkgOrderServiceInfoMapper.selectByFollowupPlanId(followupPlanIdVo.getId(),status);
        if (!CollectionUtils.isEmpty(servicepkgOrderServiceInfoList)){
            for (ServicepkgOrderServiceInfoEntity servicepkgOrderServiceInfoEntity : servicepkgOrderServiceInfoList) {

                ServicepkgOrderEntity servicepkgOrderEntity =  servicepkgOrderMapper.selectByPrimaryKey(servicepkgOrderServiceInfoEntity.getServicepkgOrderId());

                if (ServicePkgOrderStatusEnum.GOING.getValue().equals(servicepkgOrderEntity.getOrderStatus())||
                        ServicePkgOrderStatusEnum.WAIT_PAY.getValue().equals(servicepkgOrderEntity.getOrderStatus())||
                        ServicePkgOrderStatusEnum.DOCTOR_GOING_APPLY_REFUND.getValue().equals(servicepkgOrderEntity.getOrderStatus())||
                        ServicePkgOrderStatusEnum.PATIENT_GOING_APPLY_REFUND.getValue().equals(servicepkgOrderEntity.getOrderStatus())) {

                    log.info("服务包有未完成服务,不可删除");
                    throw new FollowupPlanException("服务包有未完成服务,不可删除");
                }
            }
        }
        //把随访计划状态设置为-1，即逻辑删除
        FollowupPlanEntity followupPlanEntity = new FollowupPlanEntity();

        // Sets status -1 on a fresh entity that carries only the id. The row stays in the table,
        // and every query that filters on status 1 stops seeing it.
        followupPlanEntity.setStatus(NUMBER);
        followupPlanEntity.setId(followupPlanIdVo.getId());

        followupPlanMapper.updateById(followupPlanEntity);

        //查询服务包的服务范围仅存在这一个随访计划的服务包
        List<ServicepkgServiceEntity> servicepkgServiceEntityList =  servicepkgServiceMapper.selectByFollowupPlanId(followupPlanIdVo.getId());
        log.info("查询服务包服务范围仅存在这一个随访计划的服务包servicepkgServiceEntityList,{}"+ JSON.toJSONString(servicepkgServiceEntityList));
        // Each package returned for the plan that is on the shelf is switched off the shelf;
        // packages in any other state are left untouched.
        if (!CollectionUtils.isEmpty(servicepkgServiceEntityList)){
            for (ServicepkgServiceEntity servicepkgServiceEntity : servicepkgServiceEntityList) {
                ServicepkgInfoEntity servicepkgInfoEntity = servicepkgInfoMapper.selectByPrimaryKey(servicepkgServiceEntity.getServicepkgId());
                log.info("查出要下架的服务包servicepkgInfoEntity,{}",JSON.toJSONString(servicepkgInfoEntity));
                if (ServicePkgInfoEnum.ON_SHELVE.getValue().equals(servicepkgInfoEntity.getServicepkgStatus())){
                    servicepkgInfoEntity.setServicepkgStatus(ServicePkgInfoEnum.OFF_SHELVE.getValue());
                    //更新服务包信息状态
                    servicepkgInfoMapper.updateByPrimaryKeySelective(servicepkgInfoEntity);
                }
            }
        }
        log.info("已删除的随访计划，所有的服务包下随访计划都删除");
        // Runs after the off-shelf loop, because that loop finds the packages through the service
        // rows this call removes.
        servicepkgServiceMapper.deleteServiceByFollowupPlanId(followupPlanIdVo.getId());

        log.info("删除随访计划结束");
    }

    /**
     * rollbackFor = Exception.class makes any exception, checked ones included, roll back the
     * plan, detail and extend inserts together; Spring's default rolls back only on runtime
     * exceptions and errors.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public FollowupPlanIdVo saveFollowupPlus(NewFollowupPlanReqVo newFollowupPlanReqVo) throws FollowupPlanException{

        QueryWrapper<FollowupPlanEntity> queryWrapper = new QueryWrapper<>();
        FollowupPlanEntity queryFollowupPlan = new FollowupPlanEntity();
        queryFollowupPlan.setName(newFollowupPlanReqVo.getName());
        queryFollowupPlan.setAppCode(newFollowupPlanReqVo.getAppCode());
        queryFollowupPlan.setStatus(NUM);
        queryWrapper.setEntity(queryFollowupPlan);
        // Plan names must be unique per app code among live plans. Because status 1 is part of the
        // match, the name of a deleted plan can be used again.
        FollowupPlanEntity selectFollowupPlanEntity = followupPlanMapper.selectOne(queryWrapper);

        if (null != selectFollowupPlanEntity){
            throw  new  FollowupPlanException("随访计划名字重复");
        }

       // Repeats are judged by the detail VO's equals. stream().distinct() keeps one item from
       // each group of equal items, so three entries of which two are equal give a count of 2
       // against a size of 3, and the save is rejected.
       List<FollowupPlanDetailVo> followupPlanDetailList = newFollowupPlanReqVo.getFollowupPlanDetailVoList();
        //集合去重后的数量
        long count = followupPlanDetailList.stream().distinct().count();
        //对比前后数量是否相等
        boolean isRepeat = count < followupPlanDetailList.size() ? true : false;

        if (true == isRepeat){
            throw new FollowupPlanException("发送时间不能重复");
        }
        FollowupPlanEntity followupPlanEntity = new FollowupPlanEntity();

        BeanUtils.copyProperties(newFollowupPlanReqVo,followupPlanEntity);

        // The id is assigned before the insert so that the detail and extend rows below can
        // reference it inside the same transaction.
        followupPlanEntity.setId(UUIDUtils.getUUID());

        followupPlanMapper.insert(followupPlanEntity);

        if (!CollectionUtils.isEmpty(followupPlanDetailList)){
            followupPlanDetailList.stream().forEach(followupPlanDetailVo -> {
                FollowupPlanDetailEntity followupPlanDetailEntity = new FollowupPlanDetailEntity();

                BeanUtils.copyProperties(followupPlanDetailVo,followupPlanDetailEntity);

                // Every detail gets the new plan id and its own UUID. Its other properties come
                // from the VO through copyProperties, which matches properties by name.
                followupPlanDetailEntity.setFollowupPlanId(followupPlanEntity.getId());

                followupPlanDetailEntity.setId(UUIDUtils.getUUID());

                followupPlanDetailMapper.insert(followupPlanDetailEntity);
            });
        }
        // When the creating doctor's id is present, an extend row with status 1 links the plan to
        // that doctor; getNewFollowupPlanStatistics later reports such a link as usedStatus 1.
        if (!StringUtils.isEmpty(newFollowupPlanReqVo.getDoctorId())) {
            FollowupPlanExtendEntity followupPlanExtendEntity = new FollowupPlanExtendEntity();
            followupPlanExtendEntity.setFollowupPlanId(followupPlanEntity.getId());
            followupPlanExtendEntity.setDoctorId(newFollowupPlanReqVo.getDoctorId());
            followupPlanExtendEntity.setDoctorName(newFollowupPlanReqVo.getDoctorName());
            followupPlanExtendEntity.setStatus(1);
            followupPlanExtendMapper.insert(followupPlanExtendEntity);
        }
        FollowupPlanIdVo followupPlanIdVo = new FollowupPlanIdVo();
        followupPlanIdVo.setId(followupPlanEntity.getId());

        return followupPlanIdVo;
    }

    /**
     * Replaces a plan's header and its whole set of details. It refuses when the id is unknown,
     * when the name clashes, when send times repeat, or when orders or service packages still
     * depend on the plan.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void editFollowupPlus(EditFollowupPlanReqVo editFollowupPlanReqVo) throws FollowupPlanException {

        //根据id 查询随访计划
        FollowupPlanEntity followupPlanEntityById = getFollowupPlanEntity(editFollowupPlanReqVo.getId());

        // getFollowupPlanEntity(id) matches on id alone, so a plan already marked -1 still passes
        // this check.
        if (null == followupPlanEntityById) {
            throw  new FollowupPlanException("id不存在");
        }
        //查询订单是否存在未完成的
        List<FollowupPlanOrderEntity> followupPlanOrderEntityList = getFollowupPlanOrderEntities(editFollowupPlanReqVo.getId());

        //如果存在未完成的订单,抛异常
        if (!CollectionUtils.isEmpty(followupPlanOrderEntityList)){
            throw new FollowupPlanException("随访计划有未完成订单,不可修改");
        }
        //有修改名称
        if(null != editFollowupPlanReqVo.getName()){
            // The uniqueness check leaves the edited plan out through its id, so saving under the
            // plan's current name succeeds. A null name skips the check completely.
            FollowupPlanEntity selectFollowupPlanEntity = getFollowupPlanEntity(editFollowupPlanReqVo.getName(),editFollowupPlanReqVo.getAppCode(),editFollowupPlanReqVo.getId());
            if (null != selectFollowupPlanEntity) {
                throw  new FollowupPlanException("随访计划名字重复,不可修改");
            }
        }
         //修改发送时间重复
         List<FollowupPlanInfoVo> followupPlanInfoVoList1 = editFollowupPlanReqVo.getFollowupPlanInfoVoList();
          //集合去重后的数量
         long count = followupPlanInfoVoList1.stream().distinct().count();
          //对比前后数量是否相等
          boolean isRepeat = count < followupPlanInfoVoList1.size() ? true : false;

           // Same repeat rule as saveFollowupPlus, applied to the new info list: any two entries
           // that are equal under the VO's equals reject the edit.
           if (true == isRepeat){
              throw new FollowupPlanException("发送时间不能重复");
           }

        Integer status = NUM;
        //是否存在随访计划的服务包
        List<ServicepkgOrderServiceInfoEntity> servicepkgOrderServiceInfoList = servicepkgOrderServiceInfoMapper.selectByFollowupPlanId(editFollowupPlanReqVo.getId(),status);

        // Same package guard as the delete path. An order that is going, awaiting payment or in a
        // service-time refund blocks the edit and throws before any write.
        if (!CollectionUtils.isEmpty(servicepkgOrderServiceInfoList)){
            for (ServicepkgOrderServiceInfoEntity servicepkgOrderServiceInfoEntity : servicepkgOrderServiceInfoList) {

                ServicepkgOrderEntity servicepkgOrderEntity =  servicepkgOrderMapper.selectByPrimaryKey(servicepkgOrderServiceInfoEntity.getServicepkgOrderId());

                if (ServicePkgOrderStatusEnum.GOING.getValue().equals(servicepkgOrderEntity.getOrderStatus())||
                        ServicePkgOrderStatusEnum.WAIT_PAY.getValue().equals(servicepkgOrderEntity.getOrderStatus())||
                        ServicePkgOrderStatusEnum.DOCTOR_GOING_APPLY_REFUND.getValue().equals(servicepkgOrderEntity.getOrderStatus())||
                        ServicePkgOrderStatusEnum.PATIENT_GOING_APPLY_REFUND.getValue().equals(servicepkgOrderEntity.getOrderStatus())) {

                    log.info("服务包有未完成服务,不可修改");
                    throw new FollowupPlanException("服务包有未完成服务,不可修改");
                }
            }
        }
        //更新随访计划
        FollowupPlanEntity followupPlanEntity = new FollowupPlanEntity();

        // copyProperties carries the request id onto the entity, which is what makes updateById
        // target the edited plan.
        BeanUtils.copyProperties(editFollowupPlanReqVo,followupPlanEntity);

        log.info("随访计划实体:"+ followupPlanEntity.toString());

        followupPlanMapper.updateById(followupPlanEntity);
        //修改detail
        List<FollowupPlanDetailEntity> followupPlanDetailList =   getFollowupPlanDetailEntityList(editFollowupPlanReqVo.getId());

       //根据plan id 把所有的详情状态设置成删除的
        followupPlanDetailList.stream().forEach(followupPlanDetailEntity ->{
            // Every existing detail of the plan, whatever its status, is rewritten one row at a
            // time to status -1 before the new rows are inserted. Reads elsewhere filter on status
            // 1, so only the rows inserted below remain visible.
            followupPlanDetailEntity.setStatus(NUMBER);
            followupPlanDetailMapper.updateById(followupPlanDetailEntity);
        });
        List<FollowupPlanInfoVo> followupPlanDetailVoList  = editFollowupPlanReqVo.getFollowupPlanInfoVoList();

       //把新的数据加入
        followupPlanDetailVoList.stream().forEach(followupPlanInfoVo->{
            FollowupPlanDetailEntity followupPlanDetailEntity = new FollowupPlanDetailEntity();

            BeanUtils.copyProperties(followupPlanInfoVo,followupPlanDetailEntity);

            followupPlanDetailEntity.setFollowupPlanId(editFollowupPlanReqVo.getId());

            followupPlanDetailEntity.setId(UUIDUtils.getUUID());

            followupPlanDetailMapper.insert(followupPlanDetailEntity);
            // After each insert the plan's update time is set from the detail's updateTime, which
            // came from the request VO through copyProperties. With n new details this runs n
            // updates, and the last one decides the stored value.
            log.info("随访计划-新增:"+followupPlanDetailEntity.toString());

            //随访表跟据随访明细更新更新时间
            followupPlanMapper.updateTimeByFollowupPlanId(followupPlanDetailEntity.getUpdateTime(),editFollowupPlanReqVo.getId());
            log.info("随访表跟据随访明细修改而修改更新时间,成功");
        });
    }

    /**
     * Returns every detail row of the plan, whatever its status. editFollowupPlus needs all of
     * them in order to retire them.
     */
    private List<FollowupPlanDetailEntity> getFollowupPlanDetailEntityList(String id) {

        QueryWrapper<FollowupPlanDetailEntity> wrapper = new QueryWrapper<>();
        FollowupPlanDetailEntity followupPlanDetail = new FollowupPlanDetailEntity();
        followupPlanDetail.setFollowupPlanId(id);
        wrapper.setEntity(followupPlanDetail);
        List<FollowupPlanDetailEntity> followupPlanDetailList = followupPlanDetailMapper.selectList(wrapper);
        log.info("随访计划明细:"+followupPlanDetailList.toString());

        return followupPlanDetailList;
    }

    /**
     * 根据名称  appCode 查询id以外的随访计划
     */
    private FollowupPlanEntity getFollowupPlanEntity(String name, String appCode, String id) {

        // Only the edit path uses this. A match needs status 1, the same name and the same app
        // code, and an id other than the one being edited.
        QueryWrapper<FollowupPlanEntity> queryFollowupPlanWrapper = new QueryWrapper<>();
        FollowupPlanEntity queryFollowupPlan = new FollowupPlanEntity();
        queryFollowupPlan.setName(name);
        queryFollowupPlan.setAppCode(appCode);
        queryFollowupPlan.setStatus(NUM);
        queryFollowupPlanWrapper.setEntity(queryFollowupPlan);
        queryFollowupPlanWrapper.notIn("id",id);

        return followupPlanMapper.selectOne(queryFollowupPlanWrapper);
    }

    /**
     * 查询是否存在未完成的订单
     */
    private List<FollowupPlanOrderEntity> getFollowupPlanOrderEntities(String id) {
        // An order counts as unfinished while followup_status is waiting or in progress; the plan
        // id is matched through the entity's fields.
        QueryWrapper<FollowupPlanOrderEntity> queryWrapper = new QueryWrapper<>();
        FollowupPlanOrderEntity followupPlanOrderEntity = new FollowupPlanOrderEntity();
        queryWrapper.in("followup_status", FollowupStatusEnum.WAIT_FOLLOWUP.getValue(), FollowupStatusEnum.ON_FOLLOWUP.getValue());
        followupPlanOrderEntity.setFollewupPlanId(id);
        queryWrapper.setEntity(followupPlanOrderEntity);

        return followupPlanOrderMapper.selectList(queryWrapper);
    }

    /**
     *根据id 查询随访计划
     */
    private FollowupPlanEntity getFollowupPlanEntity(String id) {
        // Matches on id only, with no status filter, so it also finds plans already logically
        // deleted.
        QueryWrapper<FollowupPlanEntity> followupPlanEntityQueryWrapper = new QueryWrapper<>();
        FollowupPlanEntity queryFollowup = new FollowupPlanEntity();
        queryFollowup.setId(id);
        followupPlanEntityQueryWrapper.setEntity(queryFollowup);
        return followupPlanMapper.selectOne(followupPlanEntityQueryWrapper);
    }

    @Override
    public FollowupPlanInfoResVo getFollowupPlusInfoById(String id) {
        FollowupPlanInfoResVo followupPlanInfoResVo = new FollowupPlanInfoResVo();

        // Loaded by id with no status filter. An unknown id leaves followupPlanEntity null, so the
        // toString in the log line below throws a NullPointerException.
        FollowupPlanEntity followupPlanEntity = followupPlanMapper.selectById(id);
        log.info("随访计划:"+followupPlanEntity.toString());
        BeanUtils.copyProperties(followupPlanEntity,followupPlanInfoResVo);

        //根据随访计划id 获取随访明细对应的集合
        QueryWrapper<FollowupPlanDetailEntity> queryWrapper = new QueryWrapper<>();
        FollowupPlanDetailEntity followupPlanDetail = new FollowupPlanDetailEntity();
        followupPlanDetail.setFollowupPlanId(id);
        followupPlanDetail.setStatus(NUM);
        queryWrapper.setEntity(followupPlanDetail);
        // Only live details are returned, in the order the database gives them. Each one is copied
        // by property name into a FollowupPlanInfoVo.
        List<FollowupPlanDetailEntity> followupPlanDetailList = followupPlanDetailMapper.selectList(queryWrapper);
        log.info("随访计划明细:"+followupPlanDetailList.toString());

        List<FollowupPlanInfoVo> followupPlanInfoVoList = new ArrayList<>();
        followupPlanDetailList.stream().forEach(followupPlanDetailEntity ->{

            FollowupPlanInfoVo followupPlanInfoVo = new FollowupPlanInfoVo();

            BeanUtils.copyProperties(followupPlanDetailEntity,followupPlanInfoVo);

            followupPlanInfoVoList.add(followupPlanInfoVo);
        });
        followupPlanInfoResVo.setFollowupPlanInfoVoList(followupPlanInfoVoList);

        return followupPlanInfoResVo;
    }
    @Override
    public FollowupPlanOrderStatisticsDTO getFollowupPlanOrderStatistics(FollowupPlanOrderStatisticsVO reqVO) {
        FollowupPlanOrderStatisticsDTO followupPlanOrderStatisticsDTO = new FollowupPlanOrderStatisticsDTO();
        // The mapper returns (followup status, number) rows for the doctor. The switch below adds
        // each number to one of four buckets.
        List<FollowupStatusCountDTO> followupStatusCountDTOS = followupPlanOrderMapper.selectfollowupStatusCount(reqVO.getDoctorId());
        int toStart = 0;
        int inProgress = 0;
        int completed = 0;
        int closed = 0;
        //类型（1:待开始;2:进行中; 3:已结束,4:已关闭）
        if (CollectionUtil.isNotEmpty(followupStatusCountDTOS)) {
            for (FollowupStatusCountDTO followupStatusCountDTO : followupStatusCountDTOS) {
                // Status values outside 1 to 4 fall to default and count nowhere, including the
                // total. For example, rows (1, 3), (2, 5) and (5, 2) give toStart 3, inProgress 5
                // and a total of 8.
                switch (followupStatusCountDTO.getFollowupStatus()) {
                    case 1:
                        toStart = toStart + followupStatusCountDTO.getNum();
                        break;
                    case 2:
                        inProgress = inProgress + followupStatusCountDTO.getNum();
                        break;
                    case 3:
                        completed = completed + followupStatusCountDTO.getNum();
                        break;
                    case 4:
                        closed = closed + followupStatusCountDTO.getNum();
                        break;
                    default:
                        break;
                }
            }
        }
        followupPlanOrderStatisticsDTO.setToStart(toStart);
        followupPlanOrderStatisticsDTO.setInProgress(inProgress);
        followupPlanOrderStatisticsDTO.setCompleted(completed);
        followupPlanOrderStatisticsDTO.setClosed(closed);
        followupPlanOrderStatisticsDTO.setTotalDistribution(toStart + inProgress + completed + closed);

        // Per-hospital follow-up counts for the same doctor are passed through unchanged.
        List<HospitalFollowupPlanDTO> hospitalFollowupPlanDTOS  = followupPlanOrderMapper.selectHospitalFollowupStatusCount(reqVO.getDoctorId());
        followupPlanOrderStatisticsDTO.setHospitalFollowupPlanDTOS(hospitalFollowupPlanDTOS);
        return followupPlanOrderStatisticsDTO;
    }

    @Override
    public DistributionRecordDTO getDistributionRecord(DistributionRecordVO recordVO) {
        DistributionRecordDTO distributionRecordDTOS = new DistributionRecordDTO();

        // Fetches the distribution records of one plan made by this doctor. Each record is then
        // given gender, age and a follow flag.
        List<DistributionRecordPatientDTO > recordPatientList = followupPlanOrderMapper.selectFollowUpByDoctor(recordVO.getDoctorId(),recordVO.getFollewupPlanId());

        //查询医生关联病人
        Set<String> patientIds = new HashSet<>(16);
        // The doctor id is parsed with Long.parseLong, so a non-numeric id throws
        // NumberFormatException before any result is built.
        BaseResponse<List<DoctorRelationGroupRepVo>> listBaseResponse = cloudDoctorBasedataClient.myGroupPatientInfo(recordVO.getAppCode(), Long.parseLong(recordVO.getDoctorId()));

        // patientIds is filled only when the remote call succeeds and returns groups. Otherwise it
        // stays empty and every record below gets follow false.
        if (listBaseResponse.isSuccess() && !CollectionUtils.isEmpty(listBaseResponse.getData())) {
            patientIds = listBaseResponse.getData().stream()
                    .flatMap(x -> x.getDocPatientRelationRepVoList().stream())
                    .map(x -> String.valueOf(x.getPatientId()))
                    .collect(Collectors.toSet());
        }

        // An empty record list returns an empty list, not null. This check comes after the remote
        // call, so that call is made either way.
        if(CollectionUtil.isEmpty(recordPatientList)){
            distributionRecordDTOS.setDistributionRecordPatientDTOList(new ArrayList<>());
           return distributionRecordDTOS;
        }
        //设置是否关注,是否互动
        for (DistributionRecordPatientDTO patient : recordPatientList) {
            String patientIdCard = patient.getPatientIdCard();
            patient.setGender(IDCardUtil.getGender(patientIdCard));
            try {
                // Age and gender are derived from the ID card number. A ParseException is logged
                // and leaves this record's age unset, and the loop goes on with the next record.
                patient.setAge(IDCardUtil.getAge(patientIdCard).toString());
            } catch (ParseException e) {
                log.error("idCard解析失败{}", e);
            }
            //关注
            if (patientIds.contains(patient.getPatientId())) {
                patient.setFollow(true);
            } else {
                patient.setFollow(false);
            }
            //未产生互动时间为空
            if (StringUtils.isEmpty(patient.getCreateTime())) {
                // Records with no interaction time get the placeholder 暂无 instead of an empty
                // string.
                patient.setCreateTime("暂无");
            }
        }

        distributionRecordDTOS.setDistributionRecordPatientDTOList(recordPatientList);
        return distributionRecordDTOS;
    }

    @Override
    public FollowupPlanOrderListsDTO getFollowupPlanOrderLists(DistributionRecordVO distributionRecordVO) {
        FollowupPlanOrderListsDTO followupPlanOrderListsDTO = new FollowupPlanOrderListsDTO();
        // Same task list as getFollowupPlanDetail; the two differ only in which request field
        // supplies the plan id.
        List<TaskListDTO> taskListDTOS = getfollowupPlan(distributionRecordVO.getFollewupPlanId());
        followupPlanOrderListsDTO.setTaskListDTO(taskListDTOS);
        return followupPlanOrderListsDTO;
    }

    @Override
    public List<FollowupPlanStatisticsDTO> getFollowupPlanStatistics(FollowupPlanStatisticsVO followupPlanOrderStatisticsVO) {
        List<FollowupPlanStatisticsDTO> followupPlanStatisticsDTOS = new ArrayList<>();
        // Lists all live plans, filtered by app code only when one is given, with one row per plan
        // carrying the number of doctors using it.
        QueryWrapper queryWrapper = new QueryWrapper();
        FollowupPlanEntity followupPlanEntity = new FollowupPlanEntity();
        followupPlanEntity.setStatus(1);
        if (!StringUtils.isEmpty(followupPlanOrderStatisticsVO.getAppCode())) {
            followupPlanEntity.setAppCode(followupPlanOrderStatisticsVO.getAppCode());
        }
        queryWrapper.setEntity(followupPlanEntity);
        List<FollowupPlanEntity> followupPlanEntitys = followupPlanMapper.selectList(queryWrapper);
        if (CollectionUtil.isNotEmpty(followupPlanEntitys)) {
            for (FollowupPlanEntity planEntity : followupPlanEntitys) {
                FollowupPlanStatisticsDTO followupPlanStatisticsDTO = new FollowupPlanStatisticsDTO();
                followupPlanStatisticsDTO.setFollewupPlanId(planEntity.getId());
                followupPlanStatisticsDTO.setFollewupPlanName(planEntity.getName());
                // The count is the number of non-empty strings returned for the plan: a result of
                // ["a", "", null, "b"] gives 2, because StringUtils.isEmpty is true for both null
                // and "".
                List<String> strs = servicepkgServiceMapper.selectCountDoctorUse(planEntity.getId());
                int count = 0;
                if (CollectionUtil.isNotEmpty(strs)) {
                    for (String s : strs) {
                        if (!StringUtils.isEmpty(s)) {
                            count++;
                        }
                    }
                }
                followupPlanStatisticsDTO.setNum(count);
                followupPlanStatisticsDTOS.add(followupPlanStatisticsDTO);
            }
        }
        return followupPlanStatisticsDTOS;
    }

    @Override
    public FollowupPlanOrderListsDTO getFollowupPlanDetail(FollowupPlanStatisticsVO followupPlanOrderStatisticsVO) {
        FollowupPlanOrderListsDTO followupPlanOrderListsDTO = new FollowupPlanOrderListsDTO();
        // Delegates to getfollowupPlan, using the plan id from the statistics request.
        List<TaskListDTO> taskListDTOS = getfollowupPlan(followupPlanOrderStatisticsVO.getFollowupPlanId());
        followupPlanOrderListsDTO.setTaskListDTO(taskListDTOS);
        return followupPlanOrderListsDTO;
    }

    /**
     * Builds the flat task list of a plan's live details, sorted by interval day, with display
     * labels chosen by detail type.
     */
    public List<TaskListDTO> getfollowupPlan(String followupPlanId) {
        //根据随访计划id 获取随访明细对应的集合
        QueryWrapper<FollowupPlanDetailEntity> wrapper = new QueryWrapper<>();
        FollowupPlanDetailEntity followupPlanDetailEntity = new FollowupPlanDetailEntity();
        followupPlanDetailEntity.setFollowupPlanId(followupPlanId);
        followupPlanDetailEntity.setStatus(1);
        wrapper.setEntity(followupPlanDetailEntity);
        List<FollowupPlanDetailEntity> followupPlanDetailEntities = followupPlanDetailMapper.selectList(wrapper);
        List<TaskListDTO> taskListDTOs = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(followupPlanDetailEntities)) {
            for (FollowupPlanDetailEntity planDetailEntity : followupPlanDetailEntities) {
                TaskListDTO taskListDTO = new TaskListDTO();
                // Type 1 takes its name from formName. Type 2 is labelled health education and
                // takes contentName and contentUrl. Any other type is still listed, with type and
                // content left null.
                taskListDTO.setId(planDetailEntity.getId());
                //随访任务 构建
                switch (planDetailEntity.getType()) {
                    //1:表单，2:宣教
                    case 1:
                        taskListDTO.setType(FORM);
                        taskListDTO.setContentName(planDetailEntity.getFormName());
                        break;
                    case 2:
                        taskListDTO.setType(HEALTH_EDUCATION);
                        taskListDTO.setContentName(planDetailEntity.getContentName());
                        taskListDTO.setContentUrl(planDetailEntity.getContentUrl());
                        break;
                    default:
                        break;
                }
                //intervalDay 用于排序
                taskListDTO.setDays(planDetailEntity.getIntervalDay().toString());
                // days holds the interval as text for display, and intervalDay keeps the Integer
                // that the sort below compares.
                taskListDTO.setIntervalDay(planDetailEntity.getIntervalDay());
                taskListDTOs.add(taskListDTO);
            }
        }
        //按间隔天数升序排序
        List<TaskListDTO> collect = taskListDTOs.stream().sorted(Comparator.comparing(TaskListDTO::getIntervalDay)).collect(Collectors.toList());
        // Stream sorting is stable, so details with the same interval day keep the database order.
        // For example, days 7, 1 and 3 come back as 1, 3, 7.
        return collect;
    }


    @Override
    public List<DocPatientRelationRepVo> getPatientByDoctorId(PatientByDoctorIdVO patientByDoctorId) {
        List<DocPatientRelationRepVo> docPatientRelationRepVos = new ArrayList<>();
        // Collects the patients of every group the doctor has. A patient who belongs to two groups
        // is added twice, since nothing removes duplicates.
        BaseResponse<List<DoctorRelationGroupRepVo>> listBaseResponse = cloudDoctorBasedataClient.myGroupPatientInfo(patientByDoctorId.getAppCode(), Long.parseLong(patientByDoctorId.getDoctorId()));
        if (Objects.nonNull(listBaseResponse.getData())) {
            for (DoctorRelationGroupRepVo doctorRelationGroupRepVo : listBaseResponse.getData()) {
                List<DocPatientRelationRepVo> docPatientRelationRepVoList = doctorRelationGroupRepVo.getDocPatientRelationRepVoList();
                for (DocPatientRelationRepVo docPatientRelationRepVo : docPatientRelationRepVoList) {
                    docPatientRelationRepVos.add(docPatientRelationRepVo);
                }
            }
        }
        // Substring match on patient name: searching "an" keeps every name that contains it, and
        // an empty search string keeps every patient.
        return  docPatientRelationRepVos.stream()
                .filter(cdr -> cdr.getPatientName().contains(patientByDoctorId.getPatientName()))
                .collect(Collectors.toList());
    }

    @Override
    public List<DocRelationGroupRespVo> getDocRelationGroupList(PatientByGroupVO patientByDoctorId) {
        long doctorId = Long.parseLong(patientByDoctorId.getDoctorId());
        // Returns the remote data as-is, which is null when the response carries none.
        BaseResponse<List<DocRelationGroupRespVo>> docRelationGroupList = cloudDoctorBasedataClient.getDocRelationGroupList(doctorId, patientByDoctorId.getAppCode());
        return docRelationGroupList.getData();
    }

    /**
     * Orders a plan for every patient in one of the doctor's groups. It writes one provide row per
     * patient, copies the plan's live details into provide details with send dates, and pushes the
     * doctor's words through IM.
     */
    @Override
    @Transactional
    public String saveFollowupPlanOrderByGroup(OrderByGroupVO orderByGroupVO) {
        QueryDoctorDTO dto = new QueryDoctorDTO();
        dto.setDoctorId(Integer.parseInt(orderByGroupVO.getDoctorId()));
        BaseResponse<DoctorDetailsInfoVO> doctorDetailsInfoVOBaseResponse = cloudDoctorBasedataClient.queryDoctorDetailInfo(dto);
        // Without doctor details nothing is written and the method returns null rather than
        // "success".
        if(Objects.isNull(doctorDetailsInfoVOBaseResponse.getData())){
            log.info("Objects.isNull DoctorDetailsInfoVO");
            return null;
        }
        DoctorDetailsInfoVO infoVO= doctorDetailsInfoVOBaseResponse.getData();
        BaseResponse<List<DoctorRelationGroupRepVo>> listBaseResponse = cloudDoctorBasedataClient.myGroupPatientInfo(orderByGroupVO.getAppCode(), Long.parseLong(orderByGroupVO.getDoctorId()));
        if(Objects.nonNull(listBaseResponse.getData())){
            // The group is found by comparing each group id, as a string, with patientGroupId, and
            // only the first match is used. When no group matches, nothing is written and the
            // method still returns "success".
            List<DoctorRelationGroupRepVo> collect = listBaseResponse.getData().stream().filter(drfrp -> drfrp.getId().toString().equals(orderByGroupVO.getPatientGroupId())).collect(Collectors.toList());
            if(CollectionUtil.isNotEmpty(collect)){
                List<DocPatientRelationRepVo> docPatientRelationRepVoList = collect.get(0).getDocPatientRelationRepVoList();
                for(DocPatientRelationRepVo docPatientRelationRepVo: docPatientRelationRepVoList ){
                    FollowupPlanProvideEntity followupPlanProvideEntity= new FollowupPlanProvideEntity();
                    followupPlanProvideEntity.setFollewupPlanId(orderByGroupVO.getFollowupPlanId());
                    followupPlanProvideEntity.setFollewupPlanName(orderByGroupVO.getFollewupPlanName());
                    // Hospital, department and doctor name come from the remote doctor details.
                    // The patient's name, ID card and phone come from the group membership record.
                    followupPlanProvideEntity.setHospitalId(infoVO.getHospitalId().toString());
                    followupPlanProvideEntity.setHospitalName(infoVO.getRegHospitalName());
                    followupPlanProvideEntity.setDoctorId(orderByGroupVO.getDoctorId());
                    followupPlanProvideEntity.setDoctorName(infoVO.getName());
                    followupPlanProvideEntity.setHospitalDeptId(infoVO.getHospitalDeptId());
                    followupPlanProvideEntity.setHospitalDeptName(infoVO.getHospitalDeptName());
                    followupPlanProvideEntity.setPatientId(docPatientRelationRepVo.getPatientId().toString());
                    followupPlanProvideEntity.setPatientName(docPatientRelationRepVo.getPatientName());
                    followupPlanProvideEntity.setPatientIdCard(docPatientRelationRepVo.getCardNo());
                    followupPlanProvideEntity.setPatientPhone(docPatientRelationRepVo.getPhone());
                    // Group orders start with followup status 1, while patient orders use 2. Start
                    // and end times are empty strings and followupDays is 0 in both paths.
                    followupPlanProvideEntity.setFollowupStatus(1);
                    followupPlanProvideEntity.setAppCode(orderByGroupVO.getAppCode());
                    followupPlanProvideEntity.setStartTime("");
                    followupPlanProvideEntity.setEndTime("");
                    followupPlanProvideEntity.setFollowupDays(0);
                    followupPlanProvideEntity.setStatus(1);
                    followupPlanProvideEntity.setWords(orderByGroupVO.getWords());
                    String uuid = UUIDUtils.getUUID();
                    // The UUID is kept in uuid so that each provide-detail row below can point
                    // back to this provide row through followupProvideId.
                    followupPlanProvideEntity.setId(uuid);
                    //下发记录表赋值
                    followupPlanProvideMapper.insert(followupPlanProvideEntity);

                    QueryWrapper<FollowupPlanDetailEntity> wrapper= new QueryWrapper<>();
                    FollowupPlanDetailEntity followupPlanDetailEntity = new FollowupPlanDetailEntity();
                    followupPlanDetailEntity.setFollowupPlanId(orderByGroupVO.getFollowupPlanId());
                    followupPlanDetailEntity.setStatus(1);
                    wrapper.setEntity(followupPlanDetailEntity);
                    // The plan's live details are queried again for each patient, and every
                    // iteration gets the same result.
                    List<FollowupPlanDetailEntity> followupPlanDetailEntities = followupPlanDetailMapper.selectList(wrapper);
                    if(CollectionUtil.isNotEmpty(followupPlanDetailEntities)) {
                        for (FollowupPlanDetailEntity planDetailEntity : followupPlanDetailEntities) {
                            FollowupPlanProvideDetailEntity followupPlanProvideDetailEntity = new FollowupPlanProvideDetailEntity();
                            followupPlanProvideDetailEntity.setId(UUIDUtils.getUUID());
                            followupPlanProvideDetailEntity.setFollowupProvideId(String.valueOf(uuid));
                            followupPlanProvideDetailEntity.setType(planDetailEntity.getType());

                            //当前日期加间隔天数，得到随访时间 %y-%m-%d
                            Integer intervalDay = planDetailEntity.getIntervalDay();
                            // Send date = today plus intervalDay, cut to the date part of the
                            // yyyy-MM-dd HH:mm:ss text and fixed at 10:00. An interval of 3 gives
                            // the date three days ahead followed by " 10:00", the exact format
                            // sendFollowPlan later matches.
                            DateTime newDate2 = DateUtil.offsetDay(new Date(), intervalDay);
                            String sendDateTime = newDate2.toString().substring(0, 10) + " 10:00";
                            followupPlanProvideDetailEntity.setSendDateTime(sendDateTime);
                            followupPlanProvideDetailEntity.setArticleId(planDetailEntity.getArticleId());
                            followupPlanProvideDetailEntity.setArticleTime(planDetailEntity.getArticleTime());
                            followupPlanProvideDetailEntity.setContentName(planDetailEntity.getContentName());
                            followupPlanProvideDetailEntity.setContentUrl(planDetailEntity.getContentUrl());
                            followupPlanProvideDetailEntity.setContentId(planDetailEntity.getContentId());
                            followupPlanProvideDetailEntity.setContent(planDetailEntity.getContent());
                            followupPlanProvideDetailEntity.setContentValue("");
                            followupPlanProvideDetailEntity.setFormName(planDetailEntity.getFormName());
                            followupPlanProvideDetailEntity.setFollowupPlanDetailId(planDetailEntity.getId());
                            // Send status 1 marks the detail as pending. This path never calls
                            // sendFollowPlan, so even interval-day-0 details stay pending after
                            // the order.
                            followupPlanProvideDetailEntity.setSendStatus(1);
                            followupPlanProvideDetailEntity.setContentValueWeb("");
                            followupPlanProvideDetailEntity.setDoctorId(orderByGroupVO.getDoctorId());
                            followupPlanProvideDetailEntity.setDoctorName(infoVO.getName());
                            followupPlanProvideDetailEntity.setPatientId(docPatientRelationRepVo.getPatientId().toString());
                            followupPlanProvideDetailEntity.setPatientName(docPatientRelationRepVo.getPatientName());
                            followupPlanProvideDetailEntity.setDoctorUserId(orderByGroupVO.getDoctorUserId());

                            //随访明细赋值
                            followupPlanProvideDetailMapper.insert(followupPlanProvideDetailEntity);
                        }
                    }
                    //下发留言获取会话踢给im
                    if (!StringUtils.isEmpty(orderByGroupVO.getWords())){
                        // When the order carries words, each patient gets them as a chat message
                        // through pushMessage; the patient user id is left empty.
                        ImtemplateReqVO imtemplateReqVO= new ImtemplateReqVO();
                        imtemplateReqVO.setPatientId(docPatientRelationRepVo.getPatientId().toString());
                        imtemplateReqVO.setDoctorId(orderByGroupVO.getDoctorId());
                        imtemplateReqVO.setDoctorUserId(orderByGroupVO.getDoctorUserId());
                        imtemplateReqVO.setPatientUserId("");
                        imtemplateReqVO.setPatientName(docPatientRelationRepVo.getPatientName());
                        pushMessage(imtemplateReqVO,orderByGroupVO.getWords());
                    }

                }
            }
        }
        return "success";
    }

    /**
     * Orders a plan for an explicit list of patient ids. It builds the same provide and
     * provide-detail rows as the group path, then sends today's items and the doctor's words
     * straight away.
     */
    @Override
    @Transactional
    public String saveFollowupPlanOrderByPatient(OrderByPatientVO orderByPatientVO) {
        QueryDoctorDTO dto = new QueryDoctorDTO();
        dto.setDoctorId(Integer.parseInt(orderByPatientVO.getDoctorId()));
        BaseResponse<DoctorDetailsInfoVO> doctorDetailsInfoVOBaseResponse = cloudDoctorBasedataClient.queryDoctorDetailInfo(dto);
        if (Objects.isNull(doctorDetailsInfoVOBaseResponse.getData())) {
            log.info("Objects.isNull DoctorDetailsInfoVO");
            return null;
        }
        DoctorDetailsInfoVO infoVO = doctorDetailsInfoVOBaseResponse.getData();
        //获得医生所有关联患者数据
        Map<String, DocPatientRelationRepVo> map = new HashMap<>();
        BaseResponse<List<DoctorRelationGroupRepVo>> listBaseResponse = cloudDoctorBasedataClient.myGroupPatientInfo(orderByPatientVO.getAppCode(), Long.parseLong(orderByPatientVO.getDoctorId()));
        if (Objects.nonNull(listBaseResponse.getData())) {
            for (DoctorRelationGroupRepVo doctorRelationGroupRepVo : listBaseResponse.getData()) {
                List<DocPatientRelationRepVo> docPatientRelationRepVoList = doctorRelationGroupRepVo.getDocPatientRelationRepVoList();
                for (DocPatientRelationRepVo docPatientRelationRepVo : docPatientRelationRepVoList) {
                    // Maps every patient of every group by id as a string. When a patient belongs
                    // to several groups, the later group's record replaces the earlier one.
                    map.put(docPatientRelationRepVo.getPatientId().toString(), docPatientRelationRepVo);
                }
            }
        }
        List<String> patientIds = orderByPatientVO.getPatientIds();
        if (CollectionUtil.isNotEmpty(patientIds)) {
            for (String patientId : patientIds) {
                // A requested id that is not in any of the doctor's groups gives null here. The
                // dereference below then throws, and @Transactional rolls back this call's
                // inserts.
                DocPatientRelationRepVo docPatientRelationRepVo = map.get(patientId);
                FollowupPlanProvideEntity followupPlanProvideEntity = new FollowupPlanProvideEntity();
                followupPlanProvideEntity.setFollewupPlanId(orderByPatientVO.getFollowupPlanId());
                followupPlanProvideEntity.setFollewupPlanName(orderByPatientVO.getFollewupPlanName());
                followupPlanProvideEntity.setHospitalId(infoVO.getHospitalId().toString());
                followupPlanProvideEntity.setHospitalDeptId(infoVO.getHospitalId().toString());
                followupPlanProvideEntity.setHospitalName(infoVO.getRegHospitalName());
                followupPlanProvideEntity.setDoctorId(orderByPatientVO.getDoctorId());
                followupPlanProvideEntity.setDoctorName(infoVO.getName());
                // hospitalDeptId was set a few lines above from the hospital id. This later
                // assignment from the doctor details is the value that gets stored.
                followupPlanProvideEntity.setHospitalDeptId(infoVO.getHospitalDeptId());
                followupPlanProvideEntity.setHospitalDeptName(infoVO.getHospitalDeptName());
                followupPlanProvideEntity.setPatientId(docPatientRelationRepVo.getPatientId().toString());
                followupPlanProvideEntity.setPatientName(docPatientRelationRepVo.getPatientName());
                followupPlanProvideEntity.setPatientIdCard(docPatientRelationRepVo.getCardNo());
                followupPlanProvideEntity.setPatientPhone(docPatientRelationRepVo.getPhone());
                // Patient orders start with followup status 2, unlike the group path, which uses
                // 1.
                followupPlanProvideEntity.setFollowupStatus(2);
                followupPlanProvideEntity.setAppCode(orderByPatientVO.getAppCode());
                followupPlanProvideEntity.setStartTime("");
                followupPlanProvideEntity.setEndTime("");
                followupPlanProvideEntity.setFollowupDays(0);
                followupPlanProvideEntity.setStatus(1);
                followupPlanProvideEntity.setWords(orderByPatientVO.getWords());
                String uuid = UUIDUtils.getUUID();
                followupPlanProvideEntity.setId(uuid);
                //下发表赋值
                followupPlanProvideMapper.insert(followupPlanProvideEntity);

                QueryWrapper<FollowupPlanDetailEntity> wrapper = new QueryWrapper<>();
                FollowupPlanDetailEntity followupPlanDetailEntity = new FollowupPlanDetailEntity();
                followupPlanDetailEntity.setFollowupPlanId(orderByPatientVO.getFollowupPlanId());
                followupPlanDetailEntity.setStatus(1);
                wrapper.setEntity(followupPlanDetailEntity);
                List<FollowupPlanDetailEntity> followupPlanDetailEntities = followupPlanDetailMapper.selectList(wrapper);
                if (CollectionUtil.isNotEmpty(followupPlanDetailEntities)) {
                    for (FollowupPlanDetailEntity planDetailEntity : followupPlanDetailEntities) {
                        FollowupPlanProvideDetailEntity followupPlanProvideDetailEntity = new FollowupPlanProvideDetailEntity();
                        followupPlanProvideDetailEntity.setId(UUIDUtils.getUUID());
                        followupPlanProvideDetailEntity.setFollowupProvideId(uuid);
                        followupPlanProvideDetailEntity.setType(planDetailEntity.getType());

                        //当前日期加间隔天数，得到随访时间 %y-%m-%d
                        Integer intervalDay = planDetailEntity.getIntervalDay();
                        // Same date rule as the group path: today plus intervalDay, date part
                        // only, followed by " 10:00". An interval of 0 yields today's send time,
                        // so sendFollowPlan can pick that detail up at once.
                        DateTime newDate2 = DateUtil.offsetDay(new Date(), intervalDay);
                        String sendDateTime = newDate2.toString().substring(0, 10) + " 10:00";
                        followupPlanProvideDetailEntity.setSendDateTime(sendDateTime);
                        followupPlanProvideDetailEntity.setArticleId(planDetailEntity.getArticleId());
                        followupPlanProvideDetailEntity.setArticleTime(planDetailEntity.getArticleTime());
                        followupPlanProvideDetailEntity.setContentName(planDetailEntity.getContentName());
                        followupPlanProvideDetailEntity.setContentUrl(planDetailEntity.getContentUrl());
                        followupPlanProvideDetailEntity.setContentId(planDetailEntity.getContentId());
                        followupPlanProvideDetailEntity.setContent(planDetailEntity.getContent());
                        followupPlanProvideDetailEntity.setContentValue("");
                        followupPlanProvideDetailEntity.setFormName(planDetailEntity.getFormName());
                        followupPlanProvideDetailEntity.setFollowupPlanDetailId(planDetailEntity.getId());
                        followupPlanProvideDetailEntity.setSendStatus(1);
                        followupPlanProvideDetailEntity.setContentValueWeb("");
                        followupPlanProvideDetailEntity.setDoctorId(orderByPatientVO.getDoctorId());
                        followupPlanProvideDetailEntity.setDoctorName(infoVO.getName());
                        followupPlanProvideDetailEntity.setPatientId(docPatientRelationRepVo.getPatientId().toString());
                        followupPlanProvideDetailEntity.setPatientName(docPatientRelationRepVo.getPatientName());
                        followupPlanProvideDetailEntity.setDoctorUserId(orderByPatientVO.getDoctorUserId());

                        //随访明细赋值
                        followupPlanProvideDetailMapper.insert(followupPlanProvideDetailEntity);
                    }
                }
                //发送当天的随访内容
                sendFollowPlan(uuid);
                //发送留言，获取会话踢给im
                if (!StringUtils.isEmpty(orderByPatientVO.getWords())){
                    // sendFollowPlan has already run for this provide id. Inside the same
                    // transaction it sees the details just inserted, so day-0 items go out
                    // immediately from 10:01 on, before these words are pushed.
                    ImtemplateReqVO imtemplateReqVO= new ImtemplateReqVO();
                    imtemplateReqVO.setPatientId(docPatientRelationRepVo.getPatientId().toString());
                    imtemplateReqVO.setDoctorId(orderByPatientVO.getDoctorId());
                    imtemplateReqVO.setDoctorUserId(orderByPatientVO.getDoctorUserId());
                    imtemplateReqVO.setPatientUserId("");
                    imtemplateReqVO.setPatientName(docPatientRelationRepVo.getPatientName());
                    pushMessage(imtemplateReqVO,orderByPatientVO.getWords());

                }
            }
        }

        return "success";
    }

    /**
     * 自动发送随访计划
     */
    public void sendFollowPlan(String followupProvideId) {
        //10:01之前不发送
        LocalTime currentTime = LocalTime.now();
        int currentHour = currentTime.getHour();
        int currentMin = currentTime.getMinute();
        // Nothing is sent before 10:01 local time: at 09:59 or 10:00 the method returns, and at
        // 10:01 it goes on. A skipped call leaves today's details pending.
        if (currentHour < 10 || (currentHour == 10 && currentMin < 1)) {
            return;
        }
        QueryWrapper<FollowupPlanProvideDetailEntity> wrapper = new QueryWrapper<>();
        FollowupPlanProvideDetailEntity followupPlanProvideDetailEntity = new FollowupPlanProvideDetailEntity();
        followupPlanProvideDetailEntity.setSendStatus(1);
        followupPlanProvideDetailEntity.setFollowupProvideId(followupProvideId);

        //当天的发送时间 %y-%m-%d 10:00
        followupPlanProvideDetailEntity.setSendDateTime(DateUtil.offsetDay(new Date(), 0).toString().substring(0, 10) + " 10:00");
        // Matches only this provide's pending details whose sendDateTime equals today's date plus
        // " 10:00", the format written at order time; details dated later are not loaded.
        wrapper.setEntity(followupPlanProvideDetailEntity);
        List<FollowupPlanProvideDetailEntity> followupPlanProvideDetailEntities = followupPlanProvideDetailMapper.selectList(wrapper);
        if (CollectionUtil.isNotEmpty(followupPlanProvideDetailEntities)) {
            Set<String> planProvideProvideIds = new HashSet<>();
            for (FollowupPlanProvideDetailEntity planProvideDetailEntity : followupPlanProvideDetailEntities) {
                String sendDateTime = planProvideDetailEntity.getSendDateTime();
                String formatDate = DateUtil.formatDate(new Date());
                // Checks again that the first ten characters equal today's date as yyyy-MM-dd,
                // which is what DateUtil.formatDate returns.
                if (sendDateTime.substring(0, 10).equals(formatDate)) {
                    log.info("============= planProvideDetailEntity: {}", planProvideDetailEntity.toString());
                    ImtemplateReqVO imtemplateReqVO = new ImtemplateReqVO();
                    imtemplateReqVO.setPatientId(planProvideDetailEntity.getPatientId());
                    imtemplateReqVO.setDoctorId(planProvideDetailEntity.getDoctorId());
                    imtemplateReqVO.setDoctorUserId(planProvideDetailEntity.getDoctorUserId());
                    imtemplateReqVO.setPatientUserId("");
                    imtemplateReqVO.setPatientName(planProvideDetailEntity.getPatientName());
                    // A session is created or fetched for each detail from its patient and doctor
                    // fields.
                    BaseResponse<String> createSession = imMessageTemplateService.getCreateSession(imtemplateReqVO);
                    log.info(createSession.toString());

                    // A code of "0" is treated as failure. The detail keeps send status 1, and its
                    // provide row is not checked for completion in this call.
                    if ("0".equals(createSession.getCode())) {
                        log.info("createSession error: {}", planProvideDetailEntity.getFollowupProvideId());

                    } else {
                        log.info("createSessionData: {}", createSession.getData());
                        //1:表单，2:宣教
                        if (1 == planProvideDetailEntity.getType()) {
                            // Type 1 sends a form message. The sender and receiver accounts are
                            // read from the map under the keys "sender" and "receiver".
                            Map<String, AccountVO> accountMap = imChatTemplate.getImAccount(createSession.getData(), 2);
                            ImChatVo imChatVo = new ImChatVo();
                            //设置会话id
                            imChatVo.setSessionId(createSession.getData());
                            imChatVo.setMsgType("system");
                            //设置消息类型（1:消息；2:表单）
                            imChatVo.setType(2);
                            FormVO formVO = new FormVO();
                            formVO.setFormId(planProvideDetailEntity.getId());
                            formVO.setFormTitle(planProvideDetailEntity.getFormName());
                            formVO.setFormContent(planProvideDetailEntity.getContent());
                            //业务通用封装消息格式（messageType=1，业务提示消息；messageType=2，表单消息）
                            Message message = new Message.MsgBuilder()
                                    .messageType(2)
                                    .businessCode("FORM")
                                    .admissionId(createSession.getData())
                                    .data(formVO)
                                    .applicationCode("jkgl").build();
                            // The form id is the provide-detail id, and the form is wrapped in a
                            // Message with messageType 2 and business code FORM, serialised to
                            // JSON as the chat content.
                            String content = JSON.toJSONString(message);
                            imChatVo.setMsgContent(content);
                            BaseResponse sendBaseResponse = imChatTemplate.pushSingleMsg(imChatVo, accountMap.get("sender"), accountMap.get("receiver"));
                            log.info("随访计划留言,推送结果{}", sendBaseResponse.getMsg());
                            // A failed push skips the status update through continue, so the
                            // detail stays pending and no tip message is sent for it.
                            if ("0".equals(sendBaseResponse.getCode())) {
                                log.info("pushSingleMsg error: {}", planProvideDetailEntity.getFollowupProvideId());
                                continue;
                            }
                            // Only after a successful push does a tip message naming the form go
                            // to the same session.
                            pushPoint(createSession.getData(),planProvideDetailEntity.getFormName());
                        }else {
                            List<ArticleVo> list = new ArrayList<>();
                            ArticleVo articleVo = new ArticleVo();
                            // Any other type is sent as one article. Its articleId must parse as
                            // an int: a non-numeric value throws NumberFormatException out of this
                            // method, and out of the ordering transaction when called from there.
                            articleVo.setArticleId(Integer.parseInt(planProvideDetailEntity.getArticleId()));
                            articleVo.setArticleTitle(planProvideDetailEntity.getContentName());
                            list.add(articleVo);
                            ImChatMsg<ArticleVo> formMsg = new ImChatMsg<>();
                            formMsg.setType(2);
                            formMsg.setSessionId(createSession.getData());
                            formMsg.setMsgType("system");
                            formMsg.setModelList(list);
                            // As with forms, a failed article push leaves the detail pending and
                            // sends no tip.
                            if ("0".equals(imPushService.pushArticle(formMsg).getCode())) {
                                log.info("pushArticle error: {}", planProvideDetailEntity.getFollowupProvideId());
                                continue;
                            }

                            pushPoint(createSession.getData(),planProvideDetailEntity.getContentName());


                        }
                        // Marks the detail as sent (status 2) by id. The provide id is collected
                        // only when the update actually changed a row.
                        planProvideDetailEntity.setSendStatus(2);
                        UpdateWrapper updateWrapper = new UpdateWrapper();
                        updateWrapper.eq("id", planProvideDetailEntity.getId());
                        int i = followupPlanProvideDetailMapper.update(planProvideDetailEntity, updateWrapper);
                        if (i > 0) {
                            planProvideProvideIds.add(planProvideDetailEntity.getFollowupProvideId());
                            log.info("待更新的发送随访订单编码{}", planProvideProvideIds);
                        }
                    }
                }
            }
            // A provide row moves to the finished status only when none of its details is still
            // pending. For example, with details on days 0, 7 and 14, the day-0 send leaves two
            // pending, and only the day-14 send finishes it.
            if (!planProvideProvideIds.isEmpty()) {
                for (String planProvideProvideId : planProvideProvideIds) {
                    QueryWrapper<FollowupPlanProvideDetailEntity> fppdWrapper = new QueryWrapper<>();
                    FollowupPlanProvideDetailEntity followupPlanProvideDetail = new FollowupPlanProvideDetailEntity();
                    followupPlanProvideDetail.setFollowupProvideId(planProvideProvideId);
                    followupPlanProvideDetail.setSendStatus(1);
                    fppdWrapper.setEntity(followupPlanProvideDetail);
                    List<FollowupPlanProvideDetailEntity> followupPlanProvideDetails = followupPlanProvideDetailMapper.selectList(fppdWrapper);
                    log.info("发放随访id查询发送的随访详情是是否有未发送的状态{}", followupPlanProvideDetails);
                    if (followupPlanProvideDetails.isEmpty()) {
                        FollowupPlanProvideEntity followupPlanProvideEntity = new FollowupPlanProvideEntity();
                        followupPlanProvideEntity.setId(planProvideProvideId);
                        followupPlanProvideEntity.setFollowupStatus(FollowupStatusEnum.FINISH_FOLLOWUP.getValue());
                        followupPlanProvideMapper.updateById(followupPlanProvideEntity);
                    }
                }
            }
        }
    }


  /**
   * Sends a one-line tip to the session saying the named item was pushed to the patient, for
   * example "<form name>已推送给患者". It is built as messageType 1 with business code POINT, and the
   * result is only logged, so a failure does not stop the caller.
   */
  public void pushPoint(String session,String point){
      // Requests the accounts with argument 1, unlike the form and free-text paths, which pass 2.
      // It then reads "sender" and "receiver" from the map.
      Map<String, AccountVO> accountMap = imChatTemplate.getImAccount(session, 1);
      ImChatVo imChatVo = new ImChatVo();
      //设置会话id
      imChatVo.setSessionId(session);
      imChatVo.setMsgType("system");
      //设置消息类型（1:消息；2:表单）
      imChatVo.setType(1);
      PointVO pointVO = new PointVO();
      pointVO.setText(point+"已推送给患者");
      //业务通用封装消息格式（messageType=1，业务提示消息；messageType=2，表单消息）
      Message messages = new Message.MsgBuilder()
              .messageType(1)
              .businessCode("POINT")
              .admissionId(session)
              .data(pointVO)
              .applicationCode("jkgl").build();
      String contents= JSON.toJSONString(messages);
      imChatVo.setMsgContent(contents);
      BaseResponse sendBaseResponse = imChatTemplate.pushSingleMsg(imChatVo, accountMap.get("sender"), accountMap.get("receiver"));
      log.info("随访计划留言,推送结果{}",sendBaseResponse.getMsg());

  }


    @Override
    public List<FollowupPlanOrderToStartStatisticsDTO> getFollowupPlanOrderToStartStatistics(FollowupPlanOrderToStartStatisticsVO followupPlanOrderStatisticsVO) {
        List<FollowupPlanOrderToStartStatisticsDTO> list = new ArrayList<>();
        // 分页
        int pageSize = Integer.parseInt(followupPlanOrderStatisticsVO.getPageSize());
        int pageNum = Integer.parseInt(followupPlanOrderStatisticsVO.getPageNum());
        // The page applies to whichever mapper query runs next. A non-empty patientId selects
        // orders for that patient of the doctor; otherwise the search text is used.
        PageHelper.startPage(pageNum, pageSize);
        Page<FollowupPlanOrderEntity> followupPlanOrderEntities;
        List<FollowupPlanOrderEntity> result = null;
        if (!StringUtils.isEmpty(followupPlanOrderStatisticsVO.getPatientId())) {
            followupPlanOrderEntities = followupPlanOrderMapper.selectListByPatientId(followupPlanOrderStatisticsVO.getDoctorId(), followupPlanOrderStatisticsVO.getPatientId());
            result = followupPlanOrderEntities.getResult();

        } else {
            followupPlanOrderEntities = followupPlanOrderMapper.selectListBySearch(followupPlanOrderStatisticsVO.getDoctorId(), followupPlanOrderStatisticsVO.getSearch());
            result = followupPlanOrderEntities.getResult();
        }

        // Only the rows of the current page are converted, and the list is returned without the
        // page total.
        if (CollectionUtil.isNotEmpty(result)) {
            for (FollowupPlanOrderEntity planOrderEntity : result) {
                FollowupPlanOrderToStartStatisticsDTO fPOTSSDTO = new FollowupPlanOrderToStartStatisticsDTO();
                fPOTSSDTO.setDoctorName(planOrderEntity.getDoctorName());
                fPOTSSDTO.setFollewupPlanName(planOrderEntity.getFollewupPlanName());
                fPOTSSDTO.setFollewupPlanId(planOrderEntity.getFollewupPlanId());
                fPOTSSDTO.setHospitalName(planOrderEntity.getHospitalName());
                fPOTSSDTO.setHospitalDeptName(planOrderEntity.getHospitalDeptName());
                fPOTSSDTO.setPatientName(planOrderEntity.getPatientName());
                //患者身份证获取年龄，性别
                String patientIdCard = planOrderEntity.getPatientIdCard();
                try {
                    // Age and gender come from the patient's ID card. A ParseException is logged
                    // and leaves the age unset, while gender is still filled in.
                    Integer age = IDCardUtil.getAge(patientIdCard);
                    fPOTSSDTO.setPatientAge(age.toString());
                } catch (ParseException e) {
                    log.error("ParseException", e);
                }
                String gender = IDCardUtil.getGender(patientIdCard);
                fPOTSSDTO.setGender(gender);
                fPOTSSDTO.setId(planOrderEntity.getId());
                list.add(fPOTSSDTO);
            }
        }

        return list;
    }

    @Override
    public FollowupPlanProvideDetailEntity getFollowupContent(GetFollowupContentReqVo getFollowupContentReqVo) {

        // Returns the provide-detail row by id, or null when no row has that id.
        return followupPlanProvideDetailMapper.selectById(getFollowupContentReqVo.getId());
    }

    @Override
    public void updateContentValue(UpdateContentValueReqVo updateContentValueReqVo) {

        // The mapper call does the whole update, and this method adds no checks.
        followupPlanProvideDetailMapper.updateContentValue(updateContentValueReqVo);

    }

    @Override
    public FollowupPlanIdVo saveFollowupExtend(FollowupPlanExtendReqVo followupPlanExtendReqVo) throws FollowupPlanException {
        // Upserts the link between a plan and a doctor. The pair is looked up first; a missing
        // pair is inserted from the request, and an existing one only has its status replaced.
        QueryWrapper<FollowupPlanExtendEntity> queryWrapper = new QueryWrapper<>();
        FollowupPlanExtendEntity followupPlanExtend = new FollowupPlanExtendEntity();
        followupPlanExtend.setFollowupPlanId(followupPlanExtendReqVo.getFollewupPlanId());
        followupPlanExtend.setDoctorId(followupPlanExtendReqVo.getDoctorId());
        queryWrapper.setEntity(followupPlanExtend);
        FollowupPlanExtendEntity followupPlanExtendEntity = followupPlanExtendMapper.selectOne(queryWrapper);
        int t = 0;
        if (Objects.isNull(followupPlanExtendEntity)){
            followupPlanExtendEntity= new FollowupPlanExtendEntity();
            // copyProperties matches properties by name, and the request's plan-id property does
            // not match the entity's, so the plan id is set explicitly.
            BeanUtils.copyProperties(followupPlanExtendReqVo,followupPlanExtendEntity);
            followupPlanExtendEntity.setFollowupPlanId(followupPlanExtendReqVo.getFollewupPlanId());
            t = followupPlanExtendMapper.insert(followupPlanExtendEntity);
        }else {
            followupPlanExtendEntity.setStatus(followupPlanExtendReqVo.getStatus());
            t= followupPlanExtendMapper.updateById(followupPlanExtendEntity);
        }


        // On success an empty FollowupPlanIdVo is returned, with no id set. When no row is
        // affected the method throws; the message starts with 添加 when the requested status is 1
        // and with 移除 otherwise.
        if (t>0){
            FollowupPlanIdVo followupPlanIdVo = new FollowupPlanIdVo();
            return followupPlanIdVo;
        }else {
            throw  new FollowupPlanException((1==followupPlanExtendReqVo.getStatus()?"添加":"移除") +"常用失败！");
        }
    }

    @Override
    public PageResult<FollowupPlanStatisticsDTO> getNewFollowupPlanStatistics(FollowupPlanStatisticsVO followupPlanStatisticsVO) {
        List<FollowupPlanStatisticsDTO> followupPlanStatisticsDTOS = new ArrayList<>();
        PageResult<FollowupPlanStatisticsDTO> pageResult=new PageResult<>();
        // Pages live plans through selectFollowupPlanAndExtend. Each plan row gets a usage count
        // and a common-plan flag for the requesting doctor.
        PageHelper.startPage(followupPlanStatisticsVO.getPageNum(),followupPlanStatisticsVO.getPageSize());
        followupPlanStatisticsVO.setStatus(NUM);
        Page<FollowupPlanEntity> followupPlanEntityPage=  followupPlanMapper.selectFollowupPlanAndExtend(followupPlanStatisticsVO);
        if (CollectionUtil.isNotEmpty(followupPlanEntityPage.getResult())) {
            for (FollowupPlanEntity planEntity : followupPlanEntityPage.getResult()) {
                FollowupPlanStatisticsDTO followupPlanStatisticsDTO = new FollowupPlanStatisticsDTO();
                followupPlanStatisticsDTO.setFollewupPlanId(planEntity.getId());
                followupPlanStatisticsDTO.setFollewupPlanName(planEntity.getName());
                // By default the count comes from the plan mapper. When source is 2, the count of
                // the plan's provide records replaces it.
                int count = followupPlanMapper.selectCountDoctorUse(planEntity.getId());
                //source为2时 统计随访计划发放记录的数量
                if (Objects.nonNull(followupPlanStatisticsVO.getSource()) && 2 ==followupPlanStatisticsVO.getSource()){
                    count=0;
                    count=followupPlanProvideMapper.selectCountDoctorUse(planEntity.getId());
                }
                followupPlanStatisticsDTO.setNum(count);

                //查询此随访计划是否常用状态
                followupPlanStatisticsDTO.setUsedStatus(2);
                // usedStatus starts at 2 and becomes 1 only when this doctor has an extend row
                // with status 1 for the plan, as written by the save methods or
                // saveFollowupExtend.
                QueryWrapper<FollowupPlanExtendEntity>  queryWrapper=new QueryWrapper<>();
                FollowupPlanExtendEntity   followupPlanExtend=new FollowupPlanExtendEntity();
                followupPlanExtend.setFollowupPlanId(planEntity.getId());
                followupPlanExtend.setDoctorId(followupPlanStatisticsVO.getDoctorId());
                followupPlanExtend.setStatus(1);
                queryWrapper.setEntity(followupPlanExtend);
                FollowupPlanExtendEntity followupPlanExtendEntity = followupPlanExtendMapper.selectOne(queryWrapper);
                 if (Objects.nonNull(followupPlanExtendEntity)){
                     followupPlanStatisticsDTO.setUsedStatus(1);
                 }

                followupPlanStatisticsDTOS.add(followupPlanStatisticsDTO);
            }
        }
        // The total comes from the PageHelper page; size and number are echoed from the request.
        pageResult.setTotal(Long.valueOf(followupPlanEntityPage.getTotal()).intValue());
        pageResult.setPageSize(followupPlanStatisticsVO.getPageSize());
        pageResult.setPageNum(followupPlanStatisticsVO.getPageNum());
        pageResult.setContent(followupPlanStatisticsDTOS);
        return pageResult;
    }

    /**
     * Creates a plan of type 2 whose details arrive grouped by send day. Like saveFollowupPlus it
     * checks name uniqueness per app code and rolls back every insert on any exception.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public FollowupPlanIdVo saveFollowup(NewsFollowupPlanReqVo newsFollowupPlanReqVo) throws FollowupPlanException {

        QueryWrapper<FollowupPlanEntity> queryWrapper = new QueryWrapper<>();
        FollowupPlanEntity queryFollowupPlan = new FollowupPlanEntity();
        queryFollowupPlan.setName(newsFollowupPlanReqVo.getName());
        queryFollowupPlan.setAppCode(newsFollowupPlanReqVo.getAppCode());
        queryFollowupPlan.setStatus(NUM);
        queryWrapper.setEntity(queryFollowupPlan);
        FollowupPlanEntity selectFollowupPlanEntity = followupPlanMapper.selectOne(queryWrapper);
        if (null != selectFollowupPlanEntity){
            throw  new  FollowupPlanException("随访计划名字重复");
        }
        FollowupPlanEntity followupPlanEntity = new FollowupPlanEntity();
        //保存随访计划
        BeanUtils.copyProperties(newsFollowupPlanReqVo,followupPlanEntity);
        // Plans saved here carry type 2; saveFollowupPlus leaves type to whatever copyProperties
        // takes from its request.
        followupPlanEntity.setId(UUIDUtils.getUUID());
         //设置随访计划类型
        followupPlanEntity.setType(2);
        followupPlanMapper.insert(followupPlanEntity);
        List<FollowupPlanSendVo> followupPlanSendVos = newsFollowupPlanReqVo.getFollowupPlanSendVos();
        if (!CollectionUtils.isEmpty(followupPlanSendVos)){
            // Every detail inside a send group takes that group's intervalDay, whatever interval
            // it carried itself. A group for day 3 with two items yields two detail rows, both on
            // day 3. This path has no repeat check.
            followupPlanSendVos.forEach(followupPlanSendVo -> {
                //处理多 随访计划详情
                List<NewFollowupPlanDetailVo> followupPlanDetailList = followupPlanSendVo.getFollowupPlanDetailVos();
                if (!CollectionUtils.isEmpty(followupPlanDetailList)){
                    followupPlanDetailList.stream().forEach(followupPlanDetailVo -> {
                        FollowupPlanDetailEntity followupPlanDetailEntity = new FollowupPlanDetailEntity();
                        BeanUtils.copyProperties(followupPlanDetailVo,followupPlanDetailEntity);
                        followupPlanDetailEntity.setIntervalDay(followupPlanSendVo.getIntervalDay());
                        followupPlanDetailEntity.setFollowupPlanId(followupPlanEntity.getId());
                        followupPlanDetailEntity.setId(UUIDUtils.getUUID());
                        followupPlanDetailMapper.insert(followupPlanDetailEntity);
                    });
                }
            });
        }
        // The creator's doctor link works as in saveFollowupPlus: an extend row with status 1
        // marks the plan as that doctor's common plan.
        if (!StringUtils.isEmpty(newsFollowupPlanReqVo.getDoctorId())) {
            FollowupPlanExtendEntity followupPlanExtendEntity = new FollowupPlanExtendEntity();
            followupPlanExtendEntity.setFollowupPlanId(followupPlanEntity.getId());
            followupPlanExtendEntity.setDoctorId(newsFollowupPlanReqVo.getDoctorId());
            followupPlanExtendEntity.setDoctorName(newsFollowupPlanReqVo.getDoctorName());
            followupPlanExtendEntity.setStatus(1);
            followupPlanExtendMapper.insert(followupPlanExtendEntity);
        }
        FollowupPlanIdVo followupPlanIdVo = new FollowupPlanIdVo();
        followupPlanIdVo.setId(followupPlanEntity.getId());
        return followupPlanIdVo;
    }

    @Override
    public FollowupPlanNewOrderListsDTO getNewFollowupPlanDetail(FollowupPlanStatisticsVO followupPlanStatisticsVO) {
        FollowupPlanNewOrderListsDTO followupPlanOrderListsDTO = new FollowupPlanNewOrderListsDTO();

        // Delegates to getNewFollowupPlan, which returns the plan's live tasks grouped by interval
        // day.
        List<TaskDayListDTO> taskDayListDTOS = getNewFollowupPlan(followupPlanStatisticsVO.getFollowupPlanId());

        followupPlanOrderListsDTO.setTaskDayListDTOS(taskDayListDTOS);
        return followupPlanOrderListsDTO;
    }

    /**
     * Builds the plan's live tasks in the same way as getfollowupPlan, labelling type 2 as
     * article, and then groups them by interval day.
     */
    public List<TaskDayListDTO> getNewFollowupPlan(String followupPlanId) {

        List<TaskDayListDTO> taskDayListDTOS = new ArrayList<>();
        //根据随访计划id 获取随访明细对应的集合
        QueryWrapper<FollowupPlanDetailEntity> wrapper = new QueryWrapper<>();
        FollowupPlanDetailEntity followupPlanDetailEntity = new FollowupPlanDetailEntity();
        followupPlanDetailEntity.setFollowupPlanId(followupPlanId);
        followupPlanDetailEntity.setStatus(1);
        wrapper.setEntity(followupPlanDetailEntity);
        List<FollowupPlanDetailEntity> followupPlanDetailEntities = followupPlanDetailMapper.selectList(wrapper);
        List<TaskListDTO> taskListDTOs = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(followupPlanDetailEntities)) {
            for (FollowupPlanDetailEntity planDetailEntity : followupPlanDetailEntities) {
                TaskListDTO taskListDTO = new TaskListDTO();
                taskListDTO.setId(planDetailEntity.getId());
                //随访任务 构建
                switch (planDetailEntity.getType()) {
                    //1:表单，2:文章
                    case 1:
                        taskListDTO.setType(FORM);
                        taskListDTO.setContentName(planDetailEntity.getFormName());
                        break;
                    case 2:
                        taskListDTO.setType(ARTICAL);
                        taskListDTO.setContentName(planDetailEntity.getContentName());
                        taskListDTO.setContentUrl(planDetailEntity.getContentUrl());
                        break;
                }
                //intervalDay 用于排序
                taskListDTO.setDays(planDetailEntity.getIntervalDay().toString());
                taskListDTO.setIntervalDay(planDetailEntity.getIntervalDay());
                taskListDTOs.add(taskListDTO);
            }
        }
        //按间隔天数排序后分组处理集合
        List<TaskListDTO> collect = taskListDTOs.stream().sorted(Comparator.comparing(TaskListDTO::getIntervalDay)).collect(Collectors.toList());
        if (!CollectionUtils.isEmpty(collect)){
            // groupingBy keeps the sorted order within each day's list. The order of the day
            // groups follows the iteration of the resulting map rather than the sort. For example,
            // days 0, 0 and 7 become two groups, with day 0 holding two tasks.
            Map<Integer, List<TaskListDTO>> map = collect.stream().collect(Collectors.groupingBy(TaskListDTO::getIntervalDay));
            for (Integer key : map.keySet()) {
                TaskDayListDTO taskDayListDTO = new TaskDayListDTO();
                taskDayListDTO.setIntervalDay(key);
                taskDayListDTO.setTaskListDTOS(map.get(key));
                taskDayListDTOS.add(taskDayListDTO);
            }
        }
        return taskDayListDTOS;
    }

    /**
     * Pushes the doctor's free-text words into the patient's IM session: it gets a session,
     * resolves the accounts with argument 2, and sends the text unchanged as a user message of
     * type 2. A session code of "0" ends the call silently, and the push result is only logged.
     */
    @Async
    public void pushMessage( ImtemplateReqVO imtemplateReqVO,String message){
        BaseResponse<String> createSession = imMessageTemplateService.getCreateSession(imtemplateReqVO);
        if ("0".equals(createSession.getCode())) {
            log.info("createSession error {} " + createSession.toString());
            return;
        }
        log.info("createSessionData: {}", createSession.getData());
        Map<String, AccountVO> accountMap = imChatTemplate.getImAccount(createSession.getData(), 2);
        ImChatVo imChatVo = new ImChatVo();
        //设置会话id
        imChatVo.setSessionId(createSession.getData());
        imChatVo.setMsgType("user");
        //设置消息类型（1:消息；2:表单）
        imChatVo.setType(2);
        imChatVo.setMsgContent(message);
        BaseResponse sendBaseResponse = imChatTemplate.pushSingleMsg(imChatVo, accountMap.get("sender"), accountMap.get("receiver"));
        log.info("随访计划留言,推送结果{}",sendBaseResponse.getMsg());
    }




}
