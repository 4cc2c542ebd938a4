/*
 * Gives typed access to the create-image dialog layout: a LinearLayout root, two ImageViews and
 * five TextViews. inflate builds the view tree from the layout resource and hands its root to
 * bind. bind resolves the seven children in a fixed order and stops at the first one that is
 * absent, turning its id into a readable name for the NullPointerException it throws. getRoot
 * returns the same root view that bind received.
 */
package com.quavoro.community.databinding;

import com.quavoro.community.R;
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

public final class CommunityDialogCreateImageBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final TextView textOne;

    @NonNull
    public final TextView textTwo;

    @NonNull
    public final TextView textThree;

    @NonNull
    public final TextView textFour;

    @NonNull
    public final TextView textFive;

    /**
     * Assigns all eight views directly and checks none of them, so a caller that builds an
     * instance by hand must supply views that really belong to this layout.
     */
    public CommunityDialogCreateImageBinding(@NonNull LinearLayout rootLayout,
            @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull TextView textOne,
            @NonNull TextView textTwo, @NonNull TextView textThree, @NonNull TextView textFour,
            @NonNull TextView textFive) {
        this.rootLayout = rootLayout;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
    }

  @NonNull
  public static CommunityDialogCreateImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityDialogCreateImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The false argument keeps the inflater from attaching the root; the parent still sets the
    // layout params. Attaching is done explicitly below and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.community_dialog_create_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityDialogCreateImageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left early only by a break after a failed lookup. Because id was set
    // just before each search, it then names the child that is missing.
    missingId: {
      // Lookup order is image_one, image_two, then text_one through text_five. This order decides
      // which id is reported when several children are missing at once.
      id = R.id.image_one;
      ImageView imageOneFound = ViewBindings.findChildViewById(rootView, id);
      if (imageOneFound == null) {
        break missingId;
      }

      id = R.id.image_two;
      ImageView imageTwoFound = ViewBindings.findChildViewById(rootView, id);
      if (imageTwoFound == null) {
        break missingId;
      }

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

      id = R.id.text_three;
      TextView textThreeFound = ViewBindings.findChildViewById(rootView, id);
      if (textThreeFound == null) {
        break missingId;
      }

      id = R.id.text_four;
      TextView textFourFound = ViewBindings.findChildViewById(rootView, id);
      if (textFourFound == null) {
        break missingId;
      }

      id = R.id.text_five;
      TextView textFiveFound = ViewBindings.findChildViewById(rootView, id);
      if (textFiveFound == null) {
        break missingId;
      }
      // The root must be a LinearLayout for this cast to succeed; the seven children were all
      // found non-null above.
      return new CommunityDialogCreateImageBinding((LinearLayout) rootView, imageOneFound, imageTwoFound, textOneFound, textTwoFound, textThreeFound, textFourFound, textFiveFound);
    }
    // Example: if text_three and text_five are both missing, the break happens at text_three, so
    // only that name appears in the message. text_four and text_five are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
