/*
 * Shows a screen where the user picks one of two roles, single or matchmaker, and saves that
 * choice on the server. Tapping either option fills one shared in-page dialog panel with that
 * role's title and red-highlighted tip, then shows it. Confirming the dialog stores the role code
 * in mRole and starts a background request that posts it. On success the cached local user gets
 * the new role and status 1, and an intent is sent through LBDispatcher; on failure the result's
 * error is shown.
 */
package com.alvenia.tea42.ui.fragment.uu;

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

public class UUGuestFragment extends BaseFragment {
    private UUActionBar mActionBar;
    private TextView mSingle, mMatchmaker;
    /**
     * One dialog panel serves both choices, so each show method overwrites its title, content and
     * button listeners before making it visible.
     */
    LinearLayout mDialog;
    private TextView mDialogTitle, mDialogContent, mDialogSubmit, mDialogCancel;
    /**
     * Plain text here; the red span over the role word is added in initView.
     */
    private SpannableString mSingleTip = new SpannableString(
            "您的身份是：单身。通过又又，您可以：\n"
                    + "● 发现身边朋友圈里的其他单身；\n"
                    + "● 收到来自好友们的牵线搭桥；\n"
                    + "● 私人红娘为您提供专属订制服务。");
    private SpannableString mMatchmakerTip = new SpannableString(
            "您的身份是：媒人。通过又又，您可以：\n"
                    + "● 共享身边朋友圈里的单身资源；\n"
                    + "● 发现合适的就牵线撮合他们。");
    /**
     * Role code passed from the dialog's submit click to the background request: 1 for single, 2
     * for matchmaker.
     */
    int mRole;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_me_guest, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views are looked up here rather than in onCreateView, after the inflated layout has been
        // returned.
        init();
    }

    public void init() {
        initView();
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mSingle = (TextView) findViewById(R.id.tv_single);
        mMatchmaker = (TextView) findViewById(R.id.tv_matchmaker);
        mDialog = (LinearLayout) findViewById(R.id.ll_dialog);
        mDialogTitle = (TextView) findViewById(R.id.tv_dialog_title);
        mDialogContent = (TextView) findViewById(R.id.tv_dialog_content);
        mDialogSubmit = (TextView) findViewById(R.id.tv_dialog_submit);
        mDialogCancel = (TextView) findViewById(R.id.tv_dialog_cancel);
        // Span indices 6 to 8 cover characters 6 and 7 of the tip, which are the two-character
        // role word after the colon (单身 here, 媒人 in the matchmaker tip).
        mSingleTip.setSpan(new ForegroundColorSpan(Color.RED), 6, 8,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mMatchmakerTip.setSpan(new ForegroundColorSpan(Color.RED), 6, 8,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, false);
        mActionBar.setTitle("选择身份", 0);
        // The panel stays hidden until one of the two options is tapped.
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

    final void showSingleDialog() {
        mDialogTitle.setText("单身");
        mDialogTitle.setTextColor(getResources().getColor(R.color.black));
        mDialogTitle.setBackgroundColor(getResources().getColor(R.color.white));
        mDialogContent.setText(mSingleTip);

        // Listeners are replaced on every show, so submit always sends the role of the dialog last
        // opened.
        mDialogCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mDialog.setVisibility(View.GONE);

            }
        });

        mDialogSubmit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // mRole must be set before setRoleTask, because onDoingBackground reads the field
                // instead of taking a parameter.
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
        // Progress is shown in onPre, the request runs in onDoingBackground on restExecutor, and
        // progress is hidden in onPostExecute before the result is checked.
        new RestTask(mRestTaskList) {

            @Override
            protected void onPre(Object[] param) {
                super.onPre(param);
                showProgress(false);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] param) {
                return GuestAPI.setRole(mRole).post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                hideProgress();
                // Local user data changes only when the server reports success, so a failed
                // request leaves the cached role untouched.
                if (result.getStatus()) {
                    LocalDataHelper.getUser().role = mRole;
                    // Status is set to 1 locally instead of reloading the user from the server.
                    LocalDataHelper.getUser().status = 1;
                    Intent intent = new Intent("com.alvenia.tea42.action.select_role");
                    // Receivers of this action get menu_number 3 as an extra.
                    intent.putExtra("menu_number", 3);
                    LBDispatcher.instance().send(intent);
                } else {
                    ErrorUtil.showError(result);
                }

            }
        }.exec(App.instance.restExecutor);

    }
}
