package com.quavoro.baselibrary.view

/**
 * 界面加载动画方法
 */
interface UISateImp {
    /**
     * 显示动画
     */
    fun showProgress(message: String = "")

    /**
     * 隐藏动画
     */
    fun hideProgress()
}
