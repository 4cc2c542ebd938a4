package com.quavoro.shape.impl

import com.quavoro.shape.helper.BaseShapeHelper

/**
 * A view whose shape background is built by its [helper].
 */
interface IShapeHelper<T: BaseShapeHelper<*>> {
    val helper: T
}
