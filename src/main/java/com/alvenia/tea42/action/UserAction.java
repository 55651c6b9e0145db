/*
 * Runs background refreshes of the current user's server-side data: the black list, tags, score
 * and money, full user detail, and the interested-mate box. Each method posts one request on the
 * shared rest executor. Only when the response status is true does it write the content into
 * App.instance.localData or the current user. Three of them then broadcast a local refresh action.
 * A failed response leaves the cached value untouched and sends nothing.
 */
package com.alvenia.tea42.action;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.InterestedMateResp;
import com.alvenia.domain.vo.serverVo.v_1_20.UserDetail;
import com.alvenia.domain.vo.serverVo.v_1_6.TagInfo;
import com.alvenia.domain.vo.serverVo.v_1_7.ScoreMoneyVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.UserTransformer;
import com.alvenia.tea42.util.async.AppRestTask;

import java.util.List;

public class UserAction {


    public static void updateBlackInfo() {
        new AppRestTask() {
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = UserAPI.blackList();
                return baseRequest.post();
            }

            @SuppressWarnings("unchecked")
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                if (resultJson.getStatus()) {
                    // The content is stored as given, even if null, and replaces the whole
                    // previous list. There is no broadcast, so readers only see it on their next
                    // read.
                    App.instance.localData.blackInfoList = (List) resultJson.getContent();
                    L.a("--------------------------rest task--------------------------", "更新黑名单");
                }
            }
        }.exec(App.instance.restExecutor);
    }

    public static void updateTagInfo() {
        new AppRestTask() {
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = UserAPI.getTagInfo();
                return baseRequest.post();
            }

            @SuppressWarnings("unchecked")
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                if (resultJson.getStatus()) {
                    List<TagInfo> tagInfoList = (List<TagInfo>) resultJson.getContent();
                    // Both the tag update and the detail update send single_info_refresh, so one
                    // receiver covers either change.
                    LocalDataHelper.getUser().tagInfoList = tagInfoList;
                    LBDispatcher.instance().send("com.alvenia.tea42.action.single_info_refresh", null);
                }
            }
        }.exec(App.instance.restExecutor);
    }
    
    public static void updateScoreMoneyVo() {
        new AppRestTask() {
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = UserAPI.scoreMoney();
                return baseRequest.post();
            }

            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                if (resultJson.getStatus()) {
                    ScoreMoneyVo scoreMoneyVo = (ScoreMoneyVo) resultJson.getContent();
                    LocalDataHelper.getUser().scoreMoneyVo = scoreMoneyVo;
                    // This uses its own score_money_refresh action, so listeners for
                    // single_info_refresh are not notified of money changes.
                    LBDispatcher.instance().send("com.alvenia.tea42.action.score_money_refresh", null);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    public static void updateUserDetail() {
        new AppRestTask() {
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = UserAPI.myUserDetail();
                return baseRequest.post();
            }

            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                if (resultJson.getStatus()) {
                    // The existing user object is passed in as the target rather than replaced
                    // with a new one.
                    UserTransformer.userDetail2User(App.instance.localData.user, (UserDetail) resultJson.getContent());
                    LBDispatcher.instance().send("com.alvenia.tea42.action.single_info_refresh", null);
                }
            }
        }.exec(App.instance.restExecutor);

    }
    
    public static void updateHeartBeatBox() {
        new AppRestTask() {
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = UserAPI.heartBeatBox();
                return baseRequest.post();
            }

            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                if (resultJson.getStatus()) {
                    InterestedMateResp interestedMateResp = (InterestedMateResp) resultJson.getContent();
                    // It is stored without any broadcast, so readers pick it up the next time they
                    // read localData.
                    App.instance.localData.interestedMateResp = interestedMateResp;
                }
            }
        }.exec(App.instance.restExecutor);

    }
}
