package com.quavoro.job.ui.search.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import org.json.JSONArray

class SearchCommonVM: BaseViewModel() {
    val hotInfo = MutableLiveData<SearchHotInfoResponse>()
    val hotInfoView: LiveData<SearchHotInfoResponse> = hotInfo

    /**
     * Null when no ad is returned or the request failed.
     */
    val ad = MutableLiveData<AdBean?>()
    val adView: LiveData<AdBean?> = ad

    /** The hot words and hot companies of the common page. */
    fun getHotInfo() {
        viewModelScope.launchCatch { GetHotInfoLoader(this@SearchCommonVM).load() }
    }

    /** The search page's ad; a failed request clears it. */
    fun getAd() {
        viewModelScope.launchCatch(onError = { GetAdErrorHandler(this@SearchCommonVM).handle(this, it) }) {
            GetAdLoader(JSONArray(), this@SearchCommonVM).load()
        }
    }
}
