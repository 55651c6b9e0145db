/*
 * Shows another user's profile: a list with an info header, tag entries and a row of action
 * buttons at the bottom. onCreate creates the presenter and then runs three steps in order.
 * prepare reads the User from the intent and registers for two local broadcasts. initView builds
 * the header and adapter from that User. loadData asks the presenter for the full profile.
 * setupView and updateBottom redraw the screen from mUser but are not called from the lifecycle
 * here, so they must run after mUser holds loaded data. The button listeners are inner classes
 * that read mUser at click time and pass the action to the presenter or to IntentUtil.
 */
package com.alvenia.tea42.ui.activity.ta.single;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.ta.single.SingleTaAdapter;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.RatePhotoVo;
import com.alvenia.domain.vo.serverVo.InterestedMateResp;
import com.alvenia.domain.vo.serverVo.v_1_6.TagInfo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.RatePhotoDialog;
import com.alvenia.tea42.ui.dialog.ShowDialogHelper;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.pop.PopBuilder;
import com.alvenia.tea42.ui.pop.PopSingleList.OnPopItemClick;
import com.alvenia.tea42.ui.pop.PopSingleRecommend;
import com.alvenia.tea42.ui.pop.common.PopTipDown;
import com.alvenia.tea42.ui.widget.BtnBuilder;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.me.single.SingleInfoHeader;
import com.alvenia.tea42.ui.widget.ta.single.relation_path.FarRelationPath;
import com.alvenia.tea42.ui.widget.ta.single.relation_path.beside.BesideRelationPath;
import com.alvenia.tea42.ui.widget.ta.single.relation_path.fate.FateRelationPathContainer;
import com.alvenia.tea42.ui.widget.ta.single.relation_path.normal.NormalRelationPathContainer;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.DialogUtil;
import com.alvenia.tea42.util.FontUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.PreferencesUtil;
import com.alvenia.tea42.util.ShortInfoHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;
import com.alvenia.tea42.util.user.InfoRequireCheckerHelper;

import android.content.DialogInterface;

/**
 * Implementing IClick lets the adapter report tag clicks back through handleItemClick.
 */
public class SingleTaActivity extends BaseActivity implements IClick {

	public UUActionBar	mActionBar;
	public ListView	mListView;
	public ImageView	mMask;

