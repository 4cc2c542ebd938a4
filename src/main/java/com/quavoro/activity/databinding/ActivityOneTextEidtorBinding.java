/*
 * Gives typed access to the views of the activity_one_text_eidtor layout so callers need no
 * lookups of their own. A caller gets an instance from inflate, which builds the layout and passes
 * its root to bind, or calls bind directly on a root that already holds this layout. bind looks up
 * every required id under that root. It either returns a binding with all nineteen child views set
 * or throws, naming the first id it could not find. The fields are final and set only by the
 * private constructor, so a binding always points at the same views.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;

public final class ActivityOneTextEidtorBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns this same instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the view that bind found for the matching id, and none is null,
   * because bind throws instead of building a binding with a view missing.
   */
  @NonNull
  public final ImageView activityOneTxtEditorClose;

  @NonNull
  public final TextView activityOneTxtEditorConfirm;

  @NonNull
  public final EditText activityOneTxtEditorContent;

  @NonNull
  public final RecyclerView activityOneTxtEditorContentAssociateList;

  @NonNull
  public final ImageView activityOneTxtEditorContentClear;

  @NonNull
  public final View activityOneTxtEditorContentDivider;

  @NonNull
  public final TextView activityOneTxtEditorDescriptionRemainNum;

  @NonNull
  public final TextView activityOneTxtEditorRemainNum;

  @NonNull
  public final TextView activityOneTxtEditorTitle;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayout llExample;

  @NonNull
  public final LinearLayout llExampleDetail;

  @NonNull
  public final LinearLayout llSelectIndustryJob;

  @NonNull
  public final ScrollView svExample;

  @NonNull
  public final TextView tvExample;

  @NonNull
  public final TextView tvNextExample;

  @NonNull
  public final TextView tvSelectIndustry;

  @NonNull
  public final TextView tvSelectJob;

  @NonNull
  public final TextView tvShowExample;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the references are stored as given.
   */
  private ActivityOneTextEidtorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityOneTxtEditorClose, @NonNull TextView activityOneTxtEditorConfirm,
      @NonNull EditText activityOneTxtEditorContent,
      @NonNull RecyclerView activityOneTxtEditorContentAssociateList,
      @NonNull ImageView activityOneTxtEditorContentClear, @NonNull View activityOneTxtEditorContentDivider,
      @NonNull TextView activityOneTxtEditorDescriptionRemainNum,
      @NonNull TextView activityOneTxtEditorRemainNum, @NonNull TextView activityOneTxtEditorTitle,
      @NonNull ConstraintLayout clContent, @NonNull LinearLayout llExample,
      @NonNull LinearLayout llExampleDetail, @NonNull LinearLayout llSelectIndustryJob,
      @NonNull ScrollView svExample, @NonNull TextView tvExample, @NonNull TextView tvNextExample,
      @NonNull TextView tvSelectIndustry, @NonNull TextView tvSelectJob,
      @NonNull TextView tvShowExample) {
    this.rootView = rootView;
    this.activityOneTxtEditorClose = activityOneTxtEditorClose;
    this.activityOneTxtEditorConfirm = activityOneTxtEditorConfirm;
    this.activityOneTxtEditorContent = activityOneTxtEditorContent;
    this.activityOneTxtEditorContentAssociateList = activityOneTxtEditorContentAssociateList;
    this.activityOneTxtEditorContentClear = activityOneTxtEditorContentClear;
    this.activityOneTxtEditorContentDivider = activityOneTxtEditorContentDivider;
    this.activityOneTxtEditorDescriptionRemainNum = activityOneTxtEditorDescriptionRemainNum;
    this.activityOneTxtEditorRemainNum = activityOneTxtEditorRemainNum;
    this.activityOneTxtEditorTitle = activityOneTxtEditorTitle;
    this.clContent = clContent;
    this.llExample = llExample;
    this.llExampleDetail = llExampleDetail;
    this.llSelectIndustryJob = llSelectIndustryJob;
    this.svExample = svExample;
    this.tvExample = tvExample;
    this.tvNextExample = tvNextExample;
    this.tvSelectIndustry = tvSelectIndustry;
    this.tvSelectJob = tvSelectJob;
    this.tvShowExample = tvShowExample;
  }

  /**
   * Returns the root view that bind received, typed as the layout's top-level ConstraintLayout;
   * this is the view to attach or display, not any of the child fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing no parent means the root is neither attached nor given layout params from a parent;
   * the caller must place it somewhere itself.
   */
  @NonNull
  public static ActivityOneTextEidtorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the root afterwards, so bind receives the
   * layout's own root rather than the parent; a non-null parent still lets LayoutInflater build
   * the root's layout params.
   */
  @NonNull
  public static ActivityOneTextEidtorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_one_text_eidtor, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so when a lookup fails the root has already been added to
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout; it neither inflates nor attaches anything.
   */
  @NonNull
  public static ActivityOneTextEidtorBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Ids are tried in a fixed order, so when several are missing the message names the earliest
    // one; for example, if both tv_select_job and tv_show_example are absent, only tv_select_job
    // is reported.
    missingId: {
      id = R.id.activity_one_txt_editor_close;
      // findChildViewById searches below the given root, and its result is assigned to the field's
      // type, so a view with this id but of another class throws ClassCastException instead of
      // taking the missing-view path.
      ImageView activityOneTxtEditorClose = ViewBindings.findChildViewById(rootView, id);
      if (activityOneTxtEditorClose == null) {
        break missingId;
      }

      id = R.id.activity_one_txt_editor_confirm;
      TextView activityOneTxtEditorConfirm = ViewBindings.findChildViewById(rootView, id);
      if (activityOneTxtEditorConfirm == null) {
        break missingId;
      }

      id = R.id.activity_one_txt_editor_content;
      EditText activityOneTxtEditorContent = ViewBindings.findChildViewById(rootView, id);
      if (activityOneTxtEditorContent == null) {
        break missingId;
      }

      id = R.id.activity_one_txt_editor_content_associate_list;
      RecyclerView activityOneTxtEditorContentAssociateList = ViewBindings.findChildViewById(rootView, id);
      if (activityOneTxtEditorContentAssociateList == null) {
        break missingId;
      }

      id = R.id.activity_one_txt_editor_content_clear;
      ImageView activityOneTxtEditorContentClear = ViewBindings.findChildViewById(rootView, id);
      if (activityOneTxtEditorContentClear == null) {
        break missingId;
      }

      id = R.id.activity_one_txt_editor_content_divider;
      View activityOneTxtEditorContentDivider = ViewBindings.findChildViewById(rootView, id);
      if (activityOneTxtEditorContentDivider == null) {
        break missingId;
      }

      id = R.id.activity_one_txt_editor_description_remain_num;
      TextView activityOneTxtEditorDescriptionRemainNum = ViewBindings.findChildViewById(rootView, id);
      if (activityOneTxtEditorDescriptionRemainNum == null) {
        break missingId;
      }

      id = R.id.activity_one_txt_editor_remain_num;
      TextView activityOneTxtEditorRemainNum = ViewBindings.findChildViewById(rootView, id);
      if (activityOneTxtEditorRemainNum == null) {
        break missingId;
      }

      id = R.id.activity_one_txt_editor_title;
      TextView activityOneTxtEditorTitle = ViewBindings.findChildViewById(rootView, id);
      if (activityOneTxtEditorTitle == null) {
        break missingId;
      }

      // cl_content is a ConstraintLayout nested inside the root, distinct from the root
      // ConstraintLayout returned by getRoot.
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ll_example;
      LinearLayout llExample = ViewBindings.findChildViewById(rootView, id);
      if (llExample == null) {
        break missingId;
      }

      id = R.id.ll_example_detail;
      LinearLayout llExampleDetail = ViewBindings.findChildViewById(rootView, id);
      if (llExampleDetail == null) {
        break missingId;
      }

      id = R.id.ll_select_industry_job;
      LinearLayout llSelectIndustryJob = ViewBindings.findChildViewById(rootView, id);
      if (llSelectIndustryJob == null) {
        break missingId;
      }

      id = R.id.sv_example;
      ScrollView svExample = ViewBindings.findChildViewById(rootView, id);
      if (svExample == null) {
        break missingId;
      }

      // tv_example, tv_next_example and tv_show_example are the same id constants that
      // ActivityPersonalDescriptionBinding uses; each lookup is scoped to the given root, so the
      // two layouts do not interfere.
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

      id = R.id.tv_select_industry;
      TextView tvSelectIndustry = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectIndustry == null) {
        break missingId;
      }

      id = R.id.tv_select_job;
      TextView tvSelectJob = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectJob == null) {
        break missingId;
      }

      id = R.id.tv_show_example;
      TextView tvShowExample = ViewBindings.findChildViewById(rootView, id);
      if (tvShowExample == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; if the root is not a ConstraintLayout,
      // the cast throws ClassCastException here, after the children have been found.
      return new ActivityOneTextEidtorBinding((ConstraintLayout) rootView,
          activityOneTxtEditorClose, activityOneTxtEditorConfirm, activityOneTxtEditorContent,
          activityOneTxtEditorContentAssociateList, activityOneTxtEditorContentClear,
          activityOneTxtEditorContentDivider, activityOneTxtEditorDescriptionRemainNum,
          activityOneTxtEditorRemainNum, activityOneTxtEditorTitle, clContent, llExample,
          llExampleDetail, llSelectIndustryJob, svExample, tvExample, tvNextExample,
          tvSelectIndustry, tvSelectJob, tvShowExample);
    }
    // Converts the last id tried into its full name of the form package:id/entry, so a missing
    // select-job view yields a message ending in id/tv_select_job.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
