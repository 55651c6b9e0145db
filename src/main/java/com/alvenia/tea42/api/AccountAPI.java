/*
 * Builds request descriptors for third-party account binding and phone binding. Each static
 * factory returns a new BaseRequest holding an endpoint path, optional form items gathered in a
 * RequestItemAppender, and the class the reply is read into. Nothing is sent or kept here, so
 * callers run the returned request themselves.
 */
package com.alvenia.tea42.api;

import com.alvenia.domain.vo.serverVo.v_1_17.ThirdPartyAccountVo;
import com.alvenia.domain.vo.serverVo.v_1_17.param.ThirdPartyParam;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.api.internal.RequestItemAppender;
import com.alvenia.tea42.api.internal.RequestParamsHelper;

public class AccountAPI {

    /**
     * No parameters are needed, so the path-and-class constructor is used and the reply is read as
     * a ThirdPartyAccountVo.
     */
    public static BaseRequest listAccountBindStatus() {
        return new BaseRequest("/v1_17/ListMyThirdPartyAccount.uu", ThirdPartyAccountVo.class);
    }

    /**
     * thirdPartyParam must be non-null because each of its getters is called; its seven fields go
     * out under keys prefixed with "thirdPartyParam." beside operateType, and the reply is read as
     * a Long.
     */
    public static BaseRequest toggleBindThirdAccount(ThirdPartyParam thirdPartyParam, int operateType) {
        RequestItemAppender paramAppender = new RequestItemAppender();
        paramAppender.append("operateType", RequestParamsHelper.getStringBody(operateType));
        paramAppender.append("thirdPartyParam.openid", RequestParamsHelper.getStringBody(thirdPartyParam.getOpenid()));
        paramAppender.append("thirdPartyParam.access_token", RequestParamsHelper.getStringBody(thirdPartyParam.getAccess_token()));
        paramAppender.append("thirdPartyParam.expires_in", RequestParamsHelper.getStringBody(thirdPartyParam.getExpires_in()));
        paramAppender.append("thirdPartyParam.refresh_token", RequestParamsHelper.getStringBody(thirdPartyParam.getRefresh_token()));
        paramAppender.append("thirdPartyParam.thirdPartyType", RequestParamsHelper.getStringBody(thirdPartyParam.getThirdPartyType()));
        paramAppender.append("thirdPartyParam.thirdPartyNickName", RequestParamsHelper.getStringBody(thirdPartyParam.getThirdPartyNickName()));
        paramAppender.append("thirdPartyParam.tpId", RequestParamsHelper.getStringBody(thirdPartyParam.getTpId()));

        return new BaseRequest("/v1_17/ThirdPartyAccountBind.uu",paramAppender, Long.class);
    }

    /**
     * Both phone values are passed through unchanged as phoneEncode and phoneSecret, so any
     * encryption has to be done by the caller before this call.
     */
    public static BaseRequest bindPhone(String encryptedPhone, String encryptedPhoneSecret, String verificationCode) {
        RequestItemAppender paramAppender = new RequestItemAppender();
        paramAppender.append("phoneEncode", RequestParamsHelper.getStringBody(encryptedPhone));
        paramAppender.append("phoneSecret", RequestParamsHelper.getStringBody(encryptedPhoneSecret));
        paramAppender.append("code", RequestParamsHelper.getStringBody(verificationCode));

        return new BaseRequest("/v1_17/BindPhoneNumber.uu", paramAppender, Void.class);
    }

}
