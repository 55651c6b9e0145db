/*
 * Runs the network actions of a single-user profile screen for the activity it is built with. Each
 * public method starts a RestTask that is registered in the activity's mRestTaskList and runs on
 * App.instance.restExecutor. The task makes one UserAPI, FriendAPI or WXAPI post off the main
 * path, then in onPostExecute applies the result to the activity's shared mUser, its views or
 * app-wide local data, and routes any failure to ErrorUtil.showError. Actions that change
 * relationships bracket the request with showProgress(true) and hideProgress.
 */
package com.alvenia.tea42.ui.activity.ta.single;

import com.alvenia.tea42.App;
import com.alvenia.tea42.api.FriendAPI;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.WXAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.InterestedMateResp;
import com.alvenia.domain.vo.serverVo.v1_10.ImpressionVo;
import com.alvenia.domain.vo.serverVo.v_1_15.UserTotalDetailV1_15;
import com.alvenia.domain.vo.serverVo.v_1_5.WXVo;
import com.alvenia.domain.vo.serverVo.v_1_8.UserInfoV1_8;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.ToastHelper;
import com.alvenia.tea42.util.UserTransformer;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.wxapi.WXEntryActivity;

public class SingleTaPresenter {
	/**
	 * The activity whose mUser, mRestTaskList, adapter, dialog and views every callback reads or
	 * writes. It is set once in the constructor and is the presenter's only state.
	 */
	SingleTaActivity mActivity;

	public SingleTaPresenter(SingleTaActivity activity){
		this.mActivity = activity;
	}

	/**
	 * Loads the full profile and copies it into mActivity.mUser through UserTransformer. The view
	 * is rebuilt only when checkRole() returns true, so a false role check leaves the updated user
	 * undrawn. No progress indicator is shown.
	 */
	public void getSingleInfoTask(final long uid){
		new RestTask(mActivity.mRestTaskList){
			@Override
			protected ResultJson onDoingBackground(Object[] params) {
				// The request uses the captured final uid; the values passed to exec are not read
				// by this step.
				return UserAPI.getUserInfoSingleView(uid).post();
			}
			@Override
			protected void onPostExecute(ResultJson result) {
				super.onPostExecute(result);
				if(result.getStatus()){
					UserTotalDetailV1_15 vo = ((UserTotalDetailV1_15)result.getContent());
					UserTransformer.userTotalDetailV1_152User(mActivity.mUser,vo);
					if(mActivity.checkRole()){
						mActivity.setupView();
					}
				}else{
					ErrorUtil.showError(result);
				}
			}
		}.exec(App.instance.restExecutor,uid);
	}

	/**
	 * Files a complaint of the given type, passing an empty string and 0 as the last two
	 * arguments. Success only shows a notification and changes no local state.
	 */
	public void compliant(final long uid,final int type){
		new RestTask(mActivity.mRestTaskList){
			@Override
			protected ResultJson onDoingBackground(Object[] params) {
				return FriendAPI.complaint(uid, type, "", 0).post();
			}
			@Override
			protected void onPostExecute(ResultJson result) { 
				super.onPostExecute(result);
				if(result.getStatus()){
					Notifier.t("举报成功！");
				}else{
					ErrorUtil.showError(result);
				}
			}
		}.exec(App.instance.restExecutor,uid,type);
	}

	/**
	 * Asks the server for share content and opens WXEntryActivity in SHARE mode with the returned
	 * WXVo.
	 */
	public void share2Wx(final long uid){
		new RestTask(mActivity.mRestTaskList){
			@Override
			protected void onPre(Object[] params) { 
				super.onPre(params);
				mActivity.showProgress(true);
			}
			@Override
			protected ResultJson onDoingBackground(Object[] params) {
				return WXAPI.recommendSingle2WX(uid).post();
			}
			@Override
			protected void onPostExecute(ResultJson result) { 
				super.onPostExecute(result);
				// hideProgress runs before the status check, so the spinner closes on both success
				// and failure.
				mActivity.hideProgress();
				if(result.getStatus()){
					WXVo vo = ((WXVo)result.getContent());
					IntentUtil.startWXActivity(mActivity, WXEntryActivity.SHARE, 0, vo);
				}else{
					ErrorUtil.showError(result);
				}
			}
		}.exec(App.instance.restExecutor,uid);
	}

