/*
 * Shows the heart box list for the current user and lets the user remove a mate from it. On
 * creation it clears the related badge and system notification, registers for the box-updated
 * broadcast, builds the list with a footer tip, and then fetches the box from the server. The
 * fetch and removal tasks both store the server's InterestedMateResp in
 * App.instance.localData.interestedMateResp before calling mHeartBoxAdapter.update(null), so the
 * shared field is replaced before each refresh. Clicking a removable item opens a confirmation
 * dialog, and its positive button posts the removal.
 */
package com.alvenia.tea42.ui.activity.line.single;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.model.clientVo.ListTipVo;
import com.alvenia.tea42.model.clientVo.line.HeartBoxVo;
import com.alvenia.domain.vo.serverVo.InterestedMateResp;
import com.alvenia.domain.vo.serverVo.userdata.InterestedMateInfo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.common.list_item.ListTip;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.async.RestTask;

/**
 * 心动格
 */
public class HeartBoxActivity extends BaseActivity implements com.alvenia.tea42.interfaces.IClick {

    // view
    private UUActionBar mActionBar;
    private ListView mListView;

    // adapter
    com.alvenia.tea42.adapter.line.single.HeartBoxAdapter mHeartBoxAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f_list);
        init();
    }

    /**
     * The order matters: initView creates mHeartBoxAdapter before loadDate starts the fetch, and
     * that fetch's onPostExecute calls update on the adapter without a null check.
     */
    public void init() {
        prepare();
        initView();
        loadDate();
    }

    // 数据准备
    private void prepare() {
        // 清空对应角标
        com.alvenia.tea42.e.a_2.a(com.alvenia.tea42.e.a_2.e, "com.alvenia.tea42.push.action_badge_heart");

        // 清空心动格通知
        Notifier.clearSysNotification();

        // The action string must match the one compared in handleBroadcast. The removal task sends
        // a different action, heart_box_refresh, so a removal does not come back here through this
        // registration.
        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.heart_beat_box_updated");
    }

    // 初始化View
    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mListView = (ListView) findViewById(R.id.lv_content);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("心动格", 0);
        mActionBar.setLeftListener(new com.alvenia.tea42.listener.FinishListener(this));

        ListTip tip = new ListTip(this);
        tip.update(new ListTipVo("心动格需要有好友才能解锁，每一位好友能解锁一个，最多拥有5个心动格"), 17);

        // The footer is added before setAdapter, because older ListView versions reject
        // addFooterView once an adapter is set.
        mListView.addFooterView(tip);

        mHeartBoxAdapter = new com.alvenia.tea42.adapter.line.single.HeartBoxAdapter(this);
        mListView.setAdapter(mHeartBoxAdapter);
    }

    // 加载数据
    private void loadDate() {
        getHeartBeatListTask();
    }

    @Override
    public void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context, intent);
        // BaseActivity's handler runs first. Only the box-updated action refreshes the list, and
        // the null check covers a broadcast that arrives before initView has built the adapter.
        if (intent.getAction().equals("com.alvenia.tea42.action.heart_beat_box_updated")) {// 心动格刷新
            if (mHeartBoxAdapter != null) {
                mHeartBoxAdapter.update(null);

            }
        }
    }

    @SuppressWarnings({ "unused", "unchecked" })
    @Override
    public void handleItemClick(Object item) {
        // The cast assumes the adapter only reports HeartBoxVo items through IClick.
        HeartBoxVo vo = (HeartBoxVo) item;
        // 删除心动格
        if (vo.getStatus() != 1 && vo.getInterestedMateInfo() != null) {

            // The dialog is reached only when the status is not 1 and a mate is attached, so
            // showDeleteDialog can read the mate's name without a null check. For example, status
            // 1 with a mate does nothing, and status 0 with no mate also does nothing.
            showDeleteDialog(vo);
        }
    }

    /**
     * 弹出删除对话框
     * 
     * @param vo
     */
    public void showDeleteDialog(HeartBoxVo vo) {
        // The local is final so the anonymous click listener can capture it and read the uid only
        // when the user confirms.
        final InterestedMateInfo interestedMateInfo = vo.getInterestedMateInfo();
        new AlertDialog.Builder(this).setMessage("确认要将" + interestedMateInfo.name + "从心动格中删除吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        long uid = interestedMateInfo.getUid();
                        removeHeartBeatTask(uid);
                    }
                }).setNegativeButton("取消", null).show();
    }

    // 删除心动信息
    @SuppressWarnings("unchecked")
    final void removeHeartBeatTask(final long interestId) {
        // Each press of the confirm button starts a new task, so confirming twice posts the
        // removal twice.
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... objs) {
                return UserAPI.removeFromHeartBeatBox(interestId).post();
            }

            @SuppressWarnings("unused")
            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                hideProgress();
                // On success the response content is the box state after removal. It replaces the
                // cached resp, other screens get heart_box_refresh, and then this list is redrawn.
                // On failure the cache is left untouched and the error is shown.
                if (result.getStatus()) {
                    // 删除成功
                	InterestedMateResp imr = (InterestedMateResp) result.getContent();
                	App.instance.localData.interestedMateResp = imr;
                    LBDispatcher.instance().send("com.alvenia.tea42.action.heart_box_refresh", null);
                    mHeartBoxAdapter.update(null);
                } else {
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor, interestId);
    }

    // 获取心动信息列表
    private void getHeartBeatListTask() {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... objs) {
                // The fetch takes no parameters, so exec is called without arguments.
                return UserAPI.heartBeatBox().post();
            }

            @SuppressWarnings("unused")
            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                hideProgress();
                if (result.getStatus()) {
                    // 保存数据
                	InterestedMateResp imr = (InterestedMateResp) result.getContent();
                	// The fetched resp overwrites any cached copy before the adapter refresh, so
                	// the list shows what the server returned.
                	App.instance.localData.interestedMateResp = imr;

                    mHeartBoxAdapter.update(null);
                } else {
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor);
    }


}
