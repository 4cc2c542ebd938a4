/*
 * Holds process-wide settings; reading application before assigning it throws
 * UninitializedPropertyAccessException.
 */
package com.quavoro.httplibrary

import android.app.Application

object HttpHelper {
    lateinit var application: Application
    // 默认appName
    var appName: String = "quavoro"
    var baseUrl: String? = null
    var userAgent: String = ""
    var romName: String = ""
}
