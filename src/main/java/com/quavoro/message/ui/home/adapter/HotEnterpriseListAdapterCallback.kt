/*
 * Router callback that, when routing fails, forwards again to the original request's URI using its
 * context; successful results are ignored.
 */
package com.quavoro.message.ui.home.adapter

import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter

class HotEnterpriseListAdapterCallback : CallbackAdapter() {
    override fun onEvent(successResult: RouterResult?, errorResult: RouterErrorResult?) {
        // 路由失败时，按原始请求的地址重新跳转
        errorResult?.originalRequest?.let { Router.with(it.context).url(it.uri.toString()).forward() }
    }
}
