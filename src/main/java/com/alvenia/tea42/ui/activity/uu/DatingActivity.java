/*
 * Shows a server-hosted dating page in a JavaScript-enabled WebView and connects the page to
 * native screens. loadData opens either the event list or a single event's detail page. Every
 * navigation goes through interceptUrl, which turns the custom uuevent links into script calls on
 * the current page. It loads same-host links in place and hands any other link to the system.
 * After each page finishes, the asset script plus getShare() is injected. The page can call the
 * ProcessData bridge, whose methods parse JSON and post their UI work to the action bar. Share
 * data from wxvo is kept in mWxVo and read when the share popup reports a choice through
 * handleItemClick.
 */
package com.alvenia.tea42.ui.activity.uu;

import android.annotation.SuppressLint;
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

import com.google.gson.reflect.TypeToken;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.constant.Config;
import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_5.WXVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.pop.common.PopShareOld;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.AssetUtil;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.alvenia.domain.util.GsonInstance;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 约会
 * */
public class DatingActivity extends BaseActivity implements IClick {

    /**
     * List page. loadData appends the current uid as the only query parameter.
     */
    private static final String DATING_URL = Config.getBaseApi() + "/page/dateActivity/dateActivityList.jsp";
    /**
     * interceptUrl matches these prefixes with startsWith, so any query string after them is
     * allowed.
     */
    private static final String UU_EVENT_SCHEME = "uuevent";
    private static final String UU_EVENT_VIEW_USER = UU_EVENT_SCHEME + "://viewuser";
    private static final String UU_EVENT_VIEW_IMAGES = UU_EVENT_SCHEME + "://viewimages";

