package com.quavoro.tv.ui.live.interactive

import android.view.View

/**
 * Click handler whose action 0 ends or withdraws from the session. Any other action re-enables
 * firstImageView.
 */
class InteractiveClickListener(val fragment: InteractiveFragment, val action: Int) :
View.OnClickListener {
    override fun onClick(v: View?) {
        with(fragment) {
            when (action) {
                0 -> {
                    if (isInRoom) {
                        // In a room, the interrupt is reported for userId before the room is
                        // exited.
                        interactiveViewModel.interrupt(userId)
                        trtcCloud.exitRoom()
                    } else {
                        // Outside a room, a roleType of 2 sends refusal and any other value sends
                        // cancel. The fragment closes either way.
                        if (roleType.value == 2)
                            interactiveViewModel.refusal(userId)
                        else
                            interactiveViewModel.cancel(userId)
                        closeFragment()
                    }
                }
                else -> binding.firstImageView.isEnabled = true
            }
        }
    }
}
