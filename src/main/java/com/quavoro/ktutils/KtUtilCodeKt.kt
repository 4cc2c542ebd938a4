/*
 * Captured once, when this file's class initializes, so KtUtilCode.application must be set first.
 */
package com.quavoro.ktutils

import android.app.Application

@JvmField
val application: Application = KtUtilCode.getApplication()
