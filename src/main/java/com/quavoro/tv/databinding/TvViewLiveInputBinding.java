/*
 * Binds the tv_view_live_input layout, whose root is a LiveInputView, to typed fields for its
 * icons, input container and texts. inflate builds the tree and hands its root to bind. bind finds
 * six children by id in a fixed order and throws on the first one absent.
 */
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

public final class TvViewLiveInputBinding implements ViewBinding {
    public final LiveInputView rootView;
    /**
     * Field names do not follow the layout ids: ivQuestion, ivGift and ivMore hold emoji_icon,
     * image_icon and voice_icon. positionLayout holds input_container, tvInput holds send_text and
     * tvPositionNum holds counter_text.
     */
    public final ImageView ivQuestion;
    public final ImageView ivGift;
    public final ImageView ivMore;
    public final FrameLayout positionLayout;
    public final AppCompatTextView tvInput;
    public final ShapeTextView tvPositionNum;

    /**
     * ivQuestion, ivGift and ivMore are all ImageView, so the compiler does not catch a
     * mistake in their argument order.
     */
    public TvViewLiveInputBinding(
            LiveInputView rootView,
            ImageView ivQuestion,
            ImageView ivGift,
            ImageView ivMore,
            FrameLayout positionLayout,
            AppCompatTextView tvInput,
            ShapeTextView tvPositionNum) {
        this.rootView = rootView;
        this.ivQuestion = ivQuestion;
        this.ivGift = ivGift;
        this.ivMore = ivMore;
        this.positionLayout = positionLayout;
        this.tvInput = tvInput;
        this.tvPositionNum = tvPositionNum;
    }

  @NonNull
  public static TvViewLiveInputBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no layout params for the root, and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvViewLiveInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches, and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.tv_view_live_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvViewLiveInputBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so on a break it names the first missing view. For example,
    // with voice_icon absent, input_container and the later ids are never searched.
    missingId: {
      id = R.id.emoji_icon;
      ImageView ivQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestion == null) {
        break missingId;
      }

      id = R.id.image_icon;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.voice_icon;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.input_container;
      FrameLayout positionLayout = ViewBindings.findChildViewById(rootView, id);
      if (positionLayout == null) {
        break missingId;
      }

      id = R.id.send_text;
      // The assignment casts the found view to AppCompatTextView, so a send_text of another class
      // throws ClassCastException.
      AppCompatTextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      id = R.id.counter_text;
      ShapeTextView tvPositionNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionNum == null) {
        break missingId;
      }

      // The root must be a LiveInputView or this cast throws.
      return new TvViewLiveInputBinding((LiveInputView) rootView, ivQuestion, ivGift, ivMore, positionLayout, tvInput, tvPositionNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public View getRoot() {
        return rootView;
    }

}
