/*
 * Fetches tag groups with their counts through UserAPI.showTagGroup and lists them in a
 * RecyclerView with dividers. There is no intent data. init runs initView before loadData, so the
 * adapter exists before the asynchronous result arrives. On success a non-empty list is pushed to
 * the adapter; on failure the error is shown.
 */
package com.alvenia.tea42.ui.activity.user;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_19.UserTagGroupCountVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.user.TagCategoryAdapter;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;

import java.util.List;

public class TagCategoryActivity extends BaseActivity {

    public UUActionBar mActionBar;
    public RecyclerView mRV;
    public TagCategoryAdapter mAdapter;
    /**
     * Holds the list from the last successful response; it is replaced only when the status is
     * true.
     */
    public List<UserTagGroupCountVo> mUserTagGroupCountVoList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.a_tag_category);
        this.init();
    }

    private void init() {
        this.initView();
        this.loadData();
    }

    private void initView() {
        this.mActionBar = (UUActionBar) this.findViewById(R.id.action_bar);
        this.mRV = (RecyclerView) this.findViewById(R.id.rv);

        ActionBarHelper.init(LocalDataHelper.getRole(), this.mActionBar, true);
        // The action bar uses the logged-in user's role.
        this.mActionBar.setTitle("关注", 0);
        this.mActionBar.setLeftListener(new FinishListener(this));

        this.mRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        this.mRV.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder().build(this);
        this.mRV.addItemDecoration(itemDecoration);
        // Tells the RecyclerView that its size does not change when adapter contents change.
        this.mRV.setHasFixedSize(true);
        this.mAdapter = new TagCategoryAdapter();
        this.mRV.setAdapter(mAdapter);

    }

    private void loadData() {

        this.showTagGroup();

    }

    public void showTagGroup() {
        // The task is bound to the activity's mRestTaskList. Progress is shown in onPre and hidden
        // in onPostExecute before the status is checked.
        new RestTask(this.mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                TagCategoryActivity.this.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = UserAPI.showTagGroup();
                // The request's debug field is set to true before it is posted.
                baseRequest.debug = true;
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                TagCategoryActivity.this.hideProgress();
                if (result.getStatus()) {
                    // The content is cast unchecked, so the server must return UserTagGroupCountVo
                    // items for this call.
                    TagCategoryActivity.this.mUserTagGroupCountVoList = (List<UserTagGroupCountVo>) result.getContent();
                    // A null or empty list leaves the adapter unchanged.
                    if (!EmptyUtil.isEmpty(mUserTagGroupCountVoList)) {
                        TagCategoryActivity.this.mAdapter.update(TagCategoryActivity.this.mUserTagGroupCountVoList);
                    }

                } else {
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor);
    }
}
