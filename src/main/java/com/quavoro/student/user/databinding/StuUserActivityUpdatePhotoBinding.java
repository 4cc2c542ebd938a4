/*
 * Binds the update-photo screen: a LinearLayoutCompat root with a title bar, a RoundImageView, a
 * ShapeLinearLayout, a ShapeTextView and an AppCompatTextView. Either inflate overload inflates
 * the layout and ends in bind. bind resolves the five children by id, in constructor order, and
 * throws a NullPointerException naming the first id missing from the layout. A returned binding
 * therefore never holds a null view.
 */
package com.quavoro.student.user.databinding;

import com.quavoro.student.user.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class StuUserActivityUpdatePhotoBinding implements ViewBinding {

    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final ShapeTextView shapeTextView;

    /**
     * A RoundImageView from the roundview package, bound under round_image_view. It is typed as
     * the subclass so callers can reach its own methods without casting.
     */
    @NonNull
    public final RoundImageView roundImageView;

    /**
     * A ShapeLinearLayout under shape_linear_layout; bind requires it even though this class only
     * exposes it.
     */
    @NonNull
    public final ShapeLinearLayout shapeLinearLayout;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final AppCompatTextView textView;

    public StuUserActivityUpdatePhotoBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ShapeTextView shapeTextView, @NonNull RoundImageView roundImageView,
            @NonNull ShapeLinearLayout shapeLinearLayout, @NonNull CustomTitleBar titleBar,
            @NonNull AppCompatTextView textView) {
        this.rootLayout = rootView;
        this.shapeTextView = shapeTextView;
        this.roundImageView = roundImageView;
        this.shapeLinearLayout = shapeLinearLayout;
        this.titleBar = titleBar;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StuUserActivityUpdatePhotoBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the root has no parent-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StuUserActivityUpdatePhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only so the inflater can build LayoutParams of the right type;
        // attachToRoot is false so the view is not added yet.
        View root = inflater.inflate(R.layout.stu_user_activity_update_photo, parent, false);
        // A true attachToParent needs a non-null parent, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StuUserActivityUpdatePhotoBinding bind(@NonNull View rootView) {
        int id;
        // id is written before each search, so when the block is left early it names the first
        // child that was not found.
        missingId: {
            id = R.id.shape_text_view;
            ShapeTextView shapeTextView = ViewBindings.findChildViewById(rootView, id);
            if (shapeTextView == null) {
                break missingId;
            }

            id = R.id.round_image_view;
            // The generic lookup is cast at this assignment, so a view of another class under
            // round_image_view throws ClassCastException instead of the missing-id error.
            RoundImageView roundImageView = ViewBindings.findChildViewById(rootView, id);
            if (roundImageView == null) {
                break missingId;
            }

            id = R.id.shape_linear_layout;
            ShapeLinearLayout shapeLinearLayout = ViewBindings.findChildViewById(rootView, id);
            if (shapeLinearLayout == null) {
                break missingId;
            }

            id = R.id.title_bar;
            CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.text_view;
            AppCompatTextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat, or this cast throws ClassCastException.
            return new StuUserActivityUpdatePhotoBinding((LinearLayoutCompat) rootView, shapeTextView, roundImageView, shapeLinearLayout, titleBar, textView);
        }
        // Only reached through a break; with text_view missing, the message ends in id/text_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
