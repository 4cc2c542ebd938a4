/*
 * Base for small chat messages; it caches styled display text that is never read from JSON.
 */
package com.quavoro.tv.model

import android.text.SpannedString

sealed class LittleIMMsg {
    @Transient
    var styledText: SpannedString? = null
}
