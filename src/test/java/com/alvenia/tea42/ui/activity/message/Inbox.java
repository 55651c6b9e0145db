package com.alvenia.tea42.ui.activity.message;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.userdata.LoginResp;
import com.alvenia.tea42.App;
import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.im.ImManager;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.ui.fragment.main.message.MessageFragment;
import com.alvenia.tea42.util.PreferencesUtil;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * Helper of the message, gossip, push and share tests: accounts with unique phones (prefix 1393), switching the stored
 * login between them, following what the app starts, and waiting for IM/push threads.
 */
public class Inbox {
    private static int seq;

    public static LoginResp account(String name, int role) {
        return AppHost.registerAndStoreLogin(String.format("1393%07d", ++seq), name, role);
    }

    private static final List<AppHost> hosts = new ArrayList<>();

    /** A host whose screens close() destroys. */
    public static AppHost host(String name) {
        AppHost host = new AppHost(name);
        hosts.add(host);
        return host;
    }

    /** Destroys the screens of the hosts made here and ends the IM session, as leaving the app does (call @After). */
    public static void close() {
        for (AppHost host : hosts) {
            for (int i = host.screens.size() - 1; i >= 0; i--) {
                try {
                    host.screens.get(i).pause().stop().destroy();
                } catch (RuntimeException ignored) {
                    // already finished by the app
                }
            }
        }
        hosts.clear();
        ImManager.getInstance().updateImReceiver(false);
        ImManager.getInstance().logout();
        AppHost.settle();
    }

    /** Stores the account as the app's login (as after a password login) and starts the app (receivers of an earlier start unregistered as its exit does). */
    public static Activity launchAs(AppHost host, LoginResp who) {
        ImManager.getInstance().updateImReceiver(false);
        PreferencesUtil.setUid(who.getUid());
        PreferencesUtil.setToken(who.getToken());
        return host.launch();
    }

    /** Sends a request of the app as another account (another phone): the request's content. */
    public static Object as(LoginResp who, Supplier<BaseRequest> request) {
        User u = App.instance.localData.user;
        long uid = u.uid;
        String token = u.token;
        u.uid = who.getUid();
        u.token = who.getToken();
        try {
            ResultJson r = request.get().post();
            if (!r.getStatus()) throw new AssertionError("request failed: " + r.getErrors());
            return r.getContent();
        } finally {
            u.uid = uid;
            u.token = token;
        }
    }

    /** Clicks the view that shows the text (or its nearest clickable parent) and settles. */
    public static void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    public static void click(View root, String text) {
        AppHost.tapText(root, text);
    }

    /** Clicks an entry of the popup (share sheet, menu, input) shown last. */
    public static void pick(String text) {
        AppHost.settle();
        click(shadowOf(AppHost.app()).getLatestPopupWindow().getContentView(), text);
    }

    /** Types into the input popup (PopInput) shown last and submits it. */
    public static void input(String text) {
        AppHost.settle();
        View pop = shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.et_content)).setText(text);
        AppHost.tap(pop.findViewById(R.id.iv_submit));
        AppHost.settle();
    }

    /** Clicks a button of the dialog shown last. */
    public static void dialogClick(String button) {
        AppHost.settle();
        View v = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
        if (v == null) throw new AssertionError("no dialog button " + button);
        AppHost.tap(v);
        AppHost.settle();
    }

    /** The message tab (MessageFragment) of the main screen. */
    public static View messages(Activity main) {
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) return f.getView();
        }
        throw new AssertionError("no message tab");
    }

    public static View find(View v, String text) {
        return AppHost.find(v, text, true);
    }

    /** Starts what the app started last and returns the top activity. */
    public static Activity next(AppHost host) {
        Intent intent = shadowOf(AppHost.app()).getNextStartedActivity();
        if (intent == null) throw new AssertionError("nothing was started");
        return host.follow(intent);
    }

    /** Settles until the condition holds (IM and push run on their own threads). */
    public static void until(String what, BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            AppHost.settle();
        }
    }

    public static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    public static List<String> texts(View v) {
        return AppHost.texts(v);
    }
}
