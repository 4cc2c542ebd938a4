package com.quavoro.job.ui.search.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel

class SearchCommonVM: BaseViewModel() {
    val hotInfo = MutableLiveData<SearchHotInfoResponse>()
    val hotInfoView: LiveData<SearchHotInfoResponse> = hotInfo

    /**
     * Null when no ad is returned or the request failed.
     */
    val ad = MutableLiveData<AdBean?>()
    val adView: LiveData<AdBean?> = ad
}
