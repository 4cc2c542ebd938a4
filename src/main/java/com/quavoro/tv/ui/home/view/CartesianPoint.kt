/*
 * Holds a point as three doubles with value equality over x, y and z. hashCode returns 0 for every
 * instance, which still agrees with equals.
 */
package com.quavoro.tv.ui.home.view

class CartesianPoint(
  val x: Double,
  val y: Double,
  val z: Double
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is CartesianPoint) return false

    if (x != other.x) return false
    if (y != other.y) return false
    if (z != other.z) return false

    return true
  }

  override fun hashCode(): Int {
    return 0
  }

  override fun toString(): String {
    return "CartesianPoint(x=$x, y=$y, z=$z)"
  }

}
