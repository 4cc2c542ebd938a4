/*
 * Ignores the requested class and always builds a MinePositionViewModel from the fragment's type
 * and the value of its extra, cast to the requested type.
 */
package com.quavoro.activity.mine.position

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MinePositionViewModelFactory(private val fragment: MinePositionFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return MinePositionViewModel(fragment.type, fragment.extra.value) as T
    }
}
