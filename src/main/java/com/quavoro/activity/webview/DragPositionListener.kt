/*
 * Records each drag position on the activity, dropping fractions, so x 12.7 becomes 12.
 */
package com.quavoro.activity.webview

class DragPositionListener(private val activity: SxhWebActivity) : (Float, Float) -> Unit {
    override fun invoke(x: Float, y: Float) {
        activity.dragY = y.toInt()
        activity.dragX = x.toInt()
    }
}
