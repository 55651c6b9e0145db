/*
 * Shows a server-hosted self-introduction page in a WebView and links it to native features.
 * onCreate runs init, which clears the badge and loads a JavaScript prefix, wires the WebView
 * clients, then loads the preview page. The page's custom uuevent links start an eligibility check
 * or open the share menu. After each page load the activity asks the page for its share data,
 * which comes back through the ProcessData bridge into mWxVo and reveals a Share button. event()
 * then sends mWxVo to the channel chosen in the share popup.
 */
package com.alvenia.tea42.ui.activity.user.me;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.util.GsonInstance;
import com.alvenia.domain.vo.serverVo.v_1_17.ShowItemVo;
import com.alvenia.domain.vo.serverVo.v_1_5.WXVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.constant.Config;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.clientVo.common.ShareTypeVo;
import com.alvenia.tea42.plugins.QQPlugin;
import com.alvenia.tea42.plugins.WeiboPlugin;
import com.alvenia.tea42.push.PushBadgeManager;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.pop.common.PopShare;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.AssetUtil;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.user.InfoRequireCheckerHelper;
import com.alvenia.tea42.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.util.List;

public class ShowMyselfActivity extends BaseActivity implements UIEventInterface {
    /**
     * First page shown; the personal page replaces it only after the server check in showMySelf
     * passes.
     */
    private final static String SHOW_PREVIEW_URL = Config.getBaseApi() + "/page/showMySelf/index.html";
    /**
     * Ends with "uid=", so the user id is appended directly, followed by "&fromApp=true".
     */
    private final static String SHOW_MYSELF_URL = Config.getBaseApi() + "/page/showMySelf/showMe.jsp?uid=";
    private final static String UU_EVENT_SCHEME = "uuevent";

    /**
     * Matched with startsWith in interceptUrl, so a query or path after these prefixes still
     * triggers the event.
     */
    private final static String UU_EVENT_GENERATE = UU_EVENT_SCHEME + "://makeh5";
    private final static String UU_EVENT_SHARE = UU_EVENT_SCHEME + "://shareh5";

    private UUActionBar mActionBar;
    private WebView mWebView;
    private ProgressBar mPB;
    private ImageView mMask;

