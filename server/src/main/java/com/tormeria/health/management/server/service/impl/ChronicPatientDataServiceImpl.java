/*
 * Serves chronic-patient measurement records through ChronicPatientDataMapper: paged patient lists
 * and quota lists use PageHelper paging, the patient detail reuses the list query, and uploads
 * insert one row per submitted measurement. getPatientDataDetails calls getPatientDataList with a
 * one-row page and then merges labels fetched from RemoteCallService. All rows of one upload share
 * a generated uuid and a status from QuotaStatusService, and a ChronicDataEvent is posted through
 * EventManager for each row whose status is above zero. Read queries return comma-joined columns,
 * which are split by position into first/second values or into per-quota child objects.
 */
package com.tormeria.health.management.server.service.impl;

import com.tormeria.framework.page.PageRequest;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.dto.ChronicDataDto;
import com.tormeria.health.management.server.entity.ChronicPatientDataEntity;
import com.tormeria.health.management.server.listener.EventManager;
import com.tormeria.health.management.server.listener.event.ChronicDataEvent;
import com.tormeria.health.management.server.mapper.ChronicPatientDataMapper;
import com.tormeria.health.management.server.service.ChronicPatientDataService;
import com.tormeria.health.management.server.service.QuotaStatusService;
import com.tormeria.health.management.server.service.RemoteCallService;
import com.tormeria.health.management.server.util.DateUtils;
import com.tormeria.health.management.server.util.SnowflakeIdWorker;
import com.tormeria.health.management.server.vo.ChronicDataRspVO;
import com.tormeria.health.management.server.vo.ChronicDataVO;
import com.tormeria.health.management.server.vo.ChronicPatientDataQuotaReqVO;
import com.tormeria.health.management.server.vo.ChronicPatientDataQuotaResDTO;
import com.tormeria.health.management.server.vo.ChronicPatientDataQuotaResVO;
import com.tormeria.health.management.server.vo.ChronicPatientDataReqVO;
import com.tormeria.health.management.server.vo.ChronicPatientDataResDTO;
import com.tormeria.health.management.server.vo.ChronicQueryVO;
import com.tormeria.health.management.server.vo.ChronicUploadReqVO;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("chronicPatientDataService")
public class ChronicPatientDataServiceImpl implements ChronicPatientDataService {


    private static final Logger log = LoggerFactory.getLogger(ChronicPatientDataServiceImpl.class);
    /**
     * Placed in front of the snowflake id to form the uuid shared by every row of one upload.
     */
    private static final String CHRONIC_DATA_SUFFIX = "chronic_";

    @Autowired
    private QuotaStatusService quotaStatusService;

    @Autowired
    private ChronicPatientDataMapper chronicPatientDataMapper;

    @Autowired
    private SnowflakeIdWorker snowflakeIdWorker;

    @Autowired
    private RemoteCallService remoteCallService;

    @Autowired
    private EventManager eventManager;


