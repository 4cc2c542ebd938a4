/*
 * Wraps the guide inland fragment layout: a LinearLayout root with an AppPrimaryButton and six
 * TextViews. Callers inflate the layout or pass an existing root to bind, which fetches the seven
 * children in a fixed order and throws on the first one absent. The constructor is private, so
 * bind is the only way a holder is created, and it is never returned with a missing field.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.baselibrary.widget.AppPrimaryButton;

public final class FragmentGuideInlandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppPrimaryButton btNext;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvJob;

  @NonNull
  public final TextView tvTagInternship;

  @NonNull
  public final TextView tvTagInternshipSchool;

  @NonNull
  public final TextView tvTagSchool;

  /**
   * Takes the root plus all seven children already checked by bind; nothing is looked up here.
   */
  private FragmentGuideInlandBinding(@NonNull LinearLayout rootView,
      @NonNull AppPrimaryButton btNext, @NonNull TextView tvCity, @NonNull TextView tvIndustry,
      @NonNull TextView tvJob, @NonNull TextView tvTagInternship,
      @NonNull TextView tvTagInternshipSchool, @NonNull TextView tvTagSchool) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.tvCity = tvCity;
    this.tvIndustry = tvIndustry;
    this.tvJob = tvJob;
    this.tvTagInternship = tvTagInternship;
    this.tvTagInternshipSchool = tvTagInternshipSchool;
    this.tvTagSchool = tvTagSchool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideInlandBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideInlandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the new root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_guide_inland, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideInlandBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id still set.
    int id;
    // Checks start with bt_next and end with tv_tag_school; if tv_city and tv_job are both absent,
    // only tv_city is named in the exception.
    missingId: {
      id = R.id.bt_next;
      // findChildViewById returns the view typed as the assigned variable, so a bt_next that is
      // not an AppPrimaryButton fails with a ClassCastException rather than returning null.
      AppPrimaryButton btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_job;
      TextView tvJob = ViewBindings.findChildViewById(rootView, id);
      if (tvJob == null) {
        break missingId;
      }

      id = R.id.tv_tag_internship;
      TextView tvTagInternship = ViewBindings.findChildViewById(rootView, id);
      if (tvTagInternship == null) {
        break missingId;
      }

      id = R.id.tv_tag_internship_school;
      TextView tvTagInternshipSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvTagInternshipSchool == null) {
        break missingId;
      }

      id = R.id.tv_tag_school;
      TextView tvTagSchool = ViewBindings.findChildViewById(rootView, id);
      if (tvTagSchool == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of the layout.
      return new FragmentGuideInlandBinding((LinearLayout) rootView, btNext, tvCity, tvIndustry,
          tvJob, tvTagInternship, tvTagInternshipSchool, tvTagSchool);
    }
    // A missing tv_tag_internship_school, for example, is reported as
    // "com.quavoro.activity:id/tv_tag_internship_school".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
