/*
 * Passes one value to LetterDetailFragmentVM, and the constructor's kind chooses what happens:
 * delete a review, set the page index, post the scroll index or set the avatar.
 */
package com.quavoro.community.ui.letterdetail.fragment

import android.graphics.drawable.Drawable
import androidx.lifecycle.viewModelScope
import com.quavoro.ktutils.core.launchSafely

class LetterDetailCallback(
    private val viewModel: LetterDetailFragmentVM,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        val vm = viewModel
        // The casts are unchecked, so a value of the wrong type throws ClassCastException. Any
        // kind other than 0, 1 or 2 sets the avatar.
        when (kind) {
            0 -> {
                val reviewId = value as Long
                vm.viewModelScope.launchSafely(
                    null,
                    { vm.onDeleteMyReviewFailed() },
                    { vm.requestDeleteMyReview(reviewId) }
                )
            }
            1 -> vm.pageIndex.value = value as Int
            2 -> vm.scrollIndex.postValue(value as Int)
            else -> vm.avatar.value = value as Drawable
        }
    }
}
