/*
 * Declares community management operations. These cover creating and editing communities, reading
 * one community's details and a paged list, binding a user to a community, and listing a user's
 * own communities. It also declares paged patient listing and reading patient information by
 * community id.
 */
package com.tormeria.health.management.server.service;

import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.vo.BindCommunityVO;
import com.tormeria.health.management.server.vo.CommunityReqVO;
import com.tormeria.health.management.server.vo.CommunityUserVO;
import com.tormeria.health.management.server.vo.CommunityVO;
import com.tormeria.health.management.server.vo.PatientInfoReqVO;
import com.tormeria.health.management.server.vo.PatientInfoVO;

import java.util.List;

/**
 * 社区管理
 */
public interface CommunityService {

    /**
     * Creation returns the new community's id as an Integer, while edit and bind return a String
     * payload.
     */
    BaseResponse<Integer> addCommunity(CommunityVO communityVO);

    BaseResponse<String> editCommunity(CommunityVO communityVO);

    BaseResponse<CommunityVO> communityDetail(Integer communityId);

    BaseResponse<PageResult<CommunityVO>> listCommunity(CommunityReqVO reqVO);

    BaseResponse<String> bindCommunity(BindCommunityVO reqVO);

    BaseResponse<List<CommunityVO>> myCommunity(String userId);

    BaseResponse<PageResult<PatientInfoVO>> listPatient(PatientInfoReqVO reqVO);

    BaseResponse<CommunityUserVO> getPatientInfo(Integer communityId);
}
