/*
 * Groups the question module's SharedPreferences stores: a config file, a top-answer file, a
 * focus-topic change file, and validity-period stores for answers, published questions and
 * reviews. ReviewCache keeps one JSON CacheReviewObject per user under a key built from the user's
 * uuid. loadCache reads and checks that object, each public method edits it, and saveReviewObject
 * writes it back. Entries are keyed by "subjectId-jobId-topicId", and keyList keeps their recency
 * so at most 10 are kept. The two cleanable objects remove only the current user's key when
 * cleared.
 */
package com.quavoro.question.utils

import android.content.Context
import com.quavoro.baselibrary.utils.ValidityPeriodSharedPreferences
import com.quavoro.cacheclean.base.AbsCleanableNoneSize
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.question.model.CacheReviewObject
import com.quavoro.question.model.FocusTopic
import com.quavoro.student.user_export.StudentUserManagerService
import com.squareup.moshi.Moshi

internal object SPUtils {
    private val prefs = KtUtilCode.getApplication().getSharedPreferences("sxs_qa_config", Context.MODE_PRIVATE)

    internal object UserTopAnswer {
        val sp = KtUtilCode.getApplication().getSharedPreferences("question_top", Context.MODE_PRIVATE)
    }

    /**
     * 关注题库变更记录
     */
    internal object FocusTopicChangedRecord {
        val preferences = KtUtilCode.getApplication().getSharedPreferences("focus_topic_changed", Context.MODE_PRIVATE)

        /**
         * Writes each topic as topicId>timestamp followed by a semicolon, so topics 5 (timestamp
         * 100) and 7 (timestamp 200) give "5>100;7>200;".
         */
        internal fun serialize(list: List<FocusTopic>): String {
            return buildString {
                list.forEach {
                    append("${it.topicId}>${it.timestamp};")
                }
            }
        }

    }

    /**
     * 缓存用户回答
     */
    internal object AnswerCache {
        val preferences = ValidityPeriodSharedPreferences("sxs_qa_answer")
    }

    /**
     * 缓存用户提问
     */
    internal object QuestionPublishCache : AbsCleanableNoneSize() {
        val preferences = ValidityPeriodSharedPreferences("sxs_qa_question_publish")

        override fun clear() {
            StudentUserManagerService.getService()?.let {
                // The key holds the user's uuid, so clearing removes only the current user's
                // cached question; nothing is removed when no user service exists.
                val cacheKey = "key_request${it.getUserInfo().uuid}"
                val editor = preferences.edit()
                editor.remove(cacheKey)
                editor.apply()
            }
        }
    }

    /**
     * 缓存用户对题单的评价
     */
    internal object ReviewCache : AbsCleanableNoneSize() {
        private val reviewPrefs = ValidityPeriodSharedPreferences("sxs_qa_review_cache")

        /**
         * Returns null when there is no user service, nothing is stored, parsing throws, or the
         * stored userId differs from the current uuid, so callers never see another user's
         * reviews.
         */
        private fun loadCache(): CacheReviewObject? {
            val service = StudentUserManagerService.getService() ?: return null
            return try {
                val cacheKey = "key_review${service.getUserInfo().uuid}"
                reviewPrefs.getString(cacheKey, null)?.let {
                    // Built with the same adapter setup as saveReviewObject, so stored JSON
                    // decodes back into the same shape.
                    Moshi.Builder()
                        .addLast(HashMapJsonAdapter.FACTORY)
                        .build().adapter(CacheReviewObject::class.java).fromJson(it)?.let { cache ->
                            when (service.getUserInfo().uuid == cache.userId) {
                                true -> cache
                                else -> null
                            }
                        }
                }
            } catch (e: Exception) {
                null
            }
        }

        /**
         * jobId and topicId default to 0, so a review for subject 12 alone is looked up under
         * "12-0-0".
         */
        internal fun getContent(subjectId: Long, jobId: Long = 0, topicId: Long = 0): String? = loadCache()?.let {
            val k = "$subjectId-$jobId-$topicId"
            it.reviewMap[k]
        }

        internal fun removeContent(subjectId: Long, jobId: Long, topicId: Long) {
            loadCache()?.let {
                val k = "$subjectId-$jobId-$topicId"
                // Removing from both the map and keyList keeps the two in step, which the eviction
                // in saveContent relies on.
                it.reviewMap.remove(k)
                it.keyList.remove(k)
                saveReviewObject(it)
            }
        }

        internal fun saveContent(
            subjectId: Long,
            jobId: Long,
            topicId: Long,
            content: String
        ) {
            // Without a user service nothing is saved; with one, an empty object for the current
            // uuid is used when no valid cache exists.
            val service = StudentUserManagerService.getService() ?: return
            (loadCache()?: CacheReviewObject(
                userId = service.getUserInfo().uuid,
                reviewMap = hashMapOf(),
                keyList = arrayListOf(),
            )).let {
                val k = "$subjectId-$jobId-$topicId"
                val contents = it.reviewMap
                val contentsKeySize = contents.keys.size
                val keyOrder = it.keyList
                // Evicts the oldest key only when the map is full and k is new: with k1..k10
                // stored, saving k11 drops k1, while re-saving k4 drops nothing.
                if (contentsKeySize == 10) {
                    val v = contents.get(k)
                    if (v == null) {
                        val kk = keyOrder.first()
                        contents.remove(kk)
                        keyOrder.removeAt(0)
                    }
                }
                contents[k] = content
                // Moving k to the end marks it as most recently saved, so it is evicted last.
                if (keyOrder.contains(k)) {
                    keyOrder.remove(k)
                    keyOrder.add(k)
                } else {
                    keyOrder.add(k)
                }
                saveReviewObject(it)
            }
        }

        private fun saveReviewObject(cache: CacheReviewObject) {
            StudentUserManagerService.getService()?.let {
                // Serialization and write errors are swallowed, so a failed save leaves the
                // previously stored value in place.
                try {
                    val cacheKey = "key_review${it.getUserInfo().uuid}"
                    val cacheValue = Moshi.Builder()
                        .addLast(HashMapJsonAdapter.FACTORY)
                        .build().adapter(CacheReviewObject::class.java).toJson(cache)
                    val editor = reviewPrefs.edit()
                    editor.putStringWithValidity(604800L, cacheKey, cacheValue)
                    editor.apply()
                } catch (e: Exception) {
                    // Ignored
                }
            }
        }

        /**
         * Removes only the current user's review key; other users' cached reviews stay.
         */
        override fun clear() {
            StudentUserManagerService.getService()?.let {
                val cacheKey = "key_review${it.getUserInfo().uuid}"
                val editor = reviewPrefs.edit()
                editor.remove(cacheKey)
                editor.apply()
            }
        }
    }

}
