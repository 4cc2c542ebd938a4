/*
 * Pairs two angles; the data class generates equality, hashing and copy.
 */
package com.quavoro.tv.ui.home.view

data class PolarRadian(
  val horizontalRadian: Double,
  val verticalRadian: Double
)
