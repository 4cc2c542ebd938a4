/*
 * Binds the mine-position fragment layout: a LinearLayout root with a RecyclerView, a
 * SwipeRefreshLayout, a StateFrameLayout and a text view. Its single inflate method inflates the
 * layout against the given parent without attaching it and resolves the four children inline, so
 * inflating and binding happen in one call. A missing child ends in a NullPointerException naming
 * its id.
 */
package com.quavoro.student.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.student.user.R;

public final class StuUserFragmentMinePositionBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final StateFrameLayout stateFrameLayout;

    @NonNull
    public final AppCompatTextView textView;

    public StuUserFragmentMinePositionBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull StateFrameLayout stateFrameLayout, @NonNull AppCompatTextView textView) {
        this.rootLayout = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.stateFrameLayout = stateFrameLayout;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * parent may be null. It only supplies LayoutParams and is never added to, so the returned
     * root is always detached.
     */
    @NonNull
    public static StuUserFragmentMinePositionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        View root = inflater.inflate(R.layout.stu_user_fragment_mine_position, parent, false);

        // id is written before each search, so a break leaves it naming the first missing child in
        // this order.
        int id;
        missingId: {
            id = R.id.recycler_view;
            // The explicit cast gives the same result as the generic return: a view of another
            // class under recycler_view throws ClassCastException.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.swipe_refresh_layout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(root, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.state_frame_layout;
            StateFrameLayout stateFrameLayout = (StateFrameLayout) ViewBindings.findChildViewById(root, id);
            if (stateFrameLayout == null) {
                break missingId;
            }

            id = R.id.text_view;
            AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (textView == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new StuUserFragmentMinePositionBinding((LinearLayout) root, recyclerView,
                    swipeRefreshLayout, stateFrameLayout, textView);
        }
        // Only reached through a break; a missing text_view gives a message ending in
        // id/text_view.
        String missingResourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }

}
