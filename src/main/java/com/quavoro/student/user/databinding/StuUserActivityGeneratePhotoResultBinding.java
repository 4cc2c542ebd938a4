/*
 * Binds the generate-photo-result screen layout: a LinearLayoutCompat root that holds a title bar
 * and three sub-layouts, each wrapped in its own binding class as contentBinding, errorBinding and
 * loadingBinding. Both inflate overloads inflate the layout and hand the root to bind. bind finds
 * each child by id, binds the nested layouts through their own bind methods and then builds the
 * instance. A missing child stops binding with a NullPointerException that names the absent id, so
 * a caller gets either a fully populated binding or none.
 */
package com.quavoro.student.user.databinding;

import com.quavoro.student.user.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class StuUserActivityGeneratePhotoResultBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;

    /**
     * Wraps the view found under content_binding; its own bind has already checked that view's
     * children before this field is set.
     */
    @NonNull
    public final StuUserViewLayoutContentBinding contentBinding;

    @NonNull
    public final StuUserViewLayoutErrorBinding errorBinding;

    @NonNull
    public final StuUserViewGeneratePhotoLoadingBinding loadingBinding;

    @NonNull
    public final CustomTitleBar titleBar;

    public StuUserActivityGeneratePhotoResultBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull StuUserViewLayoutContentBinding contentBinding,
            @NonNull StuUserViewLayoutErrorBinding errorBinding,
            @NonNull StuUserViewGeneratePhotoLoadingBinding loadingBinding,
            @NonNull CustomTitleBar titleBar) {
        this.rootLayout = rootView;
        this.contentBinding = contentBinding;
        this.errorBinding = errorBinding;
        this.loadingBinding = loadingBinding;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StuUserActivityGeneratePhotoResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes produce no LayoutParams and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StuUserActivityGeneratePhotoResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams of the
        // parent's type from the root's layout_ attributes without adding the view. parent must be
        // non-null when attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.stu_user_activity_generate_photo_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StuUserActivityGeneratePhotoResultBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so when a step breaks out of this block, id
        // holds the first missing view in this order and later views are never checked.
        missingId: {
            id = R.id.content_binding;
            View contentBindingView = ViewBindings.findChildViewById(rootView, id);
            if (contentBindingView == null) {
                break missingId;
            }
            // The nested bind runs its own required-view checks and can throw its own
            // NullPointerException before the error_binding lookup is reached.
            StuUserViewLayoutContentBinding contentBinding = StuUserViewLayoutContentBinding.bind(contentBindingView);

            id = R.id.error_binding;
            View errorBindingView = ViewBindings.findChildViewById(rootView, id);
            if (errorBindingView == null) {
                break missingId;
            }
            StuUserViewLayoutErrorBinding errorBinding = StuUserViewLayoutErrorBinding.bind(errorBindingView);

            id = R.id.loading_binding;
            View loadingBindingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingBindingView == null) {
                break missingId;
            }
            StuUserViewGeneratePhotoLoadingBinding loadingBinding = StuUserViewGeneratePhotoLoadingBinding.bind(loadingBindingView);

            id = R.id.title_bar;
            CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The inflated root must be a LinearLayoutCompat, or this cast throws
            // ClassCastException.
            return new StuUserActivityGeneratePhotoResultBinding((LinearLayoutCompat) rootView, contentBinding, errorBinding, loadingBinding, titleBar);
        }
        // Reached only through a break. getResourceName turns the int id into its full name, so a
        // missing title bar yields a message ending in id/title_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
