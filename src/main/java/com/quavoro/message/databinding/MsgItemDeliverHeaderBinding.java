/*
 * Binds the msg_item_deliver_header layout by finding thirteen required child views under its
 * ConstraintLayout root and keeping them in public final fields. inflate(inflater) delegates to
 * inflate(inflater, null, false), which inflates the layout and passes the root to bind. bind can
 * also be called directly on a view inflated elsewhere. It checks the views one at a time and
 * stops at the first absent id, which it reports in a NullPointerException, so a binding object
 * only exists when every field is non-null.
 */
package com.quavoro.message.databinding;

import com.quavoro.message.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;

public final class MsgItemDeliverHeaderBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final RoundImageView avatar;

    @androidx.annotation.NonNull
    public final ShapeTextView actionButton;

    @androidx.annotation.NonNull
    public final LinearLayout companyLayout;

    @androidx.annotation.NonNull
    public final TextView countText;

    @androidx.annotation.NonNull
    public final TextView dateText;

    /**
     * Typed as plain View, so a view of any kind with this id satisfies the lookup.
     */
    @androidx.annotation.NonNull
    public final View divider;

    /**
     * A nested ConstraintLayout found by id beneath the root, distinct from rootView.
     */
    @androidx.annotation.NonNull
    public final ConstraintLayout infoLayout;

    @androidx.annotation.NonNull
    public final TextView locationText;

    @androidx.annotation.NonNull
    public final TextView salaryText;

    @androidx.annotation.NonNull
    public final TextView statusText;

    @androidx.annotation.NonNull
    public final TextView subtitleText;

    @androidx.annotation.NonNull
    public final ShapeTextView tagButton;

    @androidx.annotation.NonNull
    public final TextView titleText;

    /**
     * Parameter order differs from both the field order and the lookup order in bind; e.g. divider
     * comes second here but is found sixth. bind relies on matching this order positionally, and
     * since several parameters share the TextView type, a swap would still compile while wiring
     * texts to the wrong fields.
     */
    public MsgItemDeliverHeaderBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull View divider, @androidx.annotation.NonNull RoundImageView avatar, @androidx.annotation.NonNull LinearLayout companyLayout, @androidx.annotation.NonNull ConstraintLayout infoLayout, @androidx.annotation.NonNull ShapeTextView tagButton, @androidx.annotation.NonNull ShapeTextView actionButton, @androidx.annotation.NonNull TextView titleText, @androidx.annotation.NonNull TextView subtitleText, @androidx.annotation.NonNull TextView salaryText, @androidx.annotation.NonNull TextView locationText, @androidx.annotation.NonNull TextView dateText, @androidx.annotation.NonNull TextView countText, @androidx.annotation.NonNull TextView statusText) {
        this.rootView = rootView;
        this.divider = divider;
        this.avatar = avatar;
        this.companyLayout = companyLayout;
        this.infoLayout = infoLayout;
        this.tagButton = tagButton;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.salaryText = salaryText;
        this.locationText = locationText;
        this.dateText = dateText;
        this.countText = countText;
        this.statusText = statusText;
    }

  @NonNull
  public static MsgItemDeliverHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are derived for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemDeliverHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching; parent still shapes the root's layout params, and
    // the addView below attaches only when asked.
    View root = inflater.inflate(R.layout.msg_item_deliver_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemDeliverHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a lookup yields null and the block is left, id
    // is the one that failed; e.g. with date_text absent, avatar through count_text are found, id
    // ends as R.id.date_text, and the remaining eight lookups are skipped.
    missingId: {
      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.action_button;
      ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.company_layout;
      LinearLayout companyLayout = ViewBindings.findChildViewById(rootView, id);
      if (companyLayout == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.salary_text;
      TextView salaryText = ViewBindings.findChildViewById(rootView, id);
      if (salaryText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tag_button;
      ShapeTextView tagButton = ViewBindings.findChildViewById(rootView, id);
      if (tagButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, otherwise
      // ClassCastException.
      return new MsgItemDeliverHeaderBinding((ConstraintLayout) rootView, divider, avatar, companyLayout, infoLayout, tagButton, actionButton, titleText, subtitleText, salaryText, locationText, dateText, countText, statusText);
    }
    // Turns the failing numeric id into its resource name so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootView;
    }
}
