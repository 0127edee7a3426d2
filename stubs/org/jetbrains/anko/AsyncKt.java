// Stand-in for the async helper library's doAsync: runs the task on a background executor and hands
// any throwable to the exception handler; uiThread hands the receiver, while it lives, to the main thread.
package org.jetbrains.anko;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AsyncKt {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private AsyncKt() {
    }

    public static <T> Future<Unit> doAsync(T receiver, Function1<? super Throwable, Unit> exceptionHandler,
            Function1<? super AnkoAsyncContext<T>, Unit> task) {
        AnkoAsyncContext<T> context = new AnkoAsyncContext<>(new WeakReference<>(receiver));
        return EXECUTOR.submit(() -> {
            try {
                return task.invoke(context);
            } catch (Throwable t) {
                if (exceptionHandler != null) {
                    exceptionHandler.invoke(t);
                }
                throw t;
            }
        });
    }

    public static <T> boolean uiThread(AnkoAsyncContext<T> context, Function1<? super T, Unit> f) {
        T receiver = context.weakRef.get();
        if (receiver == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(() -> f.invoke(receiver));
        return true;
    }
}
