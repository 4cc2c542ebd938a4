/*
 * Gives typed access to job_fragment_search_common, whose LinearLayoutCompat root holds a
 * FrameLayout, a RoundImageView, an AppCompatImageView and a RecyclerView. The single inflate
 * method inflates the layout and builds the binding in one step: it casts the root and passes four
 * id lookups straight to the constructor.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

public final class JobFragmentSearchCommonBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final RoundImageView roundImage;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    public JobFragmentSearchCommonBinding(@NonNull LinearLayoutCompat rootLayout,
            @NonNull FrameLayout frameLayout, @NonNull RoundImageView roundImage,
            @NonNull AppCompatImageView imageView, @NonNull RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.roundImage = roundImage;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the LinearLayoutCompat that inflate cast from the inflated view.
        return rootLayout;
    }

    /** Inflates R.layout.job_fragment_search_common without a parent; the views are looked up by id. */
    @NonNull
    public static JobFragmentSearchCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent, so the root has no LayoutParams until a caller adds it to a
        // container.
        View root = inflater.inflate(R.layout.job_fragment_search_common, null, false);
        // The lookups are evaluated left to right as constructor arguments, each one searching
        // below root. Their order must match the parameter order, because each generic result
        // takes the type of the parameter it fills.
        return new JobFragmentSearchCommonBinding((LinearLayoutCompat) root,
                ViewBindings.findChildViewById(root, R.id.frame_layout), ViewBindings.findChildViewById(root, R.id.round_image),
                ViewBindings.findChildViewById(root, R.id.image_view), ViewBindings.findChildViewById(root, R.id.recycler_view));
    }
}
