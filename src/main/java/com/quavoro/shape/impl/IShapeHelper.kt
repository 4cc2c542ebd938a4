package com.quavoro.shape.impl

import com.quavoro.shape.helper.BaseShapeHelper

/**
 * Has no members. T is bounded by BaseShapeHelper.
 */
interface IShapeHelper<T: BaseShapeHelper<*>>
