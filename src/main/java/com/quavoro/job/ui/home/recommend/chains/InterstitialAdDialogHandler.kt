/*
 * Chain step that shows an announcement dialog for an ad at most once per ad per day. It keeps a
 * JSON record in SPUtils with today's date and the ids of ads already shown. A record from another
 * day is discarded. An ad already in today's record is skipped and control passes onward.
 */
package com.quavoro.job.ui.home.recommend.chains

import android.app.Activity
import android.content.Context

import com.quavoro.baselibrary_export.AdBean
import com.quavoro.job.ui.home.recommend.dialog.AnnouncementDialog
import com.quavoro.job.util.SPUtils
import com.quavoro.ktutils.core.JsonExt
import com.quavoro.ktutils.core.formatDate
import com.quavoro.ktutils.core.fromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.lang.ref.WeakReference
import java.util.Date

class InterstitialAdDialogHandler(context: Context?, private val adBean: AdBean) :
    DialogHandler() {
    @JsonClass(generateAdapter = true)
    class HomeDialogAdRecord(@Json(name = "d") val date: String, @Json(name = "s") val ads: List<String>)


    private val contextRef = WeakReference(context)
    override fun handlerRequest() {
        val context = contextRef.get() ?: return
        val dialogRecord = SPUtils.getHomeDialogRecord()
        val parseRecord = dialogRecord?.fromJson<HomeDialogAdRecord>()
        val date = Date().formatDate("yyyy-MM-dd")
        if (parseRecord == null || parseRecord.date != date || !parseRecord.ads.contains(adBean.id)) {
            // Example: a record for today with [a] and ad b gives [a, b]; a record from yesterday
            // gives just [b].
            val ads = if (parseRecord == null || parseRecord.date != date) mutableListOf() else parseRecord.ads.toMutableList()
            ads.add(adBean.id)
            // Only a live Activity gets the record update and the dialog. No branch here calls
            // handleNext, so showing the ad ends the chain.
            if (context is Activity) {
                if (context.isDestroyed || context.isFinishing) return
                SPUtils.setHomeDialogRecord(JsonExt.toJson(HomeDialogAdRecord(date, ads))?:"")
                AnnouncementDialog(context, adBean).show()
            }
        } else {
            // Already shown today, so the step passes straight to the next handler.
            handleNext()
            return
        }
    }
}
