/*
 * Reads and creates comments on service packages. The read methods map comment entities into
 * GetCommentResVo, and getCommentById also adds a total count. saveComment walks from a
 * service-use record (an offline service order) to its package service order and then to the
 * package order. It marks the record's comment status and fills the comment from the package order
 * before inserting it.
 */
package com.tormeria.health.management.server.service.impl;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.entity.OfflineServiceOrderEntity;
import com.tormeria.health.management.server.entity.ServicepkgCommentEntity;
import com.tormeria.health.management.server.entity.ServicepkgOrderEntity;
import com.tormeria.health.management.server.entity.ServicepkgServiceOrderEntity;
import com.tormeria.health.management.server.mapper.OfflineServiceOrderMapper;
import com.tormeria.health.management.server.mapper.ServicepkgCommentMapper;
import com.tormeria.health.management.server.mapper.ServicepkgOrderMapper;
import com.tormeria.health.management.server.mapper.ServicepkgServiceOrderMapper;
import com.tormeria.health.management.server.service.ServicepkgCommentService;
import com.tormeria.health.management.server.vo.CreateCommentVo;
import com.tormeria.health.management.server.vo.GetCommentResVo;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class ServicepkgCommentServiceImpl implements ServicepkgCommentService {

    private static final Logger log = LoggerFactory.getLogger(ServicepkgCommentServiceImpl.class);

    @Autowired
    private ServicepkgCommentMapper servicepkgCommentMapper;

    @Autowired
    private OfflineServiceOrderMapper offlineServiceOrderMapper;

    @Autowired
    private ServicepkgOrderMapper servicepkgOrderMapper;

    @Autowired
    private ServicepkgServiceOrderMapper servicepkgServiceOrderMapper;

    @Override
    public GetCommentResVo getCommentById(Long id) {

        GetCommentResVo getCommentResVo = new GetCommentResVo();
        // The id goes to selectByServicepkgId and selectCommentCount, so it identifies a service
        // package, not a comment row.
        ServicepkgCommentEntity servicepkgCommentEntity = servicepkgCommentMapper.selectByServicepkgId(id);
        if (null == servicepkgCommentEntity) {
            // No comment for the package gives null here, whereas the list method returns an empty
            // list.
            return null;
        }
        BeanUtils.copyProperties(servicepkgCommentEntity, getCommentResVo);

        // 查询当前套餐评论总数量
        int count = servicepkgCommentMapper.selectCommentCount(id);

        getCommentResVo.setCount(count);

        return getCommentResVo;
    }

    @Override
    public List<GetCommentResVo> getCommentListByServicepkgId(Long id) {

        List<ServicepkgCommentEntity> servicepkgCommentList = servicepkgCommentMapper.selectCommentListByServicepkgId(id);
        if (CollectionUtils.isEmpty(servicepkgCommentList)) {
            // An empty or null result becomes a new empty list, never null.
            return new ArrayList<>();

        }
        List<GetCommentResVo> getCommentResVoList = servicepkgCommentList.stream().map(servicepkgCommentEntity -> {
            GetCommentResVo getCommentResVo = new GetCommentResVo();
            BeanUtils.copyProperties(servicepkgCommentEntity, getCommentResVo);
            return getCommentResVo; }).collect(Collectors.toList());

        return getCommentResVoList;
    }

    @Override
    public BaseResponse saveComment(CreateCommentVo vo) {
        // 插入评论表
        ServicepkgCommentEntity entity = new ServicepkgCommentEntity();
        // The service-use record must exist, since its fields lead to every other row read below.
        OfflineServiceOrderEntity offlineServiceOrderEntity = offlineServiceOrderMapper.selectByPrimaryKey(vo.getServiceUseRecordId());

        // 更新服务记录的评论状态
        offlineServiceOrderEntity.setCommentStatus(0);
        offlineServiceOrderMapper.updateByPrimaryKeySelective(offlineServiceOrderEntity);

        ServicepkgServiceOrderEntity servicepkgServiceOrderEntity = servicepkgServiceOrderMapper.selectByPrimaryKey(
            offlineServiceOrderEntity.getServicepkgServiceOrderId());

        ServicepkgOrderEntity servicepkgOrderEntity = servicepkgOrderMapper.selectByPrimaryKey(
            servicepkgServiceOrderEntity.getServicepkgOrderId());
        // The comment is tied to the package service order and takes package, user, patient and
        // app fields from the package order.
        entity.setServicepkgServiceOrderId(servicepkgServiceOrderEntity.getId());
        entity.setServicepkgId(servicepkgOrderEntity.getServicepkgId());
        entity.setUserId(servicepkgOrderEntity.getUserId());
        entity.setPatientId(servicepkgOrderEntity.getPatientId());
        entity.setPatientName(servicepkgOrderEntity.getPatientName());
        entity.setAppCode(servicepkgOrderEntity.getAppCode());
        // Spring's copyProperties runs after the setters and copies null values too, so any
        // same-named property in the request overwrites the value just set from the orders.
        BeanUtils.copyProperties(vo, entity);
        servicepkgCommentMapper.insertSelective(entity);

        // Success is returned whenever no exception occurred; the insert count is not checked.
        return BaseResponse.success();
    }
}
