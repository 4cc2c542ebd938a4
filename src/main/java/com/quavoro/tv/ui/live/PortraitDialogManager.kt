/*
 * Keeps references to the dialogs and popups that a portrait live screen may have open, so all of
 * them can be closed at once. A caller stores a dialog in its field when showing it. dismissAll
 * closes each non-null dialog and sets its field back to null, so calling it again, or with
 * nothing open, does nothing.
 */
package com.quavoro.tv.ui.live

import android.app.Dialog
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.tv.ui.live.dialog.LiveInputDialog
import com.quavoro.tv.ui.live.dialog.LiveShareDialog
import com.quavoro.tv.ui.live.dialog.RewardDrawDialog
import com.quavoro.tv.ui.live.dialog.portrait.PortraitGiftDialog
import com.quavoro.tv.ui.live.dialog.portrait.PortraitMoreDialog
import com.quavoro.tv.ui.live.dialog.portrait.PortraitPositionDialog
import com.quavoro.tv.ui.live.dialog.portrait.PortraitQuestionDialog
import com.quavoro.tv.ui.playback.dialog.CompletePersonInfoPopupView

class PortraitDialogManager {

    /**
     * 下列属性的作用是管理竖屏弹窗
     */
    var dialog: Dialog? = null
    var secondaryDialog: Dialog? = null
    var tertiaryDialog: Dialog? = null
    var giftDialog: PortraitGiftDialog? = null
    var moreDialog: PortraitMoreDialog? = null
    var positionDialog: PortraitPositionDialog? = null
    var questionDialog: PortraitQuestionDialog? = null
    var rewardDrawDialog: RewardDrawDialog? = null
    /**
     * Visible only inside this module, unlike the other fields.
     */
    internal var liveShareDialog: LiveShareDialog? = null
    var liveInputDialog: LiveInputDialog? = null
    var personInfoPopup: CompletePersonInfoPopupView? = null
    var tipsDialog: TipsCommonDialog? = null

    /**
     * Closes each held dialog and then clears its field, so no closed dialog stays referenced.
     * Null fields are skipped, so the order shown is simply the order of the calls.
     */
    fun dismissAll(){
        dialog?.dismiss()
        dialog = null
        questionDialog?.dismiss()
        questionDialog = null
        rewardDrawDialog?.dismiss()
        rewardDrawDialog = null
        moreDialog?.dismiss()
        moreDialog = null
        tertiaryDialog?.dismiss()
        tertiaryDialog = null
        secondaryDialog?.dismiss()
        secondaryDialog = null
        positionDialog?.dismiss()
        positionDialog = null
        // The gift dialog is closed with cancel() where every other field uses dismiss().
        giftDialog?.cancel()
        giftDialog = null
        liveInputDialog?.dismiss()
        liveInputDialog = null
        liveShareDialog?.dismiss()
        liveShareDialog = null
        personInfoPopup?.dismiss()
        personInfoPopup = null
        tipsDialog?.dismiss()
        tipsDialog = null
    }
}
