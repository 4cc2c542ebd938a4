/*
 * Builds a CompanyPageVM from arguments captured at construction, returning it for whatever view
 * model class is requested.
 */
package com.quavoro.tv.ui.selvatro.fragment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class CompanyPageVMFactory(
    private val userId: Long,
    private val roomNo: String,
    private val userName: String,
    private val userTag: String,
    private val companyUuid: String,
    private val companyName: String,
    private val subscribed: Boolean,
    private val preview: Boolean
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The boolean preview flag becomes the integer previewMode: true gives 1 and false gives
        // 0.
        return CompanyPageVM(
            userId = userId,
            roomNo = roomNo,
            userName = userName,
            userTag = userTag,
            companyUuid = companyUuid,
            companyName = companyName,
            previewMode = if (preview) 1 else 0,
            subscribed = subscribed
        ) as T
    }

}
