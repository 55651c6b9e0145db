/*
 * Base for background tasks returning a ResultJson that intercepts two server error codes before
 * subclass code sees the result. onPostResult first runs the superclass handling and then
 * filterAppError, and calls onPostExecute only when no handled code was found. Code -32000 logs
 * out. Code -32001 resets the app, opens the welcome screen and pops every activity except
 * WelcomeActivity.
 */
package com.alvenia.tea42.util.async;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.ErrorInfo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.ui.activity.WelcomeActivity;
import com.alvenia.tea42.util.ActivityHolder;
import com.alvenia.tea42.util.IntentUtil;

import java.util.LinkedList;

public abstract class AppRestTask extends AsyncTask<Object, Object, ResultJson> {

    @Override
    protected void onPostResult(ResultJson resultJson) {
        super.onPostResult(resultJson);
        // Subclasses receive results by overriding onPostExecute, which is skipped once an error
        // has been handled.
        if (!filterAppError(resultJson)) {
            onPostExecute(resultJson);
        }
    }

    /**
     * 过滤App内部错误
     *
     * @param resp service返回数据
     * @return 是否已处理
     */
    protected boolean filterAppError(ResultJson resp) {
        if (resp != null) {
            LinkedList<ErrorInfo> errors = resp.getErrors();
            if (errors != null) {
                // Null entries and other codes are skipped, and the first matching entry in list
                // order decides and returns at once.
                for (ErrorInfo error : errors) {
                    if (error != null) {
                        int code = error.getCode();
                        if (code == -32000) {
                            App.instance.logout();
                            return true;
                        } else if (code == -32001) {
                            App.instance.reset();
                            IntentUtil.startWelcomeActivity(App.instance);
                            ActivityHolder.getInstance().popAllActivityButThis(WelcomeActivity.class);
                            return true;
                        }
                    }
                }
            }
        }
        // A null response, null errors or no matching code ends here, so onPostExecute still runs,
        // even with a null response.
        return false;
    }

    protected void onPostExecute(ResultJson resp) {

    }
}
