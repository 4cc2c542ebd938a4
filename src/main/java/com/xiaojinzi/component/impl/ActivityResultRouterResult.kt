package com.xiaojinzi.component.impl

import com.xiaojinzi.component.bean.ActivityResult

/**
 * 路由结果和 Activity 回调结果的封装 bean
 *
 * @param routerResult 路由的跳转结果
 * @param activityResult Activity 回调的数据结果封装
 */
data class ActivityResultRouterResult(
    val routerResult: RouterResult,
    val activityResult: ActivityResult
)
