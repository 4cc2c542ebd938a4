/*
 * Fixes PositionResponse.MxaBean as TypeToken's type argument in a named subclass.
 */
package com.quavoro.job.ui.position

import com.quavoro.job.model.PositionResponse
import com.quavoro.ktutils.core.TypeToken

class PositionInfoViewModelDeserializeMxaBean : TypeToken<PositionResponse.MxaBean>()
