/*
 * Describes a pairing that a matchmaker made between two singles. It holds ShortUserInfo entries
 * for single A, single B and the matchmaker, a list of timed steps, a relation object per single,
 * a comment and several int codes. Because it extends BaseEventLog, the id, time, order number and
 * relationship fields come along. All accessors are plain field reads and writes with no checks.
 */
package com.alvenia.domain.vo.serverVo.v_1_5.eventLog;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.vo.PairMakeEventTimeObject;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.vo.UserRelationVo;

import java.io.Serializable;
import java.util.List;

public class PairMakeAcceptEventLog extends BaseEventLog implements Serializable {

    // single A 的用户信息
    private ShortUserInfo shortUserInfo_singleA;

    // single B 的用户信息
    private ShortUserInfo shortUserInfo_singleB;

    // matchMaker 的用户信息
    private ShortUserInfo shortUserInfo_matchMaker;

    /**
     * An int code kept as given, with no range check; 0 when never set.
     */
    private int heartStatus;


    // 配对的时間記錄
    private List<PairMakeEventTimeObject> pairMakeEventTimeObjectList;


    /**
     * A bare int with no validation; reads 0 if never set.
     */
    private int readerType;


    // 配对成功或者配对失败
    private int status;

    // 附言
    private String comment;

    /**
     * Single A and single B each get their own relation object; neither setter touches the other
     * field.
     */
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

    /**
     * Returns the stored list itself, not a copy, so a caller that adds to it changes this record;
     * it is null until set.
     */
    public List<PairMakeEventTimeObject> getPairMakeEventTimeObjectList() {
        return pairMakeEventTimeObjectList;
    }

    /**
     * Stores the caller's list reference as it is, so a later change to that list shows up here.
     */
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
