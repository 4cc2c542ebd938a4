/*
 * Holds the fragment and a mode code so that one Function0 type can back several of the fragment's
 * lazy values. Each invoke call switches on the mode and either builds a fresh adapter wired to
 * the fragment or updates view-model state and returns Unit. Nothing is cached here, so each
 * invoke call in mode 0 or the default creates a new adapter.
 */
package com.quavoro.course.ui.home;

import com.quavoro.course.widget.CourseTabAdapter;
import com.quavoro.ktutils.core.ScreenExtKt;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

/**
 * One Function0 class serves three lazy values of the fragment, chosen by mode: 0
 * builds the pager adapter, 1 sets the offset, anything else builds the tab adapter.
 */
public final class EducationFragmentProvider implements Function0 {
    public final int mode;
    public final EducationFragment fragment;

    public EducationFragmentProvider(EducationFragment educationFragment, int mode) {
        this.mode = mode;
        this.fragment = educationFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                final EducationFragment.PagerAdapter pagerAdapter = new EducationFragment.PagerAdapter(this.fragment);
                // The pager adapter starts with an empty list, so it shows no pages until data is
                // assigned later.
                pagerAdapter.data = EmptyList.INSTANCE;
                return pagerAdapter;
            case 1:
                // The 50 dp offset is converted to pixels against this fragment's screen density,
                // so the stored offset is already in pixels.
                this.fragment.getViewModel().offsetState.setOffset(ScreenExtKt.dpToPx(this.fragment, 50));
                return unit;
            default:
                final CourseTabAdapter courseTabAdapter = new CourseTabAdapter();
                // The tab adapter also starts empty; its items are replaced once tab data arrives.
                courseTabAdapter.items = EmptyList.INSTANCE;
                courseTabAdapter.normalColor = -1726013665;
                courseTabAdapter.selectedColor = -14737633;
                // Tab selections are routed back to this fragment through the listener, which
                // holds the fragment reference.
                courseTabAdapter.onTabSelected = new TabSelectListener(this.fragment);
                return courseTabAdapter;
        }
    }
}
