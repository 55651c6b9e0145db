/*
 * Runs the network actions of another user's profile screen. Each public method starts one
 * RestTask that posts a single request built by UserAPI, FriendAPI or WXAPI. On success it writes
 * the result into the host activity's mUser, or into a dialog or shared local data, and then asks
 * the activity to redraw through updateView or updateBottom. Every task registers in the
 * activity's mRestTaskList and runs on App.instance.restExecutor, and each builds its request from
 * the captured method arguments, not from the values given to exec. Each failed status goes to
 * ErrorUtil.showError, and the action-style calls wrap the request in showProgress and
 * hideProgress.
 */
package com.alvenia.tea42.ui.activity.user.other;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.InterestedMateResp;
import com.alvenia.domain.vo.serverVo.v1_10.ImpressionVo;
import com.alvenia.domain.vo.serverVo.v_1_20.UserDetail;
import com.alvenia.domain.vo.serverVo.v_1_22.CanIChatWithanotherVo;
import com.alvenia.domain.vo.serverVo.v_1_5.WXVo;
import com.alvenia.domain.vo.serverVo.v_1_8.UserInfoV1_8;
import com.alvenia.domain.vo.serverVo.version2.v_2_1.RewardResultVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.api.FriendAPI;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.WXAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.model.clientVo.me.single.SingleInfoItemVo;
import com.alvenia.tea42.plugins.QQPlugin;
import com.alvenia.tea42.plugins.WeiboPlugin;
import com.alvenia.tea42.ui.dialog.ShowDialogHelper;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.ToastHelper;
import com.alvenia.tea42.util.UserInfoUtil;
import com.alvenia.tea42.util.UserTransformer;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

/**
 * Holds no state besides the activity reference, so every result is written straight into the
 * activity's public fields.
 */
public class UserHomePresenter {

    /**
     * Host screen whose mUser, mAdapter, mRestTaskList and mRatePhotoDialog fields are read and
     * written directly by the tasks below.
     */
    private UserHomeActivity mActivity;

    public UserHomePresenter(UserHomeActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Loads the full profile for uid and merges it into the existing mUser via UserTransformer, so
     * mUser must already exist. The adapter's loading flag is set before updateView, so the same
     * refresh sees loading as finished.
     */
    public void getUserDetailTask(final long uid) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest req = UserAPI.otherUserDetail(uid);
                return req.post();
            }

