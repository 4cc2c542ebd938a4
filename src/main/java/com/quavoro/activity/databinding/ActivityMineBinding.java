/*
 * Binds the views of the activity_mine layout to typed, final fields so callers can reach each
 * child without their own findViewById calls. Callers either go through one of the inflate
 * methods, which inflate the layout and hand its root to bind, or call bind directly on a view
 * already inflated from that layout. bind looks up all 26 child views by id in a fixed order and
 * throws at the first one that is missing. Otherwise it passes them to the private constructor, so
 * every field of a returned binding is non-null. The layout root must be a NestedScrollView,
 * because bind casts it to that type.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;

import top.limuyang2.shadowlayoutlib.ShadowConstraintLayout;
import top.limuyang2.shadowlayoutlib.ShadowFrameLayout;

/**
 * Instances are fixed holders: every view reference is final and set once in the constructor, so a
 * binding stays tied to the one view tree it was built from, and binding another tree needs a new
 * call to inflate or bind.
 */
public final class ActivityMineBinding implements ViewBinding {
    @NonNull
    public final ShadowConstraintLayout clCareerObjective;

    @NonNull
    public final ShadowConstraintLayout clCareerStatus;

    @NonNull
    public final ConstraintLayout clMineInfo;

    @NonNull
    public final ShadowFrameLayout flResume;

    @NonNull
    public final ImageView ivEditResume;

    @NonNull
    public final ImageView ivMineAvatar;

    @NonNull
    public final ImageView ivMineBg;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final LinearLayout llAttachmentResume;

    @NonNull
    public final LinearLayout llCollect;

    @NonNull
    public final LinearLayout llDeliverHistory;

    @NonNull
    public final LinearLayout llHistory;

    @NonNull
    public final LinearLayout llResumeDiagnose;

    @NonNull
    public final LinearLayout llResumeInfo;

    /**
     * Held only as a plain View, so callers get just View methods on it and must cast for anything
     * more specific.
     */
    @NonNull
    public final View resumeLayoutCenter;

    @NonNull
    public final RecyclerView rvFunctions;

    /**
     * Root of the bound tree; kept private and handed out through getRoot with its
     * NestedScrollView type.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView tvCancelHandle;

    @NonNull
    public final TextView tvCareerStatus;

    @NonNull
    public final TextView tvExpectPosition;

    @NonNull
    public final TextView tvGoHandle;

    @NonNull
    public final TextView tvMineName;

    @NonNull
    public final TextView tvResumeDiagnose;

    @NonNull
    public final TextView tvResumeDiagnoseTitle;

    @NonNull
    public final TextView tvResumeScore;

    @NonNull
    public final View viewLine;

    @NonNull
    public final View viewStatusBarHeightHolder;

    /**
     * Private, so instances come only from bind, which has already rejected every null; the
     * parameter order must match the argument list at the constructor call in bind, since several
     * neighbours share a type and a swap would still compile.
     */
    private ActivityMineBinding(@NonNull NestedScrollView rootView,
            @NonNull ShadowConstraintLayout clCareerObjective,
            @NonNull ShadowConstraintLayout clCareerStatus,
            @NonNull ConstraintLayout clMineInfo, @NonNull ShadowFrameLayout flResume,
            @NonNull ImageView ivEditResume, @NonNull ImageView ivMineAvatar,
            @NonNull ImageView ivMineBg, @NonNull ImageView ivSetting,
            @NonNull LinearLayout llAttachmentResume, @NonNull LinearLayout llCollect,
            @NonNull LinearLayout llDeliverHistory, @NonNull LinearLayout llHistory,
            @NonNull LinearLayout llResumeDiagnose, @NonNull LinearLayout llResumeInfo,
            @NonNull View resumeLayoutCenter, @NonNull RecyclerView rvFunctions,
            @NonNull TextView tvCancelHandle, @NonNull TextView tvCareerStatus,
            @NonNull TextView tvExpectPosition, @NonNull TextView tvGoHandle,
            @NonNull TextView tvMineName, @NonNull TextView tvResumeDiagnose,
            @NonNull TextView tvResumeDiagnoseTitle, @NonNull TextView tvResumeScore,
            @NonNull View viewLine, @NonNull View viewStatusBarHeightHolder) {
        // Stores each argument as given, with no checks of its own, relying on bind having found
        // every view.
        this.rootView = rootView;
        this.clCareerObjective = clCareerObjective;
        this.clCareerStatus = clCareerStatus;
        this.clMineInfo = clMineInfo;
        this.flResume = flResume;
        this.ivEditResume = ivEditResume;
        this.ivMineAvatar = ivMineAvatar;
        this.ivMineBg = ivMineBg;
        this.ivSetting = ivSetting;
        this.llAttachmentResume = llAttachmentResume;
        this.llCollect = llCollect;
        this.llDeliverHistory = llDeliverHistory;
        this.llHistory = llHistory;
        this.llResumeDiagnose = llResumeDiagnose;
        this.llResumeInfo = llResumeInfo;
        this.resumeLayoutCenter = resumeLayoutCenter;
        this.rvFunctions = rvFunctions;
        this.tvCancelHandle = tvCancelHandle;
        this.tvCareerStatus = tvCareerStatus;
        this.tvExpectPosition = tvExpectPosition;
        this.tvGoHandle = tvGoHandle;
        this.tvMineName = tvMineName;
        this.tvResumeDiagnose = tvResumeDiagnose;
        this.tvResumeDiagnoseTitle = tvResumeDiagnoseTitle;
        this.tvResumeScore = tvResumeScore;
        this.viewLine = viewLine;
        this.viewStatusBarHeightHolder = viewStatusBarHeightHolder;
    }

