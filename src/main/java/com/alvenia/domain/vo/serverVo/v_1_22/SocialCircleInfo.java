/*
 * Describes one social circle for listing: id, title, description text, circle type, display flag,
 * growth value, creation time, header image and total story count, each a plain field behind
 * getters and setters.
 */
package com.alvenia.domain.vo.serverVo.v_1_22;

import com.alvenia.domain.vo.serverVo.ImageVo;

public class SocialCircleInfo {

    // 社区id
    private long circleid;

    // 标题
    private String title;

    // 描述
    private String descriptionStr;

    // 社区圈子类型
    private int socialCircleType;

    // displayFlag 展示标识
    private int displayFlag;
    // 成长值
    private int growthDegree;
    // 创建时间
    private long createDate;

    // 社区头图
    private ImageVo imageVo;

    // 故事总数
    private long storyCount;



    /**
     * circleid is a primitive long both in the field and in the accessors, so unlike
     * SocialCircleConditions it never boxes or unboxes.
     */
    public long getCircleid() {
        return circleid;
    }

    public void setCircleid(long circleid) {
        this.circleid = circleid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescriptionStr() {
        return descriptionStr;
    }

    public void setDescriptionStr(String descriptionStr) {
        this.descriptionStr = descriptionStr;
    }

    public int getSocialCircleType() {
        return socialCircleType;
    }

    public void setSocialCircleType(int socialCircleType) {
        this.socialCircleType = socialCircleType;
    }

    public int getDisplayFlag() {
        return displayFlag;
    }

    public void setDisplayFlag(int displayFlag) {
        this.displayFlag = displayFlag;
    }

    public int getGrowthDegree() {
        return growthDegree;
    }

    public void setGrowthDegree(int growthDegree) {
        this.growthDegree = growthDegree;
    }

    /**
     * createDate is kept as a raw long; no conversion to a date type happens in this class.
     */
    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    /**
     * Returns the stored ImageVo reference, which is null until setImageVo runs.
     */
    public ImageVo getImageVo() {
        return imageVo;
    }

    public void setImageVo(ImageVo imageVo) {
        this.imageVo = imageVo;
    }

    /**
     * storyCount is a long here, while UserDetailParamterVo keeps its story count as an int.
     */
    public long getStoryCount() {
        return storyCount;
    }

    public void setStoryCount(long storyCount) {
        this.storyCount = storyCount;
    }

}
