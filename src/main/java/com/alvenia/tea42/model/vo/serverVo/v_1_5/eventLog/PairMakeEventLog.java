/*
 * Carries one recommended-pairing event, holding full UserInfoV1_7 profiles for single A, single B
 * and the match maker instead of brief profiles. It also has a heart status, timed steps, a reader
 * type, a status, a comment and a relation object for each single. On top of those it adds a list
 * of simple relations for the match maker and a list of tag infos. It extends BaseEventLog
 * directly, not PairMakeAcceptEventLog, so the fields both classes declare are separate copies and
 * a change to one class does not reach the other. All lists are held by reference.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog;

import com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog.vo.PairMakeEventTimeObject;
import com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog.vo.SimpleRelation;
import com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog.vo.UserRelationVo;
import com.alvenia.tea42.model.vo.serverVo.v_1_6.TagInfo;
import com.alvenia.tea42.model.vo.serverVo.v_1_7.UserInfoV1_7;

import java.io.Serializable;
import java.util.List;

/**
 * 推荐配对事件vo
 *
 */
public class PairMakeEventLog extends BaseEventLog implements Serializable{
    private UserInfoV1_7 userInfoV1_7_singleA;
    private UserInfoV1_7 userInfoV1_7_singleB;
    private UserInfoV1_7 userInfoV1_7_matchMaker;

    private int heartStatus;
    private List<PairMakeEventTimeObject> pairMakeEventTimeObjectList;

    /**
     * Unchecked like the other ints: any value is kept, and an unset field reads 0, which means
     * single A under the field comment.
     */
    private int readerType;//是推荐的单身A，还是推荐的单身B。0 ： singleA；1：singleB
    private int status;
    private String comment;

    private UserRelationVo userRelationVo_singleA;
    private UserRelationVo userRelationVo_singleB;

    /**
     * Only the match maker gets a list here; each of the two singles gets a single UserRelationVo
     * instead.
     */
    private List<SimpleRelation> simpleRelationList_matchMaker;

    /**
     * Stored exactly as passed in and null until set, so readers must not assume an empty list.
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

    public List<TagInfo> getTagInfoList() {
        return tagInfoList;
    }

    public void setTagInfoList(List<TagInfo> tagInfoList) {
        this.tagInfoList = tagInfoList;
    }
}
