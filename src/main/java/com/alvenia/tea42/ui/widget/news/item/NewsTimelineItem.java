/*
 * Binds one news-timeline event to a reusable list row and turns taps on it into navigation or
 * messages for the owning adapter. update casts the data to BaseEventLogV3, stores it, and then
 * fills the row in four passes: whole-row and admin actions, the poster header, a body chosen by
 * the event's concrete type, and the counters bar. The body pass picks one of six typed renderers,
 * and each one switches the row's layout through updateMode before filling its views. Clicks that
 * need list-level handling are wrapped in a Msg that carries the event and are passed to the
 * adapter given by setAdapter, so that call must come before any tap.
 */
package com.alvenia.tea42.ui.widget.news.item;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.alvenia.domain.vo.serverVo.ImageVo;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogAvatarUpdate;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogImpression;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogPhoto;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogPointOfView;
import com.alvenia.domain.vo.serverVo.v_1_18.EventLogTag;
import com.alvenia.domain.vo.serverVo.v_1_19.EventLogUserStory;
import com.alvenia.domain.vo.serverVo.v_1_20.EventLogDetailVo;
import com.alvenia.domain.vo.serverVo.v_1_6.TagInfo;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.BaseEventLogV3;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.news.NewsAdapter_old;
import com.alvenia.tea42.constant.Config;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.listener.UserHomeListener;
import com.alvenia.tea42.model.clientVo.Msg;
import com.alvenia.tea42.ui.widget.common.tag.TagView;
import com.alvenia.tea42.ui.widget.common.zoom_gallery.ZoomImageModel;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.SpannableUtil;
import com.alvenia.tea42.util.TimeUtil;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

public class NewsTimelineItem extends NewsBaseItem implements ItemInterface{
	
	/**
	 * Receives every Msg built here; setAdapter sets it, and any listener fires against it, so it
	 * must be set before the row is clickable.
	 */
	private NewsAdapter_old mAdapter;
	/**
	 * Event currently shown by this row, replaced on each update; the typed renderers and all
	 * click handlers cast or read it.
	 */
	private BaseEventLogV3			mBaseEventLogV3;

	public NewsTimelineItem(Context context) {
		super(context);
	}

	@Override
	public void update(Object data, int position) {
		// The cast throws ClassCastException for any other data type, so the adapter must only
		// pass BaseEventLogV3 instances.
		mBaseEventLogV3 = (BaseEventLogV3) data;
		
		updateTotal();
		updateTitle();
		updateContent();
		updateBottom();
	}
	
