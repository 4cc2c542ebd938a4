/*
 * Gives typed access to the views of the hr_push_popup_pixel layout: a LinearLayout root, a
 * RadioGroup and three RadioButtons. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up the four children by id in order and builds the binding only when all are
 * found. The first missing id is turned into its resource name and thrown in a
 * NullPointerException, so a layout that drops or renames one of these ids fails at bind time.
 */
package com.quavoro.hr_double_push.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.quavoro.hr_double_push.R;

/**
 * The video quality picker.
 */
public final class HrPushPopupPixelBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RadioGroup pixelGroup;

    @NonNull
    public final RadioButton lowRadio;

    @NonNull
    public final RadioButton mediumRadio;

    @NonNull
    public final RadioButton highRadio;

    /**
     * Only bind calls this, after every view has been found, so no field is ever null.
     */
    private HrPushPopupPixelBinding(LinearLayout rootView, RadioGroup pixelGroup, RadioButton lowRadio, RadioButton mediumRadio, RadioButton highRadio) {
        this.rootView = rootView;
        this.pixelGroup = pixelGroup;
        this.lowRadio = lowRadio;
        this.mediumRadio = mediumRadio;
        this.highRadio = highRadio;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HrPushPopupPixelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HrPushPopupPixelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so inflate returns the layout's own root, not parent; attaching is
        // done by hand next.
        View root = inflater.inflate(R.layout.hr_push_popup_pixel, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HrPushPopupPixelBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the view id that was
        // not found.
        missingId: {
            id = R.id.pixelGroup;
            RadioGroup pixelGroup = ViewBindings.findChildViewById(rootView, id);
            if (pixelGroup == null) {
                break missingId;
            }

            id = R.id.lowRadio;
            RadioButton lowRadio = ViewBindings.findChildViewById(rootView, id);
            if (lowRadio == null) {
                break missingId;
            }

            id = R.id.mediumRadio;
            RadioButton mediumRadio = ViewBindings.findChildViewById(rootView, id);
            if (mediumRadio == null) {
                break missingId;
            }

            id = R.id.highRadio;
            RadioButton highRadio = ViewBindings.findChildViewById(rootView, id);
            if (highRadio == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new HrPushPopupPixelBinding((LinearLayout) rootView, pixelGroup, lowRadio, mediumRadio, highRadio);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
