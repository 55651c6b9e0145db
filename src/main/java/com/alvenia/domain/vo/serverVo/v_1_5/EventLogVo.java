/*
 * Bundles many separate lists of event-log records, one list per record type, with a single
 * boolean flag into one serializable object that one side fills through setters and another reads
 * through getters. No method does more than return or replace one field, so there is no call order
 * and there are no derived values. Each list is independent, and nothing checks that the lists
 * agree with one another or with the flag. Every list starts null and the flag starts false until
 * a setter runs, so readers must treat null as "not supplied" rather than as an empty list.
 */
package com.alvenia.domain.vo.serverVo.v_1_5;

import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.FriendImpressionEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.FriendImpressionRequestEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.FriendInfoEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.GuideEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.HeartEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.MakeMatchRequestEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.PairMakeEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.PairMakeOffLineEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.RecommendEventLog;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.SingleResourceEventLog;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.PointOfViewEventLog;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.TagEventLog;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.UserBaseInfoModifyEventLog;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.UserDemandInfoModifyEventLog;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.UserDetailInfoModifyEventLog;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.UserPhotoEventLog;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.UserSelfIntroduceModifyEventLog;
import com.alvenia.domain.vo.serverVo.v_1_7.eventLog.RoleChangeEventLog;
import com.alvenia.domain.vo.serverVo.v_1_7.eventLog.SuperMMServiceFinishEventLog;
import com.alvenia.domain.vo.serverVo.v_1_7.eventLog.SuperMMServiceHeartEventLog;
import com.alvenia.domain.vo.serverVo.v_1_7.eventLog.SuperMMServiceMatchMakerEventLog;
import com.alvenia.domain.vo.serverVo.v_1_7.eventLog.SuperMMUserInfoFinishRequestEventLog;
import com.alvenia.domain.vo.serverVo.v_1_8.eventLog.BesideEventLog;
import com.alvenia.domain.vo.serverVo.v_1_8.eventLog.FriendGroupEventLog;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class's shape.
 * Adding, removing or retyping a field changes it, and bytes written before the change then fail
 * to deserialize. Serializing a non-null list also requires the list's class and every element's
 * class to be serializable, which this class does not check.
 */
public class EventLogVo implements Serializable {
    /**
     * This list and pairMakeEventLogList_pairMake share the element type PairMakeEventLog, so the
     * compiler cannot catch records put into the wrong one; only the field and accessor names keep
     * the two groups apart.
     */
    private List<PairMakeEventLog> pairMakeEventLogList_accept;
    /**
     * Shares its element type RecommendEventLog with recommendEventLogList_p2p; the two lists are
     * set and read independently, and nothing here merges or de-duplicates records between them.
     */
    private List<RecommendEventLog> recommendEventLogList;
    private List<PairMakeEventLog> pairMakeEventLogList_pairMake;
    private List<PairMakeOffLineEventLog> pairMakeOffLineEventLogList;
    private List<MakeMatchRequestEventLog> makeMatchRequestEventLogList;
    private List<HeartEventLog> heartEventLogList;
    private List<FriendImpressionEventLog> friendImpressionEventLogList;
    private List<FriendImpressionRequestEventLog> friendImpressionRequestEventLogList;
    private List<SingleResourceEventLog> singleResourceEventLogList;
    private List<FriendInfoEventLog> friendInfoEventLogList;
    private List<SuperMMUserInfoFinishRequestEventLog> superMMUserInfoFinishRequestEventLogList;
    private List<SuperMMServiceMatchMakerEventLog> superMMServiceMatchMakerEventLogList;
    private List<SuperMMServiceHeartEventLog> superMMServiceHeartEventLogList;
    private List<SuperMMServiceFinishEventLog> superMMServiceFinishEventLogList;
    /**
     * The only non-list field. As a primitive boolean it cannot be null and reads false when
     * setHasMoreFlag was never called, so "never set" and "explicitly false" look the same to a
     * reader.
     */
    private boolean hasMoreFlag;
    private List<RoleChangeEventLog> roleChangeEventLogList;

    private List<GuideEventLog> guideEventLogList;
    private List<UserPhotoEventLog> userPhotoEventLogList;
    private List<UserSelfIntroduceModifyEventLog> userSelfIntroduceModifyEventLogList;
    private List<TagEventLog> tagEventLogList;
    private List<PointOfViewEventLog> pointOfViewEventLogList;
    private List<UserBaseInfoModifyEventLog> userBaseInfoModifyEventLogList;
    private List<UserDetailInfoModifyEventLog> userDetailInfoModifyEventLogList;
    private List<UserDemandInfoModifyEventLog> userDemandInfoModifyEventLogList;
    private List<BesideEventLog> besideEventLogList;//附近的人

    private List<FriendGroupEventLog> friendGroupEventLogList;

    private List<RecommendEventLog> recommendEventLogList_p2p;

    /**
     * The underscore stays in the accessor name, so JavaBeans-style introspection exposes this as
     * a property named recommendEventLogList_p2p. Renaming the getter or setter renames that
     * property for any code that binds to it by name.
     */
    public List<RecommendEventLog> getRecommendEventLogList_p2p() {
        return recommendEventLogList_p2p;
    }

