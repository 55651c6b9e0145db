/*
 * Carries out app-wide session transitions for App, working only through the static App.instance.
 * init wires up shared services and a fresh LocalData at start-up. reset ends the IM login, closes
 * activities, stores and clears badge data, clears notifications and replaces LocalData. logout,
 * changeRole and register each call reset first and then launch one screen as the root of a new
 * task. App.instance must already be assigned before any method here runs.
 */
package com.alvenia.tea42;

import android.content.Intent;

import com.alvenia.domain.vo.serverVo.v1_12.RegVo;
import com.alvenia.domain.vo.serverVo.v_1_20.UserDetail;
import com.alvenia.tea42.constant.Config;
import com.alvenia.tea42.im.ImManager;
import com.alvenia.tea42.model.LocalData;
import com.alvenia.tea42.model.clientVo.RegisterVo;
import com.alvenia.tea42.push.PushBadgeManager;
import com.alvenia.tea42.ui.activity.WelcomeActivity;
import com.alvenia.tea42.ui.activity.login.GuideActivity;
import com.alvenia.tea42.ui.activity.login.SplashActivity;
import com.alvenia.tea42.util.ActivityHolder;
import com.alvenia.tea42.util.FileUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PersonalOptionsUtil;
import com.alvenia.tea42.util.PreferencesUtil;
import com.alvenia.tea42.util.UserTransformer;
import com.alvenia.tea42.util.async.TaskExecutorFactory;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class AppPresenter {

    public void init() {

        // This is the shared executor that every action class's rest task runs on, so it must
        // exist before any such task is started.
        App.instance.restExecutor = TaskExecutorFactory.getLinkedExecutor();
        // 初始化IM客户端
        ImManager.getInstance().init();
        // 创建本地目录
        FileUtil.createDir();
        // 非调试模式下由App处理未捕获的异常
        if (!Config.debug) {
            // Uncaught exceptions then go to App.uncaughtException, which reports the error and
            // kills the process instead of using the platform's default crash handling.
            Thread.setDefaultUncaughtExceptionHandler(App.instance);
        }
        ImageLoaderHelper.init(App.instance);

        LBDispatcher.instance().init(App.instance);

        App.instance.localData = new LocalData();
    }

    public void reset() {
        // 登出(注销）IM客户端
        ImManager.getInstance().logout();
        // 清理资源
        ActivityHolder.getInstance().popAllActivity();
        // 存储push数据
        PushBadgeManager.store(App.instance);
        // 清除badge通知
        PushBadgeManager.reset(App.instance);
        // 清除所有通知
        Notifier.clearAllNotification();

        // A new LocalData discards all cached session data at once (user, friend list, black list,
        // registration info and others) instead of clearing each field.
        App.instance.localData = new LocalData();
    }

    public void logout() {
        // Clearing the stored token and setting the uid to -1 after reset marks the device as
        // logged out in preferences.
        reset();
        PreferencesUtil.setToken("");
        PreferencesUtil.setUid(-1L);
        Intent intent = new Intent(App.instance, SplashActivity.class);
        // CLEAR_TASK together with NEW_TASK wipes the back stack so the target becomes the only
        // activity. NEW_TASK is also required because startActivity is called from the Application
        // context, not from an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.instance.startActivity(intent);
    }

    public void changeRole() {
        reset();
        Intent intent = new Intent(App.instance, WelcomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.instance.startActivity(intent);
    }

    public void register(RegVo regVo, UserDetail userDetail) {
        // reset runs first so the login response and user detail are copied into the new
        // LocalData's user, not into the previous session's object.
        reset();
        UserTransformer.loginResp2User(App.instance.localData.user, regVo.getLoginResp());
        UserTransformer.userDetail2User(App.instance.localData.user, userDetail);
        App.instance.localData.registerVo = new RegisterVo(regVo.getMoney());

        // Identity values are read back from the user that was just filled in, so the stored
        // preferences match the in-memory session.
        PreferencesUtil.setUid(App.instance.localData.user.uid);
        PreferencesUtil.setUuid(App.instance.localData.user.uuid);
        PreferencesUtil.setToken(App.instance.localData.user.token);
        // A new account starts with all five of these per-user options switched on. The first two
        // are keyed by uid and the other three by uuid.
        PersonalOptionsUtil.setContactsUploadStatus(regVo.getLoginResp().getUid(), true);
        PersonalOptionsUtil.setMessagePushStatus(regVo.getLoginResp().getUid(), true);
        PersonalOptionsUtil.setChatMessageNoticeStatus(regVo.getLoginResp().getUuid(), true);
        PersonalOptionsUtil.setChatMessageVibrateStatus(regVo.getLoginResp().getUuid(), true);
        PersonalOptionsUtil.setChatMessageVoiceStatus(regVo.getLoginResp().getUuid(), true);

        Intent intent = new Intent(App.instance, GuideActivity.class);
        intent.putExtra("menu_number", 3);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        App.instance.startActivity(intent);
    }

}
