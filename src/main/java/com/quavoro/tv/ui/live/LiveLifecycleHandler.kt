/*
 * Single-argument callback whose fixed caseType decides how the owner is cast. Cases 0 and 1 need
 * a LiveActivityLandHelper, and any other value needs a LiveActivity.
 */
package com.quavoro.tv.ui.live

import androidx.lifecycle.LifecycleOwner

// Callbacks bound to a lifecycle owner, selected by caseType.
class LiveLifecycleHandler(
    val owner: LifecycleOwner,
    val caseType: Int
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (caseType) {
            0 -> (owner as LiveActivityLandHelper).sendGiftMessage(it as Int)

            1 -> (owner as LiveActivityLandHelper).sendShareMessage()

            else -> (owner as LiveActivity).liveHelper?.onResume()
        }
    }
}
