package com.quavoro.message.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;

/**
 * The root LinearLayout wraps one ShapeTextView, exposed as typeText.
 */
public final class MsgItemMessageTypeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final ShapeTextView typeText;

    /**
     * Both arguments are stored as the same objects passed in.
     */
    public MsgItemMessageTypeBinding(@NonNull LinearLayout rootView,
                                     @NonNull ShapeTextView typeText) {
        this.rootView = rootView;
        this.typeText = typeText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
