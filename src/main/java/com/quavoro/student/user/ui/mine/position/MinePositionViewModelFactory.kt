/*
 * Builds a MinePositionViewModel from the fragment's type and param2, whatever view model class is
 * requested.
 */
package com.quavoro.student.user.ui.mine.position

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MinePositionViewModelFactory(private val fragment: MinePositionFragment) :
    ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        MinePositionViewModel(fragment.type, fragment.param2) as T
}
