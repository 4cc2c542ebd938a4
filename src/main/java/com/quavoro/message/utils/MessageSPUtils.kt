/*
 * Keeps the message module's notification and tip timestamps in one private preferences file. The
 * hot company cache is kept in a separate file.
 */
package com.quavoro.message.utils

import android.content.Context
import android.content.SharedPreferences

import com.quavoro.cacheclean.base.AbsCleanableNoneSize
import com.quavoro.ktutils.KtUtilCode

object MessageSPUtils {

    internal val prefs: SharedPreferences = KtUtilCode.getApplication().getSharedPreferences("sxs_message", Context.MODE_PRIVATE)


    fun getLastOpenNotificationTime(): Long {
        // Returns 0 when no time has been stored yet.
        return prefs.getLong("key_last_open_notification_time", 0)
    }

    /**
     * Zeros both tip timestamps. Each write is applied asynchronously through its own edit.
     */
    fun resetTipsTimes() {
        setLastOpenNotificationTime(0)
        prefs.edit().putLong("key_last_close_to_index_tips_time", 0L).apply()
    }

    fun setLastOpenNotificationTime(time: Long) {
        prefs.edit().putLong("key_last_open_notification_time", time).apply()
    }


    object HotCompanyCache : AbsCleanableNoneSize() {
        val prefs: SharedPreferences =
            KtUtilCode.getApplication().getSharedPreferences("hot_company_list", Context.MODE_PRIVATE)

        /**
         * Wipes every key in the hot company file and leaves the sxs_message preferences
         * untouched.
         */
        override fun clear() {
            prefs.edit().clear().apply()
        }

    }
}
