/*
 * Provides a ViewModel factory supplier whose invoke always throws NullPointerException instead of
 * returning a factory.
 */
package com.quavoro.job.ui.company.v2

import androidx.lifecycle.ViewModelProvider

class ViewModelsDefaultLambda : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        throw NullPointerException()
    }
}
