/*
 * Inflates a layout by raw resource id whose LinearLayoutCompat root holds two ShapeTextView
 * buttons, and binds both to fields; inflate throws a NullPointerException naming the first button
 * id it cannot find.
 */
package com.quavoro.message.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.shape.widget.ShapeTextView;

public final class MsgItemChatUserWithdrawBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayoutCompat rootView;

    @androidx.annotation.NonNull
    public final ShapeTextView firstButton;

    @androidx.annotation.NonNull
    public final ShapeTextView secondButton;

    public MsgItemChatUserWithdrawBinding(@androidx.annotation.NonNull LinearLayoutCompat rootView, @androidx.annotation.NonNull ShapeTextView firstButton, @androidx.annotation.NonNull ShapeTextView secondButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override
    @androidx.annotation.NonNull
    public final View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static MsgItemChatUserWithdrawBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent) {
        // Inflated detached from parent, so the caller decides where the row is added.
        View root = inflater.inflate(2131559022, parent, false);
        // id of the view currently looked up, reported if it is missing
        int missingId = 2131364574;
        ShapeTextView firstButton = (ShapeTextView) ViewBindings.findChildViewById(root, 2131364574);
        if (firstButton != null) {
            // Reached only once firstButton exists; e.g. if only secondButton is absent, missingId
            // now holds its id and the message names that view rather than the first.
            missingId = 2131364656;
            ShapeTextView secondButton = (ShapeTextView) ViewBindings.findChildViewById(root, 2131364656);
            if (secondButton != null) {
                // The cast fails with ClassCastException if the inflated root is not a
                // LinearLayoutCompat.
                return new MsgItemChatUserWithdrawBinding((LinearLayoutCompat) root, firstButton, secondButton);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
