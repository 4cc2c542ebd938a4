/*
 * Passes view clicks to a Kotlin Function1, with the type code choosing what the callback gets.
 * Types 2 and 3 flip the shared static flag InMemoryConfig.enabled and pass the new value to the
 * callback if one is set. They then mark the clicked view activated to match. Every other type
 * passes the clicked view itself.
 */
package com.quavoro.baselibrary.widget;

import android.view.View;

import com.quavoro.baselibrary.config.InMemoryConfig;

import kotlin.jvm.functions.Function1;

public final class SwitchClickListener implements View.OnClickListener {
    public final int type;

    /**
     * Must be non-null for every type except 2 and 3, because only those branches check it before
     * calling.
     */
    public final Function1 callback;

    public SwitchClickListener(int i, Function1 function1) {
        this.type = i;
        this.callback = function1;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function1 function1 = this.callback;
        switch (this.type) {
            case 0:
                function1.invoke(view);
                return;
            case 1:
                function1.invoke(view);
                return;
            case 2:
                // The flag is static, so all type 2 and 3 listeners toggle the same value;
                // starting from false, two clicks give true and then false.
                boolean z2 = !InMemoryConfig.enabled;
                InMemoryConfig.enabled = z2;
                if (function1 != null) {
                    function1.invoke(Boolean.valueOf(z2));
                }
                // The field is read again after the callback, so the view shows any change the
                // callback made to the flag.
                view.setActivated(InMemoryConfig.enabled);
                return;
            case 3:
                boolean z3 = !InMemoryConfig.enabled;
                InMemoryConfig.enabled = z3;
                if (function1 != null) {
                    function1.invoke(Boolean.valueOf(z3));
                }
                view.setActivated(InMemoryConfig.enabled);
                return;
            case 4:
                function1.invoke(view);
                return;
            case 5:
                function1.invoke(view);
                return;
            case 6:
                function1.invoke(view);
                return;
            case 7:
                function1.invoke(view);
                return;
            case 8:
                function1.invoke(view);
                return;
            case 9:
                function1.invoke(view);
                return;
            case 10:
                function1.invoke(view);
                return;
            case 11:
                function1.invoke(view);
                return;
            default:
                function1.invoke(view);
                return;
        }
    }
}
