/*
 * Holds one eagerly created singleton whose cached thread pool runs each Runnable on a reused or
 * new thread, with no bound on thread count.
 */
package com.dradetor.eunkecitylib;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The process-wide pool on which the repositories run their network and database tasks.
 */
public class TaskExecutor {
    private static final TaskExecutor instance = new TaskExecutor();
    /**
     * Never shut down here; idle threads end by themselves after the pool's keep-alive.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return instance;
    }

    public void execute(Runnable task) {
        pool.execute(task);
    }
}
