package com.alvenia.tea42.util.async;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.ErrorInfo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.ui.activity.WelcomeActivity;
import com.alvenia.tea42.ui.activity.login.SplashActivity;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.PreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/** The app-wide answer to two server error codes: -32000 logs out, -32001 restarts at Welcome; others reach the screen. */
@RunWith(RobolectricTestRunner.class)
public class RestTaskTest {

    private final ArrayList<AsyncTask> tasks = new ArrayList<>();
    private ResultJson delivered;

    private void run(final Callable<ResultJson> request) {
        new RestTask<ResultJson>(tasks) {
            @Override
            protected ResultJson onDoingBackground(Object... params) {
                try {
                    return request.call();
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }

            @Override
            protected void onPostExecute(ResultJson resp) {
                delivered = resp;
            }
        }.exec(App.instance.restExecutor);
        assertEquals(1, tasks.size());
        AppHost.settle();
        assertTrue(tasks.isEmpty());
    }

    private static ResultJson error(int code) {
        ResultJson json = new ResultJson();
        ErrorInfo error = new ErrorInfo();
        error.setCode(code);
        json.getErrors().add(error);
        return json;
    }

    @Test
    public void invalidTokenAtServerLogsOut() {
        long uid = AppHost.registerAndStoreLogin("13910000021", "Rui", 1).getUid();
        App.instance.localData.user.uid = uid;
        App.instance.localData.user.token = "stale";
        run(() -> UserAPI.myUserDetail().post());
        assertNull(delivered);
        assertEquals(-1L, PreferencesUtil.getUid());
        assertEquals(SplashActivity.class.getName(), shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void code32001ResetsAndRestartsAtWelcome() {
        long uid = AppHost.registerAndStoreLogin("13910000022", "Sun", 1).getUid();
        App.instance.localData.user.uid = uid;
        run(() -> error(-32001));
        assertNull(delivered);
        assertEquals(0L, LocalDataHelper.getUid());
        assertEquals(uid, PreferencesUtil.getUid());
        assertEquals(WelcomeActivity.class.getName(), shadowOf(AppHost.app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherErrorsAndResultsReachTheScreen() {
        ResultJson other = error(1);
        run(() -> other);
        assertSame(other, delivered);
        AppHost.registerAndStoreLogin("13910000023", "Tao", 1);
        App.instance.localData.user.uid = PreferencesUtil.getUid();
        App.instance.localData.user.token = PreferencesUtil.getToken();
        run(() -> UserAPI.myUserDetail().post());
        assertTrue(delivered.getStatus());
        assertNull(shadowOf(AppHost.app()).getNextStartedActivity());
    }
}
