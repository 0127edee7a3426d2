package com.wellavel.deliveroo.util;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Each value set through setValue is passed on at most once. The first wrapped observer to see it clears
 * the pending flag, so any other observers get nothing.
 */
public class SingleLiveEvent<T> extends MutableLiveData<T> {

    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, final Observer<? super T> observer) {

        if (this.hasObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one " + "will be notified of changes.");
        }

        // Forward each pending value only once
        super.observe(owner, new Observer<T>() {
            @Override
            public void onChanged(T t) {
                if (pending.compareAndSet(true, false)) {
                    observer.onChanged(t);
                }
            }
        });
    }

    @Override
    public void setValue(T t) {
        // The flag is set before the value is handed on, so the delivery that follows is let
        // through.
        pending.set(true);
        super.setValue(t);
    }
}
