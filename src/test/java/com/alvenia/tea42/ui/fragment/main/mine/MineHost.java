package com.alvenia.tea42.ui.fragment.main.mine;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvenia.domain.vo.serverVo.userdata.LoginResp;
import com.alvenia.tea42.AppHost;

import java.util.List;

/** Logs a user in, starts the app to its main screen and drives the "mine" tab and the screens opened from it. */
public class MineHost {
    public final AppHost host;
    public final Activity main;
    public final LoginResp login;

    public MineHost(String shots, String phone, String name, int role) {
        this(shots, phone, name, role, uid -> { });
    }

    /** As above; before the start, the given code gets my uid (to store what the start should load). */
    public MineHost(String shots, String phone, String name, int role, java.util.function.LongConsumer before) {
        login = AppHost.registerAndStoreLogin(phone, name, role);
        before.accept(login.getUid());
        host = new AppHost(shots);
        main = host.launch();
    }

    public long uid() {
        return login.getUid();
    }

    public MineIndexFragment mine() {
        for (Fragment f : ((AppCompatActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MineIndexFragment) return (MineIndexFragment) f;
        }
        throw new AssertionError("no mine tab");
    }

    /** Clicks the row of the mine tab whose texts include the title and follows the screen it starts. */
    public Activity row(String title) {
        return row(mine().mRV, title);
    }

    /** The holder of the list row whose texts include the given text (scrolled into view). */
    public static RecyclerView.ViewHolder holder(RecyclerView rv, String title) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            AppHost.settle();
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (h != null && texts(h.itemView).contains(title)) return h;
        }
        throw new AssertionError("no row " + title);
    }

    /** The holder of the first list row of the given class (scrolled into view). */
    public static <T> T holder(RecyclerView rv, Class<T> type) {
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rv.scrollToPosition(i);
            AppHost.settle();
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            if (type.isInstance(h)) return type.cast(h);
        }
        throw new AssertionError("no row " + type);
    }

    /** Clicks the list row whose texts include the title and follows the screen it starts. */
    public Activity row(RecyclerView rv, String title) {
        AppHost.tap(holder(rv, title).itemView);
        AppHost.settle();
        return next();
    }

    /** My own page, opened from the header of the mine tab. */
    public com.alvenia.tea42.ui.activity.user.UserActivity ownPage() {
        RecyclerView rv = mine().mRV;
        rv.scrollToPosition(0);
        AppHost.settle();
        AppHost.tap(rv.findViewHolderForAdapterPosition(0).itemView);
        AppHost.settle();
        return (com.alvenia.tea42.ui.activity.user.UserActivity) next();
    }

    /** Follows the activity the app started last. */
    public Activity next() {
        Intent intent = shadowOf(AppHost.app()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        return host.follow(intent);
    }

    /** Forgets the activities the app started but no test followed. */
    public static void forget() {
        while (shadowOf(AppHost.app()).getNextStartedActivity() != null) { }
    }

    /** The window of the dialog shown last. */
    public static View dialog() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d.getWindow().getDecorView();
    }

    public static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Clicks the shown text in the view tree (or its nearest clickable parent) and idles. */
    public static void click(View root, String text) {
        AppHost.tapText(root, text);
    }

    public static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    public static List<String> texts(View v) {
        return AppHost.texts(v);
    }

    /** The shown view whose text is the given text, else the first whose text contains it. */
    public static View find(View v, String text) {
        return AppHost.find(v, text);
    }

    public static View find(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull("no view with " + text, v);
        return v;
    }

    /** Clicks the shown text (or its nearest clickable parent) and idles. */
    public static void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }
}
