/*
 * Loads one question's detail as soon as the view model is created and exposes it, load errors,
 * follow state and deletion through LiveData. Following is toggled from the cached detail's
 * isFocus flag, which decides whether a focus with target type 3 is posted or deleted. After a
 * successful call, both the cached flag and subscribed are updated.
 */
package com.quavoro.question.ui.questiondetail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.question.api.questionApi
import com.quavoro.question.model.QuestionDetailResponse
import com.quavoro.question.model.request.FocusTargetRequest

class QuestionDetailViewModel(
    private val questionId: Long
) : BaseViewModel() {

    companion object {
        /**
         * The cast ignores modelClass, so this factory must only be asked for
         * QuestionDetailViewModel.
         */
        fun factory(questionId: Long): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return QuestionDetailViewModel(questionId) as T
            }
        }
    }

    val detail = MutableLiveData<QuestionDetailResponse>()
    val error = MutableLiveData<Throwable>()
    val subscribed = MutableLiveData<Boolean>()
    val deleted = MutableLiveData<Boolean>()

    val detailValue: QuestionDetailResponse?
        get() = detail.value

    /**
     * Until this load finishes, detailValue is null, so changeSubscribe goes to subscribe, fails
     * the isOpen check and sends no request.
     */
    init {
        viewModelScope.launchCatch(onError = { error.value = it }) {
            val data = questionApi.getQuestionDetail(questionId).data
            detail.value = data
        }
    }

    private suspend fun subscribe() {
        // subscribed is re-set to the current isFocus value even on refusal, so a toggle that
        // already flipped in the UI is put back.
        if (detailValue?.isOpen != true) {
            showToast("无法关注，该问题已被删除")
            subscribed.value = detailValue?.isFocus
            return
        }
        if (detailValue?.isCheckPassed != true) {
            showToast("无法关注，该问题暂未审核通过")
            subscribed.value = detailValue?.isFocus
            return
        }
        questionApi.postFocus(FocusTargetRequest(questionId, 3))
        // Only reached if postFocus did not throw, so the cached flag changes only after the
        // server accepts.
        detailValue?.isFocus = true
        subscribed.value = true
    }

    private suspend fun unsubscribe() {
        questionApi.deleteFocus(FocusTargetRequest(questionId, 3))
        detailValue?.isFocus = false
        subscribed.value = false
    }

    fun changeSubscribe() {
        viewModelScope.launchCatch(onError = {
            showErrorToast(it)
            // Restore the state shown before the failed request
            subscribed.value = detailValue?.isFocus
        }) {
            // For example, isFocus true leads to unsubscribe, while false or null (no detail yet)
            // leads to subscribe.
            if (detailValue?.isFocus == true) {
                unsubscribe()
            } else {
                subscribe()
            }
        }
    }

    fun delete() {
        viewModelScope.launchCatch(onError = { showErrorToast(it) }) {
            questionApi.deleteQuestion(questionId)
            showToast("问题已删除")
            // Only set after deleteQuestion returns without throwing; a failure shows an error
            // toast instead.
            deleted.value = true
        }
    }

}
