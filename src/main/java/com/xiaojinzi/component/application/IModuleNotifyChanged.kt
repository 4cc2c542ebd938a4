package com.xiaojinzi.component.application

import android.app.Application

import androidx.annotation.UiThread

/**
 * 模块变化通知的监听
 */
@UiThread
interface IModuleNotifyChanged {

    /**
     * 模块发生变化时回调
     */
    @UiThread
    fun onModuleChanged(
        /**
         * 模块的 [Application]
         */
        app: Application
    )

}
