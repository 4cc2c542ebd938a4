/*
 * Wraps the hr_login_dialog_go_to_pc layout, a ShapeConstraintLayout holding one AppPrimaryButton.
 * inflate loads the layout and bind finds that button by id. If the button is absent, bind throws
 * with its resource name.
 */
package com.quavoro.hr.user.databinding;

import com.quavoro.hr.user.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.shape.widget.ShapeConstraintLayout;

public final class HrLoginDialogGoToPcBinding implements ViewBinding {
   @NonNull
   public final ShapeConstraintLayout rootView;

   @NonNull
   public final AppPrimaryButton goButton;

   /**
    * bind calls this only after the button lookup has succeeded.
    */
   public HrLoginDialogGoToPcBinding(@NonNull ShapeConstraintLayout shapeConstraintLayout,
       @NonNull AppPrimaryButton appPrimaryButton) {
     this.rootView = shapeConstraintLayout;
     this.goButton = appPrimaryButton;
   }

  @NonNull
  public static HrLoginDialogGoToPcBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrLoginDialogGoToPcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.hr_login_dialog_go_to_pc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrLoginDialogGoToPcBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.go_button;
      // This is the single required child; id keeps its value for the error message.
      AppPrimaryButton goButton = ViewBindings.findChildViewById(rootView, id);
      if (goButton == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout, or the cast throws ClassCastException.
      return new HrLoginDialogGoToPcBinding((ShapeConstraintLayout) rootView, goButton);
    }
    // Reached only when go_button is not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
