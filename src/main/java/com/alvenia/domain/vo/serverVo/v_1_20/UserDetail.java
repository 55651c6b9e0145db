/*
 * Bundles a user's detail data: a UserInfoV1_8 entity, a UserDetailParamterVo, a MatchScore, and
 * the boolean flags hasLastHeadPic, hasCollectioned, hasReported and isDeleted. The flags are
 * primitives, so a new instance reports all four as false until they are set.
 */
package com.alvenia.domain.vo.serverVo.v_1_20;

import com.alvenia.domain.vo.serverVo.MatchScore;
import com.alvenia.domain.vo.serverVo.v_1_8.UserInfoV1_8;

public class UserDetail {

    private UserInfoV1_8 userInfoV1_8_entity;

    private boolean hasLastHeadPic;

    private UserDetailParamterVo userDetailParamterVo;

    private MatchScore matchScore;

    private boolean hasCollectioned;

    private boolean hasReported;

    private boolean isDeleted;

    /**
     * Under JavaBeans naming, isDeleted() exposes a read property named deleted, while
     * setIsDeleted exposes a write property named isDeleted. Bean-based tools therefore see two
     * different names for this one field.
     */
    public boolean isDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public UserInfoV1_8 getUserInfoV1_8_entity() {
        return userInfoV1_8_entity;
    }

    public void setUserInfoV1_8_entity(UserInfoV1_8 userInfoV1_8_entity) {
        this.userInfoV1_8_entity = userInfoV1_8_entity;
    }

    /**
     * The other flag getters use the get prefix, which JavaBeans accepts for a primitive boolean,
     * so their property names keep the has prefix.
     */
    public boolean getHasLastHeadPic() {
        return hasLastHeadPic;
    }

    public void setHasLastHeadPic(boolean hasLastHeadPic) {
        this.hasLastHeadPic = hasLastHeadPic;
    }

    public UserDetailParamterVo getUserDetailParamterVo() {
        return userDetailParamterVo;
    }

    public void setUserDetailParamterVo(UserDetailParamterVo userDetailParamterVo) {
        this.userDetailParamterVo = userDetailParamterVo;
    }

    public MatchScore getMatchScore() {
        return matchScore;
    }

    public void setMatchScore(MatchScore matchScore) {
        this.matchScore = matchScore;
    }

    public boolean getHasCollectioned() {
        return hasCollectioned;
    }

    public void setHasCollectioned(boolean hasCollectioned) {
        this.hasCollectioned = hasCollectioned;
    }

    public boolean getHasReported() {
        return hasReported;
    }

    public void setHasReported(boolean hasReported) {
        this.hasReported = hasReported;
    }
}
