/*
 * Holds the event records sent back by the server as separate lists, one per event kind, plus a
 * single boolean flag. Every list field starts as null and stays null until its setter is called,
 * so a reader must null-check any list the producer did not fill. Each getter returns the stored
 * list object itself and each setter keeps the caller's reference, so later changes on either side
 * show through. No serialVersionUID is declared, so Java serialization derives one from the class
 * members, and adding, removing or renaming a member changes that identifier for previously
 * written streams.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_5;

import com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog.FriendImpressionEventLog;
import com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog.FriendImpressionRequestEventLog;
import com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog.FriendInfoEventLog;
import com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog.GuideEventLog;
import com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog.HeartEventLog;
import com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog.MakeMatchRequestEventLog;
import com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog.PairMakeEventLog;
import com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog.PairMakeOffLineEventLog;
import com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog.RecommendEventLog;
import com.alvenia.tea42.model.vo.serverVo.v_1_5.eventLog.SingleResourceEventLog;
import com.alvenia.tea42.model.vo.serverVo.v_1_6.eventlog.PointOfViewEventLog;
import com.alvenia.tea42.model.vo.serverVo.v_1_6.eventlog.TagEventLog;
import com.alvenia.tea42.model.vo.serverVo.v_1_6.eventlog.UserBaseInfoModifyEventLog;
import com.alvenia.tea42.model.vo.serverVo.v_1_6.eventlog.UserDemandInfoModifyEventLog;
import com.alvenia.tea42.model.vo.serverVo.v_1_6.eventlog.UserDetailInfoModifyEventLog;
import com.alvenia.tea42.model.vo.serverVo.v_1_6.eventlog.UserPhotoEventLog;
import com.alvenia.tea42.model.vo.serverVo.v_1_6.eventlog.UserSelfIntroduceModifyEventLog;
import com.alvenia.tea42.model.vo.serverVo.v_1_7.eventLog.RoleChangeEventLog;
import com.alvenia.tea42.model.vo.serverVo.v_1_7.eventLog.SuperMMServiceFinishEventLog;
import com.alvenia.tea42.model.vo.serverVo.v_1_7.eventLog.SuperMMServiceHeartEventLog;
import com.alvenia.tea42.model.vo.serverVo.v_1_7.eventLog.SuperMMServiceMatchMakerEventLog;
import com.alvenia.tea42.model.vo.serverVo.v_1_7.eventLog.SuperMMUserInfoFinishRequestEventLog;
import com.alvenia.tea42.model.vo.serverVo.v_1_8.eventLog.BesideEventLog;
import com.alvenia.tea42.model.vo.serverVo.v_1_8.eventLog.FriendGroupEventLog;

import java.io.Serializable;
import java.util.List;

public class EventLogVo implements Serializable {
    /**
     * This list shares its element type with recommendEventLogList. Only the field chosen, through
     * the _p2p accessor pair or the plain pair, tells the two sets of recommend events apart, so
     * callers must use the matching setter and getter.
     */
    public List<RecommendEventLog> getRecommendEventLogList_p2p() {
        return recommendEventLogList_p2p;
    }

    /**
     * The given list is stored as is, not copied, so a null argument clears the field back to its
     * unset state.
     */
    public void setRecommendEventLogList_p2p(List<RecommendEventLog> recommendEventLogList_p2p) {
        this.recommendEventLogList_p2p = recommendEventLogList_p2p;
    }

    /**
     * The element types for this and the beside list come from the v_1_8 event log package, while
     * most of the others come from v_1_5, v_1_6 and v_1_7.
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

    /**
     * Role change events use an element type from the v_1_7 event log package, like the four
     * SuperMM lists.
     */
    public List<RoleChangeEventLog> getRoleChangeEventLogList() {
        return roleChangeEventLogList;
    }

    public void setRoleChangeEventLogList(List<RoleChangeEventLog> roleChangeEventLogList) {
        this.roleChangeEventLogList = roleChangeEventLogList;
    }

    /**
     * This is the only field that is not a list. Being a primitive, it starts as false and can
     * never be null, so a consumer cannot tell "not set" from "false".
     */
    private boolean hasMoreFlag;

    /**
     * The boolean getter follows the "is" prefix pattern, so bean introspection pairs it with
     * setHasMoreFlag under the property name hasMoreFlag.
     */
    public boolean isHasMoreFlag() {
        return hasMoreFlag;
    }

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

    /**
     * These four lists are grouped together, and their element types all come from the v_1_7 event
     * log package. Each list is independent, and filling one leaves the other three null.
     */
    private List<SuperMMServiceFinishEventLog> superMMServiceFinishEventLogList;
    private List<SuperMMServiceHeartEventLog> superMMServiceHeartEventLogList;
    private List<SuperMMServiceMatchMakerEventLog> superMMServiceMatchMakerEventLogList;
    private List<SuperMMUserInfoFinishRequestEventLog> superMMUserInfoFinishRequestEventLogList;

    /**
     * Friend info events come from the v_1_5 event log package, unlike the profile-change lists
     * further down.
     */
    private List<FriendInfoEventLog> friendInfoEventLogList;

    public List<FriendInfoEventLog> getFriendInfoEventLogList() {
        return friendInfoEventLogList;
    }

    public void setFriendInfoEventLogList(List<FriendInfoEventLog> friendInfoEventLogList) {
        this.friendInfoEventLogList = friendInfoEventLogList;
    }

    /**
     * This is the only list with the SingleResourceEventLog element type; a null value here means
     * no records were attached, not an empty result.
     */
    private List<SingleResourceEventLog> singleResourceEventLogList;

    public List<SingleResourceEventLog> getSingleResourceEventLogList() {
        return singleResourceEventLogList;
    }

    public void setSingleResourceEventLogList(List<SingleResourceEventLog> singleResourceEventLogList) {
        this.singleResourceEventLogList = singleResourceEventLogList;
    }

    /**
     * These three fields back the accessor pairs declared near the top of the class. They are
     * declared here, away from their accessors, which has no effect on how Java resolves them.
     */
    private List<FriendGroupEventLog> friendGroupEventLogList;
    private List<BesideEventLog> besideEventLogList;
    private List<RoleChangeEventLog> roleChangeEventLogList;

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

    /**
     * The request list and the plain impression list hold different element types, so the compiler
     * keeps the two from being swapped by mistake.
     */
    private List<FriendImpressionRequestEventLog> friendImpressionRequestEventLogList;
    private List<FriendImpressionEventLog> friendImpressionEventLogList;

    public List<MakeMatchRequestEventLog> getMakeMatchRequestEventLogList() {
        return makeMatchRequestEventLogList;
    }

    public void setMakeMatchRequestEventLogList(List<MakeMatchRequestEventLog> makeMatchRequestEventLogList) {
        this.makeMatchRequestEventLogList = makeMatchRequestEventLogList;
    }

    /**
     * This field has the same null-until-set rule as the other lists; the getter returns it
     * unchanged.
     */
    private List<MakeMatchRequestEventLog> makeMatchRequestEventLogList;

    public List<RecommendEventLog> getRecommendEventLogList() {
        return recommendEventLogList;
    }

    public void setRecommendEventLogList(List<RecommendEventLog> recommendEventLogList) {
        this.recommendEventLogList = recommendEventLogList;
    }

    /**
     * Both fields hold RecommendEventLog elements. The compiler cannot catch a swap between them,
     * so the field name is the only way to tell them apart.
     */
    private List<RecommendEventLog> recommendEventLogList;
    private List<RecommendEventLog> recommendEventLogList_p2p;

    public List<PairMakeEventLog> getPairMakeEventLogList_pairMake() {
        return pairMakeEventLogList_pairMake;
    }

    public void setPairMakeEventLogList_pairMake(List<PairMakeEventLog> pairMakeEventLogList_pairMake) {
        this.pairMakeEventLogList_pairMake = pairMakeEventLogList_pairMake;
    }

    /**
     * The _pairMake list and the _accept list further down both hold PairMakeEventLog elements and
     * are told apart only by their field names.
     */
    private List<PairMakeEventLog> pairMakeEventLogList_pairMake;
    private List<HeartEventLog> heartEventLogList;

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
     * The offline pair-make list has its own element type, while the _accept list reuses
     * PairMakeEventLog, the same type as the _pairMake list.
     */
    private List<PairMakeOffLineEventLog> pairMakeOffLineEventLogList;
    private List<PairMakeEventLog> pairMakeEventLogList_accept;

    public List<GuideEventLog> getGuideEventLogList() {
        return guideEventLogList;
    }

    public void setGuideEventLogList(List<GuideEventLog> guideEventLogList) {
        this.guideEventLogList = guideEventLogList;
    }

    /**
     * Guide events come from the v_1_5 event log package and follow the same null-until-set rule.
     */
    private List<GuideEventLog> guideEventLogList;

    public List<UserPhotoEventLog> getUserPhotoEventLogList() {
        return userPhotoEventLogList;
    }

    public void setUserPhotoEventLogList(List<UserPhotoEventLog> userPhotoEventLogList) {
        this.userPhotoEventLogList = userPhotoEventLogList;
    }

    /**
     * User photo events, like the tag, point-of-view and user info modify lists that follow, use
     * element types from the v_1_6 event log package.
     */
    private List<UserPhotoEventLog> userPhotoEventLogList;

    public List<TagEventLog> getTagEventLogList() {
        return tagEventLogList;
    }

    public void setTagEventLogList(List<TagEventLog> tagEventLogList) {
        this.tagEventLogList = tagEventLogList;
    }

    /**
     * A caller that adds to the list returned by getTagEventLogList changes this object's contents
     * directly, because no copy is made.
     */
    private List<TagEventLog> tagEventLogList;

    public List<PointOfViewEventLog> getPointOfViewEventLogList() {
        return pointOfViewEventLogList;
    }

    public void setPointOfViewEventLogList(List<PointOfViewEventLog> pointOfViewEventLogList) {
        this.pointOfViewEventLogList = pointOfViewEventLogList;
    }

    /**
     * Point-of-view events are kept in their own typed list, separate from the tag list.
     */
    private List<PointOfViewEventLog> pointOfViewEventLogList;

    public List<UserSelfIntroduceModifyEventLog> getUserSelfIntroduceModifyEventLogList() {
        return userSelfIntroduceModifyEventLogList;
    }

    public void setUserSelfIntroduceModifyEventLogList(List<UserSelfIntroduceModifyEventLog> userSelfIntroduceModifyEventLogList) {
        this.userSelfIntroduceModifyEventLogList = userSelfIntroduceModifyEventLogList;
    }

    /**
     * Self-introduce modify events have their own element type, separate from the base, detail and
     * demand modify lists below.
     */
    private List<UserSelfIntroduceModifyEventLog> userSelfIntroduceModifyEventLogList;

    public List<UserBaseInfoModifyEventLog> getUserBaseInfoModifyEventLogList() {
        return userBaseInfoModifyEventLogList;
    }

    public void setUserBaseInfoModifyEventLogList(List<UserBaseInfoModifyEventLog> userBaseInfoModifyEventLogList) {
        this.userBaseInfoModifyEventLogList = userBaseInfoModifyEventLogList;
    }

    public List<UserDetailInfoModifyEventLog> getUserDetailInfoModifyEventLogList() {
        return userDetailInfoModifyEventLogList;
    }

    public void setUserDetailInfoModifyEventLogList(List<UserDetailInfoModifyEventLog> userDetailInfoModifyEventLogList) {
        this.userDetailInfoModifyEventLogList = userDetailInfoModifyEventLogList;
    }

    public List<UserDemandInfoModifyEventLog> getUserDemandInfoModifyEventLogList() {
        return userDemandInfoModifyEventLogList;
    }

    public void setUserDemandInfoModifyEventLogList(List<UserDemandInfoModifyEventLog> userDemandInfoModifyEventLogList) {
        this.userDemandInfoModifyEventLogList = userDemandInfoModifyEventLogList;
    }

    /**
     * These three modify-event lists each have a distinct element type, so a caller fills or reads
     * them independently; any of them may be null while the others are set.
     */
    private List<UserBaseInfoModifyEventLog> userBaseInfoModifyEventLogList;
    private List<UserDetailInfoModifyEventLog> userDetailInfoModifyEventLogList;
    private List<UserDemandInfoModifyEventLog> userDemandInfoModifyEventLogList;

}
