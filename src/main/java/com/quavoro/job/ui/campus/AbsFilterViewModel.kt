/*
 * Holds city and industry filter lists for campus recruitment as LiveData and turns the selected
 * items into pipe-joined filter strings. Subclasses fill the lists through loadCities and
 * loadIndustries, publishing them via the protected mutable getters, while outside code only gets
 * read-only LiveData. Each join method uses the current selections first, then the saved
 * selections, then an empty string.
 */
package com.quavoro.job.ui.campus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.job.model.CampusRecruitmentCity
import com.quavoro.job.model.CampusRecruitmentIndustry

abstract class AbsFilterViewModel : BaseViewModel() {

    /**
     * 城市
     */
    private val cities = MutableLiveData<List<CampusRecruitmentCity>>()

    /**
     * 行业
     */
    private val industries = MutableLiveData<List<CampusRecruitmentIndustry>>()

    /**
     * 保存选中的城市
     */
    var savedCities = ArrayList<String>()
        /**
         * Only reassignment is private; callers can still add to or clear the list itself.
         */
        private set

    /**
     * 保存选中的行业
     */
    var savedIndustries = ArrayList<String>()
        private set

    /**
     * 城市
     */
    fun getCities(): LiveData<List<CampusRecruitmentCity>> {
        return cities
    }

    /**
     * Returns the same instance as getCities, so values set here reach its observers.
     */
    protected fun getMutableCities(): MutableLiveData<List<CampusRecruitmentCity>> {
        return cities
    }

    /**
     * 行业
     */
    fun getIndustries(): LiveData<List<CampusRecruitmentIndustry>> {
        return industries
    }

    protected fun getMutableIndustries(): MutableLiveData<List<CampusRecruitmentIndustry>> {
        return industries
    }

    /**
     * 获取选中的城市，获取不到取保存的值，都获取不到传空字段
     */
    fun joinSelectedCities(): String {
        val cityGroups = ArrayList<String>()
        // Cities are nested in groups, so each group's cityItem list is scanned; a null value
        // yields no selections.
        getCities().value?.forEach { cityGroup ->
            cityGroup.cityItem.forEach { city ->
                if (city.isSelected) {
                    cityGroups.add(city.city)
                }
            }
        }
        // Selected "A" and "B" give "A|B"; savedCities is used only when nothing is selected.
        return if (cityGroups.isNotEmpty()) {
            cityGroups.joinToString("|")
        } else if (savedCities.isNotEmpty()) {
            savedCities.joinToString("|")
        } else {
            ""
        }
    }

    /**
     * 获取选中的行业，获取不到取保存的值，都获取不到传空字段
     */
    fun joinSelectedIndustries(): String {
        val industryGroups = ArrayList<String>()
        // Unlike cities, industries are a flat list, so each item's isSelected is read directly.
        getIndustries().value?.forEach { industryGroup ->
            industryGroup.let { industry ->
                if (industry.isSelected){
                    industryGroups.add(industry.category)
                }
            }
        }
        return if (industryGroups.isNotEmpty()) {
            industryGroups.joinToString("|")
        } else if (savedIndustries.isNotEmpty()) {
            savedIndustries.joinToString("|")
        } else {
            ""
        }
    }

    /**
     * 加载城市
     */
    abstract fun loadCities()

    /**
     * 加载行业
     */
    abstract fun loadIndustries()

}
