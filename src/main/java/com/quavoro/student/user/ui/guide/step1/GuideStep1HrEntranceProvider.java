/*
 * Inflates the HR entrance view for the first guide step and wraps it in its binding. It uses the
 * activity's title bar only as the parent for layout params, so the new view is not attached here.
 */
package com.quavoro.student.user.ui.guide.step1;

import android.view.LayoutInflater;
import android.view.View;

import com.quavoro.shape.widget.ShapeTextView;
import com.quavoro.student.user.R;
import com.quavoro.student.user.databinding.StuActivityGuideStep1Binding;
import com.quavoro.student.user.databinding.StuViewHrEntranceBinding;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

public final class GuideStep1HrEntranceProvider implements Function0 {
    public final GuideStep1Activity activity;

    public GuideStep1HrEntranceProvider(GuideStep1Activity guideStep1Activity) {
        this.activity = guideStep1Activity;
    }

    @Override
    public final Object invoke() {
        List list = GuideStep1Activity.degreeLevels;
        LayoutInflater layoutInflater = this.activity.getLayoutInflater();
        StuActivityGuideStep1Binding stuActivityGuideStep1Binding = (StuActivityGuideStep1Binding) this.activity.getBinding();
        // With attachToRoot false the view gets layout params fitting the title bar but is not
        // added to it.
        View inflate = layoutInflater.inflate(R.layout.stu_view_hr_entrance, stuActivityGuideStep1Binding.titleBar, false);
        Objects.requireNonNull(inflate, "rootView");
        // The binding casts the root to ShapeTextView; a layout with another root type would throw
        // ClassCastException.
        return new StuViewHrEntranceBinding((ShapeTextView) inflate);
    }
}
