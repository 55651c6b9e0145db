/*
 * Builds the "mine" page as a vertical RecyclerView of rows (user header, dynamic row, titled
 * entries and dividers) from the locally stored user and a set of static badge counters. The row
 * list is rebuilt in three places: on creation, when the mine_refresh broadcast arrives through
 * LBDispatcher, and after a background request refreshes the user's story, collection and friend
 * counts. Tapping the mall row fetches a URL in the background and opens CreditActivity with it,
 * installing a listener that answers share and login clicks with dialogs. The static counters are
 * shared state that this class only reads when building rows.
 */
package com.alvenia.tea42.ui.fragment.main.mine;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.UnitedShowMeMsgBeanVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.user.MineIndexAdapter;
import com.alvenia.tea42.api.ConsumeAPI;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.user.home.UserDividerVo;
import com.alvenia.tea42.model.clientVo.user.index.UserIndexDynamicVo;
import com.alvenia.tea42.model.clientVo.user.index.UserIndexInfoVo;
import com.alvenia.tea42.model.clientVo.user.index.UserIndexTitleVo;
import com.alvenia.tea42.ui.activity.consume.CreditActivity;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.TabBadgeUtil;
import com.alvenia.tea42.util.async.RestTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class MineIndexFragment extends BaseFragment implements UIEventInterface {
    /**
     * Static counters shared by every instance and read as badge numbers in buildInfoList;
     * matchmaking_4_me and heart are only shown for role 1, and newContestants is never read in
     * this class.
     */
    public static AtomicInteger matchmaking_4_me = new AtomicInteger();
    public static AtomicInteger heart = new AtomicInteger();
    public static AtomicInteger friendApply = new AtomicInteger();
    public static AtomicInteger friendPass = new AtomicInteger();
    public static AtomicInteger newFriendFound = new AtomicInteger();
    public static AtomicInteger newContestants = new AtomicInteger();
    
    public Toolbar mToolbar;
    public RecyclerView mRV;
    public MineIndexAdapter mAdapter;
    /**
     * Holds mixed row models (UserIndexInfoVo, UserIndexDynamicVo, UserDividerVo,
     * UserIndexTitleVo), hence List<Object>; it is created once in prepare and refilled in place
     * on every rebuild.
     */
    public List<Object> mInfoList;
    
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_mine_index, container, false);
    }
    
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }
    
    /**
     * The order is required: prepare creates mInfoList, initView creates mAdapter, and loadData
     * needs both.
     */
    private void init() {
        prepare();
        initView();
        loadData();
    }
    
    private void prepare() {
        mInfoList = new ArrayList<>();
        // The action string must match the one compared in handleBroadcast, or refresh broadcasts
        // would be ignored.
        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.mine_refresh");
    }
    
    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mRV = (RecyclerView) findViewById(R.id.rv);
        
        mToolbar.setTitle("我的");
		
		/*RecyclerView*/
        mRV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRV.setItemAnimator(new DefaultItemAnimator());
        mRV.setHasFixedSize(true);
        // The adapter starts with null data and receives rows in loadData; the fragment passed in
        // implements UIEventInterface, whose event method handles mall taps.
        mAdapter = new MineIndexAdapter(this, null);
        mRV.setAdapter(mAdapter);
    }
    
    /**
     * Rows appear at once from the stored user; unitedShowMeMsg then runs in the background and
     * rebuilds the same list when its response arrives.
     */
    private void loadData() {
        buildInfoList();
        mAdapter.update(mInfoList, false);
        unitedShowMeMsg();
        TabBadgeUtil.updateTab4();
    }
    
    /**
     * Clears and refills the same list instance, so each rebuild replaces rather than appends
     * rows; the result has 14 rows, or 16 when the role is 1.
     */
    private void buildInfoList() {
        mInfoList.clear();
		
		/*信息头*/
        mInfoList.add(new UserIndexInfoVo(LocalDataHelper.getUser()));
        
		/*动态*/
        mInfoList.add(new UserIndexDynamicVo(LocalDataHelper.getUser()));
        
		/*分割线*/
        mInfoList.add(new UserDividerVo());
        
		/*伙伴*/
        mInfoList.add(new UserIndexTitleVo(UserIndexTitleVo.TYPE_FRIEND_NEW, LocalDataHelper.getUser(), friendApply.get() + friendPass.get() + newFriendFound.get()));
        
		/*分割线*/
        mInfoList.add(new UserDividerVo());
        
        mInfoList.add(new UserIndexTitleVo(UserIndexTitleVo.TYPE_TASK, LocalDataHelper.getUser(), 0));
        
        mInfoList.add(new UserIndexTitleVo(UserIndexTitleVo.TYPE_MATCHMAKING, LocalDataHelper.getUser(), 0));
        
		/*相亲，仅限角色 1*/
        if (LocalDataHelper.getRole() == 1) {
            mInfoList.add(new UserIndexTitleVo(UserIndexTitleVo.TYPE_MATCHMAKING_4_ME, LocalDataHelper.getUser(), matchmaking_4_me.get()));
            mInfoList.add(new UserIndexTitleVo(UserIndexTitleVo.TYPE_HEARTED_BOX, LocalDataHelper.getUser(), heart.get()));
        }
		
		/*分割线*/
        mInfoList.add(new UserDividerVo());
        
        mInfoList.add(new UserIndexTitleVo(UserIndexTitleVo.TYPE_GOLD, LocalDataHelper.getUser(), 0));
        
		/*点击后进入兑吧*/
        mInfoList.add(new UserIndexTitleVo(UserIndexTitleVo.TYPE_MALL, LocalDataHelper.getUser(), 0));
        
		/*分割线*/
        mInfoList.add(new UserDividerVo());
        
        mInfoList.add(new UserIndexTitleVo(UserIndexTitleVo.TYPE_PRIVATE, LocalDataHelper.getUser(), 0));
        
        mInfoList.add(new UserIndexTitleVo(UserIndexTitleVo.TYPE_SETTING, LocalDataHelper.getUser(), 0));
        
        mInfoList.add(new UserIndexTitleVo(UserIndexTitleVo.TYPE_NEW_TEACH, LocalDataHelper.getUser(), 0));
    }
    
    @Override
    public void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context, intent);
        // Actions other than mine_refresh are left to the base handler only.
        if (intent.getAction().equals("com.alvenia.tea42.action.mine_refresh")) {
            buildInfoList();
            mAdapter.update(mInfoList, false);
            TabBadgeUtil.updateTab4();
        }
    }
    
    @Override
    public void event(Object event, int position) {
        // Only mall rows react to a tap, and the position argument is not used.
        if (event instanceof UserIndexTitleVo) {
            int type = ((UserIndexTitleVo) event).type;
            if (type == UserIndexTitleVo.TYPE_MALL) {
                getDuiBaUrl();
            }
        }
    }
    
    public void unitedShowMeMsg() {
        new RestTask(mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return UserAPI.unitedShowMeMsg().post();
            }
            
            @Override
            protected void onPostExecute(ResultJson rs) {
                super.onPostExecute(rs);
                // On failure only the error is shown and the list is not rebuilt.
                if (rs.getStatus()) {
                    UnitedShowMeMsgBeanVo vo = (UnitedShowMeMsgBeanVo) rs.getContent();
                    // A null content still falls through to the rebuild below, using the counts
                    // already stored.
                    if (vo != null) {
						/*更新数据*/
                        LocalDataHelper.getUser().storyCount = vo.getStoryCount();
                        LocalDataHelper.getUser().collectionCount = vo.getCollectionCount();
                        LocalDataHelper.getUser().friendCount = vo.getFriendCount();
                    }
					
					/*更新UI*/
                    buildInfoList();
                    mAdapter.update(mInfoList, false);
                    TabBadgeUtil.updateTab4();
                } else {
                    ErrorUtil.showError(rs);
                }
            }
        }.exec(App.instance.restExecutor);
    }
    
    public void getDuiBaUrl() {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                // The progress indicator is shown before the request and hidden in onPostExecute
                // whatever the result.
                showProgress(true);
            }
            
            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return ConsumeAPI.getDuiBaUrl(null).post();
            }
            
            @Override
            protected void onPostExecute(ResultJson rs) {
                super.onPostExecute(rs);
                hideProgress();
                if (rs.getStatus()) {
                    // A successful response is expected to carry the URL as a String, and it is
                    // passed straight to the activity.
                    String url = (String) rs.getContent();
                    enterDuiBa(url);
                } else {
                    ErrorUtil.showError(rs);
                }
            }
            
            private void enterDuiBa(String url) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), CreditActivity.class);
                // These extras give CreditActivity its colours and the page URL.
                intent.putExtra("navColor", "#ff5967");
                intent.putExtra("titleColor", "#ffffffff");
                intent.putExtra("url", url);
                startActivity(intent);
                // The listener is a static field, so each mall tap replaces the previous one; its
                // dialogs only show information, and their buttons have no click handlers.
                CreditActivity.creditsListener = new CreditActivity.CreditsListener() {
                    @Override
                    public void onShareClick(WebView webView, String shareUrl, String shareThumbnail, String shareTitle, String shareSubtitle) {
                        new AlertDialog.Builder(webView.getContext())
                                .setTitle("分享信息")
                                .setItems(new String[]{"标题：" + shareTitle, "副标题：" + shareSubtitle, "缩略图地址：" + shareThumbnail, "链接：" + shareUrl},
                                        null)
                                .setNegativeButton("确定", null)
                                .show();
                    }
                    
                    
                    @Override
                    public void onLoginClick(WebView webView, String currentUrl) {
                        new AlertDialog.Builder(webView.getContext()).setTitle("跳转登录").setMessage("跳转到登录页面？")
                                .setPositiveButton("是", null)
                                .setNegativeButton("否", null)
                                .show();
                    }
                };
            }
        }.exec(App.instance.restExecutor);
    }
}
