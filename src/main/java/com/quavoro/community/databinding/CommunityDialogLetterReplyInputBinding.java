/*
 * Binds the letter reply input dialog, whose root is kept as a plain View. The layout includes a
 * nested input section, which is found by id and bound through that section's own binding type. It
 * may also hold two dividers. bind treats only the input section as required: the dividers are
 * looked up but may be absent, and then their fields stay null.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommunityDialogLetterReplyInputBinding implements ViewBinding {

    @NonNull
    public final View rootView;

    /**
     * Holds the binding for the included input layout, not a View; its own children are reached
     * through this object.
     */
    @NonNull
    public final CommunityIncludeLetterInputLayoutBinding inputLayout;

    /**
     * Null when the layout has no top_divider view; callers must check before use.
     */
    @Nullable
    public final View topDivider;

    /**
     * Looked up under the id letter_input_bottom_divider, and null when that view is absent.
     */
    @Nullable
    public final View bottomDivider;

    public CommunityDialogLetterReplyInputBinding(@NonNull View rootView,
            @NonNull CommunityIncludeLetterInputLayoutBinding inputLayout,
            @Nullable View topDivider, @Nullable View bottomDivider) {
        this.rootView = rootView;
        this.inputLayout = inputLayout;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

  @NonNull
  public static CommunityDialogLetterReplyInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityDialogLetterReplyInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for addView to succeed. The parent
    // passed to the inflater only shapes the layout params.
    View root = inflater.inflate(R.layout.community_dialog_letter_reply_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityDialogLetterReplyInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // input_layout is the only required id; if it is missing, control breaks out and the
      // exception names it.
      id = R.id.input_layout;
      View inputLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutView == null) {
        break missingId;
      }
      // Binds the included view with the nested binding's own bind, which may itself throw if that
      // section lacks its own required children.
      CommunityIncludeLetterInputLayoutBinding inputLayout = CommunityIncludeLetterInputLayoutBinding.bind(inputLayoutView);

      // The dividers are not null-checked and never cause a break, so a layout without them still
      // binds. id is reassigned here but only read after a break, which cannot happen past this
      // point.
      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);

      id = R.id.letter_input_bottom_divider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);

      // The root is stored as a View with no cast, so any root type is accepted.
      return new CommunityDialogLetterReplyInputBinding(rootView, inputLayout, topDivider, bottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
