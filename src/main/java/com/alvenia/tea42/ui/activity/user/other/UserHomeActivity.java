/*
 * Shows another user's home page. A RecyclerView filled by UserHomeTaAdapter displays the profile,
 * first from the User in the launching intent and then refreshed through UserHomePresenter. A
 * bottom bar offers chat, matchmaking, follow and a More menu, chosen from friendship, the local
 * user's role and both users' sexes. onCreate runs setup in a fixed order: prepare the presenter,
 * user and two broadcast registrations, then bind views, then request data. Inner listener classes
 * read the shared mUser and forward actions to the presenter or start other screens, while onPause
 * and onResume share mRewardCount to decide when a reward dialog appears.
 */
package com.alvenia.tea42.ui.activity.user.other;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alvenia.domain.vo.serverVo.InterestedMateResp;
import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_7.SuperMMShortInfo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.user.UserHomeTaAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.Msg;
import com.alvenia.tea42.model.clientVo.RatePhotoVo;
import com.alvenia.tea42.model.clientVo.common.ShareTypeVo;
import com.alvenia.tea42.model.clientVo.common.selector.SelectorVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.activity.user.ReportActivity;
import com.alvenia.tea42.ui.dialog.DialogHelper;
import com.alvenia.tea42.ui.dialog.RatePhotoDialog;
import com.alvenia.tea42.ui.dialog.ShowDialogHelper;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.pop.common.PopSelector;
import com.alvenia.tea42.ui.pop.common.PopShare;
import com.alvenia.tea42.ui.pop.common.PopTipDown;
import com.alvenia.tea42.ui.widget.BtnBuilder;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.DialogUtil;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.PreferencesUtil;
import com.alvenia.tea42.util.ShortInfoHelper;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecorationPosition;
import com.alvenia.tea42.util.menu.MoreMenuGenerator;

import java.util.ArrayList;
import java.util.List;

public class UserHomeActivity extends BaseActivity implements UIEventInterface
{
	public UUActionBar mActionBar;

	public RecyclerView mRV;

	public UserHomeTaAdapter mAdapter;

	public LinearLayout mBottom;

	public ImageView mMask;

	private UserHomePresenter mPresenter;

	/**
	 * Profile being shown, read from the intent in prepare; every listener reads it at click time,
	 * so replacing it changes what later clicks act on.
	 */
	public User mUser;

	/**
	 * Kept in a field so the rating callback can dismiss the dialog it belongs to; replaced on
	 * each avatar event.
	 */
	public RatePhotoDialog mRatePhotoDialog;

