/*
 * Keeps two observable values for a TV home screen: an activity URL read once from the locally
 * stored app config when the view model is created, and the list of industry types fetched from
 * the server when getTvType is called. A fetch failure shows an error toast, and a config without
 * the URL leaves tvConfig null.
 */
package com.quavoro.tv.ui.home.tv

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.db.AppDatabase
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.tv.api.tvServers
import com.quavoro.tv.model.TvTypeModel
import kotlinx.coroutines.Job

class TvHomeViewModel : BaseViewModel() {
    val tvTypes = MutableLiveData<List<TvTypeModel>?>()

    val tvConfig = MutableLiveData<String?>(null)

    init {
        viewModelScope.launchCatch {
            AppDatabase.getInstance().appConfigV2Dao().getConfig()?.let {
                it.tvConfig?.kxActivityUrl?.let { kxActivityUrl ->
                    tvConfig.value = kxActivityUrl
                }
            }
        }
    }

    private var job: Job? = null

    fun getTvType() {
        viewModelScope.launchCatch(onError = { error -> showErrorToast(error) }) {
            tvTypes.value = tvServers.getIndustries().data
        }
    }

    public override fun onCleared() {
        job?.cancel()
        job = null
    }
}
