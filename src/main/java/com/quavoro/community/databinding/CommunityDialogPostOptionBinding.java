/*
 * Gives typed access to the post option dialog: a LinearLayout root, three FrameLayout frames and
 * two TextViews. inflate creates the layout and hands its root to bind. bind searches frame_one,
 * frame_two, frame_three, text_one and text_two in that order. On the first miss it throws a
 * NullPointerException naming that id, so a binding it returns always contains all five children.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommunityDialogPostOptionBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final FrameLayout frameThree;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    /**
     * Direct assignment only; bind is the path that ensures each argument was found in the layout.
     */
    public CommunityDialogPostOptionBinding(@NonNull LinearLayout rootLayout,
            @NonNull FrameLayout frameOne, @NonNull FrameLayout frameTwo,
            @NonNull FrameLayout frameThree, @NonNull TextView textOne,
            @NonNull TextView textTwo) {
        this.rootLayout = rootLayout;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

  @NonNull
  public static CommunityDialogPostOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityDialogPostOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false flag leaves attaching to the explicit addView call, which requires a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.community_dialog_post_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityDialogPostOptionBinding bind(@NonNull View rootView) {
    int id;
    // A failed check breaks out of this block, with id naming the child that was not found.
    missingId: {
      id = R.id.frame_one;
      FrameLayout frameOneFound = ViewBindings.findChildViewById(rootView, id);
      if (frameOneFound == null) {
        break missingId;
      }

      id = R.id.frame_two;
      FrameLayout frameTwoFound = ViewBindings.findChildViewById(rootView, id);
      if (frameTwoFound == null) {
        break missingId;
      }

      id = R.id.frame_three;
      FrameLayout frameThreeFound = ViewBindings.findChildViewById(rootView, id);
      if (frameThreeFound == null) {
        break missingId;
      }

      // The text ids are checked only after all three frames were found, so a missing frame is
      // reported even when a text view is also missing.
      id = R.id.text_one;
      TextView textOneFound = ViewBindings.findChildViewById(rootView, id);
      if (textOneFound == null) {
        break missingId;
      }

      id = R.id.text_two;
      TextView textTwoFound = ViewBindings.findChildViewById(rootView, id);
      if (textTwoFound == null) {
        break missingId;
      }
      // Reached with all five children non-null; the root must be a LinearLayout for this cast.
      return new CommunityDialogPostOptionBinding((LinearLayout) rootView, frameOneFound, frameTwoFound, frameThreeFound, textOneFound, textTwoFound);
    }
    // Example: if frame_two is missing, the lookup stops at the second step and the message names
    // frame_two; the remaining three ids are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
