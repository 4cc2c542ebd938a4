/*
 * Click handler for the permission-denied dialog: mode 0 just dismisses, and any other mode opens
 * this app's system settings details page and then dismisses.
 */
package com.quavoro.tv.ui.live.dialog

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View

class PermissionDeniedClickListener(
    private val dialog: PermissionPermanentlyDeniedDialog,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The package URI points the settings screen at this app's own package.
                    data = Uri.fromParts("package", dialog.context.packageName, null)
                }
                dialog.context.startActivity(intent)
                dialog.dismiss()
            }
        }
    }
}
