/*
 * Reads beauty levels from a private SharedPreferences file. A single enable flag forces all three
 * levels to 0 when it is off. Stored values or fixed defaults are used otherwise. clear() wipes
 * the whole file.
 */
package com.quavoro.hr_double_push.util

import android.content.Context
import com.quavoro.cacheclean.base.AbsCleanableNoneSize
import com.quavoro.ktutils.KtUtilCode

class SPUtils {

    class BeautyConfig : AbsCleanableNoneSize() {

        companion object {
            val preferences = KtUtilCode.getApplication().getSharedPreferences(
                "hr_push_beauty",
                Context.MODE_PRIVATE
            )

            /** The levels BeautyDialog stores, with its defaults; 0 while beauty is switched off. */
            val beautyLevel: Float get() = level("key_blur", 5f)
            val whitenessLevel: Float get() = level("key_white", 3f)
            val ruddyLevel: Float get() = level("key_ruddy", 2f)

            /**
             * If "key_enable" was never stored, it counts as true, so the defaults apply on a
             * fresh install.
             */
            private fun level(key: String, default: Float): Float =
                if (preferences.getBoolean("key_enable", true)) preferences.getFloat(key, default) else 0f
        }

        /**
         * Removing every key also removes "key_enable", so after clearing, beauty is on again with
         * levels 5, 3 and 2.
         */
        override fun clear() {
            preferences.edit().clear().apply()
        }

    }

}
