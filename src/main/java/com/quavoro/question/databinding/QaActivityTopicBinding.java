/*
 * Binds the views of a layout rooted at a StateFrameLayout, with twelve required children that
 * include an app bar, header content, an indicator and a ViewPager2. Construction runs from
 * inflate into bind: inflate inflates the layout, attaches it to parent only when asked, and hands
 * the layout root to bind. bind looks each id up in a fixed order and throws NullPointerException
 * naming the first one absent. getRoot and getRootLayout return the same root, the latter without
 * widening it to View.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.question.ui.topic.widget.CoverImageView;
import com.quavoro.question.ui.widget.IndexView;
import com.quavoro.question.ui.widget.QuestionDescText;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class QaActivityTopicBinding implements ViewBinding {
  public final StateFrameLayout rootView;

  public final AppBarLayout appBar;

  public final CoverImageView coverImage;

  public final QuestionDescText descText;

  public final ConstraintLayout headerLayout;

  public final IndexView indexView;

  public final MagicIndicator indicator;

  public final LinearLayout bottomLayout;

  public final androidx.appcompat.widget.AppCompatTextView countText;

  public final ViewPager2 pager;

  public final Space spacer;

  public final CustomTitleBar titleBar;

  public final androidx.appcompat.widget.AppCompatTextView titleText;

  /**
   * titleText and countText share a type, so swapping them at a call site compiles but wires the
   * wrong views; bind passes them in this order.
   */
  public QaActivityTopicBinding(StateFrameLayout rootView, AppBarLayout appBar,
      ConstraintLayout headerLayout, CoverImageView coverImage,
      IndexView indexView, Space spacer, MagicIndicator indicator,
      CustomTitleBar titleBar, LinearLayout bottomLayout,
      QuestionDescText descText, AppCompatTextView titleText,
      AppCompatTextView countText, ViewPager2 pager) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.headerLayout = headerLayout;
    this.coverImage = coverImage;
    this.indexView = indexView;
    this.spacer = spacer;
    this.indicator = indicator;
    this.titleBar = titleBar;
    this.bottomLayout = bottomLayout;
    this.descText = descText;
    this.titleText = titleText;
    this.countText = countText;
    this.pager = pager;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, keeping its StateFrameLayout type.
   */
  public StateFrameLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static QaActivityTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaActivityTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout root instead of
    // parent, which is what bind expects; a non-null parent still supplies the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.qa_activity_topic, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaActivityTopicBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before every lookup, a break leaves it at the failing id. For
    // instance, a layout lacking the cover image passes the app bar and header checks, stops at
    // the CoverImageView lookup, and reports R.id.cover_image.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.cover_image;
      CoverImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.index_view;
      IndexView indexView = ViewBindings.findChildViewById(rootView, id);
      if (indexView == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.desc_text;
      QuestionDescText descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.count_text;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The cast happens only after all twelve lookups succeed, so a wrong root type surfaces as
      // ClassCastException.
      return new QaActivityTopicBinding((StateFrameLayout) rootView, appBar, headerLayout, coverImage, indexView, spacer, indicator, titleBar, bottomLayout, descText, titleText, countText, pager);
    }
    // Reached only via break missingId; the message carries the resource name of the id assigned
    // last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
