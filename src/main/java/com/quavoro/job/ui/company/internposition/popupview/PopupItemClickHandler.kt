package com.quavoro.job.ui.company.internposition.popupview

import com.lxj.xpopup.impl.PartShadowPopupView

/**
 * Forwards an item click to the listener and then dismisses the popup.
 */
class PopupItemClickHandler(
    val listener: ((Int, String) -> Unit)?,
    val popupView: PartShadowPopupView,
    val kind: Int
) : ((Int, String) -> Unit) {
    /**
     * The listener runs before the popup is dismissed, and a null listener still dismisses it.
     * Kind 0 expects a WorkAddressPopup, any other kind a WorkPlacePopup.
     */
    override fun invoke(position: Int, name: String) {
        when (kind) {
            0 -> { listener?.invoke(position, name); (popupView as WorkAddressPopup).dismiss() }
            else -> { listener?.invoke(position, name); (popupView as WorkPlacePopup).dismiss() }
        }
    }
}
