/*
 * Binds the qa_activity_question layout to thirteen children under a ConstraintLayout root: two
 * edit texts, a FlexboxLayout tag root, a plain left view and its LinearLayoutCompat container, a
 * bottom bar, a scroll view, a title bar, four AppCompatTextViews and a SimilarityQuestionView.
 * inflate produces the root detached, attaches it if asked, and then bind resolves each child by
 * id. A missing child stops it with a NullPointerException naming that child, and a root of
 * another type fails the ConstraintLayout cast.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.question.ui.answer.widget.CustomScrollView;
import com.quavoro.question.ui.question.widget.SimilarityQuestionView;
import com.quavoro.shape.widget.ShapeLinearLayout;

public final class QaActivityQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeLinearLayout bottomBar;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final AppCompatEditText editContent;

  @NonNull
  public final AppCompatEditText editInput;

  @NonNull
  public final AppCompatTextView hintText;

  /**
   * Bound as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View leftView;

  @NonNull
  public final LinearLayoutCompat leftViewLayout;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final SimilarityQuestionView sv;

  @NonNull
  public final AppCompatTextView submitText;

  @NonNull
  public final FlexboxLayout tagRoot;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final AppCompatTextView tipText;

  /**
   * The fourteen parameters follow the bind lookup order, not the field declaration order. Mixing
   * up same-typed arguments, such as editContent and editInput or the four text views, still
   * compiles without error.
   */
  public QaActivityQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText editContent, @NonNull AppCompatEditText editInput,
      @NonNull FlexboxLayout tagRoot, @NonNull View leftView,
      @NonNull ShapeLinearLayout bottomBar, @NonNull LinearLayoutCompat leftViewLayout,
      @NonNull CustomScrollView scrollView, @NonNull CustomTitleBar titleBar,
      @NonNull AppCompatTextView countText, @NonNull AppCompatTextView hintText,
      @NonNull AppCompatTextView submitText, @NonNull AppCompatTextView tipText,
      @NonNull SimilarityQuestionView sv) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.editInput = editInput;
    this.tagRoot = tagRoot;
    this.leftView = leftView;
    this.bottomBar = bottomBar;
    this.leftViewLayout = leftViewLayout;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.countText = countText;
    this.hintText = hintText;
    this.submitText = submitText;
    this.tipText = tipText;
    this.sv = sv;
  }

  /**
   * Typed counterpart of getRoot, returning the same ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QaActivityQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent set to false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaActivityQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated without attaching even when attachToParent is true, so the returned
    // root is always the layout's own root view. Only after that is it added to parent.
    View root = inflater.inflate(R.layout.qa_activity_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaActivityQuestionBinding bind(@NonNull View rootView) {
    // Tracks the id of the current lookup, so the code after the labeled block knows which one
    // failed.
    int id;
    // The thirteen lookups run in sequence, and the first null result breaks out. Later ids are
    // never checked, so each call reports only one missing view.
    missingId: {
      id = R.id.edit_content;
      AppCompatEditText editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_input;
      AppCompatEditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.tag_root;
      FlexboxLayout tagRoot = ViewBindings.findChildViewById(rootView, id);
      if (tagRoot == null) {
        break missingId;
      }

      id = R.id.left_view;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      ShapeLinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.left_view_layout;
      LinearLayoutCompat leftViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftViewLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      CustomScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.count_text;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.hint_text;
      AppCompatTextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.submit_text;
      AppCompatTextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      id = R.id.tip_text;
      AppCompatTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.sv;
      SimilarityQuestionView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found their views. The root cast comes last, so a
      // missing child is reported before a wrong root type.
      return new QaActivityQuestionBinding((ConstraintLayout) rootView, editContent, editInput, tagRoot, leftView, bottomBar, leftViewLayout, scrollView, titleBar, countText, hintText, submitText, tipText, sv);
    }
    // For a missing tip_text, for instance, the message ends with the resource name of
    // R.id.tip_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
