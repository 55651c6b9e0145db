/*
 * Lists the current user's WeChat impressions and lets the user delete them or ask for new ones.
 * On creation, getWxImpressionTask loads the list from the server into mImpressionWeiXinVoList and
 * the adapter. Clicks from the adapter arrive at handleItemClick. A null item starts a request
 * whose returned WXVo opens the WeChat share screen. An ImpressionWeiXinVo starts a server delete
 * by its identity, and on success the item is removed from the local list and mRefresh is set.
 * When mRefresh is set, onDestroy refreshes the user detail and broadcasts an impression refresh.
 */
package com.alvenia.tea42.ui.activity.user.me;

import android.os.Bundle;
import android.widget.ListView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_5.WXVo;
import com.alvenia.domain.vo.serverVo.v_1_8.ImpressionWeiXinVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.action.UserAction;
import com.alvenia.tea42.adapter.me.single.impression.MyImpressionEditAdapter;
import com.alvenia.tea42.api.WXAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.wxapi.WXEntryActivity;

import java.util.Iterator;
import java.util.List;

public class MyImpressionEditActivity extends BaseActivity implements IClick {

    private UUActionBar mActionBar;

    private ListView mListView;

    private MyImpressionEditAdapter mMyImpressionEditAdapter;

    /**
     * Null until getWxImpressionTask succeeds, then replaced by the server content. deleteItem
     * removes entries from this same list.
     */
    private List<ImpressionWeiXinVo> mImpressionWeiXinVoList; // 全都是微信印象

    /**
     * Set after at least one successful delete and read only in onDestroy. Asking for impressions
     * alone does not set it.
     */
    private boolean mRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_list);
        init();
    }

    public void init() {
        initView();
        loadData();
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mListView = (ListView) findViewById(R.id.lv_content);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);

        mActionBar.setTitle("编辑印象点评", 0);
        mActionBar.setLeftListener(new FinishListener(MyImpressionEditActivity.this));

        mMyImpressionEditAdapter = new MyImpressionEditAdapter(this);
        mListView.setAdapter(mMyImpressionEditAdapter);
    }

    private void loadData() {
        getWxImpressionTask();
    }

    /** 删除项目印象 */
    private synchronized void deleteItem(long deleteId) {
        // This is a linear search by identity. The first match is removed, the adapter is updated
        // and the loop stops. With ids 3, 7 and 9 and deleteId 7, the list becomes 3 and 9. If
        // nothing matches, the list and adapter are left unchanged.
        Iterator<ImpressionWeiXinVo> iter = mImpressionWeiXinVoList.iterator();
        while (iter.hasNext()) {
            ImpressionWeiXinVo impressionWeiXinVo = iter.next();
            if (impressionWeiXinVo.getIdentity() == deleteId) {
                iter.remove();
                mMyImpressionEditAdapter.update(mImpressionWeiXinVoList);
                break;
            }
        }
    }

    @Override
    public void handleItemClick(Object changeItem) {
        // A null item means asking for impressions. A non-null item that is not an
        // ImpressionWeiXinVo is ignored.
        if (changeItem == null){
            requestImpressionByWXTask();
        } else if (changeItem instanceof ImpressionWeiXinVo){
            deleteWxImpressionTask(((ImpressionWeiXinVo) changeItem).getIdentity());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The refresh runs once per screen, however many deletes succeeded.
        if (mRefresh){
            UserAction.updateUserDetail();
            LBDispatcher.instance().send("com.alvenia.tea42.action.single_impression_refresh", null);
        }
    }

    /**
     * [USER]微信印象
     */
    private void getWxImpressionTask() {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = WXAPI.getImpressionByWX();
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    // This is an unchecked cast; the server content must be a list of
                    // ImpressionWeiXinVo.
                    mImpressionWeiXinVoList = (List<ImpressionWeiXinVo>) resultJson.getContent();
                    mMyImpressionEditAdapter.update(mImpressionWeiXinVoList);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * [USER]请求微信印象
     */
    private void requestImpressionByWXTask() {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = WXAPI.askImpressionByWX();
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    WXVo wxVo = (WXVo) resultJson.getContent();
                    // The returned WXVo is passed on to the share screen in WXEntryActivity.SHARE
                    // mode.
                    IntentUtil.startWXActivity(MyImpressionEditActivity.this, WXEntryActivity.SHARE, 0, wxVo);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * [USER]删除微信印象
     */
    private void deleteWxImpressionTask(final long id) {
        new RestTask(mRestTaskList) {
            // Captured in onPre from the boxed id passed to exec, while the background step uses
            // the final id directly. Both hold the same value.
            private long deleteId;

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
                // The cast to Long works because exec receives the long id autoboxed.
                deleteId = (Long) params[0];
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {

                BaseRequest baseRequest = WXAPI.deleteWXImpression(id);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    // The flag is set before the local removal, so onDestroy refreshes even if no
                    // list entry matched.
                    mRefresh = true;
                    deleteItem(deleteId);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, id);
    }
}
