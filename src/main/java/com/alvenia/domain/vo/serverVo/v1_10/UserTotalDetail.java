/*
 * Collects one user's full profile view: a version 1.8 user info entity, a gossip total, rich and
 * WeiXin impression lists, a tag list and a point-view count. It is a plain holder with paired
 * getters and setters; nothing is computed, validated or copied.
 */
package com.alvenia.domain.vo.serverVo.v1_10;

import com.alvenia.domain.vo.serverVo.v_1_6.ImpressionRichVo;
import com.alvenia.domain.vo.serverVo.v_1_6.TagInfo;
import com.alvenia.domain.vo.serverVo.v_1_8.ImpressionWeiXinVo;
import com.alvenia.domain.vo.serverVo.v_1_8.UserInfoV1_8;

import java.io.Serializable;
import java.util.List;

public class UserTotalDetail implements Serializable {

    private UserInfoV1_8 userInfoV1_8_entity;
    /**
     * gossipTotal is a primitive int, so it reads 0 when never set, while pointViewCount is an
     * Integer and reads null; callers cannot tell an unset gossip total from a real zero.
     */
    private int gossipTotal;
    private List<ImpressionRichVo> impressionRichVoList;
    private List<ImpressionWeiXinVo> impressionWeiXinVoList;
    private List<TagInfo> tagInfoList;
    private Integer pointViewCount;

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

    /**
     * Returns null, not 0, until a count is set, so unboxing the result to int needs a null check
     * first.
     */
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
