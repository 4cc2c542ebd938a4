/*
 * Builds click listeners that pass the object held in data to an Operation, skipping clicks while
 * data is null and clicks within 300 ms of the last one passed on.
 */
package com.quavoro.base.adapter;

import android.view.View;

public abstract class BinderClickListener<T> implements View.OnClickListener {

    public Object data;

    public long lastClickTime;

    public interface Operation<T> {
        void accept(T t);
    }

    public static BinderClickListener create(Operation operation) {
        return new BinderClickListener() {
            @Override
            public final void onClick(View view) {
                long currentTime = System.currentTimeMillis();
                // Ignore clicks that follow the previous one within 300 ms
                if (data != null && currentTime - lastClickTime > 300) {
                    // Only clicks that get passed on move lastClickTime, so the window always
                    // counts from the last accepted click.
                    lastClickTime = currentTime;
                    //noinspection unchecked
                    operation.accept(data);
                }
            }
        };
    }

}
