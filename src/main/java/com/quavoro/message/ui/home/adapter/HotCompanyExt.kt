package com.quavoro.message.ui.home.adapter

import com.quavoro.ktutils.KtUtilCode
import com.quavoro.message.model.HotCompany
import com.xiaojinzi.component.impl.Router

/**
 * Opens the company's page from its link; [businessType] and [nomoreEnterprise] tell the page
 * which list the tap came from. A route that fails is retried with the original address.
 */
fun HotCompany.jumpCompany(businessType: Int? = null, nomoreEnterprise: String? = null) {
    Router.with(KtUtilCode.getApplication()).url(link)
        .apply { businessType?.let { putInt("businessType", it) } }
        .apply { nomoreEnterprise?.let { putString("nomoreEnterprise", it) } }
        .forward(HotEnterpriseAdapterCallback())
}
