/*
 * Click handler for the reward draw dialog: mode 0 starts the reveal when canDrawCallback returns
 * true, and other modes dismiss and then run onDismissCallback.
 */
package com.quavoro.tv.ui.live.dialog

import android.view.View

class RewardDrawClickHandler(
    private val dialog: RewardDrawDialog,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                // A null callback counts as false, so the draw never starts without one.
                if (dialog.canDrawCallback?.invoke() == true) {
                    // Disabling the button blocks a second draw while the animation plays.
                    view.isEnabled = false
                    dialog.playRevealAnimation()
                }
            }
            else -> {
                dialog.dismiss()
                dialog.onDismissCallback?.invoke()
            }
        }
    }
}
