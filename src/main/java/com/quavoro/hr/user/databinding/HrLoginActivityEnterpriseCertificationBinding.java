/*
 * Binds the hr_login_activity_enterprise_certification layout to typed fields. inflate builds the
 * tree, and bind finds the submit button, certificate image, action text, title bar, certification
 * item, content group and tip text. The constructor stores them with the LinearLayoutCompat root.
 * Any child not found ends bind with a NullPointerException that names its resource.
 */
package com.quavoro.hr.user.databinding;

import com.quavoro.hr.user.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.hr.user.ui.widget.HrLoginTitleContentNextView;
import com.quavoro.ratioimageview.RatioImageView;
import com.quavoro.shape.widget.ShapeTextView;

public final class HrLoginActivityEnterpriseCertificationBinding implements ViewBinding {

    public final LinearLayoutCompat rootLayout;

    public final AppPrimaryButton submitButton;

    public final RatioImageView certificateImage;

    public final ShapeTextView actionText;

    public final CustomTitleBar titleBar;

    public final HrLoginTitleContentNextView certificationItem;

    /**
     * A ConstraintLayout Group, a helper that applies visibility and similar changes to the views
     * it references rather than drawing content of its own.
     */
    public final Group contentGroup;

    public final AppCompatTextView tipText;

    /**
     * Parameters follow neither the field order nor the lookup order: the seventh argument becomes
     * tipText and the eighth becomes actionText, and bind must pass them at those same positions.
     */
    public HrLoginActivityEnterpriseCertificationBinding(LinearLayoutCompat linearLayoutCompat, AppPrimaryButton appPrimaryButton, HrLoginTitleContentNextView hrLoginTitleContentNextView, Group group, RatioImageView ratioImageView, CustomTitleBar customTitleBar, AppCompatTextView appCompatTextView, ShapeTextView shapeTextView) {
        this.rootLayout = linearLayoutCompat;
        this.submitButton = appPrimaryButton;
        this.tipText = appCompatTextView;
        this.certificationItem = hrLoginTitleContentNextView;
        this.contentGroup = group;
        this.certificateImage = ratioImageView;
        this.titleBar = customTitleBar;
        this.actionText = shapeTextView;
    }

  @NonNull
  public static HrLoginActivityEnterpriseCertificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrLoginActivityEnterpriseCertificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached and then adds the root by hand, so bind always gets the layout's own
    // root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.hr_login_activity_enterprise_certification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrLoginActivityEnterpriseCertificationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and id is set before each one, so a break reaches the throw naming
    // the absent child; for example, R.id.title_bar when only the title bar is missing.
    missingId: {
      id = R.id.submit_button;
      AppPrimaryButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.certificate_image;
      RatioImageView certificateImage = ViewBindings.findChildViewById(rootView, id);
      if (certificateImage == null) {
        break missingId;
      }

      id = R.id.action_text;
      ShapeTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.certification_item;
      HrLoginTitleContentNextView certificationItem = ViewBindings.findChildViewById(rootView, id);
      if (certificationItem == null) {
        break missingId;
      }

      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.tip_text;
      AppCompatTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root must be a LinearLayoutCompat, or
      // the cast throws.
      return new HrLoginActivityEnterpriseCertificationBinding((LinearLayoutCompat) rootView, submitButton, certificationItem, contentGroup, certificateImage, titleBar, tipText, actionText);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootLayout;
    }
}
