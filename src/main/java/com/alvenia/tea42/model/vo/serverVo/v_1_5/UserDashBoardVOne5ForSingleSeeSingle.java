/*
 * Combines a UserDetails with a list of ShortUserInfo entries held under the "matchMaker" name,
 * two int status codes and an impression list. It repeats the heartStatus, userRelationStatus and
 * impressionList fields of SingleDashBoardVOne5, but it has no counts or match percent list. The
 * object fields start as null, and the ints start at 0.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_5;

import com.alvenia.tea42.model.vo.serverVo.Impression;
import com.alvenia.tea42.model.vo.serverVo.ShortUserInfo;
import com.alvenia.tea42.model.vo.serverVo.userdata.UserDetails;

import java.io.Serializable;
import java.util.List;

public class UserDashBoardVOne5ForSingleSeeSingle implements Serializable {

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public void setUserDetails(UserDetails userDetails) {
        this.userDetails = userDetails;
    }

    private UserDetails userDetails;


    public List<ShortUserInfo> getShortUserInfoList_matchMaker() {
        return shortUserInfoList_matchMaker;
    }

    public void setShortUserInfoList_matchMaker(List<ShortUserInfo> shortUserInfoList_matchMaker) {
        this.shortUserInfoList_matchMaker = shortUserInfoList_matchMaker;
    }

    private List<ShortUserInfo> shortUserInfoList_matchMaker;

    /**
     * The value is held as a raw int with no range check. A producer filling both this class and
     * SingleDashBoardVOne5 has to set the matching field in each separately.
     */
    public int getHeartStatus() {
        return heartStatus;
    }

    public void setHeartStatus(int heartStatus) {
        this.heartStatus = heartStatus;
    }

    private int heartStatus;

    public int getUserRelationStatus() {
        return userRelationStatus;
    }

    public void setUserRelationStatus(int userRelationStatus) {
        this.userRelationStatus = userRelationStatus;
    }

    private int userRelationStatus;


    /**
     * The impression list is kept by reference, so changes made through the returned list change
     * this object.
     */
    public List<Impression> getImpressionList() {
        return impressionList;
    }

    public void setImpressionList(List<Impression> impressionList) {
        this.impressionList = impressionList;
    }

    private List<Impression> impressionList;
}
