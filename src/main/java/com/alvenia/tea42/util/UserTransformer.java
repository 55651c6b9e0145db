/*
 * Copies user data from the server's response objects onto the app's User model, field by field.
 * Converters for richer responses first call the converter for the type they extend or embed, then
 * add their own fields, so later assignments win. For example, UserTotalDetailV1_15 goes through
 * V1_14, then UserTotalDetail, then the embedded UserInfoV1_8, which itself delegates to
 * userInfoV1_62User. Every method writes into the User passed in and returns early when the source
 * is null. uuid and role are only overwritten by non-zero source values, so an earlier known value
 * is kept.
 */
package com.alvenia.tea42.util;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.userdata.LoginResp;
import com.alvenia.domain.vo.serverVo.userdata.UserInfo;
import com.alvenia.domain.vo.serverVo.v1_10.GuestVo;
import com.alvenia.domain.vo.serverVo.v1_10.UserTotalDetail;
import com.alvenia.domain.vo.serverVo.v_1_14.UserTotalDetailV1_14;
import com.alvenia.domain.vo.serverVo.v_1_15.UserTotalDetailV1_15;
import com.alvenia.domain.vo.serverVo.v_1_20.UserDetail;
import com.alvenia.domain.vo.serverVo.v_1_5.UserDetailVOne5;
import com.alvenia.domain.vo.serverVo.v_1_6.UserInfoV1_6;
import com.alvenia.domain.vo.serverVo.v_1_7.UserInfoV1_7;
import com.alvenia.domain.vo.serverVo.v_1_8.UserInfoV1_8;
import com.alvenia.tea42.model.User;

public class UserTransformer {

    /**
     * Returns true exactly when loginResp is non-null, since userInfo2User only fails on a null
     * source. The flag does not depend on whether a token was present.
     */
    public static boolean loginResp2User(User user, LoginResp loginResp) {
        boolean isTokenGot = false;
        if(user == null) {
            user = new User();
        }
        if(loginResp == null) {
            return isTokenGot;
        }
        // LoginResp is passed as a UserInfo, so the basic identity fields are copied first and the
        // login-only fields below are layered on top.
        if(userInfo2User(user, loginResp)) {

            isTokenGot = true;

            // A null or empty token leaves any token already on the user untouched.
            if(loginResp.getToken() != null && !loginResp.getToken().equals("")) {
                user.token = loginResp.getToken();
            }
            user.userPhotoList = loginResp.getUserPhotoList();
            user.hometownProvince = loginResp.getHometownProvince();
            user.industry = loginResp.getIndustry();
            user.monthlyIncome = loginResp.getMonthlyIncome();
            user.estate = loginResp.getEstate();
            user.demandAgeLower = loginResp.getDemandAgeLower();
            user.demandAgeUpper = loginResp.getDemandAgeUpper();
            user.demandHeightLower = loginResp.getDemandHeightLower();
            user.demandHeightUpper = loginResp.getDemandHeightUpper();

            user.demandDegree = loginResp.getDemandDegree();
            user.demandMonthlyIncome = loginResp.getDemandMonthlyIncome();

            // The response's IM code is stored as the user's IM password.
            user.imPassword = loginResp.getImCode();
        }
        return isTokenGot;
    }

    // UserInfo相关
    public static boolean userInfo2User(User user, UserInfo userInfo) {
        if(user == null) {
            user = new User();
        }
        // This is the only false result; any non-null source counts as success even if its fields
        // are empty.
        if(userInfo == null) {
            return false;
        }

        // A zero uuid is treated as absent and the current one is kept, while uid and name are
        // copied whatever value they hold.
        if(userInfo.getUuid() != 0) {
            user.uuid = userInfo.getUuid();
        }
        user.uid = userInfo.getUid();
        user.name = userInfo.getName();

        user.sex = userInfo.getGender();
        user.birthday = userInfo.getBirthday();

        user.imageVo_avatar = userInfo.getImageVo_avatar();

        // Role follows the same zero-means-absent rule; e.g. a source role of 0 leaves an existing
        // role of 2 in place.
        if(userInfo.getRole() != 0) {
            user.role = userInfo.getRole();
        }

        user.constellation = userInfo.getConstellation();
        user.height = userInfo.getHeight();
        user.age = userInfo.getAge();
        user.degree = userInfo.getDegree();
        user.liveProvince = userInfo.getLiveProvince();
        user.liveCity = userInfo.getLiveCity();

        return true;
    }

