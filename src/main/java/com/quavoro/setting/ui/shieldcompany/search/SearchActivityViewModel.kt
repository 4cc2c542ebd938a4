/*
 * Keeps the results of company searches and of shield requests as LiveData for the search screen.
 * Both calls run in viewModelScope through launchCatch and pass failures to showErrorToast. They
 * post only the data field of the response, so observers of searchResult and blockResult get a new
 * value each time a call finishes.
 */
package com.quavoro.setting.ui.shieldcompany.search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.setting.ui.shieldcompany.search.data.api
import com.quavoro.setting.ui.shieldcompany.search.data.entities.BlockCompanyRequest
import com.quavoro.setting.ui.shieldcompany.search.data.entities.CompanySearchedView

class SearchActivityViewModel : BaseViewModel() {

    /**
     * 搜索结束
     */
    val searchResult =
        MutableLiveData<List<CompanySearchedView>?>()

    /**
     * 取消/设置屏蔽公司成功
     */
    val blockResult = MutableLiveData<Any>()

    /**
     * This is the same object as blockResult, so observers of either one see the same values.
     */
    val blockResultLiveData: MutableLiveData<Any> = blockResult

    fun blockCompanies(companiesUuid: List<String>) {
        viewModelScope.launchCatch(onError = { showErrorToast(it) }) {
            // Wraps the UUID list in BlockCompanyRequest. The whole data payload of the reply,
            // whatever its type, becomes the new value.
            blockResult.value = api.blockCompanies(BlockCompanyRequest(companiesUuid)).data
        }
    }

    fun getSearchCompanies(keyword: String) {
        viewModelScope.launchCatch(onError = { showErrorToast(it) }) {
            // A null data field posts null, not an empty list. Otherwise each result maps to one
            // CompanySearchedView, in the same order.
            searchResult.value = api.searchCompany(keyword).data?.map {
                CompanySearchedView(
                    it.companyUuid,
                    it.name,
                    it.simpleName,
                    it.isShield,
                    it.isShield
                )
            }
        }
    }
}
