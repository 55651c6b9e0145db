/*
 * Entry screen that routes to password login, registration, three third-party sign-ins handled by
 * SplashPresenter, or the YWQQ login form. The presenter is created in prepare before the views
 * are wired, because onClick, the broadcast handler and onActivityResult all pass work to it. When
 * the third-party auth broadcast arrives, its ThirdPartyParam and NewAccountVo replace the shared
 * values in App.instance.localData before the presenter logs in with them. A later registration
 * therefore starts from that draft.
 */
package com.alvenia.tea42.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_17.param.ThirdPartyParam;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.model.clientVo.account.NewAccountVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;

public class SplashActivity extends BaseActivity implements View.OnClickListener {
    private SplashPresenter mPresenter;
    private FrameLayout mBackground;
    private TextView mRegister;
    private TextView mLogin;
    private ImageView mLoginWeibo;
    private ImageView mLoginWeixin;
    private ImageView mLoginQq;
    private ImageView mLoginYWQQ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_splash);
        init();
    }

    private void init() {
        prepare();
        initView();
    }

    private void prepare() {
        mPresenter = new SplashPresenter(this);
        LBDispatcher.instance().register(this, "com.alvenia.tea42.push.wx_auth_and_userinfo_get");
    }

    private void initView() {
        mBackground = (FrameLayout) findViewById(R.id.fl_background);
        mRegister = (TextView) findViewById(R.id.tv_register);
        mLogin = (TextView) findViewById(R.id.tv_login);
        mLoginWeibo = (ImageView) findViewById(R.id.iv_login_weibo);
        mLoginWeixin = (ImageView) findViewById(R.id.iv_login_weixin);
        mLoginQq = (ImageView) findViewById(R.id.iv_login_qq);
        mLoginYWQQ = (ImageView) findViewById(R.id.iv_login_ywqq);

        mRegister.setOnClickListener(this);
        mLogin.setOnClickListener(this);
        mLoginWeibo.setOnClickListener(this);
        mLoginWeixin.setOnClickListener(this);
        mLoginQq.setOnClickListener(this);
        mLoginYWQQ.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                IntentUtil.startLoginActivity(this);
                break;
            case R.id.tv_register:
                // clear old third party param
                App.instance.localData.thirdPartyParam = null;
                // Only the third-party parameter is cleared; a NewAccountVo draft still in
                // App.instance.localData is kept and reused by the registration screen.
                IntentUtil.startNewAccountActivity(this);
                break;
            case R.id.iv_login_weibo:
                mPresenter.authoriseByWB();
                break;
            case R.id.iv_login_weixin:
                mPresenter.authorizeByWX();
                break;
            case R.id.iv_login_qq:
                mPresenter.authorizeByQQ();
                break;
            case R.id.iv_login_ywqq:
                IntentUtil.startLoginYWQQActivity(this);
                break;
        }
    }

    @Override
    public void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context, intent);
        if(intent.getAction().equals("com.alvenia.tea42.push.wx_auth_and_userinfo_get")){
            // Both extras are looked up under their class names, so the sender must put them under
            // the same keys.
            App.instance.localData.thirdPartyParam = (ThirdPartyParam) intent.getSerializableExtra(ThirdPartyParam.class.getName());
            App.instance.localData.newAccountVo = (NewAccountVo) intent.getSerializableExtra(NewAccountVo.class.getName());
            // The presenter is called only after both shared values are replaced, so it logs in
            // with this broadcast's data.
            mPresenter.loginByThird();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the presenter without any check of request or result code here.
        mPresenter.onActivityResult(requestCode, resultCode, data);
    }
}
