/*
 * Handles a tap on a type title: stores the type code at that index (the last code if the index is
 * out of range), scrolls again after the next layout unless the index is 1, then refreshes the
 * type choice.
 */
package com.quavoro.student.user.ui.mine.careerobjective

import androidx.core.view.doOnNextLayout

/** 求职类型标题点击回调：更新类型并刷新界面。*/
class ChooseTypeAction(val activity: EditCareerObjectiveActivity) : (Int, String) -> Unit {
    override fun invoke(p1: Int, p2: String) {
        activity.viewModel.objective.nature = EditCareerObjectiveActivity.typeCodes.getOrNull(p1) ?: EditCareerObjectiveActivity.typeCodes.last()
        if (p1 != 1){
            activity.viewBinding.scrollView.doOnNextLayout {
                activity.viewBinding.scrollView.scrollTo(0, -1)
            }
        }
        EditCareerObjectiveActivity.updateChooseType(activity, p1, true)
    }
}
