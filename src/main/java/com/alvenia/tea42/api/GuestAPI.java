/*
 * Builds request descriptions for guest-side server calls, such as reading the guest's own
 * profile, editing it, managing photos and tags, registration steps and rating other users'
 * avatars. Each static method creates a new RequestItemAppender when it has arguments and fills it
 * with named parts: plain values go through getStringBody and local files go through getFileBody.
 * The appender, the endpoint path and the expected result type are then handed to a BaseRequest,
 * which is returned without being sent. There are no fields, so no state is shared between calls,
 * and no method here checks the order in which callers use them.
 */
package com.alvenia.tea42.api;

import com.alvenia.domain.vo.serverVo.ImageVo;
import com.alvenia.domain.vo.serverVo.UserPhoto;
import com.alvenia.domain.vo.serverVo.v1_10.GuestBestPhoto;
import com.alvenia.domain.vo.serverVo.v1_10.GuestVo;
import com.alvenia.domain.vo.serverVo.v1_10.UserTotalDetail;
import com.alvenia.domain.vo.serverVo.v1_12.RegVo;
import com.alvenia.domain.vo.serverVo.v_1_15.UserAvatarScoreVo;
import com.alvenia.domain.vo.serverVo.v_1_6.SysPointOfViewDetail;
import com.alvenia.domain.vo.serverVo.v_1_6.TagGroupInfo;
import com.alvenia.domain.vo.serverVo.v_1_6.TagInfo;
import com.alvenia.domain.vo.serverVo.v_1_6.ViewOptionRandomVo;
import com.alvenia.domain.vo.serverVo.v_1_6.param.UserBaseInfoParam;
import com.alvenia.domain.vo.serverVo.v_1_6.param.UserDemandInfoParam;
import com.alvenia.domain.vo.serverVo.v_1_6.param.UserDetailInfoParam;
import com.alvenia.domain.vo.serverVo.v_1_6.param.UserImpressionParam;
import com.alvenia.domain.vo.serverVo.v_1_7.AnswerPointViewReturnVo;
import com.alvenia.domain.vo.serverVo.v_1_7.InfoModifyReturnVo;
import com.alvenia.domain.vo.serverVo.v_1_7.ScoreVo;
import com.alvenia.domain.vo.serverVo.v_1_7.TagPasteReturnVo;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.api.internal.RequestItemAppender;
import com.alvenia.tea42.util.EmptyUtil;

import java.util.LinkedList;
import java.util.List;

import static com.alvenia.tea42.api.internal.RequestParamsHelper.getFileBody;
import static com.alvenia.tea42.api.internal.RequestParamsHelper.getStringBody;

public class GuestAPI {

    /**
     * 获取客人详细信息
     */
    public static BaseRequest guestInfo(){
        // Takes no arguments, so only the path and the GuestVo result class are given to
        // BaseRequest, with no appender.
        return new BaseRequest("/v1_10/guestInfo.uu", GuestVo.class);
    }

    /**
     * 设置客人的角色信息
     * @param role 角色
     */
    public static BaseRequest setRole(int role){
        RequestItemAppender appender = new RequestItemAppender();
        // The int role is turned into a text part by getStringBody; any int value is passed
        // through unchecked.
        appender.append("role", getStringBody(role));

        // Void.class is given as the result type, so no response object class is named for this
        // call.
        return new BaseRequest("/v1_10/guest/reg/step/role.uu", appender, Void.class);
    }

    /**
     * 获得客人的总体信息
     */
    public static BaseRequest guestTotalDetail(){
        return new BaseRequest("/v1_10/guestInfo/detail.uu", UserTotalDetail.class);
    }

    /**
     * 设置个人头像
     * @param path 头像本地地址
     */
    public static BaseRequest setAvatar(String path){
        RequestItemAppender appender = new RequestItemAppender();
        // The local path is handed to getFileBody, so the avatar goes as a file part under the key
        // "avatar" rather than as text; the result is read as an ImageVo.
        appender.append("avatar", getFileBody(path));

        return new BaseRequest("/v1_10/guest/avatar/upload.uu", appender, ImageVo.class);
    }

