/*
 * Binds the activity_home layout: a LinearLayout root with a bottom navigation view and a text
 * view. inflate(inflater) delegates to the three-argument inflate, which builds the layout and
 * passes its root to bind. bind looks up the two children and either returns the binding or throws
 * a NullPointerException naming the missing one.
 */
package com.quavoro.activity.databinding;

import com.quavoro.activity.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.activity.home.widget.BottomNavigationView;

public final class ActivityHomeBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final BottomNavigationView bottomNavigation;

    @NonNull
    public final AppCompatTextView textView;

    public ActivityHomeBinding(@NonNull LinearLayout rootView,
                               @NonNull BottomNavigationView bottomNavigation,
                               @NonNull AppCompatTextView textView) {
        this.rootView = rootView;
        this.bottomNavigation = bottomNavigation;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the parent only supplies layout params and attaching is
        // done explicitly below; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // break missingId skips to the throw below with id still naming the view just sought,
            // e.g. R.id.text_view when only the text view is absent.
            id = R.id.bottom_navigation;
            BottomNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
            if (bottomNavigation == null) {
                break missingId;
            }

            id = R.id.text_view;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new ActivityHomeBinding((LinearLayout) rootView, bottomNavigation, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
