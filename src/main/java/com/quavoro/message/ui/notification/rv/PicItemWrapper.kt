/*
 * Pairs a picture URL with its cell size in pixels.
 */
package com.quavoro.message.ui.notification.rv

data class PicItemWrapper(val url: String, val height: Int)
