/*
 * Manages account bindings: it shows the user's number, lists bind status in a RecyclerView
 * through AccountConfigAdapter, and binds or unbinds the phone and three third-party accounts. The
 * activity serves as the adapter's UIEventInterface, so a row tap arrives in event() with a
 * ThirdPartyParam that is null when that account is unbound. Binding obtains a ThirdPartyParam
 * through QQPlugin, WeiboPlugin or WXEntryActivity, and both binding and unbinding go through
 * AccountConfigPresenter.toggleBindThirdAccountTask. The WX result returns through a broadcast
 * registered in prepare(), and an OK activity result reloads the bind status.
 */
package com.alvenia.tea42.ui.activity.mine.setting.sub;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alvenia.domain.vo.serverVo.v_1_17.ThirdPartyAccountVo;
import com.alvenia.domain.vo.serverVo.v_1_17.param.ThirdPartyParam;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.setting.AccountConfigAdapter;
import com.alvenia.tea42.interfaces.ThirdUserInfoGotInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.clientVo.account.NewAccountVo;
import com.alvenia.tea42.plugins.QQPlugin;
import com.alvenia.tea42.plugins.WeiboPlugin;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.setting.SimpleItem;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;
import com.alvenia.tea42.wxapi.WXEntryActivity;

public class AccountConfigActivity extends BaseActivity implements UIEventInterface {
    /**
     * Request code for BindPhoneSettingActivity; onActivityResult reloads on any RESULT_OK
     * regardless of the code.
     */
    public static final int BIND_PHONE = 100;
    /**
     * Action codes passed to toggleBindThirdAccountTask: 1 binds and 2 unbinds the account in the
     * given ThirdPartyParam.
     */
    public static final int BIND_ACCOUNT = 1;
    public static final int UNBIND_ACCOUNT = 2;
    private AccountConfigPresenter mPresenter;
    public ThirdPartyAccountVo mAccountVo;

