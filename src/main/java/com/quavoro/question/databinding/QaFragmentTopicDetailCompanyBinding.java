/*
 * Binds the qa_fragment_topic_detail_company layout, rooted at a NestedScrollView, to typed fields
 * for its ten required children. The inflate overloads inflate the layout and delegate to bind,
 * which finds each child by id in a fixed order and passes them, with the cast root, to the
 * constructor. A missing child stops binding with a NullPointerException naming its resource
 * entry, so a returned instance never holds a null field.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeView;
import com.quavoro.tagview.SingleLineTagView;

public final class QaFragmentTopicDetailCompanyBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Typed as RoundImageView, so the view under avatar_image must be of that type for the
   * assignment from findChildViewById to succeed.
   */
  @NonNull
  public final RoundImageView avatarImage;

  @NonNull
  public final Group gp7;

  /**
   * Bound as a plain View; any view type under the mock id satisfies it.
   */
  @NonNull
  public final View mock;

  @NonNull
  public final RecyclerView rcvAiBrush;

  @NonNull
  public final SingleLineTagView stv;

  @NonNull
  public final ShapeView templateView;

  /**
   * Three of the text fields are plain TextView while topicListTitleTextView is AppCompatTextView;
   * each must match the view type in the layout.
   */
  @NonNull
  public final TextView topicAiItemPositionTextView;

  @NonNull
  public final TextView topicAiItemTitleTextView;

  @NonNull
  public final AppCompatTextView topicListTitleTextView;

  @NonNull
  public final TextView txvPopular;

  /**
   * Parameters follow bind's lookup order, not field order; topicAiItemPositionTextView,
   * topicAiItemTitleTextView and txvPopular share the TextView type, so reordering them compiles
   * but binds the wrong views.
   */
  public QaFragmentTopicDetailCompanyBinding(@NonNull NestedScrollView rootView,
      @NonNull Group gp7, @NonNull RoundImageView avatarImage, @NonNull RecyclerView rcvAiBrush,
      @NonNull SingleLineTagView stv, @NonNull TextView topicAiItemPositionTextView,
      @NonNull AppCompatTextView topicListTitleTextView,
      @NonNull TextView topicAiItemTitleTextView, @NonNull TextView txvPopular,
      @NonNull View mock, @NonNull ShapeView templateView) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.gp7 = gp7;
    this.mock = mock;
    this.rcvAiBrush = rcvAiBrush;
    this.stv = stv;
    this.templateView = templateView;
    this.topicAiItemPositionTextView = topicAiItemPositionTextView;
    this.topicAiItemTitleTextView = topicAiItemTitleTextView;
    this.topicListTitleTextView = topicListTitleTextView;
    this.txvPopular = txvPopular;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QaFragmentTopicDetailCompanyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the layout root's layout attributes have no parent to build
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaFragmentTopicDetailCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout params only; attaching is done by hand below so the returned view is
    // the layout root.
    View root = inflater.inflate(R.layout.qa_fragment_topic_detail_company, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaFragmentTopicDetailCompanyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so a break leaves it naming the missing view; gp7 is checked
    // first and is reported when several are missing.
    missingId: {
      id = R.id.gp7;
      Group gp7 = ViewBindings.findChildViewById(rootView, id);
      if (gp7 == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.rcv_ai_brush;
      RecyclerView rcvAiBrush = ViewBindings.findChildViewById(rootView, id);
      if (rcvAiBrush == null) {
        break missingId;
      }

      id = R.id.stv;
      SingleLineTagView stv = ViewBindings.findChildViewById(rootView, id);
      if (stv == null) {
        break missingId;
      }

      id = R.id.topic_ai_item_position_text_view;
      TextView topicAiItemPositionTextView = ViewBindings.findChildViewById(rootView, id);
      if (topicAiItemPositionTextView == null) {
        break missingId;
      }

      id = R.id.topic_list_title_text_view;
      AppCompatTextView topicListTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (topicListTitleTextView == null) {
        break missingId;
      }

      id = R.id.topic_ai_item_title_text_view;
      TextView topicAiItemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (topicAiItemTitleTextView == null) {
        break missingId;
      }

      id = R.id.txv_popular;
      TextView txvPopular = ViewBindings.findChildViewById(rootView, id);
      if (txvPopular == null) {
        break missingId;
      }

      id = R.id.mock;
      View mock = ViewBindings.findChildViewById(rootView, id);
      if (mock == null) {
        break missingId;
      }

      id = R.id.template_view;
      ShapeView templateView = ViewBindings.findChildViewById(rootView, id);
      if (templateView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a NestedScrollView.
      return new QaFragmentTopicDetailCompanyBinding((NestedScrollView) rootView, gp7, avatarImage, rcvAiBrush, stv, topicAiItemPositionTextView, topicListTitleTextView, topicAiItemTitleTextView, txvPopular, mock, templateView);
    }
    // getResourceName gives the package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
