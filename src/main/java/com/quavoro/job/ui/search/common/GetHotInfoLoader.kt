/*
 * Loads hot search info from jobApi into the view model's hotInfo LiveData.
 */
package com.quavoro.job.ui.search.common

import com.quavoro.job.api.jobApi

internal class GetHotInfoLoader(
    private val vm: SearchCommonVM
) {

    suspend fun load() {
        vm.hotInfo.value = jobApi.getSearchHotInfo().msg
    }
}
