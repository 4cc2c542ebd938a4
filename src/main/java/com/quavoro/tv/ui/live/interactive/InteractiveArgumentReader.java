/*
 * Lazily supplies one value from an InteractiveFragment's arguments bundle each time invoke runs,
 * with argumentIndex fixing which key is read.
 */
package com.quavoro.tv.ui.live.interactive;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class InteractiveArgumentReader implements Function0 {
    public final int argumentIndex;
    public final InteractiveFragment fragment;

    public InteractiveArgumentReader(InteractiveFragment interactiveFragment, int i) {
        this.argumentIndex = i;
        this.fragment = interactiveFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Fragment interactiveFragment = this.fragment;
        // Index 0 reads room_id (default 0) and 1 reads tv_id (default 0L). Index 2 reads
        // speaker_id as a String, which is null if absent. Any other index reads type (default 1).
        // requireArguments throws when the fragment has no arguments bundle.
        switch (this.argumentIndex) {
            case 0:
                return Integer.valueOf(interactiveFragment.requireArguments().getInt("room_id", 0));
            case 1:
                return Long.valueOf(interactiveFragment.requireArguments().getLong("tv_id", 0L));
            case 2:
                return interactiveFragment.requireArguments().getString("speaker_id");
            default:
                return Integer.valueOf(interactiveFragment.requireArguments().getInt("type", 1));
        }
    }
}
