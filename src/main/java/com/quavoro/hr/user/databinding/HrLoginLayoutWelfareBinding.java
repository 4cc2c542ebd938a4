/*
 * Wraps the hr_login_layout_welfare layout, a LinearLayoutCompat containing one text view. Both
 * inflate overloads load the layout and call bind. bind finds that child by id and throws a
 * NullPointerException naming it if it is absent.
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
import androidx.viewbinding.ViewBinding;

public final class HrLoginLayoutWelfareBinding implements ViewBinding {
   @NonNull
   public final LinearLayoutCompat rootView;

   @NonNull
   public final AppCompatTextView welfareText;

   public HrLoginLayoutWelfareBinding(@NonNull LinearLayoutCompat linearLayoutCompat,
       @NonNull AppCompatTextView appCompatTextView) {
     this.rootView = linearLayoutCompat;
     this.welfareText = appCompatTextView;
   }

  @NonNull
  public static HrLoginLayoutWelfareBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrLoginLayoutWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.hr_login_layout_welfare, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrLoginLayoutWelfareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.welfare_text;
      // This is the only required child, so id keeps its value for the error message.
      AppCompatTextView welfareText = ViewBindings.findChildViewById(rootView, id);
      if (welfareText == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat, or the cast throws ClassCastException.
      return new HrLoginLayoutWelfareBinding((LinearLayoutCompat) rootView, welfareText);
    }
    // Reached only when welfare_text is not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

   @Override
   @NonNull
   public View getRoot() {
     return rootView;
   }
}
