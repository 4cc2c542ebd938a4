/*
 * A bottom sheet for choosing gifts. It leaves the content behind undimmed and opens fully
 * expanded. The caller assigns binding before show, and dismiss clears it.
 */
package com.quavoro.tv.ui.live.dialog.portrait

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quavoro.tv.databinding.TvDialogPortraitGiftBinding

class PortraitGiftDialog(context: Context, themeResId: Int) : BottomSheetDialog(context, themeResId) {

    /**
     * Told the chosen gift's id (1 to 4); the room sends it to its group (DialogActionCallback case 4).
     */
    @JvmField
    var clickCallback: ((Any?) -> Unit)? = null
    var binding: TvDialogPortraitGiftBinding? = null

    override fun dismiss() {
        super.dismiss()
        binding = null
    }

    override fun onStart() {
        super.onStart()
        window?.setDimAmount(0f)
        // Requires binding to be set before show, or !! throws. The root's parent is the sheet
        // container, which BottomSheetBehavior.from needs.
        BottomSheetBehavior.from(binding!!.root.parent as View).state = BottomSheetBehavior.STATE_EXPANDED
    }

}
