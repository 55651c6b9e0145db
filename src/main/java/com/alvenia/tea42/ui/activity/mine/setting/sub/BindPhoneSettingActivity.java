/*
 * Binds a phone number to the account through an SMS or voice verification code. The user types an
 * 11-digit number, requests a code, then submits the number with a 4-digit code. The number is
 * sent in two transformed forms together with the code, and on success the screen returns
 * RESULT_OK and closes. A successful code request starts a 60-second TimeCount that locks the
 * get-code button, shows the seconds left, and after about ten seconds offers a voice-code link.
 * The text watcher, click handlers, request task and timer share isGettingCode and
 * isGettingVoiceCode to keep the button and the link consistent.
 */
package com.alvenia.tea42.ui.activity.mine.setting.sub;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.api.AccountAPI;
import com.alvenia.tea42.api.RegisterAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.DialogHelper;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.MD5Util;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PhoneNumberUtil;
import com.alvenia.tea42.util.async.RestTask;

/**
 * 绑定手机
 */
public class BindPhoneSettingActivity extends BaseActivity {

    /**
     * True from the first successful code request until the countdown finishes. While true,
     * editing the number does not re-enable the get-code button and a repeat request does not
     * restart the timer.
     */
    public boolean isGettingCode;
    /**
     * Set on the first voice-code request. Nothing in this class clears it, so the voice link is
     * not offered again while this activity lives.
     */
    public boolean isGettingVoiceCode;
    public UUActionBar mActionBar;
    public EditText mAccount;
    public TextView mGetCode;
    public EditText mCode;
    public TextView mNoCode;
    public TextView mSubmit;
    public CheckBox mAgree;
    /**
     * Created in prepare before the views are set up, so it is non-null by the time onDestroy
     * cancels it.
     */
    public TimeCount mGetCodeTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_bind_phone_setting);
        init();
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so the timer does not update views after the activity is destroyed.
        mGetCodeTime.cancel();
        super.onDestroy();
    }

    public void init() {
        prepare();
        initView();
    }

    private void prepare() {
        mGetCodeTime = new TimeCount(60 * 1000, 1000);
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mAccount = (EditText) findViewById(R.id.et_account);
        mGetCode = (TextView) findViewById(R.id.tv_get_code);
        mCode = (EditText) findViewById(R.id.et_code);
        mNoCode = (TextView) findViewById(R.id.tv_no_code);
        mSubmit = (TextView) findViewById(R.id.tv_submit);
        mAgree = (CheckBox) findViewById(R.id.cb_agree);

        /** action bar */
        ActionBarHelper.init(1, mActionBar, true);
        mActionBar.setTitle("绑定手机", 0);
        mActionBar.setLeftListener(new FinishListener(this));

        /** 接听语音验证码 */
        mNoCode.setVisibility(View.GONE);

        /** 输入手机号码 */
        mAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String account = mAccount.getText().toString();
                // Only the length is checked here: any 11 characters enable the button, while 10
                // or 12 disable it.
                if (account != null && account.length() == 11) {
                    /** 如果在计时器期间 先不更改背景或按钮 */
                    if (!isGettingCode) {
                        mGetCode.setEnabled(true);
                    }
                } else {
                    mGetCode.setEnabled(false);
                }
            }

        });

        /** 获取短信验证码 */
        mGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mAccount.getText() == null || mAccount.getText().toString().trim().length() == 11) {
                    /** 正常获取验证码 */
                    showProgress(false);
                    registerGetAuthCode(mAccount.getText().toString().trim(), false);
                } else {
                    /** 电话号码不正确 */
                    Notifier.t("电话号码不正确");
                }
            }
        });

        /** 获取语音验证码 */
        mNoCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /** 语音验证 */
                isGettingVoiceCode = true;
                // Hidden as soon as it is tapped, and the isGettingVoiceCode flag keeps onTick
                // from showing it again.
                mNoCode.setVisibility(View.GONE);
                registerGetAuthCode(mAccount.getText().toString().trim(), true);
                DialogHelper.showSimpleDialog(getSupportFragmentManager(), "提示", "通过电话获取语音验证码，请接听。", "知道了");
            }
        });

        /** 提交手机号码 */
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                checkInfo();
            }
        });
    }

    /** ======================================== tools ======================================== */

    /**
     * 提交用户信息
     */
    private void checkInfo() {
        /** 手机号 */
        String number = mAccount.getText().toString();
        // An invalid number shows a toast and returns before the code field is read.
        if (!PhoneNumberUtil.checkPhoneNumber(number)) {
            Notifier.t("输入号码错误，请检查并重新输入");
            return;
        } else if (number == null || "".equals(number.trim())) {
            Notifier.t("输入号码错误，请检查并重新输入");
            return;
        }
        /** 验证码 */
        if (mCode.getText() == null || mCode.getText().toString().length() != 4) {
            Notifier.t("请输入正确的验证码");
        } else {
            /** 电话号码加密 */
            String phoneEncode = MD5Util.MD5Encode(number);
            String phoneSecret = PhoneNumberUtil.getSecretNumber(number);
            String code = mCode.getText().toString().trim();
            bindPhoneTask(phoneEncode, phoneSecret, code);
        }
    }

    /**
     * 请求验证码发送
     */
    private void registerGetAuthCode(String phoneNumberVal, boolean voiceFlag) {
        /** 请求接口 */
        regAuthCodeGenTask(phoneNumberVal, voiceFlag);
    }

    /**
     * 请求验证码接口
     */
    private void regAuthCodeGenTask(final String phoneNumberVal, final boolean voiceFlag) {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                // Reads the captured final arguments. The same values are also passed to exec as
                // params, but this method does not read them.
                BaseRequest request = RegisterAPI.authCode(phoneNumberVal, voiceFlag);
                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                hideProgress();
                if (result.getStatus()) {
                    // A later success while the countdown runs, such as a voice request, leaves
                    // the running timer alone.
                    if (!isGettingCode) {
                        isGettingCode = true;
                        mGetCodeTime.start();
                    }
                } else {
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor, phoneNumberVal, voiceFlag);
    }

    /**
     * 绑定手机号码
     */
    private void bindPhoneTask(final String phoneEncode, final String phoneSecret, final String code) {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                return AccountAPI.bindPhone(phoneEncode, phoneSecret, code).post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                hideProgress();
                if (result.getStatus()) {
                    Notifier.t("绑定成功");
                    // RESULT_OK tells the calling screen that the bind succeeded; the activity
                    // closes only on success.
                    setResult(RESULT_OK);
                    finish();
                }else {
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * Countdown that drives the get-code button and the voice link through the enclosing
     * activity's views and flags.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mGetCode.setText("获取验证码");
            isGettingCode = false;
            // Re-enables the button only if the trimmed field still holds 11 characters. Otherwise
            // the text watcher enables it on the next valid edit.
            if (mAccount.getText() != null && mAccount.getText().toString().trim().length() == 11) {
                mGetCode.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds left, by integer division. With the 60-second timer, 49,800 ms gives
            // 49, which is below 50, so the voice link appears about ten seconds in unless a voice
            // code was already requested.
            if (millisUntilFinished / 1000 < 50 && isGettingCode && !isGettingVoiceCode) {
                mNoCode.setVisibility(View.VISIBLE);
            }
            // For example, 49,800 ms left shows the label with (49). The button is disabled on
            // every tick until onFinish.
            String time = "获取验证码(" + millisUntilFinished / 1000 + ")";
            mGetCode.setText(time);
            mGetCode.setEnabled(false);
        }
    }

}
