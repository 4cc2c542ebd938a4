/*
 * Stores sign-to-timestamp entries in a private SharedPreferences file and prunes old entries on
 * each write.
 */
package com.quavoro.tv.ui.sxhbase.utils

import android.content.Context
import android.content.SharedPreferences
import com.quavoro.ktutils.KtUtilCode

object MsgAppendedUtils {

    val preferences: SharedPreferences = KtUtilCode.application.getSharedPreferences("sxh_msg_appended", Context.MODE_PRIVATE)

    /**
     * 记录消息已经添加
     */
    fun recordAppended(sign: String, timestamp: Long?) {
        if (timestamp == null) return
        val timeBySecond = System.currentTimeMillis() / 1000
        preferences.edit().putLong(sign, timestamp).apply()
        val map = preferences.all
        // The age is measured against the current time in seconds, so an entry stored at 1000 is
        // removed once now reaches 1181. Values that are not Long are kept.
        map.forEach { if (it.value is Long && timeBySecond - (it.value as Long) > 180) preferences.edit().remove(it.key).apply() }
    }
}
