/*
 * Builds request descriptors for verification-code, password-reset, sign-up and login endpoints.
 * register and registerByThird read the pending account from LocalDataHelper.getNewAccountVo(),
 * and the third-party calls also read App.instance.localData.thirdPartyParam, so both must be
 * filled in before the request is built. The reset flow runs in order: passwordResetAuthCode sends
 * a code, passwordResetToken trades the phone and code for a token string, and
 * passwordResetExecute submits the new password with that token. Optional fields are appended only
 * when EmptyUtil.isEmpty reports them non-empty.
 */
package com.alvenia.tea42.api;

import com.alvenia.domain.vo.serverVo.userdata.LoginResp;
import com.alvenia.domain.vo.serverVo.v1_12.RegVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.api.internal.RequestItemAppender;
import com.alvenia.tea42.api.internal.RequestParamsHelper;
import com.alvenia.tea42.model.clientVo.account.NewAccountVo;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.MD5Util;

public class RegisterAPI {

    /**
     * 发送验证码
     *
     * @param phone   手机号
     * @param isVoice 是否语音验证码
     */
    public static BaseRequest authCode(String phone, boolean isVoice) {
        RequestItemAppender item = new RequestItemAppender();
        item.append("phone", RequestParamsHelper.getStringBody(phone));
        // The boolean is sent under the key voiceFlag, not isVoice.
        item.append("voiceFlag", RequestParamsHelper.getStringBody(isVoice));
        return new BaseRequest("/reg/authCode/gen.uu", item, Void.class);
    }

    /**
     * 根据手机号发送重置 验证码
     */
    public static BaseRequest passwordResetAuthCode(String phoneNumber) {
        RequestItemAppender item = new RequestItemAppender();
        // The raw number is sent under phoneNum here, whereas passwordResetToken sends an encoded
        // phone.
        item.append("phoneNum", RequestParamsHelper.getStringBody(phoneNumber));
        return new BaseRequest("/password/reset/authCode.uu", item, Void.class);
    }

    /**
     * 获得根据手机号 和 短信验证码生成的token,返回的是token
     *
     * @param phone 手机号，提交前做 md5
     * @param code  短信验证码
     */
    public static BaseRequest passwordResetToken(String phone, String code) {

        RequestItemAppender item = new RequestItemAppender();
        // The phone goes through MD5Util.MD5Encode before being appended, so the raw number is not
        // sent by this call.
        item.append("phoneEncode", RequestParamsHelper.getStringBody(MD5Util.MD5Encode(phone)));
        item.append("authCode", RequestParamsHelper.getStringBody(code));
        return new BaseRequest("/password/reset/token.uu", item, String.class);
    }

    /**
     * 重置密码
     *
     * @param phoneEncode 手机号 md5
     * @param newPassword 新密码
     * @param token       passwordResetToken 返回的token
     */
    public static BaseRequest passwordResetExecute(String phoneEncode, String newPassword, String token) {

        RequestItemAppender item = new RequestItemAppender();
        // phoneEncode is sent as given and not encoded again. Passing the raw number here would
        // send a different value from the one passwordResetToken sent.
        item.append("phoneEncode", RequestParamsHelper.getStringBody(phoneEncode));
        item.append("newPassword", RequestParamsHelper.getStringBody(newPassword));
        item.append("token", RequestParamsHelper.getStringBody(token));
        return new BaseRequest("/password/reset/execute.uu", item, Void.class);
    }

    /**
     * 获取 phoneSecret
     */
    public static BaseRequest getPhoneSecret() {
        // Takes no parameters; the reply is mapped to a plain String.
        return new BaseRequest("/v1_10/phoneSecret/get.uu", String.class);
    }


    /**
     * 注册，待提交的资料取自 LocalDataHelper.getNewAccountVo()。
     * <p>
     * ecode 邀请码 非空时才提交
     */
    public static BaseRequest register() {

        // The account is read once, when the request is built, so later changes to local data do
        // not reach this request. A null vo throws NullPointerException at vo.name.
        NewAccountVo vo = LocalDataHelper.getNewAccountVo();
        RequestItemAppender item = new RequestItemAppender();
        item.append("name", RequestParamsHelper.getStringBody(vo.name));
        item.append("sex", RequestParamsHelper.getStringBody(vo.sex));
        item.append("birthday", RequestParamsHelper.getStringBody(vo.birthday));
        item.append("role", RequestParamsHelper.getStringBody(vo.role));

        // Avatar is the only part built with getFileBody; every other part is a string body.
        item.append("avatar", RequestParamsHelper.getFileBody(vo.avatar));

        item.append("phoneEncode", RequestParamsHelper.getStringBody(vo.phoneEncode));
        item.append("code", RequestParamsHelper.getStringBody(vo.code));
        item.append("password", RequestParamsHelper.getStringBody(vo.password));
        item.append("phoneSecret", RequestParamsHelper.getStringBody(vo.phoneSecret));

        // ecode is the only optional field here; every other field is appended even when empty.
        if (!EmptyUtil.isEmpty(vo.ecode)) {
            item.append("ecode", RequestParamsHelper.getStringBody(vo.ecode));
        }

        return new BaseRequest("/v1_12/reg.uu", item, RegVo.class);
    }


