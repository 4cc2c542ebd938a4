/*
 * Gives typed access to the views of the activity_one_text_eidtor_with_recommend layout: a close
 * icon, a confirm label, an edit field with a divider, a list, a refresh label, a remaining-count
 * label, a tips label and a title. inflate builds the layout without attaching it during
 * inflation, optionally adds it to a parent, and then calls bind on the new root. bind checks the
 * nine ids one after another and builds the binding only when all of them are found; otherwise it
 * throws with the name of the first missing id. Every field is final and assigned once by the
 * private constructor.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;

public final class ActivityOneTextEidtorWithRecommendBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; bind supplies it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is the view bind found for the matching id, never null, because a missing
   * view makes bind throw before the constructor runs.
   */
  @NonNull
  public final ImageView activityOneTxtEditorWithRecommendClose;

  @NonNull
  public final TextView activityOneTxtEditorWithRecommendConfirm;

  @NonNull
  public final EditText activityOneTxtEditorWithRecommendContent;

  @NonNull
  public final View activityOneTxtEditorWithRecommendContentDivider;

  @NonNull
  public final RecyclerView activityOneTxtEditorWithRecommendList;

  @NonNull
  public final TextView activityOneTxtEditorWithRecommendRefreshList;

  @NonNull
  public final TextView activityOneTxtEditorWithRecommendRemainNum;

  @NonNull
  public final TextView activityOneTxtEditorWithRecommendTips;

  @NonNull
  public final TextView activityOneTxtEditorWithRecommendTitle;

  /**
   * Only bind calls this, after all nine lookups have returned non-null views, and the references
   * are stored without copying.
   */
  private ActivityOneTextEidtorWithRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityOneTxtEditorWithRecommendClose,
      @NonNull TextView activityOneTxtEditorWithRecommendConfirm,
      @NonNull EditText activityOneTxtEditorWithRecommendContent,
      @NonNull View activityOneTxtEditorWithRecommendContentDivider,
      @NonNull RecyclerView activityOneTxtEditorWithRecommendList,
      @NonNull TextView activityOneTxtEditorWithRecommendRefreshList,
      @NonNull TextView activityOneTxtEditorWithRecommendRemainNum,
      @NonNull TextView activityOneTxtEditorWithRecommendTips,
      @NonNull TextView activityOneTxtEditorWithRecommendTitle) {
    this.rootView = rootView;
    this.activityOneTxtEditorWithRecommendClose = activityOneTxtEditorWithRecommendClose;
    this.activityOneTxtEditorWithRecommendConfirm = activityOneTxtEditorWithRecommendConfirm;
    this.activityOneTxtEditorWithRecommendContent = activityOneTxtEditorWithRecommendContent;
    this.activityOneTxtEditorWithRecommendContentDivider = activityOneTxtEditorWithRecommendContentDivider;
    this.activityOneTxtEditorWithRecommendList = activityOneTxtEditorWithRecommendList;
    this.activityOneTxtEditorWithRecommendRefreshList = activityOneTxtEditorWithRecommendRefreshList;
    this.activityOneTxtEditorWithRecommendRemainNum = activityOneTxtEditorWithRecommendRemainNum;
    this.activityOneTxtEditorWithRecommendTips = activityOneTxtEditorWithRecommendTips;
    this.activityOneTxtEditorWithRecommendTitle = activityOneTxtEditorWithRecommendTitle;
  }

  /**
   * Returns the layout's top-level ConstraintLayout, the view a caller attaches or displays.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no layout params from a container and stays unattached until the
   * caller adds it.
   */
  @NonNull
  public static ActivityOneTextEidtorWithRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that bind is handed the layout root itself, then attaches
   * by hand when asked; the parent, if any, still shapes the root's layout params.
   */
  @NonNull
  public static ActivityOneTextEidtorWithRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_one_text_eidtor_with_recommend, parent, false);
    // attachToParent true with a null parent fails at addView, so the two arguments must be given
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root that already contains this layout, for example one inflated elsewhere, and
   * performs no inflation itself.
   */
  @NonNull
  public static ActivityOneTextEidtorWithRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Lookups follow a fixed order: close, confirm, content, content_divider, list, refresh_list,
    // remain_num, tips, title. If both refresh_list and tips are missing, the exception names
    // refresh_list.
    missingId: {
      id = R.id.activity_one_txt_editor_with_recommend_close;
      // The generic result is assigned to the declared type, so a view with this id but of an
      // unexpected class fails with ClassCastException instead of the missing-view message.
      ImageView activityOneTxtEditorWithRecommendClose = ViewBindings.findChildViewById(rootView, id);
      if (activityOneTxtEditorWithRecommendClose == null) {
        break missingId;
      }

      id = R.id.activity_one_txt_editor_with_recommend_confirm;
      TextView activityOneTxtEditorWithRecommendConfirm = ViewBindings.findChildViewById(rootView, id);
      if (activityOneTxtEditorWithRecommendConfirm == null) {
        break missingId;
      }

      id = R.id.activity_one_txt_editor_with_recommend_content;
      EditText activityOneTxtEditorWithRecommendContent = ViewBindings.findChildViewById(rootView, id);
      if (activityOneTxtEditorWithRecommendContent == null) {
        break missingId;
      }

      id = R.id.activity_one_txt_editor_with_recommend_content_divider;
      View activityOneTxtEditorWithRecommendContentDivider = ViewBindings.findChildViewById(rootView, id);
      if (activityOneTxtEditorWithRecommendContentDivider == null) {
        break missingId;
      }

      id = R.id.activity_one_txt_editor_with_recommend_list;
      RecyclerView activityOneTxtEditorWithRecommendList = ViewBindings.findChildViewById(rootView, id);
      if (activityOneTxtEditorWithRecommendList == null) {
        break missingId;
      }

      id = R.id.activity_one_txt_editor_with_recommend_refresh_list;
      TextView activityOneTxtEditorWithRecommendRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (activityOneTxtEditorWithRecommendRefreshList == null) {
        break missingId;
      }

      id = R.id.activity_one_txt_editor_with_recommend_remain_num;
      TextView activityOneTxtEditorWithRecommendRemainNum = ViewBindings.findChildViewById(rootView, id);
      if (activityOneTxtEditorWithRecommendRemainNum == null) {
        break missingId;
      }

      id = R.id.activity_one_txt_editor_with_recommend_tips;
      TextView activityOneTxtEditorWithRecommendTips = ViewBindings.findChildViewById(rootView, id);
      if (activityOneTxtEditorWithRecommendTips == null) {
        break missingId;
      }

      id = R.id.activity_one_txt_editor_with_recommend_title;
      TextView activityOneTxtEditorWithRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityOneTxtEditorWithRecommendTitle == null) {
        break missingId;
      }

      // Only reached when all nine views were found; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ActivityOneTextEidtorWithRecommendBinding((ConstraintLayout) rootView,
          activityOneTxtEditorWithRecommendClose, activityOneTxtEditorWithRecommendConfirm,
          activityOneTxtEditorWithRecommendContent, activityOneTxtEditorWithRecommendContentDivider,
          activityOneTxtEditorWithRecommendList, activityOneTxtEditorWithRecommendRefreshList,
          activityOneTxtEditorWithRecommendRemainNum, activityOneTxtEditorWithRecommendTips,
          activityOneTxtEditorWithRecommendTitle);
    }
    // getResourceName yields the package:id/entry form, so the message ends with the entry name of
    // the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
