/*
 * Binds msg_layout_deliver_detail_group, whose root element is a GroupView holding an icon, a
 * LinearLayout container, title and content texts, and two divider views. inflate builds the tree
 * and hands it to bind. bind finds the six children in order and constructs the binding only when
 * all are present; otherwise it throws naming the first missing id.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.message.ui.deliver.detail.GroupView;

public final class MsgLayoutDeliverDetailGroupBinding implements ViewBinding {
    @NonNull
    public final GroupView rootView;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    /**
     * Typed as plain View, so any view class with R.id.top_divider satisfies the lookup; the same
     * holds for bottomDivider.
     */
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;

    public MsgLayoutDeliverDetailGroupBinding(@NonNull GroupView rootView,
                                              @NonNull ImageView icon,
                                              @NonNull LinearLayout container,
                                              @NonNull TextView titleText,
                                              @NonNull TextView contentText,
                                              @NonNull View topDivider,
                                              @NonNull View bottomDivider) {
        this.rootView = rootView;
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.contentText = contentText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

  @NonNull
  public static MsgLayoutDeliverDetailGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgLayoutDeliverDetailGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is left to addView below. The parent argument only shapes layout params, unless
    // attachToParent is true, in which case it must not be null.
    View root = inflater.inflate(R.layout.msg_layout_deliver_detail_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgLayoutDeliverDetailGroupBinding bind(@NonNull View rootView) {
    // Each id is assigned before its lookup, and after a break the remaining lookups are skipped.
    // For example, when icon resolves and container does not, id holds R.id.container.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.content_text;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      // The root must be a GroupView, or this cast throws ClassCastException. The six children are
      // passed in constructor order.
      return new MsgLayoutDeliverDetailGroupBinding((GroupView) rootView, icon, container, titleText, contentText, topDivider, bottomDivider);
    }
    // The missing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
