/*
 * Builds the notes shown under each career-objective type, and also reloads the objective,
 * depending on the kind. Kinds 0 to 2 each return text made of a prefix, a middle segment
 * underlined with a red wave line, and a suffix. Any other kind switches the state layout to
 * loading, asks the view model for the objective, and returns Unit.
 */
package com.quavoro.student.user.ui.mine.careerobjective;

import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import com.quavoro.student.user.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CareerObjectiveSpanProvider implements Function0 {

    public final int kind;
    public final EditCareerObjectiveActivity activity;

    public CareerObjectiveSpanProvider(EditCareerObjectiveActivity activity,
                                       int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    // Flag 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE; the wave line covers only the appended highlight text.
    @Override
    public final Object invoke() {
        EditCareerObjectiveActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                List list = EditCareerObjectiveActivity.typeLabels;
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("*适用于");
                // Java evaluates arguments left to right, so the start is read before append runs.
                // Here the span covers [4, 7), the three characters appended after the
                // four-character prefix.
                spannableStringBuilder.setSpan(new WaveLineSpan(activity, activity.getColor(R.color.stu_common_red)), spannableStringBuilder.length(), spannableStringBuilder.append("非毕业").length(), 17);
                return spannableStringBuilder.append("年级同学短期提升背景");
            case 1:
                List list2 = EditCareerObjectiveActivity.typeLabels;
                SpannableStringBuilder spannableStringBuilder2 = new SpannableStringBuilder();
                spannableStringBuilder2.append("*");
                // After the one-character asterisk, the five appended characters give a span of
                // [1, 6).
                spannableStringBuilder2.setSpan(new WaveLineSpan(activity, activity.getColor(R.color.stu_common_red)), spannableStringBuilder2.length(), spannableStringBuilder2.append("应届毕业生").length(), 17);
                spannableStringBuilder2.append("得第一份正式工作的优质渠道");
                // This branch returns an immutable SpannedString copy, while kinds 0 and 2 return
                // the mutable builder that append gives back.
                return new SpannedString(spannableStringBuilder2);
            case 2:
                List list3 = EditCareerObjectiveActivity.typeLabels;
                SpannableStringBuilder spannableStringBuilder3 = new SpannableStringBuilder("*适用于处于");
                // The six-character prefix and the eight-character segment give a span of [6, 14).
                spannableStringBuilder3.setSpan(new WaveLineSpan(activity, activity.getColor(R.color.stu_common_red)), spannableStringBuilder3.length(), spannableStringBuilder3.append("升学（Gap期）").length(), 17);
                return spannableStringBuilder3.append("同学");
            default:
                List list4 = EditCareerObjectiveActivity.typeLabels;
                // The loading state is shown before the request starts, so the layout already
                // shows loading when the request begins.
                activity.getBinding().stateLayout.showLoadingState();
                activity.getViewModel().getCareerObjective();
                return Unit.INSTANCE;
        }
    }
}
