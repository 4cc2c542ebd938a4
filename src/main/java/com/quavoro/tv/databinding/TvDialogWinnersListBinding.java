package com.quavoro.tv.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

public final class TvDialogWinnersListBinding implements ViewBinding {

@NonNull
public final ConstraintLayout root;

@NonNull
public final AppCompatImageView imageView;

@NonNull
public final RecyclerView recyclerView;

/**
 * The list and its state container are fixed at construction, so later code can change their state
 * but never replace either view.
 */
@NonNull
public final StateFrameLayout stateFrameLayout;

public TvDialogWinnersListBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView imageView, @NonNull RecyclerView recyclerView,
        @NonNull StateFrameLayout stateFrameLayout) {
    this.root = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.stateFrameLayout = stateFrameLayout;
}

@Override
@NonNull
public View getRoot() {
    return root;
}

}
