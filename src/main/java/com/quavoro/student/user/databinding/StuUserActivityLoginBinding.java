/*
 * Binds the login screen layout to typed fields for its twenty-two required child views plus the
 * LinearLayoutCompat root. Both inflate overloads end in bind. bind walks the children in a fixed
 * order, records the id it is about to search and stops at the first one that is absent, turning
 * that id into a NullPointerException message. The constructor is called only when every lookup
 * succeeds, so a returned binding never holds a null field. The three text inputs, both login
 * containers and every image button are equally required by this check.
 */
package com.quavoro.student.user.databinding;

import com.quavoro.student.user.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.shape.widget.ShapeLinearLayout;
import com.quavoro.shape.widget.ShapeTextView;

public final class StuUserActivityLoginBinding implements ViewBinding {

    /**
     * The same object that getRoot returns; bind fills it by casting the view it was given, not by
     * an id lookup.
     */
    @NonNull
    public final LinearLayoutCompat rootLayout;

    @NonNull
    public final AppCompatImageView ivClearPhone;

    @NonNull
    public final ShapeTextView btnLogin;

    @NonNull
    public final AppCompatImageView btnQq;

    @NonNull
    public final AppCompatImageView btnWechat;

    @NonNull
    public final AppCompatImageView btnWeibo;

    /**
     * A checkbox bound under cb_show_password; this class only exposes it and attaches no listener
     * or state.
     */
    @NonNull
    public final AppCompatCheckBox cbShowPassword;

    /**
     * etAccount, etPhone and etPassword are three separate EditText instances. All three must be
     * in the layout for bind to succeed, whatever their visibility, because findViewById also
     * finds hidden views.
     */
    @NonNull
    public final AppCompatEditText etAccount;

    @NonNull
    public final AppCompatEditText etPhone;

    @NonNull
    public final AppCompatEditText etPassword;

    @NonNull
    public final AppCompatImageView ivClearAccount;

    @NonNull
    public final AppCompatImageView btnOneKeyLogin;

    /**
     * Typed as LinearLayoutCompat, so the view under ll_phone_login must be that class or a
     * subclass, or the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayoutCompat llPhoneLogin;

    @NonNull
    public final LinearLayoutCompat llPasswordLogin;

    @NonNull
    public final ShapeLinearLayout sllAccountBox;

    @NonNull
    public final ShapeTextView btnSwitchMode;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvPrivacy;

    @NonNull
    public final AppCompatTextView tvForgetPassword;

    /**
     * An AppCompatCheckedTextView, so unlike the plain text views beside it, it carries a checked
     * state that callers can read or toggle.
     */
    @NonNull
    public final AppCompatCheckedTextView tvPrivacyCheck;

    @NonNull
    public final AppCompatTextView tvSmsLogin;

    @NonNull
    public final AppCompatTextView tvTip;

