/*
 * Company header that can play a video over its cover image. startPlay hands videoUrl to the
 * player held by vodHost, and VodPlayListener uses binding and vodHost to switch the cover, the
 * icon and the loading bar as playback events arrive. videoUrl must be set for startPlay to do
 * anything, and vodHost must be set for playback to start.
 */
package com.quavoro.job.ui.company.v2.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.quavoro.job.databinding.JobViewCompanyHeaderV2Binding
import com.quavoro.job.ui.company.v2.VipHeaderHost
import com.quavoro.job.util.Utils
import com.quavoro.ktutils.core.showToast

class HeaderV2View(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs), CompanyHeader {
    val binding =
        JobViewCompanyHeaderV2Binding.inflate(LayoutInflater.from(context), this)

    var vodHost: VipHeaderHost? = null
    var videoUrl: String? = null

    /**
     * With no URL nothing changes. Otherwise the icon is hidden even when no host is attached.
     */
    fun startPlay() {
        if (videoUrl == null) {
            return
        }
        // Warn about mobile data usage when not on Wi-Fi
        if (!Utils.isWifiConnected(context)) {
            context.showToast("非WIFI环境，请注意流量消耗")
        }
        binding.iconImage.visibility = View.GONE
        vodHost?.vodPlayer?.startVodPlay(videoUrl)
    }

    fun setVisibleCover(value: Boolean) {
        binding.defaultBg.visibility = if (value) View.VISIBLE else View.GONE
    }

    override fun getTvCompanyNameTextSize(): Float {
        return binding.sizeText.textSize
    }

    /**
     * Clearing the host on detach keeps this view and its listener from reaching the player
     * afterwards.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        vodHost = null
    }

    interface OnHeaderV2Listener {

    }
}
