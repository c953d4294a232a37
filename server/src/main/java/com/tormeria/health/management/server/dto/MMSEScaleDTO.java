/*
 * Describes one assessment scale record: its name, description, image, type, questions and scoring
 * rules stored as JSON text, a listing status, the creator, and the create and update times. It is
 * built with the implicit no-argument constructor and filled through setters. Getters return the
 * stored references unchanged, including the two Date objects, so mutating a returned Date changes
 * this record. equals and hashCode cover each of the thirteen fields, so two records with the same
 * id but any other difference are unequal. toString prints every field in declaration order.
 */
package com.tormeria.health.management.server.dto;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

public class MMSEScaleDTO {

    /**
     * A boxed Long, so a record that has not been assigned an id yet can hold null. equals still
     * treats id as one field among thirteen, not as the record's identity.
     */
    @ApiModelProperty("主键ID")
    private Long id;
    /**
     * 量表名称
     */
    @ApiModelProperty("量表名称")
    private String servicepkgName;

    /**
     * Plain text with no length limit here. Long descriptions go straight into toString output.
     */
    @ApiModelProperty("量表描述")
    private String description;

    /**
     * 图片url
     */
    @ApiModelProperty("量表图片URL")
    private String imageUrl;

    /**
     * Kept as a String with no codes listed, and compared exactly, including case.
     */
    @ApiModelProperty("量表类型")
    private String scaleType;
    /**
     * The JSON is held as raw text and never parsed in this class. equals therefore compares
     * characters, so the same questions with different spacing or key order make two records
     * unequal.
     */
    @ApiModelProperty("问题和选项JSON")
    private String questionsJson;
    /**
     * Stored independently of scoreRangesJson; nothing here checks that the two agree.
     */
    @ApiModelProperty("评分说明")
    private String scoreDescription;
    /**
     * Raw JSON text, handled the same way as questionsJson: equality and hashing depend on its
     * exact characters.
     */
    @ApiModelProperty("评分区间JSON")
    private String scoreRangesJson;
    /**
     * The annotation lists 2 and 3, but a boxed Integer accepts any value or null, and nothing in
     * this class restricts it.
     */
    @ApiModelProperty("量表状态：2-使用中，3-已下架")
    private Integer servicepkgStatus;
    /**
     * creatorId and creatorName are stored separately; setting one leaves the other unchanged.
     */
    @ApiModelProperty("创建者ID")
    private Long creatorId;;
    @ApiModelProperty("创建者姓名")
    private String creatorName;;
    /**
     * java.util.Date compares by millisecond instant, so two records created in the same second
     * but different milliseconds are unequal.
     */
    @ApiModelProperty("创建时间")
    private Date createTime;
    /**
     * Nothing in this class updates this value on change; it holds whatever the last setUpdateTime
     * call stored.
     */
    @ApiModelProperty("更新时间")
    private Date updateTime;

    public Long getId() {
        return this.id;
    }

    public String getServicepkgName() {
        return this.servicepkgName;
    }

