/*
 * Binds one item of hr_push_item_live_single to the same set of views as the multiple-room item: a
 * ShapeConstraintLayout root, six TextViews (title, status, time, price, count, tag), a TextView
 * secondary button and a ShapeTextView primary button. bind verifies each id in that order and
 * either returns a fully populated binding or throws a NullPointerException naming the first id
 * not found.
 */
package com.quavoro.hr_double_push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavoro.hr_double_push.R;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;

/**
 * One fair live room: its title, time range, the countdown (days, hours, minutes) and the button that opens the push.
 */
public final class HrPushItemLiveSingleBinding implements ViewBinding {

    @NonNull
    private final ShapeConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView priceText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView tagText;

    @NonNull
    public final TextView secondaryButton;

    @NonNull
    public final ShapeTextView primaryButton;

    private HrPushItemLiveSingleBinding(ShapeConstraintLayout rootView, TextView titleText, TextView statusText, TextView timeText, TextView priceText, TextView countText, TextView tagText, TextView secondaryButton, ShapeTextView primaryButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.priceText = priceText;
        this.countText = countText;
        this.tagText = tagText;
        this.secondaryButton = secondaryButton;
        this.primaryButton = primaryButton;
    }

    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HrPushItemLiveSingleBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, giving a detached tree whose root element
        // has no generated layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HrPushItemLiveSingleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so the call returns the item's own root; attaching, when
        // asked, is done by addView right after.
        View root = inflater.inflate(R.layout.hr_push_item_live_single, parent, false);
        if (attachToParent) {
            // parent must be non-null on this path, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HrPushItemLiveSingleBinding bind(@NonNull View rootView) {
        // The labelled block lets every failed lookup jump to one shared error path, with id
        // recording which view failed.
        int id;
        missingId: {
            // Order matters only for reporting: with status_text and count_text both absent, the
            // message names status_text.
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.status_text;
            TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.time_text;
            TextView timeText = ViewBindings.findChildViewById(rootView, id);
            if (timeText == null) {
                break missingId;
            }

            id = R.id.price_text;
            TextView priceText = ViewBindings.findChildViewById(rootView, id);
            if (priceText == null) {
                break missingId;
            }

            id = R.id.count_text;
            TextView countText = ViewBindings.findChildViewById(rootView, id);
            if (countText == null) {
                break missingId;
            }

            id = R.id.tag_text;
            TextView tagText = ViewBindings.findChildViewById(rootView, id);
            if (tagText == null) {
                break missingId;
            }

            id = R.id.secondary_button;
            TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.primary_button;
            // The target type comes from this assignment, so a view with id primary_button that is
            // not a ShapeTextView throws ClassCastException.
            ShapeTextView primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            // Casting the root to ShapeConstraintLayout happens only after all eight views are
            // found, and fails with ClassCastException for any other root class.
            return new HrPushItemLiveSingleBinding((ShapeConstraintLayout) rootView, titleText, statusText, timeText, priceText, countText, tagText, secondaryButton, primaryButton);
        }
        // Only reached through a break, with id equal to the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
