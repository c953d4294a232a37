/*
 * Community endpoints under /api/v1/community for creating, editing, reading and paging
 * communities, binding patients to one, listing a user's communities, paging patients by community
 * and reading community user details. Each handler is a thin pass-through to CommunityService,
 * which builds the full BaseResponse. The controller keeps no state and adds no error handling of
 * its own. POST handlers take validated JSON bodies, while GET handlers take one required query
 * parameter each.
 */
package com.tormeria.health.management.server.api;

import com.tormeria.framework.page.PageResult;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.service.CommunityService;
import com.tormeria.health.management.server.vo.BindCommunityVO;
import com.tormeria.health.management.server.vo.CommunityReqVO;
import com.tormeria.health.management.server.vo.CommunityUserVO;
import com.tormeria.health.management.server.vo.CommunityVO;
import com.tormeria.health.management.server.vo.PatientInfoReqVO;
import com.tormeria.health.management.server.vo.PatientInfoVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "健康管理社区相关")
@RestController
@RequestMapping("/api/v1/community")
public class CommunityController {

    @Autowired
    private CommunityService communityService;

    @ApiOperation(value = "新增社区", httpMethod = "POST", notes = "新增社区")
    @PostMapping("/addCommunity")
    public BaseResponse<Integer> addCommunity(@Validated @RequestBody CommunityVO communityVO){
        // The Integer payload is produced by the service; the controller does not inspect it.
        return communityService.addCommunity(communityVO);
    }

    @ApiOperation(value = "修改社区", httpMethod = "POST", notes = "修改社区")
    @PostMapping("/editCommunity")
    public BaseResponse<String> editCommunity(@Validated @RequestBody CommunityVO communityVO){
        // Add and edit share CommunityVO, so every constraint on that class applies to both create
        // and edit requests.
        return communityService.editCommunity(communityVO);
    }

    @ApiOperation(value = "社区详情", httpMethod = "GET", notes = "社区详情")
    @GetMapping("/communityDetail")
    public BaseResponse<CommunityVO> communityDetail(@RequestParam("communityId") Integer communityId){
        // communityId must be present and parse as an Integer; a value such as "abc" fails binding
        // before the service is called.
        return communityService.communityDetail(communityId);
    }

    @ApiOperation(value = "获取所有社区列表", httpMethod = "POST", notes = "获取所有社区列表")
    @PostMapping("/listCommunity")
    public BaseResponse<PageResult<CommunityVO>> listCommunity(@Validated @RequestBody CommunityReqVO reqVO){
        // Paging and filters come from CommunityReqVO and are applied in the service, which also
        // builds the PageResult.
        return communityService.listCommunity(reqVO);
    }

    @ApiOperation(value = "患者绑定社区", httpMethod = "POST", notes = "患者绑定社区")
    @PostMapping("/bindCommunity")
    public BaseResponse<String> bindCommunity(@Validated @RequestBody BindCommunityVO reqVO){
        // Whether a patient may be bound, and what happens to an existing binding, is decided in
        // the service.
        return communityService.bindCommunity(reqVO);
    }

    @ApiOperation(value = "获取管理员所有社区列表", httpMethod = "GET", notes = "获取管理员所有社区列表")
    @GetMapping("/myCommunity")
    public BaseResponse<List<CommunityVO>> myCommunity(@RequestParam("userId") String userId){
        // userId is a String, unlike the Integer community ids elsewhere, and no format check
        // happens here.
        return communityService.myCommunity(userId);
    }

    @ApiOperation(value = "根据社区分页查询患者信息列表", httpMethod = "POST", notes = "根据社区分页查询患者信息列表")
    @PostMapping("/listPatient")
    public BaseResponse<PageResult<PatientInfoVO>> listPatient(@Validated @RequestBody PatientInfoReqVO reqVO){
        // Which community is paged, and how, comes from the validated PatientInfoReqVO.
        return communityService.listPatient(reqVO);
    }

    @ApiOperation(value = "获取社区管理员详情", httpMethod = "GET", notes = "获取社区管理员详情")
    @GetMapping("/getPatientInfo")
    public BaseResponse<CommunityUserVO> getPatientInfo(@RequestParam("communityId") Integer communityId){
        // Looked up by communityId rather than by a patient id, and the result type is
        // CommunityUserVO.
        return communityService.getPatientInfo(communityId);
    }
}
