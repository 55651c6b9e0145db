/*
 * Gives fragments shared plumbing: a list of async tasks that is cancelled on destroy, one
 * progress dialog added as a child fragment, and MobclickAgent session calls in onResume and
 * onPause. Subclasses pass mRestTaskList to their task constructors and pair each showProgress
 * with hideProgress. The synchronized showProgress and hideProgress share the progress and showing
 * fields, so the flag and the dialog reference change together. The attach, appear, appearRepeat
 * and disappear hooks are empty here for subclasses to override.
 */
package com.alvenia.tea42.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.alvenia.tea42.interfaces.LBCallBack;
import com.alvenia.tea42.ui.dialog.ProgressDialog;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.async.AsyncTask;

import java.util.ArrayList;

public abstract class BaseFragment extends Fragment implements LBCallBack {

    public long lastAppearTime;// 上次显示时间

    /**
     * Subclasses hand this list to RestTask and OuterRestTask, so pending requests can be
     * cancelled in cancelAllTask when the fragment is destroyed.
     */
    public ArrayList<AsyncTask> mRestTaskList = new ArrayList<AsyncTask>();// 网络请求列表

    /**
     * Interrupts each task that is not already cancelled, then empties the list, so a second call
     * finds nothing to do.
     */
    protected void cancelAllTask() {
        if (mRestTaskList != null && mRestTaskList.size() > 0) {
            for (AsyncTask task : mRestTaskList) {
                if (!task.isCancelled()) {
                    task.cancel(true);
                }
            }
        }
        mRestTaskList.clear();
    }

    /**
     * Built lazily by showProgress and set to null by hideProgress, so each show after a hide uses
     * a new dialog.
     */
    private DialogFragment progress;

    /**
     * Set as soon as the add transaction is committed. That commit runs later, so isVisible and
     * the tag lookup can miss a dialog still being added, and this flag stops a second add.
     */
    private boolean showing;

    public boolean mLoadingStatus;

    /**
     * Any exception is swallowed, so a failure only means no dialog appears. Whether the user can
     * dismiss the dialog is set only when it is not already visible.
     */
    public synchronized void showProgress(boolean cancelable) {

        try {
            if (progress == null) {
                progress = new ProgressDialog();
            }
            if (!progress.isVisible()) {
                progress.setCancelable(cancelable);
                // The tag lookup keeps a dialog already attached under this tag from being added a
                // second time.
                if (getChildFragmentManager().findFragmentByTag(ProgressDialog.class.getName()) == null) {
                    if (!showing) {
                        showing = true;
                        getChildFragmentManager().beginTransaction().add(progress, ProgressDialog.class.getName()).commitAllowingStateLoss();
                    }
                }
            }
        } catch (Exception ignor) {

        }
    }

    /**
     * Dismisses only when a show was recorded, then clears the flag and the reference even when
     * nothing was showing. Calling it without an earlier showProgress is therefore harmless.
     */
    public synchronized void hideProgress() {
        try {
            if (progress != null && showing) {
                progress.dismissAllowingStateLoss();
            }
            showing = false;
            progress = null;
        } catch (Exception e) {

        }
    }

    /**
     * 这是全局事件的广播
     *
     * @param context
     * @param intent
     */
    @Override
    public void handleBroadcast(Context context, Intent intent) {

    }

    /**
     * Only valid once onCreateView has returned a view, since getView() is null before then.
     */
    protected View findViewById(int id) {
        return getView().findViewById(id);
    }

    protected int getColor(int resId) {
        return getResources().getColor(resId);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(getActivity());
    }

    public void attach(Object extra) {

    }

    public void appear(Object extra) {

    }

    public void appearRepeat(Object extra) {

    }

    public void disappear(Object extra) {

    }

    /**
     * Unregisters from LBDispatcher and cancels the pending tasks before the framework teardown,
     * so task callbacks do not run against a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        LBDispatcher.instance().unregister(this);
        cancelAllTask();
        super.onDestroy();
    }
}
