/*
 * Shows a list of per-type report counts for the user passed in the launching intent. onCreate
 * runs prepare, initView and loadData in that order. prepare must come first because initView
 * reads the user's role and uid. initView must run before the request because the result is handed
 * to the adapter it creates. listUserReportDetail runs UserAPI.listReportDetail through a RestTask
 * and fills the adapter on success. When the viewed user is the logged-in user, a bottom bar with
 * a single button that opens a chat is added and slid up.
 */
package com.alvenia.tea42.ui.activity.user;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_21.ReportTypeCountVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.user.ReportHistoryAdapter;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.BtnBuilder;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;

import java.util.List;

public class ReportHistoryActivity extends BaseActivity {

    public UUActionBar mActionBar;
    public RecyclerView mRV;
    public LinearLayout mBottom;
    /**
     * Read from the intent in prepare; initView dereferences it, so the launching intent must
     * carry a User under the User class-name key.
     */
    public User mUser;
    public ReportHistoryAdapter mAdapter;
    /**
     * Holds the list from the last successful response; it is replaced only when the server
     * reports success.
     */
    public List<ReportTypeCountVo> mReportTypeCountVoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.a_report_history);
        this.init();
    }

    private void init() {
        this.prepare();
        this.initView();
        this.loadData();
    }

    private void prepare() {
        // Uses the same class-name key that RewardActivity.launch writes, so a User put the same
        // way is found here.
        this.mUser = (User) this.getIntent().getSerializableExtra(User.class.getName());
    }

    private void initView() {
        this.mActionBar = (UUActionBar) this.findViewById(R.id.action_bar);
        this.mRV = (RecyclerView) this.findViewById(R.id.rv);
        this.mBottom = (LinearLayout) this.findViewById(R.id.ll_bottom);

        // The action bar is styled from the viewed user's role, while the other screens in this
        // package pass LocalDataHelper.getRole().
        ActionBarHelper.init(this.mUser.role, this.mActionBar, true);
        this.mActionBar.setTitle("举报详情", 0);
        this.mActionBar.setLeftListener(new FinishListener(this));

        this.mRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.mRV.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder().build(this);
        this.mRV.addItemDecoration(itemDecoration);
        this.mAdapter = new ReportHistoryAdapter();
        this.mRV.setAdapter(this.mAdapter);

        // The button bar appears only when the shown reports are the logged-in user's own, found
        // by comparing the two long uids; for anyone else the bar stays GONE.
        if (this.mUser.uid == LocalDataHelper.getUid()) {
            this.mBottom.addView(BtnBuilder.createBlackBgBtn(this, "申诉", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens a chat with the fixed id "kf12" and a null third argument.
                    IntentUtil.startChatActivity(ReportHistoryActivity.this, "kf12", null);
                }
            }));
            this.mBottom.setVisibility(View.VISIBLE);
            // The slide-up animation is started only after the bar has been made visible, so the
            // motion can be seen.
            this.mBottom.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up_from_bottom));
        } else {
            this.mBottom.setVisibility(View.GONE);
        }
    }

    private void loadData() {
        this.listUserReportDetail(this.mUser.uid);

    }

    /**
     * Each call builds a new RestTask bound to the activity's mRestTaskList; onPre shows progress,
     * the background step posts the request and onPostExecute hides progress before handling the
     * status.
     */
    public void listUserReportDetail(final long uid) {
        new RestTask(this.mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                ReportHistoryActivity.this.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return UserAPI.listReportDetail(uid).post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                ReportHistoryActivity.this.hideProgress();
                if (result.getStatus()) {
                    // The content is cast unchecked, so the server must return a list of
                    // ReportTypeCountVo for this call.
                    ReportHistoryActivity.this.mReportTypeCountVoList = (List<ReportTypeCountVo>) result.getContent();
                    // A null or empty list skips update, so the adapter keeps whatever it already
                    // held.
                    if (!EmptyUtil.isEmpty(mReportTypeCountVoList)) {
                        ReportHistoryActivity.this.mAdapter.update(ReportHistoryActivity.this.mReportTypeCountVoList);
                    }

                } else {
                    // On failure the error is shown and the stored list is left unchanged.
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor);
    }
}
