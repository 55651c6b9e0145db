/*
 * Shows the detail of one reward or enlistment, picked by the launch type, and lets the user act
 * on each listed person. launch puts the type and virtual user id into the intent; onCreate reads
 * them, builds the views and fetches the detail, which fills the title widget and the adapter and
 * picks the list or the empty view. Row actions from the adapter arrive in event, which confirms
 * through a dialog where needed and then calls operate. A successful operation or a
 * payment-success broadcast reloads the detail; mDetailVo holds the last loaded detail and is read
 * when paying.
 */
package com.alvenia.tea42.ui.activity.discover.marriage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.version2.v_2_3.RewardDetailVo;
import com.alvenia.domain.vo.serverVo.version2.v_2_3.VirtualUserVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.discover.marriage.MarriageDetailAdapter;
import com.alvenia.tea42.api.DiscoverApi;
import com.alvenia.tea42.interfaces.IDialog;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.activity.consume.UUPaymentActivity;
import com.alvenia.tea42.ui.dialog.EditDialog;
import com.alvenia.tea42.ui.dialog.ShowDialogHelper;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.widget.discover.marriage.MarriageDetailTitle;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.ToolbarHelper;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;

public class MarriageDetailActivity extends BaseActivity implements UIEventInterface {

    /**
     * These equal MarriageHistoryActivity.TYPE_ENLIST and TYPE_REWARD, because that screen passes
     * its own type straight to launch, so the two pairs must stay equal.
     */
    public static final int TYPE_ENLIST = 1;
    public static final int TYPE_RELEASE = 2;

    public Toolbar mToolbar;
    public MarriageDetailTitle mDetailTitle;
    public SwipeRefreshLayout mSRL;
    public SwipeRefreshLayout mSRLEmpty;
    public RecyclerView mRV;
    public TextView mEmptyTV;

    public MarriageDetailAdapter mAdapter;

    public int mType;
    public long mVirtualUserId;

    /**
     * Null until the first successful getDetail; the pay action in event dereferences it.
     */
    public RewardDetailVo mDetailVo;

