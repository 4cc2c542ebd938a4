/*
 * LiveData variant that raises a shared pending flag on each setValue and wraps every observer in
 * a SingleEventObserver that is given this instance.
 */
package com.quavoro.baselibrary.utils;

import app.lifecycle.SingleEventObserver;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

public class SingleLiveEvent<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    @MainThread
    @Override
    public final void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, new SingleEventObserver(this, observer));
    }

    @MainThread
    @Override
    public final void setValue(T value) {
        // Raised before super.setValue, which dispatches to active observers synchronously, so the
        // flag is already set when they run.
        pending.set(true);
        super.setValue(value);
    }
}
