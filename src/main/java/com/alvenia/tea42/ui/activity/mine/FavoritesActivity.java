/*
 * Shows the signed-in user's followed users in a RecyclerView and lets the user unfollow one.
 * onCreate builds the views and then fetches the list through a RestTask. The result is kept in
 * mSimpleUserInfoList, which both the load path and the removal path read and write. Tapping an
 * item reaches event, which asks for confirmation and then calls removeUserFromFavorites. On
 * success that task prunes the shared list, updates the adapter, lowers the cached follow count
 * and broadcasts mine_refresh. The empty view and the list are shown in turn, depending on whether
 * the list has entries.
 */
package com.alvenia.tea42.ui.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_17.SimpleUserInfo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.user.FavoritesAdapter;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.ShowDialogHelper;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.empty.Empty_1;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.ToolbarHelper;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;

import java.util.Iterator;
import java.util.List;

public class FavoritesActivity extends BaseActivity implements UIEventInterface {

    public Toolbar          mToolbar;
    public RecyclerView     mRV;
    public Empty_1          mEmpty;
    public FavoritesAdapter mAdapter;

    /**
     * Last list returned by the server. It stays null until the first load succeeds, and
     * removeUser edits it in place after an unfollow.
     */
    public List<SimpleUserInfo> mSimpleUserInfoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_favorites);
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
     * The views must exist before loadData runs, because the task's callbacks write to mAdapter,
     * mEmpty and mRV.
     */
    private void init() {
        initView();
        loadData();
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mRV = (RecyclerView) findViewById(R.id.rv);
        mEmpty = (Empty_1) findViewById(R.id.empty);

        ToolbarHelper.init(this, mToolbar, true);
        mToolbar.setTitle("关注");

        mRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRV.setItemAnimator(new DefaultItemAnimator());
        // Dividers are inset from the left by 48 + 12 = 60dp, converted with ScreenUtil.dip2px,
        // plus the horizontal_margin dimension in pixels, so they do not run the full row width.
        DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder()
                .setOffsetLeft(ScreenUtil.dip2px(this, 48 + 12) + getResources().getDimensionPixelOffset(R.dimen.horizontal_margin))
                .build(this);
        mRV.addItemDecoration(itemDecoration);
        mRV.setHasFixedSize(true);

        mAdapter = new FavoritesAdapter(this);
        mRV.setAdapter(mAdapter);

        mEmpty.update(11, null);
    }

    private void loadData() {
        showMyFavorites();
    }

    /**
     * Receives a tapped item. The event must be a SimpleUserInfo or the cast fails, and position
     * is its adapter index, which is carried through to the removal task. Nothing is sent unless
     * the user confirms the dialog; cancel does nothing.
     */
    @Override
    public void event(Object event, final int position) {
        final SimpleUserInfo simpleUserInfo = (SimpleUserInfo) event;
        SimpleDialog simpleDialog = SimpleDialog.newInstance(
                "移除关注",
                "确定将" + simpleUserInfo.getName() + "从关注移除",
                "移除",
                "取消",
                new IDialogInterface() {
                    @Override
                    public void confirm() {
                        removeUserFromFavorites(simpleUserInfo.getUid(), position);
                    }

                    @Override
                    public void cancel() {

                    }
                });
        ShowDialogHelper.showAnyway(simpleDialog, getSupportFragmentManager());
    }

    /**
     * 获取关注列表
     */
    public void showMyFavorites() {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                // The request is built with the uid from LocalDataHelper, so the list fetched is
                // the current user's own.
                BaseRequest baseRequest = UserAPI.showMyFavorites(LocalDataHelper.getUid());
                baseRequest.debug = true;
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();

                // On failure only an error is shown; the previous list and the view visibility
                // stay as they were.
                if (resultJson.getStatus()) {
                    mSimpleUserInfoList = ((List<SimpleUserInfo>) resultJson.getContent());
                    // Exactly one of the empty view and the RecyclerView ends up visible, and the
                    // adapter is fed only when there is something to show.
                    if (EmptyUtil.isEmpty(mSimpleUserInfoList)) {
                        mEmpty.setVisibility(View.VISIBLE);
                        mRV.setVisibility(View.GONE);
                    } else {
                        mEmpty.setVisibility(View.GONE);
                        mRV.setVisibility(View.VISIBLE);

                        mAdapter.update(mSimpleUserInfoList);
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * 移除关注的用户
     */
    public void removeUserFromFavorites(final long taUid, final int position) {
        new RestTask(mRestTaskList) {
            // position is copied here when the task starts, so the success callback removes the
            // row the user confirmed.
            private int internalPosition;

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                internalPosition = position;
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = UserAPI.removeUserFromFavorites(taUid);
                baseRequest.debug = true;
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();

                // Local state changes only after the server reports success: the cached user's
                // count drops by one, and mine_refresh is broadcast so that other screens pick up
                // the new count.
                if (resultJson.getStatus()) {
                    // 此处也要减1
                    LocalDataHelper.getUser().collectionCount--;
                    LBDispatcher.instance().send("com.alvenia.tea42.action.mine_refresh", null);

                    // The server returns the removed uid, and the matching entry is found by that
                    // uid rather than by list position.
                    long uid = (Long) resultJson.getContent();
                    removeUser(uid);

                    // The row at the captured position is removed from the adapter. Then the
                    // shared list decides which view is shown: if the list is empty after removal,
                    // the empty view replaces the RecyclerView.
                    mAdapter.removeItem(internalPosition);

                    if (EmptyUtil.isEmpty(mSimpleUserInfoList)) {
                        mEmpty.setVisibility(View.VISIBLE);
                        mRV.setVisibility(View.GONE);
                    } else {
                        mEmpty.setVisibility(View.GONE);
                        mRV.setVisibility(View.VISIBLE);

                        mAdapter.update(mSimpleUserInfoList);
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }

            // Removes only the first entry whose uid matches, then stops. A uid that isn't found,
            // or an empty list, leaves the list unchanged.
            private void removeUser(long uid) {
                if (EmptyUtil.isEmpty(mSimpleUserInfoList)) {
                    return;
                }

                Iterator iterator = mSimpleUserInfoList.iterator();
                while (iterator.hasNext()) {
                    SimpleUserInfo simpleUserInfo = (SimpleUserInfo) iterator.next();
                    if (simpleUserInfo.getUid() == uid) {
                        iterator.remove();
                        break;
                    }
                }
            }
        }.exec(App.instance.restExecutor);
    }
}
