/*
 * Binds the hr_login_activity_identity_auth layout. bind looks up an icon, the address, name and
 * id-number items, a photo, tip text, a content group, the submit button and the title bar, then
 * builds the binding around the LinearLayoutCompat root. A child that cannot be found ends bind
 * with a NullPointerException naming its resource. The inflate overloads create the tree and
 * delegate to bind.
 */
package com.quavoro.hr.user.databinding;

import com.quavoro.hr.user.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.hr.user.ui.widget.HrLoginTitleContentNextView;
import com.quavoro.roundview.RoundImageView;

public final class HrLoginActivityIdentityAuthBinding implements ViewBinding {

    public final AppCompatImageView iconImage;

    public final HrLoginTitleContentNextView addressItem;

    public final RoundImageView photoImage;

    public final HrLoginTitleContentNextView nameItem;

    public final AppCompatTextView tipText;

    /**
     * A ConstraintLayout Group, which controls the visibility of the views it references instead
     * of showing content of its own.
     */
    public final Group contentGroup;

    public final AppPrimaryButton submitButton;

    public final CustomTitleBar titleBar;

    public final LinearLayoutCompat rootLayout;

    public final HrLoginTitleContentNextView idNumberItem;

    /**
     * Three parameters share the type HrLoginTitleContentNextView and map to nameItem,
     * idNumberItem and addressItem in that order, while bind looks up the address first. Swapping
     * these arguments would compile but wire the wrong rows.
     */
    public HrLoginActivityIdentityAuthBinding(LinearLayoutCompat linearLayoutCompat, AppPrimaryButton appPrimaryButton, AppCompatImageView appCompatImageView, HrLoginTitleContentNextView hrLoginTitleContentNextView, HrLoginTitleContentNextView hrLoginTitleContentNextView2, HrLoginTitleContentNextView hrLoginTitleContentNextView3, Group group, RoundImageView roundImageView, CustomTitleBar customTitleBar, AppCompatTextView appCompatTextView) {
        this.rootLayout = linearLayoutCompat;
        this.submitButton = appPrimaryButton;
        this.iconImage = appCompatImageView;
        this.nameItem = hrLoginTitleContentNextView;
        this.idNumberItem = hrLoginTitleContentNextView2;
        this.addressItem = hrLoginTitleContentNextView3;
        this.contentGroup = group;
        this.photoImage = roundImageView;
        this.titleBar = customTitleBar;
        this.tipText = appCompatTextView;
    }

  @NonNull
  public static HrLoginActivityIdentityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrLoginActivityIdentityAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attach stays false during inflation and addView is called afterwards, so bind receives the
    // layout root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.hr_login_activity_identity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrLoginActivityIdentityAuthBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, and a null result breaks to the throw. For example, with the
    // icon and address item present but no photo, id is R.id.photo_image at the throw.
    missingId: {
      id = R.id.icon_image;
      AppCompatImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.address_item;
      HrLoginTitleContentNextView addressItem = ViewBindings.findChildViewById(rootView, id);
      if (addressItem == null) {
        break missingId;
      }

      id = R.id.photo_image;
      RoundImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = R.id.name_item;
      HrLoginTitleContentNextView nameItem = ViewBindings.findChildViewById(rootView, id);
      if (nameItem == null) {
        break missingId;
      }

      id = R.id.tip_text;
      AppCompatTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.content_group;
      Group contentGroup = ViewBindings.findChildViewById(rootView, id);
      if (contentGroup == null) {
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

      id = R.id.id_number_item;
      HrLoginTitleContentNextView idNumberItem = ViewBindings.findChildViewById(rootView, id);
      if (idNumberItem == null) {
        break missingId;
      }

      // Reached once all nine lookups succeed. A root that is not a LinearLayoutCompat makes the
      // cast throw ClassCastException.
      return new HrLoginActivityIdentityAuthBinding((LinearLayoutCompat) rootView, submitButton, iconImage, nameItem, idNumberItem, addressItem, contentGroup, photoImage, titleBar, tipText);
    }
    // The failing id becomes a resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootLayout;
    }
}
