/*
 * Binds the login screen layout to typed fields: the logo, the login button, the agreement check
 * box and text, the account, password and code inputs with their icons and row layouts, the title
 * bar, the switch texts and the forgot text. Unlike the other user bindings it has no bind method,
 * and it passes int literals as ids instead of R constants. inflate inflates the tree, looks up
 * each child with nested null checks, and throws a NullPointerException naming the first absent
 * one. getRootLayout and getRoot return the same LinearLayoutCompat root.
 */
package com.quavoro.hr.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * The constructor only stores the views; all lookups and checks live in inflate.
 */
public final class HrLoginActivityLoginBinding implements ViewBinding {

    public final AppCompatCheckBox agreementCheckBox;

    public final TextView agreementText;

    public final AppCompatEditText codeEdit;

    public final AppCompatTextView switchText;

    public final CustomTitleBar titleBar;

    public final LinearLayoutCompat rootLayout;

    /**
     * Separate from switchText: this one is an AppCompatCheckedTextView and so carries a checked
     * state.
     */
    public final AppCompatCheckedTextView switchCheckedText;

    public final AppCompatEditText accountEdit;

    public final AppCompatEditText passwordEdit;

    public final AppCompatImageView clearCodeIcon;

    public final AppCompatImageView clearAccountIcon;

    public final LinearLayoutCompat codeLayout;

    public final ShapeTextView loginButton;

    public final LinearLayoutCompat accountLayout;

    public final LinearLayoutCompat passwordLayout;

    public final AppCompatImageView logoImage;

    public final TextView forgotText;

    public final AppCompatImageView togglePasswordIcon;

    /**
     * Parameters come in the same order that inflate looks the views up. A view added to the
     * layout needs a parameter, a field and a lookup at the matching place. Several share a type,
     * such as the three AppCompatEditText inputs, so an out-of-order argument still compiles.
     */
    public HrLoginActivityLoginBinding(LinearLayoutCompat rootLayout, AppCompatImageView logoImage, ShapeTextView loginButton, AppCompatCheckBox agreementCheckBox, AppCompatEditText accountEdit, AppCompatEditText passwordEdit, AppCompatEditText codeEdit, AppCompatImageView clearAccountIcon, AppCompatImageView togglePasswordIcon, AppCompatImageView clearCodeIcon, LinearLayoutCompat accountLayout, LinearLayoutCompat passwordLayout, LinearLayoutCompat codeLayout, CustomTitleBar titleBar, AppCompatTextView switchText, TextView forgotText, AppCompatCheckedTextView switchCheckedText, TextView agreementText) {
        this.rootLayout = rootLayout;
        this.logoImage = logoImage;
        this.loginButton = loginButton;
        this.agreementCheckBox = agreementCheckBox;
        this.accountEdit = accountEdit;
        this.passwordEdit = passwordEdit;
        this.codeEdit = codeEdit;
        this.clearAccountIcon = clearAccountIcon;
        this.togglePasswordIcon = togglePasswordIcon;
        this.clearCodeIcon = clearCodeIcon;
        this.accountLayout = accountLayout;
        this.passwordLayout = passwordLayout;
        this.codeLayout = codeLayout;
        this.titleBar = titleBar;
        this.switchText = switchText;
        this.forgotText = forgotText;
        this.switchCheckedText = switchCheckedText;
        this.agreementText = agreementText;
    }

