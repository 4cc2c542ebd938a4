/*
 * Binds the qa_item_reply_second layout to typed fields. inflate builds the view tree from the
 * layout resource, adds it to a parent when asked, and hands the root to bind. bind looks up nine
 * child views by ID in a fixed order. It either builds the binding with all of them or throws
 * NullPointerException naming the first ID it could not find. Once built, every field is final and
 * getRoot returns the ConstraintLayout at the top of the tree.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.question.ui.widget.AnswererTextView;
import com.quavoro.question.ui.widget.QuizzerTextView;
import com.quavoro.question.ui.widget.ReviewContentView;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeTextView;

public final class QaItemReplySecondBinding implements ViewBinding {

    @NonNull
    public final AnswererTextView answererText;

    @NonNull
    public final RoundImageView avatar;

    @NonNull
    public final AppCompatImageView firstImage;

    @NonNull
    public final AppCompatTextView firstText;

    @NonNull
    public final ReviewContentView reviewContent;

    @NonNull
    public final QuizzerTextView quizzerText;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView secondImage;

    @NonNull
    public final AppCompatTextView secondText;

    @NonNull
    public final ShapeTextView tagText;

    /**
     * Arguments come in the order bind passes them: root, two images, review content, two texts,
     * avatar, tag, answerer, quizzer. That order differs from the order the fields are declared
     * in, so a caller must follow this signature and not the field list. Same-typed pairs such as
     * the two images still compile if swapped.
     */
    public QaItemReplySecondBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppCompatImageView appCompatImageView, @NonNull AppCompatImageView appCompatImageView2, @NonNull ReviewContentView reviewContentView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2, @NonNull RoundImageView roundImageView, @NonNull ShapeTextView shapeTextView, @NonNull AnswererTextView answererTextView, @NonNull QuizzerTextView quizzerTextView) {
        this.rootLayout = constraintLayout;
        this.firstImage = appCompatImageView;
        this.secondImage = appCompatImageView2;
        this.reviewContent = reviewContentView;
        this.firstText = appCompatTextView;
        this.secondText = appCompatTextView2;
        this.avatar = roundImageView;
        this.tagText = shapeTextView;
        this.answererText = answererTextView;
        this.quizzerText = quizzerTextView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static QaItemReplySecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot forced to false and then adds the root itself only when
   * attachToParent is true. Passing true with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static QaItemReplySecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent, even without attaching, lets the inflater give the root layout params that
    // suit that parent. Keeping attachToRoot false makes inflate return the layout's own root and
    // not parent, which is what bind needs.
    View root = inflater.inflate(R.layout.qa_item_reply_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's ConstraintLayout root; any other root type fails with
   * ClassCastException at the constructor call.
   */
  @NonNull
  public static QaItemReplySecondBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so breaking out of this block leaves it naming the
    // missing view. For example, if first_image and second_image are found but review_content is
    // not, the exception reports review_content and the six later lookups never run.
    missingId: {
      id = R.id.first_image;
      // findChildViewById searches below rootView and yields null when no descendant has this ID.
      AppCompatImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      AppCompatImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.review_content;
      ReviewContentView reviewContent = ViewBindings.findChildViewById(rootView, id);
      if (reviewContent == null) {
        break missingId;
      }

      id = R.id.first_text;
      AppCompatTextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.second_text;
      AppCompatTextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.avatar;
      RoundImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tag_text;
      ShapeTextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.answerer_text;
      AnswererTextView answererText = ViewBindings.findChildViewById(rootView, id);
      if (answererText == null) {
        break missingId;
      }

      id = R.id.quizzer_text;
      QuizzerTextView quizzerText = ViewBindings.findChildViewById(rootView, id);
      if (quizzerText == null) {
        break missingId;
      }

      return new QaItemReplySecondBinding((ConstraintLayout) rootView, firstImage, secondImage, reviewContent, firstText, secondText, avatar, tagText, answererText, quizzerText);
    }
    // getResourceName turns the int ID into a readable name of the form package:id/review_content,
    // which the exception message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
