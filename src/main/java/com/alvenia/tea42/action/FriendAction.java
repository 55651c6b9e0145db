/*
 * Reloads the friend list from the server in the background and converts it into sort models. It
 * stores them in the shared LocalData and then broadcasts a local refresh action so that listeners
 * can reload.
 */
package com.alvenia.tea42.action;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.userdata.FriendInfo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.api.FriendAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.model.clientVo.friend.FriendSortModel;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.SortHelper;
import com.alvenia.tea42.util.async.AppRestTask;

import java.util.List;

public class FriendAction {

    public static void updateFriendList() {
        new AppRestTask() {
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = FriendAPI.friendInfoList();
                return baseRequest.post();
            }

            @SuppressWarnings("unchecked")
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                if (resultJson.getStatus()) {
                    List<FriendInfo> list = (List<FriendInfo>) resultJson.getContent();
                    List<FriendSortModel> friendSortModelList = SortHelper.getFriendSortModel(list);
                    // The list is replaced before the broadcast so that receivers read the new
                    // data. On failure the old list stays and no broadcast is sent.
                    App.instance.localData.friendSortModelList = friendSortModelList;
                    LBDispatcher.instance().send("com.alvenia.tea42.action.friend_refresh", null);
                }
            }
        }.exec(App.instance.restExecutor);
    }
}
