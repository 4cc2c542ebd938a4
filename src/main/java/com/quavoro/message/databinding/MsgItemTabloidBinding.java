package com.quavoro.message.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavoro.ratioimageview.RatioImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;

/**
 * An item with a cover image, two ratio images and four text views inside a ShapeConstraintLayout
 * root.
 */
public final class MsgItemTabloidBinding implements ViewBinding {
    @NonNull
    public final ShapeConstraintLayout rootView;
    /**
     * A ConstraintLayout Group sets visibility for every view it references at once. Setting one
     * of those views' visibility directly can be overridden by the group.
     */
    @NonNull
    public final Group group;
    @NonNull
    public final AppCompatImageView coverImage;
    @NonNull
    public final RatioImageView firstImage;
    @NonNull
    public final RatioImageView secondImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView authorText;
    @NonNull
    public final TextView countText;
    @NonNull
    public final TextView dateText;

    /**
     * Argument order matches the fields. firstImage and secondImage share a type, as do the four
     * TextView arguments.
     */
    public MsgItemTabloidBinding(@NonNull ShapeConstraintLayout rootView,
                                 @NonNull Group group,
                                 @NonNull AppCompatImageView coverImage,
                                 @NonNull RatioImageView firstImage,
                                 @NonNull RatioImageView secondImage,
                                 @NonNull TextView titleText,
                                 @NonNull TextView authorText,
                                 @NonNull TextView countText,
                                 @NonNull TextView dateText) {
        this.rootView = rootView;
        this.group = group;
        this.coverImage = coverImage;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.titleText = titleText;
        this.authorText = authorText;
        this.countText = countText;
        this.dateText = dateText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
