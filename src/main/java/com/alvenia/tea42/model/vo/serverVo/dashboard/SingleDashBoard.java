/*
 * Carries the dashboard data for a single user: flags for recommendation and the resource switch,
 * a heart-status code, and lists of impressions, match percentages, match-make records and
 * recommendations. It is a plain serializable bean with no logic linking its fields. Callers fill
 * it through the setters and read it back through the getters.
 */
package com.alvenia.tea42.model.vo.serverVo.dashboard;

import com.alvenia.tea42.model.vo.serverVo.Impression;
import com.alvenia.tea42.model.vo.serverVo.MatchMakeSimpleInfo;
import com.alvenia.tea42.model.vo.serverVo.MatchPercent;
import com.alvenia.tea42.model.vo.serverVo.RecommendSimpleInfo;

import java.io.Serializable;
import java.util.List;

/**
 * 单身用户的主页信息
 */
public class SingleDashBoard implements Serializable {

    /**
     * Fixed stream id that Java serialization compares on read; changing it makes earlier
     * serialized forms fail to load.
     */
    private static final long serialVersionUID = -2067010449984219465L;

    //是否可以参与推荐
    private boolean canRecommend;

    //是否已经恋爱
    private int heartStatus;

    /**
     * Like the other lists here, this starts as null, unlike the pre-filled list in the non-single
     * dashboard, so readers must handle null.
     */
    private List<Impression> impressionList;

    /**
     * 匹配度
     */
    private List<MatchPercent> matchPercentList;

    /**
     * 配对记录
     */
    private List<MatchMakeSimpleInfo> matchMakeSimpleInfoList;

    /**
     * 推荐信息
     */
    private List<RecommendSimpleInfo> recommendSimpleInfoList;

    public boolean getCanRecommend() {
        return canRecommend;
    }

    public void setCanRecommend(boolean canRecommend) {
        this.canRecommend = canRecommend;
    }

    /**
     * Held as an int rather than a boolean, so it is returned exactly as set and may carry more
     * than two states.
     */
    public int getHeartStatus() {
        return heartStatus;
    }

    public void setHeartStatus(int heartStatus) {
        this.heartStatus = heartStatus;
    }

    public List<Impression> getImpressionList() {
        return impressionList;
    }

    public void setImpressionList(List<Impression> impressionList) {
        this.impressionList = impressionList;
    }

    public List<MatchPercent> getMatchPercentList() {
        return matchPercentList;
    }

    public void setMatchPercentList(List<MatchPercent> matchPercentList) {
        this.matchPercentList = matchPercentList;
    }

    public List<MatchMakeSimpleInfo> getMatchMakeSimpleInfoList() {
        return matchMakeSimpleInfoList;
    }

    public void setMatchMakeSimpleInfoList(List<MatchMakeSimpleInfo> matchMakeSimpleInfoList) {
        this.matchMakeSimpleInfoList = matchMakeSimpleInfoList;
    }

    public List<RecommendSimpleInfo> getRecommendSimpleInfoList() {
        return recommendSimpleInfoList;
    }

    public void setRecommendSimpleInfoList(List<RecommendSimpleInfo> recommendSimpleInfoList) {
        this.recommendSimpleInfoList = recommendSimpleInfoList;
    }

    //我的资源开关状态
    private boolean singleResource;

    /**
     * Although declared after the other accessors, this field defaults to false like canRecommend
     * until its setter is called.
     */
    public boolean getSingleResource() {
        return singleResource;
    }

    public void setSingleResource(boolean singleResource) {
        this.singleResource = singleResource;
    }
}
