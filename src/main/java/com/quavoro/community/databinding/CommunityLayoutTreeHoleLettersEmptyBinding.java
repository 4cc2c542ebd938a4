/*
 * Binds the empty state layout for tree hole letters, whose root is a NestedScrollView, to a
 * message text, a constraint Group, an image, a title and an action button. bind runs seven
 * required lookups in order and throws a NullPointerException naming the first missing id. Two of
 * the looked-up views are checked but not kept. There is no inflate method, so the caller supplies
 * an already inflated view.
 */
package com.quavoro.community.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.community.R;
import com.quavoro.shape.widget.ShapeTextView;

public final class CommunityLayoutTreeHoleLettersEmptyBinding implements ViewBinding {

    /**
     * Rootview
     */
    public final NestedScrollView root;

    public final TextView messageText;
    public final Group group;
    public final ImageView image;
    public final AppCompatTextView titleText;
    public final ShapeTextView actionButton;

    /**
     * Stores the views as passed, with the root first. bind is the shown path that fills them from
     * a layout.
     */
    public CommunityLayoutTreeHoleLettersEmptyBinding(NestedScrollView root, TextView messageText, Group group,
            ImageView image, AppCompatTextView titleText, ShapeTextView actionButton) {
        this.root = root;
        this.messageText = messageText;
        this.group = group;
        this.image = image;
        this.titleText = titleText;
        this.actionButton = actionButton;
    }

    @Override
    
    public View getRoot() {
        return root;
    }

    public static CommunityLayoutTreeHoleLettersEmptyBinding bind(View rootView) {
        int id;
missingId: {
            // barrier and icon below are only required to exist. If either is absent, bind throws,
            // but neither is stored in a field.
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.messageText;
            TextView messageText = ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // group is a ConstraintLayout Group, which is looked up like any other child view.
            id = R.id.group;
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.titleText;
            AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.actionButton;
            ShapeTextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed. A root that is not a NestedScrollView
            // throws a ClassCastException.
            return new CommunityLayoutTreeHoleLettersEmptyBinding((NestedScrollView) rootView, messageText, group,
                    image, titleText, actionButton);
        }
        // id still holds the lookup that failed. For example, if actionButton is missing, the
        // message names R.id.actionButton.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
