package com.quavoro.question.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.shape.widget.ShapeEditText;

/**
 * Holds the views of one inflated layout. Every field is final and set once, in the constructor.
 */
public final class QaFragmentAddTopicBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView addTopicTextView;

  @NonNull
  public final ShapeEditText et;

  @NonNull
  public final FlexboxLayout fl;

  @NonNull
  public final AppCompatImageView imgBack;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final StateFrameLayout sfl;

  @NonNull
  public final AppCompatTextView submitTextView;

  public QaFragmentAddTopicBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView addTopicTextView, @NonNull ShapeEditText et,
      @NonNull FlexboxLayout fl, @NonNull AppCompatImageView imgBack, @NonNull RecyclerView rcv,
      @NonNull StateFrameLayout sfl, @NonNull AppCompatTextView submitTextView) {
    this.rootView = rootView;
    this.addTopicTextView = addTopicTextView;
    this.et = et;
    this.fl = fl;
    this.imgBack = imgBack;
    this.rcv = rcv;
    this.sfl = sfl;
    this.submitTextView = submitTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
