package com.alvenia.tea42.ui.activity.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.interfaces.LBCallBack;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.PreferencesUtil;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.StubServer;

/**
 * Helper of the tests of another user's page and the screens reached from it: accounts with unique phone numbers
 * (prefix 1395), the logged-in user started through the launcher, a user's page opened as the app opens it
 * (a User with uid and role 1, UserActivity.launch), and clicks on what the user sees.
 */
public class UserPages {
    private static int seq;
    private static final List<AppHost> HOSTS = new ArrayList<>();
    public final AppHost host;
    public final long me;
    public Activity main;

    /** Stores the login of the account and starts the app as it (after destroying the screens of earlier tests). */
    public UserPages(String name, long me) {
        closeEarlier();
        host = new AppHost(name);
        HOSTS.add(host);
        this.me = me;
        PreferencesUtil.setUid(me);
        PreferencesUtil.setToken((String) user(me).get("token"));
        main = host.launch();
    }

    /** Registers the logged-in "me" (name + "Me", after the other accounts), with the given fields, and starts the app. */
    public static UserPages start(String name, int myRole, Object... fields) {
        return new UserPages(name, account(name + "Me", myRole, fields));
    }

    /**
     * Finished screens of earlier tests are never destroyed under Robolectric, so they stay registered for the app's
     * local broadcasts (an old WelcomeActivity then starts MainActivity again at every later start): destroy them.
     */
    private static void closeEarlier() {
        for (AppHost h : HOSTS) {
            for (ActivityController<? extends Activity> c : h.screens) {
                try {
                    c.pause().stop().destroy();
                } catch (RuntimeException e) {
                    LBDispatcher.instance().unregister((LBCallBack) c.get());
                }
            }
        }
        HOSTS.clear();
    }

    public static String phone() {
        return String.format("1395%07d", ++seq);
    }

    /** A second account registered at the stand-in server, with the given fields stored on it (call before new UserPages). */
    public static long account(String name, int role, Object... fields) {
        long uid = AppHost.registerAndStoreLogin(phone(), name, role).getUid();
        user(uid).putAll(StubServer.m(fields));
        return uid;
    }

    public static Map<String, Object> user(long uid) {
        return AppHost.server().one("user", "uid", uid);
    }

    /** Makes two accounts friends in the store (both directions, as the server's own befriend does). */
    public static void befriend(long a, long b, String relation) {
        StubServer s = AppHost.server();
        s.add("friend", StubServer.m("uid", a, "friendId", b, "relationShip", relation, "createTime", System.currentTimeMillis()));
        s.add("friend", StubServer.m("uid", b, "friendId", a, "relationShip", relation, "createTime", System.currentTimeMillis()));
    }

    /** Opens a user's page the way the app opens it from a link: a User with the uid and role 1. */
    public UserActivity open(long uid) {
        User user = new User();
        user.uid = uid;
        user.role = 1;
        return (UserActivity) host.follow(new Intent(AppHost.app(), UserActivity.class).putExtra(User.class.getName(), user));
    }

    /** Starts what the app started last (if anything) and returns the top activity. */
    public Activity next() {
        Intent intent = shadowOf(AppHost.app()).getNextStartedActivity();
        return intent == null ? host.top() : host.follow(intent);
    }

    /** Clicks the view that shows the text (or its nearest clickable parent) and settles. */
    public static void click(View root, String text) {
        AppHost.tapText(root, text);
    }

    /** Clicks the view with the id in the row (nearest parent) that shows the text. */
    public static void click(View root, String text, int id) {
        View v = find(root, text);
        while (v.findViewById(id) == null) {
            v = (View) v.getParent();
        }
        clickId(v, id);
    }

    public static void clickId(View root, int id) {
        AppHost.tap(root.findViewById(id));
        AppHost.settle();
    }

    public static void click(Activity a, String text) {
        click(a.getWindow().getDecorView(), text);
    }

    /** Lets the main looper run its frames (layout of lists) for a while. */
    public static void frames() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        AppHost.settle();
    }

    /** Scrolls the list (RecyclerView or ListView) until a row shows the text, then clicks it. */
    public static void clickRow(View list, String text) {
        scrollTo(list, text);
        click(list, text);
    }

    /** Scrolls the list (RecyclerView or ListView) until a row shows the text. */
    public static void scrollTo(View list, String text) {
        frames();
        int n = list instanceof RecyclerView ? ((RecyclerView) list).getAdapter().getItemCount() : ((AbsListView) list).getCount();
        for (int i = 0; find(list, text) == null && i < n; i++) {
            if (list instanceof RecyclerView) {
                ((RecyclerView) list).scrollToPosition(i);
            } else {
                ((AbsListView) list).setSelection(i);
            }
            frames();
        }
    }

    /** Clicks an entry of the popup (menu, share sheet) shown last. */
    public static void pick(String text) {
        PopupWindow pop = shadowOf(AppHost.app()).getLatestPopupWindow();
        click(pop.getContentView(), text);
    }

    public static View find(View v, String text) {
        return AppHost.find(v, text, true);
    }

    public static List<String> texts(View v) {
        return AppHost.texts(v);
    }

    public static List<String> texts(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The dialog fragment shown last on the activity (null if none). */
    public static DialogFragment dialog(Activity a) {
        DialogFragment d = null;
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                d = (DialogFragment) f;
            }
        }
        return d;
    }

    public static List<String> dialogTexts(Activity a) {
        DialogFragment d = dialog(a);
        return d == null ? new ArrayList<>() : texts(d.getDialog().getWindow().getDecorView());
    }

    /** Fills the device's phone book (name, number, ...) that the app reads through the contacts provider. */
    public static void contacts(String... nameNumber) {
        PhoneBook.rows = nameNumber;
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
    }

    /** The contacts provider of the device under Robolectric: answers phone queries from the rows given to contacts(). */
    public static class PhoneBook extends ContentProvider {
        static String[] rows = {};

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            String[] cols = projection != null ? projection : new String[]{"_id", "display_name", "data1", "contact_id"};
            MatrixCursor c = new MatrixCursor(cols);
            for (int i = 0; i < rows.length; i += 2) {
                Object[] row = new Object[cols.length];
                for (int k = 0; k < cols.length; k++) {
                    row[k] = cols[k].equals("display_name") ? rows[i] : cols[k].equals("data1") ? rows[i + 1] : cols[k].endsWith("id") ? (Object) (long) (i / 2 + 1) : null;
                }
                c.addRow(row);
            }
            return c;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Text of the toast shown last (plain or the texts of its own view), or null. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null || t.getView() == null) {
            return ShadowToast.getTextOfLatestToast();
        }
        StringBuilder b = new StringBuilder();
        allTexts(t.getView(), b);
        return b.toString().trim();
    }

    private static void allTexts(View v, StringBuilder b) {
        if (v instanceof TextView) {
            b.append(((TextView) v).getText()).append(' ');
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            allTexts(((ViewGroup) v).getChildAt(i), b);
        }
    }
}
