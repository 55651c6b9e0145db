/*
 * Holds a serializable summary of how two users are related: a friend flag, a total distance, up
 * to two SimpleRelation hops and a type code taken from the TYPE_ constants. Each setter stores
 * its argument as given, with no range or null check. Callers must keep type, totalLevel and the
 * two hops consistent with each other.
 */
package com.alvenia.domain.vo.serverVo.v_1_5.eventLog.vo;

import java.io.Serializable;

public class UserRelationVo implements Serializable {

    /**
     * A totalLevel value callers can use when the distance is not known; nothing in this class
     * assigns it.
     */
    public static final int LEVEL_UN_KNOWN=10;

    /**
     * Codes for the type field. 1 and 2 are not declared here, and a new instance holds 0, which
     * equals TYPE_NORMAL.
     */
    public static final  int   TYPE_NORMAL=0;
    public static final  int TYPE_LEVEL_OUT_OF_TWO_RANGE=3;
    public static final  int  TYPE_LEVEL_TOO_MANY_MIDDLE_USER=4;
    public static final  int  TYPE_NOT_NEED_SHOW=5;

    private boolean friendFlag;
    private int totalLevel;//用户之间的总距离
    /**
     * Both hops stay null until set, so readers must handle a missing first or second hop.
     */
    private SimpleRelation simpleRelation_LevelOne;
    private SimpleRelation simpleRelation_LevelTwo;
    private int type;

    public SimpleRelation getSimpleRelation_LevelOne() {
        return simpleRelation_LevelOne;
    }

    public void setSimpleRelation_LevelOne(SimpleRelation simpleRelation_LevelOne) {
        this.simpleRelation_LevelOne = simpleRelation_LevelOne;
    }

    public SimpleRelation getSimpleRelation_LevelTwo() {
        return simpleRelation_LevelTwo;
    }

    public void setSimpleRelation_LevelTwo(SimpleRelation simpleRelation_LevelTwo) {
        this.simpleRelation_LevelTwo = simpleRelation_LevelTwo;
    }

    public int getTotalLevel() {
        return totalLevel;
    }

    public void setTotalLevel(int totalLevel) {
        this.totalLevel = totalLevel;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean getFriendFlag() {
        return friendFlag;
    }

    public void setFriendFlag(boolean friendFlag) {
        this.friendFlag = friendFlag;
    }
}
