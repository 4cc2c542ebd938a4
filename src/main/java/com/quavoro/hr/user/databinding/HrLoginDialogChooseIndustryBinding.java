/*
 * Wraps the hr_login_dialog_choose_industry layout, whose root is a ShapeConstraintLayout holding
 * one RecyclerView. inflate loads the layout and bind looks up that list; a missing list raises a
 * NullPointerException that names its id.
 */
package com.quavoro.hr.user.databinding;

import com.quavoro.hr.user.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeConstraintLayout;

public final class HrLoginDialogChooseIndustryBinding implements ViewBinding {
   @NonNull
   public final ShapeConstraintLayout rootView;

   @NonNull
   public final RecyclerView industryList;

   /**
    * Stores the root and the list; bind only calls it after the list lookup succeeds.
    */
   public HrLoginDialogChooseIndustryBinding(@NonNull ShapeConstraintLayout shapeConstraintLayout,
       @NonNull RecyclerView recyclerView) {
     this.rootView = shapeConstraintLayout;
     this.industryList = recyclerView;
   }

  @NonNull
  public static HrLoginDialogChooseIndustryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrLoginDialogChooseIndustryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.hr_login_dialog_choose_industry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrLoginDialogChooseIndustryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.industry_list;
      // This is the only required child; its id is kept in id for the error message.
      RecyclerView industryList = ViewBindings.findChildViewById(rootView, id);
      if (industryList == null) {
        break missingId;
      }

      // The root must be a ShapeConstraintLayout, or this cast throws ClassCastException.
      return new HrLoginDialogChooseIndustryBinding((ShapeConstraintLayout) rootView, industryList);
    }
    // Reached only when industry_list is not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
