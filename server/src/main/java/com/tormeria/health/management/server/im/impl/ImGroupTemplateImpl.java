/*
 * Implements ImGroupTemplate over the IM group, account and push Feign clients, using an orderId
 * as the IM treatment id. createGroup turns ImGroupUser entries into member records and asks the
 * IM service to create a private group under busiCode "jkgl_group". changeMembers addresses that
 * group by treatment id, and pushGroupMsg does too for ids without the "JKSC" prefix.
 * dissolveGroup instead reloads the SessionOrder row for the order to get its stored group id,
 * room number and app code. Most methods turn an unsuccessful response into null, FALSE or an
 * empty string, while pushGroupMsg hands back the raw response.
 */
package com.tormeria.health.management.server.im.impl;

import com.alibaba.fastjson.JSON;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.entity.SessionOrder;
import com.tormeria.health.management.server.fegin.IMGroupApiClient;
import com.tormeria.health.management.server.fegin.IMPushMsgApiClient;
import com.tormeria.health.management.server.fegin.ImApiFeignClient;
import com.tormeria.health.management.server.im.ImGroupTemplate;
import com.tormeria.health.management.server.im.vo.ImChatMsg;
import com.tormeria.health.management.server.im.vo.ImGroupUser;
import com.tormeria.health.management.server.im.vo.Message;
import com.tormeria.health.management.server.mapper.SessionOrderMapper;
import com.hxgy.im.pojo.IMGroupDestroyVO;
import com.hxgy.im.pojo.vo.AccountVO;
import com.hxgy.im.pojo.vo.IMChangeMemVO;
import com.hxgy.im.pojo.vo.IMChangeMemberReqVO;
import com.hxgy.im.pojo.vo.IMCreatGroupMemVO;
import com.hxgy.im.pojo.vo.IMCreatGroupReqVO;
import com.hxgy.im.pojo.vo.IMCreateGroupRspVO;
import com.hxgy.im.pojo.vo.IMQueryUserLoginReqVO;
import com.hxgy.im.pojo.vo.IMQueryUserLoginRspVO;
import com.hxgy.im.pojo.vo.ImGroup;
import com.hxgy.im.pojo.vo.PushGroupMsgDataVO;
import com.hxgy.im.pojo.vo.PushGroupMsgReqVO;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class ImGroupTemplateImpl implements ImGroupTemplate {

    private static final Logger log = LoggerFactory.getLogger(ImGroupTemplateImpl.class);
    /**
     * Group type and display name sent with every group that createGroup makes.
     */
    private static final String GROUP_TYPE = "Private";
    private static final String GROUP_NAME = "聊天室";
    @Autowired
    private IMGroupApiClient imGroupApiClient;

    @Autowired
    private SessionOrderMapper sessionOrderMapper;

    @Autowired
    private ImApiFeignClient imApiFeignClient;

    @Autowired
    private IMPushMsgApiClient imPushMsgApiClient;

    @Override
    public IMCreateGroupRspVO createGroup(String orderId, String createUserId, List<ImGroupUser> groupUsers) {

        // Members are mapped one-for-one in input order; getGroupMembers calls size on the list,
        // so a null list throws before any remote call.
        List<IMCreatGroupMemVO> groupMembers = getGroupMembers(groupUsers);
        IMCreatGroupReqVO imCreatGroupReqVO = new IMCreatGroupReqVO();
        // The treatment id (orderId) together with this business code is what later calls use to
        // find the group again.
        imCreatGroupReqVO.setBusiCode("jkgl_group");
        imCreatGroupReqVO.setCreateUser(createUserId);
        imCreatGroupReqVO.setTreatmentId(orderId);
        imCreatGroupReqVO.setMembers(groupMembers);

        ImGroup imGroup = new ImGroup();
        // The group is registered under the doctor app regardless of the members' own app codes.
        imGroup.setAppCode("EHOS_DOCTOR");
        imGroup.setGroupType(GROUP_TYPE);
        imGroup.setGroupName(GROUP_NAME);
        imCreatGroupReqVO.setImGroup(imGroup);

        log.info("IM创建群组请求参数：{}", imCreatGroupReqVO);
        BaseResponse<IMCreateGroupRspVO> baseResponse = imGroupApiClient.creatGroup(imCreatGroupReqVO);
        log.info("IM创建群组返回参数:{}", baseResponse);
        // An unsuccessful create returns null, so callers must check for null before reading the
        // group id.
        if (baseResponse.isSuccess()) {
            return baseResponse.getData();
        }
        return null;

    }

    /**
     * 功能描述: 修改群成员
     */
    @Override
    public Boolean changeMembers(String orderId, List<IMChangeMemVO> groupUser) {
        // An empty or null member list is rejected locally, so the IM service is never called with
        // nothing to change.
        if (CollectionUtils.isEmpty(groupUser)) {
            log.info("修改群组成员,非法参数");
            return Boolean.FALSE;
        }
        IMChangeMemberReqVO changeMember = new IMChangeMemberReqVO();
        changeMember.setMembers(groupUser);
        changeMember.setBusiCode("jkgl_group");
        changeMember.setTreatmentId(orderId);
        log.info("im群组修改群成员入参{}", changeMember);
        // The member list is sent as given, so whatever the change VOs carry is applied to the
        // group.
        BaseResponse baseResponse = imGroupApiClient.optMember(changeMember);
        log.info("im群组修改群成员出参{}", baseResponse);
        if (baseResponse.isSuccess()) {
            return Boolean.TRUE;
        }
        return Boolean.FALSE;
    }

    /**
     * 功能描述: 解散群组
     * 返回值: Boolean
     * 参数: [orderId] orderId
     */
    @Override
    public Boolean dissolveGroup(String orderId) {
        // The group cannot be addressed by orderId alone here: destroy needs the group id, room
        // number and app code saved on the session order.
        SessionOrder sessionOrder = sessionOrderMapper.selectOne(Wrappers.<SessionOrder>lambdaQuery().eq(SessionOrder::getOrderId, orderId));
        if (sessionOrder == null) {
            log.info("==============>>>会话:{},不存在<<<===============", orderId);
            return Boolean.FALSE;
        }
        IMGroupDestroyVO destroyVO = new IMGroupDestroyVO();
        // These three fields come straight from the stored row, so the row must already hold them
        // when the group is dissolved.
        destroyVO.setAppCode(sessionOrder.getAppCode());
        destroyVO.setGroupId(sessionOrder.getGroupId());
        destroyVO.setRoomNum(sessionOrder.getRoomNum());
        log.info("IM群聊解散入参：{}", destroyVO);
        BaseResponse<Boolean> baseResponse = imGroupApiClient.destroyGroup(destroyVO);
        log.info("IM群聊解散出参：{}", baseResponse);
        if (baseResponse.isSuccess()) {
            // On success, the IM service's own Boolean is returned as it is, rather than TRUE.
            return baseResponse.getData();
        }
        return Boolean.FALSE;
    }

    /**
     * 功能描述: 查询群成员sdkAccount
     */
    @Override
    public String getSdkAccount(ImGroupUser imGroupUser) {
        IMQueryUserLoginReqVO reqVO = new IMQueryUserLoginReqVO();
        reqVO.setAppCode(imGroupUser.getAppCode());
        reqVO.setUserId(imGroupUser.getUserId());
        log.info("IM账号查询入参：{}", reqVO);
        BaseResponse<IMQueryUserLoginRspVO> baseResponse = imApiFeignClient.queryUserLogin(reqVO);
        log.info("IM账号查询出参：{}", baseResponse);
        // A failed lookup or missing data yields an empty string rather than null, so callers test
        // for emptiness.
        if (baseResponse.isSuccess() && baseResponse.getData() != null) {
            return baseResponse.getData().getSdkAccount();
        }
        return "";
    }

    /**
     * 功能描述: 根据userId查询sdkAccount
     * 参数: [userId]
     */
    @Override
    public String getDoctorSdkAccount(String  userId) {
        ImGroupUser imGroupUser=new ImGroupUser();
        imGroupUser.setUserId(userId);
        // Doctor lookups reuse getSdkAccount with the doctor app code fixed.
        imGroupUser.setAppCode("EHOS_DOCTOR");
        return getSdkAccount(imGroupUser);
    }

    /**
     * 功能描述: 发送群聊消息
     */
    @Override
    public BaseResponse pushGroupMsg(ImChatMsg<Message> imChatMsg, AccountVO fromAccount) {
        PushGroupMsgReqVO reqVO = new PushGroupMsgReqVO();
        // Session ids starting with "JKSC" are pushed under "zxzx", and every other id, including
        // null, goes under "jkgl_group".
        if(imChatMsg.getSessionId() != null && imChatMsg.getSessionId().startsWith("JKSC")){
            reqVO.setBusiCode("zxzx");
        }
        else {
            reqVO.setBusiCode("jkgl_group");
        }
        reqVO.setTreatmentId(imChatMsg.getSessionId());

        List<PushGroupMsgDataVO> msgData = new ArrayList<>();
        // Each model becomes its own data entry, serialized to JSON with fastjson, sharing one
        // action type and one sender; an empty model list sends a request with no messages.
        imChatMsg.getModelList().forEach(msg -> {
            PushGroupMsgDataVO msgDataVO = new PushGroupMsgDataVO();
            msgDataVO.setActionType(imChatMsg.getMsgType());
            String content = JSON.toJSONString(msg);
            msgDataVO.setMessage(content);
            msgDataVO.setFromAccount(fromAccount);
            msgData.add(msgDataVO);
        });
        reqVO.setMsgData(msgData);
        log.info("发送群聊消息入参：{}", reqVO);
        BaseResponse baseResponse = imPushMsgApiClient.pushGroupMsg(reqVO);
        log.info("发送群聊消息出参：{}", baseResponse);
        // The remote response is returned unchanged, so callers see the IM service's own code and
        // message.
        return baseResponse;
    }

    /**
     * 功能描述: 组装群成员
     * 返回值: List<IMCreatGroupMemVO>
     * 参数: [groupMember]
     */
    private List<IMCreatGroupMemVO> getGroupMembers(List<ImGroupUser> groupMember) {
        // Sized to the input so the list never grows while members are added.
        List<IMCreatGroupMemVO> groupMemList = new ArrayList<>(groupMember.size());
        groupMember.forEach(member -> {
            IMCreatGroupMemVO memVO = new IMCreatGroupMemVO();
            memVO.setUserId(member.getUserId());
            memVO.setPerName(member.getUserName());
            memVO.setHeadLogo(member.getPortrait());
            memVO.setAppCode(member.getAppCode());
            groupMemList.add(memVO);
        });
        return groupMemList;
    }
}
