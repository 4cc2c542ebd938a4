/*
 * Keeps at most one reference to each of four landscape live-room dialogs so they can be closed
 * together. dismissAll dismisses whichever are open and clears every field, so a second call
 * closes nothing.
 */
package com.quavoro.tv.ui.live

import com.quavoro.tv.ui.live.dialog.LiveInputDialog
import com.quavoro.tv.ui.live.dialog.LiveShareDialog
import com.quavoro.tv.ui.live.dialog.land.LandGiftDialog
import com.quavoro.tv.ui.live.dialog.land.LandPositionDialog

class LandDialogManager {
    var inputDialog: LiveInputDialog? = null
    var positionDialog: LandPositionDialog? = null
    var giftDialog: LandGiftDialog? = null
    internal var shareDialog: LiveShareDialog? = null

    fun dismissAll() {
        inputDialog?.dismiss()
        inputDialog = null
        positionDialog?.dismiss()
        positionDialog = null
        giftDialog?.dismiss()
        giftDialog = null
        shareDialog?.dismiss()
        shareDialog = null
    }
}
