/*
 * Shows nearby users one per page in a side-by-side ViewPager and loads them from the server ten
 * at a time. Setup resets a shared counter on DiscoverFragment, sends a discover refresh and
 * registers for reload and refresh broadcasts, then requests page 0. Each response either polls
 * again after ten seconds while the server is still computing, or merges the page into
 * mBesidePageVo, drops disliked users and hands the list to the adapter. Selecting the last page
 * asks for the next one, so paging is driven by swiping rather than by a button.
 */
package com.alvenia.tea42.ui.activity.discover.beside;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_8.BesidePageVo;
import com.alvenia.domain.vo.serverVo.v_1_8.UserInfoV1_8;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.beside.single.SingleBesideAdapter;
import com.alvenia.tea42.api.BesideAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.model.clientVo.beside.single.BesideItemTipVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.DialogHelper;
import com.alvenia.tea42.ui.fragment.main.discover.DiscoverFragment;
import com.alvenia.tea42.ui.widget.beside.single.BesideLoading;
import com.alvenia.tea42.ui.widget.common.viewpager.PagerContainer;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PersonalOptionsUtil;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.ToolbarHelper;
import com.alvenia.tea42.util.async.RestTask;

import java.util.ArrayList;
import java.util.List;

public class SingleBesideActivity extends BaseActivity implements IClick {


    /**
     * ====================A（常量声明）====================
     */
    public static final int PAGE_SIZE = 10;


    /**
     * ====================B（字段声明）====================
     */
    public Toolbar              mToolbar;
    private RelativeLayout      mContent;
    private RelativeLayout      mEmpty_2;
    private PagerContainer      mViewPagerContainer;
    private SingleBesideAdapter mSingleBesideAdapter;
    /**
     * Accumulated paging state: the user lists of all loaded pages joined in order, plus the page
     * number, page size and more-pages flag taken from the latest response.
     */
    private BesidePageVo        mBesidePageVo;

