/*
 * Serializable aggregate that bundles one UserInfoV1_8 with a gossip total, two impression lists,
 * a point view count and a tag list for one response. The fields are independent of each other.
 * The accessors store and return the values exactly as passed, and the lists are kept by
 * reference.
 */
package com.alvenia.tea42.model.vo.serverVo.v1_10;

import com.alvenia.tea42.model.vo.serverVo.v_1_6.ImpressionRichVo;
import com.alvenia.tea42.model.vo.serverVo.v_1_6.TagInfo;
import com.alvenia.tea42.model.vo.serverVo.v_1_8.ImpressionWeiXinVo;
import com.alvenia.tea42.model.vo.serverVo.v_1_8.UserInfoV1_8;

import java.io.Serializable;
import java.util.List;

public class UserTotalDetail implements Serializable {
    private UserInfoV1_8 userInfoV1_8_entity;
    /**
     * This is a primitive int, so an unset object reports 0 here. Readers cannot tell an unset
     * gossip total from a real zero.
     */
    private int gossipTotal;
    /**
     * These are the same element types as the two lists in ImpressionVo, held here directly rather
     * than wrapped in one.
     */
    private List<ImpressionRichVo> impressionRichVoList;
    private List<ImpressionWeiXinVo> impressionWeiXinVoList;
    /**
     * This is an Integer rather than an int, so it can be null. Unboxing it into an int without a
     * null check throws NullPointerException.
     */
    private Integer pointViewCount;
    private List<TagInfo> tagInfoList;


    public int getGossipTotal() {
        return gossipTotal;
    }

    public void setGossipTotal(int gossipTotal) {
        this.gossipTotal = gossipTotal;
    }

    public UserInfoV1_8 getUserInfoV1_8_entity() {
        return userInfoV1_8_entity;
    }

    public void setUserInfoV1_8_entity(UserInfoV1_8 userInfoV1_8_entity) {
        this.userInfoV1_8_entity = userInfoV1_8_entity;
    }

    public List<ImpressionRichVo> getImpressionRichVoList() {
        return impressionRichVoList;
    }

    public void setImpressionRichVoList(List<ImpressionRichVo> impressionRichVoList) {
        this.impressionRichVoList = impressionRichVoList;
    }

    public List<ImpressionWeiXinVo> getImpressionWeiXinVoList() {
        return impressionWeiXinVoList;
    }

    public void setImpressionWeiXinVoList(List<ImpressionWeiXinVo> impressionWeiXinVoList) {
        this.impressionWeiXinVoList = impressionWeiXinVoList;
    }

    public Integer getPointViewCount() {
        return pointViewCount;
    }

    public void setPointViewCount(Integer pointViewCount) {
        this.pointViewCount = pointViewCount;
    }

    public List<TagInfo> getTagInfoList() {
        return tagInfoList;
    }

    public void setTagInfoList(List<TagInfo> tagInfoList) {
        this.tagInfoList = tagInfoList;
    }
}
