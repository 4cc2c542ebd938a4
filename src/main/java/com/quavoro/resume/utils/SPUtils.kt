/*
 * Registers a cleanable entry whose clear() removes every key from a private SharedPreferences
 * file. That file is opened once from the application context when the companion is first used.
 */
package com.quavoro.resume.utils

import android.content.Context
import com.quavoro.cacheclean.base.AbsCleanableNoneSize
import com.quavoro.ktutils.KtUtilCode

class SPUtils {
    class AttachmentResume : AbsCleanableNoneSize() {
        companion object {
            val preferences =
                KtUtilCode.getApplication().getSharedPreferences("sxs_resume_attach", Context.MODE_PRIVATE)
        }

        override fun clear() {
            preferences.edit().clear().apply()
        }
    }
}
