/*
 * Binds an ad card laid out in a ShapeConstraintLayout. The card holds company name, scale,
 * education, pay, a look button, a bold title, a rounded image and a single-line tag row. Unlike
 * most bindings here, the only factory is a two-argument inflate. It inflates
 * R.layout.job_item_ad_inner_url and resolves all eight children inline, so there is no separate
 * bind and no attach option. The returned holder's fields are the widgets found in that one tree,
 * and getRoot returns its ShapeConstraintLayout root.
 */
package com.quavoro.job.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavoro.job.R;
import com.quavoro.roundview.RoundImageView;
import com.quavoro.shape.widget.ShapeConstraintLayout;
import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.tagview.SingleLineTagView;
import com.quavoro.textview.PuHuiBoldFontTextView;

public final class JobItemAdInnerUrlBinding implements ViewBinding {

    @NonNull
    public final ShapeConstraintLayout rootView;

    /**
     * The field name is spelled compnayName to match the view ID R.id.compnayName that fills it.
     */
    @NonNull
    public final AppCompatTextView compnayName;

    @NonNull
    public final AppCompatTextView companyScale;

    @NonNull
    public final AppCompatTextView education;

    @NonNull
    public final AppCompatTextView jobMoney;

    @NonNull
    public final ShapeTextView look;

    @NonNull
    public final PuHuiBoldFontTextView recruitTitle;

    @NonNull
    public final RoundImageView roundImageView;

    @NonNull
    public final SingleLineTagView tags;

    public JobItemAdInnerUrlBinding(@NonNull ShapeConstraintLayout rootView,
                                    @NonNull AppCompatTextView compnayName, @NonNull AppCompatTextView companyScale,
                                    @NonNull AppCompatTextView education, @NonNull AppCompatTextView jobMoney,
                                    @NonNull ShapeTextView look, @NonNull PuHuiBoldFontTextView recruitTitle,
                                    @NonNull RoundImageView roundImageView, @NonNull SingleLineTagView tags) {
        this.rootView = rootView;
        this.compnayName = compnayName;
        this.companyScale = companyScale;
        this.education = education;
        this.jobMoney = jobMoney;
        this.look = look;
        this.recruitTitle = recruitTitle;
        this.roundImageView = roundImageView;
        this.tags = tags;
    }

    /**
     * The return type is narrowed to ShapeConstraintLayout, so callers get the root without a
     * cast.
     */
    @Override
    @NonNull
    public ShapeConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * parent is only used for layout params. The view is never added to it, so the caller must
     * attach getRoot itself, for example by returning it from a RecyclerView adapter. A null
     * parent is accepted and gives a root with no parent-derived params.
     */
    @NonNull
    public static JobItemAdInnerUrlBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent) {
        // Passing false makes inflate return the item root itself rather than the parent.
        View rootView = inflater.inflate(R.layout.job_item_ad_inner_url, parent, false);
        int id;
        // Each lookup is nested inside the previous success. Before each lookup, id is reassigned
        // to the ID being searched. If any lookup returns null, control drops out of every if and
        // out of this block with id naming that child. For example, if compnayName, companyScale
        // and education are found but jobMoney is not, the thrown message ends in id/jobMoney.
        missingId:
        {
            id = R.id.compnayName;
            // The R.id constant is passed again instead of id. It holds the same value, so the two
            // stay in step only because each pair of lines uses the same constant.
            AppCompatTextView compnayName = ViewBindings.findChildViewById(rootView, R.id.compnayName);
            if (compnayName != null) {
                id = R.id.companyScale;
                AppCompatTextView companyScale = ViewBindings.findChildViewById(rootView, R.id.companyScale);
                if (companyScale != null) {
                    id = R.id.education;
                    AppCompatTextView education = ViewBindings.findChildViewById(rootView, R.id.education);
                    if (education != null) {
                        id = R.id.jobMoney;
                        AppCompatTextView jobMoney = ViewBindings.findChildViewById(rootView, R.id.jobMoney);
                        if (jobMoney != null) {
                            id = R.id.look;
                            ShapeTextView look = ViewBindings.findChildViewById(rootView, R.id.look);
                            if (look != null) {
                                id = R.id.recruitTitle;
                                PuHuiBoldFontTextView recruitTitle = ViewBindings.findChildViewById(rootView, R.id.recruitTitle);
                                if (recruitTitle != null) {
                                    id = R.id.roundImageView;
                                    RoundImageView roundImageView = ViewBindings.findChildViewById(rootView, R.id.roundImageView);
                                    if (roundImageView != null) {
                                        id = R.id.tags;
                                        SingleLineTagView tags = ViewBindings.findChildViewById(rootView, R.id.tags);
                                        if (tags != null) {
                                            // This line is reached only when all eight lookups
                                            // succeed. The cast requires the layout root to be a
                                            // ShapeConstraintLayout and throws ClassCastException
                                            // otherwise.
                                            return new JobItemAdInnerUrlBinding((ShapeConstraintLayout) rootView, compnayName, companyScale, education, jobMoney, look, recruitTitle, roundImageView, tags);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only through a failed lookup. getResourceName gives the
        // package:type/entry form of the missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
