package com.quavoro.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TvFragmentLiveCalendarBinding implements ViewBinding {

@NonNull
public final ConstraintLayout root;

/**
 * No child views are exposed here; only the root ConstraintLayout is kept.
 */
public TvFragmentLiveCalendarBinding(@NonNull ConstraintLayout rootView) {
    this.root = rootView;
}

@Override
@NonNull
public View getRoot() {
    return root;
}

}
