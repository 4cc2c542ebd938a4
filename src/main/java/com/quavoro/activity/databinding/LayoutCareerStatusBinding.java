/*
 * Binds the career status section layout to nine typed child references plus its root. inflate
 * builds the tree from R.layout.layout_career_status and hands it to bind, which resolves each
 * child by id in the same order as the fields and builds an instance only when all are present.
 * ActivityCareerStatusBinding.bind calls this bind on its included view, so a missing view here
 * also stops that outer binding.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.baselibrary.widget.AppPrimaryButton;

public final class LayoutCareerStatusBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns the concrete LinearLayoutCompat
   * type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppPrimaryButton btSave;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llDayOfWeek;

  @NonNull
  public final LinearLayout llEntryDate;

  @NonNull
  public final LinearLayout llInternTime;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView tvDayOfWeek;

  @NonNull
  public final TextView tvEntryDate;

  @NonNull
  public final TextView tvInternTime;

  /**
   * Private: instances come only from bind, which passes a non-null value for every argument.
   */
  private LayoutCareerStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppPrimaryButton btSave, @NonNull ImageView ivClose,
      @NonNull LinearLayout llDayOfWeek, @NonNull LinearLayout llEntryDate,
      @NonNull LinearLayout llInternTime, @NonNull LinearLayout llTips,
      @NonNull TextView tvDayOfWeek, @NonNull TextView tvEntryDate,
      @NonNull TextView tvInternTime) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.ivClose = ivClose;
    this.llDayOfWeek = llDayOfWeek;
    this.llEntryDate = llEntryDate;
    this.llInternTime = llInternTime;
    this.llTips = llTips;
    this.tvDayOfWeek = tvDayOfWeek;
    this.tvEntryDate = tvEntryDate;
    this.tvInternTime = tvInternTime;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCareerStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCareerStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent, while the addView below controls attachment; attachToParent true with a null
    // parent throws there.
    View root = inflater.inflate(R.layout.layout_career_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCareerStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    missingId: {
      // Checks stop at the first null, so if both bt_save and tv_intern_time are missing, only
      // bt_save is reported.
      id = R.id.bt_save;
      AppPrimaryButton btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_day_of_week;
      LinearLayout llDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (llDayOfWeek == null) {
        break missingId;
      }

      id = R.id.ll_entry_date;
      LinearLayout llEntryDate = ViewBindings.findChildViewById(rootView, id);
      if (llEntryDate == null) {
        break missingId;
      }

      id = R.id.ll_intern_time;
      LinearLayout llInternTime = ViewBindings.findChildViewById(rootView, id);
      if (llInternTime == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.tv_day_of_week;
      TextView tvDayOfWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfWeek == null) {
        break missingId;
      }

      id = R.id.tv_entry_date;
      TextView tvEntryDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEntryDate == null) {
        break missingId;
      }

      id = R.id.tv_intern_time;
      TextView tvInternTime = ViewBindings.findChildViewById(rootView, id);
      if (tvInternTime == null) {
        break missingId;
      }

      // The cast requires the section's root to be a LinearLayoutCompat; otherwise a
      // ClassCastException is thrown, not the missing-view error.
      return new LayoutCareerStatusBinding((LinearLayoutCompat) rootView, btSave, ivClose,
          llDayOfWeek, llEntryDate, llInternTime, llTips, tvDayOfWeek, tvEntryDate, tvInternTime);
    }
    // getResourceName returns the full package:type/entry form, for example package:id/ll_tips
    // when the tips row is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
