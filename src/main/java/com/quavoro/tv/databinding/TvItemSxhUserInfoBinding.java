/*
 * Binds tv_item_sxh_user_info: a ConstraintLayout root with an AppCompatImageView, three
 * AppCompatTextViews and a RoundImageView. inflate builds and optionally attaches the tree, then
 * bind looks up the five children in the order image_view, text_view, second_text_view,
 * third_text_view, round_image_view. The first lookup that returns null ends the labelled block,
 * and bind throws a NullPointerException naming that ID; the binding is built only when all five
 * are found.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

public final class TvItemSxhUserInfoBinding implements ViewBinding {

    public final ConstraintLayout rootView;
    public final AppCompatImageView imageView;

    public final AppCompatTextView textView;

    public final AppCompatTextView secondTextView;

    public final AppCompatTextView thirdTextView;

    public final RoundImageView roundImageView;

    /**
     * Arguments are stored in the order bind finds them; the three text views share a type, so
     * passing them in the wrong order still compiles.
     */
    public TvItemSxhUserInfoBinding(ConstraintLayout rootView, AppCompatImageView imageView, AppCompatTextView textView, AppCompatTextView secondTextView, AppCompatTextView thirdTextView, RoundImageView roundImageView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.roundImageView = roundImageView;
    }

  @NonNull
  public static TvItemSxhUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemSxhUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false here so the returned view is the ConstraintLayout, not parent; the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.tv_item_sxh_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemSxhUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Example: if third_text_view is absent, the first three lookups succeed, id is left at
    // R.id.third_text_view, and round_image_view is never looked up.
    missingId: {
      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.third_text_view;
      AppCompatTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.round_image_view;
      RoundImageView roundImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundImageView == null) {
        break missingId;
      }

      return new TvItemSxhUserInfoBinding((ConstraintLayout) rootView, imageView, textView, secondTextView, thirdTextView, roundImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
