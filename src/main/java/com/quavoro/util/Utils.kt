/*
 * Opens company details through JobService when it is registered, passing the uuid and source
 * along.
 */
package com.quavoro.util

import android.content.Context
import com.quavoro.job_export.JobService
import com.xiaojinzi.component.impl.service.ServiceManager

object Utils {

    /**
     * 跳转到公司详情
     */
    @JvmStatic
    fun jumpToCompany(context: Context, companyUuid: String, source: String?) {
        ServiceManager.get(JobService::class)?.jumpCompany(context, companyUuid, null, source, null)
    }
}
