/*
 * Records analytics events and sends ad and recommendation tracking reports, but only while both
 * enabled and started are true. Page events from addEvent, DAPage.addEvent or DAPageChain.send
 * become DATableModel rows inserted through DatabaseFactory on one background thread. Ad and
 * recommendation reports are serialised with Moshi and sent straight to daApiService from IO
 * coroutines. setStarted(true) launches DaUploadTask.initTask, and setStarted(false) cancels that
 * job. Identity fields are read when each event is recorded, and insert or upload failures are
 * dropped silently.
 */
package com.quavoro.dalibrary

import android.app.Application
import com.quavoro.baselibrary.config.CityConfig
import com.quavoro.dalibrary.bean.AdUploadBean
import com.quavoro.dalibrary.bean.RecommendTrackingBean
import com.quavoro.dalibrary.http.daApiService
import com.quavoro.dalibrary.room.DatabaseFactory
import com.quavoro.dalibrary.room.model.DATableModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DAHelper {
    companion object {
        /**
         * As a lateinit property it must be assigned before its first read, otherwise that read
         * throws.
         */
        internal lateinit var application: Application


        /**
         * Master switch, off by default, so every recording method returns immediately until it is
         * set.
         */
        var enabled = false

        fun addAdEvent(adInterface: AdInterface, page: String, actionType: String) {
            // Both flags are checked on the caller thread, so a rejected event is never built.
            if (!enabled || !started)
                return
            val adDataBean = adInterface.beanTransform()
            // Fills in the fixed "sxs" and "Android" values, the current city and the current time
            // in milliseconds; cityProvider must already be assigned or this throws on the caller.
            val adUploadBean = AdUploadBean(
                adDataBean,
                "sxs",
                cityProvider.city,
                "Android",
                deviceId,
                page,
                actionType,
                Date().time
            )
            // Each call launches in a fresh scope whose job is not kept, so setStarted(false)
            // cannot cancel a pending upload.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val moshi = Moshi.Builder().build()
                    val moshiBeanString =
                        moshi.adapter(AdUploadBean::class.java).toJson(adUploadBean)
                    // Any exception, including a network failure, is caught, so a failed report is
                    // lost without retry.
                    daApiService.fetchAd(moshiBeanString!!)
                } catch (e: Exception) {
                    // 上报失败时忽略
                }
            }
        }

        private var started = false

        /**
         * The flag is set before the task is launched or cancelled, so recording methods see the
         * new state at once.
         */
        fun setStarted(started: Boolean) {
            Companion.started = started
            if (started) {
                // The job is kept so that stopping can cancel it.
                DaUploadTask.job = CoroutineScope(Dispatchers.IO).launch {
                    DaUploadTask.initTask()
                }
            } else {
                DaUploadTask.job?.cancel()
                DaUploadTask.job = null
                // Resetting the retry count means the next start begins counting from zero.
                DaUploadTask.retryCount = 0
            }
        }

        /**
         * A single worker thread runs inserts one at a time in the order events were submitted.
         */
        internal val executor = Executors.newSingleThreadExecutor()

        internal lateinit var cityProvider: CityConfig
        var sessionId: Long = -1L
        var userToken: String = ""
        var userId: String = ""
        var channel: String = ""
        var deviceId = ""

        /**
         * Copies the current identity fields and arguments into locals on the caller thread, then
         * queues one database insert.
         */
        internal fun addEvent(
            pageName: String,
            eventType: String,
            eventId: String,
            contentId: String? = null,
            from: String? = null,
            extValue1: String? = null,
            extValue2: String? = null,
            intValue1: Int? = null,
            intValue2: Int? = null,
            extValue: String? = null,
            utmSource: String? = null
        ) {
            if (!enabled || !started)
                return
            val userId = userId
            val deviceId = deviceId
            val userToken = userToken
            val sessionId = sessionId
            val channel = channel
            val eventType = eventType
            // Surrounding spaces are trimmed, e.g. " click " becomes "click"; null optional
            // arguments become empty strings below.
            val eventId = eventId.trim()
            val pageName = pageName
            // The timestamp is taken when the event is recorded, not when the queued insert runs.
            val timestamp = System.currentTimeMillis()
            val contentId = contentId ?: ""
            val from = from ?: ""
            val extValue1 = extValue1 ?: ""
            val extValue2 = extValue2 ?: ""
            val extValue = extValue?.trim() ?: ""
            val utmSource = utmSource?.trim() ?: ""
            val createTime = ""
            executor.execute(
                SxsInsertRunnable(
                    DATableModel(
                        mid = deviceId,
                        userUUID = userId,
                        channel = channel,
                        eventType = eventType,
                        eventId = eventId,
                        page = pageName,
                        time = timestamp,
                        contentId = contentId,
                        from = from,
                        extValue = extValue,
                        extValue1 = extValue1,
                        extValue2 = extValue2,
                        utmSource = utmSource
                    )
                )
            )
        }

        internal class SxsInsertRunnable(private val model: DATableModel) : Runnable {
            override fun run() {
                try {
                    // Catching Throwable means a failed insert drops only this one event.
                    DatabaseFactory.lazyInstance.daTableDao().insert(model)
                } catch (t: Throwable) {
                    // 写入失败时忽略
                }
            }
        }

        /**
         * Sends a single recommendation record right away; null eventType or eventId becomes an
         * empty string and version is sent empty.
         */
        internal fun addRecommendEvent(
            page: String,
            fromPage: String?,
            eventType: String?,
            eventId: String?,
            contentId: String,
            mxaData: String
        ) {
            if (!enabled || !started)
                return
            // The record is wrapped in a list because the payload is serialised as a JSON array.
            val list = arrayListOf(
                RecommendTrackingBean(
                    deviceId = deviceId,
                    userId = userId,
                    version = "",
                    page = page,
                    pageFrom = fromPage,
                    eventType = eventType ?: "",
                    eventId = eventId ?: "",
                    mxaData = mxaData
                )
            )
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // The parameterised List type lets Moshi serialise the whole list, producing
                    // output shaped like [{...}].
                    val moshi =
                        Moshi.Builder().build()
                            .adapter<List<RecommendTrackingBean>>(
                                Types.newParameterizedType(
                                    List::class.java,
                                    RecommendTrackingBean::class.java
                                )
                            )
                    val moshiBeanString = moshi.toJson(list)
                    daApiService.fetchRecommend(moshiBeanString!!)
                } catch (e: Exception) {
                    // 上报失败时忽略
                }
            }
        }
    }

    /**
     * Remembers a page name and forwards each event with it; until pageName is set, events carry
     * an empty page.
     */
    class DAPage {
        var pageName: String = ""


        fun addEvent(
            eventType: String,
            eventId: String,
            contentId: String? = null,
            from: String? = null,
            extValue1: String? = null,
            extValue2: String? = null,
            intValue1: Int? = null,
            intValue2: Int? = null,
            extValue: String? = null,
            utmSource: String? = null
        ) {
            DAHelper.addEvent(
                pageName,
                eventType,
                eventId,
                contentId,
                from,
                extValue1,
                extValue2,
                intValue1,
                intValue2,
                extValue,
                utmSource
            )
        }

    }

    /**
     * Builder-style event: set the properties, then call send; the no-argument constructor uses an
     * empty page name.
     */
    internal class DAPageChain(val pageName: String) {
        constructor() : this("")

        var eventType: String = ""
        var eventId: String = ""
        var eventParam: String? = null
        var eventExtra: String? = null
        var eventValue: String? = null
        /**
         * Applies the same flag gate and queueing as addEvent, but maps eventParam to contentId,
         * eventValue to extValue and eventExtra to utmSource.
         */
        fun send() {
            if (!enabled || !started)
                return
            val userId = userId
            val deviceId = deviceId
            val userToken = userToken
            val sessionId = sessionId
            val channel = channel
            val eventType = eventType
            val eventId = eventId.trim()
            val pageName = pageName
            val timestamp = System.currentTimeMillis()
            // eventParam is not trimmed, while eventValue and eventExtra are.
            val eventParam = eventParam ?: ""
            val eventValue = eventValue?.trim() ?: ""
            val eventExtra = eventExtra?.trim() ?: ""
            executor.execute(
                Companion.SxsInsertRunnable(
                    DATableModel(
                        mid = deviceId,
                        userUUID = userId,
                        channel = channel,
                        eventType = eventType,
                        eventId = eventId,
                        page = pageName,
                        time = timestamp,
                        contentId = eventParam,
                        extValue = eventValue,
                        utmSource = eventExtra
                    )
                )
            )
        }
    }
}
