/*
 * Returns the activity's ViewModelStore, read from the activity on each call rather than stored at
 * construction.
 */
package com.quavoro.resume.ui.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider : () -> ViewModelStore {

    private val activity: ComponentActivity

    constructor(activity: ComponentActivity) {
        this.activity = activity
    }

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }

}
