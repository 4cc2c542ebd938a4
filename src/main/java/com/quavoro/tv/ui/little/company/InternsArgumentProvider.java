/*
 * Supplies one value for an InternsListFragment, chosen by the type given at construction: a
 * string from its arguments or a RecommendInternsAdapter, each read or built anew on every call.
 */
package com.quavoro.tv.ui.little.company;

import android.os.Bundle;

import com.quavoro.tv.ui.little.adapter.RecommendInternsAdapter;

import kotlin.jvm.functions.Function0;

public final class InternsArgumentProvider implements Function0 {
    public final int type;

    public final InternsListFragment fragment;

    public InternsArgumentProvider(InternsListFragment internsListFragment, int i) {
        this.type = i;
        this.fragment = internsListFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.type) {
            case 0:
                Bundle arguments0 = this.fragment.getArguments();
                String string = arguments0 != null ? arguments0.getString("key_square_id") : null;
                // The ids fall back to "0", and in case 2 the name falls back to an empty string,
                // when the arguments or the key are missing, so these cases never return null.
                return string == null ? "0" : string;
            case 1:
                Bundle arguments1 = this.fragment.getArguments();
                String string2 = arguments1 != null ? arguments1.getString("key_company_id") : null;
                return string2 == null ? "0" : string2;
            case 2:
                Bundle arguments = this.fragment.getArguments();
                String string3 = arguments != null ? arguments.getString("key_company_name") : null;
                return string3 == null ? "" : string3;
            default:
                InternsListFragment internsListFragment = this.fragment;
                // The adapter reports through an InternsListObserver of type 2, which shows either
                // the filtered-empty state or the content.
                return new RecommendInternsAdapter(true, new InternsListObserver(internsListFragment, 2));
        }
    }
}
