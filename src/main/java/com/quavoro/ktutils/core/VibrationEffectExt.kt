/*
 * Fires a single 150 ms vibration at default amplitude. On API 31 and later it uses
 * VibratorManager's default vibrator; on API 29 and 30 it uses the older vibrator service.
 */
package com.quavoro.ktutils.core

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

/**
 * 手机震动器震动
 */
fun Context.vibrateDevice() {
    when {
        // 31 //
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.S -> (
                getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as? VibratorManager
                )?.defaultVibrator?.vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE))
        // Below API 29 no branch matches and nothing vibrates. A missing service also makes the
        // call a no-op because of the safe casts.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> (
                getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator
                )?.vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE))
    }
}
