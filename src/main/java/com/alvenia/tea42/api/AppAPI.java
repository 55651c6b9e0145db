/*
 * Static factories for app-level requests: the version check, the deprecated activity flag and
 * push registration, each returning a new BaseRequest with a path, optional form items and a
 * response class.
 */
package com.alvenia.tea42.api;

import com.alvenia.domain.vo.serverVo.VersionCheckVo;
import com.alvenia.domain.vo.serverVo.v_1_8.ActivityVo;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.api.internal.RequestItemAppender;
import com.alvenia.tea42.api.internal.RequestParamsHelper;

public class AppAPI {
    public static BaseRequest versionCheck(){
        return new BaseRequest("/version/check.uu", VersionCheckVo.class);
    }

    /**
     * @deserializeType {@link com.alvenia.domain.vo.serverVo.v_1_8.ActivityVo} */
    @Deprecated
    public static BaseRequest activities(){
        return new BaseRequest("/v1_8/activity/flag.uu", ActivityVo.class);
    }

    /**
     * The cid argument is sent under the key notifyToken, and the response type is Void.
     */
    public static BaseRequest registerPush(String cid){
        RequestItemAppender paramAppender = new RequestItemAppender();
        paramAppender.append("notifyToken", RequestParamsHelper.getStringBody(cid));
        return new BaseRequest("/push/register.uu", paramAppender, Void.class);
    }
}