    /**
     * Returns the root typed as NestedScrollView rather than plain View, so callers that need
     * scrolling methods on it need no cast.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching; the root then has no parent and its layout_
        // attributes get no parent layout params, so the caller must place it, for example with
        // setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, is passed so the root's layout attributes become layout params
        // for that parent, but attachToRoot is always false here; attaching is done by hand below
        // so that bind receives the layout's own root rather than the parent, which inflate
        // returns when it attaches.
        View root = inflater.inflate(R.layout.activity_mine, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is then called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view inflated from activity_mine, whether or not it came through inflate; each
     * child is searched for under rootView, and the method either returns a complete binding from
     * inside the block below or throws after it.
     */
    @NonNull
    public static ActivityMineBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be named in the error.
        int id;
        // Labeled block used as an early exit: each failed check runs break missingId, which skips
        // the remaining lookups and the return and lands on the throw after the block; if
        // cl_mine_info were absent, the third check breaks with id holding R.id.cl_mine_info and
        // the two views already found are dropped.
        missingId: {
            id = R.id.cl_career_objective;
            // findChildViewById is generic, so its result is cast to the declared type at this
            // assignment; a view with this id but of another class throws ClassCastException here,
            // and only an absent id yields null and the break.
            ShadowConstraintLayout clCareerObjective = ViewBindings.findChildViewById(rootView, id);
            if (clCareerObjective == null) {
                break missingId;
            }

            id = R.id.cl_career_status;
            ShadowConstraintLayout clCareerStatus = ViewBindings.findChildViewById(rootView, id);
            if (clCareerStatus == null) {
                break missingId;
            }

            id = R.id.cl_mine_info;
            ConstraintLayout clMineInfo = ViewBindings.findChildViewById(rootView, id);
            if (clMineInfo == null) {
                break missingId;
            }

            id = R.id.fl_resume;
            ShadowFrameLayout flResume = ViewBindings.findChildViewById(rootView, id);
            if (flResume == null) {
                break missingId;
            }

            id = R.id.iv_edit_resume;
            ImageView ivEditResume = ViewBindings.findChildViewById(rootView, id);
            if (ivEditResume == null) {
                break missingId;
            }

            id = R.id.iv_mine_avatar;
            ImageView ivMineAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivMineAvatar == null) {
                break missingId;
            }

