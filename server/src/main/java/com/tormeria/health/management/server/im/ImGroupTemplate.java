package com.tormeria.health.management.server.im;

import com.tormeria.framework.response.BaseResponse;
import com.tormeria.health.management.server.im.vo.ImChatMsg;
import com.tormeria.health.management.server.im.vo.ImGroupUser;
import com.tormeria.health.management.server.im.vo.Message;
import com.hxgy.im.pojo.vo.AccountVO;
import com.hxgy.im.pojo.vo.IMChangeMemVO;
import com.hxgy.im.pojo.vo.IMCreateGroupRspVO;

import java.util.List;

/**
 * im群聊封装
 */
public interface ImGroupTemplate {

    /** 创建群组 */
    IMCreateGroupRspVO createGroup(String orderId, String createUserId, List<ImGroupUser> groupUsers);

    /** 修改群成员 */
    Boolean changeMembers(String orderId, List<IMChangeMemVO> groupUser);

    /** 解散群组 */
    Boolean dissolveGroup(String orderId);

    /** 查询群成员sdkAccount */
    String getSdkAccount(ImGroupUser imGroupUser);

    /** 根据医生userId查询sdkAccount */
    String getDoctorSdkAccount(String userId);

    /** 发送群聊消息 */
    BaseResponse pushGroupMsg(ImChatMsg<Message> imChatMsg, AccountVO fromAccount);
}
