/*
 * Carries one pairing event built from brief profiles of single A, single B and the match maker.
 * It also holds a heart status, a list of timed pairing steps, a reader type, a status, a comment
 * and one relation object for each single. Everything is plain stored state with no derived values
 * and no checks, and each reference field is null until its setter is called.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog;

import com.alvenia.tea42.model.vo.serverVo.ShortUserInfo;
import com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog.vo.PairMakeEventTimeObject;
import com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog.vo.UserRelationVo;

import java.io.Serializable;
import java.util.List;

/**
 * 点亮配对事件vo
 *
 */
public class PairMakeAcceptEventLog extends BaseEventLog implements Serializable{
    /**
     * The three profiles are independent fields; nothing here requires them to be distinct users
     * or non-null.
     */
    private ShortUserInfo shortUserInfo_singleA;
    private ShortUserInfo shortUserInfo_singleB;
    private ShortUserInfo shortUserInfo_matchMaker;

    private int heartStatus;
    /**
     * The list is stored and returned as the same reference, not copied. Changes a caller makes to
     * it after setting or getting are therefore seen by every holder of this object.
     */
    private List<PairMakeEventTimeObject> pairMakeEventTimeObjectList;

    /**
     * Nothing checks the value, so numbers other than 0 and 1 are kept as given; an unset field
     * reads 0, which selects single A.
     */
    private int readerType;//是点亮的单身A，还是点亮的单身B。0 ： singleA；1：singleB
    /**
     * status and heartStatus are separate ints, and no code here ties one to the other.
     */
    private int status;
    private String comment;

    private UserRelationVo userRelationVo_singleA;
    private UserRelationVo userRelationVo_singleB;

    public ShortUserInfo getShortUserInfo_singleA() {
        return shortUserInfo_singleA;
    }

    public void setShortUserInfo_singleA(ShortUserInfo shortUserInfo_singleA) {
        this.shortUserInfo_singleA = shortUserInfo_singleA;
    }

    public ShortUserInfo getShortUserInfo_singleB() {
        return shortUserInfo_singleB;
    }

    public void setShortUserInfo_singleB(ShortUserInfo shortUserInfo_singleB) {
        this.shortUserInfo_singleB = shortUserInfo_singleB;
    }

    public ShortUserInfo getShortUserInfo_matchMaker() {
        return shortUserInfo_matchMaker;
    }

    public void setShortUserInfo_matchMaker(ShortUserInfo shortUserInfo_matchMaker) {
        this.shortUserInfo_matchMaker = shortUserInfo_matchMaker;
    }

    public int getHeartStatus() {
        return heartStatus;
    }

    public void setHeartStatus(int heartStatus) {
        this.heartStatus = heartStatus;
    }

    public List<PairMakeEventTimeObject> getPairMakeEventTimeObjectList() {
        return pairMakeEventTimeObjectList;
    }

    public void setPairMakeEventTimeObjectList(List<PairMakeEventTimeObject> pairMakeEventTimeObjectList) {
        this.pairMakeEventTimeObjectList = pairMakeEventTimeObjectList;
    }

    public int getReaderType() {
        return readerType;
    }

    public void setReaderType(int readerType) {
        this.readerType = readerType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public UserRelationVo getUserRelationVo_singleA() {
        return userRelationVo_singleA;
    }

    public void setUserRelationVo_singleA(UserRelationVo userRelationVo_singleA) {
        this.userRelationVo_singleA = userRelationVo_singleA;
    }

    public UserRelationVo getUserRelationVo_singleB() {
        return userRelationVo_singleB;
    }

    public void setUserRelationVo_singleB(UserRelationVo userRelationVo_singleB) {
        this.userRelationVo_singleB = userRelationVo_singleB;
    }
}
