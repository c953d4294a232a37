/*
 * Offers two ways to read sleep-center orders. searchOrder and searchOrderPage copy the search
 * request into a SleepCenterQueryVo and query the local order table through
 * SleepCenterOrderMapper.getList. getResult instead posts the request as JSON to the configured
 * remote URL and decrypts each phone number. Every returned list passes through withStatusDisplay,
 * so status codes leave as display text, and remote failures turn into an empty list.
 */
package com.tormeria.health.management.server.service.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;
import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.framework.utils.HttpKit;
import com.tormeria.health.management.server.common.enums.SleepCenterOrderEnum;
import com.tormeria.health.management.server.common.properties.ProjProperties;
import com.tormeria.health.management.server.entity.SleepCenterOrderEntity;
import com.tormeria.health.management.server.mapper.SleepCenterOrderMapper;
import com.tormeria.health.management.server.service.SleepCenterService;
import com.tormeria.health.management.server.task.SleepCenterOrderTask;
import com.tormeria.health.management.server.util.SecretUtils;
import com.tormeria.health.management.server.vo.asleep.SleepCenterOrderVo;
import com.tormeria.health.management.server.vo.asleep.SleepCenterQueryVo;
import com.tormeria.health.management.server.vo.asleep.SleepCenterResp;
import com.tormeria.health.management.server.vo.asleep.SleepCenterSearchReq;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 睡眠中心订单：定时任务从睡眠中心接口取回订单存库，查询与导出读库
 */
@Service
public class SleepCenterServiceImpl extends ServiceImpl<SleepCenterOrderMapper, SleepCenterOrderEntity>
        implements SleepCenterService {

    private static final Logger log = LoggerFactory.getLogger(SleepCenterServiceImpl.class);

    /**
     * Response code that marks a successful remote reply, compared as a string against
     * SleepCenterResp.getCode().
     */
    private static final String SUCCESS = "200";

    @Autowired
    private ProjProperties projProperties;

    @Override
    public List<SleepCenterOrderVo> searchOrder(SleepCenterSearchReq req) {
        return withStatusDisplay(baseMapper.getList(toQuery(req)));
    }

    @Override
    public String getHttpResult(SleepCenterSearchReq req) {
        try {
            // Any exception, including network errors, is logged and turned into null, which
            // getResult treats like an empty reply.
            return HttpKit.jsonPost(projProperties.getSleepCenterUrl(), JSON.toJSONString(req));
        } catch (Exception e) {
            log.error("查询睡眠中心订单接口异常", e);
            return null;
        }
    }

    @Override
    public BaseResponse<PageResult<SleepCenterOrderVo>> searchOrderPage(PageResult<SleepCenterSearchReq> req) {
        // Only the first element of the page request's content is used as the filter; an absent or
        // empty content list searches with an empty request.
        SleepCenterSearchReq searchReq = CollectionUtils.isEmpty(req.getContent()) ? new SleepCenterSearchReq()
                : req.getContent().get(0);
        // PageHelper pages the next query run on this thread, so startPage must stay directly
        // before getList; toQuery in between runs no query.
        PageHelper.startPage(req.getPageNum(), req.getPageSize());
        // PageInfo reads the total from the paged result, so the total counts all matching rows,
        // not just this page.
        PageInfo<SleepCenterOrderVo> pageInfo = new PageInfo<>(baseMapper.getList(toQuery(searchReq)));
        PageResult<SleepCenterOrderVo> result = new PageResult<>(req.getPageNum(), req.getPageSize());
        result.setTotal(pageInfo.getTotal());
        // Status conversion runs on the page's own list after the total has been taken.
        result.setContent(withStatusDisplay(pageInfo.getList()));
        return BaseResponse.success(result);
    }

    /**
     * 直接查询睡眠中心接口，手机号解密后返回
     */
    @Override
    public List<SleepCenterOrderVo> getResult(SleepCenterSearchReq req) {
        String httpResult = getHttpResult(req);
        if (!StringUtils.hasText(httpResult)) {
            return new ArrayList<>();
        }
        SleepCenterResp resp = JSON.parseObject(httpResult, SleepCenterResp.class);
        // A non-200 code or empty data yields an empty list; a body that is not JSON makes
        // parseObject throw.
        if (!SUCCESS.equals(resp.getCode()) || CollectionUtils.isEmpty(resp.getData())) {
            return new ArrayList<>();
        }
        // Decrypts in place with the key shared with SleepCenterOrderTask.
        resp.getData().forEach(item ->
                item.setPhoneNumber(SecretUtils.aesDecrypt(item.getPhoneNumber(), SleepCenterOrderTask.CHANNEL_KEY)));
        return withStatusDisplay(resp.getData());
    }

    private static SleepCenterQueryVo toQuery(SleepCenterSearchReq req) {
        SleepCenterQueryVo query = new SleepCenterQueryVo();
        // Copies only the properties whose names match between the request and the query object.
        BeanUtils.copyProperties(req, query);
        return query;
    }

    /**
     * 订单状态编码转为中文
     */
    private static List<SleepCenterOrderVo> withStatusDisplay(List<SleepCenterOrderVo> orders) {
        // Overwrites each non-blank status in place, leaves blank ones and returns the same list;
        // running it twice would feed already converted text back into getStatus.
        for (SleepCenterOrderVo order : orders) {
            if (StringUtils.hasText(order.getOrderStatus())) {
                order.setOrderStatus(SleepCenterOrderEnum.getStatus(order.getOrderStatus()));
            }
        }
        return orders;
    }
}
