/*
 * Gives a lazy ViewBinding that inflates and sets itself as content view on first access.
 */
package com.quavoro.baselibrary.extension

import android.app.Activity
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> Activity.viewBinding(inflate: (LayoutInflater) -> T) = lazy(LazyThreadSafetyMode.NONE) {
    inflate.invoke(layoutInflater).also { setContentView(it.root) }
}