    /**
     * 获取慢病患者检测数据列表 查询条件patientID为空时 不传此条件
     * @param chronicPatientDataReqVO 患者ID 频率  状态编码
     * @return
     */
    @Override
    public PageResult<ChronicPatientDataResDTO> getPatientDataList(PageRequest<ChronicPatientDataReqVO> chronicPatientDataReqVO) {

        // A null request returns null rather than an empty page; getPatientDataDetails treats that
        // the same as no data.
        if (Objects.isNull(chronicPatientDataReqVO)) {
            return null;
        }
        PageResult<ChronicPatientDataResDTO> pageResult = new PageResult<>();
        // A missing query is replaced by an empty one so the group and order strings can be set on
        // it, which also means no filter values are applied.
        if(Objects.isNull(chronicPatientDataReqVO.getQuery())){
            chronicPatientDataReqVO.setQuery(new ChronicPatientDataReqVO());
        }
        // These group and order strings are written onto the caller's query object and handed to
        // the mapper, so the caller's object is changed by this call.
        chronicPatientDataReqVO.getQuery().setGroupByString(" patient_id ");
        chronicPatientDataReqVO.getQuery().setOrderByString(" create_time DESC ");
        // PageHelper.startPage applies to the next query run on this thread, so nothing may run
        // between it and the mapper call; the returned Page also carries the total count.
        PageHelper.startPage(chronicPatientDataReqVO.getPageNum(),chronicPatientDataReqVO.getPageSize());
        Page<ChronicPatientDataResDTO> manageCategoryResVoPage = chronicPatientDataMapper.selectPatientDataByQO(chronicPatientDataReqVO.getQuery());
        List<ChronicPatientDataResDTO> manageCategoryResVoList = manageCategoryResVoPage.getResult();
        if(CollectionUtils.isEmpty(manageCategoryResVoList)){
            return pageResult;
        }
        // quotaTime arrives as text in "yyyy-MM-dd HH:mm:ss.SSS" form and is reformatted by
        // DateUtils.dateToFullString; null becomes an empty string, and on a parse failure the
        // error is logged and the original text is left in place.
        manageCategoryResVoList.forEach(s -> {
            try {
                s.setQuotaTime(s.getQuotaTime() != null ?
                        DateUtils.dateToFullString(DateUtils.parseDate(s.getQuotaTime(),"yyyy-MM-dd HH:mm:ss.SSS")):"");

            } catch (ParseException e) {
                log.error("ParseException",e);
            }
        });
        // The Page total is a long and is narrowed to int for PageResult.
        pageResult.setTotal(Long.valueOf(manageCategoryResVoPage.getTotal()).intValue());
        pageResult.setContent(manageCategoryResVoList);
        return pageResult;
    }

    /**
     * 获取慢病患者检测数据详情
     * @param reqVO 患者ID
     * @return
     */
    @Override
    public ChronicPatientDataResDTO getPatientDataDetails(ChronicPatientDataReqVO reqVO) throws Exception {

        // A null request and an empty patient id both throw a checked Exception whose message is
        // shown to the user.
        if (Objects.isNull(reqVO)||StringUtils.isEmpty(reqVO.getPatientId())) {

            throw new Exception("请输入患者ID");
        }
        //查询最新患者检测记录
        PageRequest<ChronicPatientDataReqVO> reqVOPageRequest = new PageRequest<>();
        // Page number 1 with size 1 keeps only the first row of the list query's result as the
        // detail record.
        reqVOPageRequest.setPageSize(1);
        reqVOPageRequest.setPageNum(1);
        reqVOPageRequest.setQuery(reqVO);
        PageResult<ChronicPatientDataResDTO> resDTOPageResult = getPatientDataList(reqVOPageRequest);
        if (Objects.isNull(resDTOPageResult) || CollectionUtils.isEmpty(resDTOPageResult.getContent())) {
            throw  new Exception("患者数据不存在或已失效");
        }
        ChronicPatientDataResDTO dataResDTO = resDTOPageResult.getContent().get(0);
        // Each returned label string may itself be comma-joined, so the strings are joined, split,
        // de-duplicated in first-seen order and rejoined; ["a,b","b,c"] becomes "a,b,c". If the
        // joined text is empty, patientLabel keeps the value from the query.
        List<String> patientRelationRepVos = remoteCallService.getPatientRelationByPatientId(dataResDTO.getPatientId());

        if(CollectionUtils.isNotEmpty(patientRelationRepVos)){
            String labels = String.join(",",patientRelationRepVos);
            if(StringUtils.isNotEmpty(labels)){
                List<String> labelList = Stream.of(labels.split(",")).distinct().collect(Collectors.toList());
                labels = StringUtils.join(labelList,",");
                dataResDTO.setPatientLabel(labels.toString());
            }
        }
        return dataResDTO;
    }

