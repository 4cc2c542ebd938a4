package com.quavoro.tv.ui.sxhlive

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.extension.viewBinding
import com.quavoro.baselibrary.view.dialog.ImagePreviewDialog
import com.quavoro.ktutils.view.onClick
import com.quavoro.shape.widget.ShapeFrameLayout
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvActivitySxhLiveBinding
import com.quavoro.tv.model.SxhInputCache
import com.quavoro.tv.model.SxhLiveDetail
import com.quavoro.tv.ui.sxhbase.BottomSheetActivity
import com.quavoro.tv.ui.sxhbase.adapter.MeetingMsgAdapter
import com.quavoro.tv.ui.sxhbase.adapter.truncateWithEllipsis
import com.quavoro.tv.ui.sxhbase.dialog.LiveInputDialog
import com.quavoro.tv.ui.sxhbase.utils.applyEmojiSpans
import com.quavoro.tv.ui.sxhlive.dialog.SxhLiveShareDialog
import com.quavoro.tv.ui.sxhlive.view.SxhLiveVideoView
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.support.ParameterSupport
import kotlinx.coroutines.launch

/**
 * A company's room in a double-selection fair (route live/double_select_live/live, extra "id": the room's live id):
 * the room's stream, its chat (history, the room's IM group and the student's own lines), who came in and who
 * applied, the company's positions panel and sharing the room.
 */
@RouterAnno(
    host = "live",
    path = "double_select_live/live",
    desc = "双选会直播详情页面"
)
class SxhLiveActivity : BottomSheetActivity() {

    /** Falls back to -1 when the intent carries no "id" value (a string id is read as a number). */
    val liveId by lazy(LazyThreadSafetyMode.NONE) { ParameterSupport.getLong(intent, "id") ?: -1L }
    val binding by viewBinding(TvActivitySxhLiveBinding::inflate)
    val viewModel: SxhLiveVM by viewModels(factoryProducer = { SxhLiveVM.factory(liveId) })
    val meetingMsgAdapter by lazy(LazyThreadSafetyMode.NONE) { MeetingMsgAdapter(false) { onMsgClicked(it) } }

    /** True once the room's detail says the live is over: the stream is not started then. */
    var liveEnded = false

    companion object {
        const val INITIAL_VALUE = 0

        fun start(context: Context, liveId: String, rotate: Boolean) {
            val intent = Intent(context, SxhLiveActivity::class.java)
            // Readers must use the same "id" key.
            intent.putExtra("id", liveId)
            intent.putExtra("rotate", rotate)
            context.startActivity(intent)
        }
    }

    override val sheetContainer: ShapeFrameLayout get() = binding.shapeFrameLayout

    override val maskView get() = binding.viewMask

    override val rootLayout get() = binding.rootView

