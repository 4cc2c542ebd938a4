/*
 * Base for the filter view models: it holds the city and industry option lists as observable
 * LiveData, plus two untyped lists for filter groups and filter items.
 */
package com.quavoro.job.ui.home.campus

import androidx.lifecycle.MutableLiveData

import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.job.model.CampusRecruitmentCity
import com.quavoro.job.model.CampusRecruitmentIndustry

abstract class AbsFilterViewModel : BaseViewModel() {
    val cityLiveData =
        MutableLiveData<List<CampusRecruitmentCity>>()
    val industryLiveData =
        MutableLiveData<List<CampusRecruitmentIndustry>?>()
    val filterGroups = ArrayList<Any>()
    val filterItems = ArrayList<Any>()
}
