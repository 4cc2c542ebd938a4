/*
 * Binds R.layout.tv_dialog_portrait_more: three images, a text view and two Lottie animation views
 * under a ConstraintLayout root. inflate hands the root to bind, which checks six ids in a fixed
 * order and throws for the first one absent. The constructor's parameter order differs from that
 * lookup order, so bind reorders its locals when building the binding.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

public final class TvDialogPortraitMoreBinding implements ViewBinding {

  public final ConstraintLayout rootLayout;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final TextView textView;

  public final LottieAnimationView animationView;

  public final LottieAnimationView connectedLottieView;

  /**
   * The sheet's share entry (PortraitBottomSheetClickListener case 0).
   */
  public final ImageView thirdImage;

  /**
   * Parameter order is root, animationView, firstImage, secondImage, textView,
   * connectedLottieView, thirdImage; each argument is stored in the field of the same name.
   */
  public TvDialogPortraitMoreBinding(ConstraintLayout rootView,
      LottieAnimationView animationView, ImageView firstImage, ImageView secondImage,
      TextView textView, LottieAnimationView connectedLottieView, ImageView thirdImage) {
    this.rootLayout = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.textView = textView;
    this.animationView = animationView;
    this.connectedLottieView = connectedLottieView;
    this.thirdImage = thirdImage;
  }

  @NonNull
  public static TvDialogPortraitMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvDialogPortraitMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Not attached during inflate, so the value passed to bind is the inflated ConstraintLayout
    // root that the cast below expects.
    View root = inflater.inflate(R.layout.tv_dialog_portrait_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvDialogPortraitMoreBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is first_image, second_image, text_view, animation_view, connected_lottie_view,
    // third_image. That order decides which id is reported when several are missing; e.g. with
    // text_view and third_image both absent, only text_view is named.
    missingId: {
      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.connected_lottie_view;
      LottieAnimationView connectedLottieView = ViewBindings.findChildViewById(rootView, id);
      if (connectedLottieView == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView thirdImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdImage == null) {
        break missingId;
      }

      // animationView moves to the second argument here to match the constructor, though it was
      // looked up fourth.
      return new TvDialogPortraitMoreBinding((ConstraintLayout) rootView, animationView, firstImage, secondImage, textView, connectedLottieView, thirdImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public View getRoot() {
    return rootLayout;
  }

}
