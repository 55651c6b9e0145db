/*
 * Shows the user's heart boxes in a ListView with an explanatory footer, and lets the user delete
 * an occupied box. On opening it resets the heart counter in MineIndexFragment, broadcasts
 * mine_refresh, clears system notifications and subscribes to heart_beat_box_updated before
 * fetching the boxes. Both the fetch task and the delete task store the returned
 * InterestedMateResp in App.instance.localData before refreshing the adapter with a null argument.
 * A click on a box leads through a confirmation dialog to the delete task.
 */
package com.alvenia.tea42.ui.activity.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.InterestedMateResp;
import com.alvenia.domain.vo.serverVo.userdata.InterestedMateInfo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.line.single.HeartBoxAdapter;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.model.clientVo.ListTipVo;
import com.alvenia.tea42.model.clientVo.line.HeartBoxVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.fragment.main.mine.MineIndexFragment;
import com.alvenia.tea42.ui.widget.common.list_item.ListTip;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.ToolbarHelper;
import com.alvenia.tea42.util.async.RestTask;

public class HeartBoxActivity extends BaseActivity implements IClick {

    public Toolbar          mToolbar;
    private ListView        mListView;
    private HeartBoxAdapter mHeartBoxAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.f_list);
        init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * prepare runs before initView, so the subscription exists before the adapter does. This is
     * why handleBroadcast checks the adapter for null.
     */
    public void init() {
        prepare();
        initView();
        loadDate();
    }

    private void prepare() {
        // Resets the shared heart counter to zero and broadcasts mine_refresh so that the mine
        // screen can redraw it.
        MineIndexFragment.heart.set(0);
        LBDispatcher.instance().send("com.alvenia.tea42.action.mine_refresh", null);
        Notifier.clearSysNotification();
        // Subscribes this activity to heart_beat_box_updated, which handleBroadcast answers by
        // refreshing the adapter.
        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.heart_beat_box_updated");
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mListView = (ListView) findViewById(R.id.lv_content);

        ToolbarHelper.init(this, mToolbar, true);
        mToolbar.setTitle("心动格");
        // addFooterView is called before setAdapter, which older ListView versions require.
        ListTip footer = new ListTip(this);
        footer.update(new ListTipVo("心动格需要有好友才能解锁，每一位好友能解锁一个，最多拥有5个心动格"), 17);
        mListView.addFooterView(footer);
        mHeartBoxAdapter = new HeartBoxAdapter(this);
        mListView.setAdapter(mHeartBoxAdapter);
    }

    private void loadDate() {
        getHeartBeatListTask();
    }

    @Override
    public void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context, intent);
        String action = intent.getAction();
        // Only heart_beat_box_updated is handled here; any other action gets only the base class
        // handling.
        if (action.equals("com.alvenia.tea42.action.heart_beat_box_updated")) {
            if (mHeartBoxAdapter != null) {
                mHeartBoxAdapter.update(null);
            }
        }
    }

    @Override
    public void handleItemClick(Object changeItem) {
        // Only items whose status is not 1 and that hold an InterestedMateInfo open the delete
        // dialog; other clicks are ignored.
        HeartBoxVo heartBoxVo = (HeartBoxVo) changeItem;
        if (heartBoxVo.getStatus() != 1 && heartBoxVo.getInterestedMateInfo() != null) {
            showDeleteDialog(heartBoxVo);
        }
    }

    /**
     * 删除心动格
     */
    public void showDeleteDialog(HeartBoxVo heartBoxVo) {
        final InterestedMateInfo mateInfo = heartBoxVo.getInterestedMateInfo();
        new AlertDialog.Builder(this)
                .setMessage("确认要将" + mateInfo.name + "从心动格中删除吗?")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletion is keyed by the mate's uid, which is read when the user presses
                        // confirm.
                        final long interestId = mateInfo.getUid();
                        removeHeartBeatTask(interestId);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * Removes the mate on the server. The response carries the updated box data, which replaces
     * the cached copy before heart_box_refresh is broadcast and the adapter is redrawn. On failure
     * the cache is left untouched and only an error is shown.
     */
    private void removeHeartBeatTask(final long interestId) {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = UserAPI.removeFromHeartBeatBox(interestId);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    InterestedMateResp interestedMateResp = (InterestedMateResp) resultJson.getContent();
                    App.instance.localData.interestedMateResp = interestedMateResp;
                    LBDispatcher.instance().send("com.alvenia.tea42.action.heart_box_refresh", null);
                    mHeartBoxAdapter.update(null);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, interestId);
    }

    /**
     * 获取心动格
     */
    private void getHeartBeatListTask() {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = UserAPI.heartBeatBox();
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    // The fetched boxes replace App.instance.localData.interestedMateResp before
                    // update(null) is called, and that call passes the adapter no data of its own.
                    InterestedMateResp interestedMateResp = (InterestedMateResp) resultJson.getContent();
                    App.instance.localData.interestedMateResp = interestedMateResp;
                    mHeartBoxAdapter.update(null);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }


}
