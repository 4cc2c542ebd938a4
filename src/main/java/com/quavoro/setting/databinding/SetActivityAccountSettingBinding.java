package com.quavoro.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

/**
 * Holds the account settings screen's views. Only this class's inflate builds it, and only after
 * every child view has been found.
 */
public final class SetActivityAccountSettingBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final RelativeLayout accountRow;

    public final LinearLayout infoLayout;

    public final ImageView phone1ArrowIcon;

    public final ImageView phone2ArrowIcon;

    public final ImageView passwordArrow;

    public final RelativeLayout phoneRow;

    public final RelativeLayout emailRow;

    public final RelativeLayout passwordRow;

    public final CustomTitleBar titleBar;

    public final TextView phoneText;

    public final TextView emailText;

    public final TextView passwordText;

    public final AppCompatTextView cancelText;

    public final TextView logoutText;

    public final TextView value1Text;

    public final TextView value2Text;

    /**
     * Four RelativeLayout, three ImageView and six TextView parameters are told apart only by
     * position. A swap still compiles but ties a field to the wrong view.
     */
    public SetActivityAccountSettingBinding(LinearLayout linearLayout, RelativeLayout relativeLayout, LinearLayout linearLayout2, ImageView imageView, ImageView imageView2, ImageView imageView3, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, CustomTitleBar customTitleBar, TextView textView, TextView textView2, TextView textView3, AppCompatTextView appCompatTextView, TextView textView4, TextView textView5, TextView textView6) {
        this.rootLayout = linearLayout;
        this.accountRow = relativeLayout;
        this.infoLayout = linearLayout2;
        this.phone1ArrowIcon = imageView;
        this.phone2ArrowIcon = imageView2;
        this.passwordArrow = imageView3;
        this.phoneRow = relativeLayout2;
        this.emailRow = relativeLayout3;
        this.passwordRow = relativeLayout4;
        this.titleBar = customTitleBar;
        this.phoneText = textView;
        this.emailText = textView2;
        this.passwordText = textView3;
        this.cancelText = appCompatTextView;
        this.logoutText = textView4;
        this.value1Text = textView5;
        this.value2Text = textView6;
    }

    // Inflates the layout and binds every required child view, failing on the first missing one.
    public static SetActivityAccountSettingBinding inflate(LayoutInflater layoutInflater) {
        // The layout is inflated with no parent and attachToRoot false. The root therefore has no
        // parent until the caller adds it.
        View viewInflate = layoutInflater.inflate(2131559341, null, false);
        // i is set to each ID before its lookup. When a check fails, the exception then names the
        // view that was actually missing, not the first one tried.
        int i = 2131362452;
        // Each result is cast before its null check. A view of another type under this ID raises
        // ClassCastException, not the missing-view error below.
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, 2131362452);
        if (relativeLayout != null) {
            i = 2131362567;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, 2131362567);
            if (linearLayout != null) {
                i = 2131362879;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131362879);
                if (imageView != null) {
                    i = 2131362880;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131362880);
                    if (imageView2 != null) {
                        i = 2131362881;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(viewInflate, 2131362881);
                        if (imageView3 != null) {
                            i = 2131363269;
                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, 2131363269);
                            if (relativeLayout2 != null) {
                                i = 2131363270;
                                RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, 2131363270);
                                if (relativeLayout3 != null) {
                                    i = 2131363271;
                                    RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, 2131363271);
                                    if (relativeLayout4 != null) {
                                        i = 2131364498;
                                        CustomTitleBar customTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(viewInflate, 2131364498);
                                        if (customTitleBar != null) {
                                            i = 2131364733;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, 2131364733);
                                            if (textView != null) {
                                                i = 2131364734;
                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131364734);
                                                if (textView2 != null) {
                                                    i = 2131364916;
                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131364916);
                                                    if (textView3 != null) {
                                                        i = 2131365061;
                                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, 2131365061);
                                                        if (appCompatTextView != null) {
                                                            i = 2131365090;
                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131365090);
                                                            if (textView4 != null) {
                                                                i = 2131365092;
                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131365092);
                                                                if (textView5 != null) {
                                                                    i = 2131365093;
                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131365093);
                                                                    if (textView6 != null) {
                                                                        // This is reached only when all sixteen child
                                                                        // lookups returned non-null. The inflated root
                                                                        // itself must be a LinearLayout for this cast to
                                                                        // succeed.
                                                                        return new SetActivityAccountSettingBinding((LinearLayout) viewInflate, relativeLayout, linearLayout, imageView, imageView2, imageView3, relativeLayout2, relativeLayout3, relativeLayout4, customTitleBar, textView, textView2, textView3, appCompatTextView, textView4, textView5, textView6);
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
        // Reached on the first null lookup. getResourceName turns the numeric ID in i into a
        // readable name for the message, and itself throws if that ID is not in the resources.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    /**
     * Returns the same object as getRoot, but typed as LinearLayout so callers need no cast.
     */
    public final LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
