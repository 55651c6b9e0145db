/*
 * Sets a new password after a reset, using the phone number and reset token passed in the starting
 * intent. On submit, an empty field is rejected. Otherwise the phone number is hashed with MD5Util
 * and a background request sends the hash, the new password and the token. Success calls
 * App.instance.logout(); failure shows the server error.
 */
package com.alvenia.tea42.ui.activity.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.api.RegisterAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.MD5Util;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.async.RestTask;

public class ResetPasswordActivity extends BaseActivity {
    private UUActionBar mActionBar;
    private EditText mPassword;
    private TextView mSubmit;

    private String phoneNumber;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_reset_password);
        init();
    }

    public void init() {
        prepare();

        initView();
    }

    private void prepare() {
        // Both extras are read once at startup; the phone number is hashed only when the form is
        // submitted.
        phoneNumber = getIntent().getStringExtra("phone_number");
        token = getIntent().getStringExtra("reset_password_token");
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mPassword = (EditText) findViewById(R.id.et_password);
        mSubmit = (TextView) findViewById(R.id.tv_submit);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setLeftListener(new FinishListener(this));
        mActionBar.setTitle("设置密码", 0);

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgress(false);
                String password = mPassword.getText().toString();
                // Only an exactly empty field is rejected; unlike the login form, the value is not
                // trimmed. The progress shown just above is hidden again before returning.
                if (password == null || password.equals("")) {
                    Notifier.t("请输入密码");
                    hideProgress();
                    return;
                }
                resetPasswordTask(MD5Util.MD5Encode(phoneNumber), password, token);
            }
        });
    }

    private void resetPasswordTask(String phoneNumberMD5, String newPassword, String token) {
        new RestTask<ResultJson>(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);

                showProgress(false);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest request = RegisterAPI.passwordResetExecute(phoneNumberMD5, newPassword, token);
                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);

                // Hidden on both branches, balancing the progress shown in onPre.
                hideProgress();

                if (result.getStatus()) {
                    // Success does not navigate from this screen; App.instance.logout() is called
                    // instead.
                    App.instance.logout();
                } else {
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor, phoneNumberMD5, newPassword, token);
    }
}