    /**
     * 修改用户基本信息
     * @param param 修改的参数
     */
    public static BaseRequest modifyBaseInfo(UserBaseInfoParam param){
        RequestItemAppender appender = new RequestItemAppender();
        // Every key carries the "userBaseInfoParam." prefix, and the server must see exactly these
        // names. The getters are called directly on param, so a null param throws a
        // NullPointerException before any request is built.
        appender.append("userBaseInfoParam.sex", getStringBody(param.getSex()));
        appender.append("userBaseInfoParam.name", getStringBody(param.getName()));
        appender.append("userBaseInfoParam.birthday", getStringBody(param.getBirthday()));
        appender.append("userBaseInfoParam.constellation", getStringBody(param.getConstellation()));
        appender.append("userBaseInfoParam.marriageAttitude", getStringBody(param.getMarriageAttitude()));

        // Marital status, body measurements and place of residence follow the identity fields
        // under the same prefix.
        appender.append("userBaseInfoParam.maritalstatus", getStringBody(param.getMaritalstatus()));
        appender.append("userBaseInfoParam.height", getStringBody(param.getHeight()));
        appender.append("userBaseInfoParam.weight", getStringBody(param.getWeight()));
        appender.append("userBaseInfoParam.liveProvince", getStringBody(param.getLiveProvince()));
        appender.append("userBaseInfoParam.liveCity", getStringBody(param.getLiveCity()));

        // Education, work and income fields close out the base-info form; all fifteen values are
        // sent whatever they hold.
        appender.append("userBaseInfoParam.degree", getStringBody(param.getDegree()));
        appender.append("userBaseInfoParam.graduateSchool", getStringBody(param.getGraduateSchool()));
        appender.append("userBaseInfoParam.industry", getStringBody(param.getIndustry()));
        appender.append("userBaseInfoParam.company", getStringBody(param.getCompany()));
        appender.append("userBaseInfoParam.monthlyIncome", getStringBody(param.getMonthlyIncome()));

        return new BaseRequest("/v1_10/guest/info/set/baseInfo.uu", appender, InfoModifyReturnVo.class);
    }

    /**
     * 修改用户详细信息
     * @param param 修改的参数
     */
    public static BaseRequest modifyDetailInfo(UserDetailInfoParam param){
        RequestItemAppender appender = new RequestItemAppender();
        // Uses the "userDetailInfoParam." prefix instead. The nine getter values are appended
        // without checks, and the response shares InfoModifyReturnVo with the other profile edits.
        appender.append("userDetailInfoParam.hometownProvince", getStringBody(param.getHometownProvince()));
        appender.append("userDetailInfoParam.hometownCity", getStringBody(param.getHometownCity()));
        appender.append("userDetailInfoParam.nation", getStringBody(param.getNation()));
        appender.append("userDetailInfoParam.bloodtype", getStringBody(param.getBloodtype()));
        appender.append("userDetailInfoParam.zodiac", getStringBody(param.getZodiac()));
        appender.append("userDetailInfoParam.familyNumber", getStringBody(param.getFamilyNumber()));
        appender.append("userDetailInfoParam.childSituation", getStringBody(param.getChildSituation()));
        appender.append("userDetailInfoParam.estate", getStringBody(param.getEstate()));
        appender.append("userDetailInfoParam.carSituation", getStringBody(param.getCarSituation()));

        return new BaseRequest("/v1_10/guest/info/set/detailInfo.uu", appender, InfoModifyReturnVo.class);
    }

    /**
     * 修改用户期望的信息
     * @param param 修改的参数
     */
    public static BaseRequest modifyDemandInfo(UserDemandInfoParam param){
        RequestItemAppender appender = new RequestItemAppender();
        // Lower and upper bounds for age and for height go as separate parts, and nothing here
        // checks that the lower bound is not above the upper one.
        appender.append("userDemandInfoParam.demandAgeLower", getStringBody(param.getDemandAgeLower()));
        appender.append("userDemandInfoParam.demandAgeUpper", getStringBody(param.getDemandAgeUpper()));
        appender.append("userDemandInfoParam.demandHeightLower", getStringBody(param.getDemandHeightLower()));
        appender.append("userDemandInfoParam.demandHeightUpper", getStringBody(param.getDemandHeightUpper()));
        appender.append("userDemandInfoParam.demandDegree", getStringBody(param.getDemandDegree()));
        appender.append("userDemandInfoParam.demandMonthlyIncome", getStringBody(param.getDemandMonthlyIncome()));
        appender.append("userDemandInfoParam.demandLivePlaceProvince", getStringBody(param.getDemandLivePlaceProvince()));

        return new BaseRequest("/v1_10/guest/info/set/demandInfo.uu", appender, InfoModifyReturnVo.class);
    }

