/*
 * Gives typed access to job_fragment_home, a ConstraintLayout holding two AppCompatImageViews, a
 * JobInternButton, a Space, a BottomCropImageView, a NotifyIndicatorContainer, a ViewPager2, a
 * SearchBar, a MagicIndicator and an AppCompatTextView. The three inflate overloads lead to the
 * three-argument one, which inflates the layout and calls bind. bind resolves ten ids in order and
 * throws on the first one that is absent. A caller therefore gets either every view or an
 * exception.
 */
package com.quavoro.job.databinding;

import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.baselibrary.widget.BottomCropImageView;
import com.quavoro.baselibrary.widget.NotifyIndicatorContainer;
import com.quavoro.job.ui.home.widget.JobInternButton;
import com.quavoro.widget.SearchBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class JobFragmentHomeBinding implements ViewBinding {

    /**
     * This is the root. bind casts rootView to set it; it is the only view not found by id.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView leftIcon;

    @NonNull
    public final JobInternButton internButton;

    @NonNull
    public final Space spacer;

    @NonNull
    public final AppCompatImageView rightIcon;

    @NonNull
    public final BottomCropImageView bottomCropImage;

    @NonNull
    public final NotifyIndicatorContainer notifyContainer;

    @NonNull
    public final ViewPager2 pager;

    @NonNull
    public final SearchBar searchBar;

    @NonNull
    public final MagicIndicator indicator;

    @NonNull
    public final AppCompatTextView titleText;

    public JobFragmentHomeBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull AppCompatImageView leftIcon, @NonNull JobInternButton internButton,
            @NonNull Space spacer, @NonNull AppCompatImageView rightIcon,
            @NonNull BottomCropImageView bottomCropImage,
            @NonNull NotifyIndicatorContainer notifyContainer, @NonNull ViewPager2 pager,
            @NonNull SearchBar searchBar, @NonNull MagicIndicator indicator,
            @NonNull AppCompatTextView titleText) {
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.internButton = internButton;
        this.spacer = spacer;
        this.rightIcon = rightIcon;
        this.bottomCropImage = bottomCropImage;
        this.notifyContainer = notifyContainer;
        this.pager = pager;
        this.searchBar = searchBar;
        this.indicator = indicator;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout the other ten views were found under.
        return rootLayout;
    }

  @NonNull
  public static JobFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no LayoutParams, so layout_* attributes declared on it are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // Passing a parent without attaching lets the inflater build the parent's kind of LayoutParams
    // for the root, while leaving the view unattached.
    return inflate(inflater, parent, false);
  }

  @NonNull
  public static JobFragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is kept false so that attaching happens only in the branch below and only on
    // request.
    View root = inflater.inflate(R.layout.job_fragment_home, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here with id holding the id it just tried. For example, if pager
    // and indicator are both absent, id is R.id.pager at the break, because pager is checked
    // first.
    missingId: {
      id = R.id.left_icon;
      AppCompatImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.intern_button;
      JobInternButton internButton = ViewBindings.findChildViewById(rootView, id);
      if (internButton == null) {
        break missingId;
      }

      // The Space is required like every other id here. A layout without a view carrying the
      // spacer id makes bind throw.
      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.right_icon;
      AppCompatImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.bottom_crop_image;
      BottomCropImageView bottomCropImage = ViewBindings.findChildViewById(rootView, id);
      if (bottomCropImage == null) {
        break missingId;
      }

      id = R.id.notify_container;
      NotifyIndicatorContainer notifyContainer = ViewBindings.findChildViewById(rootView, id);
      if (notifyContainer == null) {
        break missingId;
      }

      // Each lookup starts from rootView and matches any descendant, so views nested inside other
      // containers of the layout are still found.
      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. leftIcon and rightIcon share a
      // type, so swapping them would compile but fill the wrong fields. The cast requires a
      // ConstraintLayout root.
      return new JobFragmentHomeBinding((ConstraintLayout) rootView, leftIcon, internButton, spacer, rightIcon, bottomCropImage, notifyContainer, pager, searchBar, indicator, titleText);
    }
    // The failed id is turned into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
