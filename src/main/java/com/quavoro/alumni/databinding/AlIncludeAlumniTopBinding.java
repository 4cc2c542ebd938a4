/*
 * Binds the alumni top section's five required views under a ConstraintLayout root. bind searches
 * them by id in field order and throws a NullPointerException naming the first absent one, and the
 * inflate overloads load the layout unattached and call bind. AlActivityAlumniBinding builds this
 * binding through the constructor with its own lookups on the included view, so this bind is not
 * the path used there.
 */
package com.quavoro.alumni.databinding;

import com.quavoro.alumni.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.alumni.ui.alumni.weiget.BorderLinearLayout;
import com.quavoro.alumni.ui.alumni.weiget.FeatureIndicator;
import com.quavoro.shape.widget.ShapeTextView;

public final class AlIncludeAlumniTopBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final BorderLinearLayout borderLayout;

    @NonNull
    public final AppCompatImageView ivHuizhang;

    @NonNull
    public final ShapeTextView tvAlumniStatid;

    @NonNull
    public final ShapeTextView tvInviteCount;

    /**
     * Filled from the tab_layout id, not an id matching the field name, so the layout must keep
     * tab_layout on the FeatureIndicator.
     */
    @NonNull
    public final FeatureIndicator weightBottom;

    /**
     * Stores its arguments without null checks; AlActivityAlumniBinding calls it directly once its
     * own lookups succeed.
     */
    public AlIncludeAlumniTopBinding(ConstraintLayout constraintLayout, BorderLinearLayout borderLinearLayout, AppCompatImageView appCompatImageView, ShapeTextView shapeTextView, ShapeTextView shapeTextView2, FeatureIndicator featureIndicator) {
        this.rootView = constraintLayout;
        this.borderLayout = borderLinearLayout;
        this.ivHuizhang = appCompatImageView;
        this.tvAlumniStatid = shapeTextView;
        this.tvInviteCount = shapeTextView2;
        this.weightBottom = featureIndicator;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }

  @NonNull
  public static AlIncludeAlumniTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlIncludeAlumniTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.al_include_alumni_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlIncludeAlumniTopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run from the border layout first to the FeatureIndicator last, and the first null
      // breaks out with id set to that lookup.
      id = R.id.border_layout;
      BorderLinearLayout borderLayoutV = ViewBindings.findChildViewById(rootView, id);
      if (borderLayoutV == null) {
        break missingId;
      }
      id = R.id.iv_huizhang;
      AppCompatImageView ivHuizhangV = ViewBindings.findChildViewById(rootView, id);
      if (ivHuizhangV == null) {
        break missingId;
      }
      id = R.id.tv_alumni_statid;
      ShapeTextView tvAlumniStatidV = ViewBindings.findChildViewById(rootView, id);
      if (tvAlumniStatidV == null) {
        break missingId;
      }
      id = R.id.tv_invite_count;
      ShapeTextView tvInviteCountV = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteCountV == null) {
        break missingId;
      }
      // The FeatureIndicator is looked up under tab_layout; a view of another type under that id
      // throws ClassCastException.
      id = R.id.tab_layout;
      FeatureIndicator weightBottomV = ViewBindings.findChildViewById(rootView, id);
      if (weightBottomV == null) {
        break missingId;
      }
      // rootView is cast to ConstraintLayout, the same cast AlActivityAlumniBinding applies to the
      // included view.
      return new AlIncludeAlumniTopBinding((ConstraintLayout) rootView, borderLayoutV, ivHuizhangV, tvAlumniStatidV, tvInviteCountV, weightBottomV);
    }
    // Reports the failed id by its full resource name; for example, tab_layout when only the
    // indicator is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
