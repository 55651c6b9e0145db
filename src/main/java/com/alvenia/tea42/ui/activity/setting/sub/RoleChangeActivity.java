/*
 * Lets the user switch between role 1 and role 2 as returned by LocalDataHelper.getRole().
 * initView fills the screen with the privileges of the role the user would switch to. Tapping the
 * change button opens a SimpleDialog, and only its confirm runs changeRoleBusiness. That method
 * picks the target role and a share scope and starts changeRoleTask, which posts them in a
 * background RestTask and shows a progress indicator until the reply arrives. The integer the
 * server returns chooses between success (which restarts the app), failure, or a lock with days
 * remaining.
 */
package com.alvenia.tea42.ui.activity.setting.sub;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.async.RestTask;

public class RoleChangeActivity extends BaseActivity {
    private UUActionBar actionBar;

    private ImageView roleTag;

    private TextView title;

    private TextView detail_1;

    private TextView detail_2;

    private TextView detail_3;

    private CheckBox cb_1;

    private CheckBox cb_2;

    private LinearLayout cb2Layout;

    private TextView change;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.a_setting_role_change);

        init();
    }

    public void init() {
        initView();
    }

    private void initView() {

        // 设置actionbar
        actionBar = (UUActionBar)findViewById(R.id.actionbar);
        roleTag = (ImageView)findViewById(R.id.iv_role_tag);
        title = (TextView)findViewById(R.id.tv_title);
        detail_1 = (TextView)findViewById(R.id.tv_detail_1);
        detail_2 = (TextView)findViewById(R.id.tv_detail_2);
        detail_3 = (TextView)findViewById(R.id.tv_detail_3);

        cb_1 = (CheckBox)findViewById(R.id.cb_share_1);
        cb_2 = (CheckBox)findViewById(R.id.cb_share_2);

        cb2Layout = (LinearLayout)findViewById(R.id.ll_cb2);

        change = (TextView)findViewById(R.id.tv_change);

        ActionBarHelper.init(LocalDataHelper.getRole(), actionBar, true);
        actionBar.setTitle("转换身份", 0);
        actionBar.setLeftListener(new com.alvenia.tea42.listener.FinishListener(this));

        // Role 2 gets the screen for becoming single, with cb2Layout hidden. Every other role
        // value, not only 1, gets the matchmaker screen with the third detail line hidden.
        if (LocalDataHelper.getRole() == 2) {
            roleTag.setImageResource(R.drawable.role_change_to_single);
            title.setText("单身特权");
            detail_1.setText("发现身边朋友圈里的其他单身");
            detail_2.setText("收到来自好友们的牵线搭桥");
            detail_3.setText("私人红娘为您提供专属订制服务。");
            cb2Layout.setVisibility(View.GONE);
            change.setBackgroundResource(R.drawable.btn_blue2dark);
            change.setText("我要转换为单身");

        } else {
            roleTag.setImageResource(R.drawable.role_change_to_nonsingle);
            title.setText("媒人特权");
            detail_1.setText("共享身边朋友圈里的单身资源");
            detail_2.setText("发现合适的就牵线撮合他们");
            detail_3.setVisibility(View.GONE);
            change.setBackgroundResource(R.drawable.btn_red2dark);
            change.setText("我要转换为媒人");
        }

        change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                checkChange();

            }
        });

    }

    public void checkChange() {
        SimpleDialog dialog;
        // This branches on role == 1, while initView branches on role == 2, so the dialog matches
        // the screen for roles 1 and 2. The matchmaker dialog also warns that an ordered private
        // matchmaker service ends, and both dialogs say a new switch is blocked for 7 days.
        if (LocalDataHelper.getRole() == 1) {
            dialog = SimpleDialog.newInstance("确定转换为媒人", "转换身份后，已订购的私人红娘服务自动终止。7天内无法再次转换身份，请确认是否要转换为媒人",
                "确定", "取消", new IDialogInterface() {
                    @Override
                    public void confirm() {
                        changeRoleBusiness();
                    }

                    @Override
                    public void cancel() {

                    }
                });
        } else {
            dialog = SimpleDialog.newInstance("确定转换为单身", "请再次确认转换为单身，转换后7天内无法再次转换身份", "确定", "取消",
                new IDialogInterface() {
                    @Override
                    public void confirm() {
                        changeRoleBusiness();
                    }

                    @Override
                    public void cancel() {

                    }
                });
        }

        // Cancel does nothing, so the role only changes through confirm.
        dialog.show(getSupportFragmentManager(), SimpleDialog.class.getName());

    }

    final void changeRoleBusiness() {
        int shareScope;
        // Only cb_2 decides the scope: 2 when ticked, 1 otherwise. cb_1 is never read here.
        if (cb_2.isChecked()) {
            shareScope = 2;
        } else {
            shareScope = 1;
        }
        int role;

        // The target is the other role: current role 2 gives 1, and any other value gives 2. For
        // example, role 1 with cb_2 ticked calls changeRoleTask(2, 2).
        if (LocalDataHelper.getRole() == 2) {
            role = 1;
        } else {
            role = 2;
        }

        changeRoleTask(role, shareScope);

    }

    /**
     * Only calls App.instance.reStart(). It runs after the server reports a successful switch.
     */
    final void logoutBusiness() {


        App.instance.reStart();

    }

    /**
     * 改变身份
     */
    private void changeRoleTask(final int role, final int shareScope) {
        new RestTask(mRestTaskList) {

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                RoleChangeActivity.this.showProgress(false);

            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                return UserAPI.changeRole(role, shareScope).post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                // The progress indicator is hidden before the result is checked, so it is
                // dismissed on every outcome that reaches this method.
                RoleChangeActivity.this.hideProgress();
                if (result.getStatus()) {
                    // Content is read as an Integer: 0 means switched, -1 means failed, and any
                    // other value is shown as days left. For example, 3 gives a toast saying 3
                    // more days are needed.
                    int tag = (Integer)result.getContent();
                    if (tag == 0) {
                        // 身份切换成功
                        Notifier.t("身份切换成功");
                        logoutBusiness();
                    } else if (tag == -1) {
                        // 切换失败
                        Notifier.t("身份切换失败");
                    } else {
                        Notifier.t("身份切换锁定，还需要" + tag + "天才能切换");
                    }

                } else {
                    // A non-success status goes to ErrorUtil.showError instead of any of the role
                    // toasts.
                    ErrorUtil.showError(result);
                }

            }
        }.exec(App.instance.restExecutor, role, shareScope);
    }

}
