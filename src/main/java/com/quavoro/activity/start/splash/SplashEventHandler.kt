/*
 * Runs the splash screen's ad flow through one callback type, where kind picks the role: ad click,
 * countdown tick, ad data arrival, mute-state change, or mute toggle. Every branch works on the
 * shared SplashActivity, reading its viewModel and binding and either leaving with goToNextPage or
 * falling back with loadBeiziAd. Ad data is shown as a Coil image or as a cached video in
 * TXVodPlayer. The player is stored on the activity so later mute changes reach it.
 */
package com.quavoro.activity.start.splash

import android.view.View
import coil3.imageLoader
import coil3.request.CachePolicy
import coil3.request.ImageRequest
import coil3.request.allowHardware
import coil3.request.target
import com.quavoro.activity.R
import com.quavoro.activity.databinding.ActivitySplashBinding
import com.quavoro.baselibrary.bean.AdvertisementEntity
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.dalibrary.DAHelper
import com.tencent.rtmp.TXVodPlayer

/**
 * Each instance serves one role. Kinds 0 to 3 pick specific branches, and any other value acts as
 * the mute toggle click; the value passed must match that kind's cast.
 */
public final class SplashEventHandler(
    val activity: SplashActivity,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                value as View

                // Stops the pending countdown before leaving, so the timer does not keep running
                // after the click has already navigated.
                activity.viewModel.countDownJob?.cancel(null)
                activity.goToNextPage()

                // Tracking and click reporting run only when ad data is present; without it the
                // click only navigates.
                activity.viewModel.adData.value?.apply {
                    DAHelper.trackAdEvent(
                        "startpage",
                        "ads",
                        "ads_1000002",
                        this.campaignUuid,
                        adSource = "sxs_ads"
                    )

                    val entity = AdvertisementEntity.fromAdBean(this)
                    val pageOrigin = activity.resources.getString(R.string.home_reccomend_title)
                    DAHelper.reportAdClick(entity, "startpage", pageOrigin)
                }
            }

            1 -> {
                (value as Int).apply {
                    // A positive count updates the skip label, so 3 shows the skip string, a space
                    // and 3; zero or below ends the splash.
                    if (value > 0) {
                        (activity.viewBinding as ActivitySplashBinding).shapeTextView.text =
                            "${activity.getString(R.string.skip)} $value"
                    } else {
                        activity.goToNextPage()
                    }
                }
            }

            2 -> {
                (value as AdBean?).let {
                    // Missing ad data or a blank image address falls back to the other ad source
                    // instead of showing anything.
                    if (it == null) {
                        activity.loadBeiziAd()
                        return
                    }

                    val img = it.img
                    if (img.isNullOrBlank()) {
                        activity.loadBeiziAd()
                        return
                    }

                    // The impression event is sent once the ad passes those checks, before its
                    // media has loaded.
                    DAHelper.trackAdEvent(
                        "startpage",
                        "ads",
                        "ads_1000000",
                        it.campaignUuid,
                        adSource = "sxs_ads"
                    )

                    when (it.materialType) {
                        "img", "gif" -> {
                            (activity.viewBinding as ActivitySplashBinding).imageView.visibility =
                                View.VISIBLE
                            activity.viewBinding.imageView.apply {
                                // The layout sizes feed buildOssUrl; missing params give 0, and
                                // MATCH_PARENT or WRAP_CONTENT arrive as Android's negative
                                // constants.
                                val width = layoutParams?.width ?: 0
                                val height = layoutParams?.height ?: 0

                                context.imageLoader.enqueue(
                                    ImageRequest.Builder(context)
                                        .data(buildOssUrl(width, height, img))
                                        .target(this)
                                        .listener(SplashImageListener(activity, it))
                                        .allowHardware(false)
                                        .diskCachePolicy(CachePolicy.DISABLED)
                                        .memoryCachePolicy(CachePolicy.ENABLED)
                                        .build()
                                )
                            }
                        }

                        "video" -> {
                            // When isAdReady says no, preloading is started and this launch falls
                            // back to the other ad source.
                            if (!isAdReady(it)) {
                                preloadVideo(it)
                                activity.loadBeiziAd()
                                return
                            }

                            // If no cached file comes back despite the ready check, the splash
                            // ends without an ad.
                            val videoFile = getCachedVideoFile(it) ?: run {
                                activity.goToNextPage()
                                return
                            }

                            val binding = activity.viewBinding
                            val txPlayer = TXVodPlayer(activity)

                            txPlayer.setPlayerView(activity.viewBinding.videoView)
                            // 0: fill the whole screen
                            txPlayer.setRenderMode(0)
                            // A null mute state counts as muted; only an explicit false plays
                            // sound.
                            val muteState = activity.viewModel.muteState.value != false
                            txPlayer.setMute(muteState)

                            val listener = SplashVodListener(binding, activity, it)
                            txPlayer.setVodListener(listener)

                            // If starting playback throws, the fallback ad loads and the player is
                            // never stored on the activity, so the mute branch cannot reach it.
                            try {
                                txPlayer.startVodPlay("file://" + videoFile.absolutePath)
                            } catch (e: Exception) {
                                activity.loadBeiziAd()
                                return
                            }
                            activity.vodPlayer = txPlayer
                        }

                        else -> activity.loadBeiziAd()
                    }
                }
            }

            3 -> {
                value as Boolean
                (activity.viewBinding as ActivitySplashBinding).imageViewTwo.setImageResource(
                    if (value) {
                        R.drawable.voice_open_red
                    } else {
                        R.drawable.voice_close_red
                    }
                )

                // When vodPlayer is null, this call is skipped.
                activity.vodPlayer?.setMute(value)
            }

            else -> {
                value as View
                // Flips the stored mute flag; the non-null assertion throws if muteState holds no
                // value yet.
                activity.viewModel.muteState.value = !activity.viewModel.muteState.value!!
            }
        }
    }
}