	/**
	 * Goes up by one each time updateRewardCount finds a matchmaker name; onResume reacts only
	 * when it equals exactly 3.
	 */
	public int mRewardCount;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_user_home);
		init();
	}

	private void init()
	{
		prepare();
		initView();
		loadData();
	}

	private void prepare()
	{
		// The presenter receives this activity, which exposes its views and user as public fields.
		mPresenter = new UserHomePresenter(this);

		// Must run before initView, which dereferences mUser.role and mUser.name; the extra is
		// keyed by User's fully qualified class name.
		mUser = (User) getIntent().getSerializableExtra(User.class.getName());
		// Both actions arrive in handleBroadcast, which refreshes impressions or the user info for
		// mUser.uid.
		LBDispatcher.instance().register(this, "com.alvenia.tea42.action.ta_impression_add");
		LBDispatcher.instance().register(this, "com.alvenia.tea42.action.ta_single_info_refresh_after");
	}

	private void initView()
	{
		mActionBar = (UUActionBar) findViewById(R.id.action_bar);
		mRV = (RecyclerView) findViewById(R.id.rv);
		mBottom = (LinearLayout) findViewById(R.id.ll_bottom);
		mMask = (ImageView) findViewById(R.id.iv_mask);

		ActionBarHelper.initUserHomeMode(mUser.role, mActionBar, true);

		mActionBar.setTitle(mUser.name, 0);
		mActionBar.setLeftListener(new FinishListener(this));

		mActionBar.hideDivider();

		mRV.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		mRV.setItemAnimator(new DefaultItemAnimator());
		// Dividers are tied to fixed adapter positions, so they only line up with the intended
		// rows while the adapter keeps its current row order.
		DividerItemDecorationPosition itemDecorationPosition = new DividerItemDecorationPosition.Builder().addPosition(6).addPosition(9).addPosition(10).addPosition(13).addPosition(14).addPosition(16).addPosition(17).addPosition(18).addPosition(19)
				.build(this);
		mRV.addItemDecoration(itemDecorationPosition);
		mRV.setHasFixedSize(true);
		mAdapter = new UserHomeTaAdapter(this);
		mRV.setAdapter(mAdapter);
	}

	private void loadData()
	{
		// Renders the intent's data before the detail request for the same uid returns.
		mAdapter.update(mUser);

		mPresenter.getUserDetailTask(mUser.uid);
	}

	/**
	 * Rebuilds the action bar, list and bottom bar from the current mUser; the share button is
	 * added here, not in initView, so it depends on the role in the latest data.
	 */
	public void updateView()
	{
		ActionBarHelper.initUserHomeMode(mUser.role, mActionBar, true);
		mActionBar.setTitle(mUser.name, 0);

		// 再次判断,当前是否处在可以分享的身份
		if(mUser.role == 1){
			mActionBar.setRight(mActionBar.getShare());
			mActionBar.setRightListener(new RecommendListener());
		}

		mAdapter.update(mUser);

		updateBottom();
	}

	/**
	 * 根据状态设置底部不同的按钮
	 */
	public void updateBottom()
	{
		// Cleared first because this can run repeatedly; without it each refresh would append
		// another set of buttons.
		mBottom.removeAllViews();

		if(mUser.friendFlag){// 好友

			mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "聊天", new RecommendChatListener()));
			if(mUser.role == 1){
				mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "牵线", new LineIndexListener()));
			}

		}else{// 陌生人
			// A local role-1 user viewing someone of the other sex gets the menu that includes
			// heart state; any other stranger view falls to the else branch, whose menu carries
			// only block and report state.
			if(LocalDataHelper.getRole() == 1 && mUser.sex != LocalDataHelper.getSex()){// 异性single

				// 聊天,牵线,关注,更多
				mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "聊天", new RecommendChatListener()));
				mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "牵线", new LineIndexListener()));

				// 关注按钮,已关注hasCollectioned = true ,未关注hasCollectioned
				// = false

				if(mUser.hasCollectioned){
					// The listener captures hasCollectioned as it is now, so the label and action
					// only change after updateBottom runs again.
					mBottom.addView(BtnBuilder.createBlackBgBtnPinkText(mBottom.getContext(), "已关注", new FavoritesListener(mUser.hasCollectioned)));
				}else{
					mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "关注", new FavoritesListener(mUser.hasCollectioned)));
				}

				// 拉黑状态,爱过状态,举报状态需要变化
				mBottom.addView(BtnBuilder.createBlackBgBtn(
						mBottom.getContext(),
						"更多",
						new MoreMenuListener(MoreMenuGenerator.generateSingleToSingledMenuList(
								LocalDataHelper.isChatBlockUser(mUser.uuid),
								LocalDataHelper.isHearted(mUser.heartStatus),
								mUser.hasReported
								)
						)
						)
				);// 更多

			}else{// mm展示
				// 聊天,牵线,关注,更多(拉黑,举报变化)

				mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "聊天", new RecommendChatListener()));
				mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "牵线", new LineIndexListener()));
				// 关注按钮，更多， 需要变化
				if(mUser.hasCollectioned){
					mBottom.addView(BtnBuilder.createBlackBgBtnPinkText(mBottom.getContext(), "已关注", new FavoritesListener(mUser.hasCollectioned)));
				}else{
					mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "关注", new FavoritesListener(mUser.hasCollectioned)));
				}

				mBottom.addView(BtnBuilder.createBlackBgBtn(
						mBottom.getContext(),
						"更多",
						new MoreMenuListener(
								MoreMenuGenerator.generateMMToSingledMenuList(
										LocalDataHelper.isChatBlockUser(mUser.uuid),
										mUser.hasReported)
						)
						)
				);
			}
		}
		mBottom.setVisibility(View.VISIBLE);
		// The slide-up animation replays on every rebuild, not just the first.
		mBottom.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up_from_bottom));
	}

	/**
	 * Opens a selector built from the menu list captured at construction and maps the chosen
	 * item's type to a presenter call or a new screen.
	 */
	class MoreMenuListener implements View.OnClickListener
	{
		private ArrayList<SelectorVo> menuVoArrayList;

		MoreMenuListener(ArrayList<SelectorVo> menuVoArrayList)
		{
			this.menuVoArrayList = menuVoArrayList;
		}

		@Override
		public void onClick(View v)
		{
			PopSelector popSelector = new PopSelector(UserHomeActivity.this, menuVoArrayList, new UIEventInterface() {
				@Override
				public void event(Object object, int which)
				{
					switch (((SelectorVo) object).type)
					{
					case SelectorVo.TYPE_FAVORITE_ALREADY:
						mPresenter.removeUserFromFavorites(mUser.uid);
						break;
					case SelectorVo.TYPE_FAVORITE:
						mPresenter.addUserToFavorites(mUser.uid);
						break;
					case SelectorVo.TYPE_HEART:
						// 根据心动格状态决定弹框提示或直接添加
						InterestedMateResp interestedMateResp = App.instance.localData.interestedMateResp;
						if(interestedMateResp != null){
							int interCount = interestedMateResp.getHeartBeatBoxNum();// 心动格数量
							int userInterCount = interestedMateResp.getInterestedMateInfoList().size();

							if(interCount == 0){// 没格子
								// 弹出弹框
								DialogUtil.showDialogXinDong(UserHomeActivity.this, "您的心动格未解锁,每拥有1位好友就可以解开1个心动格", true);

							}else{// 有格子

								if((interCount == userInterCount) && interCount < 5){// 满了又没达到初始心动格数量的情况下

									DialogUtil.showDialogXinDong(UserHomeActivity.this, "您的心动格未解锁,每拥有1位好友就可以解开1个心动格", true);
								}else if((interCount == userInterCount) && interCount == 5){
									DialogUtil.showDialogXinDong(UserHomeActivity.this, "心动格已满,长按心动格可以删除心动对象", false);
								}else{
									mPresenter.addHeartBeat(mUser.uid, 0);
								}

							}

						}else{
							mPresenter.addHeartBeat(mUser.uid, 0);

						}
						break;
					case SelectorVo.TYPE_HEARTED:
						mPresenter.removeHeartBeat(mUser.uid);
						break;
					case SelectorVo.TYPE_CANCEL_REPORT:
						mPresenter.cancelCompliant(mUser.uid);
						break;
					case SelectorVo.TYPE_REPORT_ID:
						// The second argument separates this report kind (1) from the avatar
						// report (2); the remaining arguments are passed as empty text and zero.
						mPresenter.compliant(mUser.uid, 1, "", 0);
						break;
					case SelectorVo.TYPE_REPORT_AVATAR:
						mPresenter.compliant(mUser.uid, 2, "", 0);
						break;
					case SelectorVo.TYPE_BLOCK_CHAT:
						// Blocking waits for confirmation; cancelling does nothing.
						SimpleDialog simpleDialog = SimpleDialog.newInstance("提示", "拉黑后，该用户将无法向你发起聊天与打听，确认拉黑", "确认", "取消", new IDialogInterface() {
							@Override
							public void confirm()
							{
								mPresenter.blockChat(mUser.uid);
							}

							@Override
							public void cancel()
							{

							}
						});
						ShowDialogHelper.showAnyway(simpleDialog, getSupportFragmentManager());
						break;
					case SelectorVo.TYPE_RECOVER_CHAT:
						mPresenter.cancelBlockChat(mUser.uid);
						break;
					case SelectorVo.TYPE_REPORT:
						ReportActivity.launch(UserHomeActivity.this, mUser);
						break;
					case SelectorVo.TYPE_MATCH_MAKE:
						IntentUtil.startLineIndexActivity(UserHomeActivity.this, mUser);
						break;
					default:
						break;
					}
				}
			}, mMask);
			// The selector is anchored to the action bar and receives mMask, as the share popup
			// does.
			popSelector.show(mActionBar);
		}

	}

	/**
	 * Friends go straight to a chat whose id is "uu_" plus the uuid, so uuid "abc" opens "uu_abc";
	 * for strangers the presenter first fetches the chat conditions.
	 */
	class RecommendChatListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			// 如果是朋友,直接聊天
			if(!mUser.friendFlag){
				mPresenter.getOtherChatCondition(mUser.uid);
			}else{
				IntentUtil.startChatActivity(UserHomeActivity.this, "uu_" + mUser.uuid, null);
			}
		}
	}

	/**
	 * Toggles follow state using the flag captured when the button was built, not a fresh read of
	 * mUser.
	 */
	class FavoritesListener implements View.OnClickListener
	{
		private boolean isFavorite;

		FavoritesListener(boolean isFavorite)
		{
			this.isFavorite = isFavorite;
		}

		@Override
		public void onClick(View v)
		{
			if(isFavorite){
				mPresenter.removeUserFromFavorites(mUser.uid);
			}else{
				mPresenter.addUserToFavorites(mUser.uid);
			}
		}
	}

	class LineIndexListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			IntentUtil.startLineIndexActivity(UserHomeActivity.this, mUser);
		}
	}

	/**
	 * Share-button handler, attached only for role 1 in updateView; it opens the recommend popup
	 * and, on first use per local user, a one-off explanatory dialog.
	 */
	class RecommendListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			PopShare popShare = new PopShare(UserHomeActivity.this, "推荐至", ShareTypeVo.generateRecommend(), new UIEventInterface() {
				@Override
				public void event(Object object, int which)
				{
					String type = ((ShareTypeVo) object).type;
					switch (type)
					{
					// Types "1" to "5" go through the presenter with the type string, "6" and "7"
					// open the friend and contact recommend screens, and any other type is
					// ignored.
					case "1":
					case "2":
					case "3":
					case "4":
					case "5":
						mPresenter.recommendByShare(type, mUser.uid);

						break;
					case "6":
						IntentUtil.startRecommendToUUFriendActivity(UserHomeActivity.this, mUser);
						break;
					case "7":
						IntentUtil.startRecommendToContactActivity(UserHomeActivity.this, mUser);
						break;
					default:
						break;
					}
				}
			}, mMask);
			popShare.show(mActionBar);

			// The flag is stored per local uid and set right after the dialog is shown, so the
			// dialog appears at most once per local user whichever button closes it.
			boolean isSingleRecommendFirst = PreferencesUtil.getBooleanByUser(LocalDataHelper.getUid(), "single_recommend_first");
			// 推荐的弹框
			if(!isSingleRecommendFirst){
				DialogUtil.showDialogRecommend(UserHomeActivity.this, "推荐", null, new DialogUtil.CallBack() {
					@Override
					public void commit(DialogInterface dialog, int which)
					{
					}

					@Override
					public void cancel(DialogInterface dialog, int which)
					{

					}
				});
				PreferencesUtil.setBooleanByUser(LocalDataHelper.getUid(), "single_recommend_first", true);
			}
		}
	}

	@Override
	public void event(Object object, int position)
	{
		// Expects a Msg; only USER_HOME_AVATAR is handled, every other what value is ignored.
		Msg msg = (Msg) object;
		switch (msg.what)
		{
		case Msg.USER_HOME_AVATAR:
			// Choosing a score sends the rating and then dismisses the dialog; a null or
			// non-RatePhotoVo item does nothing.
			mRatePhotoDialog = RatePhotoDialog.newInstance(ShortInfoHelper.getShortUserInfo(mUser), 0, new IClick() {
				@Override
				public void handleItemClick(Object item)
				{
					if(item != null && item instanceof RatePhotoVo){
						RatePhotoVo ratePhotoVo = (RatePhotoVo) item;
						mPresenter.rate(mUser.uid, ratePhotoVo.score);
						// 去掉dialog
						if(mRatePhotoDialog != null){
							mRatePhotoDialog.dismissAllowingStateLoss();
						}
					}
				}
			});
			ShowDialogHelper.showAnyway(mRatePhotoDialog, getSupportFragmentManager());

			// The score already given is requested after the dialog is shown, so that request runs
			// while the dialog is open.
			mPresenter.getScoreIGiven(mUser.uid);
			break;

		default:
			break;
		}
	}

	@Override
	public void handleBroadcast(Context context, Intent intent)
	{
		super.handleBroadcast(context, intent);
		// 新增了印象
		if(intent.getAction().equals("com.alvenia.tea42.action.ta_impression_add")){
			mPresenter.getImpressionTask(mUser.uid);

		}else if(intent.getAction().equals("com.alvenia.tea42.action.ta_single_info_refresh_after")){
			mPresenter.getUserInfo(mUser.uid);
		}
	}

	/**
	 * 打听功能的提示
	 * 
	 * @param childIndex
	 */
	private void showGossipTip(final int childIndex)
	{
		// Shows the tip only until the local user clicks it, since the preference is set in the
		// click handler rather than on display.
		if(!PreferencesUtil.getBooleanByUser(LocalDataHelper.getUid(), "gossip_tip")){
			// 显示提示框:
			new android.os.Handler().postDelayed(new Runnable() {
				@Override
				public void run()
				{
					try{
						PopTipDown popTipDown = new PopTipDown(UserHomeActivity.this, "想了解更多关于TA的事吗？", "通过 “打听” 功能，你可以从TA身边的朋友（或是TA本人）那里得到你想要的答案", new PopTipDown.TipClicker() {
							@Override
							public void click()
							{
								PreferencesUtil.setBooleanByUser(LocalDataHelper.getUid(), "gossip_tip", true);
							}
						});
						// Anchored to the bottom bar child at childIndex, so the index must match
						// the button order updateBottom built.
						popTipDown.show(mBottom.getChildAt(childIndex));
					}catch(Exception e){
					}
				}
			}, 500);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Each pause may raise mRewardCount by one when a matchmaker name is found.
		updateRewardCount();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Trace: three pauses with a matchmaker found bring the count to 3, so the next resume
		// shows the dialog; its own updateRewardCount call moves the count to 4, and later resumes
		// no longer match.
		if(mRewardCount == 3){
			DialogHelper.showRewardDialog(this, getSupportFragmentManager(), updateRewardCount()+"给你牵线的\n这个姑娘还满意不？",mUser);
		}
	}

	/**
	 * Returns the first matchmaker's name and increments mRewardCount, or returns "" without
	 * incrementing when pathAllVo is null or no candidate exists.
	 */
	private String updateRewardCount() {
		if(mUser.pathAllVo != null){
			List<SuperMMShortInfo> superMMShortInfoList = mUser.pathAllVo.getSuperMMShortInfoList();
			if (!EmptyUtil.isEmpty(superMMShortInfoList)) {
				mRewardCount += 1;
				// A non-empty super-MM list wins; only its first entry is used.
				return superMMShortInfoList.get(0).getName();
			} else {
				// Fallback: the first entry that is neither the viewed user nor the local user.
				List<ShortUserInfo> shortUserInfoList = mUser.pathAllVo.getShortUserInfoList();
				// 跳过对方本人和自己,取第一个牵线人
				for (ShortUserInfo shortUserInfo : shortUserInfoList) {
					if (shortUserInfo.getUid() == mUser.uid || shortUserInfo.getUid() == LocalDataHelper.getUid()) {
						continue;
					}
					mRewardCount += 1;
					return shortUserInfo.getName();
				}
			}
		}
		// The empty string is also what onResume puts before the dialog text when no name is
		// found.
		return "";
	}
}
