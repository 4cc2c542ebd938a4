/*
 * Binds the views of the activity_education_experience layout to typed final fields, following the
 * same inflate-then-bind path as the other bindings. inflate creates the layout, can attach it to
 * a parent, and passes the root to bind. bind runs twenty-four child lookups in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. When every lookup succeeds, it
 * casts the root to ConstraintLayout and passes it with all the children to the private
 * constructor. The class uses two ShapeTextView classes with the same simple name, so the type of
 * each button field must match the view class declared in the layout.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.base.view.TitleContentNextView;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.widget.shapeView.ShapeTextView;

/**
 * Immutable after construction; each public field refers to a view inside getRoot's tree, so the
 * fields stay valid only for as long as that inflated layout is in use.
 */
public final class ActivityEducationExperienceBinding implements ViewBinding {
    /**
     * Private and exposed only through getRoot, already cast to ConstraintLayout by bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView activityEducationExperienceAdmissionTime;

    /**
     * Each TitleContentNextView field requires the layout to declare that exact class (or a
     * subclass) for its id; any other view type makes bind throw ClassCastException at assignment.
     */
    @NonNull
    public final TitleContentNextView activityEducationExperienceDegree;

    /**
     * The six divider fields, like divider and lineView further down, are typed as plain View, so
     * their lookups accept a view of any class and can fail only when the id is absent.
     */
    @NonNull
    public final View activityEducationExperienceDividerBelowDegree;

    @NonNull
    public final View activityEducationExperienceDividerBelowGraduationTime;

    @NonNull
    public final View activityEducationExperienceDividerBelowMajor;

    @NonNull
    public final View activityEducationExperienceDividerBelowRatingGpa;

    @NonNull
    public final View activityEducationExperienceDividerBelowRatingScore;

    @NonNull
    public final View activityEducationExperienceDividerBelowSchool;

    @NonNull
    public final TitleContentNextView activityEducationExperienceGpa;

    @NonNull
    public final TextView activityEducationExperienceGraduationTime;

    @NonNull
    public final TitleContentNextView activityEducationExperienceMajor;

    @NonNull
    public final TitleContentNextView activityEducationExperienceMajorCourse;

    @NonNull
    public final TitleContentNextView activityEducationExperienceRatingScore;

    @NonNull
    public final TextView activityEducationExperienceRemove;

    /**
     * This field uses the imported ShapeTextView from com.quavoro.widget.shapeView. btnJump and
     * btnSave below use the baselibrary class with the same simple name, which is why those are
     * written fully qualified.
     */
    @NonNull
    public final ShapeTextView activityEducationExperienceSave;

    @NonNull
    public final TitleContentNextView activityEducationExperienceSchool;

    /**
     * Typed LinearLayout, so the bottom_layout element must be a LinearLayout or a subclass.
     */
    @NonNull
    public final LinearLayout bottomLayout;

    /**
     * Declared fully qualified because the simple name ShapeTextView in this file already refers
     * to the imported widget class, and these two fields need the baselibrary one.
     */
    @NonNull
    public final com.quavoro.baselibrary.widget.shapeView.ShapeTextView btnJump;

    @NonNull
    public final com.quavoro.baselibrary.widget.shapeView.ShapeTextView btnSave;

    @NonNull
    public final TextView dateTitle;

    @NonNull
    public final View divider;

    @NonNull
    public final View lineView;

    /**
     * A nested ConstraintLayout found by id, distinct from the root ConstraintLayout held in
     * rootView.
     */
    @NonNull
    public final ConstraintLayout resolveOperateLl;

    /**
     * Found through the snake_case id title_bar, not the camelCase titleBar id used by the
     * personal-info layout, so the two layouts cannot share an id name for this bar.
     */
    @NonNull
    public final CustomTitleBar titleBar;

