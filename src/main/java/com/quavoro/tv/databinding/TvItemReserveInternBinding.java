/*
 * Binds tv_item_reserve_intern: a ShapeRelativeLayout root with three AppCompatTextViews, a
 * RoundImageView and a SalaryView. inflate builds the tree, adds it to parent only when
 * attachToParent is true, and passes the root to bind. bind finds the five children in order and
 * throws a NullPointerException naming the first ID it could not find, so a returned binding has
 * every view present.
 */
package com.quavoro.tv.databinding;

import com.quavoro.tv.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.salaryview.SalaryView;
import com.quavoro.shape.widget.ShapeRelativeLayout;

public final class TvItemReserveInternBinding implements ViewBinding {

    public final ShapeRelativeLayout rootView;
    public final AppCompatTextView title;

    public final AppCompatTextView company;

    public final AppCompatTextView location;

    public final RoundImageView logo;

    public final SalaryView salary;

    /**
     * Positional mapping from bind: text_view becomes title, second_text_view company,
     * third_text_view location, image_view logo and salary_view salary; the three text views share
     * a type, so swapping them still compiles.
     */
    public TvItemReserveInternBinding(ShapeRelativeLayout rootView, AppCompatTextView textView, AppCompatTextView secondTextView, AppCompatTextView thirdTextView, RoundImageView imageView, SalaryView salaryView) {
        this.rootView = rootView;
        this.title = textView;
        this.company = secondTextView;
        this.location = thirdTextView;
        this.logo = imageView;
        this.salary = salaryView;
    }

  @NonNull
  public static TvItemReserveInternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvItemReserveInternBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.tv_item_reserve_intern, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvItemReserveInternBinding bind(@NonNull View rootView) {
    int id;
    // id moves with each lookup; if salary_view is missing, the four views before it were found
    // and the message names R.id.salary_view.
    missingId: {
      id = R.id.text_view;
      AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      id = R.id.third_text_view;
      AppCompatTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.image_view;
      RoundImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.salary_view;
      SalaryView salaryView = ViewBindings.findChildViewById(rootView, id);
      if (salaryView == null) {
        break missingId;
      }

      // The root cast comes after the child checks, so a wrong root type surfaces as a
      // ClassCastException.
      return new TvItemReserveInternBinding((ShapeRelativeLayout) rootView, textView, secondTextView, thirdTextView, imageView, salaryView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
