/*
 * Binds the opinion screen's views. inflate() inflates set_activity_opinion, then checks six
 * required children through nested ifs and builds the binding only when all are found. One of
 * them, a NestedScrollView, is checked but not stored, so the binding holds five child fields. A
 * missing child ends the chain with a NullPointerException naming it. The root is cast to
 * LinearLayout only at construction.
 */
package com.quavoro.setting.databinding;

import android.view.LayoutInflater;
import com.quavoro.setting.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.AppPrimaryButton;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeEditText;

public final class SetActivityOpinionBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final AppPrimaryButton submitButton;

    public final ShapeEditText contentInput;

    public final ShapeEditText contactInput;

    public final CustomTitleBar titleBar;

    public final TextView countText;

    /**
     * contentInput and contactInput are both ShapeEditText and told apart only by position, so
     * swapping them compiles but exchanges the fields.
     */
    public SetActivityOpinionBinding(LinearLayout linearLayout, AppPrimaryButton appPrimaryButton, ShapeEditText shapeEditText, ShapeEditText contactInput, CustomTitleBar customTitleBar, TextView textView) {
        this.rootLayout = linearLayout;
        this.submitButton = appPrimaryButton;
        this.contentInput = shapeEditText;
        this.contactInput = contactInput;
        this.titleBar = customTitleBar;
        this.countText = textView;
    }

    // Inflates the layout and binds every required child view, failing on the first missing one.
    public static SetActivityOpinionBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attach false gives no container layout params and no attachment; the
        // caller attaches the root.
        View viewInflate = layoutInflater.inflate(R.layout.set_activity_opinion, null, false);
        // missingId always holds the ID being checked, so the exception below names the first view that is
        // absent.
        int missingId = R.id.submit_button;
        AppPrimaryButton appPrimaryButton = (AppPrimaryButton) ViewBindings.findChildViewById(viewInflate, R.id.submit_button);
        if (appPrimaryButton != null) {
            missingId = R.id.content_input;
            ShapeEditText shapeEditText = (ShapeEditText) ViewBindings.findChildViewById(viewInflate, R.id.content_input);
            if (shapeEditText != null) {
                missingId = R.id.contact_input;
                ShapeEditText contactInput = (ShapeEditText) ViewBindings.findChildViewById(viewInflate, R.id.contact_input);
                if (contactInput != null) {
                    // Example: with contact_input present but this scroll view absent, missingId
                    // holds this view's ID when the check fails. The message names it even though
                    // no field would hold it.
                    missingId = R.id.nested_scroll_view_0727;
                    // The scroll container is required but not kept as a field.
                    if ((NestedScrollView) ViewBindings.findChildViewById(viewInflate, R.id.nested_scroll_view_0727) != null) {
                        missingId = R.id.title_bar;
                        CustomTitleBar customTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(viewInflate, R.id.title_bar);
                        if (customTitleBar != null) {
                            missingId = R.id.count_text;
                            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.count_text);
                            if (textView != null) {
                                // The root cast happens only here, after every child is found. A
                                // root of another class therefore fails with ClassCastException
                                // only at this point.
                                return new SetActivityOpinionBinding((LinearLayout) viewInflate, appPrimaryButton, shapeEditText, contactInput, customTitleBar, textView);
                            }
                        }
                    }
                }
            }
        }
        // If missingId is not a known resource, getResourceName throws
        // Resources.NotFoundException, which replaces this NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    /**
     * Same object as getRoot(), typed as LinearLayout.
     */
    public final LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
