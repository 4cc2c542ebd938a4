/*
 * Binds course_gift_item, a merge layout whose views are inflated directly into a GiftItem parent
 * that then serves as the root. bind looks up content_view, title_text, tag_layout and
 * description_text in that order and casts the root to GiftItem. It throws a NullPointerException
 * naming the first ID it cannot find.
 */
package com.quavoro.course.databinding;

import com.quavoro.course.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.quavoro.course.ui.gift.GiftItem;

public final class CourseGiftItemBinding implements ViewBinding {
    public final View contentView;

    public final TextView descriptionText;

    public final GiftItem item;

    public final TextView titleText;

    public final FlexboxLayout tagLayout;

    /**
     * Parameter order is item, contentView, titleText, tagLayout, descriptionText; the parameter
     * names differ from the fields they fill.
     */
    public CourseGiftItemBinding(GiftItem item, View view, TextView title, FlexboxLayout flexboxLayout, TextView textDescription) {
        this.item = item;
        this.contentView = view;
        this.titleText = title;
        this.tagLayout = flexboxLayout;
        this.descriptionText = textDescription;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.item;
    }

  /** The layout is a merge: its views go into [parent], which is the binding's root. */
  @NonNull
  public static CourseGiftItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // With a non-null parent and no attachToRoot argument, the inflated views are added to parent
    // and the call returns parent, so its result is dropped and parent is bound instead.
    inflater.inflate(R.layout.course_gift_item, parent);
    return bind(parent);
  }

  @NonNull
  public static CourseGiftItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content_view;
      View contentViewV = ViewBindings.findChildViewById(rootView, id);
      if (contentViewV == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleTextV = ViewBindings.findChildViewById(rootView, id);
      if (titleTextV == null) {
        break missingId;
      }
      id = R.id.tag_layout;
      FlexboxLayout tagLayoutV = ViewBindings.findChildViewById(rootView, id);
      if (tagLayoutV == null) {
        break missingId;
      }
      id = R.id.description_text;
      TextView descriptionTextV = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextV == null) {
        break missingId;
      }
      // rootView must be a GiftItem, as the container passed to inflate is; any other ViewGroup
      // makes the cast throw.
      return new CourseGiftItemBinding((GiftItem) rootView, contentViewV, titleTextV, tagLayoutV, descriptionTextV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