    /**
     * 获取慢病患者检测数据指标列表
     * @param dataQuotaReqVO 慢病患者检测数据ID
     * @return
     */
    @Override
    public PageResult<ChronicPatientDataQuotaResDTO> getPatientDataQuotaList(PageRequest<ChronicPatientDataQuotaReqVO> dataQuotaReqVO) {
        PageResult<ChronicPatientDataQuotaResDTO> pageResult = new PageResult<>();
        // The same PageHelper rule applies, and the request is not null-checked here, so it and
        // its query must be present.
        PageHelper.startPage(dataQuotaReqVO.getPageNum(),dataQuotaReqVO.getPageSize());
        Page<ChronicPatientDataQuotaResVO> manageCategoryResVoPage = chronicPatientDataMapper.selectPatientDataQuotaByPatientId(dataQuotaReqVO.getQuery());
        List<ChronicPatientDataQuotaResVO> manageCategoryResVoList = manageCategoryResVoPage.getResult();
        if(CollectionUtils.isEmpty(manageCategoryResVoList)){
            return pageResult;
        }
        List<ChronicPatientDataQuotaResDTO> resDTOS = new ArrayList<>();
        for (ChronicPatientDataQuotaResVO chronicPatientDataQuotaResVO : manageCategoryResVoList) {
            ChronicPatientDataQuotaResDTO resDTO = new ChronicPatientDataQuotaResDTO();
            resDTO.setUuid(chronicPatientDataQuotaResVO.getUuid());
            resDTO.setQuotaTime(DateUtils.dateToFullString(chronicPatientDataQuotaResVO.getQuotaTime()));
            resDTO.setParentShortName(chronicPatientDataQuotaResVO.getParentShortName());

            // quotaValue is comma-joined and only its first two parts are kept: "120,80" gives
            // numA "120" and numB "80"; any further parts are ignored.
            String[] values = chronicPatientDataQuotaResVO.getQuotaValue().split(",");
            if (values.length > 0)
                resDTO.setNumA(values[0]);
            if (values.length > 1)
                resDTO.setNumB(values[1]);

            // quotaName is set only when the name text has exactly one part; with two names it
            // stays unset.
            values = chronicPatientDataQuotaResVO.getQuotaNameStr().split(",");
            if (values.length == 1) {
                resDTO.setQuotaName(values[0]);
            }

            // The status text is split the same way, filling the first status and, if present, the
            // second.
            values = chronicPatientDataQuotaResVO.getQuotaStatusStr().split(",");
            if (values.length > 0) {
                resDTO.setQuotaStatusFirst(values[0]);
            }
            if (values.length > 1) {
                resDTO.setQuotaStatusSecond(values[1]);
            }

            resDTOS.add(resDTO);
        }

        pageResult.setTotal(Long.valueOf(manageCategoryResVoPage.getTotal()).intValue());
        pageResult.setContent(resDTOS);
        return pageResult;
    }

