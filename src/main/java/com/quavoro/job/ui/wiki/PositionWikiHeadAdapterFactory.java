/*
 * Lazily creates the two list adapters of PositionWikiHeadFragment: kind 0 gives a
 * RecommendPositionAdapter and any other kind an ExpectPositionAdapter, each with a
 * WikiActionHandler bound to the fragment, of kinds 3 and 4 respectively.
 */
package com.quavoro.job.ui.wiki;

import kotlin.jvm.functions.Function0;

public final class PositionWikiHeadAdapterFactory implements Function0 {
    public final int kind;
    public final PositionWikiHeadFragment fragment;

    public PositionWikiHeadAdapterFactory(PositionWikiHeadFragment positionWikiHeadFragment, int i) {
        this.kind = i;
        this.fragment = positionWikiHeadFragment;
    }

    @Override
    public final Object invoke() {
        PositionWikiHeadFragment positionWikiHeadFragment = this.fragment;
        switch (this.kind) {
            case 0:
                return new RecommendPositionAdapter(new WikiActionHandler(positionWikiHeadFragment, 3));
            default:
                return new ExpectPositionAdapter(new WikiActionHandler(positionWikiHeadFragment, 4));
        }
    }
}
