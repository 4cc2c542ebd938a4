/*
 * Runs QR-code scan login. startScan launches ScanKitActivity through ScanResultContract if camera
 * permission is held, and otherwise requests it. The permission callback calls startScan again
 * once access is granted, and the scan callback submits the scanned value. Both launchers are
 * registered while the helper is constructed, so activity must be non-null at that point and the
 * helper must be built before the activity starts. Setting activity to null later makes startScan
 * do nothing.
 */
package com.quavoro.student.user.ui.login

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import com.huawei.hms.hmsscankit.ScanKitActivity
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.huawei.hms.ml.scan.HmsScanBase
import com.quavoro.ktutils.core.PermissionUtils

class ScanCodeLoginHelper(var activity: LoginActivity?) {

    // One callback class serves both the scan result and the permission result
    @Suppress("UNCHECKED_CAST")
    private val scanLauncher = activity!!.registerForActivityResult(
        ScanResultContract(),
        LoginResultCallback(this, 0) as ActivityResultCallback<HmsScan?>
    )

    /**
     * kind 1 sends Boolean permission answers to the callback's restart-scan branch.
     */
    @Suppress("UNCHECKED_CAST")
    private val permissionLauncher = activity!!.registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        LoginResultCallback(this, 1) as ActivityResultCallback<Boolean>
    )

    fun startScan() {
        val activity = activity ?: return
        if (PermissionUtils.hasPermissions(activity, Manifest.permission.CAMERA)) {
            val creator = HmsScanAnalyzerOptions.Creator()
                .setHmsScanTypes(HmsScanBase.QRCODE_SCAN_TYPE)
                .create()
            // The options limit recognition to QR codes.
            scanLauncher.launch(creator)
        } else {
            // Only the permission request happens here, and scanning resumes from the callback if
            // access is granted.
            permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * The callback checks for this with a safe cast, so an activity that doesn't implement it gets
     * no success notice.
     */
    interface OnScanCodeLogin {
        fun onLoginSuccess()
    }

    class ScanResultContract : ActivityResultContract<HmsScanAnalyzerOptions, HmsScan?>() {
        override fun createIntent(
            context: Context,
            options: HmsScanAnalyzerOptions
        ): Intent {
            val intent = Intent(context, ScanKitActivity::class.java)
            // Each option field is passed as an extra that ScanKitActivity reads.
            intent.putExtra("ScanFormatValue", options.mode)
            intent.putExtra("ScanViewValue", options.viewType)
            intent.putExtra("ScanErrorCheck", options.errorCheck)
            return intent
        }

        override fun parseResult(resultCode: Int, intent: Intent?): HmsScan? {
            // A missing intent or missing SCAN_RESULT extra yields null, which the callback
            // ignores.
            return if (intent == null) null else
                IntentCompat.getParcelableExtra(intent, "SCAN_RESULT", HmsScan::class.java)
        }
    }
}
