/*
 * Each call asks ServiceManager for the AppService implementation and returns its result, which
 * may be null.
 */
package com.quavoro.job.ui.campus

import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.service.ServiceManager

object AppServiceProvider : () -> AppService? {
    override fun invoke(): AppService? = ServiceManager.get(AppService::class)
}