	private void updateTotal() {
		// Every listener here reads mBaseEventLogV3 when clicked, not when bound, so a reused row
		// always acts on the event it currently shows.
		mFront.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The detail screen gets the event id plus the event placed in the slot that
				// matches its subtype; an event of none of the six subtypes reaches it with only
				// the id set.
				EventLogDetailVo eventLogDetailVo = new EventLogDetailVo();
				eventLogDetailVo.setEventId(mBaseEventLogV3.getEventId());
				
				// 抽象类判断方式
				if(mBaseEventLogV3 instanceof EventLogAvatarUpdate){
					eventLogDetailVo.setEventLogAvatarUpdate((EventLogAvatarUpdate) mBaseEventLogV3);
				}else if(mBaseEventLogV3 instanceof EventLogImpression){
					eventLogDetailVo.setEventLogImpression((EventLogImpression) mBaseEventLogV3);
				}else if(mBaseEventLogV3 instanceof EventLogPhoto){
					eventLogDetailVo.setEventLogPhoto((EventLogPhoto) mBaseEventLogV3);
				}else if(mBaseEventLogV3 instanceof EventLogPointOfView){
					eventLogDetailVo.setEventLogPointOfView((EventLogPointOfView) mBaseEventLogV3);
				}else if(mBaseEventLogV3 instanceof EventLogTag){
					eventLogDetailVo.setEventLogTag((EventLogTag) mBaseEventLogV3);
				}else if(mBaseEventLogV3 instanceof EventLogUserStory){
					eventLogDetailVo.setEventLogUserStory((EventLogUserStory) mBaseEventLogV3);
				} 
				
				// set to detail activity
				IntentUtil.startNewsDetailActivity(getContext(), eventLogDetailVo);
			}
		});
		
		// Only admins get the swipe-to-remove gesture; the remove button posts NEWS_DISABLE with
		// the event and leaves the actual removal to the adapter.
		if(Config.isAdmin(getContext())){
			mGlobal.setSwipeEnable(true);
			
			mRemove.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Msg msg = new Msg(Msg.NEWS_DISABLE);
					msg.obj = mBaseEventLogV3;
					mAdapter.handleClick(msg);
				}
			});
		}
	}

	private void updateTitle() {
		// Without poster info nothing in the header is rebound, so the avatar, tag, time, name and
		// arrow listener keep whatever the views already held.
		if (null == mBaseEventLogV3.getSimpleUserInfo()) {
			return;
		}

		// The avatar loads only when both the image record and its small-size path exist;
		// otherwise the view is not touched.
		if (null != mBaseEventLogV3.getSimpleUserInfo().getImageVo_avatar()
				&& null != mBaseEventLogV3.getSimpleUserInfo().getImageVo_avatar().getSmall()) {
			ImageLoaderHelper.displayNormal(mBaseEventLogV3.getSimpleUserInfo().getImageVo_avatar().getSmall(), mTitleAvatar);
		}

		mTitleAvatar.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(mBaseEventLogV3.getSimpleUserInfo())));

		// Role 1 picks the tag_single badge, and every other role value, including 0, falls
		// through to tag_matchmaker.
		if (1 == mBaseEventLogV3.getSimpleUserInfo().getRole()) {
			mTitleTag.setImageResource(R.drawable.tag_single);
		} else {
			mTitleTag.setImageResource(R.drawable.tag_matchmaker);
		}

		mTitleTime.setText(TimeUtil.getEventTimeDelta(mBaseEventLogV3.getEventTime()));
		mTitleName.setText(mBaseEventLogV3.getSimpleUserInfo().getName());
		// A poster uid of 1 gets the pink_1 name colour; every other uid gets black, which also
		// resets a colour left over from an earlier bind.
		if (1 == mBaseEventLogV3.getSimpleUserInfo().getUid()) {
			mTitleName.setTextColor(getResources().getColor(R.color.pink_1));
		} else {
			mTitleName.setTextColor(getResources().getColor(R.color.black));
		}

		mTitleArrow.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Msg msg = new Msg();
				msg.obj = mBaseEventLogV3;
				msg.what = Msg.NEWS_MORE;
				mAdapter.handleClick(msg);
			}
		});
	}
	
	private void updateBottom(){
		
		//评论，点赞
		mBottomWatchText.setText(mBaseEventLogV3.getVisits() + " 查看");
		mBottomGoodText.setText(mBaseEventLogV3.getPraise() + " 赞");
		mBottomCommentText.setText(mBaseEventLogV3.getComment() + " 评论");
		
		// The praise icon is set from the stored flag on each bind, so a reused row never shows
		// the previous event's state.
		if(mBaseEventLogV3.getHasPraise()) {
			mBottomGoodImage.setImageResource(R.drawable.good);
		} else {
			mBottomGoodImage.setImageResource(R.drawable.not_good);
		}
		
		mBottomGoodImage.setOnClickListener(new OnClickListener() {	
			@Override
			public void onClick(View v) {
				Msg msg = new Msg();
				msg.obj = mBaseEventLogV3;
				msg.what = Msg.NEWS_GOOD;
				
				// The toggle is applied locally before the adapter hears of it: with praise 5 and
				// not yet praised, a tap makes it 6, sets the flag, swaps the icon and plays
				// news_praise; a second tap brings it back to 5 without animation.
				if(!mBaseEventLogV3.getHasPraise()) {
					mBaseEventLogV3.setPraise(mBaseEventLogV3.getPraise() + 1);
					mBaseEventLogV3.setHasPraise(true);
					mBottomGoodImage.setImageResource(R.drawable.good);
					
					Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.news_praise);
					mBottomGoodImage.startAnimation(animation);
					
				}else{
					mBaseEventLogV3.setPraise(mBaseEventLogV3.getPraise() - 1);
					mBaseEventLogV3.setHasPraise(false);
					mBottomGoodImage.setImageResource(R.drawable.not_good);
				}
				mBottomGoodText.setText(mBaseEventLogV3.getPraise() + " 赞");
				// The adapter receives NEWS_GOOD with the event already holding its new count and
				// flag, so it can read the final state from msg.obj.
				mAdapter.handleClick(msg);
			}
		});
	}
	
	
	private void updateContent(){
		// Checks run in a fixed order, and the first matching subtype wins; an event of none of
		// these types leaves the body as it was.
		if(mBaseEventLogV3 instanceof EventLogPointOfView) {
			updateOpinionMode();
		} else if(mBaseEventLogV3 instanceof EventLogPhoto) {
			updatePhotoMode();
		} else if(mBaseEventLogV3 instanceof EventLogAvatarUpdate) {
			updateAvatarMode();
		} else if(mBaseEventLogV3 instanceof EventLogUserStory) {
			updateStoryMode();
		} else if(mBaseEventLogV3 instanceof EventLogImpression) {
			updateImpressionMode();
		} else if(mBaseEventLogV3 instanceof EventLogTag) {
			updateTagMode();
		}
	}

	private void updateOpinionMode() {
		updateMode(MODE_OPINION);
		EventLogPointOfView pointOfViewEvent = (EventLogPointOfView) mBaseEventLogV3;

		// A count of 3 shows the numbered text with 3; a count of 1, 0 or below uses the fixed
		// single-opinion text.
		if (pointOfViewEvent.getCount() > 1) {
			mContentText.setText("表达了" + pointOfViewEvent.getCount() + "个观点");
		} else {
			mContentText.setText("表达了自己的观点");
		}
		mOpinionQuestion.setText(pointOfViewEvent.getQuestionString());
		mOpinionAnswer.setText(pointOfViewEvent.getAnswer());
	}
	
	private void updatePhotoMode() {
		updateMode(MODE_IMAGE);
		final EventLogPhoto photoEvent = (EventLogPhoto) mBaseEventLogV3;
		mContentText.setText("更新了" + photoEvent.getImageVoList().size() + "张形象照");
		
		// The grid adapter gets the event's image list, and the zoom handler below indexes that
		// same list by cell position.
		mInternalGridAdapter.update(photoEvent.getImageVoList());
		
		mImageContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ArrayList<ZoomImageModel> imageScaleArrayList = new ArrayList<ZoomImageModel>();
				// Each grid cell becomes one zoom entry: its on-screen bounds come from
				// getLocationInWindow plus its size, so the viewer can animate from where the
				// thumbnail sits. A cell with no child view, as when it is not laid out, gets an
				// empty Rect instead.
				for (int i = 0; i < mImageContainer.getCount(); i++) {
					View v = mImageContainer.getChildAt(i);
					ZoomImageModel image = new ZoomImageModel();
					if (null != v) {
						int[] loc = new int[2];
						v.getLocationInWindow(loc);
						Rect rect = new Rect(loc[0], loc[1], loc[0] + v.getWidth(), loc[1] + v.getHeight());
						image.rect = rect;
					} else {
						image.rect = new Rect();
					}

					image.smallImagePath = photoEvent.getImageVoList().get(i).getSmall();
					image.middleImagePath = photoEvent.getImageVoList().get(i).getMiddle();
					image.bigImagePath = photoEvent.getImageVoList().get(i).getBig();
					imageScaleArrayList.add(image);
				}

				// what2 carries the tapped cell so the zoom viewer opens on that image.
				Msg msg = new Msg(Msg.NEW_ZOOM); 
				msg.obj = imageScaleArrayList;
				msg.what2 = position;
				mAdapter.handleClick(msg);
			}
		});
	}
	
	private void updateAvatarMode() {
		updateMode(MODE_IMAGE);
		final EventLogAvatarUpdate avatarUpdateEvent = (EventLogAvatarUpdate) mBaseEventLogV3;
		mContentText.setText("更新了头像");
		
		// The single avatar is wrapped in a one-item list so the same grid adapter can show it.
		List<ImageVo> imageVoList = new ArrayList<ImageVo>();
		imageVoList.add(avatarUpdateEvent.getImageVo());
		
		mInternalGridAdapter.update(imageVoList);
		
		mImageContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ArrayList<ZoomImageModel> imageScaleArrayList = new ArrayList<ZoomImageModel>();
				for (int i = 0; i < mImageContainer.getCount(); i++) {
					View v = mImageContainer.getChildAt(i);
					ZoomImageModel image = new ZoomImageModel();
					if (null != v) {
						int[] loc = new int[2];
						v.getLocationInWindow(loc);
						Rect rect = new Rect(loc[0], loc[1], loc[0] + v.getWidth(), loc[1] + v.getHeight());
						image.rect = rect;
					} else {
						image.rect = new Rect();
					}

					// Every zoom entry takes the one avatar's paths, whatever the cell index.
					image.smallImagePath = avatarUpdateEvent.getImageVo().getSmall();
					image.middleImagePath = avatarUpdateEvent.getImageVo().getMiddle();
					image.bigImagePath = avatarUpdateEvent.getImageVo().getBig();
					imageScaleArrayList.add(image);
				}

				Msg msg = new Msg(Msg.NEW_ZOOM); 
				msg.obj = imageScaleArrayList;
				msg.what2 = position;
				mAdapter.handleClick(msg);
			}
		});
	}
	
	private void updateStoryMode() {
		updateMode(MODE_IMAGE);
		final EventLogUserStory story = (EventLogUserStory) mBaseEventLogV3;
		
		// A story with no images hides the grid and skips binding its adapter and click listener.
		if (EmptyUtil.isEmpty(story.getImageVoList())) {
			mImageContainer.setVisibility(View.GONE);
		} else {
			mImageContainer.setVisibility(View.VISIBLE);
			mInternalGridAdapter.update(story.getImageVoList());
			
			mImageContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					ArrayList<ZoomImageModel> imageScaleArrayList = new ArrayList<ZoomImageModel>();
					for (int i = 0; i < mImageContainer.getCount(); i++) {
						View v = mImageContainer.getChildAt(i);
						ZoomImageModel image = new ZoomImageModel();
						if (null != v) {
							int[] loc = new int[2];
							v.getLocationInWindow(loc);
							Rect rect = new Rect(loc[0], loc[1], loc[0] + v.getWidth(), loc[1] + v.getHeight());
							image.rect = rect;
						} else {
							image.rect = new Rect();
						}

						image.smallImagePath = story.getImageVoList().get(i).getSmall();
						image.middleImagePath = story.getImageVoList().get(i).getMiddle();
						image.bigImagePath = story.getImageVoList().get(i).getBig();
						imageScaleArrayList.add(image);
					}

					Msg msg = new Msg(Msg.NEW_ZOOM); 
					msg.obj = imageScaleArrayList;
					msg.what2 = position;
					mAdapter.handleClick(msg);
				}
			});
		}
		
		if (EmptyUtil.isEmpty(story.getStoryText())) {
			mContentText.setVisibility(View.GONE);
		} else {
			mContentText.setText(SpannableUtil.parseEmojiAndSmiley(story.getStoryText(), (int) mContentText.getTextSize()));
			// instanceof is false when mAdapter is null, so the line clamp is only set up once an
			// adapter has been attached.
			if (mAdapter instanceof NewsAdapter_old) {
				// Posting delays the check until the text has been laid out, when getLineCount
				// reflects the real wrapping; checking straight after setText would see the old
				// layout.
				mContentText.post(new Runnable() {
					@Override
					public void run() {
						// More than 4 lines shows the toggle: a closed story is clamped to 4 lines
						// with the expand label, while an open one keeps full height with the
						// collapse label.
						if (mContentText.getLineCount() > 4) {
							if (!story.isOpen) {
								mContentText.setMaxLines(4);
								mContentTextOpen.setText("展开");
							} else {
								mContentTextOpen.setText("收起");
							}
							mContentTextOpen.setVisibility(View.VISIBLE);
						}
					}
				});
			}
		}
		
		mContentTextOpen.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (!story.isOpen) {
					mContentText.setMaxLines(Integer.MAX_VALUE);
					mContentTextOpen.setText("收起");
				} else {
					mContentText.setMaxLines(4);
					mContentTextOpen.setText("展开");
				}
				// isOpen lives on the event, not on the row, so the expanded state survives
				// scrolling and row reuse.
				story.isOpen = !story.isOpen;
			}
		});
	}
	
	private void updateImpressionMode() {
		updateMode(MODE_IMPRESSION);
		EventLogImpression impressionEvent = (EventLogImpression) mBaseEventLogV3;
		// 更新了自我介绍
		if(null != impressionEvent.getSimpleUserInfo()
				&& impressionEvent.getUid() == impressionEvent.getSimpleUserInfo().getUid()){
			mContentText.setText("更新了自我介绍");
		}else{
			// A non-null openId marks an impression from a WeChat friend; otherwise the relation
			// text is appended.
			if (impressionEvent.getOpenId() != null) {
				mContentText.setText("新增好友评价,来自微信好友");
			} else {
				String relation = impressionEvent.getRelation();
				// A null relation would otherwise be concatenated as the literal text "null".
				if (relation == null) {
					relation = "";
				}
				mContentText.setText("新增好友评价,来自" + relation);
			}
		}
		
		mContentImpression.setText(impressionEvent.getImpression());
	}
	
	private void updateTagMode() {
		updateMode(MODE_TAG);
		EventLogTag tagEvent = (EventLogTag) mBaseEventLogV3;
		mContentText.setText("更新了印象标签");
		
		// Old tags are cleared first; since the row is reused, tags would otherwise pile up across
		// binds.
		mTagContainer.removeAllViews();
		// One TagView is built per tag string, in list order.
		for(StringVo stringVo : tagEvent.getStringVoList()){
			TagView tagView = new TagView(getContext());
			tagView.update(new TagInfo(stringVo.getContent(), -1), 0);
			mTagContainer.addView(tagView);
		}
	}

	@Override
	public void reset() {
	}

	@Override
	public void setAdapter(Adapter adapter) {
		// The cast throws ClassCastException unless the adapter is a NewsAdapter_old.
		mAdapter = (NewsAdapter_old) adapter;
	}
	
}