    /**
     * Only a LayoutInflater is taken, with no overload for a parent, so the caller places
     * getRoot() into a container itself.
     */
    public static HrLoginActivityLoginBinding inflate(LayoutInflater layoutInflater) {
        // The layout id is passed as a literal, and the tree is inflated with no parent and no
        // attach, so the returned root is the layout's own root view.
        View rootView = layoutInflater.inflate(2131558667, null, false);
        // missingId always holds the id of the lookup being attempted, so the exception below names the
        // first child that was not found. Each assignment to missingId must stay before its lookup.
        int missingId = 2131362286;
        // Every explicit cast throws ClassCastException if the view under that id is of a
        // different class, and that happens before the null check.
        AppCompatImageView logoImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131362286);
        // A null from ViewBindings.findChildViewById skips all the nested blocks and reaches the throw with
        // missingId still naming this id.
        if (logoImage != null) {
            missingId = 2131362327;
            // Each level of nesting runs only if every earlier lookup returned non-null, so later
            // views are never searched once one is missing.
            ShapeTextView loginButton = (ShapeTextView) ViewBindings.findChildViewById(rootView, 2131362327);
            if (loginButton != null) {
                missingId = 2131362425;
                AppCompatCheckBox agreementCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, 2131362425);
                if (agreementCheckBox != null) {
                    missingId = 2131362732;
                    // If accountEdit is null, missingId is 2131362732 when control reaches the
                    // throw, because the assignment just above ran and no later one did.
                    AppCompatEditText accountEdit = (AppCompatEditText) ViewBindings.findChildViewById(rootView, 2131362732);
                    if (accountEdit != null) {
                        missingId = 2131362740;
                        AppCompatEditText passwordEdit = (AppCompatEditText) ViewBindings.findChildViewById(rootView, 2131362740);
                        if (passwordEdit != null) {
                            missingId = 2131362745;
                            // With codeEdit absent but everything before it present, six lookups
                            // have run and the throw names 2131362745.
                            AppCompatEditText codeEdit = (AppCompatEditText) ViewBindings.findChildViewById(rootView, 2131362745);
                            if (codeEdit != null) {
                                missingId = 2131363123;
                                AppCompatImageView clearAccountIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131363123);
                                if (clearAccountIcon != null) {
                                    missingId = 2131363125;
                                    AppCompatImageView togglePasswordIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131363125);
                                    if (togglePasswordIcon != null) {
                                        missingId = 2131363074;
                                        // clearCodeIcon is found after togglePasswordIcon,
                                        // matching the constructor's parameter order rather than
                                        // the order of the fields.
                                        AppCompatImageView clearCodeIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, 2131363074);
                                        if (clearCodeIcon != null) {
                                            missingId = 2131363351;
                                            // The row layouts are checked after all the inputs and
                                            // icons, so a layout missing both an icon and a row
                                            // reports the icon.
                                            LinearLayoutCompat accountLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, 2131363351);
                                            if (accountLayout != null) {
                                                missingId = 2131363395;
                                                LinearLayoutCompat passwordLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, 2131363395);
                                                if (passwordLayout != null) {
                                                    missingId = 2131363399;
                                                    LinearLayoutCompat codeLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, 2131363399);
                                                    if (codeLayout != null) {
                                                        missingId = 2131363402;
                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, 2131363402);
                                                        if (linearLayout != null) {
                                                            missingId = 2131364498;
                                                            CustomTitleBar titleBar = (CustomTitleBar) ViewBindings.findChildViewById(rootView, 2131364498);
                                                            if (titleBar != null) {
                                                                missingId = 2131364711;
                                                                // switchText and switchCheckedText differ in class,
                                                                // AppCompatTextView and AppCompatCheckedTextView. A
                                                                // change to either widget's class in the layout must
                                                                // be matched by the cast and the field type here.
                                                                AppCompatTextView switchText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, 2131364711);
                                                                if (switchText != null) {
                                                                    missingId = 2131364948;
                                                                    TextView forgotText = (TextView) ViewBindings.findChildViewById(rootView, 2131364948);
                                                                    if (forgotText != null) {
                                                                        missingId = 2131364949;
                                                                        AppCompatCheckedTextView switchCheckedText = (AppCompatCheckedTextView) ViewBindings.findChildViewById(rootView, 2131364949);
                                                                        if (switchCheckedText != null) {
                                                                            missingId = 2131365053;
                                                                            // agreementText is the last check; the binding is
                                                                            // built only when it is also non-null.
                                                                            TextView agreementText = (TextView) ViewBindings.findChildViewById(rootView, 2131365053);
                                                                            if (agreementText != null) {
                                                                                // Casting rootView to LinearLayoutCompat throws
                                                                                // ClassCastException if the layout root is another
                                                                                // type. This happens only after all the lookups have
                                                                                // passed.
                                                                                return new HrLoginActivityLoginBinding((LinearLayoutCompat) rootView, logoImage, loginButton, agreementCheckBox, accountEdit, passwordEdit, codeEdit, clearAccountIcon, togglePasswordIcon, clearCodeIcon, accountLayout, passwordLayout, codeLayout, titleBar, switchText, forgotText, switchCheckedText, agreementText);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. getResourceName turns missingId into a readable resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayoutCompat so callers can use it
     * without a cast.
     */
    public final LinearLayoutCompat getRootLayout() {
        return rootLayout;
    }

    /**
     * The ViewBinding contract method; it returns the same root as getRootLayout, but as a plain
     * View.
     */
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootLayout;
    }
}
