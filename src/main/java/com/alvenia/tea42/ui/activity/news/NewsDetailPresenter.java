/*
 * Runs the detail page's server calls, each as a RestTask registered with the activity's
 * mRestTaskList and run on App.instance.restExecutor. onDoingBackground sends the request, and
 * onPostExecute applies the ResultJson. On success it edits or replaces the activity's
 * mEventDetail, then calls mAdapter.update so the list redraws; on failure it hands the result to
 * ErrorUtil.showError. Praise changes are also broadcast through LBDispatcher with the event id
 * and the new praise state.
 */
package com.alvenia.tea42.ui.activity.news;

import android.content.Intent;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_20.CommentVo;
import com.alvenia.domain.vo.serverVo.v_1_20.EventLogDetailVo;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.BaseEventLogV3;
import com.alvenia.tea42.App;
import com.alvenia.tea42.api.EventAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.news.EventLogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NewsDetailPresenter {
    /**
     * Every callback reads and writes this activity's public fields (mEventDetail, mAdapter, mRV,
     * mRestTaskList).
     */
    private NewsDetailActivity mActivity;


    public NewsDetailPresenter(NewsDetailActivity activity){
        mActivity = activity;
    }

    public void addPraise(final long eventId, final boolean hotFlag) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest = EventAPI.addPraise(eventId,hotFlag);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                // On success a ShortUserInfo for the current user is built from LocalDataHelper
                // and put at index 0, so the newest praiser is listed first. An empty list is
                // first replaced by a new ArrayList.
                if (resultJson.getStatus()){
                    ShortUserInfo shortUserInfo = new ShortUserInfo();
                    shortUserInfo.setUid(LocalDataHelper.getUid());
                    shortUserInfo.setName(LocalDataHelper.getName());
                    shortUserInfo.setImageVo_avatar(LocalDataHelper.getAvatar());
                    shortUserInfo.setSex(LocalDataHelper.getSex());
                    shortUserInfo.setRole(LocalDataHelper.getRole());

                    if (EmptyUtil.isEmpty(mActivity.mEventDetail.getShortUserInfoList())){
                        mActivity.mEventDetail.setShortUserInfoList(new ArrayList<ShortUserInfo>());
                    }
                    mActivity.mEventDetail.getShortUserInfoList().add(0,shortUserInfo);
                    mActivity.mAdapter.update(mActivity.mEventDetail);

                    sendChangedMessage(true);
                }else{
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    // 发送广播，改变本地点赞数据
    private void sendChangedMessage(boolean praise) {

        // The eventId extra is taken from the activity's current mEventDetail, not from the
        // eventId argument of addPraise or delPraise.
        Intent intent = new Intent("com.alvenia.tea42.push.new_praise_changed");
        intent.putExtra("eventId", mActivity.mEventDetail.getEventId());
        intent.putExtra("praise", praise);
        LBDispatcher.instance().send(intent);
    }

    public void delPraise(final long eventId) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest = EventAPI.delPraise(eventId);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                if (resultJson.getStatus()){
                    // Only the current user's first entry in the praise list is removed before the
                    // list redraws.
                    removeUserByUid(LocalDataHelper.getUid());
                    mActivity.mAdapter.update(mActivity.mEventDetail);
                    sendChangedMessage(false);
                }else{
                    ErrorUtil.showError(resultJson);
                }
            }

            // Removal goes through the iterator so the list can change during the loop, and it
            // stops after the first match. For example, removing uid 7 from [7, 3, 7] leaves [3,
            // 7].
            private void removeUserByUid(long uid) {
                List<ShortUserInfo> shortUserInfoList = mActivity.mEventDetail.getShortUserInfoList();
                if (!EmptyUtil.isEmpty(shortUserInfoList)) {
                    for (Iterator<ShortUserInfo> iterator = shortUserInfoList.iterator(); iterator.hasNext(); ) {
                        ShortUserInfo shortUserInfo = iterator.next();
                        if (shortUserInfo.getUid() == uid) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
        }.exec(App.instance.restExecutor);
    }


    public void getEventDetail(final long eventId) {

        new RestTask(mActivity.mRestTaskList){
            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest = EventAPI.getEventDetail(eventId);
                baseRequest.debug = true;
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                if (resultJson.getStatus()){
                    // The whole detail is replaced by the server content, which is cast to
                    // EventLogDetailVo. Local edits made to the old object are dropped.
                    mActivity.mEventDetail = (EventLogDetailVo) resultJson.getContent();
                    mActivity.mAdapter.update(mActivity.mEventDetail);
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * acceptReplyUid is the activity's mUserCommentId, 0 for a plain comment.
     */
    public void addComment(final long eventId, final String commentContent, final long acceptReplyUid, final boolean hotFlag) {

        new RestTask(mActivity.mRestTaskList){
            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest = EventAPI.addComment(eventId,commentContent,acceptReplyUid,hotFlag);
                baseRequest.debug = true;
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                if (resultJson.getStatus()){
                    CommentVo commentVo = (CommentVo) resultJson.getContent();
                    // The new comment is added to the end of the list and the event's comment
                    // count goes up by 1. The list then scrolls to the last row so the comment
                    // shows: with 5 items, scrollToPosition(4).
                    if (mActivity.mEventDetail.getCommentVoList()==null){
                        mActivity.mEventDetail.setCommentVoList(new ArrayList<CommentVo>());
                    }
                    mActivity.mEventDetail.getCommentVoList().add(commentVo);
                    BaseEventLogV3 event = EventLogUtil.getRealEvent(mActivity.mEventDetail);
                    event.setComment(event.getComment()+1);
                    mActivity.mAdapter.update(mActivity.mEventDetail);
                    mActivity.mRV.getLayoutManager().scrollToPosition(mActivity.mRV.getAdapter().getItemCount()-1);
                    mActivity.hideKeyboard();
                    Notifier.t("评论成功");
                }else{
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    public void delComment(final long commentId) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest = EventAPI.delComment(commentId);
                baseRequest.debug = true;
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                if (resultJson.getStatus()){
                    // The id removed is the one the server returns, unboxed from the content,
                    // rather than the commentId argument.
                    long commentId = (long) resultJson.getContent();
                    deleteCommentById(commentId);
                    BaseEventLogV3 eventLog = EventLogUtil.getRealEvent(mActivity.mEventDetail);
                    // The comment count drops by one once the response succeeds, and the list is
                    // then redrawn.
                    eventLog.setComment(eventLog.getComment()-1);
                    mActivity.mAdapter.update(mActivity.mEventDetail);
                }else{
                    ErrorUtil.showError(resultJson);
                }

            }

            // Removes only the first comment whose id matches, using the iterator so the loop can
            // remove safely.
            private void deleteCommentById(long commentId) {
                List<CommentVo> commentVoList = mActivity.mEventDetail.getCommentVoList();
                if (!EmptyUtil.isEmpty(commentVoList)) {
                    for (Iterator<CommentVo> iterator = commentVoList.iterator(); iterator.hasNext(); ) {
                        CommentVo commentVo = iterator.next();
                        if (commentVo.getCommentId() == commentId) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
        }.exec(App.instance.restExecutor);
    }


    /**
     * The activity passes a comment id here under the name eventId.
     */
    public void reportEventTask(final long eventId) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                // A progress indicator shows while the report runs.
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest = EventAPI.reportEvent(eventId, 2);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                // Progress is hidden before the status check, so it closes on both success and
                // failure.
                mActivity.hideProgress();
                if (resultJson.getStatus()){
                    Notifier.t("举报成功");
                }else{
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }
}
