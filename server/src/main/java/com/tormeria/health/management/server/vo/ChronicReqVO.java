/*
 * Request to change the handling state of a batch of data records. Its hand-written equals,
 * hashCode and toString, in the Lombok style, compare and print both fields. Both fields are
 * @NotNull, which does not forbid an empty idList.
 */
package com.tormeria.health.management.server.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.NotNull;

@ApiModel("数据处理")
public class ChronicReqVO{

    @NotNull(message = "数据id集合不能为空")
    @ApiModelProperty("数据id集合")
    private List<Integer> idList;

    /**
     * The constraint rejects only null. The values 1 and 2 listed in the annotation are not
     * checked here.
     */
    @NotNull(message = "处理状态不能为空")
    @ApiModelProperty("要修改的处理状态 1联系患者,2忽略")
    private Integer setStatus;

    public List<Integer> getIdList() {
        return idList;
    }

    public Integer getSetStatus() {
        return setStatus;
    }

    public void setIdList(final List<Integer> idList) {
        this.idList = idList;
    }

    public void setSetStatus(final Integer setStatus) {
        this.setStatus = setStatus;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ChronicReqVO)) {
            return false;
        }
        final ChronicReqVO other = (ChronicReqVO) o;
        // canEqual lets a subclass that overrides it refuse equality, which keeps equals symmetric
        // when one side is a subclass instance.
        if (!other.canEqual((Object) this)) {
            return false;
        }
        final Object this$idList = this.getIdList();
        final Object other$idList = other.getIdList();
        // This comparison is null-safe: two null lists count as equal, and otherwise List.equals
        // compares elements in order, so [1,2] and [2,1] differ.
        if (this$idList == null ? other$idList != null : !this$idList.equals(other$idList)) {
            return false;
        }
        final Object this$setStatus = this.getSetStatus();
        final Object other$setStatus = other.getSetStatus();
        return this$setStatus == null ? other$setStatus == null : this$setStatus.equals(other$setStatus);
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ChronicReqVO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $idList = this.getIdList();
        // Each field folds in as result*59 plus its hash, with 43 used for null. For a null idList
        // and a setStatus of 1, the result is (1*59+43)*59+1 = 6019.
        result = result * 59 + ($idList == null ? 43 : $idList.hashCode());
        final Object $setStatus = this.getSetStatus();
        result = result * 59 + ($setStatus == null ? 43 : $setStatus.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "ChronicReqVO(idList=" + this.getIdList() + ", setStatus=" + this.getSetStatus() + ")";
    }
}
