/*
 * Binds the qa_item_topic layout. inflate builds the tree, adds it to a parent on request, and
 * passes the root to bind. bind resolves an action button, a title and a subtitle by ID. If any of
 * them is missing, bind throws NullPointerException naming it; otherwise the binding keeps the
 * three views plus the ConstraintLayout root.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.AppPrimaryButton;

public final class QaItemTopicBinding implements ViewBinding {

    @NonNull
    public final AppPrimaryButton actionButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Arguments come in the order bind supplies them: root, button, title, subtitle. The two texts
     * share a type, so swapping them compiles but swaps the fields.
     */
    public QaItemTopicBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AppPrimaryButton appPrimaryButton, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootLayout = constraintLayout;
        this.actionButton = appPrimaryButton;
        this.titleText = appCompatTextView;
        this.subtitleText = appCompatTextView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }

  @NonNull
  public static QaItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true and a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static QaItemTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root, with layout params taken from
    // parent. With true it would return parent itself, which bind could not cast to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.qa_item_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaItemTopicBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id naming the lookup that failed, and that ID's resource name goes into the
    // exception. For example, it is title_text when action_button is found but the title is not.
    missingId: {
      id = R.id.action_button;
      AppPrimaryButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new QaItemTopicBinding((ConstraintLayout) rootView, actionButton, titleText, subtitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
