/*
 * Toasts an ApiException's message after a failed like; other throwables are ignored.
 */
package com.quavoro.course.ui.home.adapter

import com.quavoro.httplibrary.ApiException
import com.quavoro.ktutils.application
import com.quavoro.ktutils.core.showToast

internal fun Throwable.showLikeError() {
    when (this) {
        is ApiException -> application.showToast(message)
    }
}