    /**
     * 通过第三方账号注册
     * <p>
     * 待提交的资料取自 LocalDataHelper.getNewAccountVo()，第三方参数取自 App.instance.localData.thirdPartyParam。
     */
    public static BaseRequest registerByThird() {

        // Differs from register in its path and in making code, password, phoneEncode and
        // phoneSecret optional, since the third-party data below identifies the account.
        NewAccountVo vo = LocalDataHelper.getNewAccountVo();
        RequestItemAppender item = new RequestItemAppender();
        item.append("name", RequestParamsHelper.getStringBody(vo.name));
        item.append("sex", RequestParamsHelper.getStringBody(vo.sex));
        item.append("birthday", RequestParamsHelper.getStringBody(vo.birthday));
        item.append("role", RequestParamsHelper.getStringBody(vo.role));
        item.append("avatar", RequestParamsHelper.getFileBody(vo.avatar));

        // thirdPartyParam is read anew for each of the six fields; if it is null, the first read
        // throws NullPointerException.
        item.append("thirdPartyParam.openid", RequestParamsHelper.getStringBody(App.instance.localData.thirdPartyParam.getOpenid()));
        item.append("thirdPartyParam.access_token", RequestParamsHelper.getStringBody(App.instance.localData.thirdPartyParam.getAccess_token()));
        item.append("thirdPartyParam.expires_in", RequestParamsHelper.getStringBody(App.instance.localData.thirdPartyParam.getExpires_in()));
        item.append("thirdPartyParam.refresh_token", RequestParamsHelper.getStringBody(App.instance.localData.thirdPartyParam.getRefresh_token()));
        item.append("thirdPartyParam.thirdPartyType", RequestParamsHelper.getStringBody(App.instance.localData.thirdPartyParam.getThirdPartyType()));
        item.append("thirdPartyParam.thirdPartyNickName", RequestParamsHelper.getStringBody(App.instance.localData.thirdPartyParam.getThirdPartyNickName()));

        // 以下字段非空时才提交
        if (!EmptyUtil.isEmpty(vo.code)) {
            item.append("code", RequestParamsHelper.getStringBody(vo.code));
        }
        if (!EmptyUtil.isEmpty(vo.password)) {
            item.append("password", RequestParamsHelper.getStringBody(vo.password));
        }
        if (!EmptyUtil.isEmpty(vo.phoneEncode)) {
            item.append("phoneEncode", RequestParamsHelper.getStringBody(vo.phoneEncode));
        }
        if (!EmptyUtil.isEmpty(vo.phoneSecret)) {
            item.append("phoneSecret", RequestParamsHelper.getStringBody(vo.phoneSecret));
        }
        if (!EmptyUtil.isEmpty(vo.ecode)) {
            item.append("ecode", RequestParamsHelper.getStringBody(vo.ecode));
        }

        return new BaseRequest("/v1_17/reg.uu", item, RegVo.class);
    }

    /**
     * 根据第三方 openId 查找用户，用于第三方登录
     */
    public static BaseRequest loginByThird() {

        RequestItemAppender item = new RequestItemAppender();

        // The key is openId here, while registerByThird sends the same value as
        // thirdPartyParam.openid.
        item.append("openId", RequestParamsHelper.getStringBody(App.instance.localData.thirdPartyParam.getOpenid()));
        item.append("thirdPartyType", RequestParamsHelper.getStringBody(App.instance.localData.thirdPartyParam.getThirdPartyType()));
        return new BaseRequest("/v1_17/SearchUserByOpenId.uu", item, LoginResp.class);
    }
    
    
    /**
     * YWQQ 账号登录
     *
     * @param username 用户名
     * @param password 密码
     */
    public static BaseRequest loginByYWQQ(final String username, final String password) {
        RequestItemAppender item = new RequestItemAppender();
        // Username and password are sent as given; neither goes through MD5Util in this method.
        item.append("username", RequestParamsHelper.getStringBody(username));
        item.append("password", RequestParamsHelper.getStringBody(password));
        
        // The reply maps into LoginResp, the same type loginByThird uses.
        return new BaseRequest("/ywqq/login.uu", item, LoginResp.class);
    }
}
