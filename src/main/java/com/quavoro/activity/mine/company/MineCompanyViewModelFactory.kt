/*
 * Builds a MineCompanyViewModel from the fragment's mode, whatever modelClass is passed, and
 * returns it cast to the requested type.
 */
package com.quavoro.activity.mine.company

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MineCompanyViewModelFactory(
    private val fragment: MineCompanyFragment,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MineCompanyViewModel(fragment.mode) as T
    }
}
