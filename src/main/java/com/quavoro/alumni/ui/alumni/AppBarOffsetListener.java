/*
 * Fades page chrome in or out as an AppBarLayout scrolls, for one of two activities chosen by
 * type. Each offset change is turned into the fraction the bar has scrolled, which then sets the
 * opacity of a white background on the alumni page, or of the title and header background on the
 * assistants page.
 */
package com.quavoro.alumni.ui.alumni;

import android.graphics.Color;

import com.google.android.material.appbar.AppBarLayout;
import com.quavoro.alumni.databinding.AlActivityAlumniBinding;
import com.quavoro.message.databinding.MsgActivityAssistantsBinding;
import com.quavoro.message.ui.assistant.AssistantsActivity;
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity;

public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    // 0: alumni page, otherwise assistants page
    public final int type;
    /**
     * Cast to AlumniActivity or AssistantsActivity inside onOffsetChanged, so the activity passed
     * in must match type or a ClassCastException follows.
     */
    public final StudentBindingActivity activity;

    public AppBarOffsetListener(StudentBindingActivity studentBindingActivity, int i) {
        this.type = i;
        this.activity = studentBindingActivity;
    }

    @Override // com.google.android.material.appbar.AppBarLayout.OnOffsetChangedListener
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        StudentBindingActivity studentBindingActivity = this.activity;
        switch (this.type) {
            case 0:
                int i2 = AlumniActivity.initialTab;
                if (appBarLayout != null) {
                    // The offset is zero or negative while collapsing; for example -150 over a
                    // height of 300 gives 0.5, alpha 127, making both views half-opaque white.
                    float abs = (Math.abs(i) * 1.0f) / appBarLayout.getHeight();
                    int argb = Color.argb((int) (255 * abs), 255, 255, 255);
                    AlumniActivity alumniActivity = (AlumniActivity) studentBindingActivity;
                    ((AlActivityAlumniBinding) alumniActivity.getBinding()).contentView.setBackgroundColor(argb);
                    ((AlActivityAlumniBinding) alumniActivity.getBinding()).titleBar.setBackgroundColor(argb);
                    break;
                }
                break;
            default:
                AssistantsActivity assistantsActivity = (AssistantsActivity) studentBindingActivity;
                float f = 0.0f;
                float totalScrollRange = -i;
                if (appBarLayout != null) {
                    f = appBarLayout.getTotalScrollRange();
                }
                // Fraction of the total scroll range covered: offset -100 with a range of 200
                // gives 0.5, so the title alpha becomes 0.5 and the background alpha 127.
                float f2 = totalScrollRange / f;
                ((MsgActivityAssistantsBinding) assistantsActivity.getBinding()).headerBinding.titleBarView.getTitleView().setAlpha(f2);
                ((MsgActivityAssistantsBinding) assistantsActivity.getBinding()).headerBinding.backgroundView.getBackground().mutate().setAlpha((int) (255.0f * f2));
                break;
        }
    }
}
