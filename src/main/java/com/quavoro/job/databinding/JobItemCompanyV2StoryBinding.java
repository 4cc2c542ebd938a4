/*
 * Binds a company story card with a rounded image, title, subtitle and summary on a
 * ShapeConstraintLayout root. The inflate overloads load R.layout.job_item_company_v2_story and
 * call bind. bind hands the four lookup results straight to the constructor.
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
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;

public final class JobItemCompanyV2StoryBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootView;

    @NonNull
    public final RoundImageView image;

    @NonNull
    public final TextView summary;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final TextView title;

    public JobItemCompanyV2StoryBinding(@NonNull ShapeConstraintLayout rootView,
                                        @NonNull RoundImageView image, @NonNull TextView summary,
                                        @NonNull TextView subtitle, @NonNull TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.summary = summary;
        this.subtitle = subtitle;
        this.title = title;
    }

  @NonNull
  public static JobItemCompanyV2StoryBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a detached inflate without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobItemCompanyV2StoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false returns the card root. The attach below runs only on request, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.job_item_company_v2_story, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemCompanyV2StoryBinding bind(@NonNull View rootView) {
    {
      // No lookup result is checked here. A child absent from the tree is stored as null in its
      // field instead of raising an exception, so code reading these fields cannot rely on them
      // being set. Each lookup's generic type is inferred from the matching constructor parameter.
      return new JobItemCompanyV2StoryBinding((ShapeConstraintLayout) rootView,
          ViewBindings.findChildViewById(rootView, R.id.image), ViewBindings.findChildViewById(rootView, R.id.summary),
          ViewBindings.findChildViewById(rootView, R.id.subtitle), ViewBindings.findChildViewById(rootView, R.id.title));
    }
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
