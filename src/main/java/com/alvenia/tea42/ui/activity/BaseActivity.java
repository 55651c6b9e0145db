/*
 * Common base for the app's activities. It locks portrait orientation and pushes the activity onto
 * ActivityHolder on create. It forwards resume and pause to MobclickAgent analytics, and on
 * destroy it unregisters from LBDispatcher, pops itself from ActivityHolder and cancels tracked
 * tasks. Subclasses add async tasks to mRestTaskList to tie them to the activity's lifetime, and
 * override handleBroadcast to receive LBDispatcher actions. It also provides keyboard helpers, a
 * single progress dialog, an exit transition in finish(), and a home button that finishes the
 * activity.
 */
package com.alvenia.tea42.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.inputmethod.InputMethodManager;

import com.umeng.analytics.MobclickAgent;
import com.alvenia.tea42.interfaces.LBCallBack;
import com.alvenia.tea42.ui.dialog.ProgressDialog;
import com.alvenia.tea42.util.ActivityHolder;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.async.AsyncTask;

import java.util.ArrayList;

/**
 * activity基础
 */
public abstract class BaseActivity extends AppCompatActivity implements LBCallBack {
    /**
     * The list is created in the instance initializer, so it exists before any constructor body or
     * lifecycle call; onDestroy cancels its tasks and empties it.
     */
    public ArrayList<AsyncTask> mRestTaskList;

    private DialogFragment progress;
    private boolean showing;

    {
        mRestTaskList = new ArrayList<AsyncTask>();
    }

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
     * 隐藏输入键盘
     */
    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // getCurrentFocus() is null when no view has focus; the resulting exception is
            // swallowed, so the call then does nothing.
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
        }
    }

    /**
     * 显示输入键盘
     */
    public void showKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
        } catch (Exception e) {
        }
    }

    /**
     * The showing flag stops a second add while the first transaction is still pending, because
     * findFragmentByTag and isVisible only see committed, attached fragments; with all three
     * checks, repeated calls add at most one dialog.
     */
    public synchronized void showProgress(boolean cancel) {
        try {
            if (progress == null) {
                progress = new ProgressDialog();
            }

            if (progress.isVisible()) {
                return;
            }

            progress.setCancelable(cancel);

            if (getSupportFragmentManager().findFragmentByTag(ProgressDialog.class.getName()) != null || showing) {
                return;
            }

            showing = true;
            // commitAllowingStateLoss avoids an exception when this is called after the activity's
            // state has been saved.
            getSupportFragmentManager().beginTransaction().add(progress, ProgressDialog.class.getName()).commitAllowingStateLoss();
        } catch (Exception e) {
        }
    }

    public synchronized void hideProgress() {
        try {
            if (progress != null) {
                if (showing) {
                    progress.dismissAllowingStateLoss();
                }
            }
            // The instance is dropped so the next showProgress builds a new dialog; showing is
            // reset even when no dialog was added.
            showing = false;
            progress = null;
        } catch (Exception ignore) {
        }
    }

    public int getColorUU(int resId) {
        return getResources().getColor(resId);
    }

    /**
     * This empty default means a subclass overrides it only when it registers LBDispatcher
     * actions.
     */
    @Override
    public void handleBroadcast(Context context, Intent intent) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActivityHolder.getInstance().pushActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the dispatcher from calling handleBroadcast on a destroyed
        // activity, for example the actions that MainActivity.register adds.
        LBDispatcher.instance().unregister(this);
        ActivityHolder.getInstance().popActivity(this);
        cancelAllTask();
    }

    @Override
    public void finish() {
        super.finish();
        IntentUtil.transactionOut(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            // The action-bar home button closes this activity through finish(), so the exit
            // transition also runs.
            case android.R.id.home:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }

        return result;
    }
}
