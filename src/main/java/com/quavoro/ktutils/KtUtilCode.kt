package com.quavoro.ktutils

import android.app.Application

/**
 * Lookups fail with an exception until application has been assigned.
 */
internal object KtUtilCode {
    @JvmField
    var application: Application? = null

    internal fun getApplication(): Application =
        application ?: throw NullPointerException("should init 'KtUtilCode' first")
}
