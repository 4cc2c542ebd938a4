package com.quavoro.job.ui.search.intern

import com.quavoro.job.model.PositionResponse
import com.quavoro.ktutils.core.TypeToken

/**
 * 用于反序列化 PositionResponse.MxaBean 的 TypeToken
 */
class MxaBeanTypeToken : TypeToken<PositionResponse.MxaBean>()
