package com.quavoro.job.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeConstraintLayout;

/**
 * Holds a wiki search row: two AppCompatTextView lines inside a ShapeConstraintLayout root.
 */
public final class JobItemSearchWikiBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final AppCompatTextView secondText;

    /**
     * Stores the views as given. firstText and secondText share a type, so passing them in swapped
     * order still compiles.
     */
    public JobItemSearchWikiBinding(
            @NonNull final ShapeConstraintLayout rootView,
            @NonNull final AppCompatTextView firstText,
            @NonNull final AppCompatTextView secondText) {
        this.rootLayout = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
