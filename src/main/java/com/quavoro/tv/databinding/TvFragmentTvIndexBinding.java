/*
 * Inflates or wraps the tv_fragment_tv_index layout and keeps typed references to its
 * ConstraintLayout root and six named children. Both inflate overloads end in bind, which looks
 * each child up by id in a fixed order and builds the binding only when every one is present;
 * otherwise it throws, naming the first absent id. Every field is final, so a binding stays tied
 * to the view tree it was built from and has to be built again after a new inflation.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.baselibrary.widget.BottomCropImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class TvFragmentTvIndexBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final BottomCropImageView coverImage;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final View statusView;

  /**
   * The parameter order differs from the field order: statusView comes second, and the two
   * AppCompatImageView parameters sit side by side. bind passes arguments by position, so swapping
   * closeButton and searchButton would still compile but would wire each button to the other's
   * field.
   */
  public TvFragmentTvIndexBinding(@NonNull ConstraintLayout rootView,
      @NonNull View statusView, @NonNull BottomCropImageView coverImage,
      @NonNull AppCompatImageView closeButton, @NonNull AppCompatImageView searchButton,
      @NonNull MagicIndicator indicator, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.coverImage = coverImage;
    this.indicator = indicator;
    this.pager = pager;
    this.searchButton = searchButton;
    this.statusView = statusView;
  }

  @NonNull
  public static TvFragmentTvIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: nothing is attached, and because there is no container, the
    // layout_* attributes on the XML root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvFragmentTvIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the new layout root rather
    // than parent, and bind receives the right view; parent, when given, still supplies layout
    // params. With attachToParent true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.tv_fragment_tv_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvFragmentTvIndexBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each null lookup leaves this labeled block through break; the block is left normally only
    // through the return once all six views are found.
    missingId: {
      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.cover_image;
      BottomCropImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.search_button;
      AppCompatImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.status_view;
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all children were already found.
      return new TvFragmentTvIndexBinding((ConstraintLayout) rootView, statusView, coverImage, closeButton, searchButton, indicator, pager);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message;
    // it throws Resources.NotFoundException if the id is not in the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
