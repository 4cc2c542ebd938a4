/*
 * Binds the msg_item_assistans layout: a ConstraintLayout root with eight required children. They
 * are two divider Views, a Space, a RecyclerView and four TextViews. inflate builds the tree and
 * bind resolves the children in order. bind returns the holder once all are found, or throws with
 * the first missing ID's name.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class MsgItemAssistansBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    public final View divider;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View bottomDivider;
    public final Space spacer;
    public final RecyclerView recyclerView;
    public final TextView timeText;
    public final TextView countText;

    /**
     * Parameter order matches the lookup order in bind, after the root. The two Views share a
     * type, as do the four TextViews, so a swapped argument would compile but bind the wrong view.
     */
    public MsgItemAssistansBinding(
        ConstraintLayout rootLayout,
        View divider,
        TextView titleText,
        TextView subtitleText,
        View bottomDivider,
        Space spacer,
        RecyclerView recyclerView,
        TextView timeText,
        TextView countText
    ) {
        this.rootLayout = rootLayout;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.bottomDivider = bottomDivider;
        this.spacer = spacer;
        this.recyclerView = recyclerView;
        this.timeText = timeText;
        this.countText = countText;
    }

  @NonNull
  public static MsgItemAssistansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added to parent only when attachToParent is true; parent
   * must then be non-null.
   */
  @NonNull
  public static MsgItemAssistansBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.msg_item_assistans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemAssistansBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; after a break, it names the view that was null.
    int id;
    missingId: {
      // Cast first, so a root that is not a ConstraintLayout throws ClassCastException before any
      // lookup.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;
      // Using the plain View type lets any widget with this ID satisfy the lookup.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      return new MsgItemAssistansBinding(rootLayout, divider, titleText, subtitleText, bottomDivider, spacer, recyclerView, timeText, countText);
    }
    // Example: if every view but count_text is present, seven lookups succeed, the eighth breaks,
    // and the message ends with id/count_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
