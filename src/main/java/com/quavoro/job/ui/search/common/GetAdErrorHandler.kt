/*
 * On a failed ad request, sets the view model's ad to null for observers.
 */
package com.quavoro.job.ui.search.common

import kotlinx.coroutines.CoroutineScope

internal class GetAdErrorHandler(
    private val vm: SearchCommonVM
) {

    // 请求失败时清空广告
    suspend fun handle(scope: CoroutineScope, throwable: Throwable) {
        vm.ad.value = null
    }
}
