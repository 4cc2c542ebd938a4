/*
 * Gives typed access to the views of the activity_personal_description layout, whose root is a
 * LinearLayoutCompat holding a title bar, an edit field, two shape buttons, example labels and a
 * remaining-count label. inflate builds the layout, attaches it to a parent only when asked, and
 * hands the root to bind. bind looks up the ten ids in a fixed order and builds the binding only
 * if every one is present, throwing with the first missing id's name otherwise. The references are
 * final and set once by the private constructor.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

public final class ActivityPersonalDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Uses the same id as the remaining-count field in ActivityOneTextEidtorBinding; lookups are
   * confined to each binding's own root, so the layouts do not clash.
   */
  @NonNull
  public final TextView activityOneTxtEditorDescriptionRemainNum;

  @NonNull
  public final ShapeTextView btnJump;

  @NonNull
  public final ShapeTextView btnSave;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final View lineView;

  /**
   * A LinearLayoutCompat nested inside the root, separate from the root returned by getRoot.
   */
  @NonNull
  public final LinearLayoutCompat resolveOperateLl;

  @NonNull
  public final CustomTitleBar titleBar;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvNextExample;

  @NonNull
  public final TextView tvShowExample;

  /**
   * Reachable only from bind, after all ten views were found non-null.
   */
  private ActivityPersonalDescriptionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView activityOneTxtEditorDescriptionRemainNum, @NonNull ShapeTextView btnJump,
      @NonNull ShapeTextView btnSave, @NonNull AppCompatEditText etContent, @NonNull View lineView,
      @NonNull LinearLayoutCompat resolveOperateLl, @NonNull CustomTitleBar titleBar,
      @NonNull TextView tvExample, @NonNull TextView tvNextExample,
      @NonNull TextView tvShowExample) {
    this.rootView = rootView;
    this.activityOneTxtEditorDescriptionRemainNum = activityOneTxtEditorDescriptionRemainNum;
    this.btnJump = btnJump;
    this.btnSave = btnSave;
    this.etContent = etContent;
    this.lineView = lineView;
    this.resolveOperateLl = resolveOperateLl;
    this.titleBar = titleBar;
    this.tvExample = tvExample;
    this.tvNextExample = tvNextExample;
    this.tvShowExample = tvShowExample;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here; when attachToParent is true the parent must be non-null,
   * because addView is called on it directly.
   */
  @NonNull
  public static ActivityPersonalDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_personal_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflation; the given view must already hold this layout.
   */
  @NonNull
  public static ActivityPersonalDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // If both btn_save and et_content are missing, the exception names btn_save, because it is
    // checked first.
    missingId: {
      id = R.id.activity_one_txt_editor_description_remain_num;
      TextView activityOneTxtEditorDescriptionRemainNum = ViewBindings.findChildViewById(rootView, id);
      if (activityOneTxtEditorDescriptionRemainNum == null) {
        break missingId;
      }

      id = R.id.btn_jump;
      ShapeTextView btnJump = ViewBindings.findChildViewById(rootView, id);
      if (btnJump == null) {
        break missingId;
      }

      id = R.id.btn_save;
      ShapeTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_content;
      // The lookup result is assigned as AppCompatEditText, so a plain view under this id throws
      // ClassCastException instead of the missing-view message.
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.resolve_operate_ll;
      LinearLayoutCompat resolveOperateLl = ViewBindings.findChildViewById(rootView, id);
      if (resolveOperateLl == null) {
        break missingId;
      }

      id = R.id.title_bar;
      CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_example;
      TextView tvExample = ViewBindings.findChildViewById(rootView, id);
      if (tvExample == null) {
        break missingId;
      }

      id = R.id.tv_next_example;
      TextView tvNextExample = ViewBindings.findChildViewById(rootView, id);
      if (tvNextExample == null) {
        break missingId;
      }

      id = R.id.tv_show_example;
      TextView tvShowExample = ViewBindings.findChildViewById(rootView, id);
      if (tvShowExample == null) {
        break missingId;
      }

      // All ten lookups succeeded; the root must be a LinearLayoutCompat, otherwise this cast
      // throws ClassCastException.
      return new ActivityPersonalDescriptionBinding((LinearLayoutCompat) rootView,
          activityOneTxtEditorDescriptionRemainNum, btnJump, btnSave, etContent, lineView,
          resolveOperateLl, titleBar, tvExample, tvNextExample, tvShowExample);
    }
    // The message carries the full package:id/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
