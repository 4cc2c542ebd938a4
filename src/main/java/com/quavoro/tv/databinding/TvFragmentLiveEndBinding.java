/*
 * Groups a LinearLayoutCompat root with a RecyclerView and two AppCompatTextViews, all passed in
 * ready-made through the constructor. The caller supplies views it has already inflated and found,
 * and getRoot returns the root passed in.
 */
package com.quavoro.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class TvFragmentLiveEndBinding implements ViewBinding {

@NonNull
public final LinearLayoutCompat root;

@NonNull
public final RecyclerView recyclerView;

@NonNull
public final AppCompatTextView firstTextView;

@NonNull
public final AppCompatTextView secondTextView;

/**
 * firstTextView and secondTextView share a type, so swapping them in a call compiles and mixes up
 * the fields.
 */
public TvFragmentLiveEndBinding(@NonNull LinearLayoutCompat rootView,
        @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView firstTextView,
        @NonNull AppCompatTextView secondTextView) {
    this.root = rootView;
    this.recyclerView = recyclerView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
}

@Override
@NonNull
public View getRoot() {
    return root;
}

}
