package com.alvenia.tea42.ui;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.userdata.LoginResp;
import com.alvenia.tea42.App;
import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.api.StoryApi;

import java.util.ArrayList;
import java.util.Map;

/** Steps on the app's own views for the story and discover tests: find a shown text, click it, read what shows. */
public final class UiSteps {

    private UiSteps() {
    }

    /** Registers an account and makes it the caller of the app's requests before the app starts (as the start does); returns its uid. */
    public static long register(String phone, String name, int role) {
        LoginResp login = AppHost.registerAndStoreLogin(phone, name, role);
        App.instance.localData.user.uid = login.getUid();
        App.instance.localData.user.token = login.getToken();
        return login.getUid();
    }

    /** Registers an account, then posts a story as it through the app's own request; returns its uid. */
    public static long poster(String phone, String name, String story, String topic) {
        long uid = register(phone, name, 1);
        if (story != null) {
            StoryApi.releaseStory(new ArrayList<String>(), story, 1, -1, topic).post();
        }
        return uid;
    }

    /** The store record of a user, to set what the user filled in on their profile. */
    public static Map<String, Object> user(long uid) {
        return AppHost.server().one("user", "uid", uid);
    }

    /** The story record with the given text. */
    public static Map<String, Object> story(String text) {
        return AppHost.server().one("event", "storyText", text);
    }

    /** The view of the dialog fragment shown last on the screen (SimpleDialog and the like). */
    public static View dialog(FragmentActivity activity) {
        View view = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            view = f instanceof DialogFragment ? f.getView() : view;
        }
        assertNotNull("no dialog on " + activity, view);
        return view;
    }

    /** The row of a list (RecyclerView, ListView) that holds the view. */
    public static View row(View view) {
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView || view.getParent() instanceof android.widget.AbsListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The content of the popup window shown last (menus, filters). */
    public static View popup() {
        return shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
    }

    /** The first shown text view whose text contains the given text, or null. */
    public static TextView find(View root, String text) {
        return (TextView) AppHost.find(root, text, false);
    }

    /** Clicks the text view holding the text or its nearest clickable parent, then lets the app settle. */
    public static void click(View root, String text) {
        AppHost.tapText(root, text);
    }

    public static void click(View view) {
        AppHost.tap(view);
        AppHost.settle();
    }

    public static String texts(View root) {
        return AppHost.texts(root).toString();
    }
}
