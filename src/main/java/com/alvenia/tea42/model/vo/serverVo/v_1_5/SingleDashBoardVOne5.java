/*
 * Groups the values shown for a single user's dashboard: impression and match percent lists, two
 * status codes and two counts. The int fields default to 0 and the lists to null until their
 * setters run. No value is derived here, so each field reports exactly what its producer set.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_5;

import com.alvenia.tea42.model.vo.serverVo.Impression;
import com.alvenia.tea42.model.vo.serverVo.MatchPercent;

import java.io.Serializable;
import java.util.List;

public class SingleDashBoardVOne5 implements Serializable{

    public List<Impression> getImpressionList() {
        return impressionList;
    }

    public void setImpressionList(List<Impression> impressionList) {
        this.impressionList = impressionList;
    }

    private List<Impression> impressionList;

    /**
     * The status is a plain int whose values are assigned elsewhere; this class places no limits
     * on its range.
     */
    public int getHeartStatus() {
        return heartStatus;
    }

    public void setHeartStatus(int heartStatus) {
        this.heartStatus = heartStatus;
    }

    private int heartStatus;

    public List<MatchPercent> getMatchPercentList() {
        return matchPercentList;
    }

    public void setMatchPercentList(List<MatchPercent> matchPercentList) {
        this.matchPercentList = matchPercentList;
    }

    private List<MatchPercent> matchPercentList;

    /**
     * Like pairMakeCount, this is a primitive int, so 0 also stands for "never set".
     * SingleResourceInfo, by contrast, uses a nullable Integer for its pair-make count.
     */
    public int getRecommendCount() {
        return recommendCount;
    }

    public void setRecommendCount(int recommendCount) {
        this.recommendCount = recommendCount;
    }

    private int recommendCount;

    public int getPairMakeCount() {
        return pairMakeCount;
    }

    public void setPairMakeCount(int pairMakeCount) {
        this.pairMakeCount = pairMakeCount;
    }

    /**
     * This int has the same rule as heartStatus: any value is accepted and returned unchanged, and
     * it defaults to 0.
     */
    public int getUserRelationStatus() {
        return userRelationStatus;
    }

    public void setUserRelationStatus(int userRelationStatus) {
        this.userRelationStatus = userRelationStatus;
    }

    private int pairMakeCount;
    private int userRelationStatus;
}
