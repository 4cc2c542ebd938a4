package com.quavoro.tv.ui.selvatro.widget

import kotlin.math.PI

/**
 * Converts degrees to radians, e.g. 180f gives π and 90f gives π / 2.
 */
fun degreesToRadians(deg: Float) = deg / 180f * PI.toFloat()
