/*
 * Runs the network calls behind a user profile screen. Each public method starts a RestTask that
 * builds a request through UserAPI, WXAPI or FriendAPI, posts it in onDoingBackground, and applies
 * the ResultJson in onPostExecute. On success the results go back into the shared UserActivity
 * state, mostly mActivity.mUser and mActivity.mDialog, and the screen is redrawn with updateView
 * or updateBottom. Some calls also write to LocalDataHelper or App.instance.localData and send an
 * LBDispatcher broadcast so other screens refresh. A false status goes to ErrorUtil.showError and
 * leaves local state untouched.
 */
package com.alvenia.tea42.ui.activity.user;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.ImageVo;
import com.alvenia.domain.vo.serverVo.InterestedMateResp;
import com.alvenia.domain.vo.serverVo.UserPhoto;
import com.alvenia.domain.vo.serverVo.v_1_20.UserDetail;
import com.alvenia.domain.vo.serverVo.v_1_22.CanIChatWithanotherVo;
import com.alvenia.domain.vo.serverVo.v_1_5.WXVo;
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
import com.alvenia.tea42.ui.dialog.MyScoreDialog;
import com.alvenia.tea42.ui.dialog.RatePhotoDialog;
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
 * Keeps no state besides the activity reference. Every call builds a fresh task, so two quick taps
 * post two separate requests, and their onPostExecute steps run in whatever order the responses
 * come back.
 */
public class UserPresenter {
    /**
     * Every task reads and writes through this reference from onPostExecute, using mUser, mDialog,
     * mRestTaskList and the view refresh methods.
     */
    private UserActivity mActivity;

    public UserPresenter(UserActivity activity) {
        this.mActivity = activity;
    }