    /**
     * 慢病患者实时监测的上传接口
     *
     * @param chronicReqVO
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse uploadChronicData(ChronicUploadReqVO chronicReqVO) {
        //生成uuid
        String uuid = CHRONIC_DATA_SUFFIX +snowflakeIdWorker.nextId();

        // All items reuse the single uuid made above, and the whole loop runs in one transaction
        // that rolls back on any Exception, so a failed insert undoes the earlier rows.
        chronicReqVO.getDataReqVOList().forEach(data -> {
            //根据指标值判断检测状态
            Integer quotaStatus = quotaStatusService.getQuotaStatus(data.getQuotaId(), data.getQuotaValue());

            //获取慢病检测数据entity并赋值
            ChronicPatientDataEntity entity = new ChronicPatientDataEntity();
            entity.setUuid(uuid);
            entity.setQuotaStatus(quotaStatus);
            // Request-level properties are copied first and item properties second, so item values
            // overwrite same-named request values; either source would also overwrite uuid or
            // quotaStatus set above if it has a matching property.
            BeanUtils.copyProperties(chronicReqVO, entity);
            BeanUtils.copyProperties(data, entity);
            try {
                // The incoming time is expected at minute precision: a time part "08:30" becomes
                // "08:30:00" before parsing. On failure only a log line is written and the row is
                // still inserted without the parsed time.
                Date quotaTime = DateUtils.parseDate(data.getQuotaTime()+":00","yyyy-MM-dd HH:mm:ss");
                entity.setQuotaTime(quotaTime);
            } catch (ParseException e) {
                log.error("时间转换异常");
            }
            //插入慢病检测数据
            chronicPatientDataMapper.insertSelective(entity);
            //当检测数据有报警时，进行报警推送
            if (quotaStatus > 0) {
                // One event is posted per alarming row, so an upload with two values above status
                // zero posts two events for the same patient.
                ChronicDataEvent event = new ChronicDataEvent(entity.getPatientId(), entity.getAppCode());
                eventManager.post(event);
            }
        });
        return BaseResponse.success();
    }

    /**
     * 用户端 根据用户id获取用户最新检测数据
     *
     * @param patientId
     * @return
     */
    @Override
    public BaseResponse<List<ChronicDataVO>> getLastData(String patientId) {
        // Only null is rejected; an empty string is passed on to the mapper.
        if (Objects.isNull(patientId)) {
            return BaseResponse.error("非法参数");
        }
        List<ChronicDataVO> result = new ArrayList<>();
        // Each returned dto is one parent indicator whose child quotas are packed into
        // comma-joined columns that processDataDto expands.
        List<ChronicDataDto> dataList = chronicPatientDataMapper.getLastChronicData(patientId);
        if (CollectionUtils.isEmpty(dataList)) {
            return BaseResponse.success(result);
        }
        processDataDto(dataList, result);
        return BaseResponse.success(result);
    }

    /**
     * 管理端 获取分页慢病数据
     * @param queryVO 分页查询返回
     * @return
     */
    @Override
    public BaseResponse<PageResult<ChronicDataRspVO>> getAllPageData(ChronicQueryVO queryVO) {
        // The result is pre-filled with index and size so an empty page still reports them.
        PageResult<ChronicDataRspVO> pageResult = new PageResult<>(queryVO.getPageIndex(), queryVO.getPageSize());
        // startPage must directly precede getAllChronicData; PageInfo built from the returned list
        // then reads the total from the PageHelper Page.
        PageHelper.startPage(queryVO.getPageIndex(), queryVO.getPageSize());
        List<ChronicDataDto> dataList = chronicPatientDataMapper.getAllChronicData(queryVO);
        if (CollectionUtils.isEmpty(dataList)) {
            return BaseResponse.success(pageResult);
        }
        PageInfo<ChronicDataDto> pageInfo = new PageInfo<>(dataList);
        //结果集封装
        List<ChronicDataRspVO> list = new ArrayList<>();
        dataList.forEach(dataDto -> {
            ChronicDataRspVO dataRspVO = swapChronicData(dataDto);
            list.add(dataRspVO);
        });
        pageResult.setContent(list);
        // The long total is cast to int.
        pageResult.setTotal((int) pageInfo.getTotal());
        return BaseResponse.success(pageResult);
    }

