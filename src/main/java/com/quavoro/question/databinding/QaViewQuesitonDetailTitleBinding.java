/*
 * Binds the question detail title bar, a RelativeLayout holding a title text and a loading action
 * button. inflate builds R.layout.qa_view_quesiton_detail_title and returns the result of bind,
 * which resolves the title before the button so that a missing title is reported first.
 */
package com.quavoro.question.databinding;

import com.quavoro.question.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.question.ui.widget.ShapeLoadingBtn;

public final class QaViewQuesitonDetailTitleBinding implements ViewBinding {
    public final RelativeLayout rootLayout;

    public final ShapeLoadingBtn actionButton;

    public final AppCompatTextView titleText;

    /**
     * Constructor takes the title before the button, matching the lookup order in bind.
     */
    public QaViewQuesitonDetailTitleBinding(@NonNull RelativeLayout rootLayout,
            @NonNull AppCompatTextView titleText,
            @NonNull ShapeLoadingBtn actionButton) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

  @NonNull
  public static QaViewQuesitonDetailTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Used with a parent either to attach immediately or, with attachToParent false, only to derive
   * layout params so the caller can add the view later.
   */
  @NonNull
  public static QaViewQuesitonDetailTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.qa_view_quesiton_detail_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaViewQuesitonDetailTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title_text;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.action_button;
      ShapeLoadingBtn actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      return new QaViewQuesitonDetailTitleBinding((RelativeLayout) rootView, titleText, actionButton);
    }
    // getResourceName turns the failed id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
