package com.quavoro.hr_double_push.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * Binding for a view with three round avatars and one name label. Every field is final and
 * non-null, and each is set once by the constructor.
 */
public final class HrPushViewAccessUserBinding implements ViewBinding {
    @NonNull
    public final View rootView;
    @NonNull
    public final RoundImageView firstAvatar;
    @NonNull
    public final RoundImageView secondAvatar;
    @NonNull
    public final RoundImageView thirdAvatar;
    @NonNull
    public final ShapeTextView nameText;

    public HrPushViewAccessUserBinding(@NonNull View rootView,
            @NonNull RoundImageView firstAvatar, @NonNull RoundImageView secondAvatar,
            @NonNull RoundImageView thirdAvatar, @NonNull ShapeTextView nameText) {
        this.rootView = rootView;
        this.firstAvatar = firstAvatar;
        this.secondAvatar = secondAvatar;
        this.thirdAvatar = thirdAvatar;
        this.nameText = nameText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
