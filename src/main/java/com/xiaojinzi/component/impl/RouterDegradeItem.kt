package com.xiaojinzi.component.impl

import androidx.annotation.Keep

/**
 * 降级处理的条目: 优先级和对应的 [RouterDegrade].
 */
@Keep
data class RouterDegradeItem(
    val priority: Int,
    val routerDegrade: RouterDegrade
)
