/*
 * Binds the qa_fragment_answer_detail layout, rooted at a FrameLayout, into typed fields, one of
 * which wraps an included header in its own binding object. inflate builds the view tree and hands
 * it to bind; bind resolves each required child by id, turns the header view into a
 * QaIncludeAnswerDetailHeaderBinding, and passes everything to the constructor. The first missing
 * view ends binding with a NullPointerException naming its id, so a returned object never holds a
 * null field. Reusing a view tree means calling bind directly, which repeats every lookup.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.quavoro.baselibrary.widget.statepage.StateFrameLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.question.ui.widget.ShapeLoadingBtn;
import com.quavoro.shape.widget.ShapeTextView;

public final class QaFragmentAnswerDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeTextView answerTextView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ShapeTextView attentionTextView;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  /**
   * Binding for the included header; the header's inner views are reached through this object, not
   * through fields of this class.
   */
  @NonNull
  public final QaIncludeAnswerDetailHeaderBinding headerLayout;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final ShapeLoadingBtn loadingBtn;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final StateFrameLayout sfl;

  @NonNull
  public final StateFrameLayout sflBottom;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * Parameters follow bind's lookup order, not the field order; sfl and sflBottom share a type, as
   * do answerTextView and attentionTextView, so swapping either pair still compiles but wires the
   * wrong views.
   */
  public QaFragmentAnswerDetailBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CustomTitleBar titleBar,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull QaIncludeAnswerDetailHeaderBinding headerLayout, @NonNull LinearLayout layout,
      @NonNull RecyclerView rcv, @NonNull StateFrameLayout sfl,
      @NonNull ShapeLoadingBtn loadingBtn, @NonNull StateFrameLayout sflBottom,
      @NonNull ShapeTextView answerTextView, @NonNull ShapeTextView attentionTextView) {
    this.rootView = rootView;
    this.answerTextView = answerTextView;
    this.appBarLayout = appBarLayout;
    this.attentionTextView = attentionTextView;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.headerLayout = headerLayout;
    this.layout = layout;
    this.loadingBtn = loadingBtn;
    this.rcv = rcv;
    this.sfl = sfl;
    this.sflBottom = sflBottom;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QaFragmentAnswerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaFragmentAnswerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here; attaching is left to the check below so the
    // returned view is always the layout root.
    View root = inflater.inflate(R.layout.qa_fragment_answer_detail, parent, false);
    // A true flag needs a non-null parent, otherwise addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaFragmentAnswerDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break out of this label leaves it holding the id that
    // failed; lookups run in the order below, and the earliest missing one is the one reported.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // The header is found as a plain View and then handed to the nested bind, which casts it to
      // ConstraintLayout and checks the header's own children, throwing its own
      // NullPointerException if one of those is missing.
      View headerLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (headerLayoutView == null) {
        break missingId;
      }
      QaIncludeAnswerDetailHeaderBinding headerLayout = QaIncludeAnswerDetailHeaderBinding.bind(headerLayoutView);

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.sfl;
      StateFrameLayout sfl = ViewBindings.findChildViewById(rootView, id);
      if (sfl == null) {
        break missingId;
      }

      id = R.id.loading_btn;
      ShapeLoadingBtn loadingBtn = ViewBindings.findChildViewById(rootView, id);
      if (loadingBtn == null) {
        break missingId;
      }

      id = R.id.sfl_bottom;
      StateFrameLayout sflBottom = ViewBindings.findChildViewById(rootView, id);
      if (sflBottom == null) {
        break missingId;
      }

      id = R.id.answer_text_view;
      ShapeTextView answerTextView = ViewBindings.findChildViewById(rootView, id);
      if (answerTextView == null) {
        break missingId;
      }

      id = R.id.attention_text_view;
      ShapeTextView attentionTextView = ViewBindings.findChildViewById(rootView, id);
      if (attentionTextView == null) {
        break missingId;
      }

      return new QaFragmentAnswerDetailBinding((FrameLayout) rootView, appBarLayout, titleBar, collapsingToolbarLayout, headerLayout, layout, rcv, sfl, loadingBtn, sflBottom, answerTextView, attentionTextView);
    }
    // Only reached after a break; getResourceName yields the full package:type/entry name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
