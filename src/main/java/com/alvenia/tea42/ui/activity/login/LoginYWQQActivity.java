/*
 * Signs a user in with an account and password typed on a form, then moves them onward once a
 * refresh broadcast arrives. Tapping login checks both fields and runs a background request. On
 * success the response is copied into the app-wide user object, uid and token are persisted, and a
 * user-detail update is started. Only when the single-info-refresh broadcast arrives does the
 * screen cache uid, uuid and token, open the guide or main screen, and finish, so closing follows
 * that broadcast rather than the request result.
 */
package com.alvenia.tea42.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.userdata.LoginResp;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.action.UserAction;
import com.alvenia.tea42.api.RegisterAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.NewFeatureUtil;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PersonalOptionsUtil;
import com.alvenia.tea42.util.PreferencesUtil;
import com.alvenia.tea42.util.UserTransformer;
import com.alvenia.tea42.util.async.RestTask;

public class LoginYWQQActivity extends BaseActivity {
    private UUActionBar mActionBar;
    private EditText mAccount;
    private EditText mPassword;
    private TextView mLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_login_ywqq);

        init();
    }

    public void init() {
        prepare();

        initView();
    }

    private void prepare() {
        // Without this registration handleBroadcast never sees the refresh action, so a successful
        // login would not lead past this screen.
        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.single_info_refresh");
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.action_bar);
        mAccount = (EditText) findViewById(R.id.et_account);
        mPassword = (EditText) findViewById(R.id.et_password);
        mLogin = (TextView) findViewById(R.id.tv_login);

        ActionBarHelper.init(1, mActionBar, true);
        mActionBar.setTitle("央务鹊桥登录", 0);
        mActionBar.setLeftListener(new FinishListener(this));
        mLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginBusiness();
            }
        });
    }

    private void loginBusiness() {
        String account = mAccount.getText().toString();
        String password = mPassword.getText().toString();
        // Whitespace-only input counts as empty: an account of "  " trims to "" and shows the
        // toast without sending a request. When a request is sent, the untrimmed values are used.
        if (account == null || password == null || account.trim().equals("") || password.trim().equals("")) {
            Notifier.t("账号或密码不能为空");
            return;
        }
        loginTask(account, password);
    }

    @Override
    public void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context, intent);
        if(intent.getAction().equals("com.alvenia.tea42.action.single_info_refresh")){
            // The next screen is started before finish(), so this activity is removed only after
            // navigation has begun.
            catchLogin();
            finish();
        }
    }

    private void loginTask(String account,String password) {
        new RestTask<ResultJson>(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);

                // The progress indicator shown here is hidden in onPostExecute on both the success
                // and the error branch.
                showProgress(false);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest request = RegisterAPI.loginByYWQQ(account,password);
                request.debug = true;
                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);

                hideProgress();

                // getStatus() chooses between storing the session and showing the server error;
                // neither branch closes this screen.
                if (result.getStatus()) {
                    // 保存根数据
                    LoginResp loginResp = (LoginResp) result.getContent();
                    // The response is written into the existing app-wide user object rather than a
                    // new one, so anything holding App.instance.localData.user sees the new
                    // session.
                    UserTransformer.loginResp2User(App.instance.localData.user, loginResp);
                    // 本地持久化
                    PreferencesUtil.setUid(LocalDataHelper.getUid());
                    PreferencesUtil.setToken(LocalDataHelper.getToken());
                    // 更新用户详情
                    UserAction.updateUserDetail();
                } else {
                    // 通用错误处理
                    ErrorUtil.showError(result);
                }

            }
        }.exec(App.instance.restExecutor, account,password);
    }

    /**
     * Persists uid, uuid and token from the in-memory user, then picks the next screen: the guide
     * for a first login by this route, otherwise the main screen.
     */
    private void catchLogin() {
        // cache sync user basic part info to local
        PreferencesUtil.setUid(App.instance.localData.user.uid);
        PreferencesUtil.setUuid(App.instance.localData.user.uuid);
        PreferencesUtil.setToken(App.instance.localData.user.token);

        // jump by firstLogin
        if(NewFeatureUtil.checkFirstLoginByYWQQ()){
            // set default option set
            PersonalOptionsUtil.setContactsUploadStatus(LocalDataHelper.getUid(), true);
            PersonalOptionsUtil.setMessagePushStatus(LocalDataHelper.getUid(), true);
            PersonalOptionsUtil.setChatMessageNoticeStatus(LocalDataHelper.getUUid(), true);
            PersonalOptionsUtil.setChatMessageVibrateStatus(LocalDataHelper.getUUid(), true);
            PersonalOptionsUtil.setChatMessageVoiceStatus(LocalDataHelper.getUUid(), true);
            // start guide activity
            Intent intent = new Intent(App.instance, GuideActivity.class);
            intent.putExtra("menu_number", 3);
            // NEW_TASK is needed because the intent is started from the application context, not
            // an activity; together with CLEAR_TASK it empties the existing task, so back does not
            // return to the login screens.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.instance.startActivity(intent);
        } else {
            IntentUtil.startMainActivity(this, 1);
        }
    }
}
