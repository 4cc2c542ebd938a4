package com.quavoro.seekbar

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import kotlin.math.roundToInt

/**
 * A seek bar over whole steps (android:max) that reports its progress as [SeekParams] to an
 * [OnSeekChangeListener], and takes a float progress, rounded to the nearest step.
 */
class IndicatorSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatSeekBar(context, attrs) {

    val progressFloat: Float
        get() = progress.toFloat()

    fun setProgress(progress: Float) {
        setProgress(progress.roundToInt().coerceIn(min, max))
    }

    fun setOnSeekChangeListener(listener: OnSeekChangeListener?) {
        setOnSeekBarChangeListener(listener?.let {
            object : OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    it.onSeekChanged(SeekParams().apply {
                        this.progress = progress
                        progressFloat = progress.toFloat()
                    })
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) = Unit

                override fun onStopTrackingTouch(seekBar: SeekBar) = Unit
            }
        })
    }
}
