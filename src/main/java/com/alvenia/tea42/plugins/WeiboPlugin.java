package com.alvenia.tea42.plugins;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;
import com.sina.weibo.sdk.utils.Utility;
import com.alvenia.domain.vo.serverVo.v_1_17.param.ThirdPartyParam;
import com.alvenia.domain.vo.serverVo.v_1_5.WXVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.ThirdUserInfoGotInterface;
import com.alvenia.tea42.model.clientVo.account.NewAccountVo;
import com.alvenia.tea42.model.third.wb.User;
import com.alvenia.tea42.util.Notifier;

/***
 * 微博登陆分享插件
 */
public class WeiboPlugin {

    /**
     * Created eagerly and shared by every caller. Whatever init stores, including the Activity,
     * stays referenced here until the next init.
     */
    private static WeiboPlugin instance = new WeiboPlugin();
    public IWeiboShareAPI mWeiboShareAPI;
    private Activity mActivity;
    private String mAppKey;
    private AuthInfo mSinaAuthInfo;
    private SsoHandler mSsoHandler;
    private Oauth2AccessToken mAccessToken;

    private ThirdUserInfoGotInterface mInterface;

    private WeiboPlugin() {
    }

    public static WeiboPlugin getInstance() {
        return instance;
    }

    /**
     * Must run before getTokenAndUserInfo, onActivityResult or share. Calling it again replaces
     * the activity, auth info and both handlers.
     */
    public void init(Activity activity, String appKey, String redirectUrl,
                     String scope) {
        mActivity = activity;
        mAppKey = appKey;

        mSinaAuthInfo = new AuthInfo(activity, appKey, redirectUrl, scope);// 授权登录的一些数据
        mSsoHandler = new SsoHandler(activity, mSinaAuthInfo);

        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(mActivity, "YOUR_WEIBO_APP_KEY");
        mWeiboShareAPI.registerApp();
    }

    /**
     * 该传回执行插件自身的onActivityResult
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Does nothing before init. SSO results only arrive if the hosting Activity forwards its
        // onActivityResult here.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Throws IllegalArgumentException when init has not run. Only one listener is kept, so a
     * second call before the first completes takes over its result.
     */
    public void getTokenAndUserInfo(ThirdUserInfoGotInterface userInfoGotInterface) {
        if (mSsoHandler == null) {
            throw new IllegalArgumentException("还未初始化weibo");
        }

        mInterface = userInfoGotInterface;

        mSsoHandler.authorize(new WeiboAuthListener() {

            @Override
            public void onWeiboException(WeiboException e) {
                e.printStackTrace();
                Notifier.t("授权失败");
            }

            @Override
            public void onComplete(Bundle bundle) {
                // The token has to be stored first, because getUserInfo reads the uid and token
                // from it.
                mAccessToken = Oauth2AccessToken.parseAccessToken(bundle);
                getUserInfo();
            }

            @Override
            public void onCancel() {
                Notifier.t("授权失败");
            }
        });
    }

    /**
     * 在收到token后获取用户信息
     */
    private void getUserInfo() {
        WeiboParameters params = new WeiboParameters(mAppKey);
        // The uid is sent as a long. Long.parseLong throws NumberFormatException for a non-numeric
        // uid.
        params.put("uid", Long.parseLong(mAccessToken.getUid()));
        params.put("access_token", mAccessToken.getToken());
        new AsyncWeiboRunner(App.instance).requestAsync("https://api.weibo.com/2/users/show.json",
                params, "GET", new RequestListener() {

            @Override
            public void onWeiboException(WeiboException e) {
                e.printStackTrace();
                Notifier.t("授权失败");
            }

            @Override
            public void onComplete(String response) {
                User user = User.parse(response);
                ThirdPartyParam thirdPartyParam = new ThirdPartyParam();
                thirdPartyParam.setOpenid(mAccessToken.getUid());
                thirdPartyParam.setAccess_token(mAccessToken.getToken());
                thirdPartyParam
                        .setExpires_in(mAccessToken.getExpiresTime() + "");
                thirdPartyParam.setRefresh_token(mAccessToken.getRefreshToken());
                thirdPartyParam.setThirdPartyType("3");
                thirdPartyParam.setThirdPartyNickName(user.name);
                NewAccountVo newAccountVo = new NewAccountVo();
                newAccountVo.name = user.name;
                // Any gender string ending in "m" becomes 1 and everything else becomes 2. A null
                // gender throws here.
                newAccountVo.sex = user.gender.endsWith("m") ? 1 : 2;
                newAccountVo.thirdAvatarPath = user.avatar_hd;
                mInterface.callback(thirdPartyParam, newAccountVo);
            }
        });
    }

    /**
     * Uses the bundled logo as the image when there is no small image or it fails to load. A
     * cancelled load shares nothing.
     */
    public void share(final WXVo wxVo) {
        if (wxVo.getImageVo() == null || wxVo.getImageVo().getSmall() == null) {
            Bitmap thumb = BitmapFactory.decodeResource(App.instance.getResources(), R.drawable.logo);
            doShare(wxVo, thumb);
            return;
        }
        String imagePath = wxVo.getImageVo().getSmall();
        ImageLoader.getInstance().loadImage(imagePath, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view,
                                        FailReason failReason) {
                Bitmap thumb = BitmapFactory.decodeResource(App.instance.getResources(), R.drawable.logo);
                doShare(wxVo, thumb);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view,
                                          Bitmap loadedImage) {
                // Runs after the image load finishes, so the share can happen well after share()
                // has returned.
                doShare(wxVo, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }

    /**
     * The same bitmap serves as both the attached image and the webpage thumbnail. The text has a
     * fixed suffix appended, while the webpage description gets the plain content.
     */
    private void doShare(WXVo wxVo, Bitmap image) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        TextObject textObject = new TextObject();
        textObject.title = wxVo.getTitle();
        textObject.text = wxVo.getContent() + "@示例应用    ";

        final ImageObject imageObject = new ImageObject();
        imageObject.setImageObject(image);

        final WebpageObject webpageObject = new WebpageObject();
        webpageObject.identify = Utility.generateGUID();
        webpageObject.title = wxVo.getTitle();
        webpageObject.description = wxVo.getContent();
        webpageObject.actionUrl = wxVo.getLink();
        webpageObject.setThumbImage(image);

        weiboMessage.textObject = textObject;
        weiboMessage.imageObject = imageObject;
        weiboMessage.mediaObject = webpageObject;

        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The transaction id is the current time in milliseconds. Two requests built in the same
        // millisecond get the same id.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        mWeiboShareAPI.sendRequest(mActivity, request);
    }
}
