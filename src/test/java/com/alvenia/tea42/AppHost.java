package com.alvenia.tea42;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import com.alvenia.domain.vo.serverVo.userdata.LoginResp;
import com.alvenia.domain.vo.serverVo.v1_12.RegVo;
import com.alvenia.tea42.api.RegisterAPI;
import com.alvenia.tea42.model.clientVo.account.NewAccountVo;
import com.alvenia.tea42.util.MD5Util;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.PreferencesUtil;

import server.StubServer;

/**
 * Runs the app under Robolectric as its host: the stand-in server on this machine, the launcher activity from the
 * manifest, and every activity the app starts after it, idling the main looper while background tasks run.
 */
public class AppHost {

    private static StubServer server;

    /**
     * The seed the stand-in server starts with unless -Dtea42.stub.seed gives another: none for the tests, which store
     * the system data each reads (and count and rank against it); the start command sets StubServer.DEFAULT_SEED.
     */
    public static String seed = "";

    public final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private final File shots;

    public AppHost(String name) {
        shots = new File("target/screens/" + name);
        shots.mkdirs();
    }

    /** Starts the stand-in server once per run and points the app's server setting at it. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0, System.getProperty("tea42.stub.seed", seed));
            System.setProperty("tea42.api.server", server.baseUrl());
            System.setProperty("tea42.im.server", server.baseUrl());
        }
        return server;
    }

    /** Registers an account at the stand-in server through the app's own register request and stores it as the app's login. */
    public static LoginResp registerAndStoreLogin(String phone, String name, int role) {
        server();
        NewAccountVo account = new NewAccountVo();
        account.name = name;
        account.sex = 1;
        account.role = role;
        account.birthday = 631152000000L;
        account.password = "secret";
        account.phoneEncode = MD5Util.MD5Encode(phone);
        account.avatar = avatarFile().getPath();
        App.instance.localData.newAccountVo = account;
        RegisterAPI.authCode(phone, false).post();
        account.code = String.valueOf(server.one("sms", "phone", phone).get("code"));
        LoginResp login = ((RegVo) RegisterAPI.register().post().getContent()).getLoginResp();
        PreferencesUtil.setUid(login.getUid());
        PreferencesUtil.setToken(login.getToken());
        App.instance.localData.user.uid = login.getUid();
        App.instance.localData.user.token = login.getToken();
        return login;
    }

    private static File avatarFile() {
        try {
            File file = File.createTempFile("avatar", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap avatar = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
                avatar.eraseColor(0xFF5C8DC3);
                avatar.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity that the manifest names, in a fresh process state, and follows the app until it settles. */
    public Activity launch() {
        forgetEarlierRuns();
        server();
        return follow(app().getPackageManager().getLaunchIntentForPackage(app().getPackageName()));
    }

    /** Starts the activity of the intent as the app's own launchers do, then each activity the app starts next. */
    public Activity follow(Intent intent) {
        app().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return followStarted();
    }

    /**
     * Starts each activity the app started, one after another, as Android would: screens that finished, or that a
     * CLEAR_TASK start removes, are destroyed first (so they no longer receive the app's broadcasts).
     */
    public Activity followStarted() {
        Intent intent;
        Activity top = null;
        while ((intent = shadowOf(app()).getNextStartedActivity()) != null) {
            closeGone((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            top = start(intent);
        }
        return top;
    }

    /** Closes every screen of this run (the user leaves the app). */
    public void close() {
        closeGone(true);
    }

    private void closeGone(boolean all) {
        for (int i = screens.size() - 1; i >= 0; i--) {
            Activity activity = screens.get(i).get();
            if ((all || activity.isFinishing()) && !activity.isDestroyed()) {
                screens.get(i).pause().stop().destroy();
            }
        }
    }

    /**
     * The app's broadcast hub and the LocalBroadcastManager under it are statics of the process, which all tests
     * share: each earlier test's App left a receiver there, and screens left open would still answer. A new process
     * starts with one receiver and no screens.
     */
    private static void forgetEarlierRuns() {
        try {
            Field field = LBDispatcher.class.getDeclaredField("callBacks");
            field.setAccessible(true);
            Map<?, ?> callBacks = (Map<?, ?>) field.get(LBDispatcher.instance());
            synchronized (callBacks) {
                callBacks.clear();
            }
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(app());
            field = LocalBroadcastManager.class.getDeclaredField("mReceivers");
            field.setAccessible(true);
            for (Object receiver : new ArrayList<>(((Map<?, ?>) field.get(manager)).keySet())) {
                manager.unregisterReceiver((BroadcastReceiver) receiver);
            }
            LBDispatcher.instance().init(app());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The activity on top after the last start. */
    public Activity top() {
        return screens.get(screens.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            screens.add(controller);
            settle();
            record(controller.get());
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Idles the main looper until background tasks are done and nothing new was posted for a while. */
    public static void settle() {
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 20_000;
        while (System.currentTimeMillis() < deadline) {
            boolean busy = !shadowOf(Looper.getMainLooper()).isIdle() || running(App.instance == null ? null : App.instance.restExecutor);
            shadowOf(Looper.getMainLooper()).idle();
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 300) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private static boolean running(ThreadPoolExecutor executor) {
        return executor != null && (executor.getActiveCount() > 0 || !executor.getQueue().isEmpty());
    }

    /** Prints the screen (activity and visible texts) and saves a PNG of it. */
    private void record(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        String name = activity.getClass().getSimpleName();
        System.out.println("SCREEN " + name + " " + texts);
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File file = new File(shots, String.format("%02d-%s.png", screens.size(), name));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Taps a view as a user could (see reachable). */
    public static void tap(View view) {
        reachable(view);
        if (!view.isClickable() && view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
    }

    /** The view, once a user could touch it: it is shown, and it and every view around it have a width and a height. */
    public static <V extends View> V reachable(V view) {
        if (view == null) {
            throw new AssertionError("no such view to tap");
        }
        // the user sees the screen only after its next frame is drawn
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        if (!view.isShown()) {
            throw new AssertionError(describe(view) + " is not shown");
        }
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getWidth() <= 0 || v.getHeight() <= 0) {
                throw new AssertionError(describe(view) + " can't be tapped: " + describe(v) + " is " + v.getWidth() + "x" + v.getHeight() + " px");
            }
        }
        return view;
    }

    private static String describe(View v) {
        String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        return v.getClass().getSimpleName() + (id.isEmpty() ? "" : " " + id)
                + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "");
    }

    /** The shown view whose text is the given text, else the first shown one whose text contains it (null if none). */
    public static View find(View root, String text) {
        View exact = find(root, text, true);
        return exact != null ? exact : find(root, text, false);
    }

    /** The first shown text view whose text is (exact) or contains the given text, or null. */
    public static View find(View v, String text, boolean exact) {
        if (!v.isShown()) {
            return null;
        }
        if (v instanceof TextView) {
            String t = ((TextView) v).getText().toString();
            if (exact ? t.equals(text) : t.contains(text)) {
                return v;
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text, exact);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Taps the shown text, or the nearest view around it that takes taps (a list row: its list's item tap), and settles. */
    public static void tapText(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text + " in " + texts(root));
        }
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) {
            v = (View) v.getParent();
        }
        tap(v);
        settle();
    }

    /** The texts shown under the view, in order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    public static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
