/*
 * Binds a resume row for a deliver dialog. The row has thirteen child views under a
 * ConstraintLayout root, among them name, gender icon and tip, phone, email, resume name, a
 * selected count, several labels, a status, a hint and an icon. The inflate overloads load
 * R.layout.job_item_deliver_dialog_resume and delegate to bind. bind looks up every child in a
 * fixed order and throws on the first that is absent. Every field of a holder returned by bind is
 * therefore non-null, including the six that carry no @NonNull mark.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class JobItemDeliverDialogResumeBinding implements ViewBinding {
    public final TextView name;
    public final TextView tvLabelEn;
    public final TextView tvLabelCn;
    public final TextView actvResumeHint;
    public final TextView status;
    public final ImageView icon;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView genderIcon;

    @NonNull
    public final TextView genderTip;

    @NonNull
    public final TextView phone;

    @NonNull
    public final TextView resumeEmail;

    @NonNull
    public final TextView resumeName;

    @NonNull
    public final TextView selectedCount;

    @NonNull
    public final AppCompatTextView tvLabel;

    /**
     * The fourteen parameters follow neither the field order nor the lookup order. tvLabel comes
     * second, and the unannotated views come last in the order icon, status, actvResumeHint,
     * tvLabelCn, tvLabelEn, name. Arguments must be matched by name when the signature changes.
     */
    public JobItemDeliverDialogResumeBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull AppCompatTextView tvLabel, @NonNull ImageView genderIcon,
                                             @NonNull TextView genderTip, @NonNull TextView phone,
                                             @NonNull TextView resumeEmail, @NonNull TextView resumeName,
                                             @NonNull TextView selectedCount, ImageView icon, TextView status, TextView actvResumeHint, TextView tvLabelCn, TextView tvLabelEn, TextView name) {
        this.name = name;
        this.tvLabelEn = tvLabelEn;
        this.tvLabelCn = tvLabelCn;
        this.actvResumeHint = actvResumeHint;
        this.status = status;
        this.icon = icon;
        this.rootView = rootView;
        this.genderIcon = genderIcon;
        this.genderTip = genderTip;
        this.phone = phone;
        this.resumeEmail = resumeEmail;
        this.resumeName = resumeName;
        this.selectedCount = selectedCount;
        this.tvLabel = tvLabel;
    }

  @NonNull
  public static JobItemDeliverDialogResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // This produces a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobItemDeliverDialogResumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The row is inflated with false so the returned view is the ConstraintLayout root. The
    // addView below runs only on request, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.job_item_deliver_dialog_resume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemDeliverDialogResumeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run gender_icon, gender_tip, phone, resume_email, resume_name, selected_count,
    // tv_label, then icon, status, actv_resume_hint, tv_label_cn, tv_label_en and name. id is
    // reassigned before each one, so a break reports the earliest missing child. For example, if
    // everything through tv_label exists but icon does not, the message ends in id/icon.
    missingId: {
      id = R.id.gender_icon;
      ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.gender_tip;
      TextView genderTip = ViewBindings.findChildViewById(rootView, id);
      if (genderTip == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.resume_email;
      TextView resumeEmail = ViewBindings.findChildViewById(rootView, id);
      if (resumeEmail == null) {
        break missingId;
      }

      id = R.id.resume_name;
      TextView resumeName = ViewBindings.findChildViewById(rootView, id);
      if (resumeName == null) {
        break missingId;
      }

      id = R.id.selected_count;
      TextView selectedCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedCount == null) {
        break missingId;
      }

      id = R.id.tv_label;
      AppCompatTextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.actv_resume_hint;
      TextView actvResumeHint = ViewBindings.findChildViewById(rootView, id);
      if (actvResumeHint == null) {
        break missingId;
      }

      id = R.id.tv_label_cn;
      TextView tvLabelCn = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelCn == null) {
        break missingId;
      }

      id = R.id.tv_label_en;
      TextView tvLabelEn = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelEn == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This line is reached only after all thirteen lookups succeed. The views are rearranged
      // into the constructor's parameter order, and the root is cast to ConstraintLayout, which
      // throws ClassCastException for any other root type.
      return new JobItemDeliverDialogResumeBinding((ConstraintLayout) rootView, tvLabel, genderIcon, genderTip, phone, resumeEmail, resumeName, selectedCount, icon, status, actvResumeHint, tvLabelCn, tvLabelEn, name);
    }
    // getResourceName converts the failing ID into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
