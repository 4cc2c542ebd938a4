/*
 * Binds the qa_item_message_system2 layout: a ShapeLinearLayout root holding two AppCompatTextView
 * children and a ShapeView. inflate builds the tree and calls bind, which resolves title_text,
 * content_text and icon_view in that order and throws on the first one not found. It uses the same
 * ids and field types as QaItemMessageSystemBinding and differs only in the layout it inflates.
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
import androidx.viewbinding.ViewBinding;

import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeView;

public final class QaItemMessageSystem2Binding implements ViewBinding {

    @NonNull
    public final ShapeLinearLayout rootView;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView contentText;

    @NonNull
    public final ShapeView iconView;

    public QaItemMessageSystem2Binding(
            @NonNull ShapeLinearLayout rootView,
            @NonNull AppCompatTextView titleText,
            @NonNull AppCompatTextView contentText,
            @NonNull ShapeView iconView) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.contentText = contentText;
        this.iconView = iconView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static QaItemMessageSystem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaItemMessageSystem2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached. If attachToParent is true, it is then added to parent,
    // which must not be null.
    View root = inflater.inflate(R.layout.qa_item_message_system2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaItemMessageSystem2Binding bind(@NonNull View rootView) {
    int id;
    // On a break, id still holds the id of the lookup that failed. For example, if title_text and
    // content_text resolve but icon_view does not, id ends as R.id.icon_view and the exception
    // names it.
    missingId: {
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.content_text;
      AppCompatTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ShapeView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // The root must be a ShapeLinearLayout, but the cast is checked only here, after the three
      // children are found.
      return new QaItemMessageSystem2Binding((ShapeLinearLayout) rootView, titleText, contentText, iconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
