/*
 * Binds the qa_include_answer_detail_header layout, rooted at a ConstraintLayout, to typed fields
 * for eleven required children. Instances come only from bind, either directly or through inflate,
 * because the constructor is private; QaFragmentAnswerDetailBinding.bind calls this bind on the
 * view it finds under header_layout. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first missing id, so a returned instance holds no null field.
 * getRoot returns the root typed as ConstraintLayout rather than View.
 */
package com.quavoro.question.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavoro.question.R;
import com.quavoro.question.ui.widget.IndexView;
import com.quavoro.shape.widget.ShapeTextView;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class QaIncludeAnswerDetailHeaderBinding implements ViewBinding {
  /**
   * Private, unlike the child fields; outside code reaches it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * headerContent and secondLayout are themselves ConstraintLayouts found by id under the root,
   * distinct from rootView.
   */
  @NonNull
  public final ConstraintLayout headerContent;

  @NonNull
  public final Space space;

  @NonNull
  public final IndexView indexView;

  @NonNull
  public final AppCompatTextView thirdTextView;

  @NonNull
  public final AppCompatTextView statsTextView;

  @NonNull
  public final ShapeTextView thirdShapeText;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ShapeTextView secondShapeText;

  @NonNull
  public final AppCompatTextView firstTextView;

  @NonNull
  public final AppCompatTextView secondTextView;

  /**
   * Private so the only way to build an instance is bind, which guarantees every argument was
   * found; parameters follow bind's lookup order, and the many same-typed text views make argument
   * order matter.
   */
  private QaIncludeAnswerDetailHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout headerContent, @NonNull Space space, @NonNull IndexView indexView, @NonNull AppCompatTextView thirdTextView, @NonNull AppCompatTextView statsTextView, @NonNull ShapeTextView thirdShapeText, @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout secondLayout, @NonNull ShapeTextView secondShapeText, @NonNull AppCompatTextView firstTextView, @NonNull AppCompatTextView secondTextView) {
    this.rootView = rootView;
    this.headerContent = headerContent;
    this.space = space;
    this.indexView = indexView;
    this.thirdTextView = thirdTextView;
    this.statsTextView = statsTextView;
    this.thirdShapeText = thirdShapeText;
    this.imageView = imageView;
    this.secondLayout = secondLayout;
    this.secondShapeText = secondShapeText;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaIncludeAnswerDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the layout root's layout attributes get no parent-built
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaIncludeAnswerDetailHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent provides layout params only; attaching is done by hand below so the layout root is
    // what bind receives.
    View root = inflater.inflate(R.layout.qa_include_answer_detail_header, parent, false);
    // attachToParent true needs a non-null parent, else addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaIncludeAnswerDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so a break leaves it on the missing view; header_content
    // is checked first, so when it and space are both absent, header_content is reported.
    missingId: {
      id = R.id.header_content;
      ConstraintLayout headerContent = ViewBindings.findChildViewById(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.index_view;
      IndexView indexView = ViewBindings.findChildViewById(rootView, id);
      if (indexView == null) {
        break missingId;
      }

      id = R.id.third_text_view;
      AppCompatTextView thirdTextView = ViewBindings.findChildViewById(rootView, id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = R.id.stats_text_view;
      AppCompatTextView statsTextView = ViewBindings.findChildViewById(rootView, id);
      if (statsTextView == null) {
        break missingId;
      }

      id = R.id.third_shape_text;
      ShapeTextView thirdShapeText = ViewBindings.findChildViewById(rootView, id);
      if (thirdShapeText == null) {
        break missingId;
      }

      id = R.id.image_view;
      AppCompatImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.second_layout;
      ConstraintLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.second_shape_text;
      ShapeTextView secondShapeText = ViewBindings.findChildViewById(rootView, id);
      if (secondShapeText == null) {
        break missingId;
      }

      id = R.id.first_text_view;
      AppCompatTextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.second_text_view;
      AppCompatTextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root, including the view passed in from the answer detail binding, is not a
      // ConstraintLayout.
      return new QaIncludeAnswerDetailHeaderBinding((ConstraintLayout) rootView, headerContent, space, indexView, thirdTextView, statsTextView, thirdShapeText, imageView, secondLayout, secondShapeText, firstTextView, secondTextView);
    }
    // getResourceName turns the failed id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
