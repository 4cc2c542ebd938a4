/*
 * Gives typed access to job_fragment_search_intern: a LinearLayoutCompat root with four
 * FrameLayouts, a plain View, a RecyclerView, a StateFrameLayout, an AppRefreshLayout and four
 * TextViews. The single inflate method inflates without a parent, casts the root and passes twelve
 * id lookups to the constructor. The position of each lookup in the argument list decides which
 * field receives that view.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppRefreshLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

public final class JobFragmentSearchInternBinding implements ViewBinding {

    /**
     * This is the root and the object getRoot returns. The cast in inflate sets it.
     */
    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * firstFrame to fourthFrame share one type, so they can only be told apart by the id each was
     * looked up with.
     */
    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final FrameLayout thirdFrame;

    @NonNull
    public final FrameLayout fourthFrame;

    /**
     * It is declared as a plain View, so any widget carrying the divider id fits.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final StateFrameLayout statePage;

    @NonNull
    public final AppRefreshLayout refreshLayout;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    @NonNull
    public final TextView fourthText;

    public JobFragmentSearchInternBinding(@NonNull LinearLayoutCompat rootLayout,
            @NonNull FrameLayout firstFrame, @NonNull FrameLayout secondFrame,
            @NonNull FrameLayout thirdFrame, @NonNull FrameLayout fourthFrame,
            @NonNull View divider, @NonNull RecyclerView recyclerView,
            @NonNull StateFrameLayout statePage, @NonNull AppRefreshLayout refreshLayout,
            @NonNull TextView firstText, @NonNull TextView secondText,
            @NonNull TextView thirdText, @NonNull TextView fourthText) {
        this.rootLayout = rootLayout;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.thirdFrame = thirdFrame;
        this.fourthFrame = fourthFrame;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.statePage = statePage;
        this.refreshLayout = refreshLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the LinearLayoutCompat containing the other twelve views.
        return rootLayout;
    }

    /** Inflates R.layout.job_fragment_search_intern without a parent; the views are looked up by id. */
    @NonNull
    public static JobFragmentSearchInternBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no LayoutParams, and its layout_* attributes are not
        // applied.
        View root = inflater.inflate(R.layout.job_fragment_search_intern, null, false);
        // Twelve lookups run left to right, each one starting from root. Swapping two ids of the
        // same type, such as third_frame and fourth_frame, compiles but places the views in each
        // other's fields. An id whose view has another class fails when it is cast to the
        // parameter type.
        return new JobFragmentSearchInternBinding((LinearLayoutCompat) root,
                ViewBindings.findChildViewById(root, R.id.first_frame), ViewBindings.findChildViewById(root, R.id.second_frame),
                ViewBindings.findChildViewById(root, R.id.third_frame), ViewBindings.findChildViewById(root, R.id.fourth_frame),
                ViewBindings.findChildViewById(root, R.id.divider), ViewBindings.findChildViewById(root, R.id.recycler_view),
                ViewBindings.findChildViewById(root, R.id.state_page), ViewBindings.findChildViewById(root, R.id.refresh_layout),
                ViewBindings.findChildViewById(root, R.id.first_text), ViewBindings.findChildViewById(root, R.id.second_text),
                ViewBindings.findChildViewById(root, R.id.third_text), ViewBindings.findChildViewById(root, R.id.fourth_text));
    }
}
