package com.quavoro.baselibrary.view.activity

import android.view.View
import androidx.viewbinding.ViewBinding

abstract class BaseViewBindingActivity<V : ViewBinding> : BaseActivity() {

    /**
     * 视图绑定
     */
    private lateinit var viewBinding: V

    /**
     * 获取viewBinding
     */
    fun getViewBinding(): V {
        return viewBinding
    }

    /**
     * Called from BaseActivity.onCreate; calling getViewBinding before then throws, as viewBinding
     * is unset.
     */
    final override fun createContentView(): View {
        viewBinding = createViewBinding()
        return getViewBinding().root
    }

    /**
     * 创建viewBinding
     */
    abstract fun createViewBinding(): V
}
