package com.quavoro.baselibrary.view

import android.os.Bundle

/**
 * View的初始化事件
 */
interface ViewInitAction {

    /**
     * 初始化View
     */
    fun initView()

    /**
     * 初始化数据
     */
    fun initData(savedInstanceState: Bundle?)
}
