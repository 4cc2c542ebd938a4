/*
 * Starts loading the answer detail through the fragment's view model, then shows a skeleton
 * placeholder on the binding's sfl view. It returns Unit so it can be passed where a Kotlin
 * no-argument function is expected.
 */
package com.quavoro.question.ui.answerdetail.fragment;


import com.quavoro.baselibrary.utils.SkeletonExtKt;
import com.quavoro.question.databinding.QaFragmentAnswerDetailBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AnswerDetailInitializer implements Function0 {
    public final QaFragmentAnswerDetailBinding binding;
    public final AnswerDetailFragment fragment;

    public AnswerDetailInitializer(QaFragmentAnswerDetailBinding binding, AnswerDetailFragment fragment) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = AnswerDetailFragment.zeroIndex;
        AnswerDetailFragment fragment = this.fragment;
        AnswerDetailFVM detailViewModel = fragment.getDetailVM();
        // The load is requested before the skeleton appears, so the placeholder covers the time
        // the request is pending.
        detailViewModel.loadAnswerDetail();
        QaFragmentAnswerDetailBinding binding = this.binding;
        // Type 2 selects which behaviour of AnswerDetailFragmentAction is handed to showSkeleton.
        SkeletonExtKt.showSkeleton(binding.sfl, new AnswerDetailFragmentAction(fragment, binding, 2));
        return Unit.INSTANCE;
    }
}
