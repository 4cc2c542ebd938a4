package com.quavoro.question.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.shape.widget.ShapeTextView;

public final class QaFragmentMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeTextView greet;

  @NonNull
  public final ShapeTextView mail;

  @NonNull
  public final ShapeTextView message;

  @NonNull
  public final ShapeTextView praise;

  @NonNull
  public final ShapeTextView privateLetter;

  @NonNull
  public final ShapeTextView remind;

  @NonNull
  public final ShapeTextView system;

  @NonNull
  public final ShapeTextView thank;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * All eight text views share one type, so the compiler cannot catch arguments passed out of
   * order. Each must match its parameter name. Here the order matches the field order.
   */
  public QaFragmentMessageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeTextView greet, @NonNull ShapeTextView mail, @NonNull ShapeTextView message,
      @NonNull ShapeTextView praise, @NonNull ShapeTextView privateLetter,
      @NonNull ShapeTextView remind, @NonNull ShapeTextView system, @NonNull ShapeTextView thank,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.greet = greet;
    this.mail = mail;
    this.message = message;
    this.praise = praise;
    this.privateLetter = privateLetter;
    this.remind = remind;
    this.system = system;
    this.thank = thank;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
