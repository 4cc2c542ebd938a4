/*
 * Handles a click on a permission-denied dialog: type 0 only dismisses it, and any other type
 * opens this app's system settings details page, then dismisses the dialog.
 */
package app.click.handlers

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import com.quavoro.baselibrary.dialog.PermissionPermanentlyDeniedDialog

class PermissionDeniedClickListener(
    private val dialog: PermissionPermanentlyDeniedDialog,
    private val type: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        when (type) {
            0 -> {
                dialog.dismiss()
            }

            else -> {
                // The "package" URI built from the dialog context's package name points the
                // settings screen at this app.
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                    Uri.fromParts(
                        "package", dialog.context.packageName, null
                    )
                )
                dialog.context.startActivity(intent)
                dialog.dismiss()
            }
        }
    }
}
