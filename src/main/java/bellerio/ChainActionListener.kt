package bellerio

import android.Manifest
import android.content.Intent
import android.provider.Settings
import android.view.View
import com.quavoro.hr_double_push.chain.MobileCondition
import com.quavoro.hr_double_push.chain.PermissionCondition
import com.quavoro.hr_double_push.chain.base.BelleRio

/**
 * The expected type of target depends on mode: MobileCondition for 0, BelleRio for 1, and
 * PermissionCondition otherwise. A mismatch throws ClassCastException.
 */
class ChainActionListener(
    private val target: Any?,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (mode) {
            0 -> (target as MobileCondition).activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            // A null target makes this a no-op.
            1 -> (target as BelleRio?)?.index = 0
            else -> (target as PermissionCondition).permissionLauncher.launch(
                arrayOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.CAMERA
                )
            )
        }
    }
}
