package com.quavoro.resume.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * Holds the views of the one-text editor layout. Fields are final and set once by the constructor.
 */
public final class ResumeActivityOneTextEidtorBinding implements ViewBinding {
  @NonNull
  public final androidx.appcompat.widget.LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatTextView textTwo;

  /**
   * This field is declared after textTwo, but the constructor takes layout before textTwo. Callers
   * must follow the parameter order, not the field order.
   */
  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  public ResumeActivityOneTextEidtorBinding(
      @NonNull androidx.appcompat.widget.LinearLayoutCompat rootView,
      @NonNull AppCompatTextView textOne, @NonNull AppCompatEditText editText,
      @NonNull LinearLayoutCompat layout, @NonNull AppCompatTextView textTwo,
      @NonNull RecyclerView recycler, @NonNull CustomTitleBar titleBar,
      @NonNull AppCompatTextView textThree, @NonNull AppCompatTextView textFour,
      @NonNull View divider, @NonNull View divider2) {
    this.rootView = rootView;
    this.textOne = textOne;
    this.editText = editText;
    this.layout = layout;
    this.textTwo = textTwo;
    this.recycler = recycler;
    this.titleBar = titleBar;
    this.textThree = textThree;
    this.textFour = textFour;
    this.divider = divider;
    this.divider2 = divider2;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
