package com.quavoro.message.ui.home.adapter

import com.quavoro.baselibrary.router.routerOf
import com.xiaojinzi.component.impl.RouterErrorResult
import com.xiaojinzi.component.impl.RouterResult
import com.xiaojinzi.component.support.CallbackAdapter

class HotEnterpriseListAdapterCallback : CallbackAdapter() {
    override fun onEvent(successResult: RouterResult?, errorResult: RouterErrorResult?) {
        // 路由失败时，按原始请求的地址重新跳转
        errorResult?.originalRequest?.let { routerOf(it.uri.toString()).forward() }
    }
}