    /**
     * 将查询的数据库dto转换成管理端返回的数据
     *
     * @param dataDto
     * @return
     */
    @Override
    public ChronicDataRspVO swapChronicData(ChronicDataDto dataDto) {
        // Splits the comma-joined columns by position: index 0 is always filled, index 1 only when
        // quotaIdStr has more than one part. Example: idStr "11,12", quotaValueStr "120,80",
        // quotaStatusStr "0,1" gives first 11/"120"/0 and second 12/"80"/1. Ids and statuses go
        // through Integer.parseInt, so non-numeric parts throw NumberFormatException.
        ChronicDataRspVO dataVO = new ChronicDataRspVO();
        dataVO.setParentId(dataDto.getParentId());
        dataVO.setParentName(dataDto.getParentName());
        dataVO.setShortName(dataDto.getShortName());
        dataVO.setQuotaTime(dataDto.getQuotaTime());
        dataVO.setQuotaUnit(dataDto.getQuotaUnit());
        //第一条指标设定
        dataVO.setQuotaIdFirst(Integer.parseInt(dataDto.getIdStr().split(",")[0]));
        dataVO.setQuotaValueFirst(dataDto.getQuotaValueStr().split(",")[0]);
        dataVO.setQuotaStatusFirst(Integer.parseInt(dataDto.getQuotaStatusStr().split(",")[0]));
        dataVO.setQuotaNameFirst(dataDto.getQuotaNameStr().split(",")[0]);
        // The second-quota branch is chosen by the quotaIdStr count, while the ids themselves come
        // from idStr, so both columns must hold the same number of parts.
        String[] quotaIds = dataDto.getQuotaIdStr().split(",");
        //如果有第二条指标
        if (quotaIds.length >1) {
            dataVO.setQuotaIdSecond(Integer.parseInt(dataDto.getIdStr().split(",")[1]));
            dataVO.setQuotaValueSecond(dataDto.getQuotaValueStr().split(",")[1]);
            dataVO.setQuotaStatusSecond(Integer.parseInt(dataDto.getQuotaStatusStr().split(",")[1]));
            dataVO.setQuotaNameSecond(dataDto.getQuotaNameStr().split(",")[1]);
        }
        dataVO.setSetStatus(dataDto.getSetStatus());
        return dataVO;
    }

    /**
     * 处理查询的结果集
     *
     * @param dataList
     * @param result
     */
    private void processDataDto(List<ChronicDataDto> dataList, List<ChronicDataVO> result) {
        // One parent is built per dto, carrying the group's id, name and short name, with children
        // in the dto's column order; input order is kept in result.
        dataList.forEach(dataDto -> {
            ChronicDataVO parent = new ChronicDataVO();
            parent.setParentId(dataDto.getParentId());
            parent.setParentName(dataDto.getParentName());
            parent.setShortName(dataDto.getShortName());
            List<ChronicDataVO> children = swapChronicDataDto(dataDto);
            parent.setChildren(children);
            result.add(parent);
        });
    }

    /**
     * 将单条dto按指标拆分为子数据
     *
     * @param dataDto
     * @return
     */
    private List<ChronicDataVO> swapChronicDataDto(ChronicDataDto dataDto) {
        // quotaIdStr sets the child count, and every other column is split again on each pass and
        // read at index i, so each must have at least as many parts; quotaIdStr "3,4" yields two
        // children.
        List<ChronicDataVO> children = new ArrayList<>();
        String[] quotaIds = dataDto.getQuotaIdStr().split(",");
        for (int i = 0; i < quotaIds.length; i++) {
            ChronicDataVO dataVO = new ChronicDataVO();
            dataVO.setId(Integer.parseInt(dataDto.getIdStr().split(",")[i]));
            dataVO.setQuotaTime(dataDto.getQuotaTime());
            dataVO.setQuotaUnit(dataDto.getQuotaUnit());
            dataVO.setQuotaId(Integer.parseInt(dataDto.getQuotaIdStr().split(",")[i]));
            dataVO.setQuotaValue(dataDto.getQuotaValueStr().split(",")[i]);
            dataVO.setQuotaStatus(Integer.parseInt(dataDto.getQuotaStatusStr().split(",")[i]));
            dataVO.setQuotaName(dataDto.getQuotaNameStr().split(",")[i]);
            dataVO.setShortName(dataDto.getShortName());
            dataVO.setSetStatus(dataDto.getSetStatus());
            children.add(dataVO);
        }
        return children;
    }
}
