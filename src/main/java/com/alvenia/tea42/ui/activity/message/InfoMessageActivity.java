/*
 * Lists the signed-in user's profile-interaction notifications. prepare saves the "nid" intent
 * extra under "message_info" for the current uid and then broadcasts a message-list refresh.
 * initView finds the views, sets the title and empty hint, and attaches the adapter and an inset
 * divider to the RecyclerView. loadData shows the hint to a guest; otherwise it loads message type
 * 3 in a RestTask, whose callback toggles between the list and the hint.
 */
package com.alvenia.tea42.ui.activity.message;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_6.NotifyInfoVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.message.InfoMessageAdapter;
import com.alvenia.tea42.api.MessageAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.PreferencesUtil;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.ToolbarHelper;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;

import java.util.List;

/**
 * Description：资料互动
 */
public class InfoMessageActivity extends BaseActivity {
    public Toolbar mToolbar;
    private RecyclerView mRV;
    private TextView mEmpty;

    private InfoMessageAdapter mAdapter;
    /**
     * Replaced by each successful response; it keeps the last list handed to the adapter.
     */
    private List<NotifyInfoVo> mNotifyInfoVoList;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_rv);
        init();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * loadData must follow initView, because both it and the task callback change the views and
     * the adapter that initView creates.
     */
    public void init() {
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        // Skipped for a guest, since the stored value is keyed by a user id.
        if (!LocalDataHelper.isGuest()) {
            long nid = getIntent().getLongExtra("nid", -1);
            // -1 means the "nid" extra was not sent; then the saved value is left alone and no
            // refresh is broadcast.
            if (nid != -1) {
                // Stored for this uid under "message_info"; the broadcast that follows asks the
                // message list to refresh.
                PreferencesUtil.setLongByUser(LocalDataHelper.getUid(), "message_info", nid);
                //刷新message列表
                LBDispatcher.instance().send("com.alvenia.tea42.action.message_fragment_refresh", null);
            }
        }
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mRV = (RecyclerView) findViewById(R.id.rv);
        mEmpty = (TextView) findViewById(R.id.tv_empty);

        ToolbarHelper.init(this, mToolbar, true);
        mToolbar.setTitle("资料互动");
        mEmpty.setText("你的个人资料可以通过\n身边好友的认证获得更高的可信度");

        mAdapter = new InfoMessageAdapter();
        mRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRV.setItemAnimator(new DefaultItemAnimator());
        // The left offset is 60 dp converted to pixels plus the horizontal_margin dimension, the
        // distance from the left edge at which each divider begins.
        DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder()
                .setOffsetLeft(ScreenUtil.dip2px(this, 60) + getResources().getDimensionPixelOffset(R.dimen.horizontal_margin))
                .build(this);
        mRV.addItemDecoration(itemDecoration);
        mRV.setAdapter(mAdapter);
    }

    /**
     * A guest skips the request and sees only the hint text.
     */
    private void loadData() {
        if (LocalDataHelper.isGuest()) {
            mRV.setVisibility(View.GONE);
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            // 3 is the type this screen asks MessageAPI.getMsgListByType for.
            getMessageByType(3);
        }
    }

    /**
     * 获取消息列表
     *
     * @param type 消息类型
     */
    private void getMessageByType(final int type) {
        // Built with mRestTaskList and executed on App.instance.restExecutor; type is also given
        // to exec, though the request is built from the captured final type.
        new RestTask(mRestTaskList) {
            @Override protected void onPre(Object[] params) {
                super.onPre(params);
                // The progress view is shown first and hidden at the start of onPostExecute on
                // every path.
                showProgress(true);
            }

            @Override protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = MessageAPI.getMsgListByType(type);
                // Creates the request for the given type and posts it; the ResultJson returned
                // here is what onPostExecute receives.
                return baseRequest.post();
            }

            @Override protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    // Successful content is cast to a NotifyInfoVo list; an empty list shows the
                    // hint, while a non-empty one is passed to the adapter and the list becomes
                    // visible.
                    mNotifyInfoVoList = (List<NotifyInfoVo>) resultJson.getContent();
                    if (EmptyUtil.isEmpty(mNotifyInfoVoList)) {
                        mEmpty.setVisibility(View.VISIBLE);
                        mRV.setVisibility(View.GONE);
                    } else {
                        mEmpty.setVisibility(View.GONE);
                        mRV.setVisibility(View.VISIBLE);
                        mAdapter.update(mNotifyInfoVoList);
                    }
                } else {
                    // An unsuccessful result is passed to ErrorUtil, and the views stay as they
                    // were.
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, type);
    }
}
