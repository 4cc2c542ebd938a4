/*
 * Module lifecycle hook whose creation step turns off Ping++ debug mode; its destroy step does
 * nothing.
 */
package com.quavoro.aiinterview

import android.app.Application
import com.pingplusplus.android.Pingpp
import com.xiaojinzi.component.anno.ModuleAppAnno
import com.xiaojinzi.component.application.IApplicationLifecycle

@ModuleAppAnno
class AiApplication : IApplicationLifecycle {
    override fun onCreate(app: Application) {
        Pingpp.DEBUG = false
    }

    override fun onDestroy() {

    }
}
