/*
 * Registers the device's push client id with the server on the shared rest executor and logs
 * whether it succeeded. A failure is not retried and nothing is stored locally.
 */
package com.alvenia.tea42.action;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.App;
import com.alvenia.tea42.api.AppAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.async.AppRestTask;

public class AppAction {
    public static void addPushToken(final String cid) {
        new AppRestTask() {
            protected ResultJson onDoingBackground(Object... params) {
                // The task reads the captured cid directly, so the copy passed to exec as a
                // parameter goes unused.
                BaseRequest request = AppAPI.registerPush(cid);
                return request.post();
            }

            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                // The two outcomes differ only in the log message.
                if (resultJson.getStatus()) {
                    L.a("--------------------------rest task--------------------------", "推送token注册成功");
                } else {
                    L.a("--------------------------rest task--------------------------", "推送token注册失败");
                }
            }
        }.exec(App.instance.restExecutor, cid);

    }


}
