/*
 * Wraps an already inflated error-state layout, holding typed references to its icon, title text,
 * error image and retry button so callers need no repeated lookups. The static bind walks the view
 * once, casts each child it finds, and either returns a fully populated binding or throws when a
 * required child is absent; getRoot then hands back the FrameLayout that bind was given.
 */
package com.quavoro.question.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.AppPrimaryButton;

public final class QaStateActErrorBinding implements ViewBinding {
    public final FrameLayout rootLayout;

    public final AppCompatImageView icon;

    public final TextView titleText;

    public final ImageView errorImage;

    public final AppPrimaryButton retryButton;

    public QaStateActErrorBinding(@NonNull FrameLayout rootLayout,
            @NonNull AppCompatImageView icon,
            @NonNull TextView titleText,
            @NonNull ImageView errorImage,
            @NonNull AppPrimaryButton retryButton) {
        this.rootLayout = rootLayout;
        this.icon = icon;
        this.titleText = titleText;
        this.errorImage = errorImage;
        this.retryButton = retryButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static QaStateActErrorBinding bind(@NonNull View view) {
        // Holds the id most recently looked up, so the exception after the labeled block can name
        // the exact view that was missing.
        int id;
        missingId: {
            id = 2131362724;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, id);
            if (icon != null) {
                id = 2131362725;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = 2131363224;
                    ImageView errorImage = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (errorImage != null) {
                        id = 2131363808;
                        AppPrimaryButton retryButton = (AppPrimaryButton) ViewBindings.findChildViewById(view, id);
                        if (retryButton != null) {
                            // Reached only when all four lookups succeeded; the cast requires the
                            // view passed to bind to be a FrameLayout, otherwise a
                            // ClassCastException is thrown.
                            return new QaStateActErrorBinding((FrameLayout) view, icon, titleText, errorImage, retryButton);
                        }
                    }
                }
            }
            // Any failed lookup falls through the nested ifs to here, with id still set to the
            // value whose lookup returned null.
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
