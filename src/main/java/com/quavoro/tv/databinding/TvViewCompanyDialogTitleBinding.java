/*
 * Inflates the tv_view_company_dialog_title layout and binds its root and four required children
 * to typed fields, throwing if a child is absent. The parent is used only for layout params:
 * inflate never attaches the result, so the caller must add getRoot or getLayout to a container.
 */
package com.quavoro.tv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.roundview.RoundImageView;
import com.quavoro.tv.R;

public final class TvViewCompanyDialogTitleBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleText;
    public final RoundImageView avatarImage;
    /**
     * spacer is a Space, but binding it still makes it required, so removing it from the layout
     * makes inflate throw.
     */
    public final Space spacer;

    public TvViewCompanyDialogTitleBinding(
            ConstraintLayout rootLayout,
            AppCompatImageView iconView,
            AppCompatTextView titleText,
            RoundImageView avatarImage,
            Space spacer) {
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.titleText = titleText;
        this.avatarImage = avatarImage;
        this.spacer = spacer;
    }

    public static TvViewCompanyDialogTitleBinding inflate(LayoutInflater layoutInflater, ViewGroup parent) {
        // Passing parent with attach false lets the inflater size the root from the parent's
        // layout params while leaving it unattached. parent may be null, in which case the root
        // gets no such params.
        View root = layoutInflater.inflate(R.layout.tv_view_company_dialog_title, parent, false);
        // missingId follows each lookup, so the thrown message names the first view not found.
        int missingId = R.id.iconView;
        AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iconView);
        if (iconView != null) {
            missingId = R.id.titleText;
            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.titleText);
            if (titleText != null) {
                missingId = R.id.avatarImage;
                RoundImageView avatarImage = (RoundImageView) ViewBindings.findChildViewById(root, R.id.avatarImage);
                if (avatarImage != null) {
                    missingId = R.id.spacer;
                    Space spacer = (Space) ViewBindings.findChildViewById(root, R.id.spacer);
                    if (spacer != null) {
                        // The root must be a ConstraintLayout or this cast throws
                        // ClassCastException.
                        return new TvViewCompanyDialogTitleBinding(
                                (ConstraintLayout) root,
                                iconView,
                                titleText,
                                avatarImage,
                                spacer);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout so callers can use its layout
     * methods without casting.
     */
    public ConstraintLayout getLayout() {
        return rootLayout;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
