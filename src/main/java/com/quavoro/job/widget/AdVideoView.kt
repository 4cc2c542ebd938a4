/*
 * Stacks the ad's video surface, cover image, loading bar and corner icon in a black frame.
 * setAdBean points the view at a new ad: it records the ad's link, puts the overlays back to their
 * idle state through reset, and loads the cover with Coil's shared image loader. The paused flag
 * is only written, by setPaused and by reset, which clears it.
 */
package com.quavoro.job.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.job.R
import com.quavoro.job.databinding.JobViewAdVideoLayoutBinding
import com.quavoro.shape.widget.ShapeTextView
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * The player view of a video ad in a job list: the video surface under its cover, a loading bar
 * and a mute icon ([layoutBinding] holds them). The list's play helper owns the player.
 */
class AdVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * Built from fresh views passed by position. init attaches only videoView, coverImage,
     * progressBar and playIcon to this frame, so the other views the binding holds have no parent
     * here.
     */
    val layoutBinding: JobViewAdVideoLayoutBinding = JobViewAdVideoLayoutBinding(
        this,
        ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP },
        ImageView(context).apply {
            setImageResource(R.drawable.job_ic_video_mute)
            isVisible = false
        },
        ProgressBar(context).apply { isVisible = false },
        ShapeTextView(context).apply { isVisible = false },
        TextView(context).apply { isVisible = false },
        TXCloudVideoView(context),
        View(context).apply { isVisible = false },
    )

    /** The video of the ad last set. */
    var videoUrl: String? = null
        private set

    private var paused = false

    init {
        setBackgroundColor(Color.BLACK)
        with(layoutBinding) {
            // The addView order is the drawing order: the cover hides the video surface, and the
            // loading bar and corner icon sit above both.
            addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            addView(coverImage, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            addView(progressBar, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            addView(playIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.BOTTOM))
        }
    }

    fun setAdBean(bean: AdBean) {
        videoUrl = bean.link
        // Reset runs before the cover loads, so a reused view drops the previous ad's loading and
        // icon state.
        reset()
        // Falls back to img when coverImg is null.
        val request = ImageRequest.Builder(context)
            .data(bean.coverImg ?: bean.img)
            .target(layoutBinding.coverImage)
            .build()
        SingletonImageLoader.get(context).enqueue(request)
    }

    /** Back to the cover: no loading, no mute icon. */
    fun reset() {
        layoutBinding.progressBar.isVisible = false
        layoutBinding.coverImage.isVisible = true
        layoutBinding.playIcon.isVisible = false
        paused = false
    }

    fun setPaused(paused: Boolean) {
        this.paused = paused
    }
}