    public void getUserDetailTask(final long uid) {
        // Each task is built with the activity's mRestTaskList. Nothing in this class cancels a
        // task after it starts.
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                // uid comes from the enclosing method through the anonymous class. The copy passed
                // to exec is not read here, and the same holds for the other tasks that pass
                // values to exec.
                BaseRequest req = UserAPI.otherUserDetail(uid);
                return req.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                // On success the existing mUser object is passed to
                // UserTransformer.userDetail2User with the UserDetail content, and the view is
                // refreshed before the deleted check, so the profile is drawn behind any notice.
                if (resultJson.getStatus()) {
                    UserTransformer.userDetail2User(mActivity.mUser, (UserDetail) resultJson.getContent());
                    mActivity.updateView();
                    // A deleted account gets a notice whose only action closes the activity. The
                    // cancel callback is empty.
                    if (mActivity.mUser.isDeleted) {
                        SimpleDialog d = SimpleDialog.newInstance("提示", "该用户已被封号", "确定", null, new IDialogInterface() {
                            @Override
                            public void confirm() {
                                mActivity.finish();
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                        // Makes the notice impossible to dismiss with back or an outside touch, so
                        // the confirm path that finishes the activity is the only way out.
                        d.setCancelable(false);
                        ShowDialogHelper.showAnyway(d, mActivity.getSupportFragmentManager());
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, uid);
    }

    //--------------------分享推荐---------------------------
    public void recommendByShare(final String type, final long uid) {
        // Fetches WXVo share content for uid and sends it to the channel picked by type: "1" is a
        // WeChat session with scene 0, "2" is the WeChat timeline, "3" is Weibo, "4" is QQ and "5"
        // is Qzone. Any other value hides the progress indicator and shares nothing.
        new RestTask(mActivity.mRestTaskList) {
            private String mType;

            @Override
            protected void onPre(Object[] v) {
                super.onPre(v);
                // onPre runs before the background step, so mType is set by the time onPostExecute
                // switches on it.
                mType = type;
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest req = WXAPI.recommendSingle2WX(uid);
                return req.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                // The indicator is hidden before the status check, so it goes away after both
                // success and failure. The other tasks that show progress in onPre do the same.
                mActivity.hideProgress();
                if (resultJson.getStatus()) {
                    WXVo wx = (WXVo) resultJson.getContent();
                    switch (mType) {
                        case "1":
                            // The two WeChat paths differ only in the third argument: 0 here, and
                            // SendMessageToWX.Req.WXSceneTimeline in case "2".
                            IntentUtil.startWXActivity(mActivity, WXEntryActivity.SHARE, 0, wx);
                            break;
                        case "2":
                            IntentUtil.startWXActivity(mActivity, WXEntryActivity.SHARE, SendMessageToWX.Req.WXSceneTimeline, wx);
                            break;
                        case "3":
                            // Each share path calls init on the plugin singleton with the current
                            // activity right before sharing, so the plugin is bound to this screen
                            // every time.
                            WeiboPlugin mWBPlugin = WeiboPlugin.getInstance();
                            mWBPlugin.init(mActivity, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                                    "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
                            mWBPlugin.share(wx);
                            break;
                        case "4":
                            QQPlugin mQQPlugin = QQPlugin.getInstance();
                            mQQPlugin.init(mActivity, "YOUR_QQ_APP_ID");
                            mQQPlugin.shareToQQ(wx);
                            break;
                        case "5":
                            // This is the same QQPlugin singleton as case "4". Only the share
                            // method called differs.
                            QQPlugin mQQZonePlugin = QQPlugin.getInstance();
                            mQQZonePlugin.init(mActivity, "YOUR_QQ_APP_ID");
                            mQQZonePlugin.shareToQzone(wx);
                            break;
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, uid);
    }

    //--------------------上传用户头像---------------------------
    public void uploadUserAvatar(final String filePath) {
        // Uploads the file at filePath as the avatar. On success, setAvatar stores the returned
        // ImageVo before mUser is reassigned from LocalDataHelper.getUser(). The stored user is
        // read only after the write, and then the view is redrawn.
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] v) {
                super.onPre(v);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest req = UserAPI.uploadAvatar(filePath);
                return req.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                mActivity.hideProgress();
                if (resultJson.getStatus()) {
                    ImageVo imageVo = (ImageVo) resultJson.getContent();
                    LocalDataHelper.setAvatar(imageVo);
                    // mUser is reassigned to the object LocalDataHelper returns rather than edited
                    // in place.
                    mActivity.mUser = LocalDataHelper.getUser();
                    mActivity.updateView();
                    Notifier.t("您上传的照片将由专人审核，违规将被删除");
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, filePath);
    }

    //--------------------上传用户照片墙---------------------------
    public void uploadUserPhoto(final String filePath) {
        // Follows the avatar upload flow, except that the returned UserPhoto is appended with
        // LocalDataHelper.addPhoto before mUser is reloaded.
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] v) {
                super.onPre(v);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest req = UserAPI.uploadPhoto(filePath);
                return req.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                mActivity.hideProgress();
                if (resultJson.getStatus()) {
                    UserPhoto userPhoto = (UserPhoto) resultJson.getContent();
                    LocalDataHelper.addPhoto(userPhoto);
                    mActivity.mUser = LocalDataHelper.getUser();
                    mActivity.updateView();
                    Notifier.t("您上传的照片将由专人审核，违规将被删除");
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, filePath);
    }

    //--------------------打分---------------------------
    public void rate(final long uid, final int score) {
        // Sends score for uid and shows the reward figures from the returned RewardResultVo
        // through ToastHelper.showScore. exec gets no params because uid and score are captured.
        // There is no progress indicator and no change to mUser.
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest req = UserAPI.rateAvatar(uid, score);
                return req.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                if (resultJson.getStatus()) {
                    // The content must be a RewardResultVo. Its virtual score, love value and
                    // virtual money are passed through in that order.
                    RewardResultVo reWardResult = (RewardResultVo) resultJson.getContent();
                    ToastHelper.showScore(mActivity, reWardResult.getVirtualScore(), reWardResult.getLoveValue(), reWardResult.getVirtualMoney());
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    //--------------------查询我给这个人的打分---------------------------
    public void getScoreIGiven(final long uid) {
        // Fetches the score the viewer already gave uid and pushes it into the open rating dialog.
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest req = UserAPI.getUserScoreIGiven(uid);
                return req.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                if (resultJson.getStatus()) {
                    // The cast unboxes the content, so it must be a Long. It is then narrowed to
                    // int, which keeps only the low 32 bits of values outside the int range.
                    long score = (long) resultJson.getContent();
                    // If mDialog is null or another dialog type when the response arrives, the
                    // score is dropped without any message.
                    if (mActivity.mDialog != null && mActivity.mDialog instanceof RatePhotoDialog) {
                        ((RatePhotoDialog) mActivity.mDialog).updateScore((int) score);
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    //--------------------显示你平均所有人给你打的分---------------------------
    public void getMyAvgScore() {
        // Uses the same pattern as getScoreIGiven but needs no uid. The average is sent to
        // MyScoreDialog.update only when that dialog is the one held in mDialog.
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest req = UserAPI.getMyAvgScore();
                return req.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                if (resultJson.getStatus()) {
                    long score = (long) resultJson.getContent();
                    if (mActivity.mDialog != null && mActivity.mDialog instanceof MyScoreDialog) {
                        ((MyScoreDialog) mActivity.mDialog).update((int) score);
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    //--------------------判断能不能聊天---------------------------
    public void getOtherChatCondition(final long uid) {
        // Asks the server whether the viewer may message uid. The chat opens only when
        // checkCondition returns true; otherwise checkCondition has already shown the reason.
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest req = UserAPI.getOtherChatCondition(uid);
                return req.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                if (resultJson.getStatus()) {
                    CanIChatWithanotherVo chatWithanotherVo = (CanIChatWithanotherVo) resultJson.getContent();
                    if (checkCondition(chatWithanotherVo)) {
                        // The chat id is "uu_" followed by mUser.uuid, so it uses the profile's
                        // uuid rather than the numeric uid passed in.
                        IntentUtil.startChatActivity(mActivity, "uu_" + mActivity.mUser.uuid, null);
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }

            // Applies two gates in order. The first: the viewer's LocalDataHelper score must reach
            // getChatLimit(). For example, a limit of 60 and a score of 45 shows 60 and a gap of
            // 15 and returns false. The second applies only after that: a viewer whose sex differs
            // from mUser.sex and whose role is 1 is checked against getIntegerList(), and a
            // non-empty list returns false after listing the unmet demands. Every other case
            // returns true.
            private boolean checkCondition(CanIChatWithanotherVo chatWithanotherVo) {
                boolean validate = false;
                if (chatWithanotherVo.getChatLimit() > LocalDataHelper.getScore()) {
                    showNoticeDialog("诚信值达到" + chatWithanotherVo.getChatLimit() + "，你还差" + (chatWithanotherVo.getChatLimit() - LocalDataHelper.getScore()));
                } else if (LocalDataHelper.getSex() != mActivity.mUser.sex && LocalDataHelper.getRole() == 1) {
                    // Each list entry adds one requirement line. Codes other than 1 to 5 add no
                    // line, but any non-empty list still returns false.
                    if (!EmptyUtil.isEmpty(chatWithanotherVo.getIntegerList())) {
                        StringBuffer strBuffer = new StringBuffer();
                        for (Integer ele : chatWithanotherVo.getIntegerList()) {
                            switch (ele) {
                                case 1:
                                    // The bounds are joined with a dash and a unit, so bounds 25
                                    // and 30 give a line reading 25-30 followed by the age unit
                                    // and a newline. The height line is built the same way.
                                    strBuffer.append("年龄:" + chatWithanotherVo.getDemandAgeLower() + "-" + chatWithanotherVo.getDemandAgeUpper() + "岁\n");
                                    break;
                                case 2:
                                    strBuffer.append("身高:" + chatWithanotherVo.getDemandHeightLower() + "-" + chatWithanotherVo.getDemandHeightUpper() + "cm\n");
                                    break;
                                case 3:
                                    // Degree and income codes become labels through
                                    // UserInfoUtil.getLabelDemand with the matching
                                    // SingleInfoItemVo key. The province line passes 15 directly
                                    // as the key.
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
                        validate = true;
                    }
                } else {
                    validate = true;
                }
                return validate;
            }

            // Shows a single-button notice with empty callbacks, so tapping it just closes it.
            // Both failure reasons use it, under the same title.
            private void showNoticeDialog(String content) {
                SimpleDialog s = SimpleDialog.newInstance("很遗憾\n您不符合以下要求", content, "知道了", null, new IDialogInterface() {
                    @Override
                    public void confirm() {

                    }

                    @Override
                    public void cancel() {

                    }
                });
                ShowDialogHelper.showAnyway(s, mActivity.getSupportFragmentManager());
            }
        }.exec(App.instance.restExecutor);
    }

    //--------------------添加到收藏夹---------------------------
    public void addUserToFavorites(final long uid) {
        // On success the content is read as a Long result code. 0 means the user was added, and
        // any other value is treated as the favorites limit being reached. Only the 0 path changes
        // counts or flags.
        new RestTask(mActivity.mRestTaskList) {

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest req = UserAPI.addUserToFavorites(uid);
                return req.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                if (resultJson.getStatus()) {
                    if ((long) resultJson.getContent() == 0L) {
                        // Adds one to collectionCount on the user returned by
                        // LocalDataHelper.getUser() and broadcasts mine_refresh, then sets
                        // hasCollectioned on the shown profile before updateBottom redraws.
                        LocalDataHelper.getUser().collectionCount++;
                        LBDispatcher.instance().send("com.alvenia.tea42.action.mine_refresh", null);
                        mActivity.mUser.hasCollectioned = true;
                        mActivity.updateBottom();
                        Notifier.t("关注成功");
                    } else {
                        Notifier.t("关注失败，超过最大限制");
                        // Opens a two-button dialog. Confirm opens the credit score screen for the
                        // local user, and cancel opens the favorites screen.
                        SimpleDialog d = SimpleDialog.newInstance("关注失败", "关注已满，无法完成操作\n提高诚信可扩容数量", "提高诚信", "整理", new IDialogInterface() {
                            @Override
                            public void confirm() {
                                IntentUtil.startCreditScoreActivity(mActivity,LocalDataHelper.getUser());
                            }

                            @Override
                            public void cancel() {
                                IntentUtil.startFavoritesActivity(mActivity);
                            }
                        });
                        ShowDialogHelper.showAnyway(d, mActivity.getSupportFragmentManager());
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    //--------------------移除收藏---------------------------
    public void removeUserFromFavorites(final long taUid) {
        // Reverses addUserToFavorites: subtracts one from the stored collectionCount, broadcasts
        // mine_refresh and clears hasCollectioned. Success carries no result code here, so any
        // true status counts as removed.
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] v) {
                super.onPre(v);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest req = UserAPI.removeUserFromFavorites(taUid);
                req.debug = true;
                return req.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                mActivity.hideProgress();
                if (resultJson.getStatus()) {
                    LocalDataHelper.getUser().collectionCount--;
                    LBDispatcher.instance().send("com.alvenia.tea42.action.mine_refresh", null);
                    mActivity.mUser.hasCollectioned = false;
                    mActivity.updateBottom();
                    Notifier.t("移除成功");
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    //--------------------拉黑---------------------------
    public void blockChat(final long uid) {
        // The request uses the numeric uid, but the block flag is stored under
        // mActivity.mUser.uuid through LocalDataHelper.updateChatBlockUser. Callers must pass the
        // uid of the profile being shown, or the server and local state will name different users.
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] v) {
                super.onPre(v);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest req = UserAPI.stopChat(uid);
                return req.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                mActivity.hideProgress();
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

    //--------------------取消拉黑---------------------------
    public void cancelBlockChat(final long uid) {
        // Reverses blockChat by writing false under the same uuid key. It also relies on uid
        // matching the shown profile.
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] v) {
                super.onPre(v);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest req = UserAPI.cancelStopChat(uid);
                return req.post();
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

    //---------------------举报---------------------------
    public void compliant(final long userId, final int type, final String content, final int reportType) {
        // Files a report through FriendAPI. On success it sets hasReported and adds one to the
        // reportCount held in userDetailParamterVo, which must be non-null by the time the
        // response arrives, then redraws with updateView.
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest req = FriendAPI.complaint(userId, type, content, reportType);
                return req.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                if (resultJson.getStatus()) {
                    mActivity.mUser.hasReported = true;
                    mActivity.mUser.userDetailParamterVo.setReportCount(mActivity.mUser.userDetailParamterVo.getReportCount()+1);
                    mActivity.updateView();
                    Notifier.t("举报成功！");
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    //---------------------取消举报---------------------------
    public void cancelCompliant(final long taId) {
        // Reverses compliant locally: clears hasReported and subtracts one from reportCount.
        // Unlike compliant, it shows no toast on success.
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest req = FriendAPI.cancelComplaint(taId);
                return req.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                if (resultJson.getStatus()) {
                    mActivity.mUser.hasReported = false;
                    mActivity.mUser.userDetailParamterVo.setReportCount(mActivity.mUser.userDetailParamterVo.getReportCount()-1);
                    mActivity.updateView();
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    //---------------------添加到心动格---------------------------
    public void addHeartBeat(final long uid, final int place) {
        // Adds uid at slot place. The InterestedMateResp returned replaces
        // App.instance.localData.interestedMateResp before heart_box_refresh is broadcast, so
        // screens reloading on that broadcast find the new data.
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] v) {
                super.onPre(v);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest req = UserAPI.heartBeat(uid, place);
                return req.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                mActivity.hideProgress();
                if (resultJson.getStatus()) {
                    // The count is raised locally only on success and is not read from the server
                    // response.
                    mActivity.mUser.pairMakeCount++;
                    ToastHelper.showSimpleText(mActivity, mActivity.mUser.name + "已添加进你的心动格。");
                    App.instance.localData.interestedMateResp = (InterestedMateResp) resultJson.getContent();
                    LBDispatcher.instance().send("com.alvenia.tea42.action.heart_box_refresh", null);
                    // Maps heartStatus on add: 3 becomes 1 and anything else becomes 2.
                    // removeHeartBeat applies the reverse map, so an add followed by a remove
                    // takes 3 to 1 and back to 3, and takes 0 to 2 and back to 0.
                    if (mActivity.mUser.heartStatus == 3) {
                        mActivity.mUser.heartStatus = 1;
                    } else {
                        mActivity.mUser.heartStatus = 2;
                    }
                    mActivity.updateBottom();
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, uid, place);
    }

    //---------------------从心动格移除---------------------------
    public void removeHeartBeat(final long uid) {
        // Follows the addHeartBeat flow but leaves pairMakeCount unchanged. The response again
        // replaces the cached InterestedMateResp before the refresh broadcast.
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] v) {
                super.onPre(v);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest req = UserAPI.removeFromHeartBeatBox(uid);
                return req.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                mActivity.hideProgress();
                if (resultJson.getStatus()) {
                    App.instance.localData.interestedMateResp = (InterestedMateResp) resultJson.getContent();
                    ToastHelper.showSimpleText(mActivity, mActivity.mUser.name + "已从你的心动格移除。");
                    LBDispatcher.instance().send("com.alvenia.tea42.action.heart_box_refresh", null);
                    // Maps heartStatus on removal: 1 becomes 3 and anything else becomes 0, which
                    // undoes the map used in addHeartBeat.
                    if (mActivity.mUser.heartStatus == 1) {
                        mActivity.mUser.heartStatus = 3;
                    } else {
                        mActivity.mUser.heartStatus = 0;
                    }
                    mActivity.updateBottom();
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, uid);
    }
}