    /**
     * Read from the "jscode" asset and prepended to every JavaScript call passed to loadUrl, such
     * as pauseMusic() and getShare().
     */
    private String mJsString;
    /**
     * Stays null until the page calls ProcessData.wxvo. It is not cleared when a new page starts,
     * so it keeps the last data received.
     */
    private WXVo mWxVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_common_webview);
        init();
    }

    @Override
    protected void onPause() {
        // Asks the page to stop its music before the activity pauses.
        mWebView.loadUrl(mJsString + "pauseMusic();");
        super.onPause();
    }

    private void init(){
        // Order matters: initView assigns mWebView and the clients, which loadData and the
        // callbacks depend on.
        prepare();
        initView();
        loadData();
    }

    private void prepare(){
        PushBadgeManager.clearBadge(PushBadgeManager.showMyself, "com.alvenia.tea42.push.show_myself");
        mJsString = AssetUtil.getString(getResources(), "jscode");
    }

    private void initView(){
        mActionBar = (UUActionBar)findViewById(R.id.action_bar);
        mWebView = (WebView) findViewById(R.id.wv);
        mPB = (ProgressBar)findViewById(R.id.pb);
        mMask = (ImageView) findViewById(R.id.iv_mask);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("炫酷介绍", 0);
        mActionBar.setLeftListener(new FinishListener(this));

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Every load goes to the network, so server-side changes to the page show up on each
        // visit.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from navigating on its own. Even same-server
                // links are loaded only through the explicit loadUrl in interceptUrl.
                interceptUrl(view, url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Hides the Share button while a new page loads; it comes back only if that page
                // supplies share data again.
                mActionBar.setRight(null);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished load, including pages loaded through interceptUrl.
                view.loadUrl(mJsString + "getShare();");
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                L.a("progress", "" + newProgress);
                // At 100 the bar hides; any lower value shows it with the current progress.
                if(newProgress == 100){
                    mPB.setVisibility(View.GONE);
                }else {
                    mPB.setVisibility(View.VISIBLE);
                    mPB.setProgress(newProgress);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Shows the alert text as a toast instead of a dialog. cancel() completes the JS
                // alert so the script continues, and returning true suppresses the WebView's own
                // dialog.
                Notifier.t(message);
                result.cancel();
                return true;
            }
        });

        // Exposed to the page's scripts under the global name "ProcessData".
        mWebView.addJavascriptInterface(new ProcessData(), "ProcessData");
    }

    private void loadData(){
        mWebView.loadUrl(SHOW_PREVIEW_URL);
    }

    // Handles the page's custom uuevent:// links; the server's other pages load in place, any other URL opens outside
    private void interceptUrl(WebView view, String url){
        if(url.startsWith(UU_EVENT_GENERATE)){
            showMySelf();
        }else if (url.startsWith(UU_EVENT_SHARE)){
            PopShare popShare = new PopShare(this, "分享约会", ShareTypeVo.generateSettingShareType(), this, mMask);
            popShare.show(mActionBar);
        }else if (isServerUrl(url)) {
            view.loadUrl(url);
        }else {
            try {
                // If no installed app can handle the URL, the exception is only logged and the
                // user stays on the current page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    private static boolean isServerUrl(String url) {
        // Hostless URLs such as "tel:" give null here and are treated as external.
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(Config.getBaseApi()).getHost());
    }
    
    private void showMySelf(){
        // The task is registered in mRestTaskList and run on the app's shared restExecutor, so the
        // POST stays off the UI thread.
        new RestTask<ResultJson>(mRestTaskList){
            @Override
            protected void onPre(Object... params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return UserAPI.canShowMySelf().post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                // On failure the server result goes to ErrorUtil. On success the content is cast
                // to a ShowItemVo list without checking its type.
                if(resultJson.getStatus()){
                    List<ShowItemVo> showItemVoList = (List<ShowItemVo>)resultJson.getContent();
                    // The personal page loads only when the helper accepts the returned item list;
                    // otherwise the WebView stays where it is.
                    if(InfoRequireCheckerHelper.canShowMyself(getSupportFragmentManager(), showItemVoList)){
                        mWebView.loadUrl(SHOW_MYSELF_URL + LocalDataHelper.getUid() + "&fromApp=true");
                    }
                }else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean goBack;
        // Back first walks the WebView history. Only when there is nothing to go back to does the
        // key reach the default handling, which can finish the activity.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            goBack = true;
        } else {
            goBack = super.onKeyDown(keyCode, event);
        }
        return goBack;
    }


    // Bridge called from the page's JavaScript with the share data
    final class ProcessData{
        @JavascriptInterface
        public void wxvo(String wxvoString){
            // Empty data is ignored, leaving any earlier mWxVo and button state as they were.
            if(!EmptyUtil.isEmpty(wxvoString)){
                mWxVo = GsonInstance.instance().fromJson(wxvoString, WXVo.class);
                // JavascriptInterface methods run off the UI thread, so the view changes are
                // posted to the action bar's thread.
                mActionBar.post(new Runnable() {
                    @Override
                    public void run() {
                        mActionBar.setRight(mActionBar.getTextViewByColor("分享", R.color.blue_1));
                        mActionBar.setRightListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Opens the same popup as the uuevent share link, with this
                                // activity as the UIEventInterface that receives the choice.
                                PopShare popShare = new PopShare(ShowMyselfActivity.this, "分享约会", ShareTypeVo.generateSettingShareType(), ShowMyselfActivity.this, mMask);
                                popShare.show(mActionBar);
                            }
                        });
                    }
                });
            }
        }
    }

    @Override
    public void event(Object object, int position) {
        // Dispatches on the string type of the chosen ShareTypeVo; the position argument is not
        // used. Unlisted types do nothing.
        switch (((ShareTypeVo)object).type) {
            case "1"://微信分享
                // Scene 0 is passed for a chat share, while the next case passes the timeline
                // scene.
                IntentUtil.startWXActivity(this, WXEntryActivity.SHARE, 0, mWxVo);
                break;

            case "2"://朋友圈分享
                IntentUtil.startWXActivity(this, WXEntryActivity.SHARE, SendMessageToWX.Req.WXSceneTimeline, mWxVo);
                break;

            case "3"://微博分享
                WeiboPlugin weibo = WeiboPlugin.getInstance();
                // The shared plugin instance is initialised again before every share.
                weibo.init(this, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                        "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
                weibo.share(mWxVo);
                break;

            case "4"://QQ
                QQPlugin qqFriend = QQPlugin.getInstance();
                qqFriend.init(this, "YOUR_QQ_APP_ID");
                qqFriend.shareToQQ(mWxVo);
                break;

            case "5"://QQ空间
                QQPlugin qqZone = QQPlugin.getInstance();
                qqZone.init(this, "YOUR_QQ_APP_ID");
                qqZone.shareToQzone(mWxVo);
                break;

            case "7"://邀请站内好友
                // Passes 1 and the share data to the in-app contact picker.
                IntentUtil.startShareToContactActivity(this, 1, mWxVo);
                break;

            default:
                break;
        }
    }
}
