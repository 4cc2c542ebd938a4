/*
 * Shows one live room as a page of a preview pager. It reads the room's id, group id, title,
 * stream URL, cover and a fake-page flag from its arguments, blurs the cover as a background, and
 * binds a SimpleVideoView. Real pages watch the ViewModel's live status, switch between the live
 * view and the end panel, and start or stop refresh and playback in onResume and onPause. Fake
 * pages only show the cover and ask for the status again when the parent sends "refresh_status".
 * onDestroyView releases the player while the view binding still exists.
 */
package com.quavoro.tv.ui.home.live.tv

import android.annotation.SuppressLint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.RenderEffect
import android.graphics.Shader
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import coil3.request.transformations
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.extension.registerPageInOutDa
import com.quavoro.baselibrary.utils.transformation.BlurTransformation
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.span.CenterAlignImageSpan
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvFragmentTvBinding
import com.quavoro.tv.model.LiveRoomInfo
import com.quavoro.tv.model.LiveStatus
import com.quavoro.tv.model.TvState
import com.quavoro.tv.model.toTvState
import com.quavoro.tv.ui.home.live.BasePreviewFragment
import com.quavoro.tv.ui.live.widge.SimpleVideoView

class LiveTVFragment : BasePreviewFragment<TvFragmentTvBinding>() {

