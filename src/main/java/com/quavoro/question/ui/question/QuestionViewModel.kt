/*
 * Holds the state of a question-composing screen. On creation it reads a per-user draft from the
 * QuestionPublishCache preferences on the IO dispatcher and posts its title, content and topics.
 * When an intern id is given, it also fetches intern topics, waits for that restore job, and
 * merges the results into the topic list. saveCache stores the current draft under the same
 * per-user key, and writeQuestion submits it and then wipes the store. PageSource runs keyword
 * searches for similar questions.
 */
package com.quavoro.question.ui.question

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.paging.AppResponsePagingSource
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.JsonExt
import com.quavoro.ktutils.core.TypeToken
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.withIo
import com.quavoro.question.api.questionApi
import com.quavoro.question.model.CacheQuestionObject
import com.quavoro.question.model.InternTopicModel
import com.quavoro.question.model.QuestionRequest
import com.quavoro.question.model.SimilarityQuestionModel
import com.quavoro.question.model.TopicModel
import com.quavoro.question.utils.SPUtils
import com.quavoro.student.user_export.StudentUserManagerService
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.Dispatchers

/**
 * topic is the topic the screen opened with and is merged into any restored topics. A non-null
 * internId starts a second coroutine that loads intern topics.
 */
class QuestionViewModel(topic: TopicModel?, private val internId: String?) : BaseViewModel() {

    /**
     * Stays null when there is no user service, no saved JSON, parsing fails, reading throws, or
     * the stored userId differs from the current uuid.
     */
    var cache: CacheQuestionObject? = null
    val titleData = MutableLiveData<String?>()
    val contentData = MutableLiveData<String?>()
    val topicsData = MutableLiveData<List<TopicModel>?>()
    val writeResultData = MutableLiveData<Any?>()

    var keyword = ""

    val recommendationsData = MutableLiveData<Any?>()

    /**
     * 当前投递话题关联的实习选择
     */
    private val internsData = MutableLiveData<List<InternTopicModel>?>()

    /**
     * Built only from intern entries whose topicId is 0. It stays "" until the intern load
     * completes and is then sent with writeQuestion.
     */
    private var internIdsJson: String = ""

    init {
        // Runs on Dispatchers.IO, so the LiveData fields below are updated with postValue rather
        // than by setting value.
        val loadJob = viewModelScope.launchCatch(Dispatchers.IO) {
            val publishCache = SPUtils.QuestionPublishCache
            cache = StudentUserManagerService.getService()?.let {
                try {
                    // This is the same "key_request" + uuid key that saveCache writes, so each
                    // user sees only their own draft.
                    val json = publishCache.preferences.getString("key_request" + it.getUserInfo().uuid, null)
                    json?.let { cacheJson ->
                        runCatching {
                            JsonExt.moshi.adapter<CacheQuestionObject>(object : TypeToken<CacheQuestionObject>() {}.resolvedType)
                                .fromJson(cacheJson)
                        }.onFailure { e ->
                            e.printStackTrace()
                        }.getOrNull()
                    }?.takeIf { cache -> it.getUserInfo().uuid == cache.userId }
                } catch (e: Exception) {
                    null
                }
            }
            titleData.postValue(cache?.title)
            contentData.postValue(cache?.description)

            val userInfoModel = StudentUserManagerService.getService()?.getUserInfo()
            // Without a usable draft, only the incoming topic is shown, if there is one.
            if (cache == null || cache?.userId != userInfoModel?.uuid) {// 缓存的数据为登录用户才展示
                if (topic != null) {
                    val mutableListOf = mutableListOf(topic)
                    topicsData.postValue(mutableListOf)
                }
            } else {
                // Restored topics come first, and the incoming topic is appended only if its id is
                // new. The result is cut to 5, so with 5 cached topics a new sixth one is dropped
                // by take(5).
                val arrayList = ArrayList<TopicModel>(cache!!.topic)
                if (topic != null) {
                    if (arrayList.firstOrNull { it.id == topic.id } == null) arrayList.add(topic)
                }
                topicsData.postValue(arrayList.take(5))
            }
        }

        internId?.let {
            viewModelScope.launchCatch(onError = { e ->
                showErrorToast(e)
            }) {
                // The fetch runs alongside the restore job. join makes the merge below start only
                // after that job has finished.
                val data = questionApi.getInternTopics(it).data
                loadJob.join()
                data?.let { interns ->
                    internsData.value = interns
                    val internIds = mutableListOf<String>()

                    val currentTopics = topicsData.value ?: listOf()
                    val currentTopicIds = currentTopics.map { topic -> topic.id }
                    val newTopics = currentTopics.toMutableList()
                    val internTopicIds = interns.map { it.topicId }

                    for (intern in interns) {
                        if (!currentTopicIds.contains(intern.topicId)) {
                            val topic = TopicModel(intern.topicId, intern.topicName, "0", "0")
                            // When the list already has 5 topics, the first of positions 0..4
                            // whose id is not an intern topic id is removed before appending. If
                            // all five are intern topics, nothing is removed and the list grows to
                            // 6.
                            if (newTopics.count() == 5) {
                                for (i in 0..4) {
                                    val item = newTopics.getOrNull(i)
                                    if (!internTopicIds.contains(item?.id?.toLong())) {
                                        newTopics.removeAt(i)
                                        break
                                    }
                                }

                            }
                            newTopics.add(topic)
                        }
                        // Intern entries with topicId 0 are serialized one by one. A serialization
                        // failure adds "" in place of that entry.
                        if (intern.topicId == 0L) {
                            internIds.add(runCatching {
                                JsonExt.moshi.adapter<InternTopicModel>(object : TypeToken<InternTopicModel>() {}.resolvedType).toJson(
                                    intern
                                )
                            }.onFailure {
                                it.printStackTrace()
                            }.getOrNull() ?: "")
                        }
                    }
                    topicsData.value = newTopics
                    // List.toString joins the JSON strings as "[a, b]", so two entries give
                    // "[{...}, {...}]", and no entries give "[]".
                    internIdsJson = internIds.toString()
                }
            }
        }
    }

