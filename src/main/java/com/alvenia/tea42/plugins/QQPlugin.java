package com.alvenia.tea42.plugins;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alvenia.domain.vo.serverVo.v_1_17.param.ThirdPartyParam;
import com.alvenia.domain.vo.serverVo.v_1_5.WXVo;
import com.alvenia.tea42.interfaces.ThirdUserInfoGotInterface;
import com.alvenia.tea42.model.clientVo.account.NewAccountVo;
import com.alvenia.tea42.util.Notifier;

/***
 * QQ登陆分享插件
 * <p>
 * Stands in for the QQ sign-in and share SDK, which this build does not have: there is no QQ app here, so the
 * plugin answers for it, on the main thread and after the call has returned. A sign-in answers with what the run
 * gives as system properties: tea42.qq.openid, tea42.qq.token, tea42.qq.expires_in, tea42.qq.nickname, tea42.qq.sex
 * (1 male, 2 female) and tea42.qq.avatar (URL); without an openid and a token the sign-in fails. A share of a page
 * that has a link completes.
 */
public class QQPlugin {

    private static QQPlugin instance = new QQPlugin();
    private Activity mActivity;

    private QQPlugin() {
    }

    public static QQPlugin getInstance() {
        return instance;
    }

    /**
     * Must run before getTokenAndUserInfo or a share. Calling it again replaces the activity.
     */
    public void init(Activity activity, String appId) {
        mActivity = activity;
    }

    public void getTokenAndUserInfo(final ThirdUserInfoGotInterface userInfoGotInterface) {
        if (mActivity == null) {
            throw new IllegalArgumentException("还未初始化QQ");
        }
        final String openid = System.getProperty("tea42.qq.openid");
        final String token = System.getProperty("tea42.qq.token");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (openid == null || openid.isEmpty() || token == null || token.isEmpty()) {
                    Notifier.t("授权失败");
                    return;
                }
                ThirdPartyParam thirdPartyParam = new ThirdPartyParam();
                thirdPartyParam.setOpenid(openid);
                thirdPartyParam.setAccess_token(token);
                thirdPartyParam.setExpires_in(System.getProperty("tea42.qq.expires_in"));
                thirdPartyParam.setThirdPartyType("1");
                thirdPartyParam.setThirdPartyNickName(System.getProperty("tea42.qq.nickname"));
                NewAccountVo newAccountVo = new NewAccountVo();
                newAccountVo.name = System.getProperty("tea42.qq.nickname");
                newAccountVo.sex = Integer.parseInt(System.getProperty("tea42.qq.sex", "0"));
                newAccountVo.thirdAvatarPath = System.getProperty("tea42.qq.avatar");
                userInfoGotInterface.callback(thirdPartyParam, newAccountVo);
            }
        });
    }

    /** 分享给QQ好友 */
    public void shareToQQ(WXVo wxVo) {
        share(wxVo);
    }

    /** 分享到QQ空间 */
    public void shareToQzone(WXVo wxVo) {
        share(wxVo);
    }

    private void share(final WXVo wxVo) {
        if (mActivity == null) {
            throw new IllegalArgumentException("还未初始化QQ");
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Notifier.t(wxVo.getLink() == null || wxVo.getLink().isEmpty() ? "分享失败" : "分享成功");
            }
        });
    }
}
