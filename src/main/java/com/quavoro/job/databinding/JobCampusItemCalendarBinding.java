/*
 * Binds the job_campus_item_calendar layout: a LinearLayoutCompat root with an icon, a title text
 * and a divider. The inflate overloads all reach the three-argument form, which inflates without
 * attaching and then calls bind. bind looks up the three children in that order and throws a
 * NullPointerException naming the first one missing.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class JobCampusItemCalendarBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final View dividerView;

    public JobCampusItemCalendarBinding(@NonNull LinearLayoutCompat rootLayout,
            @NonNull AppCompatImageView iconView, @NonNull AppCompatTextView titleText,
            @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.dividerView = dividerView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static JobCampusItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params; nothing is attached.
   */
  @NonNull
  public static JobCampusItemCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * A true attachToParent requires a non-null parent because addView is called on it directly.
   */
  @NonNull
  public static JobCampusItemCalendarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.job_campus_item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobCampusItemCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_view;
      AppCompatImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      // Typed as plain View, so any widget under divider_view passes; only its absence fails.
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout's top element is a
      // LinearLayoutCompat.
      return new JobCampusItemCalendarBinding((LinearLayoutCompat) rootView, iconView, titleText, dividerView);
    }
    // For instance, a missing title_text leaves id at R.id.title_text and the message ends with
    // id/title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
