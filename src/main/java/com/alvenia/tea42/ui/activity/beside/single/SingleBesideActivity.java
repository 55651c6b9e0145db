/*
 * Shows a swipeable, paged list of nearby users fetched from the server, hides users on the local
 * dislike list, and loads the next page when the last item is selected. Each response from
 * getBesidePageVoTask takes one of four paths: an error message, the matching animation with a
 * timed retry, the contacts-upload empty view, or a merge into the cached mBesidePageVo followed
 * by filterDislikeUser and an adapter update. mBesidePageVo holds every page loaded so far, and
 * userInfoV1_8List is the filtered list handed to the adapter. Two broadcasts registered in
 * prepare either re-filter the cache or drop it and reload from page 0.
 */
package com.alvenia.tea42.ui.activity.beside.single;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.api.BesideAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.model.clientVo.beside.single.BesideItemTipVo;
import com.alvenia.domain.vo.serverVo.v_1_8.BesidePageVo;
import com.alvenia.domain.vo.serverVo.v_1_8.UserInfoV1_8;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.DialogHelper;
import com.alvenia.tea42.ui.widget.beside.single.BesideLoading;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.common.viewpager.PagerContainer;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PersonalOptionsUtil;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.async.RestTask;

import java.util.ArrayList;
import java.util.List;

public class SingleBesideActivity extends BaseActivity implements com.alvenia.tea42.interfaces.IClick {


	/**
	 * Users per request; paging starts at page 0, and each later request asks for the cached
	 * currentPageNo plus one.
	 */
	public static final int PAGE_SIZE = 10;

	/**
	 * actionBar
	 */
	private UUActionBar mActionBar;
	
	/**
	 * pagerContainer
	 */
	private PagerContainer mViewPagerContainer;

	/**
	 *  loading
	 */
	private BesideLoading mLoading;
	
	/**
	 * 总容器
	 */
	RelativeLayout mContent;

	/**
	 * ViewPager
	 */
	ViewPager mViewPager;

	/**
	 * ViewPager的Adapter
	 */
	com.alvenia.tea42.adapter.beside.single.SingleBesideAdapter mSingleBesideAdapter;

	/**
	 * 缓存content
	 */
	BesidePageVo mBesidePageVo;

	/**
	 * Set in onDestroy and read by the retry thread started in computeBusiness; volatile so that
	 * thread sees a write made on the UI thread.
	 */
	private volatile boolean mDestroyed;
	
	/**
	 * Shown instead of the content when contacts are not marked as uploaded for the current uid.
	 */
	RelativeLayout mEmpty_2;

	/**
	 * When true, the next successful list response scrolls the pager back to item 0 and resets the
	 * flag.
	 */
	boolean mBack;
	
	/**
	 * Items given to the adapter: kept UserInfoV1_8 entries, plus a header and a footer
	 * BesideItemTipVo when no more pages remain; once created, it is cleared and refilled in
	 * place.
	 */
	List<Object> userInfoV1_8List;

