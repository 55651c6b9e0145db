/*
 * A background task that adds itself to a caller-supplied list in onPre and removes itself when it
 * finishes or is cancelled, then passes the raw result to onPostExecute without filtering errors.
 */
package com.alvenia.tea42.util.async;

import java.util.ArrayList;

public abstract class OuterRestTask extends AsyncTask<Object, Object, Object> {

    private ArrayList<AsyncTask> mTaskList;

    /**
     * The list must not be null, since onPre and both removal paths use it.
     */
    public OuterRestTask(ArrayList<AsyncTask> taskList) {
        mTaskList = taskList;
    }

    @Override
    protected void onPre(Object[] params) {
        mTaskList.add(this);
    }

    @Override
    protected void onPostResult(Object resp) {
        super.onPostResult(resp);
        mTaskList.remove(this);
        onPostExecute(resp);
    }

    @Override
    protected void onCanceled(Object[] obj) {
        mTaskList.remove(this);
    }

    protected void onPostExecute(Object resp) {

    }
}
