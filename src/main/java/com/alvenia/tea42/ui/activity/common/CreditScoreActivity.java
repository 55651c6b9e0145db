/*
 * Shows a user's credit score as a sectioned list: the total, then per-type rows split at type 8
 * into a profile section and a friend-verification section. The viewer decides the layout: guests
 * and the owner get adapter type 1 through updateContent, which is built from the description
 * list, and anyone else gets type 2 through updateContentTa, which is built from the earned score
 * items with section subtotals. For a guest or the owner, a fetch also stores the total locally
 * and broadcasts a score refresh. A click carrying a String fetches share data and opens the
 * WeChat activity.
 */
package com.alvenia.tea42.ui.activity.common;

import android.os.Bundle;
import android.widget.ListView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.f.f;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.WXAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.model.clientVo.me.single.credit.ScoreTwoVo;
import com.alvenia.tea42.model.clientVo.me.single.credit.SingleCreditDetailTitleVo;
import com.alvenia.tea42.model.clientVo.me.single.credit.SingleCreditTitleVo;
import com.alvenia.domain.vo.serverVo.v_1_5.WXVo;
import com.alvenia.domain.vo.serverVo.v_1_7.ScoreDescriptionVo;
import com.alvenia.domain.vo.serverVo.v_1_7.ScoreItem;
import com.alvenia.domain.vo.serverVo.v_1_7.ScoreVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.async.RestTask;

import java.util.ArrayList;
import java.util.List;

public class CreditScoreActivity extends BaseActivity implements com.alvenia.tea42.interfaces.IClick {

	/**
	 * 必要参数 uid
	 * <p>
	 * 可选参数 name
	 */
	long mUid;
	/**
	 * Optional; when it is null, the title is built with an empty name.
	 */
	private String mName;

	/**
	 * Last fetched score; both list builders read it, so they run only after a successful fetch
	 * has set it.
	 */
	ScoreVo mScoreVo;

	/**
	 * actionBar
	 */
	private UUActionBar mActionBar;

	/**
	 * 列表
	 */
	private ListView mListView;

