/*
 * Binds a ConstraintLayout section that requires six child views to exist but exposes only two
 * ShapeTextViews. bind walks a nested chain of lookups, updating viewId before each one, and
 * returns the binding once the last lookup succeeds. Any null lookup drops to the shared throw. No
 * inflate is defined, so the view must come from elsewhere.
 */
package com.quavoro.job.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.job.R;
import com.quavoro.shape.widget.ShapeTextView;

public final class JobViewPositionRequireContainerBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final ShapeTextView firstText;

    public final ShapeTextView secondText;

    public JobViewPositionRequireContainerBinding(ConstraintLayout rootLayout, ShapeTextView firstText, ShapeTextView secondText) {
        this.rootLayout = rootLayout;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    /**
     * Example: if the Guideline and icon_num are found but num_require is not, viewId holds
     * num_require when the chain ends.
     */
    public static JobViewPositionRequireContainerBinding bind(View rootView) {
        int viewId = R.id.barrier_num_require;
        // barrier_num_require is looked up as a Guideline, and the result is only checked for
        // presence.
        Guideline guideline = (Guideline)ViewBindings.findChildViewById(rootView, R.id.barrier_num_require);
        if (guideline != null) {
            viewId = R.id.icon_num;
            ShapeTextView shapeTextView1 = (ShapeTextView)ViewBindings.findChildViewById(rootView, R.id.icon_num);
            if (shapeTextView1 != null) {
                viewId = R.id.num_require;
                ShapeTextView shapeTextView = (ShapeTextView)ViewBindings.findChildViewById(rootView, R.id.num_require);
                if (shapeTextView != null) {
                    viewId = R.id.num_send;
                    ShapeTextView shapeTextView2 = (ShapeTextView)ViewBindings.findChildViewById(rootView, R.id.num_send);
                    if (shapeTextView2 != null) {
                        viewId = R.id.num_send_barrier;
                        // This lookup reuses shapeTextView1 and replaces the icon_num reference,
                        // which the binding does not keep in any case.
                        shapeTextView1 = (ShapeTextView)ViewBindings.findChildViewById(rootView, R.id.num_send_barrier);
                        if (shapeTextView1 != null) {
                            viewId = R.id.text_require_title;
                            AppCompatTextView appCompatTextView = (AppCompatTextView)ViewBindings.findChildViewById(rootView, R.id.text_require_title);
                            // text_require_title must be present as an AppCompatTextView but is
                            // then discarded. num_require becomes firstText and num_send becomes
                            // secondText.
                            if (appCompatTextView != null)
                                return new JobViewPositionRequireContainerBinding((ConstraintLayout)rootView, shapeTextView, shapeTextView2);
                        }
                    }
                }
            }
        }
        // viewId is the ID of the first lookup that came back null, so the message names exactly that
        // view.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
