/*
 * Binds the activity_choose_expect_job layout, whose LinearLayout root must contain a fragment
 * container and a title bar. inflate returns a binding exposing the root and the title bar, or
 * throws a NullPointerException naming the first missing view.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class ActivityChooseExpectJobBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final CustomTitleBar titleBar;

    public ActivityChooseExpectJobBinding(@NonNull LinearLayout rootView,
                                          @NonNull CustomTitleBar titleBar) {
        this.rootView = rootView;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChooseExpectJobBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_choose_expect_job, null, false);

        int id;
        missingId:
        {
            id = R.id.fragmentContainerView;
            // The fragment container is checked first and must exist, although only the title bar
            // is kept in the binding.
            FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(view, R.id.fragmentContainerView);
            if (fragmentContainerView != null) {
                id = R.id.titleBar;
                CustomTitleBar titleBar = ViewBindings.findChildViewById(view, R.id.titleBar);
                if (titleBar != null) {
                    return new ActivityChooseExpectJobBinding((LinearLayout) view, titleBar);
                }
            }
        }
        // Reached only when a lookup returned null, with id still holding that lookup's resource
        // id; e.g. it is R.id.titleBar when the container was found but the title bar was not.
        String missingName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

}
