package com.alvenia.tea42.util.async;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 任务线程池
 */
public class TaskExecutorFactory {

    private static final int POOL_SIZE = 5;

    /**
     * A fixed pool over an unbounded linked queue: tasks beyond POOL_SIZE wait in order.
     */
    public static ThreadPoolExecutor getLinkedExecutor() {
        return new ThreadPoolExecutor(POOL_SIZE, POOL_SIZE, 60L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>());
    }
}
