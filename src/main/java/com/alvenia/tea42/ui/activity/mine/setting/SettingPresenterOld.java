/*
 * Runs the settings screen's server calls for SettingActivityOld. Each call is an anonymous
 * RestTask that is registered in the activity's mRestTaskList and executed on
 * App.instance.restExecutor. onDoingBackground posts one request built by SettingAPI, UserAPI or
 * WXAPI, and onPostExecute acts on the ResultJson. That can mean writing the activity's public
 * fields, per-user preferences keyed by LocalDataHelper.getUid(), or handing off to
 * App.instance.logout(). Only logout and share report failures through ErrorUtil; the
 * recommend-flag and push-setting tasks leave all state untouched when the server refuses.
 */
package com.alvenia.tea42.ui.activity.mine.setting;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.PersonalOption;
import com.alvenia.domain.vo.serverVo.v_1_5.WXVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.api.SettingAPI;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.WXAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.plugins.QQPlugin;
import com.alvenia.tea42.plugins.WeiboPlugin;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.PreferencesUtil;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

import java.util.List;

public class SettingPresenterOld {
    /**
     * Source of the task list, the progress methods and the push-time arrays and indices that the
     * tasks read and write; set once in the constructor.
     */
    private SettingActivityOld mActivity;
    /**
     * Assigned only by share type "3", where it receives the WeiboPlugin singleton.
     */
    private WeiboPlugin mWeiboPlugin;

    public SettingPresenterOld(SettingActivityOld mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Sends the new recommend flag and stores it per user under "commendFlag" only after the
     * server accepts it, so the local preference does not get ahead of the server.
     */
    public void setRecommendFlagTask(final boolean commendFlag) {
        new RestTask(mActivity.mRestTaskList){
            private boolean sCommendFlag;

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                // params[0] is the commendFlag passed as the second argument to exec below; the
                // cast depends on that argument being a Boolean.
                sCommendFlag = (Boolean) params[0];
            }


            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest = SettingAPI.setRecommendFlag(commendFlag);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                if (resultJson.getStatus()) {
                    // Written only on success, so a failed request keeps the previous preference.
                    PreferencesUtil.setBooleanByUser(LocalDataHelper.getUid(), "commendFlag", sCommendFlag);
                }
            }
        }.exec(App.instance.restExecutor, commendFlag);
    }

    /**
     * Posts a logout request; on success it delegates to App.instance.logout(), on failure it
     * shows the server error and changes nothing else.
     */
    public void logoutTask() {
        new RestTask(mActivity.mRestTaskList){
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                mActivity.showProgress(false);
            }


            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest = UserAPI.logout();
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                // Hidden before the status check so the progress indicator disappears on both
                // outcomes.
                mActivity.hideProgress();
                if (resultJson.getStatus()) {
                    App.instance.logout();
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * Posts the push options; the activity's selected start and end times are committed locally
     * only when the server accepts them.
     */
    public void setPushSetting(final List<PersonalOption> personalOptionList) {
        new RestTask(mActivity.mRestTaskList){
            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest = SettingAPI.setPushSetting(personalOptionList);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);

                if (resultJson.getStatus()) {
                    // The indices are read when the response arrives, not when the request was
                    // sent, and must lie within both arrays. Example: with
                    // receiveMessageTimeStart[startIndex] "08:00" and
                    // receiveMessageTimeEnd[endIndex] "22:00", both are saved under pushStartTime
                    // and pushEndTime and the row shows "08:00-22:00".
                    mActivity.startDefault = mActivity.receiveMessageTimeStart[mActivity.startIndex];
                    mActivity.endDefault = mActivity.receiveMessageTimeEnd[mActivity.endIndex];
                    PreferencesUtil.setStringByUser(LocalDataHelper.getUid(), "pushStartTime", mActivity.startDefault);
                    PreferencesUtil.setStringByUser(LocalDataHelper.getUid(), "pushEndTime", mActivity.endDefault);
                    mActivity.mMessageTime.update("消息接收时段", "" + mActivity.receiveMessageTimeStart[mActivity.startIndex] + "-" + mActivity.receiveMessageTimeEnd[mActivity.endIndex], -1, -1);
                }
            }
        }.exec(App.instance.restExecutor,personalOptionList);
    }



    /**
     * Fetches fresh share content on every call, then hands the same WXVo to the channel chosen by
     * type. "1" and "2" start WXEntryActivity with scene 0 or the timeline scene, "3" goes to
     * WeiboPlugin, "4" and "5" go to QQPlugin for friend or zone, and "7" opens the
     * share-to-contact screen. Any other type only hides the progress.
     */
    public void share(final String type){
        new RestTask(mActivity.mRestTaskList){
            private String mType;

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                mActivity.showProgress(true);
                // Taken from the captured parameter because exec receives no extra arguments, so
                // params carries no type.
                this.mType = type;
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                BaseRequest baseRequest = WXAPI.share2WX();
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                mActivity.hideProgress();
                if (resultJson.getStatus()) {
                    WXVo wxVo = (WXVo) resultJson.getContent();

                    switch (mType) {
                        case "1":
                            IntentUtil.startWXActivity(mActivity, WXEntryActivity.SHARE, 0, wxVo);
                            break;
                        case "2":
                            IntentUtil.startWXActivity(mActivity, WXEntryActivity.SHARE, SendMessageToWX.Req.WXSceneTimeline, wxVo);
                            break;
                        case "3":
                            // Each plugin branch calls init on the singleton with the current
                            // activity before calling its share method.
                            mWeiboPlugin = WeiboPlugin.getInstance();
                            String redirectUrl = "https://api.weibo.com/oauth2/default.html";
                            String mScope = "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write";
                            mWeiboPlugin.init(mActivity,"YOUR_WEIBO_APP_KEY", redirectUrl, mScope);
                            mWeiboPlugin.share(wxVo);
                            break;
                        case "4":
                            QQPlugin qqPluginFriend = QQPlugin.getInstance();
                            qqPluginFriend.init(mActivity,"YOUR_QQ_APP_ID");
                            qqPluginFriend.shareToQQ(wxVo);
                            break;
                        case "5":
                            QQPlugin qqPluginZone = QQPlugin.getInstance();
                            qqPluginZone.init(mActivity,"YOUR_QQ_APP_ID");
                            qqPluginZone.shareToQzone(wxVo);
                            break;
                        case "7":
                            IntentUtil.startShareToContactActivity(mActivity, 1, wxVo);
                            break;
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }
}
