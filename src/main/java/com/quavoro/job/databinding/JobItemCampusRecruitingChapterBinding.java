/*
 * Binds a campus recruiting chapter row under a LinearLayout root. The row has a title, an arrow
 * image and a ShrinkAndExpandTextView description from the company widget package. The factories
 * inflate R.layout.job_item_campus_recruiting_chapter and pass it to bind. bind requires all three
 * children and throws naming the first one it cannot find.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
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

import com.quavoro.job.ui.company.widget.ShrinkAndExpandTextView;

public final class JobItemCampusRecruitingChapterBinding implements ViewBinding {

    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView arrow;

    /**
     * This field holds the custom ShrinkAndExpandTextView, not a plain TextView. The lookup in
     * bind must therefore find a view of that type under R.id.desc.
     */
    @NonNull
    public final ShrinkAndExpandTextView desc;

    @NonNull
    public final TextView title;

    public JobItemCampusRecruitingChapterBinding(@NonNull LinearLayout rootView,
                                                 @NonNull ImageView arrow, @NonNull ShrinkAndExpandTextView desc,
                                                 @NonNull TextView title) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.desc = desc;
        this.title = title;
    }

  @NonNull
  public static JobItemCampusRecruitingChapterBinding inflate(@NonNull LayoutInflater inflater) {
    // This produces a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobItemCampusRecruitingChapterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached keeps the returned view as the row root. Attaching is done manually below
    // and needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.job_item_campus_recruiting_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemCampusRecruitingChapterBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order arrow, desc, title. On a break, id still holds the ID that
    // failed. For example, a missing desc produces a message ending in id/desc.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.desc;
      ShrinkAndExpandTextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with any other root type throws
      // ClassCastException.
      return new JobItemCampusRecruitingChapterBinding((LinearLayout) rootView, arrow, desc, title);
    }
    // getResourceName gives the readable name of the failing ID for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
