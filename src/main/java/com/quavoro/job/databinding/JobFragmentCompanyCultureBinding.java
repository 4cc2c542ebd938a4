/*
 * Binds the job_fragment_company_culture layout: a NestedScrollView root with a cover image and
 * two texts. inflate builds the tree without attaching and calls bind. bind looks up the three
 * children in order and throws a NullPointerException naming the first one not found.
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

import com.quavoro.ratioimageview.RatioImageView;

public final class JobFragmentCompanyCultureBinding implements ViewBinding {
    /**
     * This scroll view is the layout root that getRoot returns, so callers add it, not an inner
     * container, to their parent.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RatioImageView coverImage;

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    public JobFragmentCompanyCultureBinding(@NonNull NestedScrollView scrollView,
            @NonNull RatioImageView coverImage, @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.scrollView = scrollView;
        this.coverImage = coverImage;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return scrollView;
    }

  @NonNull
  public static JobFragmentCompanyCultureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent; there is no two-argument overload.
   */
  @NonNull
  public static JobFragmentCompanyCultureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_fragment_company_culture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobFragmentCompanyCultureBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cover_image;
      // Assigned as RatioImageView, so a view of another class under cover_image throws
      // ClassCastException rather than the missing-view message.
      RatioImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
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
      // The root cast requires the layout's top element to be a NestedScrollView.
      return new JobFragmentCompanyCultureBinding((NestedScrollView) rootView, coverImage, firstText, secondText);
    }
    // Example: if second_text is absent, id is R.id.second_text and the message ends with
    // id/second_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
