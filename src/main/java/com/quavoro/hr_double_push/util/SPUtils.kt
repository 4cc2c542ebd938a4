package com.quavoro.hr_double_push.util

import android.content.Context
import com.quavoro.cacheclean.base.AbsCleanableNoneSize
import com.quavoro.ktutils.KtUtilCode

class SPUtils {

    class BeautyConfig : AbsCleanableNoneSize() {

        companion object {
            /**
             * Created once, on first use of the companion. Only this app can read the
             * "hr_push_beauty" file.
             */
            private val preferences = KtUtilCode.getApplication().getSharedPreferences(
                "hr_push_beauty",
                Context.MODE_PRIVATE
            )
        }

        override fun clear() {
            // Removes every key. apply() writes to disk asynchronously.
            preferences.edit().clear().apply()
        }

    }

}
