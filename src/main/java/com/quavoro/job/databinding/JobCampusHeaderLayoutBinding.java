/*
 * Binds the job_campus_header_layout view tree: a LinearLayout root holding two banner pagers, two
 * ViewPager2 pagers, three indicators, card and linear containers, a header text and two labels.
 * inflate builds the tree and calls bind, which resolves the fourteen children by ID in a fixed
 * order and constructs the binding only when every one is found. A missing ID ends bind with a
 * NullPointerException naming that ID. A view of the wrong class fails its typed assignment with a
 * ClassCastException instead.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.bannerview.BannerViewPager;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class JobCampusHeaderLayoutBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final BannerViewPager topBannerPager;

    @NonNull
    public final ViewPager2 calendarPager;
    @NonNull
    public final MagicIndicator topIndicator;

    @NonNull
    public final BannerViewPager bottomBannerPager;
    @NonNull
    public final ShapeConstraintLayout firstCardLayout;
    @NonNull
    public final ShapeConstraintLayout secondCardLayout;

    @NonNull
    public final MagicIndicator firstIndicator;
    @NonNull
    public final MagicIndicator secondIndicator;
    @NonNull
    public final ShapeLinearLayout firstLinearLayout;
    @NonNull
    public final ShapeLinearLayout secondLinearLayout;

    @NonNull
    public final ShapeTextView headerText;

    @NonNull
    public final AppCompatTextView firstLabel;
    @NonNull
    public final AppCompatTextView secondLabel;
    @NonNull
    public final ViewPager2 listPager;

    /**
     * Parameters arrive in bind's lookup order, not field order. Many share a type (two
     * BannerViewPager, two ViewPager2, three MagicIndicator, two of each Shape layout, two
     * AppCompatTextView), so a swap compiles but binds views to the wrong fields; change this
     * signature and bind together.
     */
    public JobCampusHeaderLayoutBinding(@NonNull LinearLayout rootLayout,
            @NonNull BannerViewPager topBannerPager, @NonNull MagicIndicator topIndicator,
            @NonNull ViewPager2 calendarPager, @NonNull ShapeConstraintLayout firstCardLayout,
            @NonNull ShapeConstraintLayout secondCardLayout,
            @NonNull BannerViewPager bottomBannerPager,
            @NonNull ShapeLinearLayout firstLinearLayout,
            @NonNull ShapeLinearLayout secondLinearLayout,
            @NonNull MagicIndicator firstIndicator, @NonNull MagicIndicator secondIndicator,
            @NonNull ShapeTextView headerText, @NonNull AppCompatTextView firstLabel,
            @NonNull AppCompatTextView secondLabel, @NonNull ViewPager2 listPager) {
        this.rootLayout = rootLayout;
        this.topBannerPager = topBannerPager;
        this.topIndicator = topIndicator;
        this.calendarPager = calendarPager;
        this.firstCardLayout = firstCardLayout;
        this.secondCardLayout = secondCardLayout;
        this.bottomBannerPager = bottomBannerPager;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.firstIndicator = firstIndicator;
        this.secondIndicator = secondIndicator;
        this.headerText = headerText;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.listPager = listPager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootLayout;
    }

  /**
   * Same as passing a null parent and false: the root stays detached and gets no parent-built
   * layout params.
   */
  @NonNull
  public static JobCampusHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent shapes the root's layout params, but the root is not added to it.
   */
  @NonNull
  public static JobCampusHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    return inflate(inflater, parent, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws NullPointerException.
   */
  @NonNull
  public static JobCampusHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false so the returned view is this layout's root; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.job_campus_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobCampusHeaderLayoutBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it identifies the first missing view.
    int id;
    missingId: {
      // Lookups stop at the first failure, so if several IDs are absent the message names the
      // earliest in this order, starting with top_banner_pager, and later ones are never checked.
      id = R.id.top_banner_pager;
      BannerViewPager topBannerPager = ViewBindings.findChildViewById(rootView, id);
      if (topBannerPager == null) {
        break missingId;
      }

      id = R.id.top_indicator;
      MagicIndicator topIndicator = ViewBindings.findChildViewById(rootView, id);
      if (topIndicator == null) {
        break missingId;
      }

      // calendar_pager and list_pager are both ViewPager2 and differ only by ID, so each field
      // holds whichever pager carries its ID, with no type check to tell them apart.
      id = R.id.calendar_pager;
      ViewPager2 calendarPager = ViewBindings.findChildViewById(rootView, id);
      if (calendarPager == null) {
        break missingId;
      }

      id = R.id.first_card_layout;
      ShapeConstraintLayout firstCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstCardLayout == null) {
        break missingId;
      }

      id = R.id.second_card_layout;
      ShapeConstraintLayout secondCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondCardLayout == null) {
        break missingId;
      }

      id = R.id.bottom_banner_pager;
      BannerViewPager bottomBannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bottomBannerPager == null) {
        break missingId;
      }

      id = R.id.first_linear_layout;
      ShapeLinearLayout firstLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLinearLayout == null) {
        break missingId;
      }

      id = R.id.second_linear_layout;
      ShapeLinearLayout secondLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLinearLayout == null) {
        break missingId;
      }

      id = R.id.first_indicator;
      MagicIndicator firstIndicator = ViewBindings.findChildViewById(rootView, id);
      if (firstIndicator == null) {
        break missingId;
      }

      id = R.id.second_indicator;
      MagicIndicator secondIndicator = ViewBindings.findChildViewById(rootView, id);
      if (secondIndicator == null) {
        break missingId;
      }

      id = R.id.header_text;
      ShapeTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.first_label;
      AppCompatTextView firstLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.second_label;
      AppCompatTextView secondLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondLabel == null) {
        break missingId;
      }

      id = R.id.list_pager;
      ViewPager2 listPager = ViewBindings.findChildViewById(rootView, id);
      if (listPager == null) {
        break missingId;
      }

      // Only reached when all fourteen lookups return non-null; the root cast requires a
      // LinearLayout.
      return new JobCampusHeaderLayoutBinding((LinearLayout) rootView, topBannerPager, topIndicator, calendarPager, firstCardLayout, secondCardLayout, bottomBannerPager, firstLinearLayout, secondLinearLayout, firstIndicator, secondIndicator, headerText, firstLabel, secondLabel, listPager);
    }
    // Example: with every view present except second_label, id is R.id.second_label here and the
    // message ends with id/second_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
