/*
 * Gives typed access to job_fragment_company_story, a NestedScrollView root holding a
 * RoundImageView and three TextViews. inflate creates the tree and calls bind, which looks up four
 * ids below the root in a fixed order. Any absent id ends bind with an exception, so a returned
 * instance has all five fields set.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

public final class JobFragmentCompanyStoryBinding implements ViewBinding {

    @NonNull
    public final NestedScrollView scrollRoot;

    @NonNull
    public final RoundImageView roundImage;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    public JobFragmentCompanyStoryBinding(@NonNull NestedScrollView scrollRoot,
            @NonNull RoundImageView roundImage, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull TextView thirdText) {
        this.scrollRoot = scrollRoot;
        this.roundImage = roundImage;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // This is the rootView that was given to bind, stored without a lookup.
        return scrollRoot;
    }

  @NonNull
  public static JobFragmentCompanyStoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no LayoutParams, and layout_* attributes on the layout's root
    // take no effect at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobFragmentCompanyStoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here. The parent supplies LayoutParams only, and the addView
    // below attaches the view when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.job_fragment_company_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobFragmentCompanyStoryBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if third_text is the only missing view, three lookups succeed before id becomes
    // R.id.third_text. The break then jumps past the return, and the message names third_text.
    missingId: {
      id = R.id.round_image;
      // findChildViewById returns null when no view with this id exists below rootView. rootView
      // itself is not matched.
      RoundImageView roundImage = ViewBindings.findChildViewById(rootView, id);
      if (roundImage == null) {
        break missingId;
      }
      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }
      // The cast ties this binding to a layout whose root is a NestedScrollView.
      return new JobFragmentCompanyStoryBinding((NestedScrollView) rootView, roundImage, firstText, secondText, thirdText);
    }
    // The id is translated back into its resource name so the message shows package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
