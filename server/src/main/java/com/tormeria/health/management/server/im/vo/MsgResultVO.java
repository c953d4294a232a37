/*
 * Holds one chat history record: the people involved, the send time and type, a generically typed
 * content of type T, file or media details, identifiers, voice length, group, timestamp, nickname
 * and a business code. Jackson's @JsonProperty maps most fields to capitalised JSON keys such as
 * "Sender" or "MsgContent". With default Jackson naming, appointmentId, groupId and businessCode
 * keep their Java names, and msgId and duration are mapped to their own lower-camel names. equals,
 * hashCode and toString all read the same fifteen fields through the getters, so any field added
 * later must be added to all three to keep them consistent.
 */
package com.tormeria.health.management.server.im.vo;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;

/**
 * @Description:历史记录响应类
 */
@ApiModel("历史记录vo")
public class MsgResultVO<T>{
    private  String appointmentId;
    //消息发送者
    @JsonProperty("Sender")
    private String sender;
    //消息接受者
    @JsonProperty("Receiver")
    private String receiver;
    //消息发送时间
    @JsonProperty("SendTime")
    private String sendTime;
    //消息类型
    @JsonProperty("MsgType")
    private String msgType;
    //消息内容
    @JsonProperty("MsgContent")
    private T msgContent;
    //文件名称
    @JsonProperty("FileName")
    private String fileName;
    //图片、音频、视频、文件url
    @JsonProperty("FileUrl")
    private String fileUrl;
    //视频会话房间号
    @JsonProperty("ThirdSdkAccount")
    private String thirdSdkAccount;
    //消息唯一标识
    @JsonProperty("msgId")
    private String msgId;
    //语音长度
    @JsonProperty("duration")
    private Integer duration;
    //群id，群聊时填充
    private String groupId;
    //消息时间戳
    @JsonProperty("TimeStamp")
    private Long timeStamp;
    //自定义昵称
    @JsonProperty("FromNick")
    private String fromNick;
    //业务ID
    private String businessCode;

    public String getAppointmentId() {
        return appointmentId;
    }

