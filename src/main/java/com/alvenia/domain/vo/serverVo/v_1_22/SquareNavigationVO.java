/*
 * Describes one square section entry: an actionType and actionParameter pair for the jump it
 * triggers, a sort value, the section name in descriptionStr, the circle type, a header image, a
 * display flag and a creation time.
 */
package com.alvenia.domain.vo.serverVo.v_1_22;

import com.alvenia.domain.vo.serverVo.ImageVo;

public class SquareNavigationVO {

    //跳转类型
    private String actionType;

    //跳转参数
    private String actionParameter;

    //排序
    private int sort;

    //版块名字
    private String descriptionStr;

    //社区圈子类型
    private int socialCircleType;

    // 头图
    private ImageVo imageVo;

    // 展示标识
    private int displayFlag;

    // 创建时间
    private long createTime;

    public ImageVo getImageVo() {
        return imageVo;
    }

    public void setImageVo(ImageVo imageVo) {
        this.imageVo = imageVo;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public String getActionParameter() {
        return actionParameter;
    }

    public void setActionParameter(String actionParameter) {
        this.actionParameter = actionParameter;
    }

    /**
     * sort is only carried here; this class orders nothing, so any int, duplicates included, is
     * accepted.
     */
    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Here descriptionStr holds the section name, whereas in SocialCircleInfo the same field name
     * holds a description.
     */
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

    /**
     * createTime plays the part that SocialCircleInfo calls createDate; both are plain longs.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
