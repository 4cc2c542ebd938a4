package com.quavoro.message.ui.interation

import android.view.View
import com.quavoro.message.databinding.MsgActivityInteractionNoticeBinding

class TabSwitchClickListener(private val binding: MsgActivityInteractionNoticeBinding, private val activity: InteractionNoticeActivity, private val which: Int): Function1<View, Unit> {
    /**
     * The first tap switches to the button's page; tapping again while on that page opens the type
     * menu anchored to the button. The page shows at once: its notices arriving while the pager
     * slid to it were left unlaid (a blank page until pulled down).
     */
    override fun invoke(it: View) {
        when(which) {
            0 -> {
                // which 0 pairs page 1 with the private button; any other value pairs page 2 with
                // the community button.
                if (binding.viewPager.getCurrentItem() == 1) {
                    activity.showMessageTypeMenu(activity.titleBarBinding.centerTab, true)
                } else {
                    binding.viewPager.setCurrentItem(1, false)
                }
            }
            else -> {
                if (binding.viewPager.getCurrentItem() == 2) {
                    activity.showMessageTypeMenu(activity.titleBarBinding.leftTab, false)
                } else {
                    binding.viewPager.setCurrentItem(2, false)
                }
            }
        }
    }
}
