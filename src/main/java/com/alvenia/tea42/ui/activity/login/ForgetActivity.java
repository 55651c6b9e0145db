/*
 * Forgot-password screen: the user types a phone number, asks for a verification code, then
 * submits the code to get a reset token and continue to the reset-password screen. A text watcher
 * keeps phoneNumber in step with the input and shows the get-code button only when the trimmed
 * text has 11 characters. When the code request succeeds, a 60-second TimeCount relabels and
 * disables the button every second and re-enables it at the end. onDestroy cancels any running
 * countdown.
 */
package com.alvenia.tea42.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.async.RestTask;

public class ForgetActivity extends BaseActivity {

    private UUActionBar mActionBar;
    private EditText mAccount;
    private EditText mCode;
    private TextView mGetCode;
    private TextView mSubmit;

    /**
     * Refreshed after every edit of the account field; it is null only before the first edit, and
     * the submit check guards against that.
     */
    private String phoneNumber;
    private TimeCount mTimeCount;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.a_forget);
        init();
    }

    @Override
    protected void onDestroy() {
        // Cancelling the countdown stops it from writing to mGetCode after the activity is gone.
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        super.onDestroy();
    }

    /**
     * 初始化
     */
    public void init() {
        initView();
    }

    /**
     * Broadcasts are deliberately ignored on this screen.
     */
    @Override
    public void handleBroadcast(Context context, Intent intent) {

    }

    /**
     * 初始化View
     */
    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mAccount = (EditText) findViewById(R.id.et_account);
        mCode = (EditText) findViewById(R.id.et_code);
        mGetCode = (TextView) findViewById(R.id.tv_get_code);
        mSubmit = (TextView) findViewById(R.id.tv_submit);
        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setLeftListener(new FinishListener(this));
        mActionBar.setTitle("忘记密码", 0);
        mAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                phoneNumber = mAccount.getText().toString();
                // The length is measured after trimming, so 11 digits with surrounding spaces
                // still show the button, while submit measures the untrimmed text.
                if (phoneNumber == null || phoneNumber.trim().length() != 11) {
                    mGetCode.setVisibility(View.GONE);
                } else {
                    // The slide-in animation replays on every edit that leaves a valid-length
                    // number, not only when the button first appears.
                    Animation anim = AnimationUtils.loadAnimation(ForgetActivity.this, R.anim.slide_in_from_right);
                    mGetCode.startAnimation(anim);
                    mGetCode.setVisibility(View.VISIBLE);
                }
            }
        });
        mGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getPasswordResetAuthCode(phoneNumber);
            }
        });

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Progress is shown before validation and hidden again if the input is rejected.
                // For valid input, the task's own onPre and onPostExecute take over the progress
                // display.
                showProgress(false);
                String code = mCode.getText().toString();
                if (phoneNumber == null || phoneNumber.length() != 11 || code == null || code.equals("")) {
                    Notifier.t("请输入正确的手机号码和验证码");
                    hideProgress();
                } else {
                    getPasswordResetToken(phoneNumber, mCode.getText().toString());
                }
            }
        });

    }

    private void getPasswordResetAuthCode(final String phoneNumber) {
        new RestTask(mRestTaskList) {

            @Override
            protected void onPre(Object[] objects) {
                super.onPre(objects);
                showProgress(true);
                // The button is disabled while the request is in flight to block repeated sends.
                // It is re-enabled only on failure; on success the countdown keeps it disabled.
                mGetCode.setEnabled(false);
            }

            @Override
            protected ResultJson onDoingBackground(Object... objects) {
                BaseRequest baseRequest = RegisterAPI.passwordResetAuthCode(phoneNumber);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    // The countdown runs 60 000 ms with a tick every 1000 ms, so the label counts
                    // down from about 59 to 0.
                    mTimeCount = new TimeCount(60 * 1000, 1000);
                    mTimeCount.start();
                } else {
                    mGetCode.setEnabled(true);
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, phoneNumber);
    }

    private void getPasswordResetToken(final String phone, final String code) {
        new RestTask(mRestTaskList) {

            @Override
            protected void onPre(Object[] objects) {
                super.onPre(objects);
                showProgress(true);
                // The get-code button is also locked while the token request runs; on success the
                // activity finishes, so it is only unlocked again on failure.
                mGetCode.setEnabled(false);
            }

            @Override
            protected ResultJson onDoingBackground(Object... objects) {
                BaseRequest baseRequest = RegisterAPI.passwordResetToken(phone, code);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    String registerToken = (String) resultJson.getContent();
                    // The reset screen receives the phoneNumber field together with the token
                    // returned by the server.
                    IntentUtil.startResetPasswordActivity(ForgetActivity.this, phoneNumber, registerToken);
                    Notifier.t("发送成功");
                    finish();
                } else {
                    mGetCode.setEnabled(true);
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, phone, code);
    }

    /**
     * Countdown shown on the get-code button after a code is sent. Every tick rewrites the label
     * with the whole seconds left, and onFinish restores the plain label and enables the button.
     */
    class TimeCount extends CountDownTimer {

        /**
         * @param millisInFuture    总时长
         * @param countDownInterval 时间间隔
         */
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mGetCode.setText("获取验证码");
            mGetCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates; for example, 59 500 ms left shows "获取验证码(59)".
            String content = "获取验证码(" + millisUntilFinished / 1000 + ")";
            mGetCode.setText(content);
            // Disabling on every tick keeps the button locked even if something else enabled it
            // during the countdown.
            mGetCode.setEnabled(false);
        }
    }


}
