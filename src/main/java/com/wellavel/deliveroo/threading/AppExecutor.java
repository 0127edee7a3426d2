/*
 * Marks an Executor as the app's own executor type.
 */
package com.wellavel.deliveroo.threading;

import java.util.concurrent.Executor;

public interface AppExecutor extends Executor {
}