    fun saveCache(title: String, content: String) {
        // The userId falls back to "" when no user service exists. In that case the let below is
        // skipped and nothing is stored.
        val cache = CacheQuestionObject(
            StudentUserManagerService.getService()?.getUserInfo()?.uuid ?: "",
            title.trim(),
            content.trim(),
            topicsData.value ?: listOf()
        )
        StudentUserManagerService.getService()?.let {
            try {
                val key = "key_request" + it.getUserInfo().uuid
                val json = runCatching {
                    JsonExt.moshi.adapter<CacheQuestionObject>(object : TypeToken<CacheQuestionObject>() {}.resolvedType)
                        .toJson(cache)
                }.onFailure { e ->
                    e.printStackTrace()
                }.getOrNull() ?: ""
                // apply writes asynchronously, and any exception while building or writing the
                // draft is silently dropped.
                val editor = SPUtils.QuestionPublishCache.preferences.edit()
                // valid for seven days, given in seconds
                editor.putStringWithValidity(604800L, key, json)
                editor.apply()
            } catch (e: Exception) {
            }
        }
    }


    fun writeQuestion(title: String, content: String) {
        viewModelScope.launchCatch {
            // Topics with id 0 are left out of the submitted ids.
            val topicIds = topicsData.value?.filter { it.id != 0L }?.map { it.id.toString() } ?: listOf()
            val request = QuestionRequest(
                title.trim(),
                content.trim(),
                topicIds,
                internIdsJson,
                internId
            )
            val result = withIo {
                val data = questionApi.writeQuestion(request)
                // The cache is cleared only after the request returns without throwing. It runs
                // clear on the whole QuestionPublishCache store, not just this user's key.
                clearCache()
                data
            }
            // This is set on the main coroutine after withIo returns, so observers receive the
            // response data directly.
            writeResultData.value = result.data
        }
    }

    /**
     * True when the topic list is null or has no items.
     */
    fun isTopicsEmpty() = topicsData.value.isNullOrEmpty()

    class PageSource(private val keywords: String) : AppResponsePagingSource<SimilarityQuestionModel>() {
        override suspend fun fetchPage(page: String?, size: Int) = run {
            // An empty keyword throws instead of calling the search API, so the page load fails
            // rather than returning results.
            if (keywords.isEmpty()) throw Exception()
            questionApi.searchQuestions(keywords, page, size)
        }
    }

    companion object {
        /**
         * Lets the screen pass topic and internId into the ViewModel's constructor, regardless of
         * which modelClass is requested.
         */
        fun factory(topic: TopicModel?, internId: String?) = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                QuestionViewModel(topic, internId) as T
        }

        fun clearCache() {
            SPUtils.QuestionPublishCache.clear()
        }
    }

}
