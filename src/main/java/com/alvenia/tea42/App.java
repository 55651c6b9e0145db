/*
 * Application subclass that runs start-up once per process and keeps itself in a static field for
 * global access. It forwards session actions (reset, logout, role change, registration) to its
 * AppPresenter, and outside debug mode it is installed as the default handler for uncaught
 * exceptions.
 */
package com.alvenia.tea42;

import android.os.Process;
import android.support.multidex.MultiDexApplication;

import com.umeng.analytics.MobclickAgent;
import com.alvenia.domain.vo.serverVo.v1_12.RegVo;
import com.alvenia.domain.vo.serverVo.v_1_20.UserDetail;
import com.alvenia.tea42.model.LocalData;
import com.alvenia.tea42.util.ActivityHolder;
import com.alvenia.tea42.util.SystemUtil;

import java.lang.Thread.UncaughtExceptionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public class App extends MultiDexApplication implements UncaughtExceptionHandler {

    public boolean running;
    public static App instance;
    public LocalData localData;
    public ThreadPoolExecutor restExecutor;
    public AppPresenter mPresenter;

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    private void init() {
        int pid = Process.myPid();
        String processAppName = SystemUtil.getAppName(this, pid);

        // Start-up is skipped when the process name cannot be resolved. In that case instance and
        // mPresenter stay unset, and the forwarding methods below need init to have completed.
        if (processAppName == null || processAppName.equals("")) {
            return;
        }

        // instance must be assigned before mPresenter.init(), because the presenter reads and
        // writes fields through App.instance.
        instance = App.this;
        mPresenter = new AppPresenter();
        mPresenter.init();
    }

    public void reset() {
        mPresenter.reset();
    }

    public void logout() {
        mPresenter.logout();
    }

    public void changeRole() {
        mPresenter.changeRole();
    }

    public void register(RegVo regVo, UserDetail userDetail) {
        mPresenter.register(regVo, userDetail);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // LocalData is reset before exiting, and any failure there is ignored so that the activity
        // cleanup, error report and process kill below still run.
        try {
            instance.localData = new LocalData();
        } catch (Exception e) {
        }
        ActivityHolder.getInstance().popAllActivity();
        MobclickAgent.reportError(instance, ex);
        MobclickAgent.onKillProcess(instance);
        Process.killProcess(Process.myPid());
        System.exit(0);
    }
}
