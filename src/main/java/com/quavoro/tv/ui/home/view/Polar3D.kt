/*
 * Stores a spherical position as two angles and a radius, with equality and hashing based on each
 * double's bit pattern.
 */
package com.quavoro.tv.ui.home.view

class Polar3D(
  val horizontalRadian: Double,
  val verticalRadian: Double,
  val radius: Double
) {

  override fun hashCode(): Int {
    var result: Int
    var temp: Long
    // Each double's 64 bits fold to an int by xoring high and low halves, then mix in with 31; 1.0
    // folds to 1072693248.
    temp = java.lang.Double.doubleToLongBits(horizontalRadian)
    result = (temp xor (temp ushr 32)).toInt()
    temp = java.lang.Double.doubleToLongBits(verticalRadian)
    result = 31 * result + (temp xor (temp ushr 32)).toInt()
    temp = java.lang.Double.doubleToLongBits(radius)
    result = 31 * result + (temp xor (temp ushr 32)).toInt()
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Polar3D) return false

    // Double.compare matches the bit-based hash: NaN equals NaN, while 0.0 and -0.0 differ.
    if (java.lang.Double.compare(horizontalRadian, other.horizontalRadian) != 0) return false
    if (java.lang.Double.compare(verticalRadian, other.verticalRadian) != 0) return false
    if (java.lang.Double.compare(radius, other.radius) != 0) return false

    return true
  }

  override fun toString(): String =
    "Polar3D(horizontalRadian=$horizontalRadian, verticalRadian=$verticalRadian, radius=$radius)"
}
