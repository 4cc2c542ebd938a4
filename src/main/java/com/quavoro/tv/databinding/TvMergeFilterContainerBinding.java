/*
 * Wraps an already inflated view tree in typed fields for four text views, finding each by id
 * under the given root and throwing if any is absent. It has no inflate method, so the caller
 * supplies the tree.
 */
package com.quavoro.tv.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.tv.R;

public final class TvMergeFilterContainerBinding implements ViewBinding {
    public final RelativeLayout rootLayout;
    /**
     * firstText and secondText are ShapeTextView, while thirdText and fourthText are
     * AppCompatTextView. The casts in bind must match the layout's view types or throw
     * ClassCastException.
     */
    public final ShapeTextView firstText;
    public final ShapeTextView secondText;
    public final AppCompatTextView thirdText;
    public final AppCompatTextView fourthText;

    public TvMergeFilterContainerBinding(
            RelativeLayout rootLayout,
            ShapeTextView firstText,
            ShapeTextView secondText,
            AppCompatTextView thirdText,
            AppCompatTextView fourthText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public static TvMergeFilterContainerBinding bind(View root) {
        // missingId is advanced before each lookup, so it names the view that first comes back
        // null. For example, if thirdText is null, fourthText is not searched and the message
        // names thirdText.
        int missingId = R.id.firstText;
        ShapeTextView firstText = (ShapeTextView) ViewBindings.findChildViewById(root, R.id.firstText);
        if (firstText != null) {
            missingId = R.id.secondText;
            ShapeTextView secondText = (ShapeTextView) ViewBindings.findChildViewById(root, R.id.secondText);
            if (secondText != null) {
                missingId = R.id.thirdText;
                AppCompatTextView thirdText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.thirdText);
                if (thirdText != null) {
                    missingId = R.id.fourthText;
                    AppCompatTextView fourthText = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.fourthText);
                    if (fourthText != null) {
                        // The root itself must be a RelativeLayout, or this cast throws.
                        return new TvMergeFilterContainerBinding((RelativeLayout) root, firstText, secondText, thirdText, fourthText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

}
