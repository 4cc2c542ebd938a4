/*
 * Binds the tv_item_dialog_position layout: a LinearLayout root with a description text, a
 * divider, a tag FlexboxLayout and two more text views. inflate passes the inflated root to bind,
 * which looks each child up by a suffixed resource id and throws on the first one missing. The
 * field a view ends up in follows bind's assignments, not the id's name.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;

public final class TvItemDialogPositionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView salaryText;

  @NonNull
  public final FlexboxLayout tagsLayout;

  @NonNull
  public final TextView titleText;

  /**
   * Order is descText, divider, tagsLayout, salaryText, titleText; three of these are TextView, so
   * bind must pass them in exactly this order.
   */
  public TvItemDialogPositionBinding(@NonNull LinearLayout rootView,
      @NonNull TextView descText, @NonNull View divider, @NonNull FlexboxLayout tagsLayout,
      @NonNull TextView salaryText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.descText = descText;
    this.divider = divider;
    this.salaryText = salaryText;
    this.tagsLayout = tagsLayout;
    this.titleText = titleText;
  }

  @NonNull
  public static TvItemDialogPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemDialogPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Returns the inflated root rather than parent because attachToRoot is false; addView below
    // attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.tv_item_dialog_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemDialogPositionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the ids appear below; id is left holding the one that failed.
    missingId: {
      id = R.id.desc_text_0239;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.divider_05f1;
      // divider is typed as plain View, so a view of any type carrying this id satisfies the
      // lookup.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // salaryText is bound to the view with id tv_title_0bb8, and titleText below to
      // thirdTextView_0cbd; to find either one in the layout XML, search by id, not by the field
      // name.
      id = R.id.tv_title_0bb8;
      TextView salaryText = ViewBindings.findChildViewById(rootView, id);
      if (salaryText == null) {
        break missingId;
      }

      id = R.id.tags_layout_0a48;
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.thirdTextView_0cbd;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Requires a LinearLayout root; another root type throws ClassCastException.
      return new TvItemDialogPositionBinding((LinearLayout) rootView, descText, divider, tagsLayout, salaryText, titleText);
    }
    // The message carries the suffixed id name exactly as it is in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
