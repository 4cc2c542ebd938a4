/*
 * Binds the views of the activity_edit_personal_info layout to typed final fields, so callers
 * reach them without their own findViewById calls. Both inflate overloads inflate the layout, add
 * it to a parent if asked, and pass the root to bind. bind can also be called on its own with a
 * view inflated elsewhere. It looks up fifteen child ids in a fixed order and stops at the first
 * absent one, throwing a NullPointerException that names it. Only when every lookup succeeds does
 * it build the binding. The root must be a ConstraintLayout, and each child must be an instance of
 * its field's class.
 */
package com.quavoro.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.activity.R;
import com.quavoro.activity.resume.editPersonalInfo.widget.PersonalInfoItem;
import com.quavoro.baselibrary.widget.shapeView.ShapeTextView;
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar;
import com.quavoro.widget.RCImageView;

/**
 * Every field is final and set once in the constructor, so a binding always points at the views of
 * one inflated layout; inflating the layout again needs a new binding from inflate or bind.
 */
public final class ActivityEditPersonalInfoBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot; it is the same view object that was passed to
     * bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout avatarLayout;

    @NonNull
    public final ShapeTextView btnJump;

    /**
     * This field uses the ShapeTextView from com.quavoro.widget.shapeView, while btnJump and
     * btnSave use the baselibrary class. The btn_ok view in the layout must be of this class, or
     * bind() throws ClassCastException.
     */
    @NonNull
    public final com.quavoro.widget.shapeView.ShapeTextView btnOk;

    @NonNull
    public final ShapeTextView btnSave;

    @NonNull
    public final PersonalInfoItem itemBirthday;

    @NonNull
    public final PersonalInfoItem itemCity;

    @NonNull
    public final PersonalInfoItem itemEmail;

    @NonNull
    public final PersonalInfoItem itemGender;

    @NonNull
    public final PersonalInfoItem itemName;

    @NonNull
    public final PersonalInfoItem itemPhone;

    @NonNull
    public final RCImageView ivAvatar;

    @NonNull
    public final View lineView;

    @NonNull
    public final ConstraintLayout resolveOperateLl;

    @NonNull
    public final CustomTitleBar titleBar;

    @NonNull
    public final TextView tvAvatarTitle;

    /**
     * Private, so bind is the only way to create an instance, and it calls this only after all
     * fifteen lookups returned non-null views. The argument order must match the order of the call
     * in bind, because several neighbouring parameters share a type (six PersonalInfoItem, two
     * ShapeTextView).
     */
    private ActivityEditPersonalInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout avatarLayout, @NonNull ShapeTextView btnJump,
            @NonNull com.quavoro.widget.shapeView.ShapeTextView btnOk, @NonNull ShapeTextView btnSave,
            @NonNull PersonalInfoItem itemBirthday, @NonNull PersonalInfoItem itemCity,
            @NonNull PersonalInfoItem itemEmail, @NonNull PersonalInfoItem itemGender,
            @NonNull PersonalInfoItem itemName, @NonNull PersonalInfoItem itemPhone,
            @NonNull RCImageView ivAvatar, @NonNull View lineView,
            @NonNull ConstraintLayout resolveOperateLl, @NonNull CustomTitleBar titleBar,
            @NonNull TextView tvAvatarTitle) {
        this.rootView = rootView;
        this.avatarLayout = avatarLayout;
        this.btnJump = btnJump;
        this.btnOk = btnOk;
        this.btnSave = btnSave;
        this.itemBirthday = itemBirthday;
        this.itemCity = itemCity;
        this.itemEmail = itemEmail;
        this.itemGender = itemGender;
        this.itemName = itemName;
        this.itemPhone = itemPhone;
        this.ivAvatar = ivAvatar;
        this.lineView = lineView;
        this.resolveOperateLl = resolveOperateLl;
        this.titleBar = titleBar;
        this.tvAvatarTitle = tvAvatarTitle;
    }

    /**
     * Narrows ViewBinding's getRoot return type to ConstraintLayout, which is safe because bind
     * has already cast the root to that class.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a standalone root with no parent; without a parent the inflater has no
     * container from which to build LayoutParams for the root's layout attributes.
     */
    @NonNull
    public static ActivityEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityEditPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, because with true LayoutInflater returns the parent
        // rather than the layout's own root. Passing parent still lets the inflater build matching
        // LayoutParams, and the attach is then done by hand below so that root stays the layout's
        // top view.
        View root = inflater.inflate(R.layout.activity_edit_personal_info, parent, false);
        // Passing attachToParent as true with a null parent makes the addView call throw a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already attached when true was passed, so bind works the same either way and
        // a missing id still throws after the view has been added.
        return bind(root);
    }

    /**
     * Each lookup stores its id in the shared local before searching, so on failure id holds
     * exactly the id that was not found. The generic findChildViewById result is cast to the
     * local's type on assignment, so a view of the wrong class throws ClassCastException rather
     * than reaching the missing-id path.
     */
    @NonNull
    public static ActivityEditPersonalInfoBinding bind(@NonNull View rootView) {
        int id;
        // Any break leaves this block and skips the return, falling through to the exception
        // below; the successful path returns from inside the block.
        missingId: {
            id = R.id.avatar_layout;
            LinearLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
            if (avatarLayout == null) {
                break missingId;
            }

            id = R.id.btn_jump;
            ShapeTextView btnJump = ViewBindings.findChildViewById(rootView, id);
            if (btnJump == null) {
                break missingId;
            }

            id = R.id.btn_ok;
            com.quavoro.widget.shapeView.ShapeTextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.btn_save;
            ShapeTextView btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.item_birthday;
            PersonalInfoItem itemBirthday = ViewBindings.findChildViewById(rootView, id);
            if (itemBirthday == null) {
                break missingId;
            }

            id = R.id.item_city;
            PersonalInfoItem itemCity = ViewBindings.findChildViewById(rootView, id);
            if (itemCity == null) {
                break missingId;
            }

            id = R.id.item_email;
            PersonalInfoItem itemEmail = ViewBindings.findChildViewById(rootView, id);
            if (itemEmail == null) {
                break missingId;
            }

            id = R.id.item_gender;
            PersonalInfoItem itemGender = ViewBindings.findChildViewById(rootView, id);
            if (itemGender == null) {
                break missingId;
            }

            id = R.id.item_name;
            PersonalInfoItem itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.item_phone;
            PersonalInfoItem itemPhone = ViewBindings.findChildViewById(rootView, id);
            if (itemPhone == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            RCImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.line_view;
            View lineView = ViewBindings.findChildViewById(rootView, id);
            if (lineView == null) {
                break missingId;
            }

            id = R.id.resolve_operate_ll;
            ConstraintLayout resolveOperateLl = ViewBindings.findChildViewById(rootView, id);
            if (resolveOperateLl == null) {
                break missingId;
            }

            // Unlike every other id in this layout, this one is camelCase, so the layout must
            // declare exactly titleBar for the lookup to succeed.
            id = R.id.titleBar;
            CustomTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_avatar_title;
            TextView tvAvatarTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAvatarTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root element is not a
            // ConstraintLayout, even when all fifteen children were found.
            return new ActivityEditPersonalInfoBinding((ConstraintLayout) rootView, avatarLayout,
                    btnJump, btnOk, btnSave, itemBirthday, itemCity, itemEmail, itemGender,
                    itemName, itemPhone, ivAvatar, lineView, resolveOperateLl, titleBar,
                    tvAvatarTitle);
        }
        // For example, if item_email is missing, the lookups for avatar_layout through item_city
        // succeed, id equals R.id.item_email at the break, and the message ends with the full
        // resource name getResourceName returns for it, in the package:id/item_email form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