    override val recentlyUserParams: RecentlyUserParams
        get() = RecentlyUserParams(
            viewModel.liveDetailData.value?.selectId ?: 0, liveId,
            viewModel.liveDetailData.value?.companyInfo?.uuid ?: ""
        )

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        binding.surfaceView.attachPlayer(viewModel.player)
        binding.imRecycleView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = meetingMsgAdapter
            addItemDecoration(MeetingMsgAdapter.SimpleItemDecoration())
        }
        binding.imageViewFirst.onClick { finish() }
        binding.imageViewSecond.onClick { share() }
        binding.shapeText0.onClick { showInputDialog(false) }
        binding.primaryTextView.onClick {
            viewModel.liveDetailData.value?.let { loadCompanyInfo(it.selectId.toString(), it.companyInfo.uuid, false) }
        }
    }

    override fun initView() {
        super.initView()
        viewModel.liveDetailData.observe(this) { it?.let { detail -> bindDetail(detail) } }
        viewModel.msgListLiveData.observe(this) { list ->
            if (list.isRefresh) {
                meetingMsgAdapter.submitList(list.messages) { scrollToBottom() }
            } else if (list.messages != null) {
                meetingMsgAdapter.addMessagesToTop(list.messages, null)
            }
        }
        /** 接收群消息 */
        viewModel.messages.observe(this) { msg -> meetingMsgAdapter.addMessage(msg) { scrollToBottom() } }
        viewModel.enterRoomEvent.observe(this) { if (binding.imRecycleView.isVisible) binding.leftTipsMainChat.addTips(it) }
        viewModel.deliverInfoEvent.observe(this) { if (binding.imRecycleView.isVisible) binding.leftTipsCompanyChat.addTips(it) }
        viewModel.inputCacheLiveData.observe(this) { cache ->
            val text = SpannableString(cache.content)
            text.applyEmojiSpans()
            binding.shapeText0.text = text.ifEmpty { getString(R.string.tv_say_something) }
        }
        viewModel.liveState.observe(this) { state ->
            // the room's own live going off air shows the end; another room's state is not this room's
            if (state.liveId == viewModel.getLiveId() && !state.isLive) showLiveEnded()
        }
    }

    /** The room's detail: the company, its positions button, and the stream unless the live is over. */
    private fun bindDetail(item: SxhLiveDetail) {
        binding.textViewSecond.text = item.companyInfo.name.truncateWithEllipsis(3)
        binding.includeStatus.titleText.text = item.companyInfo.name
        binding.primaryTextView.text = "职位·${item.jobTotal}"
        binding.shapeText1.text = "${item.userTotal}人"
        liveEnded = item.liveStatus == SxhLiveDetail.LiveStatus.END
        if (liveEnded) {
            showLiveEnded()
        } else {
            item.pullStreamUrl?.let { stream ->
                binding.surfaceView.setLiveData(stream.flvUrl)
                binding.surfaceView.play(stream.flvUrl, true)
            }
        }
    }

    fun showLiveEnded() {
        binding.includeStatus.statusText.text = "直播已结束"
        binding.surfaceView.stopPlay()
    }

    private fun share() {
        viewModel.liveDetailData.value?.let {
            SxhLiveShareDialog(this, it.selectId, it.companyInfo.name).show()
        }
    }

    /**
     * Opens the room's input; what is sent goes through the view model's speak check to the room, a draft back into
     * its input cache.
     */
    fun showInputDialog(isLive: Boolean) {
        LiveInputDialog(this, isLive, viewModel.inputCacheLiveData.value) { cache, send ->
            if (send) viewModel.sendMsg(cache) else viewModel.onInputChanged(cache)
        }.show()
    }

    private fun onMsgClicked(click: MeetingMsgAdapter.ClickObject) {
        when (click) {
            is MeetingMsgAdapter.ClickObject.Image -> ImagePreviewDialog(this, click.imageUrl).show()
            // Replying @-mentions the sender in an empty input.
            is MeetingMsgAdapter.ClickObject.Reply -> {
                viewModel.updateAtUser(click.senderInfo.username, click.senderInfo.uid, "")
                showInputDialog(false)
            }
            is MeetingMsgAdapter.ClickObject.Ask2Hr -> {
                viewModel.inputCacheLiveData.value = SxhInputCache("", click.hrName, true, false)
                showInputDialog(false)
            }
            else -> lifecycleScope.launch { handleMeetingMsgClick(this@SxhLiveActivity, click) }
        }
    }

    fun scrollToBottom() {
        // Scrolls only when there is a last row and the user is not scrolling.
        val count = meetingMsgAdapter.itemCount
        if (count > 0 && binding.imRecycleView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            binding.imRecycleView.scrollToPosition(count - 1)
        }
    }

    override fun onInternSelected(internUuid: String, title: String) {
        // a position picked in the company panel: the student asks the company's HR about it
        viewModel.addAtUser(internUuid, title)
        viewModel.inputCacheLiveData.value = SxhInputCache(title, "", true, false)
        showInputDialog(false)
    }

    override fun onResume() {
        super.onResume()
        binding.surfaceView.setOnLiveStreamStatusListener { status ->
            // once the stream plays, the room's closing countdown stops
            if (status == SxhLiveVideoView.LiveStreamStatus.Normal) viewModel.cancelCountDown()
        }
        binding.surfaceView.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.surfaceView.pause()
        binding.surfaceView.removeLiveStatusListener()
    }

    override fun onDestroy() {
        binding.surfaceView.release()
        super.onDestroy()
    }
}
