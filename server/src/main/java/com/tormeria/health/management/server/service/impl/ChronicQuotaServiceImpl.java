/*
 * Reads and saves chronic quota settings as a tree. Reading tries rows for the request's app code
 * first, falls back to the default rows, and builds the tree with TreeUtils. Saving walks the
 * submitted tree recursively: with no app code, or when the app code already has rows, only lower
 * and upper limits are updated by id; when the app code has none yet, the whole tree is inserted,
 * each child linked to its parent's generated id.
 */
package com.tormeria.health.management.server.service.impl;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.entity.ChronicQuotaEntity;
import com.tormeria.health.management.server.mapper.ChronicQuotaMapper;
import com.tormeria.health.management.server.service.ChronicQuotaService;
import com.tormeria.health.management.server.util.TreeUtils;
import com.tormeria.health.management.server.vo.ChronicQuotaListUpdateResVO;
import com.tormeria.health.management.server.vo.ChronicQuotaReqVO;
import com.tormeria.health.management.server.vo.ChronicQuotaResVO;
import com.tormeria.health.management.server.vo.ChronicQuotaUpdateResVO;

import java.util.List;
import java.util.Objects;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ChronicQuotaServiceImpl implements ChronicQuotaService {
    private static final Logger log = LoggerFactory.getLogger(ChronicQuotaServiceImpl.class);
    @Autowired
    private ChronicQuotaMapper chronicQuotaMapper;

    @Override
    public BaseResponse<List<ChronicQuotaResVO>> getChronicQuotaList(ChronicQuotaReqVO chronicReqVO) {
        // Only the app code is passed to this lookup; an empty result falls back to the default
        // rows.
        List<ChronicQuotaResVO> chronicQuotaList = chronicQuotaMapper.getChronicQuotaListByAppCodeAndOranId(chronicReqVO.getAppCode());
        if (CollectionUtils.isEmpty(chronicQuotaList)) {
            chronicQuotaList = chronicQuotaMapper.getChronicQuotaListByDefault();
        }
        if (CollectionUtils.isEmpty(chronicQuotaList)) {
            // The error is returned only when both the app-code lookup and the default lookup are
            // empty.
            return BaseResponse.error("未设置检测数据，请联系管理员添加!");
        }
        return BaseResponse.success(TreeUtils.createTree(chronicQuotaList));
    }

    /**
     * 管理端 上传设置的指标数据 更新保存设置
     *
     * @param resVO
     * @return
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public BaseResponse updateChronicQuotaList(ChronicQuotaUpdateResVO resVO) {
        // A null request or one with no top-level children is rejected before any write.
        if (Objects.isNull(resVO) || CollectionUtils.isEmpty(resVO.getChildren())) {
            return BaseResponse.error("请输入指标参数");
        }
        if (StringUtils.isEmpty(resVO.getAppCode())) {
            //无appCode 直接更新
            updateChronicQuotaEntity(resVO.getChildren());
        } else {
            // The same lookup used for reading decides between a first-time insert and an update.
            List<ChronicQuotaResVO> chronicQuotaList = chronicQuotaMapper.getChronicQuotaListByAppCodeAndOranId(resVO.getAppCode());
            if (CollectionUtils.isEmpty(chronicQuotaList)) {
                //尚无该appCode的指标 初始化数据并保存设置值
                insertChronicQuotaEntity(resVO.getChildren(),resVO,0);
            } else {
                //保存值,修改标准值
                updateChronicQuotaEntity(resVO.getChildren());
            }
        }
        // Success with 1 is returned whichever branch ran and however many rows changed.
        return BaseResponse.success(1);
    }

    private void updateChronicQuotaEntity(List<ChronicQuotaListUpdateResVO> updateResVOS) {
        for (ChronicQuotaListUpdateResVO updateResVO : updateResVOS) {
            // A node is updated only when both limits are present; nodes with either limit missing
            // are skipped, but their children are still visited. The update is selective by id, so
            // other columns are left unchanged.
            if ((updateResVO.getQuotaLowerLimit() != null && updateResVO.getQuotaUpperLimit() != null)) {
                ChronicQuotaEntity chronicQuotaEntity = new ChronicQuotaEntity();
                chronicQuotaEntity.setId(updateResVO.getId());
                chronicQuotaEntity.setQuotaLowerLimit(updateResVO.getQuotaLowerLimit());
                chronicQuotaEntity.setQuotaUpperLimit(updateResVO.getQuotaUpperLimit());
                chronicQuotaMapper.updateByPrimaryKeySelective(chronicQuotaEntity);
            }
            if (CollectionUtils.isNotEmpty(updateResVO.getChildren()))
                updateChronicQuotaEntity(updateResVO.getChildren());
        }
    }

    private void insertChronicQuotaEntity(List<ChronicQuotaListUpdateResVO> updateResVOS,ChronicQuotaUpdateResVO resVO,Integer parentId) {
        for (ChronicQuotaListUpdateResVO updateResVO : updateResVOS) {
            ChronicQuotaEntity chronicQuotaEntity = new ChronicQuotaEntity();
            chronicQuotaEntity.setParentId(parentId);
            // Every inserted node gets nodeFlag 1 whatever its depth; top-level nodes get parentId
            // 0 from the caller.
            chronicQuotaEntity.setNodeFlag(Byte.valueOf("1"));
            chronicQuotaEntity.setAppCode(resVO.getAppCode());
            chronicQuotaEntity.setOrganId(resVO.getOrganId());
            chronicQuotaEntity.setQuotaName(updateResVO.getLabel());
            // The short name is the label up to its last "信息", so "血压信息" becomes "血压"; labels
            // without it get an empty short name.
            if (StringUtils.isNotEmpty(updateResVO.getLabel()) && updateResVO.getLabel().contains("信息")) {
                chronicQuotaEntity.setShortName(updateResVO.getLabel().substring(0, updateResVO.getLabel().lastIndexOf("信息")));
            } else {
                chronicQuotaEntity.setShortName("");
            }
            chronicQuotaEntity.setQuotaUnit(updateResVO.getQuotaUnit());
            chronicQuotaEntity.setQuotaLowerLimit(updateResVO.getQuotaLowerLimit());
            chronicQuotaEntity.setQuotaUpperLimit(updateResVO.getQuotaUpperLimit());
            chronicQuotaMapper.insert(chronicQuotaEntity);
            // Children are inserted after their parent and take chronicQuotaEntity.getId() as
            // parentId, which depends on insert having filled the generated id into the entity.
            if (CollectionUtils.isNotEmpty(updateResVO.getChildren()))
                insertChronicQuotaEntity(updateResVO.getChildren(),resVO,chronicQuotaEntity.getId());
        }
    }
}
