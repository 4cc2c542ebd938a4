/*
 * Maps the qa_activity_big_pic layout to four child views under a LinearLayoutCompat root: a num
 * text, a pic_img image, a spacer and a title bar. inflate always ends in bind, which looks each
 * child up by id and throws on the first one missing. There is no typed root getter, so the root
 * comes from the rootView field or from getRoot.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class QaActivityBigPicBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView num;

  @NonNull
  public final AppCompatImageView picImg;

  @NonNull
  public final Space spacer;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Parameter order here matches both the field order and the lookup order in bind.
   */
  public QaActivityBigPicBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView num, @NonNull AppCompatImageView picImg, @NonNull Space spacer,
      @NonNull CustomTitleBar titleBar) {
    this.rootView = rootView;
    this.num = num;
    this.picImg = picImg;
    this.spacer = spacer;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QaActivityBigPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaActivityBigPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent may be null only when attachToParent is false; with true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.qa_activity_big_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaActivityBigPicBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. The labeled block breaks out with it still set, and
    // the method returns from inside only when every view is found.
    int id;
    missingId: {
      id = R.id.num;
      AppCompatTextView num = ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.pic_img;
      AppCompatImageView picImg = ViewBindings.findChildViewById(rootView, id);
      if (picImg == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException at this cast.
      return new QaActivityBigPicBinding((LinearLayoutCompat) rootView, num, picImg, spacer, titleBar);
    }
    // Reports the missing child by resource name. If pic_img is absent, for example, the message
    // ends with a name for id/pic_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
