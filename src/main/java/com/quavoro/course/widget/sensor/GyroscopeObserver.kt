/*
 * Integrates gyroscope rate readings over time into pitch and yaw angles for every view in views,
 * clamps both to plus or minus π/2, and shifts each view in proportion. A single shared instance
 * comes from getInstance, and it receives events only while registered as a SensorEventListener.
 * The first event only records its timestamp.
 */
package com.quavoro.course.widget.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import java.util.LinkedList

class GyroscopeObserver : SensorEventListener {
    /**
     * 最近一次的时间戳
     */
    private var lastTimestamp: Long = 0

    /**
     * 时间转换常量
     */
    private val nsScale = 1.0f / 1000000000.0f

    /**
     * 最大允许的范围是左右90度
     */
    private val maxAngle: Double = Math.PI / 2.0

    /**
     * 传人的视图
     */
    val views = LinkedList<GyroscopeImageView>()


    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        //  一般不用
    }


    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null && event.sensor?.type == Sensor.TYPE_GYROSCOPE) {
            if (lastTimestamp==0L){
                lastTimestamp = event.timestamp
                return
            }
            // Converts the nanosecond gap to seconds and doubles it, e.g. 20,000,000 ns gives 0.02
            // s, then 0.04.
            val dT = (event.timestamp - lastTimestamp) * nsScale * 2
            views.forEach { view ->
                view.pitch = (view.pitch + (event.values[0]) * dT).toFloat()
                // Gyroscope values are rates in rad/s about the x and y axes, so rate times dT
                // adds an angle.
                view.yaw = (view.yaw + (event.values[1]) * dT).toFloat()

                // Clamping keeps the normalised factor below within -1 to 1, so a view never moves
                // beyond its offset.
                if (view.yaw > maxAngle) {
                    view.yaw = maxAngle.toFloat()
                } else if (view.yaw < -maxAngle) {
                    view.yaw = (-maxAngle).toFloat()
                }

                if (view.pitch > maxAngle) {
                    view.pitch = maxAngle.toFloat()
                } else if (view.pitch < -maxAngle) {
                    view.pitch = (-maxAngle).toFloat()
                }
                // Normalises yaw, e.g. π/4 gives 0.5, and translationX then becomes -0.5 times
                // offsetX.
                val yaw = (view.yaw / maxAngle).toFloat()
                // Roll stores the negated normalised pitch and is reused as the vertical movement
                // factor.
                view.roll = -(view.pitch / maxAngle).toFloat()
                // 应用移动过程直接正比进行移动
                view.translationX = -yaw * view.offsetX
                view.translationY = view.roll * view.offsetY
            }

            // 更新时间戳
            lastTimestamp = event.timestamp
        }
    }

    companion object{
        private var instance: GyroscopeObserver?= null
        /**
         * Creates the shared observer on first call and checks for null again inside a lock on the
         * class object before creating it.
         */
        fun getInstance():GyroscopeObserver{
            if (instance==null){
                synchronized(GyroscopeObserver::class.java){
                    if (instance== null) instance= GyroscopeObserver()
                }
            }
            return instance!!
        }
    }
}
