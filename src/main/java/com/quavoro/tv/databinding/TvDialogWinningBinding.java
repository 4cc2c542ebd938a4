/*
 * Binds the winning dialog layout: a LinearLayout root holding a ShapeTextView, an image view and
 * three text views. bind finds the children by id and hands the text views to the constructor,
 * which stores them as the reward, tv and live name fields. The inflate overloads only create the
 * view tree and defer to bind.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;

public final class TvDialogWinningBinding implements ViewBinding {

@NonNull
public final LinearLayout root;

/**
 * This ShapeTextView is the baselibrary shapeView class.
 */
@NonNull
public final ShapeTextView shapeTextView;

@NonNull
public final AppCompatImageView imageView;

@NonNull
public final TextView rewardNameText;

@NonNull
public final TextView tvNameText;

@NonNull
public final TextView liveNameText;

/**
 * The TextView arguments map by position: textView to rewardNameText, textView2 to tvNameText,
 * textView3 to liveNameText. Reordering them changes which view each field names.
 */
public TvDialogWinningBinding(@NonNull LinearLayout rootView,
        @NonNull ShapeTextView shapeTextView, @NonNull AppCompatImageView imageView,
        @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.root = rootView;
    this.shapeTextView = shapeTextView;
    this.imageView = imageView;
    this.rewardNameText = textView;
    this.tvNameText = textView2;
    this.liveNameText = textView3;
}

  @NonNull
  public static TvDialogWinningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogWinningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root. Attaching afterwards through
    // addView needs a non-null parent.
    View root = inflater.inflate(R.layout.tv_dialog_winning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogWinningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shape_text_view;
      ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
      if (shapeTextView == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // first_text_view, second_text_view and third_text_view are read in this order and passed to
      // the constructor in the same order. So first_text_view becomes rewardNameText,
      // second_text_view becomes tvNameText and third_text_view becomes liveNameText.
      id = R.id.first_text_view;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.third_text_view;
      TextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      return new TvDialogWinningBinding((LinearLayout) rootView, shapeTextView, imageView,
          firstTextView, secondTextView, thirdTextView);
    }
    // Only reached by a break. id then names the first lookup that returned null, in the order
    // shape_text_view, image_view, then the first, second and third text views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

@Override
@NonNull
public View getRoot() {
    return root;
}

}
