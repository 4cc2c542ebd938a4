/*
 * Gives each platform's credentials its own subclass of a sealed hierarchy, each with an EMPTY
 * instance of blank fields, which WeChat authorization passes to onError on failure.
 */
package com.quavoro.sharelibrary.model

sealed class AuthAccess {
    class WeChat(val appId: String, val appKey: String) : AuthAccess() {
        companion object {
            val EMPTY = WeChat("", "")
        }
    }

    class QQ(val appId: String, val appKey: String) : AuthAccess() {
        companion object {
            val EMPTY = QQ("", "")
        }
    }

    /**
     * redirectUrl is private, so only code inside Weibo can read it.
     */
    class Weibo(val appId: String, private val redirectUrl: String, val appKey: String, val scope: String) : AuthAccess() {
        companion object {
            val EMPTY = Weibo("", "", "", "")
        }
    }
}
