package com.xiaojinzi.component.bean

/**
 * 拦截器拦截时所使用的线程类型(主线程还是IO线程)
 */
enum class InterceptorThreadType {

    /**
     * 主线程
     */
    Main,

    /**
     * IO 线程
     */
    IO;

}