	/**
	 * adapter
	 */
	private com.alvenia.tea42.adapter.me.single.credit.MyCreditAdapter mMyCreditAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_list);
		init();
	}

	public void init() {
		prepare();
		initView();

		loadDate();
	}

	private void prepare() {

		// Defaults to -1 when the extra is missing, and that value is passed unchanged to
		// scoreDetail for a signed-in viewer.
		mUid = getIntent().getLongExtra("uid", -1L);
		mName = getIntent().getStringExtra("name");
	}
	
	private void initView() {
		mActionBar = (UUActionBar) findViewById(R.id.actionbar);
		mListView = (ListView) findViewById(R.id.lv_content);

		ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
		// Provisional title; loadDate replaces it with the own-score title for guests and the
		// owner.
		mActionBar.setTitle((mName == null ? "" : mName) + "的诚信积分", 0);
		mActionBar.setLeftListener(new com.alvenia.tea42.listener.FinishListener(this));
		
		mMyCreditAdapter = new com.alvenia.tea42.adapter.me.single.credit.MyCreditAdapter(this);
		mListView.setAdapter(mMyCreditAdapter);
	}

	/**
	 * 设置标题和列表模式，然后请求积分
	 */
	private void loadDate() {

		// Must run after initView, which creates the adapter whose type is set here.
		if (LocalDataHelper.isGuest() || LocalDataHelper.getUid()==mUid) {
			
			mActionBar.setTitle("我的诚信积分", 0);
			mMyCreditAdapter.setType(1);

		} else {
			
			//查看别人的
			mMyCreditAdapter.setType(2);

		}

		requestScore();
	}

	/**
	 * Own-score layout: every description type gets a row, paired with the user's matching
	 * ScoreItem, or with null when there is none. Types up to 8 go to the profile section and
	 * higher types to the friend section, which guests do not see; for example, types 3 and 9 land
	 * one in each.
	 */
	final void updateContent() {
		
		List<ScoreDescriptionVo> scoreDescriptionVoList = mScoreVo.getScoreDescriptionVoList();
		
		List<ScoreTwoVo> basicList = new ArrayList<ScoreTwoVo>();
		List<ScoreTwoVo> friendList = new ArrayList<ScoreTwoVo>();
		
		for (ScoreDescriptionVo scoreDescriptionVo : scoreDescriptionVoList){
			
			ScoreTwoVo scoreTwoVo = new ScoreTwoVo(getScoreItem(mScoreVo, scoreDescriptionVo.getType()), scoreDescriptionVo);
			
			if(scoreDescriptionVo.getType()<= 8){
				basicList.add(scoreTwoVo);
			}else{
				friendList.add(scoreTwoVo);
			}
			
		}
		
		List<Object> list = new ArrayList<Object>();
		list.add(new SingleCreditTitleVo("当前诚信积分", mScoreVo.getTotalScore()));
		list.add(new SingleCreditDetailTitleVo("如何提高诚信"));
		// Section headers in this layout carry a score of 0.
		list.add(new SingleCreditTitleVo("通过“丰富资料”提高诚信", 0));
		list.addAll(basicList);
		
		if(!LocalDataHelper.isGuest()){
			list.add(new SingleCreditTitleVo("通过“好友认证”提高诚信", 0));
			list.addAll(friendList);
		}
		
		mMyCreditAdapter.update(list);
	}
	
	/**
	 * Other-user layout: driven by the score items, so only types the user has earned appear, each
	 * paired with its description or with null. The friend subtotal is the total minus the profile
	 * sum; a total of 50 with 30 from types up to 8 shows 30 and 20.
	 */
	final void updateContentTa() {
		
		List<ScoreItem> scoreItemList = mScoreVo.getScoreItemList();
		
		List<ScoreTwoVo> basicList = new ArrayList<ScoreTwoVo>();
		List<ScoreTwoVo> friendList = new ArrayList<ScoreTwoVo>();
		
		for (ScoreItem scoreItem: scoreItemList){
			
			ScoreTwoVo scoreTwoVo = new ScoreTwoVo(scoreItem, getScoreDesc(mScoreVo, scoreItem.getType()));
			
			
			
			if(scoreItem.getType()<= 8){
				basicList.add(scoreTwoVo);
			}else{
				friendList.add(scoreTwoVo);
			}
			
		}
		
		List<Object> list = new ArrayList<Object>();
		list.add(new SingleCreditTitleVo("当前累计积分", mScoreVo.getTotalScore()));
		list.add(new SingleCreditDetailTitleVo("诚信积分获取明细"));
		list.add(new SingleCreditTitleVo("通过“丰富资料”累计诚信", getTotalScoreFirst(mScoreVo)));
		list.addAll(basicList);
		list.add(new SingleCreditTitleVo("通过“好友认证”累计诚信", mScoreVo.getTotalScore() - getTotalScoreFirst(mScoreVo)));
		list.addAll(friendList);
		
		mMyCreditAdapter.update(list);
	}
	
	
	/**
	 * Linear search that returns the first item of the type, or null, which ScoreTwoVo then
	 * receives.
	 */
	private ScoreItem getScoreItem(ScoreVo  scoreVo, int type){
		
		for(ScoreItem scoreItem: scoreVo.getScoreItemList()){
			if(type == scoreItem.getType()){
				return scoreItem;
			}
		}
		
		return null;
		
	}
	
	/**
	 * The same search over descriptions, used by the other-user layout.
	 */
	private ScoreDescriptionVo getScoreDesc(ScoreVo  scoreVo, int type){
		
		for(ScoreDescriptionVo descriptionVo: scoreVo.getScoreDescriptionVoList()){
			if(type == descriptionVo.getType()){
				return descriptionVo;
			}
		}
		
		return null;
		
	}
	
	/**
	 * Sums earned scores whose type is at or below 8, the same split both layouts use.
	 */
	private int getTotalScoreFirst(ScoreVo  scoreVo){
		
		int sum=0;
		
		for(ScoreItem scoreItem: scoreVo.getScoreItemList()){
			if(scoreItem.getType() <= 8){
				sum += scoreItem.getScore();
			}
		}
		
		return sum;
	}

	/**
	 * 实现View的监听器
	 */
	public void handleItemClick(Object obj) {

		// Any String argument starts sharing; any other object shares only when its toString text
		// equals 分享.
		if (obj instanceof String || obj.toString().equals("分享")) {
			share2Wx();
		}

	}

	/**
	 * 游客获取游客积分，用户按uid获取积分
	 */
	private void requestScore() {
		// Guests use a separate request with no uid; users fetch by mUid, which may be their own
		// uid or another user's.
		if (LocalDataHelper.isGuest()) {// guest
			getGuestScore();

		} else {// user
			getUserScore(mUid);
		}
	}

	private void getGuestScore() {
		
		new RestTask(mRestTaskList){
			
			@Override
			protected void onPre(Object[] input) {
				super.onPre(input);
				
				showProgress(true);
			}

			@Override
			protected ResultJson onDoingBackground(Object... args) {
				return f.f().post();
			}

			@Override
			protected void onPostExecute(ResultJson resultJson) {
				super.onPostExecute(resultJson);
				
				 hideProgress();
				 
				 if(resultJson.getStatus()){  
					 mScoreVo = ((ScoreVo) resultJson.getContent());
					 
					 // A guest's total always counts as the viewer's own, so the local score is
					 // updated and listeners are told to refresh.
					 LocalDataHelper.setScore(mScoreVo.getTotalScore());
					 LBDispatcher.instance().send("com.alvenia.tea42.action.score_money_refresh", null);
					 
					 updateContent();
						
				 }else{
					
					ErrorUtil.showError(resultJson);
					
				 }	
			}

		}.exec(App.instance.restExecutor);

	}

	private void getUserScore(final long uid) {
		
		new RestTask(mRestTaskList){
			
			@Override
			protected void onPre(Object[] input) {
				super.onPre(input);
				
				showProgress(true);
			}

			@Override
			protected ResultJson onDoingBackground(Object... args) {
				return UserAPI.scoreDetail(uid).post();
			}

			@Override
			protected void onPostExecute(ResultJson resultJson) {
				super.onPostExecute(resultJson);
				
				 hideProgress();
				 
				 if(resultJson.getStatus()){  
					 
					mScoreVo = ((ScoreVo) resultJson.getContent());
					
					// Both the layout and the local caching depend on mUid matching the signed-in
					// uid, so another user's score never overwrites the local one.
					if(mUid ==  LocalDataHelper.getUid()){
						updateContent();
					}else{
						updateContentTa();
					}
					
					if(mUid ==  LocalDataHelper.getUid()){
						LocalDataHelper.setScore(mScoreVo.getTotalScore());
						LBDispatcher.instance().send("com.alvenia.tea42.action.score_money_refresh", null);
					}
			
				 }else{
					
					ErrorUtil.showError(resultJson);
					
				 }		
			}

		}.exec(App.instance.restExecutor, uid);
		

	}

	/**
	 * 分享到微信
	 */
	private void share2Wx() {
		
		new RestTask(mRestTaskList){
			
			@Override
			protected void onPre(Object[] input) {
				super.onPre(input);
				
				showProgress(true);
			}

			@Override
			protected ResultJson onDoingBackground(Object... args) {
				return WXAPI.share2WX().post();
			}

			@Override
			protected void onPostExecute(ResultJson resultJson) {
				super.onPostExecute(resultJson);
				
				 hideProgress();
				 
				 if(resultJson.getStatus()){  
					 WXVo wxvo=(WXVo)resultJson.getContent();
						 
					// Hands the returned share data to IntentUtil to open the WeChat screen.
					IntentUtil.startWXActivity(CreditScoreActivity.this, 1, wxvo);
				 }else{
					
					ErrorUtil.showError(resultJson);
					
				 }		
			}

		}.exec(App.instance.restExecutor);
		
	}
}