	public SingleInfoHeader	mHeader;
	public LinearLayout		mBottom;
	public SingleTaAdapter		mSingleTaAdapter;
	public SingleTaPresenter	mPresenter;
	public RatePhotoDialog		mRatePhotoDialog;
	/**
	 * Shared by every method and listener below; each one reads it when it runs, so changes to its
	 * fields show up in later clicks and redraws.
	 */
	public User				mUser;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_single);
		// Created before init because loadData sends its request through the presenter.
		mPresenter = new SingleTaPresenter(this);
		init();
	}

	private void init() {
		// prepare must run first: initView reads mUser.name and the avatar, so without the intent
		// extra it would fail with a null pointer.
		prepare();
		initView();
		loadData();
	}

	private void prepare() {
		// The extra is stored under the User class's name; if it is missing, mUser stays null.
		mUser = (User) getIntent().getSerializableExtra(User.class.getName());
		// Broadcasts with these two actions reach handleBroadcast below.
		LBDispatcher.instance().register(this, "com.alvenia.tea42.action.ta_impression_add");
		LBDispatcher.instance().register(this, "com.alvenia.tea42.action.ta_single_info_refresh_after");
	}

	private void initView() {
		mMask = (ImageView) findViewById(R.id.iv_mask);
		mActionBar = (UUActionBar) findViewById(R.id.actionbar);
		mListView = (ListView) findViewById(R.id.lv_content);

		mHeader = new SingleInfoHeader(this);
		// The header is added before setAdapter; older Android versions reject addHeaderView once
		// an adapter is set.
		mListView.addHeaderView(mHeader);

		mBottom = (LinearLayout) findViewById(R.id.ll_bottom);

		ActionBarHelper.init(1, mActionBar, true);
		mActionBar.setTitle(mUser.name, 0);
		mActionBar.hideDivider();
		mActionBar.setLeftListener(new FinishListener(this));

		// The header first shows only what the intent's User carries; setupView fills in scores,
		// intro and relation later.
		mHeader.mHeaderGlobal.setBackgroundColor(getResources().getColor(R.color.single_header_bg));
		mHeader.mAvatarTag.setVisibility(View.GONE);
		FontUtil.setRoboto(mHeader.mInfoFinishNumber);
		FontUtil.setRoboto(mHeader.mScoreNumber);
		ImageLoaderHelper.displayNormal(mUser.imageVo_avatar.getMiddle(), mHeader.mAvatar);

		mSingleTaAdapter = new SingleTaAdapter(this);
		mListView.setAdapter(mSingleTaAdapter);
	}

	private void loadData() {
		mPresenter.getSingleInfoTask(mUser.uid);
	}

	/**
	 * 标签
	 */
	@Override
	public void handleItemClick(Object t) {
		// A String is a newly entered tag. It is always sent to the server, but it is added
		// locally only when no existing tag has the same text. For example, with tags ["a"],
		// clicking "a" sends addTag and then returns without changing the list.
		if(t instanceof String) {
			mPresenter.addTag(mUser.uid, t.toString());
			for(TagInfo tagInfo : mUser.tagInfoList) {
				if(tagInfo.getTag().equals(t.toString())) {
					return;
				}
			}
			// A new local tag starts with count 1 and flag true, so it is displayed as already
			// added by this viewer.
			TagInfo tagInfo = new TagInfo(t.toString(), 1);
			tagInfo.setFlag(true);
			mUser.tagInfoList.add(tagInfo);
			mSingleTaAdapter.update(mUser);

		} else if(t instanceof TagInfo) {
			// For an existing tag, the flag tells the direction: true sends addTag, false sends
			// removeTag. The local list is not changed in this branch.
			TagInfo tagInfo = (TagInfo) t;
			if(tagInfo.isFlag()) {
				mPresenter.addTag(mUser.uid, tagInfo.getTag());
			} else {
				mPresenter.removeTag(mUser.uid, tagInfo.getTag());
			}
		}
	}

	@Override
	public void handleBroadcast(Context context, Intent intent) {
		super.handleBroadcast(context, intent);
		// An impression-added broadcast reloads only impressions; the refresh-after broadcast
		// reloads the whole user info.
		if(intent.getAction().equals("com.alvenia.tea42.action.ta_impression_add")) {
			mPresenter.getImpressionTask(mUser.uid);
		} else if(intent.getAction().equals("com.alvenia.tea42.action.ta_single_info_refresh_after")) {
			mPresenter.getUserInfo(mUser.uid);
		}
	}

	public void setupView() {
		mActionBar.setTitle(mUser.name, 0);
		
		// Only friends get the action-bar menu with its two report entries; catchMorePopClick
		// picks the action from the entry's text.
		if(mUser.friendFlag){
			mActionBar.setRight(mActionBar.getMoreSingle());
			mActionBar.setRightListener(new OnClickListener() {	
				@Override
				public void onClick(View v) {
					PopBuilder.showSingleListPop(SingleTaActivity.this ,mActionBar,new OnPopItemClick() {
						@Override
						public void onPopItemClick(int position, String text) {
							catchMorePopClick(position,text);
						}
					}, "举报非单身", "举报头像非本人");
					
				}
			});
		}
		
		ImageLoaderHelper.displayNormal(mUser.imageVo_avatar.getMiddle(), mHeader.mAvatar);
		// Concatenating with "" passes text to setText; a bare int there would be read as a string
		// resource id.
		mHeader.mScoreNumber.setText(mUser.scoreMoneyVo.getScore() + "");
		mHeader.mInfoFinishNumber.setText(mUser.infoFinishScore + "%");
		mHeader.mMindArrow.setVisibility(View.GONE);

		mHeader.mScoreContainer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentUtil.startCreditScoreActivity(SingleTaActivity.this, mUser);
			}
		});
		mHeader.mInfoFinishArrow.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentUtil.startInfoActivity(SingleTaActivity.this, mUser);
			}
		});
		mHeader.mInfoFinishContainer.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentUtil.startInfoActivity(SingleTaActivity.this, mUser);
			}
		});
		// A null or empty self-introduction is replaced with the placeholder sentence.
		if(mUser.selfIntroduce != null && !mUser.selfIntroduce.equals("")) {
			mHeader.mSelfIntro.setText(mUser.selfIntroduce);
		} else {
			mHeader.mSelfIntro.setText("这家伙很懒，什么都没留下");
		}

		mHeader.mAvatarGlobal.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentUtil.startInfoActivity(SingleTaActivity.this, mUser);
			}
		});

		// A relation path is drawn only for non-friends. When the viewer's role is 2, status 0
		// draws the far path and any other status draws the normal path. Otherwise the fate,
		// beside and recommend-game flags are checked in that order, and the first true one wins;
		// the recommend-game case draws nothing.
		if(!mUser.friendFlag) {
			if(LocalDataHelper.getRole() == 2) {
				if(mUser.userRelationStatus == 0) {
					mHeader.mRelation.setVisibility(View.VISIBLE);
					mHeader.mRelation.addView(new FarRelationPath(this));
				} else {
					mHeader.mRelation.setVisibility(View.VISIBLE);
					mHeader.mRelation.addView(new NormalRelationPathContainer(this, mUser.pathAllVo));
				}
			} else {
				if(mUser.fateFlag) {// 宿缘好友
					mHeader.mRelation.setVisibility(View.VISIBLE);
					mHeader.mRelation.addView(new FateRelationPathContainer(this, mUser.pathAllVo));
				} else if(mUser.besideFlag) {
					mHeader.mRelation.setVisibility(View.VISIBLE);
					mHeader.mRelation.addView(new BesideRelationPath(this, mUser.pathAllVo_V1_8_path));
				} else if(mUser.recommendGameFlag) {
					// no relation path for recommend game users
				} else {
					mHeader.mRelation.setVisibility(View.VISIBLE);
					mHeader.mRelation.addView(new FarRelationPath(this));
				}
			}
		}

		mSingleTaAdapter.update(mUser);

		updateBottom();

		// Tapping the avatar opens the rating dialog and, at the same time, asks the presenter for
		// the score this viewer already gave.
		mHeader.mAvatar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				mRatePhotoDialog = RatePhotoDialog.newInstance(ShortInfoHelper.getShortUserInfo(mUser), 0, new IClick() {
					@Override
					public void handleItemClick(Object t) {
						// A null result means no score was picked, so nothing is sent and the
						// dialog stays open.
						if(t != null) {
							RatePhotoVo vo = (RatePhotoVo) t;
							mPresenter.rate(mUser.uid, vo.score);
							if(mRatePhotoDialog != null) {
								mRatePhotoDialog.dismissAllowingStateLoss();
							}
						}
					}
				});
				ShowDialogHelper.showAnyway(mRatePhotoDialog, getSupportFragmentManager());
				mPresenter.getScoreIGiven(mUser.uid);
			}
		});
	}

	/**
	 * All buttons are removed first so repeated calls do not stack rows. Button order matters
	 * because showGossipTip anchors its tip to the child at the given index. For example, in the
	 * fate case the children are chat 0, heart 1 and ask 2, so index 2 points at the ask button;
	 * in the cases that add only the ask button, index 0 does.
	 */
	public void updateBottom() {
		mBottom.removeAllViews();
		// Role 2 gets matchmaking buttons. Friends get chat, a line button and recommend; for
		// non-friends, the buttons shown depend on userRelationStatus 5, 6 or any other value.
		if(LocalDataHelper.getRole() == 2) {
			if(mUser.friendFlag) {
				mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "聊天", new RecommendChatListener()));
				mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "牵线", new LineIndexListener()));
				mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "推荐", new RecommendClickListener()));
			} else {
				if(mUser.userRelationStatus == 5) {
					mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "匿名打听", new AnonymousAskListener()));
					mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "牵线", new LineIndexListener()));
					mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "推荐", new RecommendClickListener()));
					showGossipTip(0);
				} else if(mUser.userRelationStatus == 6) {
					mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "匿名打听", new AnonymousAskListener()));
					mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "牵线", new LineIndexListener()));
					showGossipTip(0);
				} else {
					mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "匿名打听", new AnonymousAskListener()));
					showGossipTip(0);
				}
			}
		} else {
			if(mUser.friendFlag) {
				mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "聊天", new RecommendChatListener()));
			} else if(mUser.fateFlag) {
				mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "聊天", new RecommendChatListener()));
				// heartStatus 1 or 2 shows the pink already-hearted button, which removes the
				// heart when tapped; any other value offers the add-heart button.
				if(mUser.heartStatus != 2 && mUser.heartStatus != 1) {
					mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "心动", new AddHeartListener()));
				} else {
					mBottom.addView(BtnBuilder.createBlackBgBtnPinkText(mBottom.getContext(), "已心动", new RemoveHeartListener()));
				}
				mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "打听", new AnonymousAskListener()));
				// PopListener(1) shows only the chat-block entry, while the beside case below uses
				// PopListener(2), which also adds the dislike entry.
				mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "更多", new PopListener(1)));
				showGossipTip(2);
			} else if(mUser.besideFlag) {
				mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "聊天", new RecommendChatListener()));
				if(mUser.heartStatus != 2 && mUser.heartStatus != 1) {
					mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "心动", new AddHeartListener()));
				} else {
					mBottom.addView(BtnBuilder.createBlackBgBtnPinkText(mBottom.getContext(), "已心动", new RemoveHeartListener()));
				}
				mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "打听", new AnonymousAskListener()));
				mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "更多", new PopListener(2)));
				showGossipTip(2);
			} else if(mUser.recommendGameFlag) {
				mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "聊天", new RecommendChatListener()));
				if(mUser.heartStatus != 2 && mUser.heartStatus != 1) {
					mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "心动", new AddHeartListener()));
				} else {
					mBottom.addView(BtnBuilder.createBlackBgBtnPinkText(mBottom.getContext(), "已心动", new RemoveHeartListener()));
				}
				mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "打听", new AnonymousAskListener()));
				mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "更多", new PopListener(1)));
				showGossipTip(2);
			} else {
				mBottom.addView(BtnBuilder.createBlackBgBtn(mBottom.getContext(), "打听", new AnonymousAskListener()));
				showGossipTip(0);
			}
		}
		// The row is shown and slides up on every call, including redraws.
		mBottom.setVisibility(View.VISIBLE);
		mBottom.startAnimation(AnimationUtils.loadAnimation(this, R.anim.slide_up_from_bottom));
	}

	class LineIndexListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			IntentUtil.startLineIndexActivity(SingleTaActivity.this, mUser);
		}
	}

	class AnonymousAskListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			// The gossip screen opens only when the checker returns true.
			if(InfoRequireCheckerHelper.avatar_credit_100(getSupportFragmentManager(), mUser.friendFlag)) {
				IntentUtil.startGossipAskActivity(SingleTaActivity.this, mUser);
			}
		}
	}

	class RecommendClickListener implements OnClickListener, IClick {

		@Override
		public void onClick(View v) {
			// The popup calls back into this listener's handleItemClick with an Integer choice
			// code.
			PopSingleRecommend mPopSingleRecommend = new PopSingleRecommend(SingleTaActivity.this, this, mMask);
			mPopSingleRecommend.show(mActionBar);
			// The recommend dialog appears once per logged-in user. The flag is saved right after
			// the dialog is shown, whichever button is then pressed.
			if(!PreferencesUtil.getBooleanByUser(LocalDataHelper.getUid(), "single_recommend_first")) {
				DialogUtil.showDialogRecommend(SingleTaActivity.this, "推荐", null, new DialogUtil.CallBack() {
					@Override
					public void commit(DialogInterface dialog, int which) {

					}

					@Override
					public void cancel(DialogInterface dialog, int which) {

					}
				});
				PreferencesUtil.setBooleanByUser(LocalDataHelper.getUid(), "single_recommend_first", true);
			}
		}

		@Override
		public void handleItemClick(Object t) {
			// Non-Integer values and codes outside the three cases are ignored.
			if(t instanceof Integer) {
				int type = (Integer) t;
				switch(type) {
				case PopSingleRecommend.UU:
					IntentUtil.startRecommendActivity(SingleTaActivity.this, mUser.uid);
					break;
				case PopSingleRecommend.WX:
					mPresenter.share2Wx(mUser.uid);
					break;
				case PopSingleRecommend.CONTACTS:
					IntentUtil.startRecommendContactActivity(SingleTaActivity.this, mUser);
					break;
				}
			}
		}
	}

	class RecommendChatListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			if(InfoRequireCheckerHelper.avatar_credit_100(getSupportFragmentManager(), mUser.friendFlag)) {
				// The chat target id is "uu_" followed by the other user's uuid.
				IntentUtil.startChatActivity(SingleTaActivity.this, "uu_" + mUser.uuid, null);
			}
		}
	}

	class AddHeartListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			// Uses the locally cached heart-box data. When that cache is null, the heart is sent
			// with no limit check.
			InterestedMateResp interestedMateResp = App.instance.localData.interestedMateResp;
			if(interestedMateResp != null) {
				int heardBeat = interestedMateResp.getHeartBeatBoxNum();
				int likeNum = interestedMateResp.getInterestedMateInfoList().size();
				// Only exact matches block the add. Zero boxes, or a count of likes equal to fewer
				// than 5 boxes, shows the locked message; 5 likes in 5 boxes shows the full
				// message. Any other case sends the heart, for example 5 boxes with 4 likes, or 3
				// boxes with 4 likes.
				if((heardBeat == 0)) {
					DialogUtil.showDialogXinDong(SingleTaActivity.this, "您的心动格未解锁,每拥有1位好友就可以解开1个心动格", true);
				} else if(heardBeat == likeNum && heardBeat < 5) {
					DialogUtil.showDialogXinDong(SingleTaActivity.this, "您的心动格未解锁,每拥有1位好友就可以解开1个心动格", true);
				} else if(heardBeat == likeNum && heardBeat == 5) {
					DialogUtil.showDialogXinDong(SingleTaActivity.this, "心动格已满,长按心动格可以删除心动对象", false);
				} else {
					mPresenter.addHeartBeat(mUser.uid, 0);
				}
			} else {
				mPresenter.addHeartBeat(mUser.uid, 0);
			}
		}
	}

	class RemoveHeartListener implements OnClickListener {
		@Override
		public void onClick(View v) {
			mPresenter.removeHeartBeat(mUser.uid);
		}
	}

	class PopListener implements OnClickListener {

		/**
		 * Only 1 and 2 show a menu; any other value makes onClick do nothing.
		 */
		private int popType;

		PopListener(int type) {
			popType = type;
		}

		@Override
		public void onClick(View v) {
			switch(popType) {
			case 1: {
				// The first entry's label shows the current block state. catchPopClick later
				// matches on this exact text, so the labels in both places must stay the same.
				String contents = LocalDataHelper.isChatBlockUser(mUser.uuid) ? "恢复聊天" : "阻断聊天";
				PopBuilder.showSingleListPop(SingleTaActivity.this, mActionBar, new OnPopItemClick() {
					@Override
					public void onPopItemClick(int position, String text) {
						catchPopClick(position,text);
					}
				}, contents, null);
				break;
			}
			case 2: {
				String contents = LocalDataHelper.isChatBlockUser(mUser.uuid) ? "恢复聊天" : "阻断聊天";
				PopBuilder.showSingleListPop(SingleTaActivity.this, mActionBar, new OnPopItemClick() {
					@Override
					public void onPopItemClick(int position, String text) {
						catchPopClick(position,text);
					}
				}, contents, "不喜欢");
			}
				break;
			}
		}
	}
	
	/**
	 * The action is chosen by matching the entry's text; text that matches none of the three
	 * labels does nothing.
	 */
	final void catchPopClick(int index,String text){
		if (text.equals("不喜欢")) {
			mPresenter.dislike(mUser.uid);
		} else if (text.equals("阻断聊天")) {
			mPresenter.blockChat(mUser.uid);
		} else if (text.equals("恢复聊天")) {
			mPresenter.cancelBlockChat(mUser.uid);
		}
	}
	
	/**
	 * Report type 1 is for the first menu text and type 2 for the second; each text matches at
	 * most one of the two checks.
	 */
	final void catchMorePopClick(int index,String text){
		if(text.equals("举报非单身")){
			mPresenter.compliant(mUser.uid, 1);
		}
		if(text.equals("举报头像非本人")){
			mPresenter.compliant(mUser.uid, 2);
		}
	}

	/**
	 * Returns true when the viewed user's role is not 2. Otherwise it shows a dialog saying the
	 * role changed and returns false.
	 */
	public boolean checkRole() {
		boolean ok = false;
		if(mUser.role == 2) {
			SimpleDialog dialog = SimpleDialog.newInstance("身份变更", "该用户身份已经变更为媒人！", null, "返回", new IDialogInterface() {
				@Override
				public void confirm() {}

				@Override
				public void cancel() {
					finish();
				}
			});
			// Because the dialog cannot be cancelled, its back button is the only way out, and
			// that button closes the activity.
			dialog.setCancelable(false);
			dialog.show(getSupportFragmentManager(), SimpleDialog.class.getName());
		} else {
			ok = true;
		}
		return ok;
	}

	/**
	 * Shows the gossip tip until the user taps it once; only that tap saves the per-user flag, so
	 * the tip reappears on later visits until then. The 500 ms delay lets the new bottom row lay
	 * out before the tip is anchored to its child at index.
	 */
	private void showGossipTip(final int index) {
		if(!PreferencesUtil.getBooleanByUser(LocalDataHelper.getUid(), "gossip_tip")) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					// Any exception while building or showing the tip is dropped, so a failed tip
					// does not interrupt the screen.
					try {
						new PopTipDown(SingleTaActivity.this, "想了解更多关于TA的事吗？", "通过 “打听” 功能，你可以从TA身边的朋友（或是TA本人）那里得到你想要的答案", new PopTipDown.TipClicker() {
							@Override
							public void click() {
								PreferencesUtil.setBooleanByUser(LocalDataHelper.getUid(), "gossip_tip", true);
							}
						}).show(mBottom.getChildAt(index));
					} catch(Exception e) {
					}
				}
			}, 500L);
		}
	}

}
