/*
 * Lazily builds the pieces of the main activity's live room list, with initIndex choosing the job.
 * Index 0 creates the LiveRoomAdapter. Index 1 wraps the activity's adapter in a
 * QuickAdapterHelper with a trailing load-state adapter. Any other index resets the helper's state
 * and reloads the first page.
 */
package com.quavoro.hr_double_push.ui.activity;

import com.chad.library.adapter4.QuickAdapterHelper;
import com.chad.library.adapter4.loadState.LoadState;
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;
import com.quavoro.baselibrary.utils.rvadapter.AppTrailingLoadStateAdapter;
import com.quavoro.hr_double_push.adapter.LiveRoomAdapter;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainActivityInitializer implements Function0 {
    public final int initIndex;
    public final MainActivity mainActivity;

    public MainActivityInitializer(MainActivity mainActivity, int i) {
        this.initIndex = i;
        this.mainActivity = mainActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.initIndex) {
            case 0:
                // The adapter receives an instance with index 2, so invoking it falls through to
                // the default reload branch.
                LiveRoomAdapter liveRoomAdapter = new LiveRoomAdapter(new MainActivityInitializer(this.mainActivity, 2));
                liveRoomAdapter.clickListener = new MainActivity$adapter$2$2$1(this.mainActivity);
                return liveRoomAdapter;
            case 1:
                MainActivity mainActivity = this.mainActivity;
                LiveRoomAdapter adapter = mainActivity.getAdapter();
                QuickAdapterHelper.Builder builder = new QuickAdapterHelper.Builder(adapter);
                MainActivity$adapterHelper$2$1 trailingListener = new MainActivity$adapterHelper$2$1(this.mainActivity);
                TrailingLoadStateAdapter trailingAdapter = new AppTrailingLoadStateAdapter(true);
                trailingAdapter.OooOOO = trailingListener;
                builder.OooO0OO = trailingAdapter;
                return builder.build();
            default:
                ((QuickAdapterHelper) ((Lazy) this.mainActivity.adapterHelper).getValue()).OooO0Oo(LoadState.None.OooO0O0);
                // LoadState.None goes to the helper before the first page is requested.
                // adapterHelper must be a Lazy whose value is a QuickAdapterHelper, or the casts
                // above throw.
                this.mainActivity.getViewModel().loadFirstPage();
                return Unit.INSTANCE;
        }
    }
}
