/*
 * Supplies the about page's contact config. A built-in default is exposed straight away. It is
 * replaced by the stored global config once the database lookup finds one.
 */
package com.quavoro.setting.ui.about

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.db.AppDatabase
import com.quavoro.baselibrary.db.config.AppConfigV2Model
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.launchCatch

class AboutViewModel : BaseViewModel() {
    /**
     * Events added through trackEvent are recorded against this page name, "gysxs".
     */
    val daPage: DAHelper.DAPage = DAHelper.DAPage().also { it.pageName = "gysxs" }
    var globalConfig: AppConfigV2Model.GlobalConfig = AppConfigV2Model.GlobalConfig(
        officialEmail = "contact@company.example", wechatPublicCode = "company_official"
    )

    val configLiveData = MutableLiveData<AppConfigV2Model.GlobalConfig>(globalConfig)

    init {
        viewModelScope.launchCatch {
            // If there is no stored config or it has no globalConfig, the built-in default stays
            // in place.
            AppDatabase.getInstance().appConfigV2Dao().getConfig()?.globalConfig?.let {
                globalConfig = it
                configLiveData.value = it
            }
        }
    }

    fun trackEvent(eventID: String?) {
        // A null event id is sent as an empty string under the "Setup" category.
        daPage.addEvent("Setup", eventID.orEmpty())
    }
}
