/*
 * Binds the qa_fragment_comment_container layout, rooted at a LinearLayout, to typed fields,
 * including a nested binding built from an included child view. inflate creates the view tree and
 * passes it to bind, which looks up each required child by id, builds the nested binding from the
 * comment view, and hands all results to the constructor. The first lookup that returns null stops
 * binding and throws a NullPointerException naming that id, so no field of a returned instance is
 * null.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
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
   * Nested binding built by QaIncludeCommentTvInputLayoutBinding.bind from the view found under
   * the comment id.
   */
  @NonNull
  public final QaIncludeCommentTvInputLayoutBinding comment;

  /**
   * Bound as a plain View, so no type cast beyond View applies to it.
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
   * Parameters follow bind's lookup order, not field order; bind is the usual way to get a fully
   * checked instance.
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

  @NonNull
  public static QaFragmentCommentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the layout's root layout attributes have nothing to build
    // params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaFragmentCommentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; attaching is done separately below so the layout root is
    // what gets bound.
    View root = inflater.inflate(R.layout.qa_fragment_comment_container, parent, false);
    // attachToParent true requires a non-null parent, else addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaFragmentCommentContainerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so a break leaves it naming the missing view; comment is
    // checked first, so when comment and ret are both missing, comment is reported.
    missingId: {
      id = R.id.comment;
      View commentView = ViewBindings.findChildViewById(rootView, id);
      if (commentView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining lookups
      // run.
      QaIncludeCommentTvInputLayoutBinding comment = QaIncludeCommentTvInputLayoutBinding.bind(commentView);

      id = R.id.ret;
      AppCompatImageView ret = ViewBindings.findChildViewById(rootView, id);
      if (ret == null) {
        break missingId;
      }

      id = R.id.tab;
      MagicIndicator tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.sfl;
      StateFrameLayout sfl = ViewBindings.findChildViewById(rootView, id);
      if (sfl == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.mock;
      View mock = ViewBindings.findChildViewById(rootView, id);
      if (mock == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      return new QaFragmentCommentContainerBinding((LinearLayout) rootView, comment, ret, tab, sfl, titleTextView, mock, vp2);
    }
    // Reached only after a break; getResourceName turns the failed id into package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
