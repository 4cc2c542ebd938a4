package com.quavoro.baselibrary.config

import com.quavoro.baselibrary.model.AdBean

object InMemoryConfig {
    val verifyCodeTimes = ArrayList<VerifyCodeTime>()
    /**
     * Returns the first entry with this key, or null.
     */
    fun findVerifyCodeTimeByKey(key: String?) =
        verifyCodeTimes.find { it.key == key }?: null
    fun saveVerifyCodeTime(time: VerifyCodeTime) {
        verifyCodeTimes.run {
            // Replaces any entry with the same key, so each key keeps one entry.
            val old = find { it.key == time.key }
            if (old!=null) remove(old)
            add(time)
        }
    }

    var verseOfTheDayEnabled = true
    var verseOfTheDayCache = ""

    /** App-wide mute of the list video ads (in memory only). */
    var enabled = true

    /** The first start's time ("yyyy-MM-dd HH:mm"): the splash screen sets it, the app-in event sends it. */
    var cacheValue: String = ""

    var ad: AdBean? = null
    var simpleAd: SimpleAd? = null
    var tempRouterInfo: TempRouterInfo? = null
}
