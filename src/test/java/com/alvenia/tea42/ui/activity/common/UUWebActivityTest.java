package com.alvenia.tea42.ui.activity.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.alvenia.domain.vo.serverVo.userdata.LoginResp;
import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.activity.message.Inbox;
import com.alvenia.tea42.ui.activity.user.UserActivity;
import com.alvenia.tea42.ui.activity.user.me.ShowMyselfActivity;
import com.alvenia.tea42.ui.activity.uu.DatingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;

/** In-app web pages: the page loads, uuevent://makeh5 opens the own show page only when the profile is ready, JS opens a user. */
@RunWith(RobolectricTestRunner.class)
public class UUWebActivityTest {
    @After
    public void close() {
        // Runs Inbox.close after each test, whether it passed or failed.
        Inbox.close();
    }


    @Test
    public void showPageGateAndJsUserLink() throws Exception {
        LoginResp bob = Inbox.account("BobWeb", 1);
        LoginResp ann = Inbox.account("AnnWeb", 1);
        AppHost host = Inbox.host("web");
        Activity main = Inbox.launchAs(host, ann);
        String page = AppHost.server().baseUrl() + "/page/help/userTeach.jsp?teachId=1";
        UUWebActivity.launch(main, page);
        UUWebActivity web = (UUWebActivity) Inbox.next(host);
        ShadowWebView view = shadowOf(web.mWebView);
        assertEquals(page, view.getLastLoadedUrl());
        // The shadow WebView runs no page, so the page-finished callback is called by hand; it
        // must then load the getShare script.
        view.getWebViewClient().onPageFinished(web.mWebView, page);
        assertEquals("javascript:getShare();", view.getLastLoadedUrl());

        view.getWebViewClient().shouldOverrideUrlLoading(web.mWebView, "uuevent://makeh5");
        AppHost.settle();
        assertTrue(Inbox.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("填写自我介绍"));
        // The gate leaves the last loaded URL at the script, which shows no show page was opened.
        assertEquals("javascript:getShare();", view.getLastLoadedUrl());

        // Completes the profile in the server's user map: a self-introduction, seventeen detail
        // fields set to 3, and a photo that reuses the avatar image.
        Map<String, Object> me = AppHost.server().one("user", "uid", ann.getUid());
        me.put("selfIntroduce", "爱喝茶");
        for (String k : new String[]{"height", "weight", "liveProvince", "liveCity", "degree", "industry", "company", "monthlyIncome",
                "maritalstatus", "marriageAttitude", "constellation", "hometownProvince", "hometownCity", "nation", "bloodtype", "zodiac", "figure"}) {
            me.put(k, 3L);
        }
        AppHost.server().add("photo", server.StubServer.m("uid", ann.getUid(), "imageVo", me.get("imageVo_avatar"), "createTime", 1L));
        view.getWebViewClient().shouldOverrideUrlLoading(web.mWebView, "uuevent://makeh5");
        AppHost.settle();
        assertTrue(view.getLastLoadedUrl(), view.getLastLoadedUrl().contains("/page/showMySelf/showMe.jsp?uid=" + ann.getUid()));

        // The bridge is looked up under the name ProcessData, and its method is called by
        // reflection. It is made accessible so the call works whatever the class's visibility.
        Object js = view.getJavascriptInterface("ProcessData");
        Method enter = js.getClass().getMethod("enterUserActivity", String.class);
        enter.setAccessible(true);
        // The JSON carries the uid, name and role of the user to open.
        enter.invoke(js, "{\"uid\":" + bob.getUid() + ",\"name\":\"BobWeb\",\"role\":1}");
        AppHost.settle();
        assertTrue(Inbox.next(host) instanceof UserActivity);
    }

    /** The dating and show-myself pages load the server's pages in place and open any other link outside the app. */
    @Test
    public void foreignLinksOpenOutsideTheBridgedPages() {
        LoginResp ann = Inbox.account("AnnLinks", 1);
        AppHost host = Inbox.host("web-links");
        Inbox.launchAs(host, ann);
        String own = AppHost.server().baseUrl() + "/page/help/userTeach.jsp?teachId=1";
        String foreign = "https://example.org/offer";
        for (Class<?> type : Arrays.asList(DatingActivity.class, ShowMyselfActivity.class)) {
            Activity page = host.follow(new Intent(AppHost.app(), type));
            WebView web = (WebView) page.findViewById(R.id.wv);
            ShadowWebView view = shadowOf(web);
            // A link under the stub server's base URL loads in place. A foreign link leaves the
            // last loaded URL unchanged and instead starts an ACTION_VIEW intent with that URL.
            view.getWebViewClient().shouldOverrideUrlLoading(web, own);
            assertEquals(own, view.getLastLoadedUrl());
            view.getWebViewClient().shouldOverrideUrlLoading(web, foreign);
            assertEquals(own, view.getLastLoadedUrl());
            Intent out = shadowOf(AppHost.app()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, out.getAction());
            assertEquals(foreign, out.getDataString());
        }
    }
}
