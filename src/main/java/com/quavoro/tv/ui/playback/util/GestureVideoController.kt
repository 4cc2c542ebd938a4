/*
 * Each touch gesture runs in three steps. onDown snapshots the player position, window brightness
 * and music volume. Each onScroll measures the total move from the down event and applies it to
 * those snapshots, so values never add up from step to step. Release or cancel in onTouchEvent
 * ends the gesture. Position drags need a player set through setTxPlayer; without one they start
 * from 0.
 */
package com.quavoro.tv.ui.playback.util

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import com.tencent.rtmp.TXVodPlayer
import kotlin.math.abs

/**
 * A player view that turns drags into player changes: a horizontal drag moves the position (one
 * view width is 100 s), a vertical drag on the left half changes the window brightness and on the
 * right half the music volume. Taps go to the subclass through the gesture detector's listeners.
 */
abstract class GestureVideoController @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {

    var txVodPlayer: TXVodPlayer? = null

    /**
     * The double-tap listener is registered too, so this class's OnDoubleTapListener methods get
     * taps.
     */
    private val detector = GestureDetector(context, this).also { it.setOnDoubleTapListener(this) }
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /** 0 none, 1 position, 2 brightness, 3 volume: fixed by the first move of a drag. */
    private var mode = 0
    private var startPosition = 0f
    private var targetPosition = 0f
    private var startBrightness = 0.5f
    private var startVolume = 0

    open fun setTxPlayer(txVodPlayer: TXVodPlayer) {
        this.txVodPlayer = txVodPlayer
    }

    abstract fun hideGestureViews()

    abstract fun showPositionChange(positionInSec: Int, durationInSec: Int)

    abstract fun showBrightnessChange(brightness: Int)

    /** Moves the player to [delta] seconds from the start. */
    abstract fun seekTo(delta: Float)

    abstract fun showVolumeChange(newVolume: Int)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val handled = detector.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) {
            // A position drag only previews while moving; the single seek happens on release, to
            // targetPosition in seconds.
            if (mode == 1) seekTo(targetPosition)
            if (mode != 0) hideGestureViews()
            mode = 0
        }
        // onDown returns true, so the detector takes every gesture and super only sees events the
        // detector returns false for.
        return handled || super.onTouchEvent(event)
    }

    override fun onDown(e: MotionEvent): Boolean {
        mode = 0
        startPosition = txVodPlayer?.currentPlaybackTime ?: 0f
        // A negative screenBrightness means the window follows the system setting, so 0.5 is used
        // as the starting point.
        startBrightness = (context as? Activity)?.window?.attributes?.screenBrightness?.takeIf { it >= 0 } ?: 0.5f
        startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        return true
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        val down = e1 ?: return false
        val dx = e2.x - down.x
        // dy is reversed so an upward drag is positive.
        val dy = down.y - e2.y
        if (mode == 0) {
            mode = when {
                // A tie goes to position: dx 30 with dy -30 seeks.
                abs(dx) >= abs(dy) -> 1
                down.x < width / 2f -> 2
                else -> 3
            }
        }
        // Held at 1 or more so the divisions below never divide by zero before layout.
        val w = width.coerceAtLeast(1)
        val h = height.coerceAtLeast(1)
        when (mode) {
            1 -> {
                val duration = txVodPlayer?.duration ?: 0f
                // Example: width 1000, dx 250 gives +25 s, so a start of 40 s gives 65 s, and a
                // result below 0 becomes 0.
                targetPosition = (startPosition + dx / w * 100f).coerceAtLeast(0f)
                // A duration of 0 leaves the target with only its lower bound.
                if (duration > 0) targetPosition = targetPosition.coerceAtMost(duration)
                showPositionChange(targetPosition.toInt(), duration.toInt())
            }
            2 -> {
                // A drag over the full height covers the whole range: start 0.5 with dy = h/4
                // gives 0.75, shown as 75.
                val brightness = (startBrightness + dy / h).coerceIn(0.01f, 1f)
                (context as? Activity)?.window?.let { window ->
                    window.attributes = window.attributes.also { it.screenBrightness = brightness }
                }
                showBrightnessChange((brightness * 100).toInt())
            }
            else -> {
                val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).coerceAtLeast(1)
                // toInt cuts off the fraction: max 15, h 800, dy 400 gives +7, so a start of 5
                // becomes 12, shown as 12*100/15 = 80.
                val volume = (startVolume + (dy / h * max).toInt()).coerceIn(0, max)
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0)
                showVolumeChange(volume * 100 / max)
            }
        }
        return true
    }

    override fun onShowPress(e: MotionEvent) {}

    override fun onSingleTapUp(e: MotionEvent): Boolean = false

    override fun onLongPress(e: MotionEvent) {}

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean = false

    override fun onDoubleTapEvent(e: MotionEvent): Boolean = false
}
