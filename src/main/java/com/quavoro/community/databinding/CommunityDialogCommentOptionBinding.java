package com.quavoro.community.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the comment option dialog. Every field is final and set once here, so the
 * binding never changes which views it points to.
 */
public final class CommunityDialogCommentOptionBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout firstOption;

    @NonNull
    public final FrameLayout secondOption;

    @NonNull
    public final FrameLayout thirdOption;

    @NonNull
    public final TextView titleText;

    /**
     * The three option frames share one type, so passing them in the wrong order still compiles.
     * Keep first, second and third in the order their names state.
     */
    public CommunityDialogCommentOptionBinding(@NonNull LinearLayout rootLayout,
            @NonNull FrameLayout firstOption, @NonNull FrameLayout secondOption,
            @NonNull FrameLayout thirdOption, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.titleText = titleText;
    }

    /**
     * Always returns the same rootLayout instance that was passed to the constructor.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
