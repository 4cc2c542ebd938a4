package com.quavoro.course.ui.home;

import com.quavoro.course.widget.CourseTabAdapter;
import com.quavoro.ktutils.core.ScreenExtKt;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 class serves three lazy values of the fragment, chosen by switching_field: 0
 * builds the pager adapter, 1 sets the offset, anything else builds the tab adapter.
 */
public final class EducationFragmentProvider implements Function0 {
    public final int switching_field;
    public final EducationFragment fragment;

    public EducationFragmentProvider(EducationFragment educationFragment, int i) {
        this.switching_field = i;
        this.fragment = educationFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        EducationFragment educationFragment = this.fragment;
        switch (this.switching_field) {
            case 0:
                int i = EducationFragment.INIT_MARKER;
                final EducationFragment.PagerAdapter pagerAdapter = new EducationFragment.PagerAdapter(educationFragment);
                // The adapter starts with an empty, non-null list until real pages are assigned.
                pagerAdapter.data = EmptyList.INSTANCE;
                return pagerAdapter;
            case 1:
                int i2 = EducationFragment.INIT_MARKER;
                // The offset is 50 dp converted to pixels for this screen's density; this branch
                // only has a side effect and returns Unit.
                educationFragment.getViewModel().offsetState.setOffset(ScreenExtKt.dpToPx(educationFragment, 50));
                return unit;
            // Any value other than 0 or 1 lands here, not just 2.
            default:
                int i3 = EducationFragment.INIT_MARKER;
                final CourseTabAdapter courseTabAdapter = new CourseTabAdapter();
                courseTabAdapter.items = EmptyList.INSTANCE;
                courseTabAdapter.normalColor = -1726013665;
                courseTabAdapter.selectedColor = -14737633;
                courseTabAdapter.onTabSelected = new TabSelectListener(educationFragment);
                return courseTabAdapter;
        }
    }
}