    public String getDescription() {
        return this.description;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getScaleType() {
        return this.scaleType;
    }

    public String getQuestionsJson() {
        return this.questionsJson;
    }

    public String getScoreDescription() {
        return this.scoreDescription;
    }

    public String getScoreRangesJson() {
        return this.scoreRangesJson;
    }

    public Integer getServicepkgStatus() {
        return this.servicepkgStatus;
    }

    public Long getCreatorId() {
        return this.creatorId;
    }

    public String getCreatorName() {
        return this.creatorName;
    }

    /**
     * Returns the stored Date itself, so the caller shares the object with this record.
     */
    public Date getCreateTime() {
        return this.createTime;
    }

    public Date getUpdateTime() {
        return this.updateTime;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public void setServicepkgName(final String servicepkgName) {
        this.servicepkgName = servicepkgName;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    public void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setScaleType(final String scaleType) {
        this.scaleType = scaleType;
    }

    public void setQuestionsJson(final String questionsJson) {
        this.questionsJson = questionsJson;
    }

    public void setScoreDescription(final String scoreDescription) {
        this.scoreDescription = scoreDescription;
    }

    public void setScoreRangesJson(final String scoreRangesJson) {
        this.scoreRangesJson = scoreRangesJson;
    }

    public void setServicepkgStatus(final Integer servicepkgStatus) {
        this.servicepkgStatus = servicepkgStatus;
    }

    public void setCreatorId(final Long creatorId) {
        this.creatorId = creatorId;
    }

    public void setCreatorName(final String creatorName) {
        this.creatorName = creatorName;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that Date show up in
     * this record and in its hashCode.
     */
    public void setCreateTime(final Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateTime(final Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * The fields are checked in declaration order, and the first mismatch returns false at once.
     * Comparing id first means records with different ids are rejected without touching the longer
     * JSON strings.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MMSEScaleDTO)) {
            return false;
        }
        final MMSEScaleDTO other = (MMSEScaleDTO) o;
        // Deferring to the other object's canEqual keeps equality symmetric if a subclass narrows
        // canEqual.
        if (!other.canEqual(this)) {
            return false;
        }
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // A break skips the return false, so two null ids match and a null id never matches a set
        // one. Each of the twelve blocks that follow repeats this pattern.
        compareId:
        {
            if (this$id == null) {
                if (other$id == null) {
                    break compareId;
                }
            } else if (this$id.equals(other$id)) {
                break compareId;
            }
            return false;
        }
        final Object this$servicepkgName = this.getServicepkgName();
        final Object other$servicepkgName = other.getServicepkgName();
        compareServicepkgName:
        {
            if (this$servicepkgName == null) {
                if (other$servicepkgName == null) {
                    break compareServicepkgName;
                }
            } else if (this$servicepkgName.equals(other$servicepkgName)) {
                break compareServicepkgName;
            }
            return false;
        }
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        compareDescription:
        {
            if (this$description == null) {
                if (other$description == null) {
                    break compareDescription;
                }
            } else if (this$description.equals(other$description)) {
                break compareDescription;
            }
            return false;
        }
        final Object this$imageUrl = this.getImageUrl();
        final Object other$imageUrl = other.getImageUrl();
        compareImageUrl:
        {
            if (this$imageUrl == null) {
                if (other$imageUrl == null) {
                    break compareImageUrl;
                }
            } else if (this$imageUrl.equals(other$imageUrl)) {
                break compareImageUrl;
            }
            return false;
        }
        final Object this$scaleType = this.getScaleType();
        final Object other$scaleType = other.getScaleType();
        compareScaleType:
        {
            if (this$scaleType == null) {
                if (other$scaleType == null) {
                    break compareScaleType;
                }
            } else if (this$scaleType.equals(other$scaleType)) {
                break compareScaleType;
            }
            return false;
        }
        final Object this$questionsJson = this.getQuestionsJson();
        final Object other$questionsJson = other.getQuestionsJson();
        // Full string comparison of the JSON text; its cost grows with the length of the question
        // set.
        compareQuestionsJson:
        {
            if (this$questionsJson == null) {
                if (other$questionsJson == null) {
                    break compareQuestionsJson;
                }
            } else if (this$questionsJson.equals(other$questionsJson)) {
                break compareQuestionsJson;
            }
            return false;
        }
        final Object this$scoreDescription = this.getScoreDescription();
        final Object other$scoreDescription = other.getScoreDescription();
        compareScoreDescription:
        {
            if (this$scoreDescription == null) {
                if (other$scoreDescription == null) {
                    break compareScoreDescription;
                }
            } else if (this$scoreDescription.equals(other$scoreDescription)) {
                break compareScoreDescription;
            }
            return false;
        }
        final Object this$scoreRangesJson = this.getScoreRangesJson();
        final Object other$scoreRangesJson = other.getScoreRangesJson();
        compareScoreRangesJson:
        {
            if (this$scoreRangesJson == null) {
                if (other$scoreRangesJson == null) {
                    break compareScoreRangesJson;
                }
            } else if (this$scoreRangesJson.equals(other$scoreRangesJson)) {
                break compareScoreRangesJson;
            }
            return false;
        }
        final Object this$servicepkgStatus = this.getServicepkgStatus();
        final Object other$servicepkgStatus = other.getServicepkgStatus();
        compareServicepkgStatus:
        {
            if (this$servicepkgStatus == null) {
                if (other$servicepkgStatus == null) {
                    break compareServicepkgStatus;
                }
            } else if (this$servicepkgStatus.equals(other$servicepkgStatus)) {
                break compareServicepkgStatus;
            }
            return false;
        }
        final Object this$creatorId = this.getCreatorId();
        final Object other$creatorId = other.getCreatorId();
        compareCreatorId:
        {
            if (this$creatorId == null) {
                if (other$creatorId == null) {
                    break compareCreatorId;
                }
            } else if (this$creatorId.equals(other$creatorId)) {
                break compareCreatorId;
            }
            return false;
        }
        final Object this$creatorName = this.getCreatorName();
        final Object other$creatorName = other.getCreatorName();
        compareCreatorName:
        {
            if (this$creatorName == null) {
                if (other$creatorName == null) {
                    break compareCreatorName;
                }
            } else if (this$creatorName.equals(other$creatorName)) {
                break compareCreatorName;
            }
            return false;
        }
        // Date.equals compares the millisecond value, so records that differ only by milliseconds
        // are unequal.
        final Object this$createTime = this.getCreateTime();
        final Object other$createTime = other.getCreateTime();
        compareCreateTime:
        {
            if (this$createTime == null) {
                if (other$createTime == null) {
                    break compareCreateTime;
                }
            } else if (this$createTime.equals(other$createTime)) {
                break compareCreateTime;
            }
            return false;
        }
        final Object this$updateTime = this.getUpdateTime();
        final Object other$updateTime = other.getUpdateTime();
        compareUpdateTime:
        {
            if (this$updateTime == null) {
                if (other$updateTime == null) {
                    break compareUpdateTime;
                }
            } else if (this$updateTime.equals(other$updateTime)) {
                break compareUpdateTime;
            }
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof MMSEScaleDTO;
    }

    /**
     * Each of the thirteen fields is folded in as result * 59 plus its hash, with 43 added for
     * null. For example, id 7 gives 1 * 59 + 7 = 66 at the first step, and then twelve more
     * multiply-and-add steps follow; overflow wraps silently. Because the two Date fields are
     * mutable, changing one after the record is placed in a hash-based collection changes this
     * value and can make the record unfindable.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * 59 + (($id == null) ? 43 : $id.hashCode());
        final Object $servicepkgName = this.getServicepkgName();
        result = result * 59 + (($servicepkgName == null) ? 43 : $servicepkgName.hashCode());
        final Object $description = this.getDescription();
        result = result * 59 + (($description == null) ? 43 : $description.hashCode());
        final Object $imageUrl = this.getImageUrl();
        result = result * 59 + (($imageUrl == null) ? 43 : $imageUrl.hashCode());
        final Object $scaleType = this.getScaleType();
        result = result * 59 + (($scaleType == null) ? 43 : $scaleType.hashCode());
        final Object $questionsJson = this.getQuestionsJson();
        result = result * 59 + (($questionsJson == null) ? 43 : $questionsJson.hashCode());
        final Object $scoreDescription = this.getScoreDescription();
        result = result * 59 + (($scoreDescription == null) ? 43 : $scoreDescription.hashCode());
        final Object $scoreRangesJson = this.getScoreRangesJson();
        result = result * 59 + (($scoreRangesJson == null) ? 43 : $scoreRangesJson.hashCode());
        final Object $servicepkgStatus = this.getServicepkgStatus();
        result = result * 59 + (($servicepkgStatus == null) ? 43 : $servicepkgStatus.hashCode());
        final Object $creatorId = this.getCreatorId();
        result = result * 59 + (($creatorId == null) ? 43 : $creatorId.hashCode());
        final Object $creatorName = this.getCreatorName();
        result = result * 59 + (($creatorName == null) ? 43 : $creatorName.hashCode());
        final Object $createTime = this.getCreateTime();
        result = result * 59 + (($createTime == null) ? 43 : $createTime.hashCode());
        final Object $updateTime = this.getUpdateTime();
        result = result * 59 + (($updateTime == null) ? 43 : $updateTime.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // Includes the full JSON strings and the description, so the output can be long. Dates are
        // printed through Date.toString.
        return "MMSEScaleDTO(id=" + this.getId() + ", servicepkgName=" + this.getServicepkgName() + ", description=" + this.getDescription() + ", imageUrl=" + this.getImageUrl() + ", scaleType=" + this.getScaleType() + ", questionsJson=" + this.getQuestionsJson() + ", scoreDescription=" + this.getScoreDescription() + ", scoreRangesJson=" + this.getScoreRangesJson() + ", servicepkgStatus=" + this.getServicepkgStatus() + ", creatorId=" + this.getCreatorId() + ", creatorName=" + this.getCreatorName() + ", createTime=" + this.getCreateTime() + ", updateTime=" + this.getUpdateTime() + ")";
    }


}
