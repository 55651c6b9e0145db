/*
 * Combines the list tracking of OuterRestTask with the error filtering of AppRestTask, typed to a
 * ResultJson subclass T. onPre adds the task to the shared list. onPostResult removes it before
 * filtering, so a result that triggers logout or reset still leaves the list. Cancellation also
 * removes it. onPostExecute runs only when filterAppError finds neither handled code.
 */
package com.alvenia.tea42.util.async;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.ErrorInfo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.ui.activity.WelcomeActivity;
import com.alvenia.tea42.util.ActivityHolder;
import com.alvenia.tea42.util.IntentUtil;

import java.util.ArrayList;
import java.util.LinkedList;

public abstract class RestTask<T extends ResultJson> extends AsyncTask<Object, Object, T> {

    /**
     * Shared with the caller and possibly with other tasks; each task adds and removes only
     * itself.
     */
    private ArrayList<AsyncTask> mTaskList;

    public RestTask(ArrayList<AsyncTask> taskList) {
        mTaskList = taskList;
    }

    @Override
    protected void onPre(Object[] params) {
        mTaskList.add(this);
    }

    @Override
    protected void onPostResult(T resp) {
        super.onPostResult(resp);
        // Removal comes before filtering, so the list is updated even when filterAppError returns
        // true.
        mTaskList.remove(this);
        // Example: errors of codes 5 and -32001 skip the first entry, match the second, reset the
        // app, and suppress onPostExecute.
        if (!filterAppError(resp)) {
            onPostExecute(resp);
        }
    }

    @Override
    protected void onCanceled(Object[] obj) {
        mTaskList.remove(this);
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
        return false;
    }

    /**
     * Called only for results with no handled error code, including a null response.
     */
    protected void onPostExecute(T resp) {

    }
}
