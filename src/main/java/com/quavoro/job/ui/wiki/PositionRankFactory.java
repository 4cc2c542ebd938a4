/*
 * Supplies lazily created values for PositionRankFragment: kind 0 builds a PositionRankAdapter
 * whose action handler is a WikiActionHandler of kind 7, and any other kind reads the
 * PageRankPositionResponse stored under key_data in the fragment's arguments, or null when there
 * are no arguments.
 */
package com.quavoro.job.ui.wiki;

import android.os.Bundle;

import com.quavoro.job.model.PageRankPositionResponse;

import kotlin.jvm.functions.Function0;

public final class PositionRankFactory implements Function0 {
    public final int kind;
    public final PositionRankFragment fragment;

    public PositionRankFactory(PositionRankFragment positionRankFragment, int i) {
        this.kind = i;
        this.fragment = positionRankFragment;
    }

    @Override
    public final Object invoke() {
        PositionRankFragment positionRankFragment = this.fragment;
        switch (this.kind) {
            case 0:
                int i = PositionRankFragment.requestCode;
                return new PositionRankAdapter(new WikiActionHandler(positionRankFragment, 7));
            default:
                int i2 = PositionRankFragment.requestCode;
                Bundle arguments = positionRankFragment.getArguments();
                // getParcelable also yields null when the Bundle has no key_data entry.
                return arguments != null ? (PageRankPositionResponse) arguments.getParcelable("key_data") : null;
        }
    }
}
