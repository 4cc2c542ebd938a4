/*
 * Returns the activity's default view model factory, read from the activity on each call rather
 * than at construction.
 */
package com.quavoro.resume.ui.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider : () -> ViewModelProvider.Factory {

    private val activity: ComponentActivity

    constructor(activity: ComponentActivity) {
        this.activity = activity
    }

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }

}
