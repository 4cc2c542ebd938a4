package com.quavoro.baselibrary.router

import com.xiaojinzi.component.impl.Navigator
import com.xiaojinzi.component.impl.Router

/**
 * App 的路由
 */
fun Navigator.appPath(path: String): Navigator {
    return host("app").path(path)
}

fun webNavigator(url: String): Navigator {
    // Targets the same in-app page as webPage, with no title and sharing enabled.
    return Router.with().webPage(url)
}

/**
 * 跳转到app内部web页[url]
 *
 * @see webNavigator, 提供构造方法
 *
 * @param url 目标页面的url
 * @param title 页面标题
 * @param shareable 显示分享按钮
 */
fun Navigator.webPage(url: String, title: String? = null, shareable: Boolean = true): Navigator {
    // hide_close is always sent as false, and callers of this function cannot change it.
    return appPath("web")
        .putString("url", url)
        .putString("title", title)
        .putBoolean("shareable", shareable)
        .putBoolean("hide_close", false)
}
