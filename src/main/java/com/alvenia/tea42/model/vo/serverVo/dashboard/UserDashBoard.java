/*
 * Combines one user's details and a friend flag with the single and non-single dashboards for the
 * home page. Nothing here enforces which dashboard is filled: both start as null and each is set
 * on its own through its setter.
 */
package com.alvenia.tea42.model.vo.serverVo.dashboard;

import com.alvenia.tea42.model.vo.serverVo.userdata.UserDetails;

import java.io.Serializable;

/**
 * 用户的主页信息(包括单身用户的信息)
 */
public class UserDashBoard implements Serializable {
    private static final long serialVersionUID = -5040576747737204084L;

    /**
     * Null until set; the setter stores the given object itself, so later changes to it show
     * through here.
     */
    private UserDetails userDetails;

    //是否是好友
    private boolean friendFlag;

    //单身用户信息
    private SingleDashBoard singleDashBoard;

    //非单身用户信息
    private NonSingleDashBoard nonSingleDashBoard;

    public boolean isFriendFlag() {
        return friendFlag;
    }

    public void setFriendFlag(boolean friendFlag) {
        this.friendFlag = friendFlag;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public void setUserDetails(UserDetails userDetails) {
        this.userDetails = userDetails;
    }


    /**
     * Null unless a caller sets it, so readers should check it before use, since only the
     * non-single dashboard may be filled.
     */
    public SingleDashBoard getSingleDashBoard() {
        return singleDashBoard;
    }

    public void setSingleDashBoard(SingleDashBoard singleDashBoard) {
        this.singleDashBoard = singleDashBoard;
    }

    public NonSingleDashBoard getNonSingleDashBoard() {
        return nonSingleDashBoard;
    }

    public void setNonSingleDashBoard(NonSingleDashBoard nonSingleDashBoard) {
        this.nonSingleDashBoard = nonSingleDashBoard;
    }
}
