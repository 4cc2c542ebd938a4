/*
 * Two helpers that open job screens, one by router host and path, one through a JobService looked
 * up at call time.
 */
@file:JvmName("UtilKt")

package com.quavoro.alumni

import android.content.Context
import com.quavoro.job_export.JobService
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

fun openCompanyDetails(
    context: Context?, uuid: String,
) {
    Router.with(context)
        .host("job")
        .path("company/details")
        .putString("id", uuid)
        .putString("da_from_key", null)
        .forward()
}

fun openJobDetailsViaService(context: Context, uuid: String, source: String?, daFrom: String?) {
    // With no JobService registered, the safe call makes this a silent no-op.
    ServiceManager.get(JobService::class)
        ?.startPositionInfo(
            context,
            uuid,
            from = daFrom,
            source = source,
        )
}
