/*
 * Module lifecycle hook that holds off initializing the Huawei maps SDK until the user agrees to
 * privacy terms, by adding a listener to the app's privacy config when created.
 */
package com.quavoro.job

import android.app.Application
import com.huawei.hms.maps.MapsInitializer
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.config.PrivacyConfig
import com.xiaojinzi.component.anno.ModuleAppAnno
import com.xiaojinzi.component.application.IApplicationLifecycle

@ModuleAppAnno
class JobApplication : IApplicationLifecycle {

    override fun onCreate(app: Application) {
        AppConfig.privacyConfig.addListener(object : PrivacyConfig.OnPrivacyChangeListener {

            override fun onPrivacyDenied() {
                //隐私权限被拒绝
            }

            // Runs on each agree callback; a denial does nothing, so maps stay uninitialized.
            override fun onPrivacyAgreed() {
                //隐私权限被同意
                MapsInitializer.initialize(app)
            }
        })
    }

    override fun onDestroy() = Unit

}
