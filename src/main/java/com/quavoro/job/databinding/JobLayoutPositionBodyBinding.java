/*
 * Binds the job_layout_position_body layout, a LinearLayout root containing tab and action
 * layouts, left and right containers, a title and a ViewPager2. The inflate overloads reduce to
 * the three-argument form, which inflates, attaches when asked, and hands the root to bind. bind
 * looks up six children in a fixed order. At the first null it leaves its labeled block to throw
 * with that child's resource name; otherwise it builds the binding from all six plus the root.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.shape.widget.ShapeLinearLayout;

public final class JobLayoutPositionBodyBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat actionLayout;

    @NonNull
    public final ShapeLinearLayout leftContainer;

    @NonNull
    public final ShapeLinearLayout rightContainer;

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final LinearLayoutCompat tabLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * bind passes views positionally in this order, so the parameter list and that call must
     * change together.
     */
    public JobLayoutPositionBodyBinding(
            @NonNull final LinearLayout rootView,
            @NonNull final LinearLayoutCompat tabLayout,
            @NonNull final LinearLayoutCompat actionLayout,
            @NonNull final ShapeLinearLayout leftContainer,
            @NonNull final ShapeLinearLayout rightContainer,
            @NonNull final TextView titleText,
            @NonNull final ViewPager2 viewPager) {
        this.rootLayout = rootView;
        this.tabLayout = tabLayout;
        this.actionLayout = actionLayout;
        this.leftContainer = leftContainer;
        this.rightContainer = rightContainer;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }


  @NonNull
  public static JobLayoutPositionBodyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobLayoutPositionBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static JobLayoutPositionBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach set to false lets the parent supply layout params. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.job_layout_position_body, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobLayoutPositionBodyBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it holds the ID that returned null.
    int id;
    missingId: {
      id = R.id.tab_layout;
      LinearLayoutCompat tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayoutCompat actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.left_container;
      ShapeLinearLayout leftContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftContainer == null) {
        break missingId;
      }

      id = R.id.right_container;
      ShapeLinearLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. The root cast throws ClassCastException
      // unless the top element is a LinearLayout.
      return new JobLayoutPositionBodyBinding((LinearLayout) rootView, tabLayout, actionLayout, leftContainer, rightContainer, titleText, viewPager);
    }
    // Example: if view_pager is missing, the five earlier lookups succeed, id is R.id.view_pager,
    // and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
