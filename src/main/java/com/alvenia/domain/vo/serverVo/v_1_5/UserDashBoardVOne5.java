/*
 * Wraps a UserDetails and a SingleDashBoardVOne5 together with an int friend count, so they can
 * travel as one serializable value.
 */
package com.alvenia.domain.vo.serverVo.v_1_5;

import com.alvenia.domain.vo.serverVo.userdata.UserDetails;

import java.io.Serializable;

public class UserDashBoardVOne5 implements Serializable {
    /**
     * These fields have package-private access, so classes in the same package can read and write
     * them directly and bypass the setters.
     */
    UserDetails userDetails;
    SingleDashBoardVOne5 singleDashBoardVOne5;

    public UserDetails getUserDetails() {
        return userDetails;
    }

    public void setUserDetails(UserDetails userDetails) {
        this.userDetails = userDetails;
    }

    public SingleDashBoardVOne5 getSingleDashBoardVOne5() {
        return singleDashBoardVOne5;
    }

    public void setSingleDashBoardVOne5(SingleDashBoardVOne5 singleDashBoardVOne5) {
        this.singleDashBoardVOne5 = singleDashBoardVOne5;
    }

    int singleFriendCount;

    public int getSingleFriendCount() {
        return singleFriendCount;
    }

    public void setSingleFriendCount(int singleFriendCount) {
        this.singleFriendCount = singleFriendCount;
    }
}
