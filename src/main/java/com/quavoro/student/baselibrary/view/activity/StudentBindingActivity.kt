package com.quavoro.student.baselibrary.view.activity

import android.view.View
import androidx.viewbinding.ViewBinding

abstract class StudentBindingActivity<V : ViewBinding>(disableLoginExpiredListener: Boolean = false) :
    StudentActivity(disableLoginExpiredListener) {
    lateinit var binding: V


    /**
     * binding is assigned only here; reading it before this runs throws
     * UninitializedPropertyAccessException.
     */
    override fun createContentView(): View {
        binding = inflateBinding()
        return binding.root
    }


    protected abstract fun inflateBinding(): V
}
