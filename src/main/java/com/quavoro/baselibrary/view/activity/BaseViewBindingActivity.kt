/*
 * Builds the activity's content from a ViewBinding made by the subclass. It stores that binding so
 * the init hooks that run afterwards can read viewBinding.
 */
package com.quavoro.baselibrary.view.activity

import android.view.View
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingActivity<V : ViewBinding> : BaseActivity() {

    /**
     * 视图绑定
     */
    private lateinit var viewBindingValue: V

    /**
     * 获取viewBinding (Java: getViewBinding())
     */
    val viewBinding: V
        get() = viewBindingValue

    /**
     * The binding is stored before its root is returned.
     */
    final override fun createContentView(): View {
        viewBindingValue = createViewBinding()
        return viewBinding.root
    }

    /**
     * 创建viewBinding
     */
    abstract fun createViewBinding(): V
}
