/*
 * Loads the signed-in profile and uploads avatars and album photos for the "me" screen, in two
 * parallel sets: guest endpoints through GuestAPI and user endpoints through UserAPI. Each public
 * method builds a RestTask with the fragment's task list, runs it on App.instance.restExecutor,
 * and handles the ResultJson in onPostExecute. On success it writes the server result into shared
 * local data (App.instance.localData or LocalDataHelper), then refreshes fragment views or
 * broadcasts a refresh action. On failure it passes the result to ErrorUtil.showError. The
 * presenter reads fragment fields directly, so those fields must be set when a response arrives.
 */
package com.alvenia.tea42.ui.fragment.me;

import android.view.View;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.api.GuestAPI;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.ImageVo;
import com.alvenia.domain.vo.serverVo.UserPhoto;
import com.alvenia.domain.vo.serverVo.v1_10.UserTotalDetail;
import com.alvenia.domain.vo.serverVo.v_1_14.UserTotalDetailV1_14;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.UserTransformer;
import com.alvenia.tea42.util.async.RestTask;

public class SingleMePresenter {

    /**
     * The presenter keeps no state of its own; it reads and writes this fragment's fields, and its
     * mRestTaskList is handed to every RestTask.
     */
    SingleMeFragment mFragment;

    public SingleMePresenter(SingleMeFragment fragment){
        mFragment = fragment;
    }

