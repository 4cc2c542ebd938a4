/*
 * Turns the release velocity of a touch gesture into a run of mScroller, and starts an
 * OpenAutoElement2CenterTimer one second after resume or after a stopped scroll runs again.
 * dispatchTouchEvent feeds a shared VelocityTracker and stops scrolling on ACTION_DOWN, which arms
 * pendingRecenter. onTouchEvent starts the run on ACTION_UP, and computeScroll reposts the timer
 * task on that run's first frame. The resume and pause hooks exist only after setLifecycleOwner is
 * called.
 */
package com.quavoro.tv.ui.home.view

import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.widget.FrameLayout
import android.widget.Scroller
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.quavoro.ktutils.core.dpToPx
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt

class TagDotCloud
protected constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : FrameLayout(context) {

  /**
   * 滚轮
   */
  private val mScroller by lazy { Scroller(context) }

  /**
   * 居中滚轮
   */
  private val m2CenterScroller by lazy { Scroller(context) }

  /**
   * 速度追踪
   */
  private val mVelocityTracker by lazy { VelocityTracker.obtain() }

  // Set by stopScrolling and consumed by the first computeScroll frame of a running mScroller, so
  // the timer task is reposted once per restart rather than every frame.
  private var pendingRecenter = false
  // Recomputed on each layout and multiplied into distancePerDuration in onTouchEvent.
  var offsetRadius = 0.0

  // 延时启动自动居中
  private val autoElement2CenterTask = Runnable { OpenAutoElement2CenterTimer().start() }

  // On resume it clears pendingRecenter and reposts the timer task after 1000 ms, removing any
  // earlier post first; on pause it stops both scrollers.
  fun setLifecycleOwner(viewLifecycleOwner: LifecycleOwner) {
    viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
      override fun onCreate(owner: LifecycleOwner) {
      }

      override fun onStart(owner: LifecycleOwner) {
      }

      override fun onResume(owner: LifecycleOwner) {
        pendingRecenter = false
        val delay = (1000).toLong()
        removeCallbacks(autoElement2CenterTask)
        postDelayed(autoElement2CenterTask, delay)
      }

      override fun onPause(owner: LifecycleOwner) {
        stopScrolling()
      }

      override fun onStop(owner: LifecycleOwner) {
      }

      override fun onDestroy(owner: LifecycleOwner) {
      }
    })
  }

  /**
   * 手动停止滚动
   */
  fun stopScrolling() {
    // Cancels the queued timer start and halts both scrollers. It then arms pendingRecenter so the
    // next run reposts the task.
    removeCallbacks(autoElement2CenterTask)
    if (!mScroller.isFinished) {
      mScroller.forceFinished(true)
    }
    if (!m2CenterScroller.isFinished) {
      m2CenterScroller.forceFinished(true)
    }
    pendingRecenter = true
  }

  override fun computeScroll() {
    super.computeScroll()

    if (mScroller.computeScrollOffset()) {
      val y = mScroller.currY
      val x = mScroller.currX
      if (pendingRecenter) {
        pendingRecenter = false
        val delay = (1000).toLong()
        removeCallbacks(autoElement2CenterTask)
        postDelayed(autoElement2CenterTask, delay)
      }

      // The last frame of a run also clears the flag.
      if (mScroller.currY == mScroller.finalY && mScroller.currX == mScroller.finalX) {
        pendingRecenter = false
      }
    }

    if (m2CenterScroller.computeScrollOffset()) {
      val x = m2CenterScroller.currX
    }
  }

  override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
    // Every event, copied with MotionEvent.obtain, reaches the tracker before dispatch, so
    // onTouchEvent can read the release speed.
    mVelocityTracker.addMovement(MotionEvent.obtain(event))

    if (event == null) return super.dispatchTouchEvent(event)
    when (event.action) {
      MotionEvent.ACTION_DOWN -> {
        // A new touch halts any running scroll and cancels the queued timer start.
        stopScrolling()
      }
      MotionEvent.ACTION_MOVE -> {
        val touchedPoint = PointF()
        touchedPoint.x = event.x
        touchedPoint.y = event.y
      }
      else -> {}
    }
    return super.dispatchTouchEvent(event)
  }

  override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
    return super.onInterceptTouchEvent(ev)
  }

  override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
    super.onLayout(changed, left, top, right, bottom)
    // Half the smaller side less padding and 40 dp. For 800 by 600 with no padding and
    // 40.dpToPx(this) of 80, minSize is 300 and offsetRadius 220.
    val minWidth = ((right - left) / 2 - paddingLeft)
    val minHeight = ((bottom - top) / 2 - paddingTop)
    val minSize = if (minWidth > minHeight) minHeight else minWidth
    offsetRadius = minSize.toDouble() - 40.dpToPx(this) - paddingLeft
  }

  override fun onTouchEvent(event: MotionEvent?): Boolean {
    if (event == null) return super.onTouchEvent(event)
    when (event.action) {
      MotionEvent.ACTION_UP -> {
        // Units of 1000 give pixels per second; the 0.2 scale below turns 1500 px/s into 300.
        mVelocityTracker.computeCurrentVelocity(1000)
        val speedX = mVelocityTracker.xVelocity
        val speedY = mVelocityTracker.yVelocity


        val speedXic = 0.2
        val speedYic = 0.2
        val speedXf = (speedXic * speedX).toInt()
        val speedYf = (speedYic * speedY).toInt()
        // 速度判断
        val speedXT = 0
        val speedYT = 0
        var calculatedSpeedXF = speedXf
        var calculatedSpeedYF = speedYf

        if (abs(speedXf) < speedXT) calculatedSpeedXF = 0 else calculatedSpeedXF = speedXf
        if (abs(speedYf) < speedYT) calculatedSpeedYF = 0 else calculatedSpeedYF = speedYf

        if (calculatedSpeedXF != 0 || calculatedSpeedYF != 0) {
          // 获取移动距离
          val dx = calculatedSpeedXF.toFloat()
          val dy = calculatedSpeedYF.toFloat()
          // Length of the scaled velocity vector, e.g. 500 for (300, 400).
          val distance = sqrt(dy.pow(2) + dx.pow(2))
          val distancePerDuration = 0f * offsetRadius
          // 减速
          val radio = 1 - distancePerDuration / distance
          val radio2 = distance / distancePerDuration

          // The run starts at the scaled velocity and moves by its negation times radio, so with
          // radio 1 a start of (300, 400) ends at (0, 0).
          val realScrollDistanceX = (-calculatedSpeedXF * radio).toInt()
          val realScrollDistanceY = (-calculatedSpeedYF * radio).toInt()

          if (!mScroller.isFinished) mScroller.forceFinished(true)
          mScroller.startScroll(
            calculatedSpeedXF,
            calculatedSpeedYF,
            realScrollDistanceX,
            realScrollDistanceY,
            (50 * radio2).toInt()
          )
          requestLayout()
        }

        // Clearing keeps this gesture's samples out of the next gesture's velocity.
        mVelocityTracker?.clear()

      }
    }

    // Consuming every non-null event keeps MOVE and UP arriving after DOWN.
    return true
  }

}
