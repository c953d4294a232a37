/*
 * Exposes IM session endpoints under /api/v1/imMessage: creating, starting and ending sessions,
 * listing group sessions and message history, checking whether the app must log in to IM, fetching
 * IM accounts, the sendMessage and readMessage calls, session status per order, and patient
 * check-in. Each handler returns ImMessageTemplateService's BaseResponse as is. ImPushController
 * maps under the same /api/v1/imMessage prefix. A new path here must not repeat one of its paths,
 * or Spring reports an ambiguous mapping at startup.
 */
package com.tormeria.health.management.server.api;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.entity.SessionGroupUser;
import com.tormeria.health.management.server.entity.SessionOrder;
import com.tormeria.health.management.server.service.ImMessageTemplateService;
import com.tormeria.health.management.server.vo.ImHistoryMesReqVO;
import com.tormeria.health.management.server.vo.ImtemplateReqVO;
import com.tormeria.health.management.server.vo.PatientReportVO;
import com.tormeria.onlineoutpatient.common.dto.admission.ImAccountDTO;
import com.tormeria.onlineoutpatient.common.vo.ImAccountVo;
import com.hxgy.im.pojo.vo.IMQueryMsgReqVO;
import com.hxgy.im.pojo.vo.IMQueryUserLoginReqVO;
import com.hxgy.im.pojo.vo.IMSingleMsgResultVO;

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;

import java.text.ParseException;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RestController;

@RestController
@Api(tags = "im会话controller")
@RequestMapping("/api/v1/imMessage")
public class ImMessageTemplateController {

    @Autowired
    private ImMessageTemplateService imMessageTemplateService;

    @PostMapping("/createSession")
    @ApiOperation(value = "创建会话信息接口",notes = "创建会话信息接口")
    public BaseResponse<String> getCreateSession(@RequestBody ImtemplateReqVO imtemplateReqVO){
        return imMessageTemplateService.getCreateSession(imtemplateReqVO);
    }
    @PostMapping("/getMessageList")
    @ApiOperation(value = "查看群组会话列表",notes = "查看群组会话列表")
    public BaseResponse<List<SessionGroupUser>> getMessageList(@RequestBody ImHistoryMesReqVO imHistoryMesReqVO) throws ParseException {
        return imMessageTemplateService.getMessageList(imHistoryMesReqVO);
    }
    @GetMapping("/startSession")
    @ApiOperation(value = "开始会话",notes = "开始会话")
    public BaseResponse startSession(String groupId){
        return imMessageTemplateService.startSession(groupId);
    }
    @GetMapping("/endSession")
    @ApiOperation(value = "结束会话",notes = "结束会话")
    public BaseResponse endSession(String groupId){
        return imMessageTemplateService.endSession(groupId);
    }
    @ApiOperation(value = "查询im聊天消息记录(新)",httpMethod = "POST",notes =  "查询im消息记录")
    @RequestMapping(value = "/getmsgNew",method = RequestMethod.POST)
    public BaseResponse<List<IMSingleMsgResultVO>> getAllMsgContentNew(@RequestBody IMQueryMsgReqVO reqVO){
        return imMessageTemplateService.getAllMsgContentNew(reqVO);
    }

    @ApiOperation(value = "查询APP客户端是或否需要登陆IM",notes =  "查询APP客户端是或否需要登陆IM")
    @PostMapping("/querysdklogin")
    public BaseResponse<?> querySdkLogin(@RequestBody IMQueryUserLoginReqVO reqVO) {
        return imMessageTemplateService.querySdkLogin(reqVO);
    }

    @ApiOperation(value = "获取im账号,聊天界面",notes =  "获取医生和病人的im账号")
    @PostMapping("/queryImAccount")
    public BaseResponse<ImAccountVo> queryImAccount(@RequestBody ImAccountDTO param) {
        return imMessageTemplateService.queryImAccount(param);
    }

    @PostMapping("/sendMessage")
    public BaseResponse sendMessage(@RequestBody SessionGroupUser sessionGroupUser){
        return imMessageTemplateService.sendMessage(sessionGroupUser);
    }

    @PostMapping("/readMessage")
    public BaseResponse readMessage(@RequestBody SessionGroupUser sessionGroupUser){
        return imMessageTemplateService.readMessage(sessionGroupUser);
    }

    @ApiOperation(value = "根据orderId获取会话状态",notes = "根据orderId获取会话状态")
    @GetMapping("/getSessionStatus")
    public BaseResponse<SessionOrder> getSessionStatus(String orderId){
        return imMessageTemplateService.getSessionStatus(orderId);
    }


    @ApiOperation(value = "患者报道、创建IM会话并发送消息",notes = "患者报道、创建IM会话并发送消息")
    @PostMapping("/patientReport")
    public BaseResponse<SessionGroupUser> patientReport(@RequestBody @Validated PatientReportVO reportVO,BindingResult bindingResult){
        if (bindingResult.hasErrors()) {
            return BaseResponse.error(bindingResult.getFieldError().getDefaultMessage());
        }
        return imMessageTemplateService.patientReport(reportVO);
    }



}