    /**
     * onResume parses this with toLong, so the argument must hold a decimal number; the
     * empty-string fallback would fail that parse.
     */
    val liveTvId: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("key_live_tv_id") ?: ""
    }
    private val title: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("key_live_tv_title") ?: ""
    }
    private val streamUrl: String by lazy(LazyThreadSafetyMode.NONE) {
        // The key must match, character for character, the one newInstance writes, or the page
        // gets an empty URL.
        arguments?.getString("key_live_stream_rul") ?: ""
    }
    private val bigCover: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("key_live_big_cover") ?: ""
    }
    private val groupId: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("key_group_id") ?: ""
    }
    val fakePage: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        // This is false when there are no arguments or the key is missing, so a bare instance
        // behaves as a real page.
        arguments?.getBoolean("key_live_fake_page") ?: false
    }

    /**
     * The factory builds a LiveTVVM for the page's group id.
     */
    val viewModel by viewModels<LiveTVVM>(factoryProducer = {
        LiveTVVM.factory(groupId)
    })

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.stateLiveData.observe(viewLifecycleOwner) {
            LiveTVFragmentLambda(this, 1)(it)
        }

        // Fake pages query their status again when the parent sends the "refresh_status" fragment
        // result. The return skips the status observer and the stream listener, which only real
        // pages use.
        if (fakePage) {
            //监听父页面下发的直播状态
            parentFragmentManager.setFragmentResultListener("refresh_status", viewLifecycleOwner, LiveStatusResultListener(this))
            return
        }
        // One status value drives both the title badge and the video view's own state.
        viewModel.liveStatus.observe(viewLifecycleOwner) {
            updateStatusTitle(it)
            binding.simpleVideoView.setLiveStatus(it)
            //如果处于直播中 需要开启直播
            if (it == LiveStatus.STARTED) {
                showLiveView()
            }
        }
        // Once stream data arrives, the video takes the place of the blurred cover image.
        binding.simpleVideoView.setOnDataStreamChangedListener {
            binding.simpleVideoView.isVisible = true
            binding.imageView.isVisible = false
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        bindViewModel(viewModel)
        binding.view.onClick {
            LiveTVFragmentLambda(this, 0)(it)
        }
        //高斯模糊
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            binding.imageView.apply {
                // These are raw layout-param values, so a match_parent size reaches buildOssUrl as
                // -1, not as a pixel count.
                val targetWidth = layoutParams?.width ?: 0
                val targetHeight = layoutParams?.height ?: 0
                val imageLoader = SingletonImageLoader.get(context)
                val request = ImageRequest.Builder(context)
                    .data(buildOssUrl(targetWidth, targetHeight, bigCover))
                    .target(this)
                    .build()
                imageLoader.enqueue(request)
                // The darkening color filter is the input of the blur effect built below, so the
                // image is darkened first and then blurred. CLAMP repeats the edge pixels so the
                // borders do not fade.
                val blurEffect = RenderEffect.createColorFilterEffect(
                    PorterDuffColorFilter(
                        0x4D000000, PorterDuff.Mode.DARKEN
                    )
                )
                this.setRenderEffect(RenderEffect.createBlurEffect(10f, 10f, blurEffect, Shader.TileMode.CLAMP))
            }
        } else {
            binding.imageView.apply {
                val targetWidth = layoutParams?.width ?: 0
                val targetHeight = layoutParams?.height ?: 0
                val imageLoader = SingletonImageLoader.get(context)
                val request = ImageRequest.Builder(context)
                    .data(buildOssUrl(targetWidth, targetHeight, bigCover))
                    .target(this)
                    .transformations(BlurTransformation(requireContext(), 10f, 10f))
                    .build()
                imageLoader.enqueue(request)
            }
        }
        binding.firstTextView.text = title
        if (fakePage) {
            binding.simpleVideoView.loadCover(bigCover)
        } else {
            //使用预览播放器
            val player = viewModel.player
            // Real pages play through the ViewModel's player. Fake pages only show the cover
            // and never start the stream.
            binding.simpleVideoView.bindLivePlayer(player, coverUrl = bigCover)
        }
        // Records page entry and exit under a fixed page name, with the room id as the parameter.
        registerPageInOutDa(
            pageName = "${"live/lite"}/details/直播",
            param = liveTvId
        )
    }

    override fun getPreviewPair(): Pair<String, Boolean> {
        return liveTvId to fakePage
    }

    /**
     * This does nothing on fake pages, so the base class or a pager can call it on every page.
     */
    fun startPlayback() {
        if (fakePage) {
           return
        }
        binding.simpleVideoView.startPlay(streamUrl)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TvFragmentTvBinding {
        return TvFragmentTvBinding.inflate(inflater, container, false)
    }

    fun showLiveView() {
        //如果是进入直播间
        binding.llEndContainer.isVisible = false
        binding.actvTitle.isVisible = true
        binding.simpleVideoView.isVisible = true
    }

    /**
     * This is the reverse of showLiveView: it shows the end panel, hides the title and the video,
     * and also halts the player.
     */
    fun stopPlayback() {
        binding.llEndContainer.visibility = View.VISIBLE
        binding.actvTitle.visibility = View.GONE
        binding.simpleVideoView.visibility = View.GONE
        binding.simpleVideoView.stopPlay()
    }

     @SuppressLint("SetTextI18n")
     fun updateStatusTitle(liveStatus: LiveStatus?) {
        if (liveStatus == null) return
      val spb = SpannableStringBuilder()
         if (liveStatus != LiveStatus.END) {
              val imageSpan = CenterAlignImageSpan(requireContext(), R.drawable.image_live_making_title)
              val imageStart = spb.length
              //占位
              spb.append(" ")
              // INCLUSIVE_EXCLUSIVE covers only the placeholder, so the appended title is not part
              // of the image span.
              spb.setSpan(
                  imageSpan,
                  imageStart,
                  spb.length,
                  Spannable.SPAN_INCLUSIVE_EXCLUSIVE
              )
          }
         spb.append(title)
         binding.actvTitle.text = SpannedString(spb)
    }

    override fun onDestroyView() {
        // The player is destroyed before super, while binding can still reach the video view.
        binding.simpleVideoView.destroyPlayer()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Fake pages never start refresh or playback, so there is nothing to pause.
        if (fakePage) return
        viewModel.pauseRefresh()
        viewModel.stopRefresh()
        binding.simpleVideoView.pause()
    }

    override fun onResume() {
        super.onResume()

        // This runs for fake pages too, before the early return, so their status is refreshed on
        // every resume.
        viewModel.queryLiveStatus(liveTvId.toLong())

        if (fakePage) return
        viewModel.resumeRefresh()
        viewModel.startRefresh()
        binding.simpleVideoView.resume()
        // The shown page plays its stream; an ended talk stays stopped.
        if (viewModel.stateLiveData.value?.stateCode?.toTvState() != TvState.REPLAY) startPlayback()
        //埋点
        DAHelper.addEvent(
            "sxh_guide",
            "guide_page",
            "hall_1000007",
            liveTvId,
            null,
            null,
            null,
            null,
            extValue = "空宣"
        )
    }

    companion object {
        /**
         * Every key written here is read back by a lazy property above, so the two sets must stay
         * identical.
         */
        fun newInstance(lives: LiveRoomInfo,fakePage: Boolean): LiveTVFragment {
            return LiveTVFragment().apply {
                arguments = Bundle().apply {
                   putString("key_live_tv_id", lives.bizId)
                   putString("key_group_id", lives.roomNo)
                   putString("key_live_tv_title", lives.bizTitle)
                   putString("key_live_stream_rul", lives.pullStreamUrl.flvUrl)
                   putString("key_live_big_cover", lives.bigImgUrl)
                   putBoolean("key_live_fake_page", fakePage)
                }
            }
        }
    }
}
