/*
 * Binds one row of hr_push_item_sxh_user_info: a LinearLayout root with two ImageViews,
 * avatarImage and iconImage, and three TextViews for company, name and position. bind resolves the
 * five ids in the order avatar_image, company_text, name_text, position_text, icon_image and
 * leaves the labelled block on the first null. So a binding exists only when all five views are
 * present, and getRoot returns the LinearLayout that bind was given.
 */
package com.quavoro.hr_double_push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavoro.hr_double_push.R;

/**
 * One viewer of the live in the recent viewers sheet: avatar, name, region, school and gender icon.
 */
public final class HrPushItemSxhUserInfoBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView companyText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView positionText;

    @NonNull
    public final ImageView iconImage;

    private HrPushItemSxhUserInfoBinding(LinearLayout rootView, ImageView avatarImage, TextView companyText, TextView nameText, TextView positionText, ImageView iconImage) {
        this.rootView = rootView;
        this.avatarImage = avatarImage;
        this.companyText = companyText;
        this.nameText = nameText;
        this.positionText = positionText;
        this.iconImage = iconImage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HrPushItemSxhUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HrPushItemSxhUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the row itself, which bind needs; a non-null
        // parent only supplies layout params of its type.
        View root = inflater.inflate(R.layout.hr_push_item_sxh_user_info, parent, false);
        // Attaching is done by hand, so parent must not be null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HrPushItemSxhUserInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so after any break id names exactly the view
        // whose lookup returned null.
        missingId: {
            id = R.id.avatar_image;
            ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.company_text;
            TextView companyText = ViewBindings.findChildViewById(rootView, id);
            if (companyText == null) {
                break missingId;
            }

            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            // If name_text and icon_image were both missing, the block would already have exited
            // at name_text, and only that id would be reported.
            id = R.id.position_text;
            TextView positionText = ViewBindings.findChildViewById(rootView, id);
            if (positionText == null) {
                break missingId;
            }

            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            // All five lookups succeeded by here; the root cast throws ClassCastException if the
            // layout's root is not a LinearLayout.
            return new HrPushItemSxhUserInfoBinding((LinearLayout) rootView, avatarImage, companyText, nameText, positionText, iconImage);
        }
        // The resource name gives the readable package:type/name of the missing id rather than the
        // raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
