/*
 * Binds the msg_item_home_today_chance layout: a RoundImageView logo and four TextViews under a
 * ConstraintLayout root, each required and stored in a public final field. inflate inflates the
 * layout and passes the root to bind; bind stops at the first absent id and throws a
 * NullPointerException naming it.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;

public final class MsgItemHomeTodayChanceBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final TextView dateText;

    @androidx.annotation.NonNull
    public final RoundImageView logoImage;

    @androidx.annotation.NonNull
    public final TextView salaryText;

    @androidx.annotation.NonNull
    public final TextView subtitleText;

    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * The logo comes first here although bind finds it second, and the texts run title, subtitle,
     * date, salary; since four are TextView, bind's call must follow this list for each field to
     * get its view.
     */
    public MsgItemHomeTodayChanceBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull RoundImageView logoImage, @androidx.annotation.NonNull TextView titleText, @androidx.annotation.NonNull TextView subtitleText, @androidx.annotation.NonNull TextView dateText, @androidx.annotation.NonNull TextView salaryText) {
        this.rootView = rootView;
        this.logoImage = logoImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.salaryText = salaryText;
    }

  @NonNull
  public static MsgItemHomeTodayChanceBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemHomeTodayChanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches; parent supplies layout params, and addView below attaches on
    // request.
    View root = inflater.inflate(R.layout.msg_item_home_today_chance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemHomeTodayChanceBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each search; e.g. with logo_image absent, date_text is found, the
    // message names logo_image, and the three remaining ids are skipped.
    missingId: {
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.logo_image;
      RoundImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.salary_text;
      TextView salaryText = ViewBindings.findChildViewById(rootView, id);
      if (salaryText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must also be a ConstraintLayout for
      // the cast.
      return new MsgItemHomeTodayChanceBinding((ConstraintLayout) rootView, logoImage, titleText, subtitleText, dateText, salaryText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootView;
    }
}