    /**
     * 修改用户印象
     * @param param 修改的参数
     */
    public static BaseRequest modifyImpression(UserImpressionParam param){
        RequestItemAppender appender = new RequestItemAppender();
        // Impression fields use the "userImpressionParam." prefix; a null param fails on the first
        // getter call.
        appender.append("userImpressionParam.selfIntroduce", getStringBody(param.getSelfIntroduce()));
        appender.append("userImpressionParam.appearance", getStringBody(param.getAppearance()));
        appender.append("userImpressionParam.figure", getStringBody(param.getFigure()));
        appender.append("userImpressionParam.temperament", getStringBody(param.getTemperament()));
        appender.append("userImpressionParam.taste", getStringBody(param.getTaste()));
        appender.append("userImpressionParam.disposition", getStringBody(param.getDisposition()));

        return new BaseRequest("/v1_10/guest/info/set/impression.uu", appender, InfoModifyReturnVo.class);
    }

    /**
     * 上传个人照片
     * @param path 照片地址
     */
    public static BaseRequest uploadPhoto(String path){
        RequestItemAppender appender = new RequestItemAppender();
        // Uploads one photo as a file part keyed "photo"; the server's reply is read as a
        // UserPhoto.
        appender.append("photo", getFileBody(path));

        return new BaseRequest("/v1_10/guest/photo/upload.uu", appender, UserPhoto.class);
    }

    /**
     * 删除已有的照片
     * @param pid 照片ID
     */
    public static BaseRequest deletePhoto(int pid){
        RequestItemAppender appender = new RequestItemAppender();
        // The photo id is sent as text under "pid", and nothing is expected back.
        appender.append("pid", getStringBody(pid));

        return new BaseRequest("/v1_10/guest/photo/delete.uu", appender, Void.class);
    }

    /**
     * 随机取得今日一题或者独特问题的回答对象
     */
    public static BaseRequest randomOpinion(){
        // Has no parameters; the server picks the question, and the answer object is read as a
        // ViewOptionRandomVo.
        return new BaseRequest("/v1_10/guest/viewOption/random.uu", ViewOptionRandomVo.class);
    }

    /**
     * 获得全部的问题及其选项
     */
    public static BaseRequest getOpinionList(){
        // List endpoints pass the element class name as a string together with LinkedList.class as
        // the result type, in place of a single result class.
        return new BaseRequest("/v1_10/guest/viewOption/list.uu", SysPointOfViewDetail.class.getName(), LinkedList.class);
    }

    /**
     * 回答今日一题或者独特问题
     * @param qid 问题编号
     * @param aid 选项编号
     */
    public static BaseRequest answerOpinion(long qid, long aid){
        RequestItemAppender appender = new RequestItemAppender();
        // Both ids are longs and go as separate parts, qid first and then aid.
        appender.append("qid", getStringBody(qid));
        appender.append("aid", getStringBody(aid));

        return new BaseRequest("/v1_10/guest/viewOption/answer.uu", appender, AnswerPointViewReturnVo.class);
    }

    /**
     * 获取全部系统标签
     */
    public static BaseRequest getTagList(){
        return new BaseRequest("/v1_10/guest/tag/list.uu", TagInfo.class.getName(), LinkedList.class);
    }

    /**
     * 给自己贴标签
     * @param tag 标签的名称
     */
    public static BaseRequest pasteTag(String tag){
        RequestItemAppender appender = new RequestItemAppender();
        // The tag name is sent under the key "tagName", while removeTag below uses the key "tag".
        appender.append("tagName", getStringBody(tag));

        return new BaseRequest("/v1_10/guest/tag/paste.uu", appender, TagPasteReturnVo.class);
    }

    /**
     * 移除自己所贴的标签
     * @param tag 标签的名称
     */
    public static BaseRequest removeTag(String tag){
        RequestItemAppender appender = new RequestItemAppender();
        appender.append("tag", getStringBody(tag));

        // The result type is String.class, unlike pasteTag, which expects a TagPasteReturnVo.
        return new BaseRequest("/v1_10/guest/tag/del.uu", appender, String.class);
    }

