/*
 * Request body for starting an offline service order. It carries the order id, which must be
 * present, plus optional doctor and department ids and names. Getters and setters hold the values,
 * and equals, hashCode and toString cover all five fields with null-tolerant comparisons.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.NotNull;

/**
 * 开始服务请求参数
 */
public class StartOfflineServiceReqVo {
	
	@ApiModelProperty("线下服务订单ID")
	@NotNull(message = "OFFLINE_SERVICE_ORDER_ID_CANNOT_NE_EMPTY")
	private Long offlineServiceOrderId;
	
	/**
	 * Doctor and department ids are kept as strings, so they are compared and hashed as text, not
	 * as numbers.
	 */
	@ApiModelProperty("医生id")
	private String doctorId;

	@ApiModelProperty("医生name")
	private String doctorName;
	
	@ApiModelProperty("科室id")
	private String deptId;

	@ApiModelProperty("科室name")
	private String deptName;

	public Long getOfflineServiceOrderId() {
		return this.offlineServiceOrderId;
	}

	public String getDoctorId() {
		return this.doctorId;
	}

	public String getDoctorName() {
		return this.doctorName;
	}

	public String getDeptId() {
		return this.deptId;
	}

	public String getDeptName() {
		return this.deptName;
	}

	public void setOfflineServiceOrderId(final Long offlineServiceOrderId) {
		this.offlineServiceOrderId = offlineServiceOrderId;
	}

	public void setDoctorId(final String doctorId) {
		this.doctorId = doctorId;
	}

	public void setDoctorName(final String doctorName) {
		this.doctorName = doctorName;
	}

	public void setDeptId(final String deptId) {
		this.deptId = deptId;
	}

	public void setDeptName(final String deptName) {
		this.deptName = deptName;
	}

	/**
	 * Equal when canEqual accepts this object and all five fields match pairwise, a null matching
	 * only another null.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof StartOfflineServiceReqVo)) return false;
		final StartOfflineServiceReqVo other = (StartOfflineServiceReqVo) o;
		if (!other.canEqual((Object) this)) return false;
		final Object this$offlineServiceOrderId = this.getOfflineServiceOrderId();
		final Object other$offlineServiceOrderId = other.getOfflineServiceOrderId();
		if (this$offlineServiceOrderId == null ? other$offlineServiceOrderId != null : !this$offlineServiceOrderId.equals(other$offlineServiceOrderId))
			return false;
		final Object this$doctorId = this.getDoctorId();
		final Object other$doctorId = other.getDoctorId();
		if (this$doctorId == null ? other$doctorId != null : !this$doctorId.equals(other$doctorId)) return false;
		final Object this$doctorName = this.getDoctorName();
		final Object other$doctorName = other.getDoctorName();
		if (this$doctorName == null ? other$doctorName != null : !this$doctorName.equals(other$doctorName))
			return false;
		final Object this$deptId = this.getDeptId();
		final Object other$deptId = other.getDeptId();
		if (this$deptId == null ? other$deptId != null : !this$deptId.equals(other$deptId)) return false;
		final Object this$deptName = this.getDeptName();
		final Object other$deptName = other.getDeptName();
		if (this$deptName == null ? other$deptName != null : !this$deptName.equals(other$deptName)) return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof StartOfflineServiceReqVo;
	}

	/**
	 * Folds the five fields in order as result = result*59 + hash, using 43 for null. With only
	 * offlineServiceOrderId set to 7, the first step is 1*59+7 = 66, because Long.hashCode of a
	 * small positive value is the value itself. Each of the four null strings then multiplies by
	 * 59 and adds 43.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $offlineServiceOrderId = this.getOfflineServiceOrderId();
		result = result * PRIME + ($offlineServiceOrderId == null ? 43 : $offlineServiceOrderId.hashCode());
		final Object $doctorId = this.getDoctorId();
		result = result * PRIME + ($doctorId == null ? 43 : $doctorId.hashCode());
		final Object $doctorName = this.getDoctorName();
		result = result * PRIME + ($doctorName == null ? 43 : $doctorName.hashCode());
		final Object $deptId = this.getDeptId();
		result = result * PRIME + ($deptId == null ? 43 : $deptId.hashCode());
		final Object $deptName = this.getDeptName();
		result = result * PRIME + ($deptName == null ? 43 : $deptName.hashCode());
		return result;
	}

	@Override
	public String toString() {
		return "StartOfflineServiceReqVo(offlineServiceOrderId=" + this.getOfflineServiceOrderId() + ", doctorId=" + this.getDoctorId() + ", doctorName=" + this.getDoctorName() + ", deptId=" + this.getDeptId() + ", deptName=" + this.getDeptName() + ")";
	}
}
