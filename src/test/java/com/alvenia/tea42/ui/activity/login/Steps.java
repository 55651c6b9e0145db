package com.alvenia.tea42.ui.activity.login;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.ui.activity.MainActivity;

import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** What a user does on a screen: type, tap, answer a dialog, read the toast; then idles the app. */
public final class Steps {

    public static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    public static void tap(View v) {
        assertNotNull(v);
        AppHost.tap(v);
        AppHost.settle();
    }

    public static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** The first shown view under root whose own text is exactly text (or null). */
    public static View withText(View root, String text) {
        return AppHost.find(root, text, true);
    }

    /** Taps the view showing text, or its nearest parent that listens for taps. */
    public static void tapText(View root, String text) {
        AppHost.tapText(root, text);
    }

    public static View withText(Activity a, String text) {
        return withText(a.getWindow().getDecorView(), text);
    }

    /** Taps the button labelled button in the dialog fragment the screen shows. */
    public static void answerDialog(FragmentActivity a, String button) {
        List<View> found = new ArrayList<>();
        allWithText(dialogRoot(a), button, found);
        assertTrue("no button " + button, !found.isEmpty());
        tap(found.get(found.size() - 1));
    }

    private static void allWithText(View v, String text, List<View> found) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.hasOnClickListeners()) {
            found.add(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            allWithText(((ViewGroup) v).getChildAt(i), text, found);
        }
    }

    /** The window of the dialog fragment the screen shows. */
    public static View dialogRoot(FragmentActivity a) {
        AppHost.settle();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        throw new AssertionError("no dialog shown");
    }

    /** Taps the row titled title in the Mine tab of the main screen. */
    public static void tapMineRow(MainActivity main, String title) {
        tapRow(findRecycler(main.mFragmentList.get(3).getView()), title);
    }

    /** Taps the row of a list that shows text (all rows laid out, as if scrolled to it). */
    public static void tapRow(RecyclerView rv, String title) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 20000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (withText(rv.getChildAt(i), title) != null) {
                tap(rv.getChildAt(i));
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    private static RecyclerView findRecycler(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView rv = findRecycler(((ViewGroup) v).getChildAt(i));
            if (rv != null) {
                return rv;
            }
        }
        return null;
    }

    /** The content of the popup window shown last. */
    public static View popupRoot() {
        return shadowOf(AppHost.app()).getLatestPopupWindow().getContentView();
    }

    /** Class name of the next screen the app started, without opening it. */
    public static String started() {
        Intent intent = shadowOf(AppHost.app()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        return intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    public static List<String> texts(Activity a) {
        return AppHost.texts(a.getWindow().getDecorView());
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Starts each activity the app started and returns the one on top. */
    public static Activity next(AppHost host) {
        Activity top = host.followStarted();
        assertNotNull("no activity started", top);
        return top;
    }

    public static Activity launch(AppHost host) {
        return host.launch();
    }

    /** A new account, logged in, with the app started on the main screen. */
    public static MainActivity loggedIn(AppHost host, String phone, String name, int role) {
        AppHost.registerAndStoreLogin(phone, name, role);
        return (MainActivity) launch(host);
    }

    /** Opens a screen the way the app's own launchers do (a plain intent) and follows what it starts. */
    public static Activity open(AppHost host, Class<? extends Activity> screen) {
        return host.follow(new Intent(AppHost.app(), screen));
    }

    /** Closes every screen of a run (the user leaves the app). */
    public static void close(AppHost host) {
        host.close();
    }
}
