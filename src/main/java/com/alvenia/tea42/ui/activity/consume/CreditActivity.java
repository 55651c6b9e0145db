package com.alvenia.tea42.ui.activity.consume;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.util.ToolbarHelper;

/**
 * Web page of the credits mall at "url", under a toolbar coloured "navColor" with the page title
 * in "titleColor" (colour strings such as "#ff5967"). The page asks the app to share or to log in
 * through the "credits" JavaScript object (share(url, thumbnail, title, subtitle), login()), which
 * are passed on to the static creditsListener.
 */
public class CreditActivity extends BaseActivity {

    /**
     * Set by the screen that opens the mall; null means share and login requests are ignored.
     */
    public static CreditsListener creditsListener;

    private Toolbar mToolbar;
    private WebView mWebView;
    private ProgressBar mPB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_common_webview);
        init();
    }

    private void init() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mWebView = (WebView) findViewById(R.id.wv);
        mPB = (ProgressBar) findViewById(R.id.pb);
        findViewById(R.id.iv_mask).setVisibility(View.GONE);

        ToolbarHelper.init(this, mToolbar, true);
        String navColor = getIntent().getStringExtra("navColor");
        String titleColor = getIntent().getStringExtra("titleColor");
        if (navColor != null) {
            mToolbar.setBackgroundColor(Color.parseColor(navColor));
        }
        if (titleColor != null) {
            mToolbar.setTitleTextColor(Color.parseColor(titleColor));
        }

        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mToolbar.setTitle(view.getTitle());
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                mPB.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                mPB.setProgress(newProgress);
            }
        });
        mWebView.addJavascriptInterface(new CreditsBridge(), "credits");
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called from page JavaScript on a background thread; the listener runs on the UI thread.
     */
    private class CreditsBridge {

        @JavascriptInterface
        public void share(final String shareUrl, final String shareThumbnail, final String shareTitle, final String shareSubtitle) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (creditsListener != null) {
                        creditsListener.onShareClick(mWebView, shareUrl, shareThumbnail, shareTitle, shareSubtitle);
                    }
                }
            });
        }

        @JavascriptInterface
        public void login() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (creditsListener != null) {
                        creditsListener.onLoginClick(mWebView, mWebView.getUrl());
                    }
                }
            });
        }
    }

    public interface CreditsListener {
        void onShareClick(WebView webView, String shareUrl, String shareThumbnail, String shareTitle, String shareSubtitle);

        void onLoginClick(WebView webView, String currentUrl);
    }
}
