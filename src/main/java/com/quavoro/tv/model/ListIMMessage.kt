/*
 * Base for list messages; its transient text is never read from JSON.
 */
package com.quavoro.tv.model

sealed class ListIMMessage {
    @Transient
    var text: CharSequence? = null
}
