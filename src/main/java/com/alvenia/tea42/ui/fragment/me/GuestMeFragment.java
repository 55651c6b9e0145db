/*
 * Lets a guest user pick a role: tapping one of two labels fills a shared in-page dialog with that
 * role's title and highlighted tip text. The dialog's confirm button stores the role code in mRole
 * and starts setRoleTask. That task posts the role in the background. On success it updates the
 * locally cached user and broadcasts a role-selected intent; on failure it shows the error.
 */
package com.alvenia.tea42.ui.fragment.me;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.api.GuestAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.async.RestTask;

public class GuestMeFragment extends BaseFragment {
    private UUActionBar mActionBar;
    private TextView mSingle;
    private TextView mMatchmaker;

    LinearLayout mDialog;
    private TextView mDialogTitle;
    private TextView mDialogContent;
    private TextView mDialogSubmit;
    private TextView mDialogCancel;
    /**
     * Characters 6 and 7 of this text are the role word, right after the six-character prefix;
     * initView colours them red.
     */
    private SpannableString mSingleTip = new SpannableString("您的身份是：单身。"
            + "通过又又，您可以：\n"
            + "● 发现身边朋友圈里的其他单身；\n"
            + "● 收到来自好友们的牵线搭桥；\n"
            + "● 私人红娘为您提供专属订制服务。");
    private SpannableString mMatchmakerTip = new SpannableString("您的身份是：媒人。"
            + "通过又又，您可以：\n"
            + "● 共享身边朋友圈里的单身资源；\n"
            + "● 发现合适的就牵线撮合他们。");
    /**
     * Role code chosen in the dialog: 1 for single, 2 for matchmaker. It is written just before
     * setRoleTask runs and read by that task's background call.
     */
    int mRole;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_me_guest, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated runs after onCreateView, so the inflated layout exists when initView
        // looks up its views.
        init();
    }

    public void init() {
        initView();
    }

    private void initView() {
        // actionbar
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mSingle = (TextView) findViewById(R.id.tv_single);
        mMatchmaker = (TextView) findViewById(R.id.tv_matchmaker);
        mDialog = (LinearLayout) findViewById(R.id.ll_dialog);
        mDialogTitle = (TextView) findViewById(R.id.tv_dialog_title);
        mDialogContent = (TextView) findViewById(R.id.tv_dialog_content);
        mDialogSubmit = (TextView) findViewById(R.id.tv_dialog_submit);
        mDialogCancel = (TextView) findViewById(R.id.tv_dialog_cancel);

        // highlight the role name in each tip
        mSingleTip.setSpan(new ForegroundColorSpan(Color.RED), 6, 8,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mMatchmakerTip.setSpan(new ForegroundColorSpan(Color.RED), 6, 8,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The action bar is first set up from the stored role, then its title is replaced for this
        // screen.
        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, false);
        mActionBar.setTitle("选择身份", 0);
        // The dialog stays hidden until one of the two role labels is tapped.
        mDialog.setVisibility(View.GONE);

        mSingle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSingleDialog();
            }
        });

        mMatchmaker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMatchmakerDialog();
            }
        });
    }

    /**
     * Both role dialogs reuse the same views and replace the cancel and submit listeners each time
     * they open. Submit therefore always applies the role of the dialog shown last.
     */
    final void showSingleDialog() {
        mDialogTitle.setText("单身");
        mDialogTitle.setTextColor(getResources().getColor(R.color.black));
        mDialogTitle.setBackgroundColor(getResources().getColor(R.color.white));
        mDialogContent.setText(mSingleTip);
        mDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.setVisibility(View.GONE);
            }
        });
        mDialogSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code goes into the field rather than a parameter because the background task
                // reads mRole when it runs.
                mRole = 1;
                setRoleTask();
            }
        });
        mDialog.setVisibility(View.VISIBLE);
    }

    final void showMatchmakerDialog() {
        mDialogTitle.setText("已有对象");
        mDialogTitle.setTextColor(getResources().getColor(R.color.white));
        mDialogTitle.setBackgroundColor(getResources().getColor(R.color.pink_1));
        mDialogContent.setText(mMatchmakerTip);
        mDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.setVisibility(View.GONE);
            }
        });
        mDialogSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRole = 2;
                setRoleTask();
            }
        });
        mDialog.setVisibility(View.VISIBLE);
    }

    final void setRoleTask() {
        new RestTask(mRestTaskList) {
            protected void onPre(Object[] params) {
                super.onPre(params);
                // A progress indicator is shown here; onPostExecute hides it again whether the
                // call succeeds or fails.
                showProgress(false);
            };

            protected ResultJson onDoingBackground(Object[] params) {
                // This runs off the UI thread and posts the selected role code to the server. Its
                // result drives onPostExecute.
                return GuestAPI.setRole(mRole).post();
            };

            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                hideProgress();
                // Only on success is the cached user changed: role becomes mRole and status
                // becomes 1. Other screens reading LocalDataHelper then see the new role without
                // fetching it again.
                if (result.getStatus()) {
                    LocalDataHelper.getUser().role = mRole;
                    LocalDataHelper.getUser().status = 1;
                    // The change is announced through LBDispatcher with a menu_number extra of 5
                    // for whatever listens for this action.
                    Intent intent = new Intent("com.alvenia.tea42.action.select_role");
                    intent.putExtra("menu_number", 5);
                    LBDispatcher.instance().send(intent);
                } else {
                    // On failure the cached user is left as it was and the dialog stays open, so
                    // the user can try again.
                    ErrorUtil.showError(result);
                }
            };

        }.exec(App.instance.restExecutor);
    }
}
