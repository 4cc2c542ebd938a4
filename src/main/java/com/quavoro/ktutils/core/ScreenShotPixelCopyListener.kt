/*
 * Listens for PixelCopy completion; onPixelCopyFinished throws NullPointerException whether or not
 * the result is SUCCESS.
 */
package com.quavoro.ktutils.core

import android.view.PixelCopy

class ScreenShotPixelCopyListener : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(result: Int) {
        if (result == PixelCopy.SUCCESS) {
            throw NullPointerException()
        } else {
            throw NullPointerException()
        }
    }
}
