/*
 * Binds a common title row, a TextView title and an AppCompatImageView arrow inside a
 * LinearLayoutCompat root. R.layout.job_item_common_title is inflated and passed to bind. bind
 * returns a holder only if both children are found, and otherwise throws naming the missing one.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class JobItemCommonTitleBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatImageView arrow;

    @NonNull
    public final TextView title;

    public JobItemCommonTitleBinding(@NonNull LinearLayoutCompat rootView,
                                     @NonNull AppCompatImageView arrow, @NonNull TextView title) {
        this.rootView = rootView;
        this.arrow = arrow;
        this.title = title;
    }

  @NonNull
  public static JobItemCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a detached inflate with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobItemCommonTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached returns the row's own root. The attach below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.job_item_common_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobItemCommonTitleBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run arrow, then title. Setting id before each means a break reports exactly the
    // child that was not found, for example a message ending in id/title.
    missingId: {
      id = R.id.arrow;
      AppCompatImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat. A plain LinearLayout or any other type makes this
      // cast throw.
      return new JobItemCommonTitleBinding((LinearLayoutCompat) rootView, arrow, title);
    }
    // getResourceName converts id into package:type/entry text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

}