    public StuUserActivityLoginBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageView ivClearPhone, @NonNull ShapeTextView btnLogin,
            @NonNull AppCompatImageView btnQq, @NonNull AppCompatImageView btnWechat,
            @NonNull AppCompatImageView btnWeibo, @NonNull AppCompatCheckBox cbShowPassword,
            @NonNull AppCompatEditText etAccount, @NonNull AppCompatEditText etPhone,
            @NonNull AppCompatEditText etPassword, @NonNull AppCompatImageView ivClearAccount,
            @NonNull AppCompatImageView btnOneKeyLogin, @NonNull LinearLayoutCompat llPhoneLogin,
            @NonNull LinearLayoutCompat llPasswordLogin,
            @NonNull ShapeLinearLayout sllAccountBox,
            @NonNull ShapeTextView btnSwitchMode, @NonNull CustomTitleBar titleBar,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvPrivacy,
            @NonNull AppCompatTextView tvForgetPassword,
            @NonNull AppCompatCheckedTextView tvPrivacyCheck,
            @NonNull AppCompatTextView tvSmsLogin, @NonNull AppCompatTextView tvTip) {
        // getRoot hands this view back as the screen's root. llPhoneLogin and llPasswordLogin are
        // separate inner layouts and must not be passed here.
        this.rootLayout = rootView;
        this.ivClearPhone = ivClearPhone;
        this.btnLogin = btnLogin;
        this.btnQq = btnQq;
        this.btnWechat = btnWechat;
        this.btnWeibo = btnWeibo;
        this.cbShowPassword = cbShowPassword;
        this.etAccount = etAccount;
        this.etPhone = etPhone;
        this.etPassword = etPassword;
        this.ivClearAccount = ivClearAccount;
        this.btnOneKeyLogin = btnOneKeyLogin;
        this.llPhoneLogin = llPhoneLogin;
        this.llPasswordLogin = llPasswordLogin;
        this.sllAccountBox = sllAccountBox;
        this.btnSwitchMode = btnSwitchMode;
        this.titleBar = titleBar;
        this.tvTitle = tvTitle;
        this.tvPrivacy = tvPrivacy;
        this.tvForgetPassword = tvForgetPassword;
        this.tvPrivacyCheck = tvPrivacyCheck;
        this.tvSmsLogin = tvSmsLogin;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static StuUserActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent with attachToParent false; the returned root is detached
        // and has no parent-derived LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StuUserActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, parent only supplies the LayoutParams type for the root's
        // layout_ attributes. Attaching happens in the next step, before bind runs.
        View root = inflater.inflate(R.layout.stu_user_activity_login, parent, false);
        // If attachToParent is true with a null parent, addView is called on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StuUserActivityLoginBinding bind(@NonNull View rootView) {
        int id;
        // A labeled block: every break jumps past the return to the error code below, so the
        // method ends in exactly one of two ways, a full binding or a thrown exception.
        missingId: {
            id = R.id.iv_clear_phone;
            // findChildViewById is generic, so its result is cast to the declared type at this
            // assignment. A view of an unrelated class under this id throws ClassCastException
            // here instead of taking the missing-id path.
            AppCompatImageView ivClearPhone = ViewBindings.findChildViewById(rootView, id);
            if (ivClearPhone == null) {
                break missingId;
            }

            id = R.id.btn_login;
            ShapeTextView btnLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnLogin == null) {
                break missingId;
            }

            id = R.id.btn_qq;
            AppCompatImageView btnQq = ViewBindings.findChildViewById(rootView, id);
            if (btnQq == null) {
                break missingId;
            }

            id = R.id.btn_wechat;
            AppCompatImageView btnWechat = ViewBindings.findChildViewById(rootView, id);
            if (btnWechat == null) {
                break missingId;
            }

            id = R.id.btn_weibo;
            AppCompatImageView btnWeibo = ViewBindings.findChildViewById(rootView, id);
            if (btnWeibo == null) {
                break missingId;
            }

            id = R.id.cb_show_password;
            AppCompatCheckBox cbShowPassword = ViewBindings.findChildViewById(rootView, id);
            if (cbShowPassword == null) {
                break missingId;
            }

            // The three edit fields are looked up one after another. If et_phone is absent, id
            // holds et_phone when the block exits, and the message names it even if et_password is
            // missing too.
            id = R.id.et_account;
            AppCompatEditText etAccount = ViewBindings.findChildViewById(rootView, id);
            if (etAccount == null) {
                break missingId;
            }

            id = R.id.et_phone;
            AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_password;
            AppCompatEditText etPassword = ViewBindings.findChildViewById(rootView, id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.iv_clear_account;
            AppCompatImageView ivClearAccount = ViewBindings.findChildViewById(rootView, id);
            if (ivClearAccount == null) {
                break missingId;
            }

            id = R.id.btn_one_key_login;
            AppCompatImageView btnOneKeyLogin = ViewBindings.findChildViewById(rootView, id);
            if (btnOneKeyLogin == null) {
                break missingId;
            }

            // Both login containers are required here, so a layout that contains only one of them
            // fails bind.
            id = R.id.ll_phone_login;
            LinearLayoutCompat llPhoneLogin = ViewBindings.findChildViewById(rootView, id);
            if (llPhoneLogin == null) {
                break missingId;
            }

            id = R.id.ll_password_login;
            LinearLayoutCompat llPasswordLogin = ViewBindings.findChildViewById(rootView, id);
            if (llPasswordLogin == null) {
                break missingId;
            }

            id = R.id.sll_account_box;
            ShapeLinearLayout sllAccountBox = ViewBindings.findChildViewById(rootView, id);
            if (sllAccountBox == null) {
                break missingId;
            }

            id = R.id.btn_switch_mode;
            ShapeTextView btnSwitchMode = ViewBindings.findChildViewById(rootView, id);
            if (btnSwitchMode == null) {
                break missingId;
            }

            id = R.id.title_bar;
            CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_privacy;
            AppCompatTextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacy == null) {
                break missingId;
            }

            id = R.id.tv_forget_password;
            AppCompatTextView tvForgetPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvForgetPassword == null) {
                break missingId;
            }

            id = R.id.tv_privacy_check;
            AppCompatCheckedTextView tvPrivacyCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyCheck == null) {
                break missingId;
            }

            id = R.id.tv_sms_login;
            AppCompatTextView tvSmsLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvSmsLogin == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The arguments follow the constructor's parameter order. Many share a type, such as
            // the AppCompatImageView and AppCompatTextView arguments, so swapping two of them
            // compiles but puts views in the wrong fields.
            return new StuUserActivityLoginBinding((LinearLayoutCompat) rootView, ivClearPhone, btnLogin, btnQq, btnWechat, btnWeibo, cbShowPassword, etAccount, etPhone, etPassword, ivClearAccount, btnOneKeyLogin, llPhoneLogin, llPasswordLogin, sllAccountBox, btnSwitchMode, titleBar, tvTitle, tvPrivacy, tvForgetPassword, tvPrivacyCheck, tvSmsLogin, tvTip);
        }
        // Reached only through a break. With id left at tv_tip, for example, the message ends in
        // id/tv_tip.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so callers need no try block, and a layout
        // that lacks a view fails as soon as bind runs.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