    public static void launch(Context context, int type, long virtualUserId) {
        Intent intent = new Intent(context, MarriageDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("virtualUserId", virtualUserId);
        context.startActivity(intent);
        IntentUtil.transactionIn(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_marriage_detail);
        init();
    }

    private void init() {
        // Order matters: initView needs mType from prepare for the title, adapter and empty text,
        // and loadData needs the views that initView finds.
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        // A missing type extra falls back to TYPE_RELEASE and a missing id to 0.
        mType = getIntent().getIntExtra("type", TYPE_RELEASE);
        mVirtualUserId = getIntent().getLongExtra("virtualUserId", 0);
        // This registration is what lets handleBroadcast reload after a payment started from this
        // screen succeeds.
        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.uu_payment_success");
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mDetailTitle = (MarriageDetailTitle) findViewById(R.id.mdt);
        mSRL = (SwipeRefreshLayout) findViewById(R.id.srl);
        mSRLEmpty = (SwipeRefreshLayout) findViewById(R.id.srl_empty);
        mRV = (RecyclerView) findViewById(R.id.rv);
        mEmptyTV = (TextView) findViewById(R.id.tv_empty);

        ToolbarHelper.init(this, mToolbar, true);
        if (mType == TYPE_RELEASE) {
            mToolbar.setTitle("悬赏详情");
        } else {
            mToolbar.setTitle("应征详情");
        }

        mSRL.setColorSchemeColors(getResources().getColor(R.color.pink_1));
        // Both refresh layouts refetch the same detail; getDetail decides which one is visible.
        mSRL.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDetail(mVirtualUserId);
            }
        });

        mSRLEmpty.setColorSchemeColors(getResources().getColor(R.color.pink_1));
        mSRLEmpty.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDetail(mVirtualUserId);
            }
        });

        // layoutManager
        mRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // itemAnimator
        mRV.setItemAnimator(new DefaultItemAnimator());

        // itemDecor
        DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder().setHeight(ScreenUtil.dip2px(this, 10.0f)).build(this);
        mRV.addItemDecoration(itemDecoration);

        // set hasFixedSize
        mRV.setHasFixedSize(true);

        // adapter
        mAdapter = new MarriageDetailAdapter(this, null, mType);
        mRV.setAdapter(mAdapter);

        if (mType == MarriageDetailActivity.TYPE_RELEASE) {
            mEmptyTV.setText("暂无应征者");
        } else {
            mEmptyTV.setText("暂无记录");
        }
    }

    private void loadData() {
        // Posting defers setRefreshing until the view has been laid out, so the spinner also shows
        // on the first load from onCreate.
        mSRL.post(new Runnable() {
            @Override
            public void run() {
                mSRL.setRefreshing(true);
            }
        });

        getDetail(mVirtualUserId);
    }

    /**
     * action is a code from the adapter, not a list index: 0 reject, 1 pay, 2 direct
     * operation, 3 refund. It is sent to the server as operationType, so the two must stay in
     * step.
     */
    @Override
    public void event(final Object event, final int action) {
        // Only VirtualUserVo rows are handled; other events, and action codes outside 0 to 3, do
        // nothing.
        if (event instanceof VirtualUserVo) {
            if (action == 0) { //"拒绝"
                SimpleDialog simpleDialog = SimpleDialog.newInstance(
                        "拒绝",
                        "确认对此人不感兴趣\n \n系统将把消息回复给应征人",
                        "确定", "取消", new IDialogInterface() {
                            @Override
                            public void confirm() {
                                // Reject sends an empty string as the refund reason.
                                operate(((VirtualUserVo) event).getMarriageRecordId(), action, "");
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                ShowDialogHelper.showAnyway(simpleDialog, getSupportFragmentManager());

            } else if (action == 1) {
                // Pay needs mDetailVo loaded, since the product id comes from the detail's own
                // VirtualUserVo; the id is turned into a string by concatenation and the row's
                // marriage record id is passed along.
                UUPaymentActivity.launch(this, 3, "" + mDetailVo.getVirtualUserVo().getuUProductVO()
                        .getUuProductId(), ((VirtualUserVo) event).getMarriageRecordId());
            } else if (action == 2) {
                // Direct operation sends null as the reason, unlike reject's empty string.
                operate(((VirtualUserVo) event).getMarriageRecordId(), action, null);
            } else if (action == 3) { //"申请退款"
                EditDialog editDialog = EditDialog.getInstance(
                        "申请退款",
                        "请填写理由",
                        new IDialog() {
                            @Override
                            public void commit(Object object) {
                                // When EmptyUtil reports the reason empty, only a toast is shown
                                // and operate is not called.
                                if (EmptyUtil.isEmpty(object)) {
                                    Notifier.t("理由不能为空");
                                    return;
                                }
                                // The result object is cast to String, so EditDialog must pass a
                                // String here.
                                operate(((VirtualUserVo) event).getMarriageRecordId(), action, (String) object);
                            }

                            @Override
                            public void cancel(Object object) {

                            }
                        }
                );
                ShowDialogHelper.showAnyway(editDialog, getSupportFragmentManager());
            }
        }
    }

    @Override
    public void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context, intent);
        // Every broadcast reaches the base class first; only the payment-success action also
        // reloads the detail.
        if (intent.getAction().equals("com.alvenia.tea42.action.uu_payment_success")) {
            loadData();
        }
    }

    /**
     * Chooses the reward or enlist detail request by mType in the background step and applies the
     * result in onPostExecute.
     */
    public void getDetail(final long virtualUserId) {
        final RestTask restTask = new RestTask(mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object... params) {
                if (mType == TYPE_RELEASE) {
                    return DiscoverApi.rewardDetail(virtualUserId).post();
                } else {
                    return DiscoverApi.enlistDetail(virtualUserId).post();
                }
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                // Both spinners stop whatever the outcome, since either layout may have started
                // the refresh.
                mSRL.setRefreshing(false);
                mSRLEmpty.setRefreshing(false);
                if (resultJson.getStatus()) {
                    // Example: a detail whose VirtualUserVoList is empty still updates the title
                    // and adapter, then hides mSRL and shows mSRLEmpty with the empty text set in
                    // initView.
                    mDetailVo = ((RewardDetailVo) resultJson.getContent());
                    mDetailTitle.update(mDetailVo.getVirtualUserVo());
                    mAdapter.update(mDetailVo.getVirtualUserVoList(), false);
                    if (EmptyUtil.isEmpty(mDetailVo.getVirtualUserVoList())) {
                        mSRL.setVisibility(View.GONE);
                        mSRLEmpty.setVisibility(View.VISIBLE);
                    } else {
                        mSRL.setVisibility(View.VISIBLE);
                        mSRLEmpty.setVisibility(View.GONE);
                    }
                } else {
                    // On failure the previous mDetailVo, title and list stay as they were.
                    ErrorUtil.showError(resultJson);
                }
            }
        };
        restTask.exec(App.instance.restExecutor);
    }

    /**
     * Sends one action on a marriage record, showing a progress indicator while it runs;
     * operationType is the action code from event. On success the whole detail is reloaded so the
     * changed row and title match the server.
     */
    public void operate(final long marriageRecordId, final int operationType, final String refundReason) {
        final RestTask restTask = new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                MarriageDetailActivity.this.showProgress(false);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return DiscoverApi.operateMarriageDetail(marriageRecordId, operationType, refundReason).post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                MarriageDetailActivity.this.hideProgress();
                if (resultJson.getStatus()) {
                    // loadData shows the pull spinner again and refetches with mVirtualUserId.
                    loadData();
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        };
        restTask.exec(App.instance.restExecutor);
    }

}
