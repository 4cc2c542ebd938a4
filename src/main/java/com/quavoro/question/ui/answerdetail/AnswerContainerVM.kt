/*
 * Backs one answer detail screen. On creation it loads the neighbouring answers, and it offers
 * delete and pin/unpin actions whose results reach the UI through LiveData and toasts. Pinning is
 * limited per device through SharedPreferences counters keyed by day, question id and pin
 * direction. canTopToday reads and prunes these counters, and top() increments them after a
 * successful request. Both read the current answer from answerData, so they depend on it holding a
 * value.
 */
package com.quavoro.question.ui.answerdetail

import androidx.core.content.edit
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.formatDate
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.question.api.questionApi
import com.quavoro.question.model.AnswerDetailModel
import com.quavoro.question.model.request.AnswerTopRequest
import com.quavoro.question.utils.SPUtils
import java.util.Calendar

class AnswerContainerVM(
    from: String,
    var answerId: Long,
    val topicId: Long
): BaseViewModel() {
    companion object {
        /**
         * Needed because the constructor takes arguments; the factory captures them and ignores
         * modelClass.
         */
        fun factory(from: String, answerId: Long, topicId: Long): ViewModelProvider.Factory =
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    return AnswerContainerVM(from, answerId, topicId) as T
                }
            }
    }
    val answerData = MutableLiveData<AnswerDetailModel?>()
    val deleteSuccess = MutableLiveData<Boolean?>()

    val adjacentAnswer = MutableLiveData<Any?>()

    val topEvent=MutableLiveData<Any?>()

    init {
        viewModelScope.launchCatch(onError = {
            showErrorToast(it)
        }) {
            // A topicId of 0 requests the neighbours with "index"; any other id uses "topic".
            val from = if (topicId == 0L) "index" else "topic"
            val resp = questionApi.getAdjacentAnswers(answerId,topicId,from)
            adjacentAnswer.postValue(resp.data)
        }
    }

    fun canTopToday(isTop:Boolean): Boolean{
        val qid = getCurrentAnswer()?.questionId ?: 0L
        val date = Calendar.getInstance().time.formatDate("MM-dd")
        // Drop the counters left over from earlier days
        val sp = SPUtils.UserTopAnswer.sp
        val editor = sp.edit()
        // Keeps only keys starting with today's "MM-dd", so old counters are cleared the first
        // time this runs on a new day.
        sp.all.keys.filter { !it.startsWith(date) }.forEach { editor.remove(it) }
        editor.apply()
        // For question 42 on 14 March the key is "03-14_42_true". The flag keeps pin counts apart
        // from unpin counts, and each is allowed twice a day: counts 0 and 1 pass, 2 fails.
        val key = "${date}_$qid${"_$isTop"}"
        val canTop = SPUtils.UserTopAnswer.sp.getInt(key, 0) < 2
        if (!canTop) {
            postToast("今日置顶次数已达上限，请明日再试")
        }
        return canTop
    }

    fun getCurrentAnswer() = answerData.value

    fun deleteAnswer() {
        viewModelScope.launchCatch(onError = {
            showErrorToast(it)
        }) {
            questionApi.deleteAnswer(answerId)
            showToast("已删除")
            deleteSuccess.postValue(true)
        }
    }

    fun isTop() = getCurrentAnswer()?.isTop ?: false


    fun top() {
        viewModelScope.launchCatch(onError = {
            showErrorToast(it)
        }) {
            // Does nothing until answerData holds an answer.
            val answerModel = getCurrentAnswer() ?: return@launchCatch
            val qid = answerModel.questionId
            val aid = answerId
            val isTop = answerModel.isTop
            // 2 when the answer is already pinned, 1 otherwise.
            val op: Int = if (isTop) 2 else 1
            val body = AnswerTopRequest(qid, aid, op)
            questionApi.topAnswer(body)
            // Flipped only after topAnswer returns, so a failed request leaves the model
            // untouched. The change is made in place and is not posted to answerData.
            answerModel.isTop = !answerModel.isTop
            val nowTop = answerModel.isTop
            // Counted under the new state, which matches the key canTopToday builds when given
            // that state. A storage failure is ignored, so the toast still shows.
            try {
                val date = Calendar.getInstance().time.formatDate("MM-dd")
                val key = "${date}_$qid${"_$nowTop"}"
                val sp = SPUtils.UserTopAnswer.sp
                val count = sp.getInt(key, 0)
                sp.edit { putInt(key, count + 1) }
            } catch (e: Exception) {
            }
            if (answerModel.isTop) {
                showToast("置顶成功")
            } else {
                showToast("已取消置顶")
            }
        }
    }

}
