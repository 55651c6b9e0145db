/*
 * Extends the base user info with a friend's phone field, a new-friend count and a relationship
 * string, and exposes a public clone.
 */
package com.alvenia.tea42.model.vo.serverVo.userdata;

import java.io.Serializable;

public class FriendInfo extends UserInfo implements Serializable, Cloneable {

    private static final long serialVersionUID = -4857361530527786080L;

    private String phoneSecret;
    public int newFriendsCount;
    private String relationShip;


    public String getPhoneSecret() {
        return phoneSecret;
    }

    public void setPhoneSecret(String phoneSecret) {
        this.phoneSecret = phoneSecret;
    }

    public int getNewFriendsCount() {
        return newFriendsCount;
    }

    public void setNewFriendsCount(int newFriendsCount) {
        this.newFriendsCount = newFriendsCount;
    }

    public String getRelationShip() {
        return relationShip;
    }

    public void setRelationShip(String relationShip) {
        this.relationShip = relationShip;
    }

    /**
     * Widens clone to public and returns the superclass copy; implementing Cloneable stops
     * Object.clone from throwing, and this class adds only an int and immutable Strings.
     */
    @Override
    public Object clone()
            throws CloneNotSupportedException {
        return super.clone();
    }

}