	@Override
	protected void onDestroy() {
		// A pending retry thread checks this after its sleep and returns without sending another
		// request.
		mDestroyed = true;
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_single_beside);
		init();
	}

	/**
	 * The order matters: initView creates the views and the adapter that loadData's response
	 * handler writes into.
	 */
	public void init() {
		prepare();
		initView();
		loadData();
	}

	private void prepare() {
		com.alvenia.tea42.e.a_2.a(com.alvenia.tea42.e.a_2.q, "com.alvenia.tea42.push.action_badge_beside_finish");
		
		// Both actions are delivered to handleBroadcast below.
		LBDispatcher.instance().register(this, "com.alvenia.tea42.action.beside_single_reload");
		LBDispatcher.instance().register(this, "com.alvenia.tea42.action.beside_single_refresh");
	
	}

	private void initView() {
		mActionBar = (UUActionBar) findViewById(R.id.actionbar);
		mContent = (RelativeLayout) findViewById(R.id.content_total);
		mLoading = (BesideLoading) findViewById(R.id.bl);
		mEmpty_2 = (RelativeLayout) findViewById(R.id.empty_total_2);
		
		mViewPager = (ViewPager) findViewById(R.id.vp_content);
		
		mViewPagerContainer = (PagerContainer) findViewById(R.id.pager_container);

		mViewPagerContainer = (PagerContainer) findViewById(R.id.pager_container);
		// The pager actually used is the one inside the container; it replaces the vp_content
		// lookup above.
		mViewPager = mViewPagerContainer.getViewPager();
		// Lets neighbouring pages draw outside the pager's bounds, so the page margin below leaves
		// them visible at the sides.
		mViewPager.setClipChildren(false);
		
		//设置左右间隔
		mViewPager.setPageMargin(ScreenUtil.dip2px(this, 10));
		
		
		
		//预加载页数
		mViewPager.setOffscreenPageLimit(5);

		// Landing on the adapter's last position requests the next page; with page 0 cached and 10
		// items shown, selecting position 9 requests page 1. This relies on mBesidePageVo already
		// holding a first response.
		mViewPagerContainer.setPageListener(new PagerContainer.PageListener() {
			
			@Override
			public void pageSelected(int pos) {
				
				//滑到最后一页时加载下一页
				if(pos==mSingleBesideAdapter.getCount()-1){
					
					showProgress(true);
					requestBesideList(mBesidePageVo.getCurrentPageNo()+1, PAGE_SIZE);
					
				}
				
			}
		});
		
		
		//隐藏所有
		hideAll();
		
		ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
		mActionBar.setTitle("身边", 0);
		mActionBar.setLeftListener(new com.alvenia.tea42.listener.FinishListener(this));
		
		// The adapter must exist before loadData runs, because the first response calls update on
		// it.
		mSingleBesideAdapter = new com.alvenia.tea42.adapter.beside.single.SingleBesideAdapter(this);
		mViewPager.setAdapter(mSingleBesideAdapter);
		
		
	}

	
	private void loadData() {
		showProgress(true);
		// Always page 0; the refresh broadcast clears the cache first, so this response becomes
		// the new cache.
		requestBesideList(0,PAGE_SIZE);
	}
	

	@Override
	public void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		
		// Reload re-applies the dislike filter to the cached pages without a network call; refresh
		// discards the cache and fetches page 0 again.
		if(intent.getAction().equals("com.alvenia.tea42.action.beside_single_reload") ){
			// Skipped until a first page is cached, because filterDislikeUser iterates the cached
			// list.
			if(mSingleBesideAdapter!=null && mBesidePageVo!=null){
				filterDislikeUser(mBesidePageVo);
				mSingleBesideAdapter.update(userInfoV1_8List);
			}
		} else if(intent.getAction().equals("com.alvenia.tea42.action.beside_single_refresh")){
			mBesidePageVo = null;
			loadData();
		}
	}

	/**
	 * 显示匹配中动画，10秒后重新请求第一页
	 */
	final void computeBusiness(int step) {

		hideAll();
		mLoading.setVisibility(View.VISIBLE);
		
		// Statuses 0 to 3 all play step3 and differ only in the logged tag; any other value plays
		// nothing but still schedules the retry below.
		switch (step) {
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
		
		
		// The matching animation stays up for 10 seconds, then page 0 is requested again; while
		// the server keeps returning a non-4 status with users, each response lands back in
		// computeBusiness and schedules another retry, until the screen is destroyed.
		new Thread() {
			public void run() {
				try {
					sleep(10000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (mDestroyed) {
					return;
				}
				requestBesideList(0, PAGE_SIZE);
			};
		}.start();
	}

	/**
	 * 隐藏匹配中动画
	 */
	final void computeFinish() {
		mLoading.hideAll();
		mLoading.setVisibility(View.GONE);
	}

	/**
	 * update pageVo
	 * 
	 * @param pageVo
	 */
	final void updateBesidePageVo(BesidePageVo pageVo) {

		// The first response is kept as the cache itself, so its list must be mutable for later
		// pages to append into; a null cached list is replaced by the next page that has one.
		if (mBesidePageVo == null ) {
			mBesidePageVo = pageVo;
			
		} else {
			
			// On any load after the first, a null or empty page shows the no-more notice, while an
			// empty page still updates the page number, size and hasMore flag below.
			if(pageVo == null || pageVo.getUserInfoV1_8List() == null
					|| pageVo.getUserInfoV1_8List().size()==0)
			{
				Notifier.t("没有更多");
			}
			
			if (pageVo == null) {
				return;
			}
			
			/**
			 * 加载更多：追加到已有列表
			 */
			if (pageVo.getUserInfoV1_8List() != null) {
				if (mBesidePageVo.getUserInfoV1_8List() == null) {
					// Adopting the new page whole keeps its own page number and flags, so the
					// setters below are not needed.
					mBesidePageVo = pageVo;
					return;
				}
				mBesidePageVo.getUserInfoV1_8List().addAll(pageVo.getUserInfoV1_8List());
			}
			// The counters follow the latest response, so after pages 0 and 1 the next scroll to
			// the end requests page 2.
			mBesidePageVo.setCurrentPageNo(pageVo.getCurrentPageNo());
			mBesidePageVo.setCurrentPageSize(pageVo.getCurrentPageSize());
			mBesidePageVo.setHasMoreFlag(pageVo.getHasMoreFlag());
		}

	}

	final void hideAll() {
		mContent.setVisibility(View.GONE);
		mLoading.setVisibility(View.GONE);
		mEmpty_2.setVisibility(View.GONE);
	}

	/**
	 * Reached when the cache holds no users. With contacts uploaded, the content view shows only
	 * the header and footer tips when no more pages remain, or an empty list otherwise; without,
	 * the contacts empty view shows.
	 */
	final void showEmpty() {
		hideAll();
		
		if(PersonalOptionsUtil.getContactsUploadStatus(LocalDataHelper.getUid())){
			if(userInfoV1_8List==null){
				userInfoV1_8List = new ArrayList<Object>();
			}
			userInfoV1_8List.clear();
			
			// mBesidePageVo is non-null here, because showEmpty runs only after updateBesidePageVo
			// has stored a response.
			if(!mBesidePageVo.getHasMoreFlag()){
				//header
				userInfoV1_8List.add(new BesideItemTipVo(1));
				//footer
				userInfoV1_8List.add(new BesideItemTipVo(2));
			}
			
			mContent.setVisibility(View.VISIBLE);
			mSingleBesideAdapter.update(userInfoV1_8List);
			
		}else{
			mEmpty_2.setVisibility(View.VISIBLE);
		}
		
	}

	
	/**
	 * 根据dislike list 过滤掉请求到的数据里面不喜欢的UserInfo
	 */
	final void filterDislikeUser(BesidePageVo mBesidePageVo2) {
		
		// Rebuilt on every call, so a user disliked since the last build drops out, and the order
		// of the cached pages is kept.
		if(userInfoV1_8List==null){
			userInfoV1_8List = new ArrayList<Object>();
		}
		userInfoV1_8List.clear();
		
		
		for(UserInfoV1_8 userInfoV1_8: mBesidePageVo2.getUserInfoV1_8List()){
			
			boolean isDislike = LocalDataHelper.isDislikeUser(userInfoV1_8.getUid());
			
			if(!isDislike){
				userInfoV1_8List.add(userInfoV1_8);
			}
		}
		
		// Reads the field rather than the argument; every call here passes the field. Tips follow
		// the users only when no more pages remain, so 7 kept users become 9 items.
		if(!mBesidePageVo.getHasMoreFlag()){
			//header
			userInfoV1_8List.add(new BesideItemTipVo(1));
			//footer
			userInfoV1_8List.add(new BesideItemTipVo(2));
		}
	}


	/**
	 * 请求信息
	 * 
	 * @param currentPageNo
	 * @param currentPageSize
	 */
	public void requestBesideList(int currentPageNo, int currentPageSize) {
		getBesidePageVoTask(currentPageNo, currentPageSize);

	}

	/**
	 * 实现View监听器
	 */
	@Override
	public void handleItemClick(Object datas) {
		// Every item click opens the same requirements dialog, whatever data is clicked.
		DialogHelper.showInfoNotComplete(this,getSupportFragmentManager(),"无法查看身边，\n您需要满足以下要求","知道了",null,true,true,false,1);
	}

	/**
	 * Runs the post on App's shared rest executor, and the task is passed mRestTaskList from
	 * BaseActivity.
	 */
	private void getBesidePageVoTask(final int pageNo, final int pageSize) {
		new RestTask(mRestTaskList){
			
			@Override
			protected ResultJson onDoingBackground(Object... params) {
				return BesideAPI.singleBeside(pageNo, pageSize).post();
			}
			
			@Override
			protected void onPostExecute(ResultJson resultJson) {
				super.onPostExecute(resultJson);
				
				hideProgress();
				 
				 if(resultJson.getStatus()){  
					 
					BesidePageVo content = ((BesidePageVo) resultJson.getContent());
				
					// No users or status 4 ends the animation and falls through to caching and
					// display; any other case returns below without touching the cache.
					if(content.getUserInfoV1_8List()==null || content.getUserInfoV1_8List().size()==0){
						
						//直接进入完成
						computeFinish();
					}else{
					
					if (content.getStatus() == 4) {
						//直接进入完成
						computeFinish();
						
					}else{ 
						//通讯录关口
						if(!PersonalOptionsUtil.getContactsUploadStatus(LocalDataHelper.getUid())){
							
							// Contacts not uploaded: only the contacts empty view is shown, and
							// this response is dropped.
							hideAll();
							mEmpty_2.setVisibility(View.VISIBLE);
							
							return;
						}else{
							// Users with a status other than 4: the animation runs and page 0 is
							// retried after 10 seconds.
							computeBusiness(content.getStatus());
							return;
						}
					}
					}
					
					updateBesidePageVo(content);
					
					// Checks the merged cache, so an empty later page still shows the users loaded
					// before it.
					if(mBesidePageVo.getUserInfoV1_8List()==null || mBesidePageVo.getUserInfoV1_8List().size()==0){
						
						//数据没了
						showEmpty();
						
					}else{
					
					hideAll();
					mContent.setVisibility(View.VISIBLE);
					
					//过滤
					filterDislikeUser(mBesidePageVo);
					
					mSingleBesideAdapter.update(userInfoV1_8List);
					
					if (mBack) {
						mBack = false;
						mViewPager.setCurrentItem(0);
					}
					}
				
				 }else{
				
					ErrorUtil.showError(resultJson);
					
				 }		
			}

		}.exec(App.instance.restExecutor,
				pageNo,
				pageSize);
		
	}
}
