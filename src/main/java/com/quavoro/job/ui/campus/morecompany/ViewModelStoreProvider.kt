/*
 * Supplies the activity's view model store, read at each invocation instead of being captured up
 * front.
 */
package com.quavoro.job.ui.campus.morecompany

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
