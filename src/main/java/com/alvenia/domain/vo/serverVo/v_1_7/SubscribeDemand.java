/*
 * Holds a subscriber's requirements as four boolean flags plus a free-text comment. Every flag is
 * a primitive boolean with a get-prefixed accessor, and nothing ties one flag to another.
 */
package com.alvenia.domain.vo.serverVo.v_1_7;

import java.io.Serializable;

public class SubscribeDemand implements Serializable{
    /**
     * Primitive booleans default to false, so an object whose flags were never set reads as having
     * no requirement rather than an unknown one.
     */
    private boolean demandMarriageASAPFlag;
    private boolean demandMarriageHistoryFlag;
    private boolean demandCarSituationFlag;
    private boolean demandEstateFlag;
    /**
     * Free text with no length or format rule; it stays null until it is set.
     */
    private String comment;

    public boolean getDemandMarriageASAPFlag() {
        return demandMarriageASAPFlag;
    }

    public void setDemandMarriageASAPFlag(boolean demandMarriageASAPFlag) {
        this.demandMarriageASAPFlag = demandMarriageASAPFlag;
    }

    public boolean getDemandMarriageHistoryFlag() {
        return demandMarriageHistoryFlag;
    }

    public void setDemandMarriageHistoryFlag(boolean demandMarriageHistoryFlag) {
        this.demandMarriageHistoryFlag = demandMarriageHistoryFlag;
    }

    public boolean getDemandCarSituationFlag() {
        return demandCarSituationFlag;
    }

    public void setDemandCarSituationFlag(boolean demandCarSituationFlag) {
        this.demandCarSituationFlag = demandCarSituationFlag;
    }

    public boolean getDemandEstateFlag() {
        return demandEstateFlag;
    }

    public void setDemandEstateFlag(boolean demandEstateFlag) {
        this.demandEstateFlag = demandEstateFlag;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }
}
