/*
 * Detects a sharp shake from accelerometer samples and, on the first one, opens the ad in
 * shakeCallback through SplashActivity.handleAdClick. Samples are rate-limited and compared with
 * the previous sample, using the last* fields as shared state between calls. Nothing fires until
 * the caller sets shakeCallback and sensorManager.
 */
package com.quavoro.util

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.quavoro.activity.start.splash.ShowInteractiveCallback
import com.quavoro.activity.start.splash.SplashActivity

class ShakeUtils : SensorEventListener {

    var lastX = 0f
    var lastY = 0f
    var lastZ = 0f

    var lastShakeTime = 0L
    var lastSampleTime = 0L

    var sensorManager: SensorManager? = null
    var shakeCallback: ShowInteractiveCallback? = null

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return

        if (event.values.size < 3) return

        val currentTime = System.currentTimeMillis()
        val deltaTime = currentTime - lastSampleTime
        // Samples less than 55 ms apart are dropped, and so do not update the stored axes.
        if (deltaTime < 55) return
        lastSampleTime = currentTime
        val x = event.values[0]
        val y = event.values[1]
        val z = event.values[2]
        // 计算三轴加速度变化量
        val deltaX = x - lastX
        val deltaY = y - lastY
        val deltaZ = z - lastZ

        lastX = x
        lastY = y
        lastZ = z

        // 计算合加速度变化率
        val magnitude = Math.sqrt((deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ).toDouble())
        // Change per second of the delta vector: deltas (12,16,9) over 60 ms give about 21.9 ×
        // 1000 / 60 = 365, which reaches 350; the first sample's delta since time 0 makes the rate
        // round to 0.
        val accelerationRate = (magnitude * 1000 / deltaTime).toInt()

        // 判断是否为剧烈摇晃
        if (accelerationRate >= 350) {
            // 防止短时间内重复触发
            val currentTime = System.currentTimeMillis()
            // Shakes within 1024 ms of the previous trigger are ignored.
            if (currentTime - lastShakeTime < 1024)
                return
            lastShakeTime = currentTime
            shakeCallback?.let {
                val bean = it.bean
                val activity = it.activity
                SplashActivity.handleAdClick(activity, bean)
                val utils = activity.shakeUtils
                // Clearing the callback and unregistering the activity's shakeUtils stops later
                // samples from opening the ad again.
                utils?.shakeCallback = null
                utils?.sensorManager?.unregisterListener(utils)
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    interface OnShakeListener
}
