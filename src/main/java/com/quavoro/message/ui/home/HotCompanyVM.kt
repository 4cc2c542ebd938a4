/*
 * Loads a list of HotCompany entries from the network into LiveData and keeps a JSON copy in
 * shared preferences, so a failed request can still show the last good list. Loading starts from
 * init, and a successful response with non-null data both publishes the list and overwrites the
 * cache.
 */
package com.quavoro.message.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.httplibrary.moshi.MoshiHelper
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.message.api.msgApi
import com.quavoro.message.model.HotCompany
import com.quavoro.message.utils.MessageSPUtils
import com.squareup.moshi.Types

class HotCompanyVM : BaseViewModel() {

    val hotCompanies = MutableLiveData<List<HotCompany>>()

    init {
        loadHotCompanies()
    }

    fun loadHotCompanies() {
        // On any error, the cached list is published, or an empty list if nothing usable is
        // cached.
        viewModelScope.launchCatch(onError = {
            // On failure, fall back to the cached list
            val type =
                Types.newParameterizedType(
                    List::class.java,
                    HotCompany::class.java
                )
            val cacheData = MessageSPUtils.HotCompanyCache.prefs.getString("key_hot_company", null)
            val companyList = if (cacheData != null) {
                // A missing key, or JSON that decodes to null, gives an empty list rather than
                // null.
                MoshiHelper.create().adapter<List<HotCompany>>(type).fromJson(cacheData) ?: emptyList()
            } else emptyList()
            hotCompanies.value = companyList
        }) {
            val result = msgApi.fetchHotCompanies()
            // Null data leaves both the LiveData and the cache unchanged.
            result.data?.let {
                hotCompanies.value = it
                val type =
                    Types.newParameterizedType(
                        List::class.java,
                        HotCompany::class.java
                    )
                val json = MoshiHelper.create().adapter<List<HotCompany>>(type).toJson(it)
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background.
                MessageSPUtils.HotCompanyCache.prefs.edit().putString("key_hot_company", json).apply()
            }
        }
    }
}
