/*
 * Wraps the job_view_question layout, whose root is itself a QuestionView, in typed fields for
 * eleven required child views. Callers get an instance from inflate, which can also attach the
 * root to a parent, or from bind on a root that already exists. bind fetches the children one at a
 * time in a fixed order and stops at the first absent id, reporting it in a NullPointerException.
 * On success every field is non-null.
 */
package com.quavoro.job.databinding;

import android.widget.TextView;
import com.quavoro.job.R;
import androidx.viewbinding.ViewBindings;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.quavoro.job.ui.position.widget.QuestionView;
import com.quavoro.question_export.UserTagTextView;
import com.quavoro.roundview.RoundImageView;

public final class JobViewQuestionBinding implements ViewBinding {
    public final TextView labelText;
    public final AppCompatTextView contentText;

    public final View divider;
    public final RoundImageView avatarImage;

    public final View avatarBorder;

    public final QuestionView questionView;
    public final AppCompatTextView nameText;

    public final Space spacer;
    public final AppCompatTextView timeText;
    public final UserTagTextView userTagText;

    public final AppCompatTextView countText;

    public final AppCompatTextView titleText;

    /**
     * Arguments follow the order bind passes them, not the field order. Several are
     * AppCompatTextView, so swapping two of them still compiles but binds the wrong widget to a
     * field.
     */
    public JobViewQuestionBinding(QuestionView questionView, RoundImageView avatarImage, View avatarBorder, Space spacer, AppCompatTextView titleText, AppCompatTextView contentText, AppCompatTextView timeText, AppCompatTextView countText, UserTagTextView userTagText, AppCompatTextView nameText, View divider, TextView labelText) {
        this.labelText = labelText;
        this.questionView = questionView;
        this.avatarImage = avatarImage;
        this.avatarBorder = avatarBorder;
        this.spacer = spacer;
        this.titleText = titleText;
        this.contentText = contentText;
        this.timeText = timeText;
        this.countText = countText;
        this.userTagText = userTagText;
        this.nameText = nameText;
        this.divider = divider;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // This is the same view bind received, cast to QuestionView, so the root and the custom
        // question widget are one object.
        return this.questionView;
    }

  @NonNull
  public static JobViewQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root are not turned into LayoutParams
    // until some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobViewQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation itself never attaches. When attachToParent is true the root is added here, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.job_view_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobViewQuestionBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id that
    // failed. For example, a layout lacking content_text stops there, and the message names
    // content_text even if later views are also absent.
    int id;
    missingId: {
      id = R.id.avatar_image;
      RoundImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = R.id.avatar_border;
      View avatarBorder = ViewBindings.findChildViewById(rootView, id);
      if (avatarBorder == null) {
        break missingId;
      }
      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }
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
      id = R.id.time_text;
      AppCompatTextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }
      id = R.id.count_text;
      AppCompatTextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }
      id = R.id.user_tag_text;
      UserTagTextView userTagText = ViewBindings.findChildViewById(rootView, id);
      if (userTagText == null) {
        break missingId;
      }
      id = R.id.name_text;
      AppCompatTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }
      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a QuestionView.
      return new JobViewQuestionBinding((QuestionView) rootView, avatarImage, avatarBorder, spacer, titleText, contentText, timeText, countText, userTagText, nameText, divider, labelText);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
