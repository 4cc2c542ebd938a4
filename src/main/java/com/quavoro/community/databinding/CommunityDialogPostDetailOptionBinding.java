/*
 * Gives typed access to the post detail option dialog: a LinearLayout root and five option
 * TextViews. inflate builds the layout and calls bind on its root. bind checks option_one through
 * option_five in order, stops at the first missing one, and throws a NullPointerException carrying
 * that id's resource name. Instances returned from bind therefore hold all five options, and
 * getRoot returns the root view that bind was given.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CommunityDialogPostDetailOptionBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView optionOne;

    @NonNull
    public final TextView optionTwo;

    @NonNull
    public final TextView optionThree;

    @NonNull
    public final TextView optionFour;

    @NonNull
    public final TextView optionFive;

    /**
     * Assigns the six references with no checks. A hand-built instance carries no guarantee that
     * the options are present or belong to this layout.
     */
    public CommunityDialogPostDetailOptionBinding(@NonNull LinearLayout rootLayout,
            @NonNull TextView optionOne, @NonNull TextView optionTwo,
            @NonNull TextView optionThree, @NonNull TextView optionFour,
            @NonNull TextView optionFive) {
        this.rootLayout = rootLayout;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.optionFive = optionFive;
    }

  @NonNull
  public static CommunityDialogPostDetailOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityDialogPostDetailOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only so the inflater can compute layout params for it; attaching, when
    // requested, is done by addView and requires parent to be non-null.
    View root = inflater.inflate(R.layout.community_dialog_post_detail_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityDialogPostDetailOptionBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id, so leaving this block through a break carries the missing
    // id to the message below.
    missingId: {
      // The order option_one, option_two, option_three, option_four, option_five fixes which id is
      // reported when more than one is missing.
      id = R.id.option_one;
      TextView optionOneFound = ViewBindings.findChildViewById(rootView, id);
      if (optionOneFound == null) {
        break missingId;
      }

      id = R.id.option_two;
      TextView optionTwoFound = ViewBindings.findChildViewById(rootView, id);
      if (optionTwoFound == null) {
        break missingId;
      }

      id = R.id.option_three;
      TextView optionThreeFound = ViewBindings.findChildViewById(rootView, id);
      if (optionThreeFound == null) {
        break missingId;
      }

      id = R.id.option_four;
      TextView optionFourFound = ViewBindings.findChildViewById(rootView, id);
      if (optionFourFound == null) {
        break missingId;
      }

      id = R.id.option_five;
      TextView optionFiveFound = ViewBindings.findChildViewById(rootView, id);
      if (optionFiveFound == null) {
        break missingId;
      }
      // All five options were found; the cast still fails with ClassCastException if the layout's
      // root is not a LinearLayout.
      return new CommunityDialogPostDetailOptionBinding((LinearLayout) rootView, optionOneFound, optionTwoFound, optionThreeFound, optionFourFound, optionFiveFound);
    }
    // Example: if option_four is missing, bind searches four ids, breaks at the fourth, and
    // reports option_four; option_five is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
