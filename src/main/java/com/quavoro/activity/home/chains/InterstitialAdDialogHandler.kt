/*
 * Acts as a chain step that shows an announcement dialog for an ad at most once per day for each
 * campaign. It reads a stored JSON record of a date and the campaign ids already shown on that
 * date. When today differs from the stored date, or the campaign is not listed, it saves the
 * updated record and shows the dialog. Otherwise it forwards to the next handler.
 */
package com.quavoro.activity.home.chains

import android.app.Activity
import android.content.Context
import com.quavoro.activity.home.dialog.AnnouncementDialog
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.job.util.SPUtils
import com.quavoro.ktutils.core.JsonExt
import com.quavoro.ktutils.core.TypeToken
import com.quavoro.ktutils.core.formatDate
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.lang.ref.WeakReference
import java.util.Date

class InterstitialAdDialogHandler(context: Context, private val adBean: AdBean) : DialogHandler() {

    private val contextRef = WeakReference<Context>(context)

    override fun handlerRequest() {
        val context = contextRef.get() ?: return
        val recordSp = SPUtils.configPrefs
        // A missing key or unparsable JSON, including an empty string, yields no record.
        val old = recordSp.getString(
            "key_home_ad_record",
            null
        )?.let {
            try {
                JsonExt.moshi.adapter<HomeDialogAdRecord>(object : TypeToken<HomeDialogAdRecord>() {}.resolvedType)
                    .fromJson(it)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
        }
        val now = Date().formatDate("yyyy-MM-dd")
        // With no record, sameDay is false.
        val sameDay = old?.date == now
        // The short-circuit means old!! is reached only when sameDay is true, which implies old is
        // not null.
        if (!sameDay || !old!!.ads.contains(adBean.campaignUuid)) {
            // A new day resets the list; a record from an earlier date with ids [a, b] becomes [c]
            // for campaign c, while a record from today becomes [a, b, c].
            val ads = if (sameDay) old!!.ads.plus(adBean.campaignUuid) else arrayListOf(adBean.campaignUuid)
            // The record is saved and the dialog shown only for an Activity that is neither
            // destroyed nor finishing.
            if (context is Activity && context.isDestroyed.not() && context.isFinishing.not()) {
                val recordJson = try {
                    JsonExt.moshi.adapter<HomeDialogAdRecord>(object : TypeToken<HomeDialogAdRecord>() {}.resolvedType)
                        .toJson(HomeDialogAdRecord(now, ads))
                } catch (e: Throwable) {
                    e.printStackTrace()
                    null
                }
                // If serialization fails, an empty string is written, which the next read treats
                // as no record.
                SPUtils.configPrefs.edit()
                    .putString("key_home_ad_record", recordJson ?: "")
                    .apply()
                // Showing the dialog ends the chain here, since passToNext is not called.
                AnnouncementDialog(
                    context,
                    adBean
                ).show()
            }
        } else passToNext()
    }

    /**
     * Serializes as short keys, for example {"d":"<yyyy-MM-dd date>","s":["<campaign id>"]}.
     */
    @JsonClass(generateAdapter = true)
    class HomeDialogAdRecord(
        @Json(name = "d") val date: String,
        @Json(name = "s") val ads: List<String>
    )
}
