/*
 * Wraps the comment option dialog layout so callers reach its root LinearLayout, three FrameLayout
 * options and the title TextView through typed fields. Callers can inflate the layout, which
 * passes the new root to bind, or call bind on a view tree they already hold. bind looks up every
 * child by id and throws as soon as one is absent, so an instance built by bind holds all four
 * children.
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

public final class CommunityDialogCommentOptionBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final FrameLayout firstOption;

    @NonNull
    public final FrameLayout secondOption;

    @NonNull
    public final FrameLayout thirdOption;

    @NonNull
    public final TextView titleText;

    public CommunityDialogCommentOptionBinding(@NonNull LinearLayout rootLayout,
            @NonNull FrameLayout firstOption, @NonNull FrameLayout secondOption,
            @NonNull FrameLayout thirdOption, @NonNull TextView titleText) {
        this.rootLayout = rootLayout;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.titleText = titleText;
    }

  @NonNull
  public static CommunityDialogCommentOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityDialogCommentOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it; attaching
    // happens in the next step. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.community_dialog_comment_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityDialogCommentOptionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before it searches, so a break out of this labeled block leaves id holding
    // the first id that was not found. Later lookups are then skipped.
    missingId: {
      id = R.id.first_option;
      FrameLayout firstOptionFound = ViewBindings.findChildViewById(rootView, id);
      if (firstOptionFound == null) {
        break missingId;
      }

      id = R.id.second_option;
      FrameLayout secondOptionFound = ViewBindings.findChildViewById(rootView, id);
      if (secondOptionFound == null) {
        break missingId;
      }

      id = R.id.third_option;
      FrameLayout thirdOptionFound = ViewBindings.findChildViewById(rootView, id);
      if (thirdOptionFound == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleTextFound = ViewBindings.findChildViewById(rootView, id);
      if (titleTextFound == null) {
        break missingId;
      }
      // Reached only when all four lookups succeed. The cast requires the layout's root to be a
      // LinearLayout; any other root type throws ClassCastException.
      return new CommunityDialogCommentOptionBinding((LinearLayout) rootView, firstOptionFound, secondOptionFound, thirdOptionFound, titleTextFound);
    }
    // Example: first_option is found but second_option is missing. Control breaks at the second
    // check, and the message ends with second_option's full resource name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
