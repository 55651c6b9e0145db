/*
 * Gathers the data for one pairing of two singles arranged by a matchmaker. It holds UserInfoV1_7
 * profiles for single A, single B and the matchmaker, timed steps, per-single relation objects,
 * the matchmaker's SimpleRelation list, TagInfo tags, a comment and int codes for heart status,
 * reader type and status. Compared with PairMakeAcceptEventLog it uses UserInfoV1_7 in place of
 * ShortUserInfo and adds the two lists, while sharing BaseEventLog's common fields. Every setter
 * keeps the reference it receives, and every getter hands that same reference back.
 */
package com.alvenia.domain.vo.serverVo.v_1_5.eventLog;

import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.vo.PairMakeEventTimeObject;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.vo.SimpleRelation;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.vo.UserRelationVo;
import com.alvenia.domain.vo.serverVo.v_1_6.TagInfo;
import com.alvenia.domain.vo.serverVo.v_1_7.UserInfoV1_7;

import java.io.Serializable;
import java.util.List;

/**
 * 两个用户的pairMake的事件的记录
 */
public class PairMakeEventLog extends BaseEventLog implements Serializable {

    // 该事件的心动状态
    private int heartStatus;

    // 配对的时間記錄
    private List<PairMakeEventTimeObject> pairMakeEventTimeObjectList;

    /**
     * The three profiles are independent fields; nothing links single A, single B and the
     * matchmaker or checks that they differ.
     */
    private UserInfoV1_7 userInfoV1_7_singleA;

    private UserInfoV1_7 userInfoV1_7_singleB;

    private UserInfoV1_7 userInfoV1_7_matchMaker;

    /**
     * readerType and status are bare ints with no checks, and both read 0 until set.
     */
    private int readerType;

    private int status;

    // 附言
    private String comment;

    // 以匹配人A为标准的关系
    private UserRelationVo userRelationVo_singleA;

    // 以匹配人B为标准的关系
    private UserRelationVo userRelationVo_singleB;


    /**
     * The list of relations kept for the matchmaker; it is null until set and is returned without
     * copying.
     */
    private List<SimpleRelation> simpleRelationList_matchMaker;

    /**
     * The tags use the v_1_6 TagInfo type while the profiles use v_1_7; both are stored exactly as
     * passed in.
     */
    private List<TagInfo> tagInfoList;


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

    public UserInfoV1_7 getUserInfoV1_7_singleA() {
        return userInfoV1_7_singleA;
    }

    public void setUserInfoV1_7_singleA(UserInfoV1_7 userInfoV1_7_singleA) {
        this.userInfoV1_7_singleA = userInfoV1_7_singleA;
    }

    public UserInfoV1_7 getUserInfoV1_7_singleB() {
        return userInfoV1_7_singleB;
    }

    public void setUserInfoV1_7_singleB(UserInfoV1_7 userInfoV1_7_singleB) {
        this.userInfoV1_7_singleB = userInfoV1_7_singleB;
    }

    public UserInfoV1_7 getUserInfoV1_7_matchMaker() {
        return userInfoV1_7_matchMaker;
    }

    public void setUserInfoV1_7_matchMaker(UserInfoV1_7 userInfoV1_7_matchMaker) {
        this.userInfoV1_7_matchMaker = userInfoV1_7_matchMaker;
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


    public List<SimpleRelation> getSimpleRelationList_matchMaker() {
        return simpleRelationList_matchMaker;
    }

    public void setSimpleRelationList_matchMaker(List<SimpleRelation> simpleRelationList_matchMaker) {
        this.simpleRelationList_matchMaker = simpleRelationList_matchMaker;
    }

    /**
     * Returns the live list, so a caller that sorts or filters it also changes this record's tags.
     */
    public List<TagInfo> getTagInfoList() {
        return tagInfoList;
    }

    public void setTagInfoList(List<TagInfo> tagInfoList) {
        this.tagInfoList = tagInfoList;
    }
}
