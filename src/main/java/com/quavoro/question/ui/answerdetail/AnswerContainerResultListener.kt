/*
 * Reacts to fragment results for the answer container activity. Index 0 maps a page-state code to
 * the visibility of the title bar, cover and title view. Any other index stores the slide offset
 * and refreshes the title. Both paths call updateTitleVisibility with the stored slideOffset, so
 * an offset saved during scrolling is applied again when the page returns to a visible state.
 */
package com.quavoro.question.ui.answerdetail

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentResultListener

class AnswerContainerResultListener(
    val activity: AnswerContainerActivity,
    val index: Int
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (index) {
            0 -> {
                // 根据页面状态显示或隐藏标题栏、内容和底部栏
                val error = result.getInt("key_error_state_value")
                // Codes not listed below, such as 2, change no visibility at all.
                when (error) {
                    1, 4, 5 -> {
                        activity.binding.run {
                            titleBar.visibility = View.GONE
                            coverView.visibility = View.GONE
                            activity.titleBinding.root.visibility = View.GONE
                        }
                    }
                    0 -> {
                        activity.binding.run {
                            titleBar.visibility = View.VISIBLE
                            coverView.visibility = View.VISIBLE
                            activity.titleBinding.root.visibility = View.VISIBLE
                        }
                        activity.updateTitleVisibility(activity.slideOffset)
                    }
                    3, 6, 7 -> {
                        activity.binding.run {
                            // The answer's owner still gets the title, with the more icon hidden
                            // and follow, status and avatar shown. Everyone else only has titleBar
                            // hidden, and the cover and title views keep their previous
                            // visibility.
                            if (activity.viewModel.getCurrentAnswer()?.isOwner == true) {
                                activity.titleBinding.moreImage.visibility = View.GONE
                                activity.titleBinding.followView.visibility = View.VISIBLE
                                activity.titleBinding.statusView.visibility = View.VISIBLE
                                titleBar.visibility = View.VISIBLE
                                coverView.visibility = View.VISIBLE
                                activity.titleBinding.root.visibility = View.VISIBLE
                                activity.titleBinding.avatarImage.visibility = View.VISIBLE
                                activity.updateTitleVisibility(activity.slideOffset)
                            } else {
                                titleBar.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            else -> {
                // 滑动的时候更新标题的状态
                activity.slideOffset = result.getFloat("offset")
                activity.updateTitleVisibility(activity.slideOffset)
            }
        }
    }
}
