package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.tv.ui.live.widge.LiveInputView;

/**
 * The root is the LiveInputView itself. This binding only stores references and adds no listeners
 * or state.
 */
public final class TvViewLiveInputBinding implements ViewBinding {
    public final LiveInputView rootView;
    public final ImageView emojiIcon;
    public final ImageView imageIcon;
    public final ImageView voiceIcon;
    public final FrameLayout inputContainer;
    public final AppCompatTextView sendText;
    public final ShapeTextView counterText;

    /**
     * emojiIcon, imageIcon and voiceIcon are all ImageView, so the compiler does not catch a
     * mistake in their argument order.
     */
    public TvViewLiveInputBinding(
            LiveInputView rootView,
            ImageView emojiIcon,
            ImageView imageIcon,
            ImageView voiceIcon,
            FrameLayout inputContainer,
            AppCompatTextView sendText,
            ShapeTextView counterText) {
        this.rootView = rootView;
        this.emojiIcon = emojiIcon;
        this.imageIcon = imageIcon;
        this.voiceIcon = voiceIcon;
        this.inputContainer = inputContainer;
        this.sendText = sendText;
        this.counterText = counterText;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

}
