/*
 * Binds an empty-state view. bind takes an existing FrameLayout root and checks that bottomLine,
 * messageText and iconImage are present. It then builds a binding holding the message text and the
 * icon image. Any missing child stops the lookups and throws NullPointerException carrying that
 * ID's resource name.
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

import com.quavoro.question.R;

public final class QaStateActEmptyBinding implements ViewBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView messageText;

    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Parameter order is root, message text, icon image, which is the order bind passes them in.
     */
    public QaStateActEmptyBinding(@NonNull FrameLayout frameLayout, @NonNull TextView textView, @NonNull ImageView imageView) {
        this.rootLayout = frameLayout;
        this.messageText = textView;
        this.iconImage = imageView;
    }

    @NonNull
    public static QaStateActEmptyBinding bind(@NonNull View view) {
        // The bottomLine check comes first, so a root lacking it fails with bottomLine in the
        // message before messageText or iconImage are searched.
        int missingId = R.id.bottomLine;
        if (((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.bottomLine)) != null) {
            missingId = R.id.messageText;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.messageText);
            if (textView != null) {
                missingId = R.id.iconImage;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iconImage);
                if (imageView != null) {
                    // The root must be a FrameLayout, or the cast throws ClassCastException.
                    return new QaStateActEmptyBinding((FrameLayout) view, textView, imageView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public final View getRoot() {
        return this.rootLayout;
    }
}
