/*
 * Inflates the account settings layout and binds its views to public final fields. inflate()
 * checks sixteen required children one after another through nested ifs. Only when every one is
 * found does it build the binding through the constructor; the first missing view ends the chain,
 * and the exception names it. The constructor also looks up the nine third-party account views
 * with findViewById and checks none of them, so those fields are null whenever the layout lacks
 * the matching IDs. getRootLayout() and getRoot() return the same LinearLayout.
 */
package com.quavoro.setting.databinding;

import android.view.LayoutInflater;
import com.quavoro.setting.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;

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

    /**
     * cancelText is the only field typed AppCompatTextView. inflate() casts the cancel_text view
     * to that class, so the layout must declare it as one or a ClassCastException follows.
     */
    public final AppCompatTextView cancelText;

    public final TextView logoutText;

    public final TextView value1Text;

    public final TextView value2Text;

    // The rows of the third-party accounts (QQ, Weibo, WeChat): each row, the arrow it shows while
    // not bound and its "已绑定" text.
    public final RelativeLayout layoutQq;

    public final ImageView ivQqArrow;

    public final TextView tvQqBound;

    public final RelativeLayout layoutWeibo;

    public final ImageView ivWeiboArrow;

    public final TextView tvWeiboBound;

    public final RelativeLayout layoutWeChat;

    public final ImageView ivWeChatArrow;

    public final TextView tvWeChatBound;

    /**
     * Takes the root plus the sixteen checked views, in the order inflate() passes them. The
     * third-party views are not parameters: they are searched beneath the given root. A binding
     * built by any other caller therefore gets them only if that root contains them.
     */
    public SetActivityAccountSettingBinding(LinearLayout linearLayout, RelativeLayout relativeLayout, LinearLayout infoLayout, ImageView imageView, ImageView phone2ArrowIcon, ImageView passwordArrow, RelativeLayout phoneRow, RelativeLayout emailRow, RelativeLayout passwordRow, CustomTitleBar customTitleBar, TextView textView, TextView emailText, TextView passwordText, AppCompatTextView appCompatTextView, TextView logoutText, TextView value1Text, TextView value2Text) {
        this.rootLayout = linearLayout;
        this.accountRow = relativeLayout;
        this.infoLayout = infoLayout;
        this.phone1ArrowIcon = imageView;
        this.phone2ArrowIcon = phone2ArrowIcon;
        this.passwordArrow = passwordArrow;
        this.phoneRow = phoneRow;
        this.emailRow = emailRow;
        this.passwordRow = passwordRow;
        this.titleBar = customTitleBar;
        this.phoneText = textView;
        this.emailText = emailText;
        this.passwordText = passwordText;
        this.cancelText = appCompatTextView;
        this.logoutText = logoutText;
        this.value1Text = value1Text;
        this.value2Text = value2Text;
        // findViewById returns null when no view has the ID, and no result here is checked. Code
        // that uses layoutQq or the eight fields after it has to test for null first.
        this.layoutQq = linearLayout.findViewById(R.id.layout_qq);
        this.ivQqArrow = linearLayout.findViewById(R.id.iv_qq_arrow);
        this.tvQqBound = linearLayout.findViewById(R.id.tv_qq_bound);
        this.layoutWeibo = linearLayout.findViewById(R.id.layout_weibo);
        this.ivWeiboArrow = linearLayout.findViewById(R.id.iv_weibo_arrow);
        this.tvWeiboBound = linearLayout.findViewById(R.id.tv_weibo_bound);
        this.layoutWeChat = linearLayout.findViewById(R.id.layout_we_chat);
        this.ivWeChatArrow = linearLayout.findViewById(R.id.iv_we_chat_arrow);
        this.tvWeChatBound = linearLayout.findViewById(R.id.tv_we_chat_bound);
    }

    // Inflates the layout and binds every required child view, failing on the first missing one.
    public static SetActivityAccountSettingBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attach false means the root gets no layout params from a container
        // and is not attached; the caller does that.
        View viewInflate = layoutInflater.inflate(R.layout.set_activity_account_setting, null, false);
        // missingId is set to each ID before its lookup. When a check fails, the exception then names the
        // view that was actually missing, not the first one tried.
        int missingId = R.id.account_row;
        // Every lookup casts its result. A view with the right ID but another class fails here
        // with ClassCastException, not with the missing-view message.
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, R.id.account_row);
        if (relativeLayout != null) {
            missingId = R.id.info_layout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(viewInflate, R.id.info_layout);
            if (linearLayout != null) {
                missingId = R.id.phone1_arrow_icon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.phone1_arrow_icon);
                if (imageView != null) {
                    missingId = R.id.phone2_arrow_icon;
                    ImageView phone2ArrowIcon = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.phone2_arrow_icon);
                    if (phone2ArrowIcon != null) {
                        missingId = R.id.password_arrow;
                        ImageView passwordArrow = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.password_arrow);
                        if (passwordArrow != null) {
                            // Worked case: if phone_row is absent, missingId is R.id.phone_row
                            // when this lookup returns null. Every nested if below is skipped, and
                            // the exception names phone_row even though the seven views before it
                            // were found.
                            missingId = R.id.phone_row;
                            RelativeLayout phoneRow = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, R.id.phone_row);
                            if (phoneRow != null) {
                                missingId = R.id.email_row;
                                RelativeLayout emailRow = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, R.id.email_row);
                                if (emailRow != null) {
                                    missingId = R.id.password_row;
                                    RelativeLayout passwordRow = (RelativeLayout) ViewBindings.findChildViewById(viewInflate, R.id.password_row);
                                    if (passwordRow != null) {
                                        missingId = R.id.title_bar;
                                        CustomTitleBar customTitleBar = (CustomTitleBar) ViewBindings.findChildViewById(viewInflate, R.id.title_bar);
                                        if (customTitleBar != null) {
                                            missingId = R.id.phone_text;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.phone_text);
                                            if (textView != null) {
                                                missingId = R.id.email_text;
                                                TextView emailText = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.email_text);
                                                if (emailText != null) {
                                                    missingId = R.id.password_text;
                                                    TextView passwordText = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.password_text);
                                                    if (passwordText != null) {
                                                        missingId = R.id.cancel_text;
                                                        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(viewInflate, R.id.cancel_text);
                                                        if (appCompatTextView != null) {
                                                            missingId = R.id.logout_text;
                                                            TextView logoutText = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.logout_text);
                                                            if (logoutText != null) {
                                                                missingId = R.id.value1_text;
                                                                TextView value1Text = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.value1_text);
                                                                if (value1Text != null) {
                                                                    missingId = R.id.value2_text;
                                                                    TextView value2Text = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.value2_text);
                                                                    if (value2Text != null) {
                                                                        // The root is cast to LinearLayout only here, after
                                                                        // all sixteen lookups succeed. A root of another
                                                                        // class therefore fails with ClassCastException only
                                                                        // once every child has been found.
                                                                        return new SetActivityAccountSettingBinding((LinearLayout) viewInflate, relativeLayout, linearLayout, imageView, phone2ArrowIcon, passwordArrow, phoneRow, emailRow, passwordRow, customTitleBar, textView, emailText, passwordText, appCompatTextView, logoutText, value1Text, value2Text);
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
        // Reached on the first null lookup. getResourceName turns the numeric ID in missingId into a
        // readable name for the message, and itself throws if that ID is not in the resources.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    /**
     * Returns the same object as getRoot(), typed as LinearLayout so callers need no cast.
     */
    public final LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
