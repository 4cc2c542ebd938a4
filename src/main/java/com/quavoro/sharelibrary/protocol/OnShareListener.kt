/*
 * Receives the outcome of a share; each callback names the platform that was shared to.
 */
package com.quavoro.sharelibrary.protocol

import com.quavoro.sharelibrary.PlatformType

interface OnShareListener {
    fun onSuccess(platformType: PlatformType)
    fun onCancel(platformType: PlatformType)
    fun onError(platformType: PlatformType, e: Throwable)
}
