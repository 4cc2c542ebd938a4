/*
 * Holds a pending route, either as a full URL or as a host and path pair, and forwards it through
 * the Router. The URL form leaves host and path empty, and the pair form leaves the URL null.
 */
package com.quavoro.baselibrary.config

import android.content.Context
import com.xiaojinzi.component.impl.Router

class TempRouterInfo {
    val url: String?
    val host: String
    val path: String
    constructor(url: String) {
        this.url = url
        host = ""
        path = ""
    }

    constructor(host: String, path: String) {
        this.url = null
        this.host = host
        this.path = path
    }

    fun forward(context: Context) {
        // A non-null URL takes precedence; otherwise host and path are used.
        if (url != null) Router.with(context).url(url).forward()
        else Router.with(context).host(host).path(path).forward()
    }

    fun isNonTabRoute() = when{
        setOf("home", "course", "message", "live", "user").any { url?.startsWith("internapp://$it/main") == true } -> false
        host.isNotEmpty() && path.isNotEmpty() && path == "main"
                && setOf("home", "course", "message", "live", "user").any { host == it } -> false
        else -> true
    }

    override fun toString(): String {
        return "TempRouterInfo[ " +
                "host: $host, " +
                "path: $path, " +
                "url: $url" +
                "]"
    }
}
