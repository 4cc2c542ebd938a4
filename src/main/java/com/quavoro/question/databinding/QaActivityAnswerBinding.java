/*
 * Gives typed access to the views of the qa_activity_answer layout. inflate creates the layout
 * detached, adds it to a parent if asked, and hands the root to bind. bind finds six children by
 * id, throws NullPointerException naming the first one missing, and casts the root to
 * LinearLayoutCompat. The same root is available from getRootLayout with its concrete type and
 * from getRoot as a View.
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
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.question.ui.answer.widget.CustomScrollView;

public final class QaActivityAnswerBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatEditText answerInput;

  @NonNull
  public final AppCompatTextView countText;

  @NonNull
  public final View divider;

  @NonNull
  public final CustomScrollView scrollView;

  @NonNull
  public final AppCompatTextView submitText;

  @NonNull
  public final CustomTitleBar titleBar;

  /**
   * The constructor's order differs from the field declaration order. Positional callers must
   * follow this list: answerInput, divider, scrollView, titleBar, countText, submitText.
   */
  public QaActivityAnswerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatEditText answerInput, @NonNull View divider,
      @NonNull CustomScrollView scrollView, @NonNull CustomTitleBar titleBar,
      @NonNull AppCompatTextView countText, @NonNull AppCompatTextView submitText) {
    this.rootView = rootView;
    this.answerInput = answerInput;
    this.divider = divider;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.countText = countText;
    this.submitText = submitText;
  }

  /**
   * Returns the same object as getRoot, but typed as LinearLayoutCompat so callers need no cast.
   */
  @NonNull
  public LinearLayoutCompat getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QaActivityAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaActivityAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Never attaches during inflation. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.qa_activity_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaActivityAnswerBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.answer_input;
      AppCompatEditText answerInput = ViewBindings.findChildViewById(rootView, id);
      if (answerInput == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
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

      id = R.id.submit_text;
      AppCompatTextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayoutCompat.
      return new QaActivityAnswerBinding((LinearLayoutCompat) rootView, answerInput, divider, scrollView, titleBar, countText, submitText);
    }
    // Converts the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
