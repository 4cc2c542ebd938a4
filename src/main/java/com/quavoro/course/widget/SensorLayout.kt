/*
 * An image view that shifts its enlarged picture as the device tilts. Accelerometer and
 * magnetometer readings are smoothed, turned into pitch and roll angles, mapped to pixel offsets
 * and animated with a Scroller. Sensors are registered 350 ms late, and only while the view is
 * visible, attached and its optional lifecycle is resumed. They are unregistered on pause,
 * destroy, detach or hiding. The offset scale comes from onSizeChanged.
 */
package com.quavoro.course.widget

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.Scroller
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import kotlin.math.abs

class SensorLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs), SensorEventListener, DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {

    }

    override fun onResume(owner: LifecycleOwner) {
        if (visibility == View.VISIBLE) {
            startListening()
        }
    }

    override fun onStart(owner: LifecycleOwner) {

    }

    override fun onPause(owner: LifecycleOwner) {
        stopListening()
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    /**
     * Unregisters the sensors and detaches from the lifecycle, so the owner no longer holds this
     * view after destroy.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        stopListening()
        lifecycle?.removeObserver(this)
        lifecycle = null
    }

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER)
    annotation class ADirection

    /**
     * Assigning a lifecycle subscribes this view to it; while it is null, startListening treats
     * the lifecycle condition as met.
     */
    var lifecycle: Lifecycle? = null
        set(value) {
            field = value
            value?.addObserver(this)
        }

    private val scroller = Scroller(context)

    // 定义左右转动范围
    private var rollMin = -45f
    private var rollMax = 45f

    // 定义上下转动范围
    private var pitchMin = -45f
    private var pitchMax = 45f

    // 是否向右转动
    private var direction: Int = 1

    private val orientationAngles = FloatArray(3)
    private val rotationMatrix = FloatArray(9)

    /**
     * Low-pass filtered readings; each stays null until its first event, and the rotation matrix
     * is recomputed only once both exist.
     */
    private var accelerometerValues: FloatArray? = null
    private var magneticValues: FloatArray? = null

    private val mSensorManager by lazy(LazyThreadSafetyMode.NONE) {
        context.getSystemService(Context.SENSOR_SERVICE) as? SensorManager
    }

    private val accelerateSensor by lazy(LazyThreadSafetyMode.NONE) {
        mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }

    private val magneticSensor by lazy(LazyThreadSafetyMode.NONE) {
        mSensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
    }

    init {
        // Stretches the picture to the bounds and draws the whole view 20% larger than its
        // laid-out size.
        scaleType = ImageView.ScaleType.FIT_XY

        // 放大图片
        scaleX = 1.2f
        scaleY = 1.2f
    }


    private var isScheduled = false
    private val delayedStartTask = Runnable {
        // 注册加速度传感器监听器
        mSensorManager?.registerListener(
            this,
            accelerateSensor,
            SensorManager.SENSOR_DELAY_GAME
        )

        // 注册地磁传感器监听器
        mSensorManager?.registerListener(
            this,
            magneticSensor,
            SensorManager.SENSOR_DELAY_GAME
        )
    }

    /**
     * A second call while a registration is pending returns early, so repeated attach, resume and
     * visibility events register only once.
     */
    fun startListening() {
        if (visibility == View.VISIBLE && isAttachedToWindow &&
            lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) != false
        ) {
            if (isScheduled) return
            isScheduled = true
            postDelayed(delayedStartTask, 350)
        }
    }

    /**
     * Cancels a pending registration before it runs, unregisters both sensors, then allows a new
     * schedule.
     */
    fun stopListening() {
        // 先移除未执行的注册任务
        removeCallbacks(delayedStartTask)
        mSensorManager?.unregisterListener(this)
        isScheduled = false
    }

    /**
     * Each frame applies the scroller's position and requests another frame until the animation
     * ends.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            postInvalidate()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // 开启监听
        startListening()
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // 使用完毕后取消监听
        stopListening()
    }

    // 防抖动的进度系数，0~1 之间，值越大跟随越快，抖动越明显；值越小抖动越小但延迟更大
    private val smoothingFactor: Float = 0.25f

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            // The first reading is stored as is; later ones move each component a quarter of the
            // way toward the new sample, e.g. stored 0 and sample 4 give 1.
            val values = event.values.clone()
            accelerometerValues = accelerometerValues?.apply {
                var i = 0
                while (i < values.size) {
                    this[i] = (values[i] - this[i]) * smoothingFactor + this[i]
                    i++
                }
            } ?: values
        }
        if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            val values = event.values.clone()
            magneticValues = magneticValues?.apply {
                var i = 0
                while (i < values.size) {
                    this[i] = (values[i] - this[i]) * smoothingFactor + this[i]
                    i++
                }
            } ?: values
        }

        val magnetic = magneticValues
        val accelerometer = accelerometerValues
        if (magnetic != null && accelerometer != null) {
            SensorManager.getRotationMatrix(
                rotationMatrix,
                null,
                accelerometer,
                magnetic
            )
        }
        SensorManager.getOrientation(rotationMatrix, orientationAngles)

        val pitch = orientationAngles[1]
        val roll = orientationAngles[2]

        val pitchDegree = Math.toDegrees(pitch.toDouble())
        val rollDegree = Math.toDegrees(roll.toDouble())
        // Starts from the current animation target, so an angle outside the range keeps the
        // previous offset on that axis.
        var offsetX = scroller.finalX
        var offsetY = scroller.finalY


        // 根据左右转动角度计算水平偏移
        if (rollDegree <= 0 && rollDegree > rollMin) {
            // For a 400x600 view, pitchMax is 40 and rollMin is -60. A roll of -30° therefore
            // gives -30 / 60 * 40 = offsetX -20.
            offsetX = (rollDegree / abs(rollMin) * pitchMax * direction).toInt()
        } else if (rollDegree > 0 && rollDegree < rollMax) {
            offsetX = (rollDegree / abs(rollMax) * pitchMax * direction).toInt()
        }

        // 根据上下转动角度计算垂直偏移
        if (pitchDegree <= 0 && pitchDegree > pitchMin) {
            // For the same view, a pitch of 20° against pitchMax 40 gives 20 / 40 * 60 = 30.
            offsetY = (pitchDegree / abs(pitchMin) * rollMax * direction).toInt()
        } else if (pitchDegree > 0 && pitchDegree < pitchMax) {
            offsetY = (pitchDegree / abs(pitchMax) * rollMax * direction).toInt()
        }

        val x = if (abs(offsetX) > pitchMax) 0 else offsetX
        val y = if (abs(offsetY) > rollMax) 0 else offsetY

        // 平滑滚动到目标位置
        scroller.startScroll(scrollX, scrollY, x - scrollX, y - scrollY, 200)
        // Each event restarts a 200 ms scroll from the current position, and invalidate starts the
        // computeScroll loop.
        invalidate()
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {

    }

    /**
     * The ranges are 10% of the width (pitch) and the height (roll) on each side; before the first
     * size change they stay at ±45.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 根据View的大小调整转动范围
        pitchMax = w * 0.2f / 2f
        pitchMin = -pitchMax

        rollMax = h * 0.2f / 2f
        rollMin = -rollMax
    }

    /**
     * Hiding the view or an ancestor stops the sensors, and becoming visible while attached
     * schedules them again.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE && isAttachedToWindow) startListening()
        else stopListening()
    }

    companion object

    /**
     * The value multiplies both offsets, so 1 keeps them as computed and -1 mirrors them.
     */
    fun setDirection(@ADirection direction: Int) {
        this.direction = direction
    }

    /**
     * The size comes from layout params: 0 without params, and negative for match or wrap sizes.
     * Hardware bitmaps are turned off for this request.
     */
    fun setImage(url: String) {
        val width = this.layoutParams?.width ?: 0
        val height = this.layoutParams?.height ?: 0

        val imageLoader = SingletonImageLoader.get(context)
        val request = ImageRequest.Builder(context)
            .data(buildOssUrl(width, height, url))
            .target(this)
        request.allowHardware(false)
        imageLoader.enqueue(request.build())
    }
}
