/*
 * Request for changing the morning and afternoon working times of an offline service, keyed by a
 * Long id stored in servicepkgId. Both times are free strings, and nothing in this class checks
 * their format or that the afternoon time follows the morning one. equals, hashCode and toString
 * all use the three fields.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

public class UpdateOfflineServiceWorkTimeReqVo {

	/**
	 * 线下服务id
	 */
	@ApiModelProperty("线下服务id")
	private Long servicepkgId;

	/**
	 * 早上上班时间
	 */
	@ApiModelProperty("早上上班时间")
	private String amWorkTime;

	/**
	 * 下午上班时间
	 */
	@ApiModelProperty("下午上班时间")
	private String pmWorkTime;

	public Long getServicepkgId() {
		return this.servicepkgId;
	}

	public String getAmWorkTime() {
		return this.amWorkTime;
	}

	public String getPmWorkTime() {
		return this.pmWorkTime;
	}

	/**
	 * No validation annotation is present, so a null id passes through this class unchanged.
	 */
	public void setServicepkgId(final Long servicepkgId) {
		this.servicepkgId = servicepkgId;
	}

	public void setAmWorkTime(final String amWorkTime) {
		this.amWorkTime = amWorkTime;
	}

	public void setPmWorkTime(final String pmWorkTime) {
		this.pmWorkTime = pmWorkTime;
	}

	/**
	 * Equal only when the id and both times match exactly as strings, so "08:00" and "8:00" count
	 * as different values.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof UpdateOfflineServiceWorkTimeReqVo)) return false;
		final UpdateOfflineServiceWorkTimeReqVo other = (UpdateOfflineServiceWorkTimeReqVo) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$servicepkgId = this.getServicepkgId();
		final Object other$servicepkgId = other.getServicepkgId();
		if (this$servicepkgId == null ? other$servicepkgId != null : !this$servicepkgId.equals(other$servicepkgId))
			return false;
		final Object this$amWorkTime = this.getAmWorkTime();
		final Object other$amWorkTime = other.getAmWorkTime();
		if (this$amWorkTime == null ? other$amWorkTime != null : !this$amWorkTime.equals(other$amWorkTime))
			return false;
		final Object this$pmWorkTime = this.getPmWorkTime();
		final Object other$pmWorkTime = other.getPmWorkTime();
		if (this$pmWorkTime == null ? other$pmWorkTime != null : !this$pmWorkTime.equals(other$pmWorkTime))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof UpdateOfflineServiceWorkTimeReqVo;
	}

	/**
	 * Folds id, morning time and afternoon time in that order as result*59 + hash, with 43 for
	 * null. With all three null the result is ((1*59+43)*59+43)*59+43 = 357642.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $servicepkgId = this.getServicepkgId();
		result = result * PRIME + ($servicepkgId == null ? 43 : $servicepkgId.hashCode());
		final Object $amWorkTime = this.getAmWorkTime();
		result = result * PRIME + ($amWorkTime == null ? 43 : $amWorkTime.hashCode());
		final Object $pmWorkTime = this.getPmWorkTime();
		result = result * PRIME + ($pmWorkTime == null ? 43 : $pmWorkTime.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "UpdateOfflineServiceWorkTimeReqVo(servicepkgId=" + this.getServicepkgId() + ", amWorkTime=" + this.getAmWorkTime() + ", pmWorkTime=" + this.getPmWorkTime() + ")";
	}
}
