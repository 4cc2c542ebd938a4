/*
 * Activity base that inflates a subclass's ViewBinding as its content view and passes the login
 * flag up.
 */
package com.quavoro.hr.baselibrary.view.activity

import android.view.View
import androidx.viewbinding.ViewBinding

abstract class HRBindingActivity<V : ViewBinding>(
    loginListenerDisabled: Boolean = false
) : HRBaseActivity(loginListenerDisabled) {

    lateinit var viewBinding: V
        private set

    abstract fun inflateViewBinding(): V

    override fun createContentView(): View {
        // Reading viewBinding before this runs throws, as it is lateinit.
        viewBinding = inflateViewBinding()
        return viewBinding.root
    }
}
