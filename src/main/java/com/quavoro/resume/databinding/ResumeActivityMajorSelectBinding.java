package com.quavoro.resume.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeButton;
import com.quavoro.shape.widget.ShapeEditText;

/**
 * The root here is a plain LinearLayout, not a LinearLayoutCompat. Fields are final and set once
 * by the constructor.
 */
public final class ResumeActivityMajorSelectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeButton button;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ShapeEditText searchInput;

  @NonNull
  public final TextView textTwo;

  /**
   * There are no run-time null checks. imageOne and imageTwo share a type, as do textOne and
   * textTwo, so swapped arguments compile silently.
   */
  public ResumeActivityMajorSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeButton button, @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
      @NonNull TextView textOne, @NonNull RecyclerView recycler,
      @NonNull ShapeEditText searchInput, @NonNull TextView textTwo) {
    this.rootView = rootView;
    this.button = button;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.textOne = textOne;
    this.recycler = recycler;
    this.searchInput = searchInput;
    this.textTwo = textTwo;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
