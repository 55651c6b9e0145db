package com.alvenia.tea42.util.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 异步任务基类: onDoingBackground runs on the executor given to exec; progress, the result and the
 * cancel notice come back on the main looper.
 */
public abstract class AsyncTask<Params, Progress, Result> {

    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    private volatile boolean mCancelled;

    private FutureTask<Result> mFuture;

    protected abstract Result onDoingBackground(Params... params);

    /**
     * Runs on the calling thread, before the task is queued.
     */
    protected void onPre(Params[] params) {
    }

    protected void onPostResult(Result result) {
    }

    /**
     * Called instead of onPostResult when the task was cancelled.
     */
    protected void onCanceled(Params[] params) {
    }

    /**
     * Gets the whole array given to publishProgress.
     */
    protected void onProgressUpdate(Object values) {
    }

    protected void publishProgress(final Progress... values) {
        if (!mCancelled) {
            sHandler.post(new Runnable() {
                @Override
                public void run() {
                    onProgressUpdate(values);
                }
            });
        }
    }

    public void exec(ThreadPoolExecutor executor, final Params... params) {
        onPre(params);
        mFuture = new FutureTask<Result>(new Callable<Result>() {
            @Override
            public Result call() {
                return onDoingBackground(params);
            }
        }) {
            @Override
            protected void done() {
                sHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        finish(params);
                    }
                });
            }
        };
        executor.execute(mFuture);
    }

    private void finish(Params[] params) {
        if (mCancelled) {
            onCanceled(params);
            return;
        }
        try {
            onPostResult(mFuture.get());
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        } catch (ExecutionException e) {
            // An exception thrown in onDoingBackground is rethrown on the main thread.
            throw new RuntimeException(e.getCause());
        }
    }

    public void cancel(boolean mayInterruptIfRunning) {
        mCancelled = true;
        if (mFuture != null) {
            mFuture.cancel(mayInterruptIfRunning);
        }
    }

    public boolean isCancelled() {
        return mCancelled;
    }
}