    public String getSender() {
        return sender;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getMsgType() {
        return msgType;
    }

    public T getMsgContent() {
        return msgContent;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getThirdSdkAccount() {
        return thirdSdkAccount;
    }

    public String getMsgId() {
        return msgId;
    }

    public Integer getDuration() {
        return duration;
    }

    public String getGroupId() {
        return groupId;
    }

    public Long getTimeStamp() {
        return timeStamp;
    }

    public String getFromNick() {
        return fromNick;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setAppointmentId(final String appointmentId) {
        this.appointmentId = appointmentId;
    }

    public void setSender(final String sender) {
        this.sender = sender;
    }

    public void setReceiver(final String receiver) {
        this.receiver = receiver;
    }

    public void setSendTime(final String sendTime) {
        this.sendTime = sendTime;
    }

    public void setMsgType(final String msgType) {
        this.msgType = msgType;
    }

    public void setMsgContent(final T msgContent) {
        this.msgContent = msgContent;
    }

    public void setFileName(final String fileName) {
        this.fileName = fileName;
    }

    public void setFileUrl(final String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setThirdSdkAccount(final String thirdSdkAccount) {
        this.thirdSdkAccount = thirdSdkAccount;
    }

    public void setMsgId(final String msgId) {
        this.msgId = msgId;
    }

    public void setDuration(final Integer duration) {
        this.duration = duration;
    }

    public void setGroupId(final String groupId) {
        this.groupId = groupId;
    }

    public void setTimeStamp(final Long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setFromNick(final String fromNick) {
        this.fromNick = fromNick;
    }

    public void setBusinessCode(final String businessCode) {
        this.businessCode = businessCode;
    }

    /**
     * Fields are compared in declaration order and the method returns false at the first mismatch.
     * For each field, two nulls match, null against non-null does not, and otherwise the
     * receiver's value decides with its own equals. For example, two records that differ only in
     * fromNick pass thirteen checks and fail at fromNick.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MsgResultVO)) {
            return false;
        }
        // The cast uses a wildcard because T is erased at run time. A MsgResultVO<String> and a
        // MsgResultVO<Integer> with all fields null therefore compare equal.
        final MsgResultVO<?> other = (MsgResultVO<?>) o;
        // Asking the other object whether it accepts this one keeps equals symmetric. If a
        // subclass overrides canEqual to accept only its own type, both a.equals(b) and
        // b.equals(a) return false, instead of only one of them.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        final Object this$appointmentId = this.getAppointmentId();
        final Object other$appointmentId = other.getAppointmentId();
        // Each labelled block handles one field. A match breaks out of the block and skips the
        // return false. Falling through to the end of the block means the values differ.
        Label_0065:
        {
            if (this$appointmentId == null) {
                if (other$appointmentId == null) {
                    break Label_0065;
                }
            }
            else if (this$appointmentId.equals(other$appointmentId)) {
                break Label_0065;
            }
            return false;
        }
        final Object this$sender = this.getSender();
        final Object other$sender = other.getSender();
        Label_0102:
        {
            if (this$sender == null) {
                if (other$sender == null) {
                    break Label_0102;
                }
            }
            else if (this$sender.equals(other$sender)) {
                break Label_0102;
            }
            return false;
        }
        final Object this$receiver = this.getReceiver();
        final Object other$receiver = other.getReceiver();
        Label_0139:
        {
            if (this$receiver == null) {
                if (other$receiver == null) {
                    break Label_0139;
                }
            }
            else if (this$receiver.equals(other$receiver)) {
                break Label_0139;
            }
            return false;
        }
        final Object this$sendTime = this.getSendTime();
        final Object other$sendTime = other.getSendTime();
        Label_0176:
        {
            if (this$sendTime == null) {
                if (other$sendTime == null) {
                    break Label_0176;
                }
            }
            else if (this$sendTime.equals(other$sendTime)) {
                break Label_0176;
            }
            return false;
        }
        final Object this$msgType = this.getMsgType();
        final Object other$msgType = other.getMsgType();
        Label_0213:
        {
            if (this$msgType == null) {
                if (other$msgType == null) {
                    break Label_0213;
                }
            }
            else if (this$msgType.equals(other$msgType)) {
                break Label_0213;
            }
            return false;
        }
        // msgContent is compared as a plain Object. This is where T's equals is called, or nothing
        // is called when both sides are null.
        final Object this$msgContent = this.getMsgContent();
        final Object other$msgContent = other.getMsgContent();
        Label_0250:
        {
            if (this$msgContent == null) {
                if (other$msgContent == null) {
                    break Label_0250;
                }
            }
            else if (this$msgContent.equals(other$msgContent)) {
                break Label_0250;
            }
            return false;
        }
        final Object this$fileName = this.getFileName();
        final Object other$fileName = other.getFileName();
        Label_0287:
        {
            if (this$fileName == null) {
                if (other$fileName == null) {
                    break Label_0287;
                }
            }
            else if (this$fileName.equals(other$fileName)) {
                break Label_0287;
            }
            return false;
        }
        final Object this$fileUrl = this.getFileUrl();
        final Object other$fileUrl = other.getFileUrl();
        Label_0324:
        {
            if (this$fileUrl == null) {
                if (other$fileUrl == null) {
                    break Label_0324;
                }
            }
            else if (this$fileUrl.equals(other$fileUrl)) {
                break Label_0324;
            }
            return false;
        }
        final Object this$thirdSdkAccount = this.getThirdSdkAccount();
        final Object other$thirdSdkAccount = other.getThirdSdkAccount();
        Label_0361:
        {
            if (this$thirdSdkAccount == null) {
                if (other$thirdSdkAccount == null) {
                    break Label_0361;
                }
            }
            else if (this$thirdSdkAccount.equals(other$thirdSdkAccount)) {
                break Label_0361;
            }
            return false;
        }
        final Object this$msgId = this.getMsgId();
        final Object other$msgId = other.getMsgId();
        Label_0398:
        {
            if (this$msgId == null) {
                if (other$msgId == null) {
                    break Label_0398;
                }
            }
            else if (this$msgId.equals(other$msgId)) {
                break Label_0398;
            }
            return false;
        }
        final Object this$duration = this.getDuration();
        final Object other$duration = other.getDuration();
        Label_0435:
        {
            if (this$duration == null) {
                if (other$duration == null) {
                    break Label_0435;
                }
            }
            else if (this$duration.equals(other$duration)) {
                break Label_0435;
            }
            return false;
        }
        final Object this$groupId = this.getGroupId();
        final Object other$groupId = other.getGroupId();
        Label_0472:
        {
            if (this$groupId == null) {
                if (other$groupId == null) {
                    break Label_0472;
                }
            }
            else if (this$groupId.equals(other$groupId)) {
                break Label_0472;
            }
            return false;
        }
        final Object this$timeStamp = this.getTimeStamp();
        final Object other$timeStamp = other.getTimeStamp();
        Label_0509:
        {
            if (this$timeStamp == null) {
                if (other$timeStamp == null) {
                    break Label_0509;
                }
            }
            else if (this$timeStamp.equals(other$timeStamp)) {
                break Label_0509;
            }
            return false;
        }
        final Object this$fromNick = this.getFromNick();
        final Object other$fromNick = other.getFromNick();
        Label_0546:
        {
            if (this$fromNick == null) {
                if (other$fromNick == null) {
                    break Label_0546;
                }
            }
            else if (this$fromNick.equals(other$fromNick)) {
                break Label_0546;
            }
            return false;
        }
        // The last field needs no labelled block: its outcome is the result of the whole method.
        // It returns true on a match and false otherwise.
        final Object this$businessCode = this.getBusinessCode();
        final Object other$businessCode = other.getBusinessCode();
        if (this$businessCode == null) {
            if (other$businessCode == null) {
                return true;
            }
        }
        else if (this$businessCode.equals(other$businessCode)) {
            return true;
        }
        return false;
    }

    /**
     * This is a protected hook used by equals. A subclass that adds fields should override it to
     * accept only its own type, so that a parent and a child instance never compare equal.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof MsgResultVO;
    }

    /**
     * The hash starts at 1 and folds in each field in the same order as equals with result * 59 +
     * fieldHash, using 43 for a null field. int overflow simply wraps. With every field null, the
     * first step gives 1 * 59 + 43 = 102 and the second gives 102 * 59 + 43 = 6061, and so on
     * through all fifteen fields. Equal records always hash alike because both methods read the
     * same fields.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $appointmentId = this.getAppointmentId();
        result = result * PRIME + (($appointmentId == null) ? 43 : $appointmentId.hashCode());
        final Object $sender = this.getSender();
        result = result * PRIME + (($sender == null) ? 43 : $sender.hashCode());
        final Object $receiver = this.getReceiver();
        result = result * PRIME + (($receiver == null) ? 43 : $receiver.hashCode());
        final Object $sendTime = this.getSendTime();
        result = result * PRIME + (($sendTime == null) ? 43 : $sendTime.hashCode());
        final Object $msgType = this.getMsgType();
        result = result * PRIME + (($msgType == null) ? 43 : $msgType.hashCode());
        final Object $msgContent = this.getMsgContent();
        result = result * PRIME + (($msgContent == null) ? 43 : $msgContent.hashCode());
        final Object $fileName = this.getFileName();
        result = result * PRIME + (($fileName == null) ? 43 : $fileName.hashCode());
        final Object $fileUrl = this.getFileUrl();
        result = result * PRIME + (($fileUrl == null) ? 43 : $fileUrl.hashCode());
        final Object $thirdSdkAccount = this.getThirdSdkAccount();
        result = result * PRIME + (($thirdSdkAccount == null) ? 43 : $thirdSdkAccount.hashCode());
        final Object $msgId = this.getMsgId();
        result = result * PRIME + (($msgId == null) ? 43 : $msgId.hashCode());
        final Object $duration = this.getDuration();
        result = result * PRIME + (($duration == null) ? 43 : $duration.hashCode());
        final Object $groupId = this.getGroupId();
        result = result * PRIME + (($groupId == null) ? 43 : $groupId.hashCode());
        final Object $timeStamp = this.getTimeStamp();
        result = result * PRIME + (($timeStamp == null) ? 43 : $timeStamp.hashCode());
        final Object $fromNick = this.getFromNick();
        result = result * PRIME + (($fromNick == null) ? 43 : $fromNick.hashCode());
        final Object $businessCode = this.getBusinessCode();
        result = result * PRIME + (($businessCode == null) ? 43 : $businessCode.hashCode());
        return result;
    }

    /**
     * Every field is printed through its getter, with null shown as the text null and msgContent
     * shown through T's toString. The full file URL, nickname and content therefore appear
     * wherever this string is logged.
     */
    @Override
    public String toString() {
        return "MsgResultVO(appointmentId=" + this.getAppointmentId() + ", sender=" + this.getSender() + ", receiver=" + this.getReceiver() + ", sendTime=" + this.getSendTime() + ", msgType=" + this.getMsgType() + ", msgContent=" + this.getMsgContent() + ", fileName=" + this.getFileName() + ", fileUrl=" + this.getFileUrl() + ", thirdSdkAccount=" + this.getThirdSdkAccount() + ", msgId=" + this.getMsgId() + ", duration=" + this.getDuration() + ", groupId=" + this.getGroupId() + ", timeStamp=" + this.getTimeStamp() + ", fromNick=" + this.getFromNick() + ", businessCode=" + this.getBusinessCode() + ")";
    }
}