            @Override
            protected void onPostExecute(ResultJson rj) {
                super.onPostExecute(rj);
                if (rj.getStatus()) {
                    UserTransformer.userDetail2User(mActivity.mUser,
                            (UserDetail) rj.getContent());
                    mActivity.mAdapter.setLoadingFinish(true);
                    mActivity.updateView();
                }else {
                    ErrorUtil.showError(rj);
                }
            }

        }.exec(App.instance.restExecutor, uid);
    }

    /**
     * Replaces only the two impression lists on mUser and hands the whole user to the adapter.
     * Unlike the detail load, it leaves the loading flag alone and does not call updateView.
     */
    public void getImpressionTask(final long uid) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest req = UserAPI.getUserAllImpression(uid);
                return req.post();
            }

            @Override
            protected void onPostExecute(ResultJson rj) {
                super.onPostExecute(rj);
                if (rj.getStatus()) {
                    ImpressionVo impressionVo = (ImpressionVo) rj.getContent();
                    mActivity.mUser.impressionRichVoList = impressionVo.getImpressionRichVoList();
                    mActivity.mUser.impressionWeiXinVoList = impressionVo.getImpressionWeiXinVoList();
                    mActivity.mAdapter.update(mActivity.mUser);
                }else {
                    ErrorUtil.showError(rj);
                }
            }

        }.exec(App.instance.restExecutor, uid);
    }


    /**
     * Merges the single-user info into the same mUser as getUserDetailTask but through a different
     * transformer. For any field both transformers set, the response handled last decides the
     * value.
     */
    public void getUserInfo(final long uid) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest req = UserAPI.getSingleUserInfo(uid);
                return req.post();
            }

            @Override
            protected void onPostExecute(ResultJson rj) {
                super.onPostExecute(rj);
                if (rj.getStatus()) {
                    UserTransformer.userInfoV1_82User(mActivity.mUser, (UserInfoV1_8)rj.getContent());
                    mActivity.updateView();
                }else {
                    ErrorUtil.showError(rj);
                }
            }

        }.exec(App.instance.restExecutor, uid);
    }

    /**
     * Requests share content about uid, then routes it by type. "1" opens the WeChat entry
     * activity with scene 0, "2" the same with the timeline scene, "3" shares to Weibo, "4" to a
     * QQ message and "5" to QQ Zone. Any other string still makes the request but shares nothing.
     */
    public void recommendByShare(final String type, final long uid) {
        new RestTask(mActivity.mRestTaskList) {

            // Copy of the type argument taken in onPre and read by the channel switch once the
            // response is in.
            private String mType;

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                mType = type;
                // Progress is shown before the request and hidden first thing in onPostExecute,
                // whether the status is a success or a failure.
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest = WXAPI.recommendSingle2WX(uid);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                mActivity.hideProgress();
                if (resultJson.getStatus()) {
                    // The same WXVo payload feeds every channel; only the launcher differs.
                    WXVo wxVo = (WXVo) resultJson.getContent();

                    switch (mType) {
                        case "1":
                            IntentUtil.startWXActivity(mActivity, WXEntryActivity.SHARE, 0, wxVo);
                            break;
                        case "2":
                            IntentUtil.startWXActivity(mActivity, WXEntryActivity.SHARE, SendMessageToWX.Req.WXSceneTimeline, wxVo);
                            break;
                        case "3":
                            // The Weibo and QQ plugins are singletons that are re-initialised with
                            // this activity and their app credentials right before each share.
                            WeiboPlugin weiboPlugin = WeiboPlugin.getInstance();
                            weiboPlugin.init(mActivity, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
                            weiboPlugin.share(wxVo);
                            break;
                        case "4":
                            QQPlugin qqPlugin = QQPlugin.getInstance();
                            qqPlugin.init(mActivity, "YOUR_QQ_APP_ID");
                            qqPlugin.shareToQQ(wxVo);
                            break;
                        case "5":
                            QQPlugin qqZonePlugin = QQPlugin.getInstance();
                            qqZonePlugin.init(mActivity, "YOUR_QQ_APP_ID");
                            qqZonePlugin.shareToQzone(wxVo);
                            break;
                        default:
                            break;
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }

        }.exec(App.instance.restExecutor, uid);
    }

    /**
     * Fetches the other user's chat requirements and opens a chat keyed by "uu_" plus mUser.uuid
     * only when checkCondition returns true. Otherwise the dialog raised inside checkCondition is
     * the only outcome. The uid is captured for the request, so exec gets no arguments here.
     */
    public void getOtherChatCondition(final long uid) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = UserAPI.getOtherChatCondition(uid);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                if (resultJson.getStatus()) {
                    CanIChatWithanotherVo chatWithanotherVo = (CanIChatWithanotherVo) resultJson.getContent();
                    // Chat opens only on a successful status and a passed check; a failed status
                    // shows the error and opens nothing.
                    if (checkCondition(chatWithanotherVo)) {
                        IntentUtil.startChatActivity(mActivity, "uu_" + mActivity.mUser.uuid, null);
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }

            // Returns true only when chat may start. The first gate compares the server's chat
            // limit with the local score. For example, a limit of 60 and a score of 45 shows a
            // dialog with 60 and the shortfall 15 and returns false. A score equal to the limit
            // passes.
            private boolean checkCondition(CanIChatWithanotherVo chatWithanotherVo) {
                boolean isChat = false;

                if (chatWithanotherVo.getChatLimit() > LocalDataHelper.getScore()) {
                    showNoticeDialog("诚信值达到"+ chatWithanotherVo.getChatLimit() + "，你还差"+ (chatWithanotherVo.getChatLimit() - LocalDataHelper.getScore()));
                } else {
                    // The demand list is applied only when the local sex differs from mUser.sex
                    // and the local role is 1. In every other case chat is allowed without looking
                    // at the list.
                    if (LocalDataHelper.getSex() != mActivity.mUser.sex && LocalDataHelper.getRole() == 1) {
                        // A non-empty demand list always blocks the chat. The loop only builds the
                        // explanation text, and isChat stays false. An empty or null-by-EmptyUtil
                        // list lets the chat start.
                        if (!EmptyUtil.isEmpty(chatWithanotherVo.getIntegerList())) {
                            StringBuffer strBuffer = new StringBuffer();
                            // Each code adds one labelled line. Codes 1 and 2 print lower-upper
                            // ranges, 3 and 5 resolve labels through the DEGREE and MONTHLY_INCOME
                            // categories, and 4 resolves the province through category 15. Unknown
                            // codes add nothing, so a list holding only unknown codes still blocks
                            // and shows an empty body.
                            for (int code : chatWithanotherVo.getIntegerList()) {
                                switch (code) {
                                    case 1:
                                        strBuffer.append("年龄:" + chatWithanotherVo.getDemandAgeLower() + "-" + chatWithanotherVo.getDemandAgeUpper() + "岁\n");
                                        break;
                                    case 2:
                                        strBuffer.append("身高:" + chatWithanotherVo.getDemandHeightLower() + "-" + chatWithanotherVo.getDemandHeightUpper() + "cm\n");
                                        break;
                                    case 3:
                                        strBuffer.append("学历:" + UserInfoUtil.getLabelDemand(SingleInfoItemVo.DEGREE, chatWithanotherVo.getDemandDegree()) + "\n");
                                        break;
                                    case 4:
                                        strBuffer.append("现居住地:" + UserInfoUtil.getLabelDemand(15, chatWithanotherVo.getDemandLivePlaceProvince()) + "\n");
                                        break;
                                    case 5:
                                        strBuffer.append("月收入:" + UserInfoUtil.getLabelDemand(SingleInfoItemVo.MONTHLY_INCOME, chatWithanotherVo.getDemandMonthlyIncome()) + "\n");
                                        break;
                                }
                            }
                            showNoticeDialog(strBuffer.toString());
                        } else {
                            isChat = true;
                        }
                    } else {
                        isChat = true;
                    }
                }
                return isChat;
            }

            // Builds a one-button dialog whose confirm and cancel callbacks do nothing, so closing
            // it has no further effect.
            private void showNoticeDialog(String content) {
                SimpleDialog dialog = SimpleDialog.newInstance("很遗憾\n您不符合以下要求", content, "知道了", null, new IDialogInterface() {
                    @Override
                    public void confirm() {
                    }
                    @Override
                    public void cancel() {
                    }
                });
                ShowDialogHelper.showAnyway(dialog, mActivity.getSupportFragmentManager());
            }
        }.exec(App.instance.restExecutor);
    }


    /**
     * Stops chat with uid on the server, then records the block locally. The local record is keyed
     * by mUser.uuid, not by uid. updateBottom runs after the local flag is set, so the refresh
     * follows the new state.
     */
    public void blockChat(final long uid) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = UserAPI.stopChat(uid);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                mActivity.hideProgress();
                // The local flag changes only after the server confirms, so a failed request
                // leaves the bottom bar as it was.
                if (resultJson.getStatus()) {
                    LocalDataHelper.updateChatBlockUser(mActivity.mUser.uuid, true);
                    mActivity.updateBottom();
                    Notifier.t("已拉黑");
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, uid);
    }


    /**
     * Mirror of blockChat: same server-then-local order and same uuid key, with the flag set to
     * false.
     */
    public void cancelBlockChat(final long uid) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = UserAPI.cancelStopChat(uid);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                mActivity.hideProgress();
                if (resultJson.getStatus()) {
                    LocalDataHelper.updateChatBlockUser(mActivity.mUser.uuid, false);
                    mActivity.updateBottom();
                    Notifier.t("取消拉黑");
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, uid);
    }

    /**
     * Files a report against userId with the given type, content and reportType. The request uses
     * the captured arguments, so exec is called without any.
     */
    public void compliant(final long userId, final int type, final String content, final int reportType) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest req = FriendAPI.complaint(userId, type, content, reportType);
                return req.post();
            }

            @Override
            protected void onPostExecute(ResultJson rj) {
                super.onPostExecute(rj);
                // On success, mUser is marked as reported and its report count goes up by one
                // before updateView, so the screen shows both changes in one refresh.
                if (rj.getStatus()) {
                    mActivity.mUser.hasReported = true;
                    mActivity.mUser.userDetailParamterVo.setReportCount(mActivity.mUser.userDetailParamterVo.getReportCount() + 1);
                    mActivity.updateView();
                    Notifier.t("举报成功！");
                }else {
                    ErrorUtil.showError(rj);
                }
            }

        }.exec(App.instance.restExecutor);
    }

    /**
     * Reverses a report for taId. The local counterpart of compliant clears hasReported and lowers
     * the count by one, for example from 3 to 2, before redrawing.
     */
    public void cancelCompliant(final long taId) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest req = FriendAPI.cancelComplaint(taId);
                return req.post();
            }

            @Override
            protected void onPostExecute(ResultJson rj) {
                super.onPostExecute(rj);
                if (rj.getStatus()) {
                    mActivity.mUser.hasReported = false;
                    mActivity.mUser.userDetailParamterVo.setReportCount(mActivity.mUser.userDetailParamterVo.getReportCount() - 1);
                    mActivity.updateView();
                }else {
                    ErrorUtil.showError(rj);
                }
            }

        }.exec(App.instance.restExecutor);
    }

    /**
     * Adds uid to the heart box at the given place. On success it increments pairMakeCount, caches
     * the returned InterestedMateResp in shared local data and broadcasts the heart_box_refresh
     * action to any listeners.
     */
    public void addHeartBeat(final long uid, final int place) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = UserAPI.heartBeat(uid, place);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                mActivity.hideProgress();
                if (resultJson.getStatus()) {
                    // pairMakeCount is incremented on the client only after the server reports
                    // success.
                    mActivity.mUser.pairMakeCount ++;
                    ToastHelper.showSimpleText(mActivity, mActivity.mUser.name + "已添加进你的心动格。");
                    App.instance.localData.interestedMateResp = (InterestedMateResp) resultJson.getContent();
                    LBDispatcher.instance().send("com.alvenia.tea42.action.heart_box_refresh", null);
                    // Status transition on add: 3 becomes 1, and any other value becomes 2.
                    // removeHeartBeat applies the reverse mapping.
                    if (mActivity.mUser.heartStatus == 3) {
                        mActivity.mUser.heartStatus = 1;
                    } else {
                        mActivity.mUser.heartStatus = 2;
                    }
                    mActivity.updateBottom();
                }else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, uid, place);
    }

    /**
     * Removes uid from the heart box. The server's updated InterestedMateResp replaces the cached
     * one before the refresh broadcast is sent. pairMakeCount is left unchanged.
     */
    public void removeHeartBeat(final long uid) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = UserAPI.removeFromHeartBeatBox(uid);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                mActivity.hideProgress();
                if (resultJson.getStatus()) {
                    App.instance.localData.interestedMateResp = (InterestedMateResp) resultJson.getContent();

                    ToastHelper.showSimpleText(mActivity, mActivity.mUser.name + "已从你的心动格移除。");
                    LBDispatcher.instance().send("com.alvenia.tea42.action.heart_box_refresh", null);
                    // Inverse of the add mapping: 1 becomes 3, and other values become 0. As a
                    // round trip, 0 becomes 2 on add and 0 again on remove, while 3 becomes 1 on
                    // add and 3 again on remove.
                    if (mActivity.mUser.heartStatus == 1) {
                        mActivity.mUser.heartStatus = 3;
                    } else {
                        mActivity.mUser.heartStatus = 0;
                    }
                    mActivity.updateBottom();
                }else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, uid);
    }

    /**
     * Adds uid to favorites without a progress indicator. The response content is a long result
     * code, and only 0 counts as added.
     */
    public void addUserToFavorites(final long uid) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = UserAPI.addUserToFavorites(uid);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                if (resultJson.getStatus()) {
                    // The content must be a Long for this cast; a null or other-typed content
                    // throws here instead of reaching either branch.
                    if ((long)resultJson.getContent() == 0){
                        mActivity.mUser.hasCollectioned = true;
                        mActivity.updateBottom();
                        Notifier.t("关注成功");
                    } else {
                        // hasCollectioned stays unchanged on this path, so the bottom bar needs no
                        // refresh.
                        Notifier.t("关注失败，超过最大限制");

                        // The dialog offers two routes: confirm opens the credit-score screen for
                        // the locally stored user, and cancel opens the favorites list.
                        SimpleDialog dialog = SimpleDialog.newInstance("关注失败", "关注已满，无法完成操作\n提高诚信可扩容数量", "提高诚信", "整理", new IDialogInterface() {
                            @Override
                            public void confirm() {
                                IntentUtil.startCreditScoreActivity(mActivity, LocalDataHelper.getUser());
                            }
                            @Override
                            public void cancel() {
                                IntentUtil.startFavoritesActivity(mActivity);
                            }
                        });
                        ShowDialogHelper.showAnyway(dialog, mActivity.getSupportFragmentManager());
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * Removes taUid from favorites. Unlike adding, this shows progress, and any successful status
     * clears hasCollectioned with no result code to check.
     */
    public void removeUserFromFavorites(final long taUid) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = UserAPI.removeUserFromFavorites(taUid);
                // The debug flag is set on this one request object before posting.
                baseRequest.debug = true;
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                mActivity.hideProgress();
                if (resultJson.getStatus()) {
                    mActivity.mUser.hasCollectioned = false;
                    mActivity.updateBottom();
                    Notifier.t("移除成功");
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * Submits score for uid's avatar and shows the virtual score, love value and virtual money
     * from the returned RewardResultVo. mUser is not changed.
     */
    public void rate(final long uid, final int score) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest req = UserAPI.rateAvatar(uid, score);
                return req.post();
            }

            @Override
            protected void onPostExecute(ResultJson rj) {
                super.onPostExecute(rj);
                if (rj.getStatus()) {
                    // The content must be a RewardResultVo; all three toast values come from that
                    // one object.
                    RewardResultVo rewardResultVo = (RewardResultVo)rj.getContent();
                    ToastHelper.showScore(mActivity, rewardResultVo.getVirtualScore(),
                            rewardResultVo.getLoveValue(),
                            rewardResultVo.getVirtualMoney());
                }else {
                    ErrorUtil.showError(rj);
                }
            }

        }.exec(App.instance.restExecutor);
    }

    /**
     * Loads the score the local user previously gave uid and pushes it into the rate dialog if one
     * is open.
     */
    public void getScoreIGiven(final long uid) {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest req = UserAPI.getUserScoreIGiven(uid);
                return req.post();
            }

            @Override
            protected void onPostExecute(ResultJson rj) {
                super.onPostExecute(rj);
                if (rj.getStatus()) {
                    long score = (long)rj.getContent();
                    // The dialog may be null when the response arrives, and the score is then
                    // dropped. The long is narrowed to int for updateScore.
                    if (mActivity.mRatePhotoDialog != null) {
                        mActivity.mRatePhotoDialog.updateScore((int)score);
                    }
                }else {
                    ErrorUtil.showError(rj);
                }
            }

        }.exec(App.instance.restExecutor);
    }

}
