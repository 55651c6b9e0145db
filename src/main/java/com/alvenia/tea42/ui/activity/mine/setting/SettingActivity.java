/*
 * Runs the settings screen: it binds the toolbar and setting rows from the layout, fills their
 * labels, and makes each row open another screen through IntentUtil. While the screen starts, it
 * also calls UserSettingAction.updateOptionList. Logging out takes two steps. The tapped button
 * first opens a confirmation SimpleDialog, and only its confirm callback starts a RestTask on
 * App.instance.restExecutor. That task posts UserAPI.logout() and on a true status hands off to
 * App.instance.logout(); otherwise it shows the error.
 */
package com.alvenia.tea42.ui.activity.mine.setting;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.action.UserSettingAction;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.widget.setting.ArrowItem;
import com.alvenia.tea42.ui.widget.setting.SimpleItem;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.ToolbarHelper;
import com.alvenia.tea42.util.async.RestTask;

public class SettingActivity extends BaseActivity
{
    /**
     * These public view fields stay null until initView runs from onCreate, so nothing may touch
     * them before then.
     */
    public Toolbar mToolbar;
    public ArrowItem mAccount;
    public ArrowItem mNotice;
    public ArrowItem mHelp;
    public ArrowItem mAbout;
    public TextView mLogout;
    public SimpleItem mCrystal;

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout has to be set before init(), because initView looks up every view in it with
        // findViewById.
        setContentView(R.layout.a_setting);
        init();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        switch (item.getItemId())
        {
            // android.R.id.home is the id sent for the toolbar's navigation button, so finishing
            // here closes the screen; the call still falls through to super afterwards.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void init()
    {
        // Views are bound before loadData so the rows exist before any data work starts.
        initView();
        loadData();
    }

    private void initView()
    {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);

        mAccount = (ArrowItem) findViewById(R.id.ai_account);
        mNotice = (ArrowItem) findViewById(R.id.ai_notice);
        mHelp = (ArrowItem) findViewById(R.id.ai_help);
        mAbout = (ArrowItem) findViewById(R.id.ai_about);
        mLogout = (TextView) findViewById(R.id.tv_logout);
        mCrystal = (SimpleItem) findViewById(R.id.si_crystal);

        ToolbarHelper.init(this, mToolbar, true);
        mToolbar.setTitle("设置");

        // Concatenating with "" turns the id into text; a null id would show as "null".
        mAccount.update("帐号管理", "" + LocalDataHelper.getUUid());
        mNotice.update("新消息通知", "");
        mHelp.update("转换身份", "");
        mAbout.update("关于又又", "");

        mAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                //帐号管理
                IntentUtil.startAccountConfigActivity(SettingActivity.this);
            }
        });
        mNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                //新消息通知
                IntentUtil.startNewMessageSettingActivity(SettingActivity.this);
            }
        });
        mHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                //转换身份
                IntentUtil.startRoleChangeActivity(SettingActivity.this);
            }
        });
        mAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                //关于又又
                IntentUtil.startAboutActivity(SettingActivity.this);
            }
        });
        mLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                logoutBusiness();
            }
        });
        // The crystal row is filled with the current money value and then hidden, so it stays in
        // the layout but is never shown on this screen.
        mCrystal.update("爱情金币", "" + LocalDataHelper.getMoney(), R.drawable.crystal, -1);
        mCrystal.setVisibility(View.GONE);
    }

    private void loadData()
    {
        // The refresh is fired and forgotten; nothing on this screen reads its result.
        UserSettingAction.updateOptionList();
    }

    private void logoutBusiness()
    {
        String title = "提示";
        String text = "注销后将收不到任何消息，确定注销吗？";
        String leftBtn = "确定";
        String rightBtn = "取消";

        // The logout request runs only from confirm; cancel is empty, so dismissing the dialog
        // leaves the user logged in.
        SimpleDialog simpleDialogFragment = SimpleDialog.newInstance(title, text, leftBtn, rightBtn, new IDialogInterface() {
            @Override
            public void confirm()
            {
                logoutTask();
            }

            @Override
            public void cancel()
            {

            }
        });
        simpleDialogFragment.show(this.getSupportFragmentManager(), SimpleDialog.class.getName());
    }

    private void logoutTask()
    {
        // The task is given the activity's mRestTaskList, a field inherited from BaseActivity.
        new RestTask(mRestTaskList)
        {
            @Override
            protected void onPre(final Object[] params)
            {
                super.onPre(params);
                // The progress indicator shown here is hidden again in onPostExecute whatever the
                // outcome.
                SettingActivity.this.showProgress(false);
            }

            @Override
            protected ResultJson onDoingBackground(final Object[] params)
            {
                BaseRequest baseRequest = UserAPI.logout();
                // The logout request is built and posted, and its ResultJson becomes the argument
                // to onPostExecute.
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(final ResultJson resultJson)
            {
                super.onPostExecute(resultJson);
                SettingActivity.this.hideProgress();
                // A true status ends the session through App.instance.logout(); otherwise the
                // error is shown and the user stays on this screen.
                if (resultJson.getStatus())
                {
                    App.instance.logout();
                }
                else
                {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }
}
