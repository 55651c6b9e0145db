/*
 * Lists tutorial entries fetched from the server in a RecyclerView. When the screen is created it
 * first stores a per-user flag under NEWS_GUIDE_NEW_TEACH as true, then builds the views, then
 * runs a single RestTask whose result goes to the adapter.
 */
package com.alvenia.tea42.ui.activity.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.version2.v_2_1.NewUserTeachVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.setting.NewTeachingAdapter;
import com.alvenia.tea42.api.SettingAPI;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.NewFeatureUtil;
import com.alvenia.tea42.util.ToolbarHelper;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;

import java.util.List;

public class NewTeachingActivity extends BaseActivity {

    public Toolbar  mToolbar;
    private RecyclerView mRV;

    private List<NewUserTeachVo> mNewUserTeachList;

    private NewTeachingAdapter mAdapter;


    /**
     * Starts this activity from any Context, then calls IntentUtil.transactionIn with that same
     * context.
     */
    public static void launch(final Context context) {
        Intent intent = new Intent(context, NewTeachingActivity.class);
        context.startActivity(intent);
        IntentUtil.transactionIn(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_new_teaching);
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

    private void init() {
        prepare();
        initView();
        loadData();
    }


    private void prepare() {
        // The flag is keyed by the current user's uid and is set to true as soon as the screen is
        // created, whether or not the list later loads.
        NewFeatureUtil.setBooleanByUser(LocalDataHelper.getUid(), "NEWS_GUIDE_NEW_TEACH", true);
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mRV = (RecyclerView) findViewById(R.id.rv);

        ToolbarHelper.init(this, mToolbar, true);
        mToolbar.setTitle("新手教学");

        mRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRV.setItemAnimator(new DefaultItemAnimator());
        // Dividers use the builder's defaults, with no left offset.
        DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder().build(this);
        mRV.addItemDecoration(itemDecoration);
        mRV.setHasFixedSize(true);

        mAdapter = new NewTeachingAdapter();
        mRV.setAdapter(mAdapter);
    }

    private void loadData() {
        getNewUserList();
    }

    /**
     * 获取新手教学列表
     */
    private void getNewUserList() {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return SettingAPI.getNewUserTeachList().post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();

                // On success the content is cast to a list of NewUserTeachVo and passed straight
                // to the adapter. There is no empty view, so an empty list simply shows no rows.
                // On failure only an error is shown, and mNewUserTeachList keeps its previous
                // value, which is null on the first load.
                if (resultJson.getStatus()) {
                    mNewUserTeachList = (List<NewUserTeachVo>) resultJson.getContent();
                    mAdapter.update(mNewUserTeachList);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }
}