    /**
     * Stores the caller's list reference as-is, without copying, so later changes the caller makes
     * to that list show through this object. Passing null clears the field.
     */
    public void setRecommendEventLogList_p2p(List<RecommendEventLog> recommendEventLogList_p2p) {
        this.recommendEventLogList_p2p = recommendEventLogList_p2p;
    }

    /**
     * Returns the stored reference itself, possibly null. A caller that adds to or removes from
     * the returned list changes this object's contents too.
     */
    public List<FriendGroupEventLog> getFriendGroupEventLogList() {
        return friendGroupEventLogList;
    }

    public void setFriendGroupEventLogList(List<FriendGroupEventLog> friendGroupEventLogList) {
        this.friendGroupEventLogList = friendGroupEventLogList;
    }

    public List<BesideEventLog> getBesideEventLogList() {
        return besideEventLogList;
    }

    public void setBesideEventLogList(List<BesideEventLog> besideEventLogList) {
        this.besideEventLogList = besideEventLogList;
    }

    public List<RoleChangeEventLog> getRoleChangeEventLogList() {
        return roleChangeEventLogList;
    }

    public void setRoleChangeEventLogList(List<RoleChangeEventLog> roleChangeEventLogList) {
        this.roleChangeEventLogList = roleChangeEventLogList;
    }

    /**
     * Uses the "is" prefix that JavaBeans allows for primitive boolean getters, so bean tools see
     * the property name hasMoreFlag. Changing the field to Boolean or renaming this method would
     * change how such tools find it.
     */
    public boolean isHasMoreFlag() {
        return hasMoreFlag;
    }

    /**
     * Sets the flag independently of the lists; nothing here compares it with how many records any
     * list holds.
     */
    public void setHasMoreFlag(boolean hasMoreFlag) {
        this.hasMoreFlag = hasMoreFlag;
    }

    public List<SuperMMServiceFinishEventLog> getSuperMMServiceFinishEventLogList() {
        return superMMServiceFinishEventLogList;
    }

    public void setSuperMMServiceFinishEventLogList(List<SuperMMServiceFinishEventLog> superMMServiceFinishEventLogList) {
        this.superMMServiceFinishEventLogList = superMMServiceFinishEventLogList;
    }

    public List<SuperMMServiceHeartEventLog> getSuperMMServiceHeartEventLogList() {
        return superMMServiceHeartEventLogList;
    }

    public void setSuperMMServiceHeartEventLogList(List<SuperMMServiceHeartEventLog> superMMServiceHeartEventLogList) {
        this.superMMServiceHeartEventLogList = superMMServiceHeartEventLogList;
    }

    public List<SuperMMServiceMatchMakerEventLog> getSuperMMServiceMatchMakerEventLogList() {
        return superMMServiceMatchMakerEventLogList;
    }

    public void setSuperMMServiceMatchMakerEventLogList(List<SuperMMServiceMatchMakerEventLog> superMMServiceMatchMakerEventLogList) {
        this.superMMServiceMatchMakerEventLogList = superMMServiceMatchMakerEventLogList;
    }

    public List<SuperMMUserInfoFinishRequestEventLog> getSuperMMUserInfoFinishRequestEventLogList() {
        return superMMUserInfoFinishRequestEventLogList;
    }

    public void setSuperMMUserInfoFinishRequestEventLogList(List<SuperMMUserInfoFinishRequestEventLog> superMMUserInfoFinishRequestEventLogList) {
        this.superMMUserInfoFinishRequestEventLogList = superMMUserInfoFinishRequestEventLogList;
    }

    public List<FriendInfoEventLog> getFriendInfoEventLogList() {
        return friendInfoEventLogList;
    }

    public void setFriendInfoEventLogList(List<FriendInfoEventLog> friendInfoEventLogList) {
        this.friendInfoEventLogList = friendInfoEventLogList;
    }

    public List<SingleResourceEventLog> getSingleResourceEventLogList() {
        return singleResourceEventLogList;
    }

    public void setSingleResourceEventLogList(List<SingleResourceEventLog> singleResourceEventLogList) {
        this.singleResourceEventLogList = singleResourceEventLogList;
    }

    public List<FriendImpressionRequestEventLog> getFriendImpressionRequestEventLogList() {
        return friendImpressionRequestEventLogList;
    }

    public void setFriendImpressionRequestEventLogList(List<FriendImpressionRequestEventLog> friendImpressionRequestEventLogList) {
        this.friendImpressionRequestEventLogList = friendImpressionRequestEventLogList;
    }

    public List<FriendImpressionEventLog> getFriendImpressionEventLogList() {
        return friendImpressionEventLogList;
    }

    public void setFriendImpressionEventLogList(List<FriendImpressionEventLog> friendImpressionEventLogList) {
        this.friendImpressionEventLogList = friendImpressionEventLogList;
    }

    public List<MakeMatchRequestEventLog> getMakeMatchRequestEventLogList() {
        return makeMatchRequestEventLogList;
    }

