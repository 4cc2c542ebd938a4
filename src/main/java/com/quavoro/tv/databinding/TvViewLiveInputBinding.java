package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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

  @NonNull
  public static TvViewLiveInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvViewLiveInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_view_live_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvViewLiveInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.emoji_icon;
      ImageView emojiIcon = ViewBindings.findChildViewById(rootView, id);
      if (emojiIcon == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.voice_icon;
      ImageView voiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (voiceIcon == null) {
        break missingId;
      }

      id = R.id.input_container;
      FrameLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.send_text;
      AppCompatTextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      id = R.id.counter_text;
      ShapeTextView counterText = ViewBindings.findChildViewById(rootView, id);
      if (counterText == null) {
        break missingId;
      }

      return new TvViewLiveInputBinding((LiveInputView) rootView, emojiIcon, imageIcon, voiceIcon, inputContainer, sendText, counterText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public View getRoot() {
        return rootView;
    }

}