	/**
	 * Takes the user out of the heart box and applies the server's updated heart-box data locally.
	 */
	public void removeHeartBeat(final long uid){
		new RestTask(mActivity.mRestTaskList){
			@Override
			protected void onPre(Object[] params) { 
				super.onPre(params);
				mActivity.showProgress(true);
			}
			@Override
			protected ResultJson onDoingBackground(Object[] params) {
				return UserAPI.removeFromHeartBeatBox(uid).post();
			}
			@Override
			protected void onPostExecute(ResultJson result) { 
				super.onPostExecute(result);
				mActivity.hideProgress();
				if(result.getStatus()){
					// The response carries the whole updated InterestedMateResp, which replaces
					// the cached copy rather than being merged into it.
					App.instance.localData.interestedMateResp  = ((InterestedMateResp)result.getContent());
					ToastHelper.showSimpleText(mActivity, mActivity.mUser.name +"已从你的心动格移除。");
					// The broadcast lets other screens that show the heart box reload from the
					// replaced cache.
					LBDispatcher.instance().send("com.alvenia.tea42.action.heart_box_refresh", null);
					// heart status 1 falls back to 3, any other status is cleared to 0
					if(mActivity.mUser.heartStatus == 1){
						mActivity.mUser.heartStatus = 3;
					}else{
						mActivity.mUser.heartStatus = 0;
					}
					// Runs after heartStatus changes so the bottom bar shows the new state.
					mActivity.updateBottom();
				}else{
					ErrorUtil.showError(result);
				}
			}
		}.exec(App.instance.restExecutor,uid);
	}

	/**
	 * Adds the user to the heart box, with place forwarded unchanged to the server. This is the
	 * inverse of removeHeartBeat: starting from status 3, add gives 1 and remove gives 3 again;
	 * starting from 0, add gives 2 and remove gives 0.
	 */
	public void addHeartBeat(final long uid,final int place){
		new RestTask(mActivity.mRestTaskList){
			@Override
			protected void onPre(Object[] params) { 
				super.onPre(params);
				mActivity.showProgress(true);
			}
			@Override
			protected ResultJson onDoingBackground(Object[] params) {
				return UserAPI.heartBeat(uid,place).post();
			}
			@Override
			protected void onPostExecute(ResultJson result) { 
				super.onPostExecute(result);
				mActivity.hideProgress();
				if(result.getStatus()){
					// pairMakeCount is bumped by one locally instead of being reread from the
					// server.
					mActivity.mUser.pairMakeCount = mActivity.mUser.pairMakeCount+1;
					ToastHelper.showSimpleText(mActivity, mActivity.mUser.name + "已添加进你的心动格。");
					App.instance.localData.interestedMateResp  = ((InterestedMateResp)result.getContent());
					LBDispatcher.instance().send("com.alvenia.tea42.action.heart_box_refresh", null);
					// heart status 3 becomes 1, any other status becomes 2
					if(mActivity.mUser.heartStatus == 3){
						mActivity.mUser.heartStatus = 1;
					}else{
						mActivity.mUser.heartStatus = 2;
					}
					mActivity.updateBottom();
				}else{
					ErrorUtil.showError(result);
				}
			}
		}.exec(App.instance.restExecutor, uid, place);
	}

	/**
	 * On success this records the dislike locally, asks the nearby-singles list to reload, and
	 * closes the screen, so no later callback here can touch the view.
	 */
	public void dislike(final long uid){
		new RestTask(mActivity.mRestTaskList){
			@Override
			protected void onPre(Object[] params) { 
				super.onPre(params);
				mActivity.showProgress(true);
			}
			@Override
			protected ResultJson onDoingBackground(Object[] params) {
				return UserAPI.dislike(uid).post(); 
			}
			@Override
			protected void onPostExecute(ResultJson result) { 
				super.onPostExecute(result);
				mActivity.hideProgress();
				if(result.getStatus()){
					// The local record is keyed by mActivity.mUser.uid, not by the uid argument.
					LocalDataHelper.updateDislikeUser(mActivity.mUser.uid, true);
					LBDispatcher.instance().send("com.alvenia.tea42.action.beside_single_reload", null);
					mActivity.finish();
				}else{
					ErrorUtil.showError(result);
				}
			}
		}.exec(App.instance.restExecutor,uid);
	}

	/**
	 * Stops chat with the user. The server is called with the numeric uid, but the local block
	 * record is keyed by mUser.uuid.
	 */
	public void blockChat(final long uid){
		new RestTask(mActivity.mRestTaskList){
			@Override
			protected void onPre(Object[] params) { 
				super.onPre(params);
				mActivity.showProgress(true);
			}
			@Override
			protected ResultJson onDoingBackground(Object[] params) {
				return UserAPI.stopChat(uid).post();
			}
			@Override
			protected void onPostExecute(ResultJson result) { 
				super.onPostExecute(result);
				mActivity.hideProgress();
				if(result.getStatus()){
					LocalDataHelper.updateChatBlockUser(mActivity.mUser.uuid, true);
					Notifier.t("阻断聊天");
				}else{
					ErrorUtil.showError(result);
				}
			}
		}.exec(App.instance.restExecutor,uid);
	}

