/*
 * Builds the three hint lines under the guide step 3 tabs, picked by mode. Each one underlines its
 * key phrase with a WaveLineSpan in the same colour and leaves the text around it plain. Mode 1
 * returns an immutable SpannedString, while the other modes return the mutable builder.
 */
package com.quavoro.student.user.ui.guide.step3;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class GuideStep3SpanProvider implements Function0 {
    /**
     * 0 is the non-graduate text, 1 the new-graduate text, and any other value the gap-period
     * text.
     */
    public final int mode;
    public final GuideStep3Activity activity;

    public GuideStep3SpanProvider(GuideStep3Activity guideStep3Activity, int mode) {
        this.mode = mode;
        this.activity = guideStep3Activity;
    }

    @Override
    public final Object invoke() {
        // The activity is both the span's context and the source of its colour.
        Context context = this.activity;
        switch (this.mode) {
            case 0:
                List list = GuideStep3Activity.tabTitles;
                SpannableStringBuilder spannableBuilder = new SpannableStringBuilder("*适用于");
                WaveLineSpan span = new WaveLineSpan(context, context.getColor(2131099699));
                // The start is taken before the phrase is appended; "*适用于" has length 4, so the
                // span covers [4, 7), the three characters of "非毕业".
                int nonGraduateStart = spannableBuilder.length();
                spannableBuilder.append("非毕业");
                // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE, so text appended after the end stays
                // outside the wave line.
                spannableBuilder.setSpan(span, nonGraduateStart, spannableBuilder.length(), 17);
                spannableBuilder.append("年级同学短期提升背景");
                return spannableBuilder;
            case 1:
                List list2 = GuideStep3Activity.tabTitles;
                SpannableStringBuilder spannableBuilder2 = new SpannableStringBuilder();
                spannableBuilder2.append("*");
                WaveLineSpan waveLineSpan = new WaveLineSpan(context, context.getColor(2131099699));
                // After "*" the start is 1, so the span covers [1, 6), the five characters of
                // "应届毕业生".
                int graduateStart = spannableBuilder2.length();
                spannableBuilder2.append("应届毕业生");
                spannableBuilder2.setSpan(waveLineSpan, graduateStart, spannableBuilder2.length(), 17);
                spannableBuilder2.append("得第一份正式工作的优质渠道");
                return new SpannedString(spannableBuilder2);
            default:
                List list3 = GuideStep3Activity.tabTitles;
                SpannableStringBuilder spannableBuilder3 = new SpannableStringBuilder("*适用于处于");
                WaveLineSpan span2 = new WaveLineSpan(context, context.getColor(2131099699));
                // "*适用于处于" has length 6, so the span covers [6, 14), the eight characters of
                // "升学（Gap期）".
                int gapStart = spannableBuilder3.length();
                spannableBuilder3.append("升学（Gap期）");
                spannableBuilder3.setSpan(span2, gapStart, spannableBuilder3.length(), 17);
                spannableBuilder3.append("同学");
                return spannableBuilder3;
        }
    }
}
