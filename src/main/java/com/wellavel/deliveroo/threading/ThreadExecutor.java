/*
 * Starts a new unpooled thread for every submitted task.
 */
package com.wellavel.deliveroo.threading;

import java.util.concurrent.Executor;

public class ThreadExecutor implements Executor {
    @Override
    public void execute(Runnable runnable) {
        new Thread(runnable).start();
    }

}
