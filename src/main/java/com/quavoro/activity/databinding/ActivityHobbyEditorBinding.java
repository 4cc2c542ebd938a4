/*
 * Binds the views of the activity_hobby_editor layout to typed fields so callers can reach them
 * without their own lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or hands an already inflated root to bind directly. bind
 * looks up all ten required child views by id. It then either builds the binding from them or
 * throws with the name of the first id it could not find. The root must be a FrameLayout, and an
 * instance holds only these view references.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;

/**
 * Instances come only from bind, since the constructor is private, and bind checks every view
 * against null before calling it, so each public final field is non-null for the life of the
 * binding.
 */
public final class ActivityHobbyEditorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView activityHobbyEditorAddCustomHobby;

  @NonNull
  public final RecyclerView activityHobbyEditorReccomendList;

  @NonNull
  public final TextView activityHobbyEditorRecommendTitle;

  @NonNull
  public final RecyclerView activityHobbyEditorSelectedList;

  @NonNull
  public final TextView activityHobbyEditorSelectedTitle;

  @NonNull
  public final TextView activityOneTxtEditorWithRecommendRefreshList;

  @NonNull
  public final ImageView ivToolbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarMore;

  @NonNull
  public final TextView toolbarTitle;

  private ActivityHobbyEditorBinding(@NonNull FrameLayout rootView,
      @NonNull TextView activityHobbyEditorAddCustomHobby,
      @NonNull RecyclerView activityHobbyEditorReccomendList,
      @NonNull TextView activityHobbyEditorRecommendTitle,
      @NonNull RecyclerView activityHobbyEditorSelectedList,
      @NonNull TextView activityHobbyEditorSelectedTitle,
      @NonNull TextView activityOneTxtEditorWithRecommendRefreshList, @NonNull ImageView ivToolbar,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarMore, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.activityHobbyEditorAddCustomHobby = activityHobbyEditorAddCustomHobby;
    this.activityHobbyEditorReccomendList = activityHobbyEditorReccomendList;
    this.activityHobbyEditorRecommendTitle = activityHobbyEditorRecommendTitle;
    this.activityHobbyEditorSelectedList = activityHobbyEditorSelectedList;
    this.activityHobbyEditorSelectedTitle = activityHobbyEditorSelectedTitle;
    this.activityOneTxtEditorWithRecommendRefreshList = activityOneTxtEditorWithRecommendRefreshList;
    this.ivToolbar = ivToolbar;
    this.toolbar = toolbar;
    this.toolbarMore = toolbarMore;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHobbyEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it somewhere, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHobbyEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching: with true, LayoutInflater.inflate would return the parent
    // instead of the new root, and bind would then search below the wrong view. The parent is
    // still passed so that layout params suited to it are generated for the root.
    View root = inflater.inflate(R.layout.activity_hobby_editor, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, so bind still receives the inflated root itself; a
      // true attachToParent therefore needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHobbyEditorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id in id before searching, so a break leaves id holding the lookup that
    // failed; if several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.activity_hobby_editor_add_custom_hobby;
      TextView activityHobbyEditorAddCustomHobby = ViewBindings.findChildViewById(rootView, id);
      if (activityHobbyEditorAddCustomHobby == null) {
        break missingId;
      }

      id = R.id.activity_hobby_editor_reccomend_list;
      RecyclerView activityHobbyEditorReccomendList = ViewBindings.findChildViewById(rootView, id);
      if (activityHobbyEditorReccomendList == null) {
        break missingId;
      }

      id = R.id.activity_hobby_editor_recommend_title;
      TextView activityHobbyEditorRecommendTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityHobbyEditorRecommendTitle == null) {
        break missingId;
      }

      id = R.id.activity_hobby_editor_selected_list;
      RecyclerView activityHobbyEditorSelectedList = ViewBindings.findChildViewById(rootView, id);
      if (activityHobbyEditorSelectedList == null) {
        break missingId;
      }

      id = R.id.activity_hobby_editor_selected_title;
      TextView activityHobbyEditorSelectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityHobbyEditorSelectedTitle == null) {
        break missingId;
      }

      id = R.id.activity_one_txt_editor_with_recommend_refresh_list;
      TextView activityOneTxtEditorWithRecommendRefreshList = ViewBindings.findChildViewById(rootView, id);
      if (activityOneTxtEditorWithRecommendRefreshList == null) {
        break missingId;
      }

      id = R.id.iv_toolbar;
      ImageView ivToolbar = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_more;
      TextView toolbarMore = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMore == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new ActivityHobbyEditorBinding((FrameLayout) rootView,
          activityHobbyEditorAddCustomHobby, activityHobbyEditorReccomendList,
          activityHobbyEditorRecommendTitle, activityHobbyEditorSelectedList,
          activityHobbyEditorSelectedTitle, activityOneTxtEditorWithRecommendRefreshList, ivToolbar,
          toolbar, toolbarMore, toolbarTitle);
    }
    // getResourceName gives the full package:type/entry name, so a missing toolbar produces a
    // message ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
