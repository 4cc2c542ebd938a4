/*
 * Binds course_fragment_education_new: a ConstraintLayout root holding a Space, an ImageView, a
 * ViewPager2, a GuessView, a MagicIndicator, a BottomCropImageView and a ShapeView. bind finds the
 * seven children by ID in that order and needs every one. The first absent ID ends the search and
 * is reported by resource name in a NullPointerException. The fields are declared in a different
 * order from the constructor's parameters, so construction must follow the parameter order.
 */
package com.quavoro.course.databinding;

import com.quavoro.course.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.baselibrary.widget.BottomCropImageView;
import com.quavoro.course.ui.home.GuessView;
import com.quavoro.shape.widget.ShapeView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class CourseFragmentEducationNewBinding implements ViewBinding {
    public final BottomCropImageView bottomCropImage;

    public final ImageView image;

    public final GuessView guessView;

    public final MagicIndicator indicator;

    public final ViewPager2 pager;

    public final ConstraintLayout root;

    public final ShapeView shapeView;

    public final Space space;

    /**
     * Parameter order is root, space, image, pager, guessView, indicator, bottomCropImage,
     * shapeView, matching the lookup order in bind rather than the field order above.
     */
    public CourseFragmentEducationNewBinding(ConstraintLayout root, Space space, ImageView image, ViewPager2 pager, GuessView guessView, MagicIndicator indicator, BottomCropImageView bottomCropImage, ShapeView shapeView) {
        this.root = root;
        this.space = space;
        this.image = image;
        this.pager = pager;
        this.guessView = guessView;
        this.indicator = indicator;
        this.bottomCropImage = bottomCropImage;
        this.shapeView = shapeView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

  @NonNull
  public static CourseFragmentEducationNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFragmentEducationNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.course_fragment_education_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFragmentEducationNewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup returns null and breaks out, the throw
    // below names that exact view. For example, a missing indicator reports the indicator ID even
    // though space, image, pager and guess_view were found.
    missingId: {
      id = R.id.space;
      Space spaceV = ViewBindings.findChildViewById(rootView, id);
      if (spaceV == null) {
        break missingId;
      }
      id = R.id.image;
      ImageView imageV = ViewBindings.findChildViewById(rootView, id);
      if (imageV == null) {
        break missingId;
      }
      id = R.id.pager;
      ViewPager2 pagerV = ViewBindings.findChildViewById(rootView, id);
      if (pagerV == null) {
        break missingId;
      }
      id = R.id.guess_view;
      GuessView guessViewV = ViewBindings.findChildViewById(rootView, id);
      if (guessViewV == null) {
        break missingId;
      }
      id = R.id.indicator;
      MagicIndicator indicatorV = ViewBindings.findChildViewById(rootView, id);
      if (indicatorV == null) {
        break missingId;
      }
      id = R.id.bottom_crop_image;
      BottomCropImageView bottomCropImageV = ViewBindings.findChildViewById(rootView, id);
      if (bottomCropImageV == null) {
        break missingId;
      }
      id = R.id.shape_view;
      ShapeView shapeViewV = ViewBindings.findChildViewById(rootView, id);
      if (shapeViewV == null) {
        break missingId;
      }
      return new CourseFragmentEducationNewBinding((ConstraintLayout) rootView, spaceV, imageV, pagerV, guessViewV, indicatorV, bottomCropImageV, shapeViewV);
    }
    // getResourceName gives the full package:type/name form of the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
