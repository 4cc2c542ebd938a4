/*
 * Holds two private SharedPreferences files that the whole app shares: one for job config and one
 * under Task for task data.
 */
package com.quavoro.job.util

import android.content.Context
import android.content.SharedPreferences
import com.quavoro.ktutils.KtUtilCode

/**
 * SharedPreferences 工具类
 */
object SPUtils {
    /**
     * Opened when SPUtils is first touched, so KtUtilCode.application must already be set by then.
     */
    val configPrefs: SharedPreferences = KtUtilCode.application.getSharedPreferences("sxs_config_job", Context.MODE_PRIVATE)

    object Task {
        // Task is a separate object, so this file is opened only when Task is first used.
        val taskPrefs: SharedPreferences = KtUtilCode.application.getSharedPreferences("sxs_config_job_task", Context.MODE_PRIVATE)
    }
}
