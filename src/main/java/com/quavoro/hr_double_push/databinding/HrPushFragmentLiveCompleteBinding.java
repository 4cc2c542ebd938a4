/*
 * Binds the LinearLayout root of hr_push_fragment_live_complete to its title TextView, its
 * ImageView and a TextView used as the confirm button. bind looks the three ids up in a fixed
 * order (title_text, image_view, confirm_button) and stops at the first one absent, so the
 * exception names only that id even if later ones are missing too. The binding is built only when
 * all three are found.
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
 * The push screen's last step: the live has ended, its last picture and the button that closes the push.
 */
public final class HrPushFragmentLiveCompleteBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView confirmButton;

    private HrPushFragmentLiveCompleteBinding(LinearLayout rootView, TextView titleText, ImageView imageView, TextView confirmButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.imageView = imageView;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HrPushFragmentLiveCompleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HrPushFragmentLiveCompleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because LayoutInflater returns parent instead of the inflated
        // root when attaching; adding by hand keeps bind working on the layout's own root.
        View root = inflater.inflate(R.layout.hr_push_fragment_live_complete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HrPushFragmentLiveCompleteBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.image_view;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.confirm_button;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed; a root that is not a LinearLayout
            // fails here with ClassCastException.
            return new HrPushFragmentLiveCompleteBinding((LinearLayout) rootView, titleText, imageView, confirmButton);
        }
        // Runs only after a break. id still holds the id that failed, for example image_view when
        // title_text was found but image_view was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
