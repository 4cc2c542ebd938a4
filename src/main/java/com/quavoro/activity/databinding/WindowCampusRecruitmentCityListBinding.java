/*
 * Binds the window_campus_recruitment_city_list layout, a FrameLayout root holding two
 * MaterialButtons and a RecyclerView, to typed fields. The inflate overloads inflate the layout,
 * optionally attach it, and pass the root to bind, which looks up the three views in order and
 * throws a NullPointerException naming the first one missing. The constructor is private, so bind
 * is the only way to create an instance.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavoro.activity.R;

public final class WindowCampusRecruitmentCityListBinding implements ViewBinding {
    /**
     * Stored as FrameLayout after the cast in bind and returned as-is by getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton btConfirm;

    @NonNull
    public final MaterialButton btReset;

    @NonNull
    public final RecyclerView recyclerView;

    private WindowCampusRecruitmentCityListBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialButton btConfirm, @NonNull MaterialButton btReset,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.btConfirm = btConfirm;
        this.btReset = btReset;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WindowCampusRecruitmentCityListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WindowCampusRecruitmentCityListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attached during inflation, so the inflater returns the new root rather than
        // parent; parent only supplies layout params for that root.
        View root = inflater.inflate(R.layout.window_campus_recruitment_city_list, parent, false);
        // Requires a non-null parent when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WindowCampusRecruitmentCityListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Checked in the order bt_confirm, bt_reset, recycler_view; the first one not found is
            // named in the exception and the rest are not looked up.
            id = R.id.bt_confirm;
            MaterialButton btConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btConfirm == null) {
                break missingId;
            }

            id = R.id.bt_reset;
            MaterialButton btReset = ViewBindings.findChildViewById(rootView, id);
            if (btReset == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The FrameLayout cast runs after all three lookups succeed, so a root of another type
            // fails here with ClassCastException.
            return new WindowCampusRecruitmentCityListBinding((FrameLayout) rootView, btConfirm,
                    btReset, recyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
