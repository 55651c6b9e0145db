/*
 * Extends the base user info with fields about a mate of interest: a chat count, a place, a
 * mutual-interest code and a removal flag.
 */
package com.alvenia.tea42.model.vo.serverVo.userdata;

import java.io.Serializable;

public class InterestedMateInfo extends UserInfo implements Serializable {
    private static final long serialVersionUID = 7162372176454547897L;

    public int chatNumber = 0;
    public int place;

    public  int isBothInterested;


    private boolean isRemoveState = false;


    public boolean isRemoveState() {
        return isRemoveState;
    }

    public void setRemoveState(boolean isRemoveState) {
        this.isRemoveState = isRemoveState;
    }

    public int getPlace() {
        return place;
    }


    public void setPlace(int place) {
        this.place = place;
    }

    public int getBothInterested() {
        return isBothInterested;
    }

    public void setBothInterested(int isBothInterested) {
        this.isBothInterested = isBothInterested;
    }

    /**
     * Stores the count and returns the stored value, so the call can be used as an expression;
     * there is no getter, so readers use the public field.
     */
    public int setChatNumber(int chatNumber) {
        this.chatNumber = chatNumber;
        return this.chatNumber;
    }
}
