package com.xiaojinzi.component.bean

import com.xiaojinzi.component.support.CustomerIntentCall
import kotlin.reflect.KClass

/**
 * 路由的bean
 *
 */
data class RouterBean(

        /**
         * 匹配路由的正则,可为空
         */
        val regex: String? = null,

        /**
         * 信息体现这个bean对应的是哪个URL
         */
        val uri: String? = null,

        /**
         * 描述信息
         */
        var desc: String? = null,

        /**
         * 一个路由对应的多个页面拦截器
         */
        var pageInterceptors: List<PageInterceptorBean> = arrayListOf(),

        /**
         * 信息体现这个bean对应的页面是哪个Class
         */
        var targetClass: KClass<*>? = null,

        /**
         * 代表是自定义Intent的方式
         */
        var customerIntentCall: CustomerIntentCall? = null

) {
    /** The older route tables, written in Java, set the page's class as a Class. */
    fun setTargetClass(targetClass: Class<*>) {
        this.targetClass = targetClass.kotlin
    }
}
