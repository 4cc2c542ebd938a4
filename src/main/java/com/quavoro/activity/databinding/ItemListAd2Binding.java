/*
 * Gives typed access to the item_list_ad2 layout: a FrameLayout root holding a RatioImageView, an
 * AppCompatImageView and a TextView. inflate builds the tree and calls bind, which finds the three
 * children by ID in field order and throws naming the first absent one.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.ratioimageview.RatioImageView;

public final class ItemListAd2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatioImageView ivAd;

  /**
   * Typed AppCompatImageView, while ItemJobRefactorHeaderBinding declares its iv_close_ad as a
   * plain ImageView; each binding casts to its own field type.
   */
  @NonNull
  public final AppCompatImageView ivCloseAd;

  @NonNull
  public final TextView textView;

  private ItemListAd2Binding(@NonNull FrameLayout rootView, @NonNull RatioImageView ivAd,
      @NonNull AppCompatImageView ivCloseAd, @NonNull TextView textView) {
    this.rootView = rootView;
    this.ivAd = ivAd;
    this.ivCloseAd = ivCloseAd;
    this.textView = textView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListAd2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListAd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.item_list_ad2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListAd2Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so if iv_close_ad is absent, the break leaves id at
    // R.id.iv_close_ad and the message below names it.
    missingId: {
      // R.id.iv_ad is the same constant ItemJobRefactorHeaderBinding looks up, but each search is
      // confined to the root it is given, so each binding finds only views under its own root.
      id = R.id.iv_ad;
      RatioImageView ivAd = ViewBindings.findChildViewById(rootView, id);
      if (ivAd == null) {
        break missingId;
      }

      id = R.id.iv_close_ad;
      AppCompatImageView ivCloseAd = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseAd == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all three children are found.
      return new ItemListAd2Binding((FrameLayout) rootView, ivAd, ivCloseAd, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