    /**
     * 获得系统分组标签
     * @param sex 性别，只有1或2时才提交
     */
    public static BaseRequest getGroupTagList(int sex){
        RequestItemAppender appender = new RequestItemAppender();
        // Only 1 or 2 adds a "sex" part. For example, sex = 0 or sex = 3 leaves the appender
        // empty, so the request carries no sex filter.
        if(sex == 1 || sex == 2){
            appender.append("sex", getStringBody(sex));
        }

        return new BaseRequest("/v1_10/guest/tag/group/sys.uu", appender, TagGroupInfo.class);
    }

    /**
     * 获取自己的记分信息
     */
    public static BaseRequest getScoreDetail(){
        return new BaseRequest("/v1_10/guest/ScoreInfo.uu", ScoreVo.class);
    }

    /**
     * 获得最美图库照片列表
     */
    public static BaseRequest beautyPhotoList(){
        return new BaseRequest("/v1_10/guest/beautyPhoto.uu", GuestBestPhoto.class.getName(), LinkedList.class);
    }

    /**
     * 注册：设置注册信息，头像并非必须
     * @param avatarPath 头像，本地路径，可以没有
     * @param name 姓名
     * @param sex 性别
     * @param birthday 生日
     */
    public static BaseRequest setRegisterInfo(String avatarPath, String name, int sex, long birthday){
        RequestItemAppender appender = new RequestItemAppender();
        // A null path skips the avatar part; any non-null string, even an empty one, is still
        // passed to getFileBody.
        if(avatarPath != null){
            appender.append("avatar", getFileBody(avatarPath));
        }
        appender.append("name", getStringBody(name));
        appender.append("sex", getStringBody(sex));
        appender.append("birthday", getStringBody(birthday));

        return new BaseRequest("/v1_10/guest/reg/step/userInfo.uu", appender, Void.class);
    }

    /**
     * 完成注册
     * @param phoneEncode 手机号码加密串
     * @param verifyCode 验证码
     * @param newPassword 密码
     * @param phoneSecret 手机号的加密串
     * @param inviteCode 可选，推荐码
     */
    public static BaseRequest finishRegister(String phoneEncode, String verifyCode, String newPassword,
                                             String phoneSecret, String inviteCode) {
        RequestItemAppender appender = new RequestItemAppender();
        // 手机号码
        appender.append("phoneEncode", getStringBody(phoneEncode));

        // The verification code and password are sent under the shorter keys "code" and
        // "password".
        appender.append("code", getStringBody(verifyCode));
        appender.append("password", getStringBody(newPassword));
        appender.append("phoneSecret", getStringBody(phoneSecret));

        // 非必填
        if (!EmptyUtil.isEmpty(inviteCode)) {
            appender.append("ecode", getStringBody(inviteCode));
        }

        // Points at a v1_12 path, while the earlier registration steps use v1_10 paths; the reply
        // is read as a RegVo.
        return new BaseRequest("/v1_12/guest/reg/step/finish.uu", appender, RegVo.class);
    }

    /**
     * 获取用户未评分对象
     * @param idList 不重复评分列表
     * @param sex 筛选性别，0是全部
     */
    public static BaseRequest listNotRatedUser(List<Long> idList, int sex) {
        RequestItemAppender appender = new RequestItemAppender();

        // 需要排除的id
        if(!EmptyUtil.isEmpty(idList)){
            // Each id gets an indexed key. For example, the list [7, 9] gives notInIdList[0]=7 and
            // notInIdList[1]=9. A list that EmptyUtil treats as empty adds no such parts.
            for(int index = 0; index < idList.size(); index ++){
                appender.append("notInIdList[" + index + "]", getStringBody(idList.get(index)));
            }
        }

        // Zero means "all", so selectSex is left out; any other value, including negatives, is
        // sent as given.
        if(sex != 0){
            appender.append("selectSex", getStringBody(sex));
        }

        // Combines an appender with the list form of BaseRequest: the element class name plus
        // LinkedList.class.
        return new BaseRequest("/v1_15/listNotScoredUserForGuest.uu", appender,
                UserAvatarScoreVo.class.getName(), LinkedList.class);
    }

    /**
     * 给用户颜值打分
     * @param targetUid 目标用户id
     * @param score 分数
     */
    public static BaseRequest rateAvatar(long targetUid, int score) {
        RequestItemAppender appender = new RequestItemAppender();
        appender.append("targetUid", getStringBody(targetUid));
        // The score is appended as given, with no range check in this method.
        appender.append("score", getStringBody(score));

        return new BaseRequest("/v1_15/GuestAvatarScoreApprove.uu",
                appender, Void.class);
    }
}
