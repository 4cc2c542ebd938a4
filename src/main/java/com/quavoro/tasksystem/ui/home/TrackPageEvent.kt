package com.quavoro.tasksystem.ui.home

/**
 * The buttons of the reward dialogs whose clicks are tracked: the kinds TrackPageEventAction sends.
 */
object TrackPageEvent {
    const val link_btn_1 = 0
    const val link_btn_2 = 1
    const val coupon_btn_1 = 2
    const val coupon_btn_2 = 3
    const val ce_confirm_btn_3 = 4
    const val ce_cancel_btn_2 = 5
    const val ce_save_btn_3 = 6
    const val confirm_btn_3 = 7
    const val confirm_btn_1 = 8
    const val confirm_btn_2 = 9
    const val drive_btn_1 = 10
    const val drive_btn_2 = 11
}
