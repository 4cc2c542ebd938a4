/*
 * Dispatches a two-argument user action from the letter detail screen. Category 0 blocks or
 * unblocks a user, and any other category reports content. Blocking starts a lazily created job
 * with its completion registered first, while reporting launches directly with its own error
 * handler. Both paths log an analytics event.
 */
package com.quavoro.community.ui.letterdetail.fragment

import androidx.lifecycle.viewModelScope
import com.quavoro.community.model.request.BlackUserRequest
import com.quavoro.community.model.request.PrivateReportRequest
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.launchCatchLazy
import kotlin.coroutines.EmptyCoroutineContext

class UserActionListener(private val fragment: LetterDetailFragment,private val category: Int) :
    Function2<Any?, Any?,Unit> {
    override fun invoke(currentCategory: Any?, second: Any?) {
        when (category) {
            0 -> invokeBlack(currentCategory as String, second as Boolean)
            else -> invoke(currentCategory as Long, second as Int)
        }
    }

    private fun invokeBlack(id: String, isBlack: Boolean) {
        // The request code is 1 when blocking and 2 otherwise, and the user id is passed as a
        // String.
        val request = BlackUserRequest(if (isBlack) 1 else 2, id)
        val vm = fragment.fragmentVM
        val lazy = vm.viewModelScope.launchCatchLazy(EmptyCoroutineContext, BlackUserBlock(vm, request))
        lazy.callbacks.add(BlackUserCompletion(vm))
        lazy.start()
        DAHelper.addRecommendEvent(fragment.pageName,"bbs","bbs_1000007",fragment.letterId.toString())
    }

    private fun invoke(id: Long, typeCode: Int) {
        // Inside apply, this is the view model, so both the error handler and the block receive
        // it.
        fragment.fragmentVM.apply {
            viewModelScope.launchCatch(
                errorHandler = ReportErrorHandler(this),
                coroutineBlock = ReportBlock(
                    PrivateReportRequest(id, typeCode),
                    this
                )
            )
        }
        // If no detail response is loaded, the safe call turns the event id into the string
        // "null".
        DAHelper.addRecommendEvent(fragment.pageName,"bbs","bbs_1000005",fragment.fragmentVM.detailResponse?.id.toString())
    }
}
