/*
 * Binds a layout with a ShapeLinearLayout root to two buttons, a divider view and a message text.
 * The single inflate method inflates the layout by its numeric resource id with no parent and
 * finds the four children in that order. It returns the binding, or throws a NullPointerException
 * naming the first id that is absent.
 */
package com.quavoro.resume.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.resume.R;
import com.quavoro.shape.widget.ShapeLinearLayout;

public final class ResumeDialogResolveCheckBinding implements ViewBinding {
    public final ShapeLinearLayout rootView;

    public final Button firstButton;

    public final Button secondButton;

    /**
     * Kept as a plain View; inflate applies no cast to it.
     */
    public final View divider;

    public final TextView messageText;

    public ResumeDialogResolveCheckBinding(ShapeLinearLayout rootView, Button firstButton,
            Button secondButton, View divider, TextView messageText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.divider = divider;
        this.messageText = messageText;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    public static ResumeDialogResolveCheckBinding inflate(LayoutInflater inflater) {
        // With no parent, the root is left detached and gets no LayoutParams from a container; the
        // caller must add it where it is shown.
        View rootView = inflater.inflate(2131559265, null, false);
        // id holds the view that was looked up last, so the error can name the missing one
        int id;
        // The first missing id wins. With first_button found and both divider and message_text
        // absent, the error names divider.
        missingId: {
            id = R.id.first_button;
            Button firstButton = (Button) ViewBindings.findChildViewById(rootView, R.id.first_button);
            if (firstButton == null) {
                break missingId;
            }

            id = R.id.second_button;
            Button secondButton = (Button) ViewBindings.findChildViewById(rootView, R.id.second_button);
            if (secondButton == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
            if (divider == null) {
                break missingId;
            }

            id = R.id.message_text;
            TextView messageText = (TextView) ViewBindings.findChildViewById(rootView, R.id.message_text);
            if (messageText == null) {
                break missingId;
            }

            // Requires the layout root to be a ShapeLinearLayout, or a ClassCastException is
            // thrown.
            return new ResumeDialogResolveCheckBinding((ShapeLinearLayout) rootView, firstButton,
                    secondButton, divider, messageText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