    /**
     * 获取用户资料
     */
    public void guestTotalTask(){
        // onPre, onDoingBackground and onPostExecute split the work: set up, make the request,
        // then apply the result.
        new RestTask(mFragment.mRestTaskList) {

            @Override
            protected void onPre(Object[] args) {
                super.onPre(args);
                // Raised before the request and cleared at the end of onPostExecute on both
                // branches, so the flag covers the whole request.
                mFragment.mLoadingStatus = true;
            }

            @Override
            protected ResultJson onDoingBackground(Object[] args) {
                return GuestAPI.guestTotalDetail().post();
            }

            @Override
            protected void onPostExecute(ResultJson json) {
                super.onPostExecute(json);
                if(json.getStatus()){
                    UserTotalDetail userTotalDetail = (UserTotalDetail)json.getContent();
                    if(userTotalDetail!=null){
                        // Copies server fields into the existing local user object instead of
                        // replacing it. A success status with null content skips both the copy and
                        // the broadcast.
                        UserTransformer.userTotalDetail2User(App.instance.localData.user,userTotalDetail);

                        // The broadcast carries no payload, so listeners must re-read the updated
                        // local user to see new data.
                        LBDispatcher.instance().send("com.alvenia.tea42.action.single_info_refresh", null);
                    }
                }else{
                    ErrorUtil.showError(json);
                }
                mFragment.mLoadingStatus = false;
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * Same flow as guestTotalTask, but against the user endpoint, whose content is
     * UserTotalDetailV1_14 and needs its own transformer.
     */
    public void userTotalTask(){
        new RestTask(mFragment.mRestTaskList) {

            @Override
            protected void onPre(Object[] args) {
                super.onPre(args);
                mFragment.mLoadingStatus = true;
            }

            @Override
            protected ResultJson onDoingBackground(Object[] args) {
                return UserAPI.getUserInfoSingleMyself().post();
            }

            @Override
            protected void onPostExecute(ResultJson json) {
                super.onPostExecute(json);
                if(json.getStatus()){
                    UserTotalDetailV1_14 userTotalDetail = (UserTotalDetailV1_14)json.getContent();
                    if(userTotalDetail!=null){

                        UserTransformer.userTotalDetailV1_142User(App.instance.localData.user, userTotalDetail);
                        LBDispatcher.instance().send("com.alvenia.tea42.action.single_info_refresh", null);
                    }
                }else{
                    ErrorUtil.showError(json);
                }
                mFragment.mLoadingStatus = false;
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * Uploads a new guest avatar, stores it locally and marks the header avatar as pending review.
     */
    public void uploadGuestAvatar(final String filePath){
        new RestTask(mFragment.mRestTaskList) {
            @Override
            protected void onPre(Object[] args) {
                super.onPre(args);
                // The progress indicator replaces the loading flag here and is closed in
                // onPostExecute.
                mFragment.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] args) {
                // Uses the captured final filePath; the copy passed to exec as an argument is not
                // read here.
                return GuestAPI.setAvatar(filePath).post();
            }

            @Override
            protected void onPostExecute(ResultJson json) {
                super.onPostExecute(json);
                // Hidden before the status check so the indicator closes on failure as well as
                // success.
                mFragment.hideProgress();
                if(json.getStatus()){
                    ImageVo imageVo = (ImageVo)json.getContent();

                    // The avatar is stored locally first; then the header shows the middle-size
                    // image and an overlay drawable that matches the review notice below.
                    LocalDataHelper.setAvatar(imageVo);
                    mFragment.mHeader.mAvatar.updateImage(imageVo.getMiddle(), true);
                    mFragment.mHeader.mAvatarMask.setVisibility(View.VISIBLE);
                    mFragment.mHeader.mAvatarMask.setImageResource(R.drawable.avatar_review_ing);
                    Notifier.t("您上传的照片将由专人审核，违规将被删除");
                }else{
                    ErrorUtil.showError(json);
                }
            }
        }.exec(App.instance.restExecutor, filePath);
    }

    /**
     * Same steps as uploadGuestAvatar, sent to the user avatar endpoint instead.
     */
    public void uploadUserAvatar(final String filePath){
        new RestTask(mFragment.mRestTaskList) {
            @Override
            protected void onPre(Object[] args) {
                super.onPre(args);
                mFragment.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] args) {
                return UserAPI.uploadAvatar(filePath).post();
            }

            @Override
            protected void onPostExecute(ResultJson json) {
                super.onPostExecute(json);
                mFragment.hideProgress();
                if(json.getStatus()){
                    ImageVo imageVo = (ImageVo)json.getContent();

                    LocalDataHelper.setAvatar(imageVo);
                    mFragment.mHeader.mAvatar.updateImage(imageVo.getMiddle(), true);
                    mFragment.mHeader.mAvatarMask.setVisibility(View.VISIBLE);
                    mFragment.mHeader.mAvatarMask.setImageResource(R.drawable.avatar_review_ing);
                    Notifier.t("您上传的照片将由专人审核，违规将被删除");
                }else{
                    ErrorUtil.showError(json);
                }
            }
        }.exec(App.instance.restExecutor, filePath);
    }

    /**
     * 上传访客相册照片
     */
    public void uploadGuestPhoto(final String filePath){
        // Follows the avatar upload pattern, but the result is a UserPhoto appended to the album,
        // not an avatar.
        new RestTask(mFragment.mRestTaskList) {
            @Override
            protected void onPre(Object[] args) {
                super.onPre(args);
                mFragment.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] args) {

                return GuestAPI.uploadPhoto(filePath).post();
            }

            @Override
            protected void onPostExecute(ResultJson json) {
                super.onPostExecute(json);
                mFragment.hideProgress();
                if(json.getStatus()){
                    UserPhoto userPhoto = (UserPhoto)json.getContent();
                    // The photo is added to local data before the adapter update, so the adapter
                    // re-renders from a list that already holds it.
                    LocalDataHelper.addPhoto(userPhoto);

                    mFragment.mSingleMeAdapter.update();
                    Notifier.t("您上传的照片将由专人审核，违规将被删除");
                }else{
                    ErrorUtil.showError(json);
                }
            }
        }.exec(App.instance.restExecutor, filePath);
    }

    /**
     * 上传用户相册照片
     */
    public void uploadUserPhoto(final String filePath){
        // Same steps as uploadGuestPhoto, sent to the user photo endpoint.
        new RestTask(mFragment.mRestTaskList) {
            @Override
            protected void onPre(Object[] args) {
                super.onPre(args);
                mFragment.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] args) {

                return UserAPI.uploadPhoto(filePath).post();
            }

            @Override
            protected void onPostExecute(ResultJson json) {
                super.onPostExecute(json);
                mFragment.hideProgress();
                if(json.getStatus()){
                    UserPhoto userPhoto = (UserPhoto)json.getContent();
                    LocalDataHelper.addPhoto(userPhoto);

                    mFragment.mSingleMeAdapter.update();
                    Notifier.t("您上传的照片将由专人审核，违规将被删除");
                }else{
                    ErrorUtil.showError(json);
                }
            }
        }.exec(App.instance.restExecutor, filePath);
    }

    /**
     * 获取我的平均分
     */
    public void getMyAvgScore(){
        // Overrides no onPre, so neither the loading flag nor the progress indicator is touched
        // while the score loads.
        new RestTask(mFragment.mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object... objects) {
                return UserAPI.getMyAvgScore().post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                if(resultJson.getStatus()){
                    // The content is unboxed as a Long and then narrowed to int for the dialog,
                    // for example 87L becomes 87.
                    long score = (Long)resultJson.getContent();
                    // If the score dialog is not open when the response arrives, the fetched score
                    // is simply dropped.
                    if(mFragment.mMyScoreDialog!=null) {
                        mFragment.mMyScoreDialog.update((int)score);
                    }
                }else{
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }
}
