/*
 * Implements Function0 so one class can stand in for four lambdas over a MajorDeliverFragment,
 * selected by the type tag. Types 0 to 2 build a new adapter on each call. The default branch
 * triggers a fetch on the view model and returns Unit. Type 0 reads the alumni type from the view
 * model at call time, so the view model must be available before that adapter is created.
 */
package com.quavoro.alumni.ui.alumni.fragment;

import com.quavoro.alumni.ui.alumni.adapter.MajorDeliverAdapter;
import com.quavoro.alumni.ui.alumni.adapter.MajorEmptyAdapter;
import com.quavoro.alumni.ui.alumni.adapter.MajorPositionAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Types 0-2 lazily create the fragment's adapters; any other type refreshes the view model.
public final class MajorDeliverAdapterFactory implements Function0 {
    public final int type;
    public final MajorDeliverFragment fragment;

    public MajorDeliverAdapterFactory(MajorDeliverFragment majorDeliverFragment, int type) {
        this.type = type;
        this.fragment = majorDeliverFragment;
    }

    @Override
    public final Object invoke() {
        MajorDeliverFragment majorDeliverFragment = this.fragment;
        switch (this.type) {
            case 0:
                return new MajorDeliverAdapter(majorDeliverFragment.getViewModel().getAlumniType());
            case 1:
                // The empty adapter is handed another factory of type 3, so invoking that callback
                // later falls to the default branch and calls fetchMajorDelivery again.
                return new MajorEmptyAdapter(new MajorDeliverAdapterFactory(majorDeliverFragment, 3));
            case 2:
                return new MajorPositionAdapter(new MajorDeliverObserver(majorDeliverFragment, 4));
            default:
                majorDeliverFragment.getViewModel().fetchMajorDelivery();
                return Unit.INSTANCE;
        }
    }
}
