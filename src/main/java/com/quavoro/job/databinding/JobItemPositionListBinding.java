/*
 * Binds the position list item: a ShapeConstraintLayout root with title, salary, city, education
 * and company texts, a round logo, two icons, a tag container and tag view, a date text, a job
 * name and a divider line. Its single inflate never attaches the root and does all lookups itself
 * in a nested chain. Each step runs only if every earlier one found its view, and the binding is
 * built at the innermost level. Leaving the chain at any null falls through to one exception
 * naming the view where the chain stopped.
 */
package com.quavoro.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.job.R;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeFrameLayout;
import com.quavoro.tagview.SingleLineTagView;
import com.quavoro.textview.PuHuiBoldFontTextView;

public final class JobItemPositionListBinding implements ViewBinding {

    public final ShapeConstraintLayout rootLayout;

    public final AppCompatTextView titleText;

    public final AppCompatTextView salaryText;

    public final AppCompatTextView cityText;

    public final AppCompatTextView educationText;

    public final RoundImageView logo;

    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final ShapeFrameLayout tagContainer;

    public final SingleLineTagView tagView;

    public final AppCompatTextView companyText;

    public final TextView dateText;

    public final PuHuiBoldFontTextView jobName;

    public final View divider;

    /**
     * Parameter order follows the lookup order; the five AppCompatTextView parameters are told
     * apart only by position, going to titleText, salaryText, cityText, educationText and
     * companyText.
     */
    public JobItemPositionListBinding(
            ShapeConstraintLayout shapeConstraintLayout,
            AppCompatTextView appCompatTextView,
            AppCompatTextView appCompatTextView2,
            AppCompatTextView appCompatTextView3,
            AppCompatTextView appCompatTextView4,
            RoundImageView roundImageView,
            ImageView imageView,
            ImageView imageView2,
            ShapeFrameLayout shapeFrameLayout,
            SingleLineTagView singleLineTagView,
            AppCompatTextView appCompatTextView5,
            TextView textView,
            PuHuiBoldFontTextView puHuiBoldFontTextView,
            View view
    ) {
        this.rootLayout = shapeConstraintLayout;
        this.titleText = appCompatTextView;
        this.salaryText = appCompatTextView2;
        this.cityText = appCompatTextView3;
        this.educationText = appCompatTextView4;
        this.logo = roundImageView;
        this.iconOne = imageView;
        this.iconTwo = imageView2;
        this.tagContainer = shapeFrameLayout;
        this.tagView = singleLineTagView;
        this.companyText = appCompatTextView5;
        this.dateText = textView;
        this.jobName = puHuiBoldFontTextView;
        this.divider = view;
    }

    /**
     * viewGroup only supplies layout parameters for the inflated root; this method has no attach
     * flag and never adds the root to it.
     */
    public static JobItemPositionListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.job_item_position_list, viewGroup, false);
        // viewId always holds the id currently being checked. When a lookup returns null, the message
        // after the nested ifs reports that id.
        int viewId = R.id.titleText;
        // Each lookup casts its result, so a view with the right id but the wrong class throws
        // ClassCastException here instead of the missing-view exception.
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.titleText);
        if (appCompatTextView != null) {
            viewId = R.id.salaryText;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.salaryText);
            if (appCompatTextView2 != null) {
                viewId = R.id.cityText;
                AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.cityText);
                if (appCompatTextView3 != null) {
                    viewId = R.id.educationText;
                    AppCompatTextView appCompatTextView4 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.educationText);
                    if (appCompatTextView4 != null) {
                        viewId = R.id.letter;
                        // The Space with id letter must be present but is not stored in the
                        // binding; without it in the layout inflate throws, even though nothing
                        // reads it.
                        Space space = (Space) ViewBindings.findChildViewById(inflate, R.id.letter);
                        if (space != null) {
                            viewId = R.id.logo;
                            RoundImageView roundImageView = (RoundImageView) ViewBindings.findChildViewById(inflate, R.id.logo);
                            if (roundImageView != null) {
                                viewId = R.id.iconOne;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iconOne);
                                if (imageView != null) {
                                    viewId = R.id.iconTwo;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.iconTwo);
                                    if (imageView2 != null) {
                                        viewId = R.id.tagContainer;
                                        ShapeFrameLayout shapeFrameLayout = (ShapeFrameLayout) ViewBindings.findChildViewById(inflate, R.id.tagContainer);
                                        if (shapeFrameLayout != null) {
                                            viewId = R.id.space;
                                            // Like letter, the Space with id space is checked for
                                            // presence only and not kept.
                                            Space space2 = (Space) ViewBindings.findChildViewById(inflate, R.id.space);
                                            if (space2 != null) {
                                                viewId = R.id.tagView;
                                                SingleLineTagView singleLineTagView = (SingleLineTagView) ViewBindings.findChildViewById(inflate, R.id.tagView);
                                                if (singleLineTagView != null) {
                                                    viewId = R.id.companyText;
                                                    AppCompatTextView appCompatTextView5 = (AppCompatTextView) ViewBindings.findChildViewById(inflate, R.id.companyText);
                                                    if (appCompatTextView5 != null) {
                                                        viewId = R.id.companyView;
                                                        // The companyView LinearLayout is also a
                                                        // presence-only check, so the layout needs it for
                                                        // inflate to succeed.
                                                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.companyView);
                                                        if (linearLayout != null) {
                                                            viewId = R.id.dateText;
                                                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.dateText);
                                                            if (textView != null) {
                                                                viewId = R.id.jobName;
                                                                PuHuiBoldFontTextView puHuiBoldFontTextView = (PuHuiBoldFontTextView) ViewBindings.findChildViewById(inflate, R.id.jobName);
                                                                if (puHuiBoldFontTextView != null) {
                                                                    viewId = R.id.line;
                                                                    // The view with id line becomes the divider field.
                                                                    View lineView = ViewBindings.findChildViewById(inflate, R.id.line);
                                                                    if (lineView != null) {
                                                                        // The binding is returned only after all sixteen
                                                                        // lookups succeed, and the root cast requires the
                                                                        // layout to inflate to a ShapeConstraintLayout.
                                                                        return new JobItemPositionListBinding((ShapeConstraintLayout) inflate, appCompatTextView, appCompatTextView2, appCompatTextView3, appCompatTextView4, roundImageView, imageView, imageView2, shapeFrameLayout, singleLineTagView, appCompatTextView5, textView, puHuiBoldFontTextView, lineView);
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
        // Example: if logo and dateText are both absent, the chain stops at logo with viewId equal
        // to R.id.logo, only that name reaches the message, and dateText is never looked up.
        String resourceName = inflate.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
}
