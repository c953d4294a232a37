/*
 * Returns one page of the doctor records stored for a user, wrapped in a success response. Paging
 * is set up immediately before the mapper query, and a null or empty result becomes an empty page
 * rather than a null body.
 */
package com.tormeria.health.management.server.service.impl;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.mapper.HistoryDoctorSearchMapper;
import com.tormeria.health.management.server.service.HistoryDoctorSearchService;
import com.tormeria.health.management.server.vo.DoctorSearchVO;
import com.tormeria.health.management.server.vo.ImDoctorVo;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @ClassName: HistoryDoctorSearchServiceImpl
 * @PackageName: com.tormeria.health.management.server.service.impl
 * @Description: 医生推荐服务实现类
 */
@Service
public class HistoryDoctorSearchServiceImpl implements HistoryDoctorSearchService {

    private static final Logger log = LoggerFactory.getLogger(HistoryDoctorSearchServiceImpl.class);

    @Autowired
    private HistoryDoctorSearchMapper historyDoctorSearchMapper;


    @Override
    public BaseResponse<PageInfo<ImDoctorVo>> getDoctorList(DoctorSearchVO vo) {
        log.info("查询医生推荐历史列表入参:{}",vo);
        // PageHelper.startPage only affects the next query run on this thread, so it must stay
        // directly before selectByUserId; any other query placed between them would be paged
        // instead.
        PageHelper.startPage(vo.getPageNum(),vo.getPageSize());
        List<ImDoctorVo> imDoctorVos = historyDoctorSearchMapper.selectByUserId(vo.getUserId());
        // CollectionUtils.isEmpty treats both null and an empty list as empty, so the caller
        // always receives a PageInfo object.
        if(CollectionUtils.isEmpty(imDoctorVos)){
            return BaseResponse.success(new PageInfo<>(new ArrayList<>()));
        }
        // Wrapping the list PageHelper returned lets PageInfo read the total count and page
        // figures from it.
        PageInfo<ImDoctorVo> pageInfo = new PageInfo<>(imDoctorVos);
        return BaseResponse.success(pageInfo);
    }
}