    // UserInfoV1_6
    public static void userInfoV1_62User(User user, UserInfoV1_6 userInfoV1_6) {
        if(user == null) {
            user = new User();
        }
        if(userInfoV1_6 == null) {
            return;
        }

        // Copies the full profile: display data, relation flags, each editable field with its
        // modify count, partner requirements, friend and recommendation counters, and the
        // score/money object. All of these are assigned unconditionally, so null or zero source
        // values overwrite existing ones.
        user.pathAllVo = userInfoV1_6.getPathAllVo();
        user.userPhotoList = userInfoV1_6.getUserPhotoList();
        user.heartStatus = userInfoV1_6.getHeartStatus();
        user.userRelationStatus = userInfoV1_6.getUserRelationStatus();
        user.fateFlag = userInfoV1_6.getFateFlag();
        user.recommendGameFlag = userInfoV1_6.isRecommendGameFlag();
        user.friendFlag = userInfoV1_6.getFriendFlag();

        // Only role and uuid are guarded against zero here; every other field in this method,
        // counts included, is replaced with whatever the source holds.
        if(userInfoV1_6.getRole() != 0) {
            user.role = userInfoV1_6.getRole();
        }

        if(userInfoV1_6.getUuid() != 0) {
            user.uuid = userInfoV1_6.getUuid();
        }
        user.uid = userInfoV1_6.getUid();
        user.infoFinishScore = userInfoV1_6.getInfoFinishScore();
        user.appearance = userInfoV1_6.getAppearance();
        user.figure = userInfoV1_6.getFigure();
        user.temperament = userInfoV1_6.getTemperament();
        user.taste = userInfoV1_6.getTaste();
        user.disposition = userInfoV1_6.getDisposition();
        user.selfIntroduce = userInfoV1_6.getSelfIntroduce();
        user.name = userInfoV1_6.getName();
        user.modifyCount_name = userInfoV1_6.getModifyCount_name();
        user.sex = userInfoV1_6.getSex();
        user.modifyCount_sex = userInfoV1_6.getModifyCount_sex();
        user.age = userInfoV1_6.getAge();
        user.modifyCount_age = userInfoV1_6.getModifyCount_age();
        user.birthday = userInfoV1_6.getBirthday();
        user.constellation = userInfoV1_6.getConstellation();
        user.modifyCount_constellation = userInfoV1_6.getModifyCount_constellation();

        user.marriageAttitude = userInfoV1_6.getMarriageAttitude();
        user.modifyCount_marriageAttitude = userInfoV1_6.getModifyCount_marriageAttitude();

        user.maritalstatus = userInfoV1_6.getMaritalstatus();
        user.modifyCount_maritalstatus = userInfoV1_6.getModifyCount_maritalstatus();
        user.height = userInfoV1_6.getHeight();
        user.modifyCount_height = userInfoV1_6.getModifyCount_height();
        user.weight = userInfoV1_6.getWeight();
        user.modifyCount_weight = userInfoV1_6.getModifyCount_weight();
        user.liveProvince = userInfoV1_6.getLiveProvince();
        user.modifyCount_liveProvince = userInfoV1_6.getModifyCount_liveProvince();
        user.liveCity = userInfoV1_6.getLiveCity();
        user.modifyCount_liveCity = userInfoV1_6.getModifyCount_liveCity();
        user.degree = userInfoV1_6.getDegree();
        user.modifyCount_degree = userInfoV1_6.getModifyCount_degree();
        user.graduateSchool = userInfoV1_6.getGraduateSchool();
        user.modifyCount_graduateSchool = userInfoV1_6.getModifyCount_graduateSchool();
        user.industry = userInfoV1_6.getIndustry();
        user.modifyCount_industry = userInfoV1_6.getModifyCount_industry();
        user.company = userInfoV1_6.getCompany();
        user.modifyCount_company = userInfoV1_6.getModifyCount_company();
        user.monthlyIncome = userInfoV1_6.getMonthlyIncome();
        user.modifyCount_monthlyIncome = userInfoV1_6.getModifyCount_monthlyIncome();
        user.hometownProvince = userInfoV1_6.getHometownProvince();
        user.modifyCount_hometownProvince = userInfoV1_6.getModifyCount_hometownProvince();
        user.hometownCity = userInfoV1_6.getHometownCity();
        user.modifyCount_hometownCity = userInfoV1_6.getModifyCount_hometownCity();
        user.nation = userInfoV1_6.getNation();
        user.modifyCount_nation = userInfoV1_6.getModifyCount_nation();
        user.bloodtype = userInfoV1_6.getBloodtype();
        user.modifyCount_bloodtype = userInfoV1_6.getModifyCount_bloodtype();
        user.zodiac = userInfoV1_6.getZodiac();
        user.modifyCount_zodiac = userInfoV1_6.getModifyCount_zodiac();
        user.familyNumber = userInfoV1_6.getFamilyNumber();
        user.modifyCount_familyNumber = userInfoV1_6.getModifyCount_familyNumber();
        user.childSituation = userInfoV1_6.getChildSituation();
        user.modifyCount_childSituation = userInfoV1_6.getModifyCount_childSituation();
        user.estate = userInfoV1_6.getEstate();
        user.modifyCount_estate = userInfoV1_6.getModifyCount_estate();
        user.carSituation = userInfoV1_6.getCarSituation();
        user.modifyCount_carSituation = userInfoV1_6.getModifyCount_carSituation();

        user.demandAgeLower = userInfoV1_6.getDemandAgeLower();
        user.demandAgeUpper = userInfoV1_6.getDemandAgeUpper();
        user.demandHeightLower = userInfoV1_6.getDemandHeightLower();
        user.demandHeightUpper = userInfoV1_6.getDemandHeightUpper();
        user.demandLivePlaceProvince = userInfoV1_6.getDemandLivePlaceProvince();
        user.demandLivePlaceCity = userInfoV1_6.getDemandLivePlaceCity();
        user.demandDegree = userInfoV1_6.getDemandDegree();
        user.demandMonthlyIncome = userInfoV1_6.getDemandMonthlyIncome();

        user.singleFriendsCount = userInfoV1_6.getSingleFriendsCount();
        user.nonsingleFriendsCount = userInfoV1_6.getNonsingleFriendsCount();
        user.recommendCount = userInfoV1_6.getRecommendCount();
        user.pairMakeCount = userInfoV1_6.getPairMakeCount();

        user.scoreMoneyVo = userInfoV1_6.getScoreMoneyVo();
    }

