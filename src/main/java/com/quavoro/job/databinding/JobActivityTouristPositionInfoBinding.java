/*
 * Binds the job_activity_tourist_position_info layout: a ConstraintLayout root, sixteen directly
 * held child views and three nested bindings for sub-sections. Inflation goes through the
 * three-argument inflate, which passes the root to bind. bind looks up the children by ID in a
 * fixed order. For the desc, light-spot and require containers it first finds the container view,
 * then hands it to that section's own bind and keeps the returned binding. The first missing ID
 * stops the process with a NullPointerException naming it.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.DampScrollView;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.salaryview.SalaryView;

public final class JobActivityTouristPositionInfoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RoundImageView companyLogo;

    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;

    @NonNull
    public final View bottomView;
    @NonNull
    public final View firstView;
    @NonNull
    public final View secondView;

    @NonNull
    public final AppPrimaryButton primaryButton;

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;

    @NonNull
    public final FlexboxLayout tagsLayout;

    @NonNull
    public final FrameLayout contentLayout;
    /**
     * Wraps the view found under R.id.desc_container; the inner views of that section are reached
     * through this nested binding, not through fields of this class.
     */
    @NonNull
    public final JobViewPositionDescContainerBinding descContainer;
    @NonNull
    public final JobViewPositionLightSpotContainerBinding lightSpotContainer;
    @NonNull
    public final JobViewPositionRequireContainerBinding requireContainer;
    @NonNull
    public final DampScrollView scrollView;
    @NonNull
    public final StateFrameLayout stateLayout;
    @NonNull
    public final CustomTitleBar titleBar;
    @NonNull
    public final SalaryView salaryView;

    /**
     * Parameter order differs from field declaration order, and bind passes arguments in its
     * lookup order. Several parameters share a type (View, ImageView, TextView), so a swapped
     * argument still compiles but binds a view to the wrong field; change this signature and the
     * call in bind together.
     */
    public JobActivityTouristPositionInfoBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppPrimaryButton primaryButton, @NonNull View firstView,
            @NonNull View secondView, @NonNull FlexboxLayout tagsLayout,
            @NonNull FrameLayout contentLayout,
            @NonNull JobViewPositionDescContainerBinding descContainer,
            @NonNull JobViewPositionLightSpotContainerBinding lightSpotContainer,
            @NonNull JobViewPositionRequireContainerBinding requireContainer,
            @NonNull RoundImageView companyLogo, @NonNull ImageView firstImage,
            @NonNull ImageView secondImage, @NonNull DampScrollView scrollView,
            @NonNull View bottomView, @NonNull StateFrameLayout stateLayout,
            @NonNull CustomTitleBar titleBar, @NonNull TextView firstText,
            @NonNull TextView secondText, @NonNull TextView thirdText,
            @NonNull SalaryView salaryView) {
        this.rootLayout = rootLayout;
        this.primaryButton = primaryButton;
        this.firstView = firstView;
        this.secondView = secondView;
        this.tagsLayout = tagsLayout;
        this.contentLayout = contentLayout;
        this.descContainer = descContainer;
        this.lightSpotContainer = lightSpotContainer;
        this.requireContainer = requireContainer;
        this.companyLogo = companyLogo;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.scrollView = scrollView;
        this.bottomView = bottomView;
        this.stateLayout = stateLayout;
        this.titleBar = titleBar;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.salaryView = salaryView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

  /**
   * Inflates with no parent and leaves the root detached.
   */
  @NonNull
  public static JobActivityTouristPositionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params only; the root is not added to it.
   */
  @NonNull
  public static JobActivityTouristPositionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * A true attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static JobActivityTouristPositionInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; attaching happens
    // afterwards, and only when asked.
    View root = inflater.inflate(R.layout.job_activity_tourist_position_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobActivityTouristPositionInfoBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up so the failure path after the block can name it.
    int id;
    missingId: {
      id = R.id.primary_button;
      AppPrimaryButton primaryButton = ViewBindings.findChildViewById(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // firstView, secondView and bottomView accept any View class, so only a missing ID, not a
      // wrong widget type, can fail these lookups.
      id = R.id.first_view;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.second_view;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      FlexboxLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.desc_container;
      // The container is looked up as a plain View, so only its presence is checked here; what it
      // must contain is left to the nested bind call below.
      View descContainerView = ViewBindings.findChildViewById(rootView, id);
      if (descContainerView == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind never receives null; any exception it
      // throws is not caught here and leaves this method as is.
      JobViewPositionDescContainerBinding descContainer = JobViewPositionDescContainerBinding.bind(descContainerView);

      // The light-spot and require containers follow the same pattern: check that the container
      // exists, then let that section's bind take it.
      id = R.id.light_spot_container;
      View lightSpotContainerView = ViewBindings.findChildViewById(rootView, id);
      if (lightSpotContainerView == null) {
        break missingId;
      }
      JobViewPositionLightSpotContainerBinding lightSpotContainer = JobViewPositionLightSpotContainerBinding.bind(lightSpotContainerView);

      id = R.id.require_container;
      View requireContainerView = ViewBindings.findChildViewById(rootView, id);
      if (requireContainerView == null) {
        break missingId;
      }
      JobViewPositionRequireContainerBinding requireContainer = JobViewPositionRequireContainerBinding.bind(requireContainerView);

      id = R.id.company_logo;
      RoundImageView companyLogo = ViewBindings.findChildViewById(rootView, id);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      DampScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateFrameLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.first_text;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.third_text;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = R.id.salary_view;
      SalaryView salaryView = ViewBindings.findChildViewById(rootView, id);
      if (salaryView == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new JobActivityTouristPositionInfoBinding((ConstraintLayout) rootView, primaryButton, firstView, secondView, tagsLayout, contentLayout, descContainer, lightSpotContainer, requireContainer, companyLogo, firstImage, secondImage, scrollView, bottomView, stateLayout, titleBar, firstText, secondText, thirdText, salaryView);
    }
    // Example: if company_logo is absent, every earlier lookup has passed, id equals
    // R.id.company_logo, and the message ends with id/company_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
