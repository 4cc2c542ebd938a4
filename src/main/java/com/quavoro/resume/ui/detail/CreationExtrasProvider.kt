/*
 * Resolves the CreationExtras for a view model: the passed producer's result when one is given,
 * else the activity's default extras.
 */
package com.quavoro.resume.ui.detail

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider : () -> CreationExtras {

    private val extrasProducer: (() -> CreationExtras)?
    private val activity: ComponentActivity

    constructor(extrasProducer: (() -> CreationExtras)?, activity: ComponentActivity) {
        this.extrasProducer = extrasProducer
        this.activity = activity
    }

    override fun invoke(): CreationExtras {
        // The producer is called again on every invoke, and its result is not cached.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
