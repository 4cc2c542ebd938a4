package com.quavoro.community.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the avatar list dialog. The constructor stores the list and the image view as given,
 * and getRoot returns rootLayout.
 */
public final class CommunityDialogAvatarListBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final RecyclerView recyclerView;

    public final ImageView imageView;

    public CommunityDialogAvatarListBinding(LinearLayout linearLayout, RecyclerView recyclerView, ImageView imageView) {
        this.rootLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
