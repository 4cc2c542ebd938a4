/*
 * Routes every callback of one search intern fragment through a single function object whose fixed
 * case index picks the branch. Cases 0, 1, 2 and the else branch take a clicked View and open the
 * area, company-filter, filter or sort popup. The first three show their popup at once when cached
 * view model data exists, and otherwise request that data. Cases 5, 6 and 8 show a popup when a
 * non-null list is passed in, while the remaining cases store values or reload.
 */
package com.quavoro.job.ui.search.intern

import android.view.View
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.ui.search.SearchFilterResponse

/**
 * Click and data callbacks of [SearchInternFragment]; [caseIndex] selects which one runs.
 */
class SearchInternCallback(val fragment: SearchInternFragment, val caseIndex: Int) : Function1<Any?, Unit> {
    /**
     * p1 is cast per case, so passing a value of the wrong type for the index throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?) {
        fragment.run{
            when(caseIndex){
            0 -> {
                val view = p1 as View
                DAHelper.addEvent("ssjgy", "Search", "sxs_1000148")
                // With no cached county list and a null current city, the click does nothing.
                if(!internViewModel.countyListData.value.isNullOrEmpty()){
                    areaPopupWindow.value.show()
                }else{
                    searchViewModel.currentCity.value?.let {
                        internViewModel.getCountyList(it)
                    }
                }
            }
            1 -> {
                val view = p1 as View
                if(!internViewModel.internFilterData.value.isNullOrEmpty()){
                    // The non-null assertion holds only because the emptiness check above just
                    // passed.
                    companyFilterWindow.value.setData(internViewModel.internFilterData.value!!)
                    companyFilterWindow.value.show()
                }else{
                    internViewModel.getFilter("intern")
                }
            }
            2 -> {
                val view = p1 as View
                if(!internViewModel.otherFilterData.value.isNullOrEmpty()){
                    filterWindow.value.setData(internViewModel.otherFilterData.value!!)
                    filterWindow.value.show()
                }else{
                    internViewModel.getFilter("company")
                }
            }
            3 -> {
                // Clearing the county list makes the next case 0 click fetch counties again.
                val city = p1 as String?
                internViewModel.countyListData.value = null
            }
            4 -> {
                val city = p1 as String?
                reloadData()
            }
            5 -> {
                val data = p1 as List<SearchFilterResponse>?
                if(data!=null){
                    filterWindow.value.setData(data)
                    filterWindow.value.show()
                }
            }
            6 -> {
                val data = p1 as List<SearchFilterResponse>?
                if(data!=null){
                    companyFilterWindow.value.setData(data)
                    companyFilterWindow.value.show()
                }
            }
            7 -> {
                val data = p1 as String?
                reloadData()
            }
            8 -> {
                val data = p1 as List<String>?
                if(data != null){
                    val searchBinding = binding
                    areaPopupWindow.value.setData(data)
                    areaPopupWindow.value.show()
                }
            }
            9 -> {
                val data = p1 as Int
                // Storing pageNumber or pageSize here does not trigger a reload.
                internViewModel.pageNumber = data
            }
            10 -> {
                val data = p1 as String
                internViewModel.filterData.value = data
                // "0" logs sxs_1000156, and any other string, including "1", logs sxs_1000157.
                if(data == "0"){
                    DAHelper.addEvent("ssjgy", "Search", "sxs_1000156")
                }else{
                    DAHelper.addEvent("ssjgy", "Search", "sxs_1000157")
                }
            }
            11 -> {
                val data = p1 as Int
                internViewModel.pageSize = data
            }
            else -> {
                // Every index outside 0 to 11, negatives included, lands here.
                val view = p1 as View
                sortWindow.value.show()
            }
        }
    }
    }
}