	/**
	 * Mirrors blockChat, clearing the same uuid-keyed local flag.
	 */
	public void cancelBlockChat(final long uid){
		new RestTask(mActivity.mRestTaskList){
			@Override
			protected void onPre(Object[] params) { 
				super.onPre(params);
				mActivity.showProgress(true);
			}
			@Override
			protected ResultJson onDoingBackground(Object[] params) {
				return UserAPI.cancelStopChat(uid).post();
			}
			@Override
			protected void onPostExecute(ResultJson result) { 
				super.onPostExecute(result);
				mActivity.hideProgress();
				if(result.getStatus()){
					LocalDataHelper.updateChatBlockUser(mActivity.mUser.uuid, false);
					Notifier.t("恢复聊天");
				}else{
					ErrorUtil.showError(result);
				}
			}
		}.exec(App.instance.restExecutor,uid);
	}

	/**
	 * Sends the tag without a progress indicator or any result handling defined here; onPre only
	 * calls super.
	 */
	public void addTag(final long uid, final String tag) {
		new RestTask(mActivity.mRestTaskList) {
			@Override
			protected void onPre(Object[] params) {
				super.onPre(params);
			}
			@Override
			protected ResultJson onDoingBackground(Object[] params) {
				return UserAPI.pasteTag(tag, uid).post();
			}
		}.exec(App.instance.restExecutor, uid, tag);
	}

	/**
	 * Same pattern as addTag, removing the tag instead.
	 */
	public void removeTag(final long uid, final String tag) {
		new RestTask(mActivity.mRestTaskList) {
			@Override
			protected void onPre(Object[] params) {
				super.onPre(params);
			}
			@Override
			protected ResultJson onDoingBackground(Object[] params) {
				return UserAPI.removeTag(tag, uid).post();
			}
		}.exec(App.instance.restExecutor,uid, tag);
	}

	/**
	 * Loads the smaller UserInfoV1_8 form. Unlike getSingleInfoTask, it calls setupView without a
	 * role check.
	 */
	public void getUserInfo(final long uid) {
		new RestTask(mActivity.mRestTaskList) {
			@Override
			protected ResultJson onDoingBackground(Object[] params) {
				return UserAPI.getSingleUserInfo(uid).post();
			}
			@Override
			protected void onPostExecute(ResultJson result) {
				super.onPostExecute(result);
				if(result.getStatus()){
					UserInfoV1_8 vo = ((UserInfoV1_8)result.getContent());
					UserTransformer.userInfoV1_82User(mActivity.mUser,vo);
					mActivity.setupView();
				}else{
					ErrorUtil.showError(result);
				}
			}
		}.exec(App.instance.restExecutor,uid);
	}

	/**
	 * Replaces both impression lists on mUser, then hands the whole user to mSingleTaAdapter
	 * instead of rebuilding the full view.
	 */
	public void getImpressionTask(final long uid){
		new RestTask(mActivity.mRestTaskList){
			@Override
			protected ResultJson onDoingBackground(Object[] params) { 
				return UserAPI.getUserAllImpression(uid).post();
			}
			@Override
			protected void onPostExecute(ResultJson result) {
				super.onPostExecute(result);
				if(result.getStatus()){
					ImpressionVo vo = ((ImpressionVo)result.getContent());
					mActivity.mUser.impressionRichVoList = vo.getImpressionRichVoList();
					mActivity.mUser.impressionWeiXinVoList = vo.getImpressionWeiXinVoList();
					mActivity.mSingleTaAdapter.update(mActivity.mUser);
				}else{
					ErrorUtil.showError(result);
				}
			}
		}.exec(App.instance.restExecutor,uid);
	}

	/**
	 * exec is called with no params; the uid and score are captured from the method arguments.
	 * Success is silent, and only a failure is reported.
	 */
	public void rate(final long uid,final int score ){
		new RestTask(mActivity.mRestTaskList){
			@Override
			protected ResultJson onDoingBackground(Object... params) {
				return UserAPI.rateAvatar(uid, score).post();
			}
			@Override
			protected void onPostExecute(ResultJson result) { 
				super.onPostExecute(result);
				if(!result.getStatus()){
					ErrorUtil.showError(result);
				}
			}
		}.exec(App.instance.restExecutor);
	}

	/**
	 * Fetches the score this user already gave and shows it in the rating dialog.
	 */
	public void getScoreIGiven(final long uid){
		new RestTask(mActivity.mRestTaskList){
			@Override
			protected ResultJson onDoingBackground(Object... params) {
				return UserAPI.getUserScoreIGiven(uid).post();
			}
			@Override
			protected void onPostExecute(ResultJson result) { 
				super.onPostExecute(result);
				if(result.getStatus()){
					// The content arrives as a Long and is narrowed to int for the dialog, for
					// example 4L becomes 4.
					long score = ((Long)result.getContent());
					// If the dialog has been cleared by the time the reply arrives, the score is
					// dropped.
					if(mActivity.mRatePhotoDialog != null){
						mActivity.mRatePhotoDialog.updateScore((int) score); 
					}
				}else{
					ErrorUtil.showError(result);
				}
			}
		}.exec(App.instance.restExecutor);
	}
}
