/*
 * Wraps error strings and throwables and posts them to Bugly as caught exceptions.
 */
package com.quavoro.baselibrary.utils

import com.tencent.bugly.crashreport.CrashReport

/**
 * 上报错误
 */
fun reportError(error: String?) {
    reportThrowable(Throwable(error))
}

/**
 * 上报异常
 */
fun reportThrowable(throwable: Throwable) {
    CrashReport.postCatchedException(throwable)
}
