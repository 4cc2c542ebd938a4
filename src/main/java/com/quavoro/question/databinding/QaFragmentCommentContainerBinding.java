package com.quavoro.question.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class QaFragmentCommentContainerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding. Its views are reached through it, not through fields of this class.
   */
  @NonNull
  public final QaIncludeCommentTvInputLayoutBinding comment;

  /**
   * Typed as plain View, so any view type fits this argument.
   */
  @NonNull
  public final View mock;

  @NonNull
  public final AppCompatImageView ret;

  @NonNull
  public final StateFrameLayout sfl;

  @NonNull
  public final MagicIndicator tab;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final ViewPager2 vp2;

  /**
   * Parameters run in a different order from the fields. The compiler catches a wrong order only
   * where types differ. Any view can land in mock.
   */
  public QaFragmentCommentContainerBinding(@NonNull LinearLayout rootView,
      @NonNull QaIncludeCommentTvInputLayoutBinding comment, @NonNull AppCompatImageView ret,
      @NonNull MagicIndicator tab, @NonNull StateFrameLayout sfl,
      @NonNull AppCompatTextView titleTextView, @NonNull View mock, @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.comment = comment;
    this.mock = mock;
    this.ret = ret;
    this.sfl = sfl;
    this.tab = tab;
    this.titleTextView = titleTextView;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
