/*
 * Lazily supplies the blacklist screen's list adapter. Each invoke builds a new BlackListAdapter
 * whose item actions go to a BlackListActionHandler bound to the activity with selector 0, so
 * callers that need one shared adapter must cache the result.
 */
package com.quavoro.community.ui.treeholeblacklist;

import kotlin.jvm.functions.Function0;

public final class BlackListAdapterProvider implements Function0 {
    public final BlackListActivity activity;

    public BlackListAdapterProvider(BlackListActivity blackListActivity) {
        this.activity = blackListActivity;
    }

    @Override
    public final Object invoke() {
        return new BlackListAdapter(new BlackListActionHandler(this.activity, 0));
    }
}
