package com.quavoro.baselibrary.webview.client

import com.quavoro.baselibrary.webview.model.SafeAreaModel
import com.quavoro.ktutils.core.TypeToken

/**
 * 安全距离实体反射类型安全
 */
class SafeAreaModelLambdaTypeToken : TypeToken<SafeAreaModel>()
