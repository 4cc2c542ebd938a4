package com.quavoro.job.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.tagview.SingleLineTagView;

public final class JobItemSimilarPositionBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final RoundImageView avatarImage;

    @NonNull
    public final TextView companyText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView educationText;

    @NonNull
    public final TextView experienceText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView locationText;

    @NonNull
    public final TextView salaryText;

    @NonNull
    public final ShapeLinearLayout tagContainer;

    @NonNull
    public final SingleLineTagView tagView;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * May be null, unlike the views above, so check it before calling methods on it.
     */
    @Nullable
    public final ImageView arrowImage;

    @Nullable
    public final ImageView badgeImage;

    @Nullable
    public final View bottomDivider;

    /**
     * Arguments are positional. The nullable ones sit in the middle (arrowImage and badgeImage,
     * third and fourth) and at the end (bottomDivider), so keep this order when calling. Several
     * TextViews share one type, so passing two in swapped positions still compiles.
     */
    public JobItemSimilarPositionBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final RoundImageView avatarImage,
            @Nullable final ImageView arrowImage,
            @Nullable final ImageView badgeImage,
            @NonNull final ShapeLinearLayout tagContainer,
            @NonNull final ImageView iconImage,
            @NonNull final SingleLineTagView tagView,
            @NonNull final AppCompatTextView titleText,
            @NonNull final TextView salaryText,
            @NonNull final TextView companyText,
            @NonNull final TextView locationText,
            @NonNull final TextView educationText,
            @NonNull final TextView experienceText,
            @NonNull final View dividerView,
            @Nullable final View bottomDivider) {
        this.rootLayout = rootView;
        this.avatarImage = avatarImage;
        this.arrowImage = arrowImage;
        this.badgeImage = badgeImage;
        this.tagContainer = tagContainer;
        this.iconImage = iconImage;
        this.tagView = tagView;
        this.titleText = titleText;
        this.companyText = companyText;
        this.dividerView = dividerView;
        this.educationText = educationText;
        this.experienceText = experienceText;
        this.locationText = locationText;
        this.salaryText = salaryText;
        this.bottomDivider = bottomDivider;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
