/*
 * Binds the dialog_resume_choose_industry layout, whose root is a ConstraintLayout, to fields for
 * two Guidelines, a RecyclerView and five TextViews. Both inflate overloads end in bind, which
 * resolves each child by ID in a fixed order. The holder is built only once all eight children are
 * found. The private constructor assigns every field once, so a holder's references stay fixed
 * after bind returns.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;

public final class DialogResumeChooseIndustryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvCurrentTitle;

  @NonNull
  public final TextView tvDialogTitle;

  private DialogResumeChooseIndustryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull RecyclerView rvList,
      @NonNull TextView tvCancle, @NonNull TextView tvConfirm, @NonNull TextView tvCurrent,
      @NonNull TextView tvCurrentTitle, @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.rvList = rvList;
    this.tvCancle = tvCancle;
    this.tvConfirm = tvConfirm;
    this.tvCurrent = tvCurrent;
    this.tvCurrentTitle = tvCurrentTitle;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogResumeChooseIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into layout params until it
    // is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogResumeChooseIndustryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_resume_choose_industry, parent, false);
    if (attachToParent) {
      // Attaching here rather than through inflate's own attach flag keeps root pointing at the
      // layout root; with that flag true, inflate would return the parent instead. With
      // attachToParent true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogResumeChooseIndustryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block. For example, if tv_confirm is absent,
    // guideline2 through tv_cancle have already been found, id holds R.id.tv_confirm, and the
    // exception names that resource.
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline3;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = ViewBindings.findChildViewById(rootView, id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_current_title;
      TextView tvCurrentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type fails with
      // ClassCastException, and only after all eight child lookups have succeeded.
      return new DialogResumeChooseIndustryBinding((ConstraintLayout) rootView, guideline2,
          guideline3, rvList, tvCancle, tvConfirm, tvCurrent, tvCurrentTitle, tvDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
