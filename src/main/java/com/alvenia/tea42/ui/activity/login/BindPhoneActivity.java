/*
 * Collects a phone number, an SMS or voice verification code, a password and an optional
 * enterprise code, then hands them to a presenter that performs the sign-up. Typing exactly 11
 * characters enables the code button. A click posts an auth-code request on the app-wide REST
 * executor, and a successful reply starts a 60-second countdown that keeps the button disabled
 * and, once fewer than 50 seconds remain, offers a voice-code link. The flags isGettingCode and
 * isGettingVoiceCode are shared by the text watcher, the request callback and the timer to decide
 * when the button and the link may appear. On submit, validated values are written into the shared
 * new-account object from LocalDataHelper before the presenter is called, with a separate
 * third-party branch when third-party login data is present.
 */
package com.alvenia.tea42.ui.activity.login;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v1_12.RegVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.api.RegisterAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.DialogHelper;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.MD5Util;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PhoneNumberUtil;
import com.alvenia.tea42.util.async.RestTask;

/**
 * 注册：绑定手机和设置密码
 */
public class BindPhoneActivity extends BaseActivity {

    public UUActionBar mActionBar;

    //手机号
    public EditText mAccount;
    //获取验证码
    public TextView mGetCode;
    //验证码
    public EditText mCode;
    //收不到验证码是，获取语音验证码
    public TextView mNoCode;
    //密码
    public EditText mPassword;
    //提交
    public TextView mSubmit;
    //同意协议
    public CheckBox mAgree;
    //用户协议
    public TextView mRule;
    //获取验证码状态
    public boolean isGettingCode;
    /**
     * Set when the voice-code link is tapped and never cleared in this class, so the link stays
     * hidden for the rest of this screen's life.
     */
    public boolean isGettingVoiceCode;
    //验证码等待状态
    public TimeCount mGetCodeTime;
    public RegVo mRegVo;
    //企业号
    public EditText mEnterpriseCode;
    /**
     * Hidden when third-party login data is present.
     */
    public LinearLayout mRulePanel;
    /** 页面信息展示的相关处理 */
    private BindPhonePresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_bind_phone);
        init();
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so that later ticks do not update the views of a destroyed
        // activity.
        if (mGetCodeTime != null) {
            mGetCodeTime.cancel();
        }
        super.onDestroy();
    }

    public void init() {
        prepare();
        initView();
    }

    private void prepare(){
        mPresenter = new BindPhonePresenter(this);
        // 60,000 ms with 1,000 ms ticks gives a 60-second wait, shown on the code button as a
        // countdown in whole seconds.
        mGetCodeTime = new TimeCount(60 * 1000, 1000);
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mAccount = (EditText) findViewById(R.id.et_account);
        mGetCode = (TextView) findViewById(R.id.tv_get_code);
        mCode = (EditText) findViewById(R.id.et_code);
        mNoCode = (TextView) findViewById(R.id.tv_no_code);
        mPassword = (EditText) findViewById(R.id.et_password);
        mSubmit = (TextView) findViewById(R.id.tv_submit);
        mAgree = (CheckBox) findViewById(R.id.cb_agree);
        mRule = (TextView) findViewById(R.id.tv_rule);
        mEnterpriseCode = (EditText) findViewById(R.id.et_enterprise_code);
        mRulePanel = (LinearLayout) findViewById(R.id.ll_rule);
        ActionBarHelper.init(1, mActionBar, true);

        if (App.instance.localData.thirdPartyParam != null) {

        }
        mActionBar.hideDivider();
        mActionBar.setTitle("绑定手机", 0);
        mActionBar.setLeftListener(new FinishListener(this));

        // The voice-code link starts hidden; only the countdown's onTick makes it visible, after
        // an SMS request has succeeded.
        mNoCode.setVisibility(View.GONE);

        mRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        //设置输入监听
        mAccount.addTextChangedListener(new TextWatcher() {
            public void  beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void  onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Only a length of exactly 11 enables the button, and not while a countdown runs; any
            // other length disables it, even during a countdown.
            public void  afterTextChanged(Editable s) {
                String account = mAccount.getText().toString();
                if (account != null && account.length() == 11) {
                    if (!isGettingCode) {
                        mGetCode.setEnabled(true);
                    }
                } else {
                    mGetCode.setEnabled(false);
                }
            }
        });

        //获取验证码
        mGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAccount.getText() == null || (mAccount.getText() != null && mAccount.getText().toString().trim().length() == 11)) {
                    showProgress(false);
                    registerGetAuthCode(mAccount.getText().toString().trim(), false);
                } else {
                    Notifier.t("电话号码不正确");
                }
            }
        });

        //没有收到验证码，获取语音验证码
        mNoCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting this before the request stops onTick from showing the link again for the
                // rest of the countdown.
                isGettingVoiceCode = true;
                mNoCode.setVisibility(View.GONE);
                registerGetAuthCode(mAccount.getText().toString().trim(), true);
                DialogHelper.showSimpleDialog(getSupportFragmentManager(), "提示", "通过电话获取语音验证码，请接听。", "知道了");
            }
        });

        //如果是第三方登录，则隐藏协议框
        if (App.instance.localData.thirdPartyParam != null) {
            mRulePanel.setVisibility(View.GONE);
        }

        //用户协议的相关跳转
        mRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(BindPhoneActivity.this, RuleActivity.class);
                startActivity(intent);
            }
        });

        //提交
        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkInfo();
            }
        });
    }

    /**
     * 生成个人新信息，并进行验证，往服务器进行提交生成个人资料
     */
    private void checkInfo() {
        final String number = mAccount.getText().toString();
        final String pass = mPassword.getText().toString();
        // Checks run in order and stop at the first failure with a toast. The password must be 6
        // to 16 characters, so 5 or 17 is rejected, and the code must be exactly 4 characters
        // without trimming.
        if (!PhoneNumberUtil.checkPhoneNumber(number)) {
            Notifier.t("输入号码错误，请检查并重新输入");
        } else if ((number == null || "".equals(number.trim()))) {
            Notifier.t("输入号码错误，请检查并重新输入");
        } else if ((pass == null || "".equals(pass))) {
            Notifier.t("密码不符合要求，请重新设置密码");
        } else if (pass.length() < 6 || pass.length() > 16) {
            Notifier.t("密码不符合要求，请重新设置密码");
        } else if (mCode.getText() == null || (mCode.getText() != null && mCode.getText().toString().length() != 4)) {
            Notifier.t("请输入正确的验证码");
        } else {
            // 注册
            final String ecode = mEnterpriseCode.getText().toString().trim();
            // These fields are written before the avatar check, so they stay set even when
            // submission stops for a missing avatar. The presenter calls take no arguments, so the
            // values reach it only through this shared object.
            LocalDataHelper.getNewAccountVo().phoneEncode = MD5Util.MD5Encode(number); //手机加密字段
            LocalDataHelper.getNewAccountVo().code = mCode.getText().toString().trim(); //验证码字段
            LocalDataHelper.getNewAccountVo().password = pass;
            LocalDataHelper.getNewAccountVo().phoneSecret = PhoneNumberUtil.getSecretNumber(number);
            LocalDataHelper.getNewAccountVo().ecode = ecode;
            // An avatar must already be set on the new-account object; otherwise the user is asked
            // to set it again and nothing is submitted.
            if (EmptyUtil.isEmpty(LocalDataHelper.getNewAccountVo().avatar)) {
                Notifier.t("请重新设置头像");
            } else if (App.instance.localData.thirdPartyParam != null) {
                mPresenter.registerBusinessByThird();   //第三方注册
            } else {
                mPresenter.registerBusiness();
            }
        }
    }

    /**
     * 注册 获取手机验证码
     * @param number 手机号码
     */
    private void registerGetAuthCode(String number, boolean voice) {
            // The SMS and voice paths both come through here; voice selects the voice-code form of
            // the request.
            regAuthCodeGenTask(number, voice);
    }

    // 获取手机验证码
    private void regAuthCodeGenTask(final String phoneNumberVal, final boolean voiceFlag) {

        // The task is given mRestTaskList and runs on the app-wide executor. The number and flag
        // are also passed as params, but the background step uses the captured final values.
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest request = RegisterAPI.authCode(phoneNumberVal, voiceFlag);
                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                // The countdown starts only when none is running. The voice link appears only
                // during a countdown, so a voice request does not restart the timer.
                if (resultJson.getStatus()) {
                    if (!isGettingCode) {
                        isGettingCode = true;
                        mGetCodeTime.start();
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, phoneNumberVal, voiceFlag);
    }

    // 获取验证码时间控制
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * When the countdown ends, the label resets and the flag clears. The button is re-enabled
         * only if the trimmed field still holds 11 characters, which matches the text watcher's
         * rule.
         */
        @Override
        public void onFinish() {
            mGetCode.setText("获取验证码");
            isGettingCode = false;
            if (mAccount.getText() != null && mAccount.getText().toString().trim().length() == 11) {
                mGetCode.setEnabled(true);
            }
        }

        /**
         * Each tick shows the whole seconds left, for example 42,300 ms becomes "(42)", and keeps
         * the button disabled. Once the value drops below 50, the voice link appears, unless a
         * voice code was already requested.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            if(millisUntilFinished/1000 <50 && isGettingCode && !isGettingVoiceCode){
                mNoCode.setVisibility(View.VISIBLE);
            }
            String str = "获取验证码(" + millisUntilFinished / 1000 + ")";
            mGetCode.setText(str);
            mGetCode.setEnabled(false);
        }
    }
}
