/*
 * Backs the answer-writing screen for one question: on creation it restores a per-user draft from
 * the answer cache preferences, it saves and clears that draft on request, and it submits an
 * answer through questionApi. Drafts and the last published answer are stored as Moshi JSON of
 * AnswerCacheObject under keys built from a prefix, the user uuid and questionId, so each user and
 * question gets its own entries. Before submitting, it reads the published entry to block a repeat
 * of the same trimmed text. Only after the API call returns does it drop the draft and record the
 * new published text.
 */
package com.quavoro.question.ui.answer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.JsonExt
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.ktutils.core.withIo
import com.quavoro.question.api.questionApi
import com.quavoro.question.model.AnswerCacheObject
import com.quavoro.question.model.WriteAnswerResponse
import com.quavoro.question.utils.SPUtils
import com.quavoro.question.utils.Utils
import com.quavoro.student.user_export.StudentUserManagerService
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Dispatchers

class AnswerViewModel(val questionId: Long) : BaseViewModel() {

    val writeResponse = MutableLiveData<WriteAnswerResponse>()
    /**
     * Posted once from init: the decoded draft, or null when there is no user service, no stored
     * entry, or the JSON cannot be read.
     */
    val cachedAnswer = MutableLiveData<AnswerCacheObject?>()
    /**
     * Set to true when writeAnswer starts while Utils.isLoggedIn() is false; nothing else here
     * sets it.
     */
    val networkError = MutableLiveData<Boolean>()
    /**
     * Set to true when a submission ends without a response, either as a blocked duplicate or
     * through the job's error handler.
     */
    val submitFinished = MutableLiveData<Boolean>()

    init {
        viewModelScope.launchCatch(Dispatchers.IO) {
            // 读取临时保存的输入框内容
            val service = StudentUserManagerService.getService()
            var cache: AnswerCacheObject? = null
            if (service != null) {
                // Same key layout as saveInputCache and clearSavedInput; for example, uuid u1 and
                // questionId 42 give key_answer_saveu142, and any change to the prefix or order
                // would miss stored drafts.
                val key = "key_answer_save" + service.getUserInfo().uuid + questionId
                try {
                    val json = SPUtils.AnswerCache.preferences.getString(key, null)
                    if (json != null) {
                        cache = try {
                            JsonExt.moshi.adapter(AnswerCacheObject::class.java).fromJson(json)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            null
                        }
                    }
                } catch (e: Exception) {
                }
            }
            // postValue is used because this block runs on Dispatchers.IO; a null value still
            // tells observers that loading has finished.
            cachedAnswer.postValue(cache)
        }
    }

    fun clearSavedInput() {
        val service = StudentUserManagerService.getService()
        if (service != null) {
            val key = "key_answer_save" + service.getUserInfo().uuid + questionId
            val editor = SPUtils.AnswerCache.preferences.edit()
            editor.remove(key)
            editor.apply()
        }
    }

    /**
     * 提交回答
     */
    fun writeAnswer(content: String) {
        // Completion and error handlers are attached to the returned job below, and the trailing
        // start() call runs it.
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            if (!Utils.isLoggedIn()) {
                networkError.postValue(true)
                return@launchCatchLazy
            }
            // Trimming matches the trimmed text that saveInputCache stores, and this one value is
            // sent, compared and recorded.
            val answerContent = content.trim()
            // 检查回答是否与之前的回答重复
            val service = StudentUserManagerService.getService()
            var lastPublishedAnswer: AnswerCacheObject? = null
            if (service != null) {
                val key = "key_answer_pub" + service.getUserInfo().uuid + questionId
                try {
                    val json = SPUtils.AnswerCache.preferences.getString(key, null)
                    if (json != null) {
                        lastPublishedAnswer = try {
                            JsonExt.moshi.adapter(AnswerCacheObject::class.java).fromJson(json)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            null
                        }
                    }
                } catch (e: Exception) {
                }
            }
            // With no recorded entry the left side is null, which never equals a String, so the
            // answer goes on to be submitted.
            if (lastPublishedAnswer?.content == answerContent) {
                showToast("你刚刚发布过相同内容，请稍后再试")
                // This part runs in viewModelScope's own context rather than IO, so value is
                // assigned directly.
                submitFinished.value = true
                return@launchCatchLazy
            }

            showProgress(null)
            // The network call and the preference writes run inside withIo; if writeAnswer throws,
            // the draft stays and nothing is recorded as published.
            val data = withIo {
                val data = questionApi.writeAnswer(answerContent, questionId).data
                clearSavedInput()
                // 记录已发布的内容，用于拦截重复提交
                val userService = StudentUserManagerService.getService()
                if (userService != null) {
                    val key = "key_answer_pub" + userService.getUserInfo().uuid + questionId
                    val json: String? = try {
                        val cacheObject = AnswerCacheObject(questionId, answerContent)
                        val encoded = try {
                            JsonExt.moshi.adapter(AnswerCacheObject::class.java).toJson(cacheObject)
                        } catch (e: Throwable) {
                            e.printStackTrace()
                            null
                        }
                        encoded ?: ""
                    } catch (e: Exception) {
                        null
                    }
                    val editor = SPUtils.AnswerCache.preferences.edit()
                    // The published record is stored with a smaller validity value than the one
                    // saveInputCache uses for drafts.
                    editor.putStringWithValidity(300L, key, json)
                    editor.apply()
                }
                data
            }
            writeResponse.value = data
        }.apply {
            onCompletion.add {
                hideProgress()
            }
            onError.add {
                // An error ends the submitting state through submitFinished; a successful submit
                // reports through writeResponse instead.
                submitFinished.value = true
            }
        }.start()
    }

    /**
     * 临时保存输入框内容
     */
    fun saveInputCache(content: String) {
        val trimmed = content.trim()
        val service = StudentUserManagerService.getService()
        if (service != null) {
            val key = "key_answer_save" + service.getUserInfo().uuid + questionId
            val json: String? = try {
                val cacheObject = AnswerCacheObject(questionId, trimmed)
                val encoded = try {
                    JsonExt.moshi.adapter(AnswerCacheObject::class.java).toJson(cacheObject)
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
                encoded ?: ""
            } catch (e: Exception) {
                null
            }
            val editor = SPUtils.AnswerCache.preferences.edit()
            editor.putStringWithValidity(604800L, key, json)
            editor.apply()
        }
    }

    companion object {
        /**
         * Lets callers pass questionId into the constructor; create ignores modelClass and always
         * returns an AnswerViewModel, which is why the cast is unchecked.
         */
        fun factory(questionId: Long): ViewModelProvider.Factory = object : ViewModelProvider.Factory {

            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return AnswerViewModel(questionId) as T
            }
        }
    }
}