    // UserInfoV1_7
    public static void userInfoV1_72User(User user, UserInfoV1_7 userInfoV1_7) {
        if(user == null) {
            user = new User();
        }
        if(userInfoV1_7 == null) {
            return;
        }

        // UserInfoV1_7 is handed to the V1_6 converter as its base type. The avatar is set
        // afterwards, so this version's value is the one kept.
        userInfoV1_62User(user, userInfoV1_7);
        user.imageVo_avatar = userInfoV1_7.getImageVo_avatar();
    }

    // UserInfoV1_8
    public static void userInfoV1_82User(User user, UserInfoV1_8 userInfoV1_8) {
        if(user == null) {
            user = new User();
        }
        if(userInfoV1_8 == null) {
            return;
        }

        // Runs the V1_6 copy first; the level, avatar, path and beside flag below are then added
        // on top.
        userInfoV1_62User(user, userInfoV1_8);

        user.foundLevel = userInfoV1_8.getFoundLevel();
        user.imageVo_avatar = userInfoV1_8.getImageVo_avatar();
        user.pathAllVo_V1_8_path = userInfoV1_8.getPathAllVo_V1_8_path();
        user.besideFlag = userInfoV1_8.getBesideFlag();
    }

    // UserTotalDetail
    public static void userTotalDetail2User(User user, UserTotalDetail userTotalDetail) {
        if(user == null) {
            user = new User();
        }
        if(userTotalDetail == null) {
            return;
        }

        // The profile sits in an embedded UserInfoV1_8. If that is null, the nested call returns
        // early, but the detail fields below are still copied.
        userInfoV1_82User(user, userTotalDetail.getUserInfoV1_8_entity());
        user.impressionRichVoList = userTotalDetail.getImpressionRichVoList();
        user.impressionWeiXinVoList = userTotalDetail.getImpressionWeiXinVoList();
        user.pointViewCount = userTotalDetail.getPointViewCount();
        user.tagInfoList = userTotalDetail.getTagInfoList();
        user.gossipTotal = userTotalDetail.getGossipTotal();
    }

