package com.quavoro.resume.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * The root is a plain LinearLayout, while layout is a LinearLayoutCompat. Fields are final and set
 * once by the constructor.
 */
public final class ResumeActivityOneTextEidtorWithRecommendBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView textThree;

  public ResumeActivityOneTextEidtorWithRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText editText, @NonNull AppCompatImageView imageView,
      @NonNull LinearLayoutCompat layout, @NonNull RecyclerView recycler,
      @NonNull TextView textOne, @NonNull AppCompatTextView textTwo,
      @NonNull CustomTitleBar titleBar, @NonNull TextView textThree) {
    this.rootView = rootView;
    this.editText = editText;
    this.imageView = imageView;
    this.layout = layout;
    this.recycler = recycler;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.titleBar = titleBar;
    this.textThree = textThree;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