    /**
     * The list the adapter actually shows, rebuilt from mBesidePageVo on each update; it can hold
     * UserInfoV1_8 entries followed by BesideItemTipVo entries.
     */
    private List<Object>       userInfoV1_8List;
    private ViewPager          mViewPager;
    private BesideLoading      mLoading;
    private boolean mBack;
    /**
     * Volatile because the polling thread started in computeBusiness reads it after its sleep, off
     * the UI thread.
     */
    private volatile boolean mDestroyed;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_single_beside);
        init();

    }

    @Override
    protected void onDestroy() {
        mDestroyed = true;
        super.onDestroy();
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

    public void init() {
        prepare();
        initView();
        loadData();
    }

    /**
     * Runs before the views exist, so a broadcast arriving this early could reach handleBroadcast
     * before mSingleBesideAdapter is set; the reload branch checks for that.
     */
    private void prepare() {
        DiscoverFragment.besideFinish.set(0);
        LBDispatcher.instance().send("com.alvenia.tea42.action.discover_refresh",null);
        LBDispatcher.instance().register(this,"com.alvenia.tea42.action.beside_single_reload");
        LBDispatcher.instance().register(this,"com.alvenia.tea42.action.beside_single_refresh");
    }

    private void initView() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mContent = (RelativeLayout) findViewById(R.id.content_total);
        mLoading = (BesideLoading) findViewById(R.id.bl);
        mEmpty_2 = (RelativeLayout) findViewById(R.id.empty_total_2);
        mViewPager = (ViewPager) findViewById(R.id.vp_content);
        mViewPagerContainer = (PagerContainer) findViewById(R.id.pager_container);

        mViewPagerContainer = (PagerContainer) findViewById(R.id.pager_container);
        // From here on the pager in use is the one owned by the container.
        mViewPager = mViewPagerContainer.getViewPager();
        // Turning off child clipping, together with the page margin, keeps neighbouring pages
        // drawn beside the current one.
        mViewPager.setClipChildren(false);
        mViewPager.setPageMargin(ScreenUtil.dip2px(this,10));
        // Keeps up to five pages on each side of the current one alive, so swiping back does not
        // rebuild them.
        mViewPager.setOffscreenPageLimit(5);
        mViewPagerContainer.setPageListener(new PagerContainer.PageListener() {
            @Override
            public void pageSelected(int position) {
                final int count = mSingleBesideAdapter.getCount();
                // Reaching the last item loads the next page; for example, with currentPageNo 2
                // this requests page 3 with size 10, and updateBesidePageVo appends the result.
                if(position==count-1){
                    showProgress(true);
                    requestBesideList(mBesidePageVo.getCurrentPageNo()+1,PAGE_SIZE);
                }
            }
        });
        hideAll();
        ToolbarHelper.init(this, mToolbar, true);
        mToolbar.setTitle("身边");
        mSingleBesideAdapter = new SingleBesideAdapter(this);
        mViewPager.setAdapter(mSingleBesideAdapter);
    }


    private void loadData() {
        showProgress(true);
        requestBesideList(0, PAGE_SIZE);
    }

    @Override
    public void handleBroadcast(Context context, Intent intent) {
        super.handleBroadcast(context, intent);
        // Reload filters the data already held again, with no network call, so users disliked
        // since the last load disappear; refresh restarts from page 0.
        if(intent.getAction().equals("com.alvenia.tea42.action.beside_single_reload")){
            if (mSingleBesideAdapter != null && mBesidePageVo != null)  {
                filterDislikeUser(mBesidePageVo);
                mSingleBesideAdapter.update(userInfoV1_8List);
            }
        }else if(intent.getAction().equals("com.alvenia.tea42.action.beside_single_refresh")){
            loadData();
        }
    }

    /**
     * Called while the server is still preparing results; shows the loading widget and schedules
     * one repeat of the page 0 request, so repeated non-final statuses keep polling every ten
     * seconds.
     */
    private void computeBusiness(int status) {
        hideAll();
        mLoading.setVisibility(View.VISIBLE);
        // Every listed status plays the same step3 animation and differs only in its log label;
        // any status outside 0 to 3 skips the animation but still polls.
        switch (status) {
            case 0:
                L.e("---------------------------------","step1");
                mLoading.step3();
                break;
            case 1:
                L.e("---------------------------------","step2");
                mLoading.step3();
                break;
            case 2:
                L.e("---------------------------------","step3");
                mLoading.step3();
                break;
            case 3:
                L.e("---------------------------------","step3");
                mLoading.step3();
                break;
        }
        // Poll the server again after a delay while the result is being computed
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(10000L);
                }catch(InterruptedException e){
                    e.printStackTrace();
                }
                // Skips the request if the activity was destroyed during the sleep, which stops
                // the polling chain.
                if (mDestroyed) {
                    return;
                }
                requestBesideList(0, PAGE_SIZE);
            }
        }.start();
    }

    private void computeFinish(){
        mLoading.hideAll();
        mLoading.setVisibility(View.GONE);
    }

    /**
     * When nothing is held yet, or the held page has no list, the new page is adopted as it is;
     * otherwise its users are appended and its paging fields replace the held ones.
     */
    private void updateBesidePageVo(BesidePageVo besidePageVo) {
        if (mBesidePageVo == null) {
            mBesidePageVo = besidePageVo;
        } else {
            // An empty or missing list on a later page only shows a toast; the merge below still
            // updates the page number and flags.
            if (besidePageVo == null || besidePageVo.getUserInfoV1_8List()==null || besidePageVo.getUserInfoV1_8List().size() == 0) {
                Notifier.t("没有更多");
            }
            if (mBesidePageVo.getUserInfoV1_8List() == null) {
                mBesidePageVo = besidePageVo;
                return;
            }
            if (besidePageVo.getUserInfoV1_8List() != null) {
                mBesidePageVo.getUserInfoV1_8List().addAll(besidePageVo.getUserInfoV1_8List());
            }
            // Example: holding page 0 with 10 users and receiving page 1 with 10 gives 20 users
            // and currentPageNo 1.
            mBesidePageVo.setCurrentPageNo(besidePageVo.getCurrentPageNo());
            mBesidePageVo.setCurrentPageSize(besidePageVo.getCurrentPageSize());
            mBesidePageVo.setHasMoreFlag(besidePageVo.getHasMoreFlag());
        }
    }

    private void hideAll() {
        mContent.setVisibility(View.GONE);
        mLoading.setVisibility(View.GONE);
        mEmpty_2.setVisibility(View.GONE);
    }


    /**
     * Used when the merged list is empty; which view appears depends on whether contacts have been
     * uploaded for the current uid.
     */
    private void showEmpty() {
        hideAll();
        if(PersonalOptionsUtil.getContactsUploadStatus(LocalDataHelper.getUid())){
            if(userInfoV1_8List == null){
                userInfoV1_8List = new ArrayList<Object>();
            }
            userInfoV1_8List.clear();
            // With no more pages, the content view shows just the two tip items; otherwise the
            // adapter is given an empty list.
            if(!mBesidePageVo.getHasMoreFlag()){
                userInfoV1_8List.add(new BesideItemTipVo(1));
                userInfoV1_8List.add(new BesideItemTipVo(2));
            }

            mContent.setVisibility(View.VISIBLE);
            mSingleBesideAdapter.update(userInfoV1_8List);
        }else{
            mEmpty_2.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Reads the more-pages flag from mBesidePageVo rather than from the argument; both callers
     * pass mBesidePageVo, so the two agree.
     */
    private void filterDislikeUser(BesidePageVo besidePageVo) {
        if (userInfoV1_8List == null) {
            userInfoV1_8List = new ArrayList<Object>();
        }

        userInfoV1_8List.clear();

        for (UserInfoV1_8 userInfoV1_8 : besidePageVo.getUserInfoV1_8List()) {
            if (!LocalDataHelper.isDislikeUser(userInfoV1_8.getUid())) {
                userInfoV1_8List.add(userInfoV1_8);
            }
        }

        // Tip entries of type 1 and 2 are appended only after the final page, after all remaining
        // users.
        if(!mBesidePageVo.getHasMoreFlag()){
            userInfoV1_8List.add(new BesideItemTipVo(1));
            userInfoV1_8List.add(new BesideItemTipVo(2));
        }
    }


    public void requestBesideList(int pageNo, int pageSize){
        getBesidePageVoTask(pageNo, pageSize);
    }


    @Override
    public void handleItemClick(Object changeItem) {
        // Shows the same requirements dialog whatever item was clicked; changeItem is not read.
        DialogHelper.showInfoNotComplete(this, getSupportFragmentManager(), "无法查看身边，\n您需要满足以下要求", "知道了", null, true, true, false, 1);
    }






    /**
     * The task is added to mRestTaskList from BaseActivity and runs the POST in the background;
     * pageNo and pageSize are also passed to exec.
     */
    private void getBesidePageVoTask(final int pageNo, final int pageSize  ) {
        new RestTask(mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object... param) {
                BaseRequest baseRequest = BesideAPI.singleBeside(pageNo, pageSize);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                // A failed response only shows the error and leaves the current views and data
                // unchanged.
                if (resultJson.getStatus()) {
                    BesidePageVo besidePageVo = (BesidePageVo) resultJson.getContent();
                    // Branch order: an empty list or status 4 hides the loading widget and goes on
                    // to merge; any other status with users either polls through computeBusiness
                    // or shows the empty layout, and returns without merging.
                    if ( besidePageVo.getUserInfoV1_8List() == null || besidePageVo.getUserInfoV1_8List().size() <= 0) {
                        computeFinish();
                    } else if (besidePageVo.getStatus() == 4) {
                        computeFinish();
                    }else if (besidePageVo.getStatus() != 4){
                        if(PersonalOptionsUtil.getContactsUploadStatus(LocalDataHelper.getUid())){
                            computeBusiness(besidePageVo.getStatus());
                            return;
                        }else{
                            hideAll();
                            mEmpty_2.setVisibility(View.VISIBLE);
                            return;
                        }
                    }
                    // A page 0 response, whether from the first load, a refresh or a poll,
                    // replaces the held data instead of being appended to it.
                    if (pageNo == 0) {
                        mBesidePageVo = null;
                    }
                    updateBesidePageVo(besidePageVo);
                    // An empty merged list goes to showEmpty, which decides between the tip-only
                    // content view and the empty layout.
                    if(mBesidePageVo.getUserInfoV1_8List()!=null && mBesidePageVo.getUserInfoV1_8List().size()!=0){
                        hideAll();
                        mContent.setVisibility(View.VISIBLE);
                        filterDislikeUser(mBesidePageVo);
                        mSingleBesideAdapter.update(userInfoV1_8List);

                        if(mBack){
                            mBack = false;
                            mViewPager.setCurrentItem(0);
                        }

                    }else{
                        showEmpty();
                    }

                } else {
                    // 提示错误
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, pageNo, pageSize);
    }





}
