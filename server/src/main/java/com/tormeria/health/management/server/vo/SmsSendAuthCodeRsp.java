/*
 * Returns the result of sending an SMS verification code: how long the code stays valid, in
 * milliseconds, and the key the caller must pass back when the code is checked. equals, hashCode
 * and toString cover both fields.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

public class SmsSendAuthCodeRsp {

    /**
     * 短信验证码有效时间  毫秒数
     */
    @ApiModelProperty(value = "有效时间：毫秒",example = " 毫秒数： 公式=5m*60s*1000ms ")
    private long effTime;

    /**
     * 发送验证码短信成功后返回的验证 key
     **/
    @ApiModelProperty(value = "发送验证码短信成功后返回，验证时需要传递到通知服务系统",example = "发送验证码短信成功后返回，验证时需要传递到通知服务系统")

    private String authKey;

    public long getEffTime() {
        return this.effTime;
    }

    public String getAuthKey() {
        return this.authKey;
    }

    public void setEffTime(final long effTime) {
        this.effTime = effTime;
    }

    public void setAuthKey(final String authKey) {
        this.authKey = authKey;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof SmsSendAuthCodeRsp)) return false;
        final SmsSendAuthCodeRsp other = (SmsSendAuthCodeRsp) o;
        if (!other.canEqual((Object) this)) return false;
        // effTime is a primitive long that defaults to 0, so it is compared with != and needs no
        // null check.
        if (this.getEffTime() != other.getEffTime()) return false;
        final Object this$authKey = this.getAuthKey();
        final Object other$authKey = other.getAuthKey();
        if (this$authKey == null ? other$authKey != null : !this$authKey.equals(other$authKey)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof SmsSendAuthCodeRsp;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final long $effTime = this.getEffTime();
        // Folds the long into an int by XORing its high 32 bits with its low 32. For 300000 ms
        // (5*60*1000) the high half is 0, so the fold is 300000 and result becomes 1*59+300000 =
        // 300059.
        result = result * PRIME + (int) ($effTime >>> 32 ^ $effTime);
        final Object $authKey = this.getAuthKey();
        result = result * PRIME + ($authKey == null ? 43 : $authKey.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "SmsSendAuthCodeRsp(effTime=" + this.getEffTime() + ", authKey=" + this.getAuthKey() + ")";
    }
}
