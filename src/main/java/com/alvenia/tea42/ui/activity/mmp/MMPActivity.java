/*
 * Shows one profile, passed in as a SuperMMShortInfo extra of the launching Intent, and fetches
 * its detail record from the server. The detail fills the header, the two-tab list adapter and the
 * action buttons at the bottom. mSuperMMShortInfo comes from the Intent. mSuperMMDetailInfo is
 * replaced on each successful fetch or when the apply-service screen returns a result. Startup
 * runs in the order prepare, initView, loadDate, and a refresh broadcast fetches again. As the
 * list scrolls, the overlaid header slides up until it is pinned, fades its avatar and score
 * blocks, and swaps the large name for the action-bar name.
 */
package com.alvenia.tea42.ui.activity.mmp;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.api.MMPAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_7.SuperMMDetailInfo;
import com.alvenia.domain.vo.serverVo.v_1_7.SuperMMShortInfo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.widget.BtnBuilder;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class MMPActivity extends BaseActivity implements AbsListView.OnScrollListener {
	private TextView mName;
	private TextView mTab1,mTab2;
	private LinearLayout mHeader,mBottom;
	private ImageView mBg;
	private ImageView  mBack;
	private ImageView mAvatar;
	private ListView mListView;
	private TextView mNameActionBar;
	private RelativeLayout mAvatarLayout,mScoreLayout;
	/**
	 * Stays 0 until the first window focus change sets it. It is the height the header keeps once
	 * collapsed, and also the divisor for the fade.
	 */
	private int mMinHeaderHeight;  
	private TextView mSubContent_1,mSubContent_2,mSubContent_3;
	SuperMMShortInfo mSuperMMShortInfo;
	/**
	 * Null until the first successful fetch; updateHeader and updateBottom dereference it, so they
	 * run only after data has arrived.
	 */
	SuperMMDetailInfo mSuperMMDetailInfo;
	com.alvenia.tea42.adapter.mmp.MMPAdapter mMMPAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_mmp);
		init();

	}

	/**
	 * prepare must run before loadDate because the fetch reads the uid from mSuperMMShortInfo.
	 * initView must run before it because the fetch result writes into the adapter and views.
	 */
	public void init() {
		prepare();
		initView();
		loadDate();
	}
	 @Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// getBottom is only meaningful after layout, which is why this is computed here rather
		// than in onCreate; it is recomputed on every focus change.
		mMinHeaderHeight = mBack.getBottom() + ScreenUtil.dip2px(this, 10);
		super.onWindowFocusChanged(hasFocus);
	}
	 private void prepare()
	 {
		 // Matches the action that handleBroadcast checks, so a broadcast with this action
		 // triggers a new detail fetch.
		 LBDispatcher.instance().register(this, "com.alvenia.tea42.action.mmp_refresh");
		 mSuperMMShortInfo=(SuperMMShortInfo) this.getIntent().getSerializableExtra(SuperMMShortInfo.class.getName());
	 }
	private void initView() {
		mListView = (ListView) findViewById(R.id.lv_content);
		mHeader = (LinearLayout) findViewById(R.id.header);
		mNameActionBar = (TextView) findViewById(R.id.tv_name_actionbar);
		mBack = (ImageView) findViewById(R.id.iv_back);
		mBg = (ImageView) findViewById(R.id.iv_bg);
		mAvatarLayout = (RelativeLayout) findViewById(R.id.rl_avatar);
		mAvatar = (ImageView) findViewById(R.id.iv_avatar);
		mName = (TextView) findViewById(R.id.tv_name);
		mScoreLayout = (RelativeLayout) findViewById(R.id.rl_score);
		mSubContent_1 = (TextView) findViewById(R.id.tv_sub_content_1);
		mSubContent_2 = (TextView) findViewById(R.id.tv_sub_content_2);
		mSubContent_3 = (TextView) findViewById(R.id.tv_sub_content_3);
		mTab1=(TextView) findViewById(R.id.tv_tab_1);
		mTab2=(TextView) findViewById(R.id.tv_tab_2);
		mBottom=(LinearLayout) findViewById(R.id.ll_bottom);
		// Empty header view that leaves room for the overlaid header
		ImageView iv = new ImageView(this);
		// The 250dp transparent spacer takes list position 0, so the first real rows start below
		// the overlaid header.
		iv.setMinimumHeight(ScreenUtil.dip2px(this, 250));
		mListView.addHeaderView(iv);		
		mMMPAdapter=new com.alvenia.tea42.adapter.mmp.MMPAdapter();
		mListView.setAdapter(mMMPAdapter);
		this.setListener();
		// mSuperMMDetailInfo is still null here, so the adapter first receives null for tab 0.
		updateTab(0);
	}
	private void loadDate()
	{
		showProgress(true);
		getExMatchmakerDetail();
	}
	@Override
	public void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		if(intent.getAction().equals("com.alvenia.tea42.action.mmp_refresh"))
		{
			getExMatchmakerDetail();
		}
	}
	private void setListener() {
		this.mListView.setOnScrollListener(this);
		mBack.setOnClickListener(new com.alvenia.tea42.listener.FinishListener(this));	
		mTab1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				updateTab(0);
				
			}
		});
		mTab2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				updateTab(1);
				
			}
		});
	}
	/**
	 * The avatar uses the middle image size and the cover uses the big size. Without a cover, the
	 * bundled background drawable is shown instead.
	 */
	final void updateHeader()
	{
		mNameActionBar.setText(mSuperMMShortInfo.getName());
		if(mSuperMMShortInfo.getImageVo_avatar()!=null)
		{
			ImageLoaderHelper.displayNormal(mSuperMMShortInfo.getImageVo_avatar().getMiddle(), mAvatar);
		
		}
		if(mSuperMMDetailInfo.getImageVo_cover()!=null)
		{
			ImageLoaderHelper.displayNormal(mSuperMMDetailInfo.getImageVo_cover().getBig(), mBg);
			
		}else{
			mBg.setImageResource(R.drawable.ex_matchmaker_bg);
		}
		mName.setText(mSuperMMShortInfo.getName());
		mSubContent_1.setText("响应速度 "+mSuperMMDetailInfo.getResponseSpeed());
		mSubContent_2.setText("服务态度 "+mSuperMMDetailInfo.getServiceAttitude());
		mSubContent_3.setText("推荐质量 "+mSuperMMDetailInfo.getServiceQuality());
	}
	/**
	 * Clearing first stops repeated calls, after a fetch, a refresh or an activity result, from
	 * stacking duplicate buttons. Guests get a single button that opens a registration dialog.
	 * Other users get a chat button plus exactly one of apply, review or demands.
	 */
	final void updateBottom() { 
		mBottom.removeAllViews();
		if(LocalDataHelper.isGuest())
		{
			        mBottom.addView(BtnBuilder.createBlackBgBtn(this, "申请服务", new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {	
		SimpleDialog dialog = SimpleDialog.newInstance("提示", "完成注册，才能申请私人红娘服务！", "注册",null,
				new IDialogInterface() {
					@Override
					public void cancel() {
					}

					@Override
					public void confirm() {
						// Guest status 0 goes to account creation, 1 goes to filling in data, and
						// any other value goes to phone binding.
						if(LocalDataHelper.getGuestStatus()==0)
						{
						IntentUtil.startNewAccountActivity(MMPActivity.this, -1);
						}else if(LocalDataHelper.getGuestStatus()==1){
						IntentUtil.startFillDataActivity(MMPActivity.this, -1);
						}else{
							IntentUtil.startBindPhoneActivity(MMPActivity.this, -1);
						}
					}
				});
		     dialog.show(getSupportFragmentManager(), SimpleDialog.class.getName());
					}
					}));	
		}else{
	   mBottom.addView(BtnBuilder.createBlackBgBtn(this, "对话", new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			IntentUtil.startChatActivity(MMPActivity.this, mSuperMMShortInfo.getImAccount(),null);
			
		}
	}));
	// Example: a subscribed record with total 6 gets the review button, while total 5 gets the
	// demands button.
	if(mSuperMMDetailInfo.getSubscribeFlag()==false){
        mBottom.addView(BtnBuilder.createBlackBgBtn(this, "申请服务", new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {			
				Intent intent=new Intent(MMPActivity.this, MMPApplyServiceActivity.class);
				intent.putExtra(SuperMMDetailInfo.class.getName(), mSuperMMDetailInfo);
				// The returned detail comes back through onActivityResult under this REQUEST_CODE.
				startActivityForResult(intent, REQUEST_CODE); 
			}
		}));	
	}else if(mSuperMMDetailInfo.getTotal()>=6){
        mBottom.addView(BtnBuilder.createBlackBgBtn(this, "评价", new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(MMPActivity.this, MMPImpressionActivity.class);
				intent.putExtra("subscribeId",mSuperMMDetailInfo.getSid());
				intent.putExtra(SuperMMShortInfo.class.getName(), mSuperMMShortInfo);
				startActivity(intent);
			}
		}));
	}else{
        mBottom.addView(BtnBuilder.createBlackBgBtn(this, "要求", new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent=new Intent(MMPActivity.this, MMPDemandActivity.class);
						intent.putExtra("sid", mSuperMMDetailInfo.getSid());
						startActivity(intent); 					
					}
				}));	
	}
		}
	
	}
	/**
	 * Both tabs are reset to white with black text, then the chosen one is highlighted. Any
	 * position other than 0 or 1 leaves both plain and does not touch the adapter.
	 */
	final void updateTab(int position)
	{
	    mTab1.setBackgroundColor(getColor(R.color.white));
	    mTab2.setBackgroundColor(getColor(R.color.white));
	    mTab1.setTextColor(getColor(R.color.black));
	    mTab2.setTextColor(getColor(R.color.black));
		switch (position) {
		case 0:
			mTab1.setBackgroundResource(R.drawable.redline_tab);
			mTab1.setTextColor(getColor(R.color.red_1));
			if(mMMPAdapter!=null)
				mMMPAdapter.update(mSuperMMDetailInfo, 0);
			break;
		case 1:
			mTab2.setBackgroundResource(R.drawable.redline_tab);
			mTab2.setTextColor(getColor(R.color.red_1));
			if(mMMPAdapter!=null)
				mMMPAdapter.update(mSuperMMDetailInfo, 1);
			break;
		}
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// The header is moved first because invalidateAlpha reads the translation this sets.
		invalidateHeader(view);
		invalidateAlpha();
		invalidateName();
	}

	private void invalidateHeader(AbsListView view) {
		final int scrollY = getScrollY(view);

		// The value passed to setTranslationY is -scrollY, floored at -(200dp - mMinHeaderHeight). With 200dp =
		// 600px and mMinHeaderHeight = 150px, the header follows the scroll up to 450px and then
		// stays at -450.
		if (scrollY < ScreenUtil.dip2px(this, 200) - mMinHeaderHeight) {
			com.nineoldandroids.view.ViewHelper.setTranslationY(mHeader, -scrollY);
		} else if (com.nineoldandroids.view.ViewHelper.getTranslationY(mHeader) > -(ScreenUtil.dip2px(this, 200) - mMinHeaderHeight)) {
			com.nineoldandroids.view.ViewHelper.setTranslationY(mHeader,-(ScreenUtil.dip2px(this, 200) - mMinHeaderHeight));
		}
	}

	private void invalidateAlpha() {
		// The header's current value from getTranslationY, divided by mMinHeaderHeight, then negated and clamped
		// to 0..1. A value of -75 with a 150px minimum gives 0.5; a value of -150 or lower gives
		// 0.
		final float alpha = com.nineoldandroids.view.ViewHelper.getTranslationY(mHeader) / mMinHeaderHeight;
		// A translation of 0 gives abAlpha 1, so the blocks are fully opaque when the header is
		// not moved.
		final float abAlpha = 1 - clamp(-alpha, 0, 1);

		setTitleAlpha(abAlpha);
	}

	private void invalidateName() {
		final int position[] = new int[2];
		mName.getLocationInWindow(position);

		final int postion2[] = new int[2];
		mNameActionBar.getLocationInWindow(postion2);

		final int py = position[1];
		final int py2 = postion2[1];

		// Window y grows downward, so the large name stays visible while it sits below the
		// action-bar name. It hands over once it reaches that height or rises above it.
		if (py > py2) {
			mName.setVisibility(View.VISIBLE);
			mNameActionBar.setVisibility(View.INVISIBLE);
		} else {
			mName.setVisibility(View.INVISIBLE);
			mNameActionBar.setVisibility(View.VISIBLE);
		}
	}

	public static float clamp(float value, float min, float max) {
		// min is applied last, so it wins if min exceeds max.
		return Math.max(Math.min(value, max), min);
	}

	private void setTitleAlpha(float alpha) {
		com.nineoldandroids.view.ViewHelper.setAlpha(mScoreLayout, alpha);
		com.nineoldandroids.view.ViewHelper.setAlpha(mAvatarLayout, alpha);
	}

	// Approximate scroll offset, assuming rows share the first visible child's height
	public int getScrollY(AbsListView view) {
		View c = view.getChildAt(0);
		if (c == null) {
			// With no children, for example before layout, the offset is treated as 0.
			return 0;
		}

		int firstVisiblePosition = view.getFirstVisiblePosition();
		int top = c.getTop();

		int headerHeight = 0;
		// Past position 0 (the spacer), a fixed 200dp is added for it. Example: first visible
		// position 2, row height 100px, child top -30 gives 30 + 200 + 200dp in pixels. At
		// position 0 with top -120, the result is 120.
		if (firstVisiblePosition >= 1) {
			headerHeight = ScreenUtil.dip2px(this, 200) ;
		}

		return -top + firstVisiblePosition * c.getHeight() + headerHeight;
	}
	private void getExMatchmakerDetail()
	{
		showProgress(true);
		// Uses the uid from the Intent object, so a refresh reloads the same profile.
		getMMPDetailTask(mSuperMMShortInfo.getUid());
	}
	int REQUEST_CODE = 100;
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {	
		super.onActivityResult(requestCode, resultCode, data);
		// Only the apply-service result is handled. It replaces the detail and rebuilds only the
		// bottom buttons; the header and list keep their old data.
		if(requestCode == REQUEST_CODE) {
			if (data != null) {
				SuperMMDetailInfo mmDetailInfo = (SuperMMDetailInfo) data
						.getSerializableExtra(SuperMMDetailInfo.class.getName());
				if (mmDetailInfo != null) {
				mSuperMMDetailInfo = mmDetailInfo;
					updateBottom();
				}
			
			}

		}
	}
	public void getMMPDetailTask(final long uid) {
		// The task is created with mRestTaskList, the task list it is passed, and runs on the
		// app's shared restExecutor.
		new RestTask(mRestTaskList) {
			@Override
			protected ResultJson onDoingBackground(Object... params) {
				return MMPAPI.MMPDetail(uid).post();
			}

			@Override
			protected void onPostResult(ResultJson resultJson) {
				super.onPostResult(resultJson);
					MMPActivity.this.hideProgress();
				// On success, the detail is stored and linked back to the short info. The adapter
				// is reset to tab 0, then the header and bottom are rebuilt. On failure, the error
				// is shown and any earlier detail stays in place.
				if (resultJson.getStatus()) {

					MMPActivity.this.mSuperMMDetailInfo =(SuperMMDetailInfo) resultJson.getContent();
					MMPActivity.this.mSuperMMDetailInfo.setSuperMMShortInfo(MMPActivity.this.mSuperMMShortInfo);
					MMPActivity.this.mMMPAdapter.update(MMPActivity.this.mSuperMMDetailInfo, 0);
					MMPActivity.this.updateHeader();
					MMPActivity.this.updateBottom();
				} else {
					ErrorUtil.showError(resultJson);
				}
			}
		}.exec(App.instance.restExecutor, uid);
	}
}
