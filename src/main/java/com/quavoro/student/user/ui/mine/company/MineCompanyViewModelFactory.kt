/*
 * Builds MineCompanyViewModel from the fragment's mode, ignoring the requested class and casting
 * it unchecked to T.
 */
package com.quavoro.student.user.ui.mine.company

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MineCompanyViewModelFactory(private val f: MineCompanyFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return MineCompanyViewModel(f.mode) as T
    }
}