    public void setMakeMatchRequestEventLogList(List<MakeMatchRequestEventLog> makeMatchRequestEventLogList) {
        this.makeMatchRequestEventLogList = makeMatchRequestEventLogList;
    }

    public List<RecommendEventLog> getRecommendEventLogList() {
        return recommendEventLogList;
    }

    public void setRecommendEventLogList(List<RecommendEventLog> recommendEventLogList) {
        this.recommendEventLogList = recommendEventLogList;
    }

    /**
     * Getter for the "_pairMake" group. Mixing it up with getPairMakeEventLogList_accept compiles
     * cleanly, because both return List<PairMakeEventLog>.
     */
    public List<PairMakeEventLog> getPairMakeEventLogList_pairMake() {
        return pairMakeEventLogList_pairMake;
    }

    public void setPairMakeEventLogList_pairMake(List<PairMakeEventLog> pairMakeEventLogList_pairMake) {
        this.pairMakeEventLogList_pairMake = pairMakeEventLogList_pairMake;
    }

    public List<HeartEventLog> getHeartEventLogList() {
        return heartEventLogList;
    }

    public void setHeartEventLogList(List<HeartEventLog> heartEventLogList) {
        this.heartEventLogList = heartEventLogList;
    }

    public List<PairMakeOffLineEventLog> getPairMakeOffLineEventLogList() {
        return pairMakeOffLineEventLogList;
    }

    public void setPairMakeOffLineEventLogList(List<PairMakeOffLineEventLog> pairMakeOffLineEventLogList) {
        this.pairMakeOffLineEventLogList = pairMakeOffLineEventLogList;
    }

    public List<PairMakeEventLog> getPairMakeEventLogList_accept() {
        return pairMakeEventLogList_accept;
    }

    public void setPairMakeEventLogList_accept(List<PairMakeEventLog> pairMakeEventLogList_accept) {
        this.pairMakeEventLogList_accept = pairMakeEventLogList_accept;
    }

    /**
     * Like every getter here, this does no lazy initialization, so the first read after
     * construction returns null rather than an empty list.
     */
    public List<GuideEventLog> getGuideEventLogList() {
        return guideEventLogList;
    }

    public void setGuideEventLogList(List<GuideEventLog> guideEventLogList) {
        this.guideEventLogList = guideEventLogList;
    }

    public List<UserPhotoEventLog> getUserPhotoEventLogList() {
        return userPhotoEventLogList;
    }

    public void setUserPhotoEventLogList(List<UserPhotoEventLog> userPhotoEventLogList) {
        this.userPhotoEventLogList = userPhotoEventLogList;
    }

    public List<TagEventLog> getTagEventLogList() {
        return tagEventLogList;
    }

    public void setTagEventLogList(List<TagEventLog> tagEventLogList) {
        this.tagEventLogList = tagEventLogList;
    }

    public List<PointOfViewEventLog> getPointOfViewEventLogList() {
        return pointOfViewEventLogList;
    }

    public void setPointOfViewEventLogList(List<PointOfViewEventLog> pointOfViewEventLogList) {
        this.pointOfViewEventLogList = pointOfViewEventLogList;
    }

    public List<UserSelfIntroduceModifyEventLog> getUserSelfIntroduceModifyEventLogList() {
        return userSelfIntroduceModifyEventLogList;
    }

    public void setUserSelfIntroduceModifyEventLogList(List<UserSelfIntroduceModifyEventLog> userSelfIntroduceModifyEventLogList) {
        this.userSelfIntroduceModifyEventLogList = userSelfIntroduceModifyEventLogList;
    }

    public List<UserBaseInfoModifyEventLog> getUserBaseInfoModifyEventLogList() {
        return userBaseInfoModifyEventLogList;
    }

    /**
     * Replaces the previous list wholesale. No method appends to a list, so a caller that wants to
     * add records must fetch the list, check it for null, and then mutate it or build a new one.
     */
    public void setUserBaseInfoModifyEventLogList(List<UserBaseInfoModifyEventLog> userBaseInfoModifyEventLogList) {
        this.userBaseInfoModifyEventLogList = userBaseInfoModifyEventLogList;
    }

    public List<UserDetailInfoModifyEventLog> getUserDetailInfoModifyEventLogList() {
        return userDetailInfoModifyEventLogList;
    }

    public void setUserDetailInfoModifyEventLogList(List<UserDetailInfoModifyEventLog> userDetailInfoModifyEventLogList) {
        this.userDetailInfoModifyEventLogList = userDetailInfoModifyEventLogList;
    }



    /**
     * Follows the same null-default, reference-sharing behaviour as the other list getters; no
     * accessor in the class returns an empty list in place of null.
     */
    public List<UserDemandInfoModifyEventLog> getUserDemandInfoModifyEventLogList() {
        return userDemandInfoModifyEventLogList;
    }

    /**
     * Like every setter here, accepts any list, including null or a list holding null elements,
     * since nothing is checked.
     */
    public void setUserDemandInfoModifyEventLogList(List<UserDemandInfoModifyEventLog> userDemandInfoModifyEventLogList) {
        this.userDemandInfoModifyEventLogList = userDemandInfoModifyEventLogList;
    }
}