    /**
     * Private, so instances come only from bind after all twenty-four lookups succeed. Many
     * neighbouring parameters share the View and TitleContentNextView types, so swapping two
     * arguments would still compile and silently bind the wrong view; the order must match the
     * call in bind.
     */
    private ActivityEducationExperienceBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView activityEducationExperienceAdmissionTime,
            @NonNull TitleContentNextView activityEducationExperienceDegree,
            @NonNull View activityEducationExperienceDividerBelowDegree,
            @NonNull View activityEducationExperienceDividerBelowGraduationTime,
            @NonNull View activityEducationExperienceDividerBelowMajor,
            @NonNull View activityEducationExperienceDividerBelowRatingGpa,
            @NonNull View activityEducationExperienceDividerBelowRatingScore,
            @NonNull View activityEducationExperienceDividerBelowSchool,
            @NonNull TitleContentNextView activityEducationExperienceGpa,
            @NonNull TextView activityEducationExperienceGraduationTime,
            @NonNull TitleContentNextView activityEducationExperienceMajor,
            @NonNull TitleContentNextView activityEducationExperienceMajorCourse,
            @NonNull TitleContentNextView activityEducationExperienceRatingScore,
            @NonNull TextView activityEducationExperienceRemove,
            @NonNull ShapeTextView activityEducationExperienceSave,
            @NonNull TitleContentNextView activityEducationExperienceSchool,
            @NonNull LinearLayout bottomLayout,
            @NonNull com.quavoro.baselibrary.widget.shapeView.ShapeTextView btnJump,
            @NonNull com.quavoro.baselibrary.widget.shapeView.ShapeTextView btnSave, @NonNull TextView dateTitle,
            @NonNull View divider, @NonNull View lineView, @NonNull ConstraintLayout resolveOperateLl,
            @NonNull CustomTitleBar titleBar) {
        this.rootView = rootView;
        this.activityEducationExperienceAdmissionTime = activityEducationExperienceAdmissionTime;
        this.activityEducationExperienceDegree = activityEducationExperienceDegree;
        this.activityEducationExperienceDividerBelowDegree = activityEducationExperienceDividerBelowDegree;
        this.activityEducationExperienceDividerBelowGraduationTime = activityEducationExperienceDividerBelowGraduationTime;
        this.activityEducationExperienceDividerBelowMajor = activityEducationExperienceDividerBelowMajor;
        this.activityEducationExperienceDividerBelowRatingGpa = activityEducationExperienceDividerBelowRatingGpa;
        this.activityEducationExperienceDividerBelowRatingScore = activityEducationExperienceDividerBelowRatingScore;
        this.activityEducationExperienceDividerBelowSchool = activityEducationExperienceDividerBelowSchool;
        this.activityEducationExperienceGpa = activityEducationExperienceGpa;
        this.activityEducationExperienceGraduationTime = activityEducationExperienceGraduationTime;
        this.activityEducationExperienceMajor = activityEducationExperienceMajor;
        this.activityEducationExperienceMajorCourse = activityEducationExperienceMajorCourse;
        this.activityEducationExperienceRatingScore = activityEducationExperienceRatingScore;
        this.activityEducationExperienceRemove = activityEducationExperienceRemove;
        this.activityEducationExperienceSave = activityEducationExperienceSave;
        this.activityEducationExperienceSchool = activityEducationExperienceSchool;
        this.bottomLayout = bottomLayout;
        this.btnJump = btnJump;
        this.btnSave = btnSave;
        this.dateTitle = dateTitle;
        this.divider = divider;
        this.lineView = lineView;
        this.resolveOperateLl = resolveOperateLl;
        this.titleBar = titleBar;
    }

    /**
     * Overrides ViewBinding's getRoot with the narrower ConstraintLayout type, which bind has
     * already guaranteed through its cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attach. The root's layout attributes then have no container
     * from which to build LayoutParams until the caller adds the view somewhere.
     */
    @NonNull
    public static ActivityEducationExperienceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEducationExperienceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the returned view is the layout's own root and not
        // the parent; the parent is still passed so the inflater can build LayoutParams suited to
        // it.
        View root = inflater.inflate(R.layout.activity_education_experience, parent, false);
        // Requires a non-null parent when true; a null parent with true throws a
        // NullPointerException at addView, before any view lookup runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is handed to bind whether or not it was attached, so a missing child id still
        // throws after the view is already in the parent.
        return bind(root);
    }

    /**
     * The lookups run in the order the fields are declared, and only the first missing id is
     * reported; later absent ids go unchecked. The generic lookup result is cast to each local's
     * declared type, so a view of another class throws ClassCastException rather than the
     * missing-id exception.
     */
    @NonNull
    public static ActivityEducationExperienceBinding bind(@NonNull View rootView) {
        int id;
        // Every failed check breaks out of this labeled block to the exception code after it; only
        // the success path returns from inside the block.
        missingId: {
            // Assigning id before each search is what lets the exception name the right view:
            // whatever value id holds at a break is the id whose lookup returned null.
            id = R.id.activity_education_experience_admission_time;
            TextView activityEducationExperienceAdmissionTime = ViewBindings.findChildViewById(rootView, id);
            if (activityEducationExperienceAdmissionTime == null) {
                break missingId;
            }

            id = R.id.activity_education_experience_degree;
            TitleContentNextView activityEducationExperienceDegree = ViewBindings.findChildViewById(rootView, id);
            if (activityEducationExperienceDegree == null) {
                break missingId;
            }

            id = R.id.activity_education_experience_divider_below_degree;
            View activityEducationExperienceDividerBelowDegree = ViewBindings.findChildViewById(rootView, id);
            if (activityEducationExperienceDividerBelowDegree == null) {
                break missingId;
            }

            id = R.id.activity_education_experience_divider_below_graduation_time;
            View activityEducationExperienceDividerBelowGraduationTime = ViewBindings.findChildViewById(rootView, id);
            if (activityEducationExperienceDividerBelowGraduationTime == null) {
                break missingId;
            }

            id = R.id.activity_education_experience_divider_below_major;
            View activityEducationExperienceDividerBelowMajor = ViewBindings.findChildViewById(rootView, id);
            if (activityEducationExperienceDividerBelowMajor == null) {
                break missingId;
            }

            id = R.id.activity_education_experience_divider_below_rating_gpa;
            View activityEducationExperienceDividerBelowRatingGpa = ViewBindings.findChildViewById(rootView, id);
            if (activityEducationExperienceDividerBelowRatingGpa == null) {
                break missingId;
            }

            id = R.id.activity_education_experience_divider_below_rating_score;
            View activityEducationExperienceDividerBelowRatingScore = ViewBindings.findChildViewById(rootView, id);
            if (activityEducationExperienceDividerBelowRatingScore == null) {
                break missingId;
            }

            id = R.id.activity_education_experience_divider_below_school;
            View activityEducationExperienceDividerBelowSchool = ViewBindings.findChildViewById(rootView, id);
            if (activityEducationExperienceDividerBelowSchool == null) {
                break missingId;
            }

            id = R.id.activity_education_experience_gpa;
            TitleContentNextView activityEducationExperienceGpa = ViewBindings.findChildViewById(rootView, id);
            if (activityEducationExperienceGpa == null) {
                break missingId;
            }

            id = R.id.activity_education_experience_graduation_time;
            TextView activityEducationExperienceGraduationTime = ViewBindings.findChildViewById(rootView, id);
            if (activityEducationExperienceGraduationTime == null) {
                break missingId;
            }

            id = R.id.activity_education_experience_major;
            TitleContentNextView activityEducationExperienceMajor = ViewBindings.findChildViewById(rootView, id);
            if (activityEducationExperienceMajor == null) {
                break missingId;
            }

            id = R.id.activity_education_experience_major_course;
            TitleContentNextView activityEducationExperienceMajorCourse = ViewBindings.findChildViewById(rootView, id);
            if (activityEducationExperienceMajorCourse == null) {
                break missingId;
            }

            id = R.id.activity_education_experience_rating_score;
            TitleContentNextView activityEducationExperienceRatingScore = ViewBindings.findChildViewById(rootView, id);
            if (activityEducationExperienceRatingScore == null) {
                break missingId;
            }

            id = R.id.activity_education_experience_remove;
            TextView activityEducationExperienceRemove = ViewBindings.findChildViewById(rootView, id);
            if (activityEducationExperienceRemove == null) {
                break missingId;
            }

            // Uses the imported widget ShapeTextView, unlike btn_jump and btn_save below, so the
            // layout element for this id must be of that class.
            id = R.id.activity_education_experience_save;
            ShapeTextView activityEducationExperienceSave = ViewBindings.findChildViewById(rootView, id);
            if (activityEducationExperienceSave == null) {
                break missingId;
            }

            id = R.id.activity_education_experience_school;
            TitleContentNextView activityEducationExperienceSchool = ViewBindings.findChildViewById(rootView, id);
            if (activityEducationExperienceSchool == null) {
                break missingId;
            }

            id = R.id.bottom_layout;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            // The local is typed with the baselibrary class, so a btn_jump element of the widget
            // class with the same simple name would throw ClassCastException here.
            id = R.id.btn_jump;
            com.quavoro.baselibrary.widget.shapeView.ShapeTextView btnJump = ViewBindings.findChildViewById(rootView, id);
            if (btnJump == null) {
                break missingId;
            }

            id = R.id.btn_save;
            com.quavoro.baselibrary.widget.shapeView.ShapeTextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.date_title;
            TextView dateTitle = ViewBindings.findChildViewById(rootView, id);
            if (dateTitle == null) {
                break missingId;
            }

            // Both divider and line_view are matched as plain View, so their checks fail only when
            // the id is absent, not on its type.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.line_view;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.resolve_operate_ll;
            ConstraintLayout resolveOperateLl = ViewBindings.findChildViewById(rootView, id);
            if (resolveOperateLl == null) {
                break missingId;
            }

            // Last lookup, so a layout missing only title_bar passes all twenty-three earlier
            // checks and fails here with id set to R.id.title_bar.
            id = R.id.title_bar;
            CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all children were found, so a layout whose
            // root is another class gets a ClassCastException instead of the missing-view message.
            return new ActivityEducationExperienceBinding((ConstraintLayout) rootView,
                    activityEducationExperienceAdmissionTime, activityEducationExperienceDegree,
                    activityEducationExperienceDividerBelowDegree,
                    activityEducationExperienceDividerBelowGraduationTime,
                    activityEducationExperienceDividerBelowMajor,
                    activityEducationExperienceDividerBelowRatingGpa,
                    activityEducationExperienceDividerBelowRatingScore,
                    activityEducationExperienceDividerBelowSchool, activityEducationExperienceGpa,
                    activityEducationExperienceGraduationTime, activityEducationExperienceMajor,
                    activityEducationExperienceMajorCourse, activityEducationExperienceRatingScore,
                    activityEducationExperienceRemove, activityEducationExperienceSave,
                    activityEducationExperienceSchool, bottomLayout, btnJump, btnSave, dateTitle,
                    divider, lineView, resolveOperateLl, titleBar);
        }
        // For example, if activity_education_experience_major is absent, the eleven lookups before
        // it succeed, the break leaves id at that id, and getResourceName turns it into the full
        // package:id/activity_education_experience_major name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