            id = R.id.iv_mine_bg;
            ImageView ivMineBg = ViewBindings.findChildViewById(rootView, id);
            if (ivMineBg == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.ll_attachment_resume;
            LinearLayout llAttachmentResume = ViewBindings.findChildViewById(rootView, id);
            if (llAttachmentResume == null) {
                break missingId;
            }

            id = R.id.ll_collect;
            LinearLayout llCollect = ViewBindings.findChildViewById(rootView, id);
            if (llCollect == null) {
                break missingId;
            }

            id = R.id.ll_deliver_history;
            LinearLayout llDeliverHistory = ViewBindings.findChildViewById(rootView, id);
            if (llDeliverHistory == null) {
                break missingId;
            }

            id = R.id.ll_history;
            LinearLayout llHistory = ViewBindings.findChildViewById(rootView, id);
            if (llHistory == null) {
                break missingId;
            }

            id = R.id.ll_resume_diagnose;
            LinearLayout llResumeDiagnose = ViewBindings.findChildViewById(rootView, id);
            if (llResumeDiagnose == null) {
                break missingId;
            }

            id = R.id.ll_resume_info;
            LinearLayout llResumeInfo = ViewBindings.findChildViewById(rootView, id);
            if (llResumeInfo == null) {
                break missingId;
            }

            // Typed as plain View, so this lookup accepts a view of any class with this id and can
            // fail only when the id is absent.
            id = R.id.resume_layout_center;
            View resumeLayoutCenter = ViewBindings.findChildViewById(rootView, id);
            if (resumeLayoutCenter == null) {
                break missingId;
            }

            id = R.id.rv_functions;
            RecyclerView rvFunctions = ViewBindings.findChildViewById(rootView, id);
            if (rvFunctions == null) {
                break missingId;
            }

            id = R.id.tv_cancel_handle;
            TextView tvCancelHandle = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelHandle == null) {
                break missingId;
            }

            id = R.id.tv_career_status;
            TextView tvCareerStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvCareerStatus == null) {
                break missingId;
            }

            id = R.id.tv_expect_position;
            TextView tvExpectPosition = ViewBindings.findChildViewById(rootView, id);
            if (tvExpectPosition == null) {
                break missingId;
            }

            id = R.id.tv_go_handle;
            TextView tvGoHandle = ViewBindings.findChildViewById(rootView, id);
            if (tvGoHandle == null) {
                break missingId;
            }

            id = R.id.tv_mine_name;
            TextView tvMineName = ViewBindings.findChildViewById(rootView, id);
            if (tvMineName == null) {
                break missingId;
            }

            id = R.id.tv_resume_diagnose;
            TextView tvResumeDiagnose = ViewBindings.findChildViewById(rootView, id);
            if (tvResumeDiagnose == null) {
                break missingId;
            }

            id = R.id.tv_resume_diagnose_title;
            TextView tvResumeDiagnoseTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvResumeDiagnoseTitle == null) {
                break missingId;
            }

            id = R.id.tv_resume_score;
            TextView tvResumeScore = ViewBindings.findChildViewById(rootView, id);
            if (tvResumeScore == null) {
                break missingId;
            }

            id = R.id.view_line;
            View viewLine = ViewBindings.findChildViewById(rootView, id);
            if (viewLine == null) {
                break missingId;
            }

            // Last lookup: past this check no break remains, so control can leave the block only
            // through the return below.
            id = R.id.view_status_bar_height_holder;
            View viewStatusBarHeightHolder = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusBarHeightHolder == null) {
                break missingId;
            }

            // Reached only when all 26 lookups succeeded; the cast still requires the layout root
            // to be a NestedScrollView and throws ClassCastException for any other root class.
            return new ActivityMineBinding((NestedScrollView) rootView, clCareerObjective,
                    clCareerStatus, clMineInfo, flResume, ivEditResume, ivMineAvatar, ivMineBg,
                    ivSetting, llAttachmentResume, llCollect, llDeliverHistory, llHistory,
                    llResumeDiagnose, llResumeInfo, resumeLayoutCenter, rvFunctions,
                    tvCancelHandle, tvCareerStatus, tvExpectPosition, tvGoHandle, tvMineName,
                    tvResumeDiagnose, tvResumeDiagnoseTitle, tvResumeScore, viewLine,
                    viewStatusBarHeightHolder);
        }
        // Reached only through a break, with id still holding the first resource not found;
        // getResourceName turns it into a package:type/name string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
