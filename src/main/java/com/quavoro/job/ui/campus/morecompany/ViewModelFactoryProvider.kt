/*
 * Supplies the activity's default view model factory, read only when invoked rather than at
 * construction.
 */
package com.quavoro.job.ui.campus.morecompany

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