    ProgressBar mPB;
    UUActionBar mActionBar;
    /**
     * Text of the "jscode" asset. Every injected loadUrl call is this text followed by a function
     * call, so it has to be read in prepare before the first page loads.
     */
    String mJsString;
    private WebView mWebView;
    ImageView mMask;
    /**
     * Written on the JavaScript bridge thread by wxvo and read on the UI thread when a share
     * target is picked. It stays null until the page sends share data.
     */
    private WXVo mWxVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_dating);
        init();
    }

    /**
     * Order matters: initView needs nothing from loadData, but onPageFinished uses mJsString, so
     * prepare must run before loadData starts a page.
     */
    private void init() {
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        mJsString = AssetUtil.getString(getResources(), "jscode");
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.action_bar);
        mWebView = (WebView) findViewById(R.id.wv);
        mPB = (ProgressBar) findViewById(R.id.pb);
        mMask = (ImageView) findViewById(R.id.iv_mask);
        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("约会", 0);
        mActionBar.setLeftListener(new com.alvenia.tea42.listener.FinishListener(this));

        mWebView.getSettings().setJavaScriptEnabled(true);
        // With LOAD_NO_CACHE, every load, including back navigation, fetches the page from the
        // network.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                interceptUrl(view, url);
                // Returning true stops the WebView from navigating by itself. interceptUrl then
                // decides, and it loads same-host URLs explicitly.
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Removes the share button at every page start, so a page only gets one after its
                // script sends share data through wxvo.
                mActionBar.setRight(null);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every finished page, including same-host pages opened through
                // interceptUrl.
                view.loadUrl(mJsString + "getShare();");
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                L.a("progress", "" + newProgress);
                // The bar is hidden only at exactly 100. Any lower value shows it and sets the
                // progress.
                if (newProgress == 100) {
                    mPB.setVisibility(View.GONE);
                } else {
                    mPB.setVisibility(View.VISIBLE);
                    mPB.setProgress(newProgress);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // The alert text goes to Notifier.t. Cancelling the result lets the page script
                // continue, and returning true stops the WebView from showing its own dialog.
                Notifier.t(message);
                result.cancel();
                return true;
            }
        });
        // Page script reaches these methods as window.ProcessData. Only methods marked
        // @JavascriptInterface are exposed.
        mWebView.addJavascriptInterface(new ProcessData(), "ProcessData");
    }

    private void loadData() {
        // A nonzero yuehuiId opens that event's detail page once. For example, 57 loads
        // dateActivityDetail.jsp?dateID=57&uid=… and then resets to 0, so the next launch shows
        // the list.
        if (App.instance.localData.yuehuiId == 0) {
            mWebView.loadUrl(DATING_URL + "?uid=" + LocalDataHelper.getUid());
        } else {
            String url = Config.getBaseApi() + "/page/dateActivity/dateActivityDetail.jsp?dateID="
                    + App.instance.localData.yuehuiId + "&uid=" + LocalDataHelper.getUid();
            App.instance.localData.yuehuiId = 0;
            mWebView.loadUrl(url);
        }
    }

    final void interceptUrl(WebView view, String url) {
        if (url.startsWith(UU_EVENT_VIEW_USER)) {
            String userId = getParam(url, "userId");
            view.loadUrl(mJsString + "getShortUserInfo('user_" + escapeJsString(userId) + "');");
        } else if (url.startsWith(UU_EVENT_VIEW_IMAGES)) {
            String index = getParam(url, "index");
            view.loadUrl(mJsString + "showPhoto('" + escapeJsString(index) + "');");
        } else if (isServerUrl(url)) {
            // Same host as the API base, so the page stays in the WebView and keeps access to the
            // bridge.
            view.loadUrl(url);
        } else {
            try {
                // Other hosts and schemes go to whatever app handles ACTION_VIEW. If none exists,
                // the exception is only printed and the WebView stays on its current page.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    // Only the server's own pages load here, where the page's script can reach ProcessData.
    private static boolean isServerUrl(String url) {
        String host = Uri.parse(url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(Config.getBaseApi()).getHost());
    }

    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                sb.append(c);
            } else {
                sb.append(String.format(Locale.US, "\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }

    /**
     * Takes the text between the first and second '?', splits it on '&' and then on '=', and
     * returns the value of the first pair whose name equals key, with no URL decoding. It returns
     * "" when there is no query, the key is absent, or the pair has no '='; that last case is
     * caught as an index exception. For "…?userId=7&x=1" and key userId it returns "7".
     */
    private String getParam(String url, String key) {
        try {
            String pa = url.split("\\?")[1];
            String[] ss = pa.split("&");
            for (String s : ss) {
                String[] ps = s.split("=");
                if (ps[0].equals(key)) {
                    return ps[1];
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first. It only leaves the activity when the WebView
        // has no earlier page.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void handleItemClick(Object vo) {
        // Choices come from the "wx_all" share popup. "wx_friend" uses scene 0, "wx_friend_circle"
        // uses the timeline scene, and any other value is ignored.
        if (vo instanceof String) {
            String str = (String) vo;
            if (str.equals("wx_friend")) {
                IntentUtil.startWXActivity(this, WXEntryActivity.SHARE, 0, mWxVo);
            } else if (str.equals("wx_friend_circle")) {
                IntentUtil.startWXActivity(this, WXEntryActivity.SHARE, SendMessageToWX.Req.WXSceneTimeline, mWxVo);
            }
        }
    }

    /**
     * WebView calls these methods on its own bridge thread, not the UI thread. Each method parses
     * its argument there and posts view changes or activity starts through mActionBar.post.
     */
    final class ProcessData {
        @JavascriptInterface
        public void wxvo(String json) {
            // Empty JSON is ignored, so the share button appears only after the page sends
            // non-empty share data.
            if (!EmptyUtil.isEmpty(json)) {
                mWxVo = GsonInstance.instance().fromJson(json, WXVo.class);
                mActionBar.post(new Runnable() {
                    @Override
                    public void run() {
                        mActionBar.setRight(mActionBar.getTextViewByColor("分享", R.color.blue_1));
                        mActionBar.setRightListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This activity is passed as the IClick target, so the chosen
                                // share target comes back through handleItemClick. mMask is given
                                // to the popup.
                                new PopShareOld(DatingActivity.this, "wx_all", DatingActivity.this, mMask)
                                        .show(mActionBar);
                            }
                        });
                    }
                });
            }
        }

        @JavascriptInterface
        public void enterUserActivity(String jsonUser) {
            // The user JSON is parsed on the bridge thread, and the user screen is opened on the
            // UI thread.
            final ShortUserInfo info = GsonInstance.instance().fromJson(jsonUser, ShortUserInfo.class);
            mActionBar.post(new Runnable() {
                @Override
                public void run() {
                    IntentUtil.startSingleActivity(DatingActivity.this, UserVoHelper.getUser(info));
                }
            });
        }

        @JavascriptInterface
        public void showPhoto(final String photoListString, final String index) {
            L.a("---", "index=" + index + "         photoListString=" + photoListString);
            // photoListString must be a JSON array of strings, and index a decimal integer.
            // Integer.parseInt is called for the index in the posted runnable on the UI thread.
            final ArrayList<String> list = GsonInstance.instance().fromJson(photoListString, new TypeToken<ArrayList<String>>() {
            }.getType());
            mActionBar.post(new Runnable() {
                @Override
                public void run() {
                    IntentUtil.startPhotoDisplayActivity(DatingActivity.this, Integer.parseInt(index), list);
                }
            });
        }
    }
}
