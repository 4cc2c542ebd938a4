/*
 * Wraps the hr_login_activity_upload_business_license layout. The layout holds a title bar, two
 * content rows, two constraint Groups, a ratio image, a hint text, a next text and a submit
 * button. inflate loads the layout and calls bind, which looks up nine children in a fixed order
 * and throws on the first that is absent. Otherwise it builds a binding whose fields are all
 * non-null.
 */
package com.quavoro.hr.user.databinding;

import com.quavoro.hr.user.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.hr.user.ui.widget.HrLoginTitleContentNextView;
import com.quavoro.ratioimageview.RatioImageView;
import com.quavoro.shape.widget.ShapeTextView;

public final class HrLoginActivityUploadBusinessLicenseBinding implements ViewBinding {
   @NonNull
   public final LinearLayoutCompat rootView;

   @NonNull
   public final ShapeTextView nextText;

   @NonNull
   public final HrLoginTitleContentNextView companyItem;

   /**
    * A ConstraintLayout Group draws nothing itself; setting its visibility sets the visibility of
    * the views it references.
    */
   @NonNull
   public final Group firstGroup;

   @NonNull
   public final AppCompatTextView hintText;

   @NonNull
   public final RatioImageView licenseImage;

   @NonNull
   public final HrLoginTitleContentNextView nameItem;

   @NonNull
   public final Group secondGroup;

   @NonNull
   public final AppPrimaryButton submitButton;

   @NonNull
   public final CustomTitleBar titleBar;

   /**
    * Two parameters are HrLoginTitleContentNextView and two are Group, so swapped arguments would
    * compile silently. bind must pass companyItem before nameItem, and firstGroup before
    * secondGroup, to match this order.
    */
   public HrLoginActivityUploadBusinessLicenseBinding(@NonNull LinearLayoutCompat linearLayoutCompat,
       @NonNull AppPrimaryButton appPrimaryButton, @NonNull HrLoginTitleContentNextView gradientTextView,
       @NonNull HrLoginTitleContentNextView gradientTextView2, @NonNull Group group,
       @NonNull Group group2, @NonNull RatioImageView ratioImageView,
       @NonNull CustomTitleBar customTitleBar, @NonNull AppCompatTextView appCompatTextView,
       @NonNull ShapeTextView shapeTextView) {
     this.rootView = linearLayoutCompat;
     this.nextText = shapeTextView;
     this.companyItem = gradientTextView;
     this.firstGroup = group;
     this.hintText = appCompatTextView;
     this.licenseImage = ratioImageView;
     this.nameItem = gradientTextView2;
     this.secondGroup = group2;
     this.submitButton = appPrimaryButton;
     this.titleBar = customTitleBar;
   }

  @NonNull
  public static HrLoginActivityUploadBusinessLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrLoginActivityUploadBusinessLicenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is inflated unattached and added by hand only when asked. A true attachToParent
    // with a null parent throws from addView.
    View root = inflater.inflate(R.layout.hr_login_activity_upload_business_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrLoginActivityUploadBusinessLicenseBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block, skips the return and reaches the throw, with id naming the failed
    // lookup.
    missingId: {
      id = R.id.next_text;
      ShapeTextView nextText = ViewBindings.findChildViewById(rootView, id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.company_item;
      HrLoginTitleContentNextView companyItem = ViewBindings.findChildViewById(rootView, id);
      if (companyItem == null) {
        break missingId;
      }

      // The Group is found by id like any view, so it must sit under rootView in the hierarchy.
      id = R.id.first_group;
      Group firstGroup = ViewBindings.findChildViewById(rootView, id);
      if (firstGroup == null) {
        break missingId;
      }

      id = R.id.hint_text;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.license_image;
      RatioImageView licenseImage = ViewBindings.findChildViewById(rootView, id);
      if (licenseImage == null) {
        break missingId;
      }

      id = R.id.name_item;
      HrLoginTitleContentNextView nameItem = ViewBindings.findChildViewById(rootView, id);
      if (nameItem == null) {
        break missingId;
      }

      id = R.id.second_group;
      Group secondGroup = ViewBindings.findChildViewById(rootView, id);
      if (secondGroup == null) {
        break missingId;
      }

      id = R.id.submit_button;
      AppPrimaryButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat, or this cast throws ClassCastException.
      return new HrLoginActivityUploadBusinessLicenseBinding((LinearLayoutCompat) rootView, submitButton, companyItem, nameItem, firstGroup, secondGroup, licenseImage, titleBar, hintText, nextText);
    }
    // Only the first missing id is reported. If next_text is absent, the other eight are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