    public UUActionBar mActionBar;
    public SimpleItem mAccount;
    public RecyclerView mRV;
    public AccountConfigAdapter mAdapter;
    /**
     * Set only when Weibo binding starts and never cleared, so after that every activity result is
     * forwarded to it.
     */
    public WeiboPlugin mWeiboPlugin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_setting_account);
        init();
    }

    /**
     * Order matters: prepare creates the presenter that loadData calls, and initView sets up the
     * adapter before the first load.
     */
    public void init() {
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        mPresenter = new AccountConfigPresenter(this);
        // This action string must match the one compared in handleBroadcast, which is where the WX
        // auth result comes back.
        LBDispatcher.instance().register(this, "com.alvenia.tea42.push.wx_auth_and_userinfo_get");
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mAccount = (SimpleItem) findViewById(R.id.si_account);
        mRV = (RecyclerView) findViewById(R.id.rv);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("帐号管理", 0);
        mActionBar.setLeftListener(new FinishListener(this));

        mAccount.update("又又号码", "" + LocalDataHelper.getUUid(), -1, -1);

        mAdapter = new AccountConfigAdapter(this);
        mRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRV.setItemAnimator(new DefaultItemAnimator());
        // Dividers are inset from the left by 60 dp, converted by ScreenUtil.dip2px, plus the
        // horizontal_margin dimension.
        DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder()
                .setOffsetLeft(ScreenUtil.dip2px(this, 60.0F) + getResources().getDimensionPixelOffset(R.dimen.horizontal_margin)).build(this);
        mRV.addItemDecoration(itemDecoration);
        mRV.setAdapter(mAdapter);
    }

    private void loadData() {
        mPresenter.listAccountBindStatus();
    }

    /**
     * Any RESULT_OK, including the one from the phone-binding screen, shows progress and reloads
     * the bind status. After that, every result is passed to the WeiboPlugin once one exists, so
     * it sees the results of the flow it started.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            showProgress(false);
            mPresenter.listAccountBindStatus();
        }

        if (mWeiboPlugin != null) {
            mWeiboPlugin.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * position selects the row: 0 opens phone binding for a result, 1 is QQ, 2 is WX and 3 is
     * Weibo; other positions do nothing. event is cast before the switch, so every row must send a
     * ThirdPartyParam or null. On third-party rows, null starts binding and non-null unbinds that
     * account.
     */
    @Override
    public void event(Object event, int position) {
        ThirdPartyParam thirdPartyParam;
        thirdPartyParam = (ThirdPartyParam) event;

        switch (position) {
            case 0:
                Intent intent = new Intent(this, BindPhoneSettingActivity.class);
                startActivityForResult(intent, BIND_PHONE);
                break;
            case 1:
                toggleQQBind(thirdPartyParam);
                break;
            case 2:
                toggleWXBind(thirdPartyParam);
                break;
            case 3:
                toggleWBBind(thirdPartyParam);
                break;
        }
    }

    /**
     * No callback is attached: WXEntryActivity starts with AUTH_AND_USER_INFO, and the bind
     * happens later in handleBroadcast.
     */
    private void toggleWXBind(ThirdPartyParam thirdPartyParam) {
        if (thirdPartyParam == null) {
            IntentUtil.startWXActivity(this, WXEntryActivity.AUTH_AND_USER_INFO, 0, null);
        } else {
            mPresenter.toggleBindThirdAccountTask(thirdPartyParam, UNBIND_ACCOUNT);
        }
    }

    private void toggleQQBind(ThirdPartyParam thirdPartyParam) {
        if (thirdPartyParam == null) {
            QQPlugin qqPlugin;
            qqPlugin = QQPlugin.getInstance();
            qqPlugin.init(this, "YOUR_QQ_APP_ID");
            // The callback's own ThirdPartyParam shadows the null method parameter and is the one
            // that gets bound; newAccountVo is ignored.
            qqPlugin.getTokenAndUserInfo(new ThirdUserInfoGotInterface() {
                @Override
                public void callback(ThirdPartyParam thirdPartyParam, NewAccountVo newAccountVo) {
                    mPresenter.toggleBindThirdAccountTask(thirdPartyParam, BIND_ACCOUNT);
                }
            });
        } else {
            mPresenter.toggleBindThirdAccountTask(thirdPartyParam, UNBIND_ACCOUNT);
        }
    }

    private void toggleWBBind(ThirdPartyParam thirdPartyParam) {
        if (thirdPartyParam == null) {
            // Kept in the field, unlike the local QQPlugin, because onActivityResult forwards
            // results to this instance.
            mWeiboPlugin = WeiboPlugin.getInstance();
            String redirectUrl = "https://api.weibo.com/oauth2/default.html";
            String mScope = "email,direct_messages_read,direct_messages_write,friendships_groups_read," +
                    "friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";
            mWeiboPlugin.init(this, "YOUR_WEIBO_APP_KEY", redirectUrl, mScope);
            mWeiboPlugin.getTokenAndUserInfo(new ThirdUserInfoGotInterface() {
                @Override
                public void callback(ThirdPartyParam thirdPartyParam, NewAccountVo newAccountVo) {
                    mPresenter.toggleBindThirdAccountTask(thirdPartyParam, BIND_ACCOUNT);
                }
            });
        } else {
            mPresenter.toggleBindThirdAccountTask(thirdPartyParam, UNBIND_ACCOUNT);
        }
    }

    @Override
    public void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context, intent);
        // Reads the ThirdPartyParam serialized under its class name and binds it; other actions
        // reach only the base handler.
        if (intent.getAction().equals("com.alvenia.tea42.push.wx_auth_and_userinfo_get")) {
            ThirdPartyParam thirdPartyParam = (ThirdPartyParam) intent.getSerializableExtra(ThirdPartyParam.class.getName());
            mPresenter.toggleBindThirdAccountTask(thirdPartyParam, BIND_ACCOUNT);
        }
    }
}
