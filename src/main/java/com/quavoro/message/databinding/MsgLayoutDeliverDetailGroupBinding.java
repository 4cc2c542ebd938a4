package com.quavoro.message.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.message.ui.deliver.detail.GroupView;

/**
 * The root is a GroupView from the deliver detail package. Callers reach its children through
 * these final fields.
 */
public final class MsgLayoutDeliverDetailGroupBinding implements ViewBinding {
    @NonNull
    public final GroupView rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    /**
     * topDivider and bottomDivider are separate plain View references, so each can be shown or
     * hidden on its own.
     */
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;

    /**
     * Parameter order matches field order. Both divider arguments are bare Views and are easy to
     * swap by mistake.
     */
    public MsgLayoutDeliverDetailGroupBinding(@NonNull GroupView rootView,
                                              @NonNull ImageView icon,
                                              @NonNull LinearLayout container,
                                              @NonNull TextView titleText,
                                              @NonNull TextView contentText,
                                              @NonNull View topDivider,
                                              @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.contentText = contentText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
