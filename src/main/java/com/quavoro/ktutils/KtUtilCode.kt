/*
 * Holds the process-wide Application once something assigns it; any read before that throws
 * NullPointerException.
 */
package com.quavoro.ktutils

import android.app.Application

object KtUtilCode {
    private var app: Application? = null

    var application: Application
        @JvmName("application")
        get() = getApplication()
        set(value) {
            app = value
        }

    fun getApplication(): Application =
        app ?: throw NullPointerException("should init 'KtUtilCode' first")
}
