/*
 * Keeps verification-code send records in InMemoryConfig per key, where "email" gets email timing
 * and any other key gets phone timing. saveVerifyCodeTime stamps a record, checkCachedVerifyCode
 * reuses a fresh matching token, and getRemainingSeconds counts down from the same timestamp. The
 * file also reads a session cookie and runs the post-login jump.
 */
@file:JvmName("UtilKt")

package com.quavoro.student.user.utils

import android.app.Activity
import com.quavoro.baselibrary.config.InMemoryConfig
import com.quavoro.baselibrary.config.VerifyCodeTime
import com.quavoro.httplibrary.student.cookie.StudentCookieHelper
import com.quavoro.student.user_export.GuideDataResponse

fun checkCachedVerifyCode(
    key: String,
    areaCode: String?,
    account: String,
    onCached: (String) -> Unit,
    onExpired: () -> Unit
) {
    val cache = InMemoryConfig.findVerifyCodeTimeByKey(key)
    if (cache == null) {
        onExpired()
    } else {
        if (key == "email") {
            // Email reuse needs a matching account, a non-null token and a send time under 5
            // minutes (300,000 ms) ago.
            if (cache.code == account && cache.token != null && System.currentTimeMillis() - cache.timestamp < 5 * 60_000) {
                onCached(cache.token!!)
            } else {
                onExpired()
            }
        } else {
            if (cache.phone == areaCode && cache.code == account && cache.token != null) {
                // Phone windows are 60 s for +86 and 3 minutes for any other area code, null
                // included; a +86 code sent 45 s ago is reused, and one sent 61 s ago expires.
                if (areaCode == "+86" && System.currentTimeMillis() - cache.timestamp < 60_000 ||
                    areaCode != "+86" && System.currentTimeMillis() - cache.timestamp < 3 * 60_000
                ) {
                    onCached(cache.token!!)
                } else {
                    onExpired()
                }
            } else {
                onExpired()
            }
        }
    }
}

fun resetVerifyCodeTime(key: String) {
    (InMemoryConfig.findVerifyCodeTimeByKey(key) ?: VerifyCodeTime()).apply {
        this.key = key
        // A zero timestamp makes every freshness check fail and pushes getRemainingSeconds far
        // below zero; the other fields are kept.
        timestamp = 0
        InMemoryConfig.saveVerifyCodeTime(this)
    }
}

/**
 * Returns the first non-empty value of the cookie with that name, or an empty string when there is
 * none.
 */
fun getSessionToken(): String {
    val cookieList = StudentCookieHelper.sharedCookieJar.loadCookies()
    for (cookie in cookieList) {
        if (cookie.name == "affefdgx") {
            if (cookie.value.isNotEmpty()) {
                return cookie.value
            }
        }
    }
    return ""
}

fun getRemainingSeconds(key: String, areaCode: String?): Long {
    val cache = InMemoryConfig.findVerifyCodeTimeByKey(key) ?: return 0
    val expire = if (key == "email") {
        5 * 60L
    } else {
        if (areaCode == null || areaCode == "+86") 60L else 3 * 60L
    }
    // Here a null area code counts as +86. No record gives 0, and a passed window gives a negative
    // result. A +86 send 20.9 s ago gives 60 - 20 = 40.
    return expire - (System.currentTimeMillis() - cache.timestamp) / 1000
}

fun saveVerifyCodeTime(key: String, phone: String?, account: String, token: String?) {
    (InMemoryConfig.findVerifyCodeTimeByKey(key) ?: VerifyCodeTime()).apply {
        this.key = key
        this.phone = phone
        code = account
        this.token = token
        timestamp = System.currentTimeMillis()
        InMemoryConfig.saveVerifyCodeTime(this)
    }
}

fun jumpOnLoginSuccess(context: Activity, response: GuideDataResponse?, runnable: Runnable) {
    if (AuthModuleConfig.application == null) {
        // 未配置application时，交给实现了监听的ApplicationContext处理
        val application = context.applicationContext
        if (application is AuthModuleConfig.OnLoginSuccessJumpListener) {
            application.onLoginSuccessJump(context, response)
        }
    } else {
        AuthModuleConfig.application?.onLoginSuccessJump(context, response)
    }
    // The runnable runs after the dispatch in every case, even when no listener is found.
    runnable.run()
}
