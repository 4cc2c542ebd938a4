package com.quavoro.activity.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.activity.home.widget.BottomNavigationView;

/**
 * There is no inflate method. Callers must construct this binding with views they have already
 * found.
 */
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

}
