/*
 * Groups two int counts, two int status codes, a list of Impression and a list of MatchPercent
 * into one serializable dashboard value. The accessors only store and return fields. Any meaning
 * of the status codes, and any link between the counts and the lists, is decided by the code that
 * fills the object.
 */
package com.alvenia.domain.vo.serverVo.v_1_5;

import com.alvenia.domain.vo.serverVo.Impression;
import com.alvenia.domain.vo.serverVo.MatchPercent;

import java.io.Serializable;
import java.util.List;

public class SingleDashBoardVOne5 implements Serializable {
    /**
     * All four int fields default to 0 when unset, and nothing here rejects negative values.
     */
    private int pairMakeCount;
    private List<Impression> impressionList;
    private int heartStatus;
    private List<MatchPercent> matchPercentList;
    private int recommendCount;
    private int userRelationStatus;

    public List<Impression> getImpressionList() {
        return impressionList;
    }

    public void setImpressionList(List<Impression> impressionList) {
        this.impressionList = impressionList;
    }

    public int getHeartStatus() {
        return heartStatus;
    }

    public void setHeartStatus(int heartStatus) {
        this.heartStatus = heartStatus;
    }

    public List<MatchPercent> getMatchPercentList() {
        return matchPercentList;
    }

    public void setMatchPercentList(List<MatchPercent> matchPercentList) {
        this.matchPercentList = matchPercentList;
    }


    public int getRecommendCount() {
        return recommendCount;
    }

    public void setRecommendCount(int recommendCount) {
        this.recommendCount = recommendCount;
    }


    public int getPairMakeCount() {
        return pairMakeCount;
    }

    public void setPairMakeCount(int pairMakeCount) {
        this.pairMakeCount = pairMakeCount;
    }

    public int getUserRelationStatus() {
        return userRelationStatus;
    }

    public void setUserRelationStatus(int userRelationStatus) {
        this.userRelationStatus = userRelationStatus;
    }
}
