/*
 * Manages service-package categories through ServicepkgCategoryMapper. It lists categories by app
 * code and returns a paged management list using PageHelper. It deletes a category only when no
 * service package counts against it, and inserts a new category only when none with the same app
 * code and name already exists. Rejections come back as error BaseResponse objects carrying
 * MessageUtils messages looked up by key, not as exceptions. The only shared field is the injected
 * mapper.
 */
package com.tormeria.health.management.server.service.impl;

import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.entity.ServicepkgCategoryEntity;
import com.tormeria.health.management.server.mapper.ServicepkgCategoryMapper;
import com.tormeria.health.management.server.service.ServicepkgCategoryService;
import com.tormeria.health.management.server.util.MessageUtils;
import com.tormeria.health.management.server.vo.ManageCategoryReqVo;
import com.tormeria.health.management.server.vo.ManageCategoryResVo;
import com.tormeria.health.management.server.vo.SaveServicepkgCategoryReqVo;
import com.tormeria.health.management.server.vo.ServicepkgCategoryDeleteReqVo;
import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class ServicepkgCategoryServiceImpl implements ServicepkgCategoryService {

    private static final Logger log = LoggerFactory.getLogger(ServicepkgCategoryServiceImpl.class);

    @Autowired
    private ServicepkgCategoryMapper servicepkgCategoryMapper;

    /**
     * The number of packages that must reference a category for deletion to go ahead.
     */
    private static final int ZERO = 0;

    /**
     * 新增类型的默认状态
     */
    private static final Integer STATUS = 1;


    @Override
    public List<ServicepkgCategoryEntity> getServicepkgCategoryList(String appCode) {
        List<ServicepkgCategoryEntity> servicepkgCategoryEntity = servicepkgCategoryMapper.selectByAppCode(appCode);
        return servicepkgCategoryEntity;
    }

    @Override
    public PageResult<ManageCategoryResVo> getManageCategoryList(ManageCategoryReqVo servicepkgCategoryPageReqVo) {

        PageResult<ManageCategoryResVo> pageResult = new PageResult();
        // startPage applies to the next mapper query on this thread, so it must come directly
        // before selectManageCategoryList. Any query placed in between would be paged instead.
        PageHelper.startPage(servicepkgCategoryPageReqVo.getPageNum(), servicepkgCategoryPageReqVo.getPageSize());
        Page<ManageCategoryResVo> servicepkgCategoryPageResVoPage = servicepkgCategoryMapper.selectManageCategoryList(servicepkgCategoryPageReqVo);
        List<ManageCategoryResVo> servicepkgCategoryPageResVoList = servicepkgCategoryPageResVoPage.getResult();

        // An empty page, such as a page number past the last one, returns the new PageResult
        // without setting its total or content.
        if (CollectionUtils.isEmpty(servicepkgCategoryPageResVoList)) {
            return pageResult;
        }

        // Page reports the total as a long. It is narrowed to int here, so a count above
        // Integer.MAX_VALUE would not survive intact.
        pageResult.setTotal(Long.valueOf(servicepkgCategoryPageResVoPage.getTotal()).intValue());
        pageResult.setContent(servicepkgCategoryPageResVoList);

        return pageResult;
    }

    /**
     * 删除套餐服务类型
     */
    @Override
    public com.tormeria.framework.response.BaseResponse deleteServicepkgCategoryById(ServicepkgCategoryDeleteReqVo servicepkgCategoryDeleteReqVo) {
        // Deletion only goes ahead when the reference count is zero. For example, a count of 0
        // deletes the row and returns success, while a count of 2 deletes nothing and returns the
        // CANNOT_BE_DELETED message.
        if (ZERO == servicepkgCategoryMapper.countServicepkgByCategoryId(servicepkgCategoryDeleteReqVo.getId())) {
            servicepkgCategoryMapper.deleteByPrimaryKey(servicepkgCategoryDeleteReqVo.getId());
            return com.tormeria.framework.response.BaseResponse.success();
        } else {
            return com.tormeria.framework.response.BaseResponse.error(MessageUtils.get("CANNOT_BE_DELETED"));
        }
    }

    @Override
    public com.tormeria.framework.response.BaseResponse saveServicepkgCategory(SaveServicepkgCategoryReqVo saveServicepkgCategoryReqVo) {

        // Any existing row matching the request's app code and name blocks the insert.
        ServicepkgCategoryEntity servicepkgCategoryEntity = servicepkgCategoryMapper.selectServicepkgCategoryByAppCodeAndName(saveServicepkgCategoryReqVo);
        if(null != servicepkgCategoryEntity){
            return  com.tormeria.framework.response.BaseResponse.error(MessageUtils.get("CANNOT_ADD_CATEGORY_SAME_NAME"));
        }
        servicepkgCategoryEntity = new ServicepkgCategoryEntity();
        BeanUtils.copyProperties(saveServicepkgCategoryReqVo,servicepkgCategoryEntity);
        // Status is set after the property copy, so every new category is stored with STATUS (1)
        // whatever the copy wrote.
        servicepkgCategoryEntity.setStatus(STATUS);
        servicepkgCategoryMapper.insertSelective(servicepkgCategoryEntity);
        return  com.tormeria.framework.response.BaseResponse.success();
    }


}
