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
 * Binding for the login screen, covering the account, password and code input rows, the agreement
 * checkbox and the switch texts.
 */
public final class HrLoginActivityLoginBinding implements ViewBinding {

    public final AppCompatCheckBox agreementCheckBox;

    public final TextView agreementText;

    public final AppCompatEditText codeEdit;

    public final AppCompatTextView switchText;

    public final CustomTitleBar titleBar;

    public final LinearLayoutCompat rootLayout;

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
     * Arguments are assigned by position. Several share a type (three AppCompatEditText, four
     * AppCompatImageView, four LinearLayoutCompat, two TextView), so reordering them still
     * compiles and binds the wrong views. inflate depends on this exact order.
     */
    public HrLoginActivityLoginBinding(LinearLayoutCompat linearLayoutCompat, AppCompatImageView appCompatImageView, ShapeTextView shapeTextView, AppCompatCheckBox appCompatCheckBox, AppCompatEditText appCompatEditText, AppCompatEditText appCompatEditText2, AppCompatEditText appCompatEditText3, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, LinearLayoutCompat linearLayoutCompat2, LinearLayoutCompat linearLayoutCompat3, LinearLayoutCompat linearLayoutCompat4, CustomTitleBar customTitleBar, AppCompatTextView appCompatTextView, TextView textView, AppCompatCheckedTextView appCompatCheckedTextView, TextView textView2) {
        this.rootLayout = linearLayoutCompat;
        this.logoImage = appCompatImageView;
        this.loginButton = shapeTextView;
        this.agreementCheckBox = appCompatCheckBox;
        this.accountEdit = appCompatEditText;
        this.passwordEdit = appCompatEditText2;
        this.codeEdit = appCompatEditText3;
        this.clearAccountIcon = appCompatImageView2;
        this.togglePasswordIcon = appCompatImageView3;
        this.clearCodeIcon = appCompatImageView4;
        this.accountLayout = linearLayoutCompat2;
        this.passwordLayout = linearLayoutCompat3;
        this.codeLayout = linearLayoutCompat4;
        this.titleBar = customTitleBar;
        this.switchText = appCompatTextView;
        this.forgotText = textView;
        this.switchCheckedText = appCompatCheckedTextView;
        this.agreementText = textView2;
    }

    /**
     * Inflates the layout and looks up every required child by id. It either returns a complete
     * binding or throws, and never returns one with a null field.
     */
    public static HrLoginActivityLoginBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and attachToRoot false, the inflated root is not attached anywhere.
        // Layout attributes on the root are not applied against a parent, and the caller owns
        // placing the view.
        View inflate = layoutInflater.inflate(2131558667, null, false);
        // i always holds the id of the lookup being attempted, so the exception below names the
        // first child that was not found. Each assignment to i must stay before its lookup.
        int i = 2131362286;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131362286);
        // A null from ViewBindings.findChildViewById skips all the nested blocks and reaches the throw with
        // i still naming this id.
        if (appCompatImageView != null) {
            i = 2131362327;
            ShapeTextView shapeTextView = (ShapeTextView) ViewBindings.findChildViewById(inflate, 2131362327);
            if (shapeTextView != null) {
                i = 2131362425;
                AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewBindings.findChildViewById(inflate, 2131362425);
                if (appCompatCheckBox != null) {
                    i = 2131362732;
                    AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(inflate, 2131362732);
                    if (appCompatEditText != null) {
                        i = 2131362740;
                        AppCompatEditText appCompatEditText2 = (AppCompatEditText) ViewBindings.findChildViewById(inflate, 2131362740);
                        if (appCompatEditText2 != null) {
                            i = 2131362745;
                            AppCompatEditText appCompatEditText3 = (AppCompatEditText) ViewBindings.findChildViewById(inflate, 2131362745);
                            if (appCompatEditText3 != null) {
                                i = 2131363123;
                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131363123);
                                if (appCompatImageView2 != null) {
                                    i = 2131363125;
                                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131363125);
                                    if (appCompatImageView3 != null) {
                                        i = 2131363074;
                                        AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewBindings.findChildViewById(inflate, 2131363074);
                                        if (appCompatImageView4 != null) {
                                            i = 2131363351;
                                            // The three LinearLayoutCompat lookups become
                                            // accountLayout, passwordLayout and codeLayout, in
                                            // that order.
                                            LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, 2131363351);
                                            if (linearLayoutCompat != null) {
                                                i = 2131363395;
                                                LinearLayoutCompat linearLayoutCompat2 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, 2131363395);
                                                if (linearLayoutCompat2 != null) {
                                                    i = 2131363399;
                                                    LinearLayoutCompat linearLayoutCompat3 = (LinearLayoutCompat) ViewBindings.findChildViewById(inflate, 2131363399);
                                                    if (linearLayoutCompat3 != null) {
                                                        i = 2131363402;
                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131363402);
                                                        if (linearLayout != null) {
                                                            i = 2131364498;
                                                            CustomTitleBar customTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(inflate, 2131364498);
                                                            if (customTitleBar != null) {
                                                                i = 2131364711;
                                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, 2131364711);
                                                                if (appCompatTextView != null) {
                                                                    i = 2131364948;
                                                                    // The TextView found here becomes forgotText, and
                                                                    // the one found last becomes agreementText.
                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131364948);
                                                                    if (textView != null) {
                                                                        i = 2131364949;
                                                                        AppCompatCheckedTextView appCompatCheckedTextView = (AppCompatCheckedTextView) ViewBindings.findChildViewById(inflate, 2131364949);
                                                                        if (appCompatCheckedTextView != null) {
                                                                            i = 2131365053;
                                                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131365053);
                                                                            if (textView2 != null) {
                                                                                // Reached only when every lookup returned non-null.
                                                                                // The root cast requires the layout root to be a
                                                                                // LinearLayoutCompat, otherwise a ClassCastException
                                                                                // is thrown here.
                                                                                return new HrLoginActivityLoginBinding((LinearLayoutCompat) inflate, appCompatImageView, shapeTextView, appCompatCheckBox, appCompatEditText, appCompatEditText2, appCompatEditText3, appCompatImageView2, appCompatImageView3, appCompatImageView4, linearLayoutCompat, linearLayoutCompat2, linearLayoutCompat3, customTitleBar, appCompatTextView, textView, appCompatCheckedTextView, textView2);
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
        // Reached when any lookup returned null. getResourceName turns i into a readable resource
        // name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Returns the same object as getRoot, typed as LinearLayoutCompat so callers need no cast.
     */
    public final LinearLayoutCompat getRootLayout() {
        return rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return rootLayout;
    }
}
