/*
 * Routed activity without a UI: once the route parameters are injected into the fields, it
 * URL-decodes the path, opens the mini program with the user name, and finishes.
 */
package com.quavoro.routerproxy

import android.app.Activity
import android.os.Bundle
import com.quavoro.baselibrary.utils.openMiniProgram
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.anno.RouterAnno
import java.net.URLDecoder

@RouterAnno(host = "other", path = "wxmina")
class RouterWxMinaActivity : Activity() {

    @JvmField
    var userName: String? = null

    @JvmField
    var encodedPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Component.inject(this)

        // A decoding failure, such as a null path, gives null, but the mini program is still
        // opened and the activity still finishes.
        runCatching {
            URLDecoder.decode(encodedPath, "UTF-8")
        }.getOrNull().also {
            openMiniProgram(userName, it, "")
            finish()
        }
    }

}
