/*
 * Signs a user in with account and password, then loads the user's details before opening the main
 * screen. A click checks that neither field is blank and posts the login request on the app-wide
 * REST executor. On success, the response is copied into the in-memory user, and the uid and token
 * are saved to preferences. Only then is the detail request sent. Its result is merged into the
 * same user object, the main activity is started and this screen finishes. Any failed reply is
 * shown through ErrorUtil and leaves the screen open.
 */
package com.alvenia.tea42.ui.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.userdata.LoginResp;
import com.alvenia.domain.vo.serverVo.v_1_20.UserDetail;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PreferencesUtil;
import com.alvenia.tea42.util.UserTransformer;
import com.alvenia.tea42.util.async.RestTask;

public class LoginActivity extends BaseActivity {

    private UUActionBar mActionBar;

    //账号
    private EditText mAccount;
    //密码
    private EditText mPassword;
    //登录
    private TextView mLogin;
    //忘记密码
    private TextView mForget;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_login);
        init();
    }

    public void init() {
        initView();
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.action_bar);
        mAccount = (EditText) findViewById(R.id.et_account);
        mPassword = (EditText) findViewById(R.id.et_password);
        mLogin = (TextView) findViewById(R.id.tv_login);
        mForget = (TextView) findViewById(R.id.tv_forget);
        ActionBarHelper.init(1, mActionBar, true);
        mActionBar.setTitle("登录", 0);
        mActionBar.setLeftListener(new FinishListener(this));

        mLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginBusiness();
            }
        });

        mForget.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtil.startForgetActivity(LoginActivity.this);
            }
        });
    }

    /**
     * 登录业务
     */
    private void loginBusiness() {
        String account = mAccount.getText().toString();
        String password = mPassword.getText().toString();
        // Whitespace-only input counts as blank. The values passed on are untrimmed, so leading or
        // trailing spaces are sent as typed.
        if (account == null || password == null || account.trim().equals("") || password.trim().equals("")) {
            Notifier.t("账号或密码不能为空");
            return;
        }

        loginTask(account, password);
    }

    /**
     * 登录
     */
    private void loginTask(final String account, final String password) {
        // The task is given mRestTaskList and runs on the shared executor. Account and password
        // are also passed as params, but the background step uses the captured values.
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                LoginActivity.this.showProgress(false);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest request = UserAPI.login(account, password);
                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                LoginActivity.this.hideProgress();
                if (resultJson.getStatus()) {
                    // Fills the app's user object from the login response before the uid and token
                    // are read back from LocalDataHelper and written to preferences.
                    UserTransformer.loginResp2User(App.instance.localData.user, (LoginResp)resultJson.getContent());
                    PreferencesUtil.setUid(LocalDataHelper.getUid());
                    PreferencesUtil.setToken(LocalDataHelper.getToken());
                    // The detail request is started only from this success branch, so it never
                    // runs after a failed login.
                    getUserDetailTask();

                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, account, password);
    }


    /**
     * 获取用户详情
     */
    private void getUserDetailTask() {
        // The request is built by UserAPI.myUserDetail with no input from this screen's fields.
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                LoginActivity.this.showProgress(false);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest request = UserAPI.myUserDetail();
                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                LoginActivity.this.hideProgress();
                if (resultJson.getStatus()) {
                    UserTransformer.userDetail2User(App.instance.localData.user,
                            (UserDetail)resultJson.getContent());
                    // The main activity is started with 1, and finish() removes this screen from
                    // the back stack, so pressing back there does not return to the login form.
                    IntentUtil.startMainActivity(LoginActivity.this, 1);
                    finish();
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }
}
