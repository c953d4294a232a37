/*
 * Handles listing, adding, updating and deleting MMSE scale types under /api/v1/mmse/scale/type.
 * Each handler hands its input to MMSEScaleTypeService and returns its BaseResponse unchanged.
 * Update is mapped to PUT and delete to DELETE, so clients must send those verbs. Add and update
 * validate their bodies first.
 */
package com.tormeria.health.management.server.api;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.service.MMSEScaleTypeService;
import com.tormeria.health.management.server.vo.MMSEScaleTypeAddReqVO;
import com.tormeria.health.management.server.vo.MMSEScaleTypeResVO;
import com.tormeria.health.management.server.vo.MMSEScaleTypeUpdateReqVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@Api(tags = "MMSE量表类型相关接口")
@RestController
@RequestMapping("/api/v1/mmse/scale/type")
public class MMSEScaleTypeController {
    @Resource
    private MMSEScaleTypeService mmseScaleTypeService;

    @ApiOperation("获取量表类型列表")
    @GetMapping("/list")
    public BaseResponse<List<MMSEScaleTypeResVO>> getScaleTypeList() {
        // Takes no filter, so the service alone decides which types the list holds.
        return mmseScaleTypeService.getScaleTypeList();
    }

    @ApiOperation("添加量表类型")
    @PostMapping("/add")
    public BaseResponse<MMSEScaleTypeResVO> addScaleType(@RequestBody @Validated MMSEScaleTypeAddReqVO reqVO) {
        return mmseScaleTypeService.addScaleType(reqVO);
    }

    @ApiOperation("更新量表类型")
    @PutMapping("/update")
    public BaseResponse<MMSEScaleTypeResVO> updateScaleType(@RequestBody @Validated MMSEScaleTypeUpdateReqVO reqVO) {
        return mmseScaleTypeService.updateScaleType(reqVO);
    }

    @ApiOperation("删除量表类型")
    @DeleteMapping("/delete")
    public BaseResponse<Boolean> deleteScaleType(@ApiParam(value = "类型编码", required = true) @RequestParam String value) {
        // A type is deleted by the code string in the value query parameter, not by a numeric id.
        // A request without that parameter is rejected by Spring before this line runs.
        return mmseScaleTypeService.deleteScaleType(value);
    }
}
