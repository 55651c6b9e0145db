package com.alvenia.tea42.ui.activity.common;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_17.ShowItemVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.constant.Config;
import com.alvenia.tea42.model.clientVo.common.ShareTypeVo;
import com.alvenia.tea42.plugins.QQPlugin;
import com.alvenia.tea42.plugins.WeiboPlugin;
import com.alvenia.tea42.ui.activity.consume.UUPaymentActivity;
import com.alvenia.tea42.ui.pop.common.PopShare;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.StringUtil;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.user.InfoRequireCheckerHelper;
import com.alvenia.tea42.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.util.List;

public class UUWebPresenter {

    /**
     * Each page URL ends at its query key, so the caller appends the id; showMySelf, for instance,
     * appends the uid and "&fromApp=true".
     */
    public static final String SHOW_MYSELF_URL = Config.getBaseApi() + "/page/showMySelf/showMe.jsp?uid=";
    public static final String TASK_URL = Config.getBaseApi() + "/page/help/helpDetail.jsp?taskid=";     // 参数为taskID
    public static final String NEW_TEACHING_URL = Config.getBaseApi() + "/page/help/userTeach.jsp?teachId=";
    public static final String NEW_MARRIAGE_URL = Config.getBaseApi() + "/page/marriage/marriageDetail.jsp?virtualUserId=";  // 参数为virtualUserId
    public static final String UU_EVENT_SHARE = "uuevent://shareh5";
    public static final String UU_EVENT_SCHEME = "uuevent";
    public static final String UU_EVENT_GENERATE = "uuevent://makeh5";
    public static final String UU_EVENT_VIEW_USER = "uuevent://viewuser";  // 查看用户信息
    public static final String UU_EVENT_VIEW_IMAGES = "uuevent://viewimages";  // 查看图片
    public static final String UU_EVENT_PAY_DATE_ACTIVITY = "uuevent://payDateActivity"; // 付款

    private UUWebActivity mActivity;
    /**
     * Set from WeiboPlugin.getInstance() when share type "3" runs, and kept afterwards.
     */
    public WeiboPlugin mWeiboPlugin;

    public UUWebPresenter(UUWebActivity activity) {
        mActivity = activity;
    }

    /**
     * 拦截url，进行本地处理
     * uuevent://viewuser?userId=1111
     *
     * @param view
     * @param url
     */
    public void interceptUrl(WebView view, String url) {
        // Branches are tested in order, and the first prefix that matches wins.
        if (url.startsWith(UU_EVENT_VIEW_USER)) {
            String userId = getParam(url, "userId");
            // The id is escaped before it goes inside the single-quoted script argument, e.g.
            // userId=42 gives getShortUserInfo('user_42');.
            view.loadUrl(mActivity.mJsString + "getShortUserInfo('user_" + toJsStringContent(userId) + "');");
        } else if (url.startsWith(UU_EVENT_VIEW_IMAGES)) {
            String index = getParam(url, "index");
            view.loadUrl(mActivity.mJsString + "showPhoto('" + toJsStringContent(index) + "');");
        } else if (url.startsWith(UU_EVENT_GENERATE)) {
            showMySelf();
        } else if (url.startsWith(UU_EVENT_SHARE)) {
            // 分享按钮
            PopShare popShare = new PopShare(mActivity, "分享", ShareTypeVo.generateSettingShareType(), mActivity, mActivity.mMask);
            popShare.show(mActivity.mToolbar);
        } else if (url.startsWith(UU_EVENT_PAY_DATE_ACTIVITY)) {
            // 付款动作
            UUPaymentActivity.launch(mActivity, Integer.parseInt(StringUtil.getParamInUrl(Uri.parse(url), "payType")), StringUtil.getParamInUrl(Uri.parse(url), "dateActivityID"));
        } else if (isTrustedUrl(url)) {
            view.loadUrl(url);
        } else {
            // If no app handles the intent, the exception is caught and printed, and the link does
            // nothing.
            try {
                mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    // A link stays in the app on the server's host or on the host the screen was opened with.
    private boolean isTrustedUrl(String url) {
        // A URL with no host (e.g. "mailto:x") yields null and returns false; the host comparisons
        // ignore case.
        String host = Uri.parse(url).getHost();
        return host != null && (host.equalsIgnoreCase(Uri.parse(Config.getBaseApi()).getHost())
                || host.equalsIgnoreCase(Uri.parse(mActivity.mUrl).getHost()));
    }

    private static String toJsStringContent(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '_' || c == '-' || c == '.') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    private String getParam(String url, String param) {
        String result = "";
        try {
            String realParam = url.split("\\?")[1];
            String[] params = realParam.split("&");
            for (String item : params) {
                String[] keyValue = item.split("=");
                if (keyValue[0].equals(param)) {
                    result = keyValue[1];
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 展示自己
     */
    public void showMySelf() {
        // Runs on the app's restExecutor and is registered in the activity's mRestTaskList; the
        // spinner is shown in onPre and hidden before the status is checked.
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return UserAPI.canShowMySelf().post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                mActivity.hideProgress();
                if (resultJson.getStatus()) {
                    // The content is cast to List<ShowItemVo>; the page moves to SHOW_MYSELF_URL
                    // only when the checker, given the fragment manager, approves.
                    List<ShowItemVo> items = (List<ShowItemVo>) resultJson.getContent();
                    if (InfoRequireCheckerHelper.canShowMyself(mActivity.getSupportFragmentManager(), items)) {
                        mActivity.mWebView.loadUrl(SHOW_MYSELF_URL + LocalDataHelper.getUid() + "&fromApp=true");
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * WebView中的分享
     *
     * @param type
     */
    public void share(String type) {
        // The type strings come from ShareTypeVo, and any string not listed does nothing. Every
        // branch sends mWxVo, which is null if the page never called wxvo.
        switch (type) {
            case "1":   //朋友
                // Scene 0 goes to a friend chat, while "2" passes WXSceneTimeline instead.
                IntentUtil.startWXActivity(mActivity, WXEntryActivity.SHARE, 0, mActivity.mWxVo);
                break;
            case "2":   //朋友圈
                IntentUtil.startWXActivity(mActivity, WXEntryActivity.SHARE, SendMessageToWX.Req.WXSceneTimeline, mActivity.mWxVo);
                break;
            case "3":   //微博
                mWeiboPlugin = WeiboPlugin.getInstance();
                mWeiboPlugin.init(mActivity, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                        "email,direct_messages_read,direct_messages_write,"
                                + "friendships_groups_read,friendships_groups_write,statuses_to_me_read,"
                                + "follow_app_official_microblog," + "invitation_write");
                mWeiboPlugin.share(mActivity.mWxVo);
                break;
            case "4": {//QQ
                // Each QQ branch calls init on the shared plugin right before it shares.
                QQPlugin qqPlugin = QQPlugin.getInstance();
                qqPlugin.init(mActivity, "YOUR_QQ_APP_ID");
                qqPlugin.shareToQQ(mActivity.mWxVo);
                break;
            }
            case "5": { //QQ空间
                QQPlugin qqPlugin = QQPlugin.getInstance();
                qqPlugin.init(mActivity, "YOUR_QQ_APP_ID");
                qqPlugin.shareToQzone(mActivity.mWxVo);
                break;
            }
            case "7":   //分享给联系人
                IntentUtil.startShareToContactActivity(mActivity, 1, mActivity.mWxVo);
                break;
        }
    }
}
