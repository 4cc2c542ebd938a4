/*
 * Starts loading a build page's data when invoked. It first switches the fragment's state layout
 * to its loading view, then starts the view model's build-data coroutine pair in the view model's
 * scope. The result reaches the screen through the view model rather than through this return
 * value, which is always Unit.
 */
package com.quavoro.course.ui.home.buildpage;

import androidx.lifecycle.ViewModelKt;

import com.quavoro.course.databinding.CourseFragmentEducationBuildBinding;
import com.quavoro.ktutils.core.CoroutineExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EducationBuildLoader implements Function0 {
    public final EducationBuildFragment fragment;

    public EducationBuildLoader(EducationBuildFragment educationBuildFragment) {
        this.fragment = educationBuildFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object companion = EducationBuildFragment.Companion;
        EducationBuildFragment educationBuildFragment = this.fragment;
        ((CourseFragmentEducationBuildBinding) educationBuildFragment.getBinding()).stateLayout.showLoading();
        EduBuildViewModel viewModel = (EduBuildViewModel) educationBuildFragment.buildViewModel.getValue();
        // Launching in the view model scope ties the request's lifetime to the view model rather
        // than to the fragment's view.
        CoroutineExtKt.launchCatch$default(ViewModelKt.getViewModelScope(viewModel), null, new EduBuildViewModel$getBuildData$1(viewModel, null), new EduBuildViewModel$getBuildData$2(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
