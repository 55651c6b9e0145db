/*
 * Holds a UserDetails, a ShortUserInfo list kept under the matchMaker suffix, an Impression list
 * and two int status codes in one serializable value. The accessors store and return fields
 * without checks.
 */
package com.alvenia.domain.vo.serverVo.v_1_5;

import com.alvenia.domain.vo.serverVo.Impression;
import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.userdata.UserDetails;

import java.io.Serializable;
import java.util.List;

/**
 * Shares heartStatus, userRelationStatus and impressionList with SingleDashBoardVOne5, but neither
 * class extends or refers to the other. A change to one class's fields is therefore not reflected
 * in the other.
 */
public class UserDashBoardVOne5ForSingleSeeSingle implements Serializable {

    private UserDetails userDetails;
    private List<ShortUserInfo> shortUserInfoList_matchMaker;
    private List<Impression> impressionList;
    /**
     * Both int status fields read 0 when never set.
     */
    private int heartStatus;
    private int userRelationStatus;

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public void setUserDetails(UserDetails userDetails) {
        this.userDetails = userDetails;
    }

    public List<ShortUserInfo> getShortUserInfoList_matchMaker() {
        return shortUserInfoList_matchMaker;
    }

    public void setShortUserInfoList_matchMaker(List<ShortUserInfo> shortUserInfoList_matchMaker) {
        this.shortUserInfoList_matchMaker = shortUserInfoList_matchMaker;
    }

    public int getHeartStatus() {
        return heartStatus;
    }

    public void setHeartStatus(int heartStatus) {
        this.heartStatus = heartStatus;
    }

    public int getUserRelationStatus() {
        return userRelationStatus;
    }

    public void setUserRelationStatus(int userRelationStatus) {
        this.userRelationStatus = userRelationStatus;
    }

    public List<Impression> getImpressionList() {
        return impressionList;
    }

    public void setImpressionList(List<Impression> impressionList) {
        this.impressionList = impressionList;
    }
}
