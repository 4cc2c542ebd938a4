/*
 * Binds the views of the fragment_tab_one layout to typed fields. inflate expands the layout
 * detached, optionally adds it to the parent, and passes the root to bind. bind looks up nine
 * required child views by id in a fixed order. If a lookup returns null, bind stops at that id and
 * throws a NullPointerException naming its resource; otherwise it casts the root to
 * ConstraintLayout and stores each view through the private constructor.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.activity.R;
import com.quavoro.baselibrary.widget.BottomCropImageView;
import com.quavoro.shape.widget.ShapeView;
import com.quavoro.widget.JobInternButton;
import com.quavoro.widget.SearchBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentTabOneBinding implements ViewBinding {
  /**
   * The root is kept private and is reached through getRoot, which returns it typed as
   * ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final JobInternButton btnJonIntern;

  @NonNull
  public final Space fakeStatusBar;

  @NonNull
  public final AppCompatImageView ivCalendar;

  @NonNull
  public final BottomCropImageView ivHeadBg;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final MagicIndicator tabIndicator;

  @NonNull
  public final AppCompatTextView tvCalendar;

  @NonNull
  public final ShapeView vMask;

  private FragmentTabOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull JobInternButton btnJonIntern, @NonNull Space fakeStatusBar,
      @NonNull AppCompatImageView ivCalendar, @NonNull BottomCropImageView ivHeadBg,
      @NonNull ViewPager2 pager, @NonNull SearchBar searchBar,
      @NonNull MagicIndicator tabIndicator, @NonNull AppCompatTextView tvCalendar,
      @NonNull ShapeView vMask) {
    this.rootView = rootView;
    this.btnJonIntern = btnJonIntern;
    this.fakeStatusBar = fakeStatusBar;
    this.ivCalendar = ivCalendar;
    this.ivHeadBg = ivHeadBg;
    this.pager = pager;
    this.searchBar = searchBar;
    this.tabIndicator = tabIndicator;
    this.tvCalendar = tvCalendar;
    this.vMask = vMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTabOneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the inflated root gets no layout params from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTabOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false. This lets a non-null parent supply
    // layout params while the root stays unattached, so the addView below is the only place it is
    // attached.
    View root = inflater.inflate(R.layout.fragment_tab_one, parent, false);
    if (attachToParent) {
      // Passing true for attachToParent requires a non-null parent; with a null parent this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTabOneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that failed.
      // For example, if search_bar is absent, the first five lookups succeed and the thrown
      // message names search_bar.
      id = R.id.btn_jon_intern;
      JobInternButton btnJonIntern = ViewBindings.findChildViewById(rootView, id);
      if (btnJonIntern == null) {
        break missingId;
      }

      id = R.id.fake_status_bar;
      Space fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.iv_calendar;
      AppCompatImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      BottomCropImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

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

      id = R.id.tab_indicator;
      MagicIndicator tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      AppCompatTextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.v_mask;
      ShapeView vMask = ViewBindings.findChildViewById(rootView, id);
      if (vMask == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentTabOneBinding((ConstraintLayout) rootView, btnJonIntern, fakeStatusBar,
          ivCalendar, ivHeadBg, pager, searchBar, tabIndicator, tvCalendar, vMask);
    }
    // Reached only by a break. getResourceName turns the int id into its full resource name for
    // the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
