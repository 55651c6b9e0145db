/*
 * Lets the user pick in-app friends, write a recommendation text, and recommend the user passed to
 * newInstance to those friends. initFinish reads that user and prefetches an impression text that
 * pre-fills the input popup. On submit, recommendBusiness gathers the checked friends' uid and
 * uuid, and recommendTask posts the uids to the server. On success it records a per-user guide
 * flag, sends a chat text message to each uuid, and finishes the activity.
 */
package com.alvenia.tea42.ui.fragment.recommend;

import android.os.Bundle;

import com.easemob.EMCallBack;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.zalbetro.common.text.emoji.EmojiParser;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.util.GsonInstance;
import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.api.FriendAPI;
import com.alvenia.tea42.api.RecommendAPI;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.friend.FriendSortModel;
import com.alvenia.tea42.ui.fragment.common.FriendSelectFragment;
import com.alvenia.tea42.ui.pop.gossip.PopInput;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.NewFeatureUtil;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.async.RestTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 填写推荐语，并执行推荐操作
 * 
 */
public class RecommendToUUFriendFragment extends FriendSelectFragment {

	private User mUser;

	/**
	 * Set only when getImpressionTask succeeds; until then the popup receives null as its initial
	 * text.
	 */
	private String mImpression;

	public static RecommendToUUFriendFragment newInstance(User user) {
		RecommendToUUFriendFragment fragment = new RecommendToUUFriendFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable(User.class.getName(), user);
		fragment.setArguments(bundle);

		return fragment;
	}

	@Override
	public void initFinish() {

		mUser = (User) getArguments().getSerializable(User.class.getName());
		getImpressionTask(mUser.uid);
	}

	@Override
	public void onSubmit() {
		if (EmptyUtil.isEmpty(mSelectedList)) {
			Notifier.t("请选择推荐对象！");
		} else {
			PopInput popInput = new PopInput(getActivity(), PopInput.RECOMMEND_UU_FRIEND,
					new PopInput.PopInputListener() {
						@Override
						public void submit(String result) {
							// An empty text is rejected, and nothing is sent.
							if (EmptyUtil.isEmpty(result)) {
								Notifier.t("请填写推荐语");
							} else {
								recommendBusiness(result);
							}
						}
					}, mImpression);
			popInput.show(getView());
		}
	}

	private void recommendBusiness(final String reason) {
		final List<Long> toUidList = new ArrayList<Long>();
		final List<Long> toUUidList = new ArrayList<Long>();
		// Selection is read from each model's isCheck flag; the uid and uuid lists are filled
		// together, so index i in both refers to the same friend.
		for (FriendSortModel friendSortModel : mFriendSortList) {
			if (friendSortModel.isCheck()) {
				toUidList.add(friendSortModel.getFriendInfo().getUid());
				toUUidList.add(friendSortModel.getFriendInfo().getUuid());
			}
		}

		// If no friend is checked, no request is made.
		if (toUidList.size() > 0) {
			recommendTask(mUser.uid, reason, toUidList, toUUidList);
		}
	}

	public void recommendTask(final long uid, final String comment,
			final List<Long> toUidList,
			final List<Long> toUUidList) {
		new RestTask(mRestTaskList) {

			@Override
			protected void onPre(Object[] params) {
				super.onPre(params);
				showProgress(true);
			}

			@Override
			protected com.alvenia.domain.http.ResultJson onDoingBackground(
					Object[] params) {
				// Only the uids go to the server; the uuids are used afterwards just to address
				// the chat messages.
				return RecommendAPI.recommend(uid, comment,
						toUidList).post();
			}

			@Override
			protected void onPostExecute(ResultJson resultJson) {
				super.onPostExecute(resultJson);
				hideProgress();
				if (resultJson.getStatus()) {
					// The flag is stored under the logged-in user's uid, not the recommended
					// user's.
					NewFeatureUtil.setBooleanByUser(LocalDataHelper.getUid(),
							"NEWS_GUIDE_RECOMMEND", true);
					Notifier.t("推荐成功");
					// Sending starts before the activity finishes; the send callbacks are empty,
					// so a failed message is not reported to the user.
					sendRecommend(comment, toUUidList);
					getActivity().finish();
				} else {
					ErrorUtil.showError(resultJson);
				}
			}
			
			private void sendRecommend(final String comment, final List<Long> toUUidList) {
				// The card describes the recommended user and travels as JSON in each message's
				// "user" attribute.
				ShortUserInfo shortUserInfo = new ShortUserInfo();
				shortUserInfo.setName(mUser.name);
				shortUserInfo.setRole(mUser.role);
				shortUserInfo.setImageVo_avatar(mUser.imageVo_avatar);
				shortUserInfo.setSex(mUser.sex);
				shortUserInfo.setUid(mUser.uid);

				for (Long uuid : toUUidList) {
					EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);
					String parseEmojiContent = EmojiParser.emojiText(comment);
					TextMessageBody txtBody = new TextMessageBody("【推荐】"+parseEmojiContent);
					message.addBody(txtBody);
					// The recipient id is the friend's uuid prefixed with "uu_", so uuid 42 gives
					// "uu_42".
					message.setReceipt("uu_"+uuid);
					message.setAttribute("user", GsonInstance.instance().toJson(shortUserInfo));
					message.setAttribute("commandType", 2);// 确定是推荐
					EMChatManager.getInstance().sendMessage(message, new EMCallBack() {
						public void onSuccess() {
						}

						public void onError(int code, String error) {
						}

						public void onProgress(int progress, String status) {
						}
					});
				}

			}
		}.exec(App.instance.restExecutor, uid, comment, toUidList);
	}

	/**
	 * Loads the impression text for the given uid with progress shown; on failure mImpression
	 * stays unchanged and the error is shown.
	 */
	public void getImpressionTask(final long uid) {
		new RestTask(mRestTaskList) {
			@Override
			protected void onPre(Object[] params) {
				super.onPre(params);
				showProgress(true);
			}

			@Override
			protected com.alvenia.domain.http.ResultJson onDoingBackground(
					Object[] params) {
				return FriendAPI
						.getImpression4Friend(uid).post();
			}

			@Override
			protected void onPostExecute(ResultJson resultJson) {
				super.onPostExecute(resultJson);
				hideProgress();
				if (resultJson.getStatus()) {
					mImpression = (String) resultJson.getContent();
				} else {
					ErrorUtil.showError(resultJson);
				}
			}
		}.exec(App.instance.restExecutor, uid);
	}

}
