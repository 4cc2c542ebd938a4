package com.quavoro.ktutils

import android.app.Application

/**
 * Read once when this file's class loads, so application must already be set by then.
 */
internal val application: Application = KtUtilCode.getApplication()
