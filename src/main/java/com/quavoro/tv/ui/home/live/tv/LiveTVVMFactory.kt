/*
 * Builds a LiveTVVM for the given groupId, whatever view model class the provider requests.
 */
package com.quavoro.tv.ui.home.live.tv

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class LiveTVVMFactory(private val groupId: String) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return LiveTVVM(groupId) as T
    }
}
