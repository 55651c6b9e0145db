package com.alvenia.tea42;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import com.alvenia.domain.vo.serverVo.userdata.LoginResp;
import com.alvenia.domain.vo.serverVo.v1_12.RegVo;
import com.alvenia.tea42.api.RegisterAPI;
import com.alvenia.tea42.model.clientVo.account.NewAccountVo;
import com.alvenia.tea42.util.MD5Util;
import com.alvenia.tea42.util.PreferencesUtil;

import server.StubServer;

/**
 * Runs the app under Robolectric as its host: the stand-in server on this machine, the launcher activity from the
 * manifest, and every activity the app starts after it, idling the main looper while background tasks run.
 */
public class AppHost {

    private static StubServer server;

    public final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private final File shots;

    public AppHost(String name) {
        shots = new File("target/screens/" + name);
        shots.mkdirs();
    }

    /** Starts the stand-in server once per run and points the app's server setting at it. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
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
        return login;
    }

    private static File avatarFile() {
        try {
            File file = File.createTempFile("avatar", ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            return file;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the launcher activity that the manifest names and follows the app until it settles. */
    public Activity launch() {
        server();
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return follow(intent);
    }

    /** Starts the activity of the intent, then each activity the app starts next, until none follows. */
    public Activity follow(Intent intent) {
        Activity current = start(intent);
        Intent next;
        while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
            current = start(next);
        }
        return current;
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
