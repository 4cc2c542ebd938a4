/*
 * Inflates course_activity_gift with no parent and checks its children by ID in a fixed order:
 * contentLayout, image, imageBackTop, button, title, recyclerView, textTitle. Each lookup runs
 * only if the previous one found its view, and the first miss skips to the throw. Only when every
 * lookup succeeds is a binding built, from the root cast to ConstraintLayout and five of the found
 * views. There is no bind method, so the tree always comes from this inflate.
 */
package com.quavoro.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.course.R;
import com.quavoro.shape.widget.ShapeButton;

public final class CourseActivityGiftBinding implements ViewBinding {
    /**
     * Same object that getRoot returns; contentLayout is a separate child found by ID inside it.
     */
    public final ConstraintLayout rootLayout;

    public final ConstraintLayout contentLayout;

    public final ImageView image;

    public final ShapeButton button;

    public final TextView title;

    public final RecyclerView recyclerView;

    public CourseActivityGiftBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout, ImageView image, ShapeButton button, TextView title, RecyclerView recyclerView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.image = image;
        this.button = button;
        this.title = title;
        this.recyclerView = recyclerView;
    }

    public static CourseActivityGiftBinding inflate(LayoutInflater layoutInflater) {
        // A null parent means the inflated root gets no layout params from a container and is not
        // attached anywhere; adding getRoot to a view tree is left to the caller.
        View rootView = layoutInflater.inflate(R.layout.course_activity_gift, null, false);

        // missingId always holds the ID currently being looked up, so the error message names the view
        // that ended the chain.
        int missingId = R.id.contentLayout;
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.contentLayout);
        if (contentLayout != null) {
            missingId = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
            if (image != null) {
                missingId = R.id.imageBackTop;
                ImageView imageBackTop = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageBackTop);
                if (imageBackTop != null) {
                    missingId = R.id.button;
                    ShapeButton button = (ShapeButton) ViewBindings.findChildViewById(rootView, R.id.button);
                    if (button != null) {
                        missingId = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                        if (title != null) {
                            missingId = R.id.recyclerView;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                            if (recyclerView != null) {
                                missingId = R.id.textTitle;
                                TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textTitle);
                                if (textTitle != null) {
                                    return new CourseActivityGiftBinding((ConstraintLayout) rootView,
                                            contentLayout, image, button, title, recyclerView);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; getResourceName turns the int ID into its full
        // package:type/name form for the message.
        String resourceId = rootView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceId));
    }

    /**
     * Returns the same ConstraintLayout as getRoot, typed as ConstraintLayout instead of View.
     */
    public final ConstraintLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
