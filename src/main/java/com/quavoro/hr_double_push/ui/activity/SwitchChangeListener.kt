package com.quavoro.hr_double_push.ui.activity

import com.quavoro.hr_double_push.manager.PreferenceManager
import com.quavoro.switchbutton.OnSwitchChangeListener

/**
 * The settings page's switch listener; case 11 is the switch that allows pushing over the mobile
 * network, and the choice is stored at once.
 */
class SwitchChangeListener(private val caseIndex: Int) : OnSwitchChangeListener {

    override fun onSwitchChanged(z: Boolean) {
        when (caseIndex) {
            11 -> {
                PreferenceManager.preferenceData.mobileEnable = z
                PreferenceManager.save()
            }
        }
    }
}
