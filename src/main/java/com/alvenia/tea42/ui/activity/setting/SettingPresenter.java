/*
 * Runs the settings screen's server calls as RestTask jobs that join the activity's task list and
 * run on the app's shared rest executor. Each task posts one request in onDoingBackground and
 * handles the ResultJson in onPostExecute. Local preferences, activity fields and views change
 * only when getStatus() is true. The recommend flag, push times and WeChat share each move state
 * between the activity, the server and per-user preferences, while logout passes control to App on
 * success.
 */
package com.alvenia.tea42.ui.activity.setting;

import com.alvenia.tea42.App;
import com.alvenia.tea42.api.SettingAPI;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.PersonalOption;
import com.alvenia.domain.vo.serverVo.v_1_5.WXVo;
import com.alvenia.tea42.api.WXAPI;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.PreferencesUtil;
import com.alvenia.tea42.util.async.RestTask;

import java.util.List;

public class SettingPresenter {

    /**
     * Owning activity. Every task joins its mRestTaskList, and the tasks read or update its
     * progress indicator, push-time fields and message-time item.
     */
    SettingActivity mActivity;

    public SettingPresenter(SettingActivity activity) {
        mActivity = activity;
    }


    /**
     * Posts the new recommend flag and saves it under the current uid's "commendFlag" preference
     * only after the server accepts it, so a rejected call leaves the stored value as it was.
     */
    public void setRecommendFlagTask(final boolean commendFlag) {
        new RestTask(mActivity.mRestTaskList) {

            private boolean sCommendFlag;

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                // Read from the value handed to exec, which is the same commendFlag the background
                // call posts.
                sCommendFlag = (Boolean) params[0];
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                return SettingAPI.setRecommendFlag(commendFlag).post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                if (resultJson.getStatus()) {
                    PreferencesUtil.setBooleanByUser(LocalDataHelper.getUid(), "commendFlag", sCommendFlag);
                }
            }
        }.exec(App.instance.restExecutor, commendFlag);
    }

    /**
     * 登出
     */
    public void logoutTask() {
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                mActivity.showProgress(false);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                return UserAPI.logout().post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                // Progress is hidden before the status check, so it closes on both success and
                // failure; success calls App.instance.logout() and failure shows the error through
                // ErrorUtil.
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
     * set push time
     */
    public void setPushSetting(final List<PersonalOption> personalOptionList) {
        // The activity must set startIndex and endIndex before calling, because they are read when
        // the response arrives, not when the task starts.
        new RestTask(mActivity.mRestTaskList) {
            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                return SettingAPI.setPushSetting(personalOptionList).post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                // Only after the server accepts the options are the chosen entries copied into
                // startDefault and endDefault and stored per uid; a failed call leaves the stored
                // times and the label unchanged.
                if (resultJson.getStatus()) {

                    mActivity.startDefault = mActivity.receiveMessageTimeStart[mActivity.startIndex];
                    mActivity.endDefault = mActivity.receiveMessageTimeEnd[mActivity.endIndex];

                    PreferencesUtil.setStringByUser(LocalDataHelper.getUid(), "pushStartTime", mActivity.startDefault);
                    PreferencesUtil.setStringByUser(LocalDataHelper.getUid(), "pushEndTime", mActivity.endDefault);

                    // The label joins the two chosen entries with a dash, so a start of "8:00" and
                    // an end of "22:00" shows as "8:00-22:00".
                    mActivity.mMessageTime.update("消息接收时段", mActivity.receiveMessageTimeStart[mActivity.startIndex] + "-" + mActivity.receiveMessageTimeEnd[mActivity.endIndex], -1, -1);
                }
            }
        }.exec(App.instance.restExecutor, personalOptionList);
    }

    //微信分享
    public void share2WxTask(final int scene) {
        new RestTask(mActivity.mRestTaskList) {

            private int sScene;

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                mActivity.showProgress(true);
                // The scene is kept for the result step, where it is passed with the returned WXVo
                // to startWXActivity.
                sScene = scene;
            }

            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                return WXAPI.share2WX().post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                mActivity.hideProgress();
                if (resultJson.getStatus()) {
                    WXVo wxVo = (WXVo) resultJson.getContent();
                    IntentUtil.startWXActivity(mActivity, 3, sScene, wxVo);
                } else {
                    ErrorUtil.showError(resultJson);
                }

            }
        }.exec(App.instance.restExecutor);
    }
}
