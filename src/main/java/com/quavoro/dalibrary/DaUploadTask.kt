/*
 * Repeatedly sends stored event rows to the server and deletes them once accepted. fetchDaLogic
 * reads the first batch from the DAO and hands it to uploadEvents, which serializes it with
 * listAdapter, calls daApiService and deletes the rows only when isContinue() is true. retryCount
 * is shared by both: zeroed before each batch, so a failing batch is sent twice at most before the
 * 10 s back-off.
 */
package com.quavoro.dalibrary

import com.quavoro.dalibrary.http.daApiService
import com.quavoro.dalibrary.room.DatabaseFactory
import com.quavoro.dalibrary.room.model.DATableModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

internal object DaUploadTask {

    var job: Job? = null

    private val listAdapter: JsonAdapter<List<DATableModel>> =
        Moshi.Builder()
            .build().adapter(Types.newParameterizedType(List::class.java, DATableModel::class.java))

    var retryCount = 0

    // Uploads stored events over and over; waits when few events are left or after a failed upload
    tailrec suspend fun fetchDaLogic() {
        retryCount = 0
        val events = DatabaseFactory.lazyInstance.daTableDao().getFirstBatch()
        val isUpload = uploadEvents(events)

        if (isUpload) {
            // An empty batch also counts as success, so with an empty table the count is 0 and the
            // loop sleeps 20 s before polling again.
            if (DatabaseFactory.lazyInstance.daTableDao().count() < 30) {
                delay(20000L)
            }
            fetchDaLogic()
        } else {
            delay(10000L)
            fetchDaLogic()
        }
    }

    private suspend fun uploadEvents(events: List<DATableModel>): Boolean {
        if (events.isEmpty()) {
            return true
        }
        val json = listAdapter.toJson(events)
        val response = kotlin.runCatching {
            daApiService.fetchAppInfo(json)
        }.getOrNull()

        return if (response?.isContinue() == true) {
            retryCount = 0
            DatabaseFactory.lazyInstance.daTableDao().delete(events)
            true
        } else {
            // First failure makes retryCount 1 and resends the same list; a second failure makes
            // it 2 and returns false.
            retryCount += 1
            if (retryCount <= 1)
                uploadEvents(events)
            else
                false
        }
    }

    suspend fun initTask() {
        fetchDaLogic()
    }
}
