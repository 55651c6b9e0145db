/*
 * Shows one H5 page in a WebView and routes everything the page does back into the app. The "url"
 * extra is loaded with no cache, and every link the page would follow is handed to UUWebPresenter.
 * The presenter reads mJsString and mUrl, so both must be set before the first load. Each page
 * start hides the share menu item. Each page finish injects the asset script plus getShare(), and
 * the page can answer through the "ProcessData" bridge, whose wxvo stores the share object and
 * shows the item again. A share target chosen in PopShare comes back through event() to the
 * presenter.
 */
package com.alvenia.tea42.ui.activity.common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.alvenia.domain.util.GsonInstance;
import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_5.WXVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.common.ShareTypeVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.activity.user.UserActivity;
import com.alvenia.tea42.ui.pop.common.PopShare;
import com.alvenia.tea42.util.AssetUtil;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.ToolbarHelper;
import com.alvenia.tea42.util.UserVoHelper;

import java.util.ArrayList;

/**
 * 统一h5使用的WebActivity
 */
public class UUWebActivity extends BaseActivity implements UIEventInterface {

    /**
     * Created in prepare(), which runs before initView() registers the WebViewClient that calls
     * it.
     */
    private UUWebPresenter mPresenter;

    public Toolbar mToolbar;
    public WebView mWebView;
    public ProgressBar mPB;
    public ImageView mMask;

    public String mUrl;          // 当前url
    /**
     * Joined in front of every script call sent through loadUrl, e.g. mJsString + "pauseMusic();",
     * so each call carries the asset script with it.
     */
    public String mJsString;        // js脚本
    /**
     * Stays null until the page calls ProcessData.wxvo; the presenter's share passes it on as it
     * is.
     */
    public WXVo mWxVo;           // 可供分享的对象
    /**
     * Changed only through showShare, so that the options menu is rebuilt whenever it flips.
     */
    public boolean mShareShow;    // 分享是否显示

    /**
     * The url travels under the key "url", which prepare() reads back.
     */
    public static void launch(Context context, String url) {
        Intent intent = new Intent(context, UUWebActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
        IntentUtil.transactionIn(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_common_webview);
        init();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Because showShare calls invalidateOptionsMenu, this runs again on each toggle, so the
        // share item appears and disappears with the flag.
        if (mShareShow)
            getMenuInflater().inflate(R.menu.web, menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;

            case R.id.i_share:
                // The activity is passed as the listener, so the chosen entry comes back through
                // event().
                PopShare popShare = new PopShare(UUWebActivity.this, "分享", ShareTypeVo.generateSettingShareType(), UUWebActivity.this, mMask);
                popShare.show(mToolbar);
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // 暂停音乐
        mWebView.loadUrl(mJsString + "pauseMusic();");
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, including the one right after onCreate started the first load.
        mWebView.reload();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key walks the WebView history first; only when there is no earlier page does
        // the default handling run.
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The order matters: prepare sets the presenter, url and script, initView wires the clients
     * that use them, and loading starts last.
     */
    private void init() {
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        mPresenter = new UUWebPresenter(this);
        mUrl = getIntent().getStringExtra("url");
        mJsString = AssetUtil.getString(getResources(), "jscode");
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mWebView = (WebView) findViewById(R.id.wv);
        mPB = (ProgressBar) findViewById(R.id.pb);
        mMask = (ImageView) findViewById(R.id.iv_mask);

        // toolbar
        ToolbarHelper.init(this, mToolbar, true);

        // Script must be on for the injected calls and the bridge to work; LOAD_NO_CACHE fetches
        // every page from the network.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from navigating by itself; the presenter
                // decides, and for matching hosts it calls view.loadUrl itself.
                mPresenter.interceptUrl(view, url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                showShare(false);   // 每次开始加载页面时，都把分享按钮关闭
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After each load the page is asked for its share data; if it answers through
                // ProcessData.wxvo, the share item is shown again. The toolbar title follows the
                // page title.
                view.loadUrl(mJsString + "getShare();");
                mToolbar.setTitle(view.getTitle());
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            /* 更新进度条 */
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                L.a("progress", "" + newProgress);
                // At 100 the bar is hidden; any other value shows it at that point, e.g. 40 shows
                // the bar at 40.
                if (newProgress == 100)
                    mPB.setVisibility(View.GONE);
                else {
                    mPB.setVisibility(View.VISIBLE);
                    mPB.setProgress(newProgress);
                }
            }

            /* js弹出的alert以toast显示 */
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Cancelling the result and returning true marks the alert as handled, so no
                // native dialog appears and the script continues.
                Notifier.t(message);
                result.cancel();
                return true;
            }
        });
        // "ProcessData" is the global name pages call, e.g. ProcessData.wxvo(json).
        mWebView.addJavascriptInterface(new ProcessData(), "ProcessData");
    }

    private void loadData() {
        mWebView.loadUrl(mUrl);
    }

    /**
     * 设置分享按钮是否显示
     *
     * @param isShow
     */
    private void showShare(boolean isShow) {
        mShareShow = isShow;
        invalidateOptionsMenu();  // 刷新菜单
    }

    /**
     * 响应popShare事件
     *
     * @param event
     * @param position
     */
    @Override
    public void event(Object event, int position) {
        // The event is cast to ShareTypeVo and its type string picks the branch in the presenter's
        // share; position is not used.
        mPresenter.share(((ShareTypeVo) event).type);
    }

    /**
     * 用来处理被读入的网页数据
     */
    final class ProcessData {
        /**
         * Bridge methods run off the UI thread, so UI work is posted to the toolbar. An empty
         * string returns early, which leaves mWxVo and the menu as they were.
         */
        @JavascriptInterface
        public void wxvo(String wxvoS) {
            if (EmptyUtil.isEmpty(wxvoS))
                return;
            mWxVo = GsonInstance.instance().fromJson(wxvoS, WXVo.class);
            mToolbar.post(new Runnable() {
                @Override
                public void run() {
                    showShare(true);
                }
            });
        }

        /**
         * JS 接口，进入用户个人页面
         *
         * @param jsonC JSON 内容
         */
        @JavascriptInterface
        public void enterUserActivity(String jsonC) {
            // The JSON is parsed on the bridge thread, and the user screen is launched on the UI
            // thread.
            final ShortUserInfo vo = GsonInstance.instance().fromJson(jsonC, ShortUserInfo.class);
            mToolbar.post(new Runnable() {
                @Override
                public void run() {
                    UserActivity.launch(UUWebActivity.this, UserVoHelper.getUser(vo));
                }
            });
        }

        /**
         * JS 接口，显示图片
         *
         * @param jsonC
         * @param index
         */
        @JavascriptInterface
        public void showPhoto(String jsonC, final String index) {
            L.a("---", "index=" + index + "         photoListString=" + jsonC);
            // jsonC must be a JSON array of strings, and index is parsed as an int inside the
            // posted runnable. For example, '["a.jpg","b.jpg"]' with "1" opens the viewer at
            // b.jpg.
            JsonArray array = new JsonParser().parse(jsonC).getAsJsonArray();
            final ArrayList<String> photoPathList = new ArrayList<>();
            for (int i = 0; i < array.size(); i++) {
                photoPathList.add(array.get(i).getAsString());
            }
            mToolbar.post(new Runnable() {
                @Override
                public void run() {
                    IntentUtil.startPhotoDisplayActivity(UUWebActivity.this, Integer.parseInt(index), photoPathList);
                }
            });
        }
    }
}
