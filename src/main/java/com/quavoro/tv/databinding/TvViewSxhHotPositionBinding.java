/*
 * Wraps an already inflated tree rooted at a ConsumeEventFrameLayout, finding its icon and list by
 * id under that root and throwing if either is absent.
 */
package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.tv.R;
import com.quavoro.tv.ui.selvatro.widget.ConsumeEventFrameLayout;

public final class TvViewSxhHotPositionBinding implements ViewBinding {
    public final ConsumeEventFrameLayout rootLayout;
    public final ImageView iconView;
    public final RecyclerView listView;

    public TvViewSxhHotPositionBinding(
            ConsumeEventFrameLayout rootLayout,
            ImageView iconView,
            RecyclerView listView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.listView = listView;
    }

    public static TvViewSxhHotPositionBinding bind(View root) {
        // missingId is moved before each lookup: if iconView is null, listView is never searched
        // and the message names iconView.
        int missingId = R.id.iconView;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(root, R.id.iconView);
        if (iconView != null) {
            missingId = R.id.listView;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.listView);
            if (listView != null) {
                // The root must be a ConsumeEventFrameLayout or the cast throws.
                return new TvViewSxhHotPositionBinding((ConsumeEventFrameLayout) root, iconView, listView);
            }
        }
        // Reached only when a lookup returns null; getResourceName gives the id's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
