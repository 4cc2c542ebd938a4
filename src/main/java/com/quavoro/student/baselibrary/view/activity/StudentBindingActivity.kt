/*
 * Base activity that builds its content from a view binding: createContentView gets the binding
 * from the subclass's inflateBinding, stores it and returns its root view as the content.
 */
package com.quavoro.student.baselibrary.view.activity

import android.view.View
import androidx.viewbinding.ViewBinding

abstract class StudentBindingActivity<V : ViewBinding>(disableLoginExpiredListener: Boolean = false) :
    StudentActivity(disableLoginExpiredListener) {
    /**
     * Assigned only in createContentView, so reading it before that runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: V

    /** The same binding under the name the screens read. */
    val binding: V
        get() = viewBinding


    override fun createContentView(): View {
        viewBinding = inflateBinding()
        return viewBinding.root
    }


    protected abstract fun inflateBinding(): V
}