    public static void userTotalDetailV1_142User(User user, UserTotalDetailV1_14 userTotalDetailV1_14) {
        if(user == null) {
            user = new User();
        }
        if(userTotalDetailV1_14 == null) {
            return;
        }

        // UserTotalDetailV1_14 is converted as a UserTotalDetail first, then the last-head-picture
        // flag is added.
        userTotalDetail2User(user, userTotalDetailV1_14);
        user.hasLastHeadPic = userTotalDetailV1_14.getHasLastHeadPic();
    }

    // GuestVo->User
    public static void guestVo2User(User user, GuestVo guestVo) {
        if(user == null) {
            user = new User();
        }
        if(guestVo == null) {
            return;
        }

        // The embedded V1_7 profile is copied first. The guest's own uid then always overrides it,
        // and its uuid and role override it when non-zero.
        userInfoV1_72User(user, guestVo.getUserInfoV1_7_entity());
        if(guestVo.getUuid() != 0) {
            user.uuid = guestVo.getUuid();
        }
        user.gid = guestVo.getGid();
        user.uid = guestVo.getUid();

        if(guestVo.getRole() != 0) {
            user.role = guestVo.getRole();
        }

        user.status = guestVo.getStatus();

        // The guest's IM password is copied even when null, replacing any earlier value.
        user.imPassword = guestVo.getImPassword();
    }

    // ShortUserInfo
    public static void shortUserInfo2User(User user, ShortUserInfo shortUserInfo) {
        if(user == null) {
            user = new User();
        }
        if(shortUserInfo == null) {
            return;
        }

        // Only these few fields are touched; everything else on the user keeps its previous value.
        user.uid = shortUserInfo.getUid();
        user.name = shortUserInfo.getName();
        user.imageVo_avatar = shortUserInfo.getImageVo_avatar();
        user.sex = shortUserInfo.getSex();

        if(shortUserInfo.getRole() != 0) {
            user.role = shortUserInfo.getRole();
        }
    }

    // UserDetailVOne5
    public static void userDetailVOne52User(User user, UserDetailVOne5 userDetailVOne5) {
        if(user == null) {
            user = new User();
        }
        if(userDetailVOne5 == null) {
            return;
        }

        // The result of userInfo2User is ignored. A null embedded UserInfo only skips the basic
        // fields, and the friend flag is still set.
        userInfo2User(user, userDetailVOne5.getUserInfo());
        user.friendFlag = userDetailVOne5.isFriendFlag();
    }

    // UserTotalDetailV1_15
    public static void userTotalDetailV1_152User(User user, UserTotalDetailV1_15 userTotalDetailV1_15) {
        if(user == null) {
            user = new User();
        }
        if(userTotalDetailV1_15 == null) {
            return;
        }

        // Chains through the V1_14, UserTotalDetail, V1_8 and V1_6 converters in that nested order
        // before adding the average score.
        userTotalDetailV1_142User(user, userTotalDetailV1_15);
        user.averageScore = userTotalDetailV1_15.getAverageScore();
    }

    public static void userDetail2User(User user, UserDetail userDetail) {
        if(user == null) {
            user = new User();
        }
        if(userDetail == null) {
            return;
        }

        // Shares the V1_8 profile path with userTotalDetail2User but not its impression, tag,
        // view-count or gossip fields, which are left as they were.
        userInfoV1_82User(user, userDetail.getUserInfoV1_8_entity());
        user.hasLastHeadPic = userDetail.getHasLastHeadPic();
        user.userDetailParamterVo = userDetail.getUserDetailParamterVo();

        user.matchScore = userDetail.getMatchScore();

        user.hasCollectioned = userDetail.getHasCollectioned();
        user.hasReported = userDetail.getHasReported();

        user.isDeleted = userDetail.isDeleted();
    }
}
