/*
 * Runs submitted tasks one at a time, in submission order, on a single worker thread.
 */
package com.wellavel.deliveroo.threading;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SingleThreadExecutor implements AppExecutor {
    /**
     * The pool is never shut down here, so its worker thread persists between tasks.
     */
    private Executor executor = Executors.newFixedThreadPool(1);

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
