/*
 * Wraps a UserDetails, a nested SingleDashBoardVOne5 and an int friend count into one dashboard
 * object.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_5;

import com.alvenia.tea42.model.vo.serverVo.userdata.UserDetails;

import java.io.Serializable;

public class UserDashBoardVOne5 implements Serializable {


    public UserDetails getUserDetails() {
        return userDetails;
    }

    public void setUserDetails(UserDetails userDetails) {
        this.userDetails = userDetails;
    }

    /**
     * These fields have no access modifier, so any class in this package can read or write them
     * directly, without going through the setters.
     */
    UserDetails userDetails ;
    SingleDashBoardVOne5 singleDashBoardVOne5;



    public SingleDashBoardVOne5 getSingleDashBoardVOne5() {
        return singleDashBoardVOne5;
    }

    public void setSingleDashBoardVOne5(SingleDashBoardVOne5 singleDashBoardVOne5) {
        this.singleDashBoardVOne5 = singleDashBoardVOne5;
    }

    public int getSingleFriendCount() {
        return singleFriendCount;
    }

    public void setSingleFriendCount(int singleFriendCount) {
        this.singleFriendCount = singleFriendCount;
    }

    /**
     * This is a package-private primitive that defaults to 0 until set.
     */
    int singleFriendCount;


}
