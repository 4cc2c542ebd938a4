/*
 * Drives autoplay of one shared TXVodPlayer across the video rows of a RecyclerView that uses a
 * LinearLayoutManager, tied to a Lifecycle. While the list scrolls, the scroll listener tracks
 * which rows are fully on screen and pauses the playing row once it leaves that range. When
 * scrolling settles, it hands the player to the first eligible VideoViewHolder. Player events go
 * to the holder at playingPosition, and each paused row keeps its time in playbackProgress so that
 * a later restart seeks back to it. The listener is attached in onResume and removed in onPause,
 * and onDestroy detaches the player and unregisters the observer.
 */
package com.quavoro.job.util

import android.graphics.Rect
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.widget.BlockRecyclerView
import com.quavoro.setting_export.SettingConfig
import com.tencent.rtmp.ITXVodPlayListener
import com.tencent.rtmp.TXVodPlayer
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * The helper registers itself on the given lifecycle during construction, so callers only create
 * it and forward onItemBound calls from their adapter.
 */
class RvPlayHelper(
    private val lifecycle: Lifecycle,
    private val recyclerView: RecyclerView,
) : DefaultLifecycleObserver {

    /**
     * The player is created without synchronization on first access. The init block touches it at
     * once, so the player exists for the helper's whole life.
     */
    val player by lazy(LazyThreadSafetyMode.NONE) {
        TXVodPlayer(recyclerView.context)
    }

    /**
     * This is the layout position of the row that currently owns the player, or NO_POSITION. Each
     * player event is routed to the holder found at this position.
     */
    private var playingPosition = RecyclerView.NO_POSITION
    /**
     * Saved playback time per position, taken from getCurrentPlaybackTime whenever a row is
     * paused. It is removed once that row plays to the end.
     */
    private val playbackProgress = SparseArray<Float>()
    /**
     * Positions that played to the end. The idle scan skips them until their holder reports
     * isReadyToPlay.
     */
    private val completedPositions = HashSet<Int>(4)

    private val scrollListener: RecyclerView.OnScrollListener

    init {
        lifecycle.addObserver(this)

        player.setLoop(false)
        player.enableHardwareDecode(true)

        player.setVodListener(object : ITXVodPlayListener {
            override fun onPlayEvent(player: TXVodPlayer?, event: Int, param: Bundle?) {
                when (event) {
                    //加载完成
                    2004 -> {
                        // The holder is looked up again for every event, because rows can be
                        // recycled while playback runs. A row that is off screen or not a
                        // VideoViewHolder is simply ignored.
                        recyclerView.findViewHolderForLayoutPosition(playingPosition).let {
                            if (it is VideoViewHolder) it.onPlayStart()
                        }
                    }
                    2014 -> {
                        recyclerView.findViewHolderForLayoutPosition(playingPosition).let {
                            if (it is VideoViewHolder) it.hideLoading()
                        }
                    }
                    2007 -> {
                        recyclerView.findViewHolderForLayoutPosition(playingPosition).let {
                            if (it is VideoViewHolder) it.showLoading()
                        }
                    }
                    2005 -> {
                        recyclerView.findViewHolderForLayoutPosition(playingPosition).let {
                            // The update only happens when the event carries a bundle. The
                            // millisecond values are read from it by key.
                            if (it is VideoViewHolder && param != null) it.updateProgress(
                                param.getInt("EVT_PLAY_DURATION_MS"),
                                param.getInt("EVT_PLAY_PROGRESS_MS"),
                                param.getInt("EVT_PLAY_DURATION_MS")
                            )
                        }
                    }
                    2006 -> {
                        recyclerView.findViewHolderForLayoutPosition(playingPosition).let {
                            if (it is VideoViewHolder) it.onPlayEnd()
                        }
                        // A finished row forgets its saved time, so the next start begins from
                        // zero rather than near the end.
                        playbackProgress.delete(playingPosition)
                        completedPositions.add(playingPosition)
                    }
                    2013 -> {
                        // If a time was saved for the current position, the player seeks to it,
                        // which resumes a previously paused row. When none was saved, the elvis
                        // return leaves onPlayEvent without seeking.
                        this@RvPlayHelper.player.seek(playbackProgress[playingPosition] ?: return)
                    }
                    else -> Unit
                }
            }

            override fun onNetStatus(player: TXVodPlayer?, bundle: Bundle?) {

            }
        })

        scrollListener = object : RecyclerView.OnScrollListener() {

            // These bounds are written only by onScrolled and read when scrolling becomes idle, so
            // the idle check uses the range from the last scroll frame.
            private var firstVisiblePosition = RecyclerView.NO_POSITION
            private var lastVisiblePosition = RecyclerView.NO_POSITION
            private val visibleRect = Rect()
            private val itemLocation = IntArray(2)

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    val isPlaying = player.isPlaying
                    val first = firstVisiblePosition
                    val last = lastVisiblePosition
                    // If the row that owns the player is still inside the range and still playing,
                    // nothing changes. For example, with first=3, last=5 and playingPosition=4
                    // while playing, the method returns at once.
                    if (first <= playingPosition && playingPosition <= last && isPlaying) {
                        return
                    }

                    // Only the first VideoViewHolder in the range that can play is chosen. The
                    // return below stops the scan after that holder either starts or shows the
                    // network tip.
                    for (i in first..last) {
                        val viewHolder = recyclerView.findViewHolderForLayoutPosition(i)
                        if (viewHolder is VideoViewHolder) {
                            // A finished row is passed over unless its holder says it is ready
                            // again, in which case it is cleared from the set and treated as
                            // fresh. With first=3, where row 3 is completed and not ready, the
                            // scan moves on to 4.
                            if (i in completedPositions) {
                                if (viewHolder.isReadyToPlay()) {
                                    completedPositions.remove(i)
                                } else {
                                    continue
                                }
                            }

                            // The old row is paused and its time is saved before the shared player
                            // is handed to the new row.
                            if (playingPosition != RecyclerView.NO_POSITION && isPlaying) {
                                (recyclerView.findViewHolderForLayoutPosition(playingPosition) as? VideoViewHolder)?.let {
                                    player.pause()
                                    playbackProgress.put(playingPosition, player.getCurrentPlaybackTime())
                                    it.pausePlay(player)
                                }
                            }

                            // Playback starts only if Utils.isNetworkAvailable is true or the
                            // mobile-network autoplay setting is on. Otherwise the holder shows
                            // its network tip, and playingPosition keeps its previous value.
                            if (Utils.isNetworkAvailable(recyclerView.context) ||
                                SettingConfig.Video.getMobileNetworkAutoPlay()
                            ) {
                                playingPosition = i
                                viewHolder.startPlay(player)
                            } else {
                                viewHolder.showNetworkTip()
                            }
                            return
                        }
                    }

                    // No playable row was found in the range, so no row owns the player.
                    playingPosition = RecyclerView.NO_POSITION
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // These positions are only a starting range. The loops below narrow it to rows
                // lying fully inside the list's visible rectangle.
                val first = layoutManager.findFirstCompletelyVisibleItemPosition()
                val last = layoutManager.findLastCompletelyVisibleItemPosition()

                recyclerView.getGlobalVisibleRect(visibleRect)
                val top = visibleRect.top
                val bottom = visibleRect.bottom
                // The rectangle is reused across scroll frames, so it is cleared after its top and
                // bottom are read.
                visibleRect.setEmpty()

                for (i in first..last) {
                    val viewLocation = recyclerView.findViewHolderForLayoutPosition(i)?.itemView
                    viewLocation?.getLocationInWindow(itemLocation)
                    val height = viewLocation?.measuredHeight ?: 0
                    // A row counts as visible when its window top is at or below the list's
                    // visible top and its bottom edge, top plus measured height, is at or above
                    // the visible bottom.
                    if (itemLocation[1] >= top && itemLocation[1] + height <= bottom) {
                        firstVisiblePosition = i
                        break
                    }
                }

                // This scans backwards so that lastVisiblePosition becomes the last row that
                // passes the same test.
                for (i in last downTo first) {
                    val viewLocation = recyclerView.findViewHolderForLayoutPosition(i)?.itemView
                    viewLocation?.getLocationInWindow(itemLocation)
                    val height = viewLocation?.measuredHeight ?: 0
                    if (itemLocation[1] >= top && itemLocation[1] + height <= bottom) {
                        lastVisiblePosition = i
                        break
                    }
                }

                // A paused or idle player gives up ownership here, so playCurrent will not resume
                // a row the user did not leave playing.
                if (!player.isPlaying) {
                    playingPosition = RecyclerView.NO_POSITION
                    return
                }

                // The playing row has left the visible range, so it is paused, its time is saved
                // and ownership is cleared.
                if (playingPosition < firstVisiblePosition || playingPosition > lastVisiblePosition) {
                    val holder = recyclerView.findViewHolderForLayoutPosition(playingPosition)
                    if (holder is VideoViewHolder) {
                        player.pause()
                        playbackProgress.put(playingPosition, player.getCurrentPlaybackTime())
                        holder.pausePlay(player)
                        playingPosition = RecyclerView.NO_POSITION
                    }
                }
            }
        }

    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    /**
     * This fully resets the helper. It stops and detaches the player, drops every saved time and
     * completion mark, and clears ownership, while the listener and observer stay registered.
     */
    fun releasePlayer() {
        player.run {
            stopPlay(true)
            setPlayerView(null as TXCloudVideoView?)
        }
        playbackProgress.clear()
        completedPositions.clear()
        playingPosition = RecyclerView.NO_POSITION
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    /**
     * Called from the adapter when a row is bound. A row bound while fully visible takes the
     * player at once and loses its finished mark, without waiting for a scroll to settle.
     */
    fun onItemBound(holder: RecyclerView.ViewHolder, position: Int) {

        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        val last = layoutManager.findLastCompletelyVisibleItemPosition()
        if (position in first..last) {
            playingPosition = position
            completedPositions.remove(position)
            (holder as? VideoViewHolder)?.startPlay(player)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        //列表滑动事件
        recyclerView.also {
            // The listener is added here and removed in onPause, so scroll tracking runs only
            // while the owner is resumed.
            it.addOnScrollListener(scrollListener)
            if (it is BlockRecyclerView) {
                it.rvTransChangedListener = { allowed -> onRecyclerViewTransChanged(allowed, allowed) }
            }
        }

        // Resuming restarts the row that owned the player before the pause, if it is still fully
        // visible.
        playCurrent()
    }

    /** Restarts the item that owned the player when it is completely visible again. */
    fun playCurrent() {
        //上一次播放的项重新可见时，继续播放
        recyclerView.let {
            // Nothing is restarted when no row owns the player. When the owner is no longer fully
            // visible, ownership is cleared instead.
            if (playingPosition != RecyclerView.NO_POSITION) {
                val layoutManager = it.layoutManager as LinearLayoutManager
                val first = layoutManager.findFirstCompletelyVisibleItemPosition()
                val last = layoutManager.findLastCompletelyVisibleItemPosition()
                if (playingPosition in first..last) {
                    val holder = it.findViewHolderForLayoutPosition(playingPosition)
                    if (holder is VideoViewHolder) {
                        if (Utils.isNetworkAvailable(recyclerView.context) ||
                            SettingConfig.Video.getMobileNetworkAutoPlay()
                        ) {
                            // After onPause has stopped the player, starting again triggers the
                            // seek handler above, which restores the saved time for this position.
                            holder.startPlay(player)
                        } else {
                            holder.showNetworkTip()
                        }
                    }
                } else {
                    this.playingPosition = RecyclerView.NO_POSITION
                }
            }
        }
    }

    private fun onRecyclerViewTransChanged(isParentHorizontalAllowScroll: Boolean, isParentVerticalAllowScroll: Boolean) {
    }

    /**
     * Pausing saves the current time for the owning row and then stops the player. playingPosition
     * is kept, so that onResume can find the row again.
     */
    override fun onPause(owner: LifecycleOwner) {
        recyclerView.also {
            it.removeOnScrollListener(scrollListener)

            if (it is BlockRecyclerView) {
                it.rvTransChangedListener = null
            }

            if (player.isPlaying) {
                player.pause()
                playbackProgress.put(playingPosition, player.getCurrentPlaybackTime())
                (it.findViewHolderForLayoutPosition(playingPosition) as? VideoViewHolder)?.pausePlay(player)
                player.stopPlay(true)
            }
        }
    }

    /**
     * This stops and detaches the player, drops its event listener and unregisters the helper, so
     * no further lifecycle callbacks arrive.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        player.run {
            stopPlay(true)
            setPlayerView(null as TXCloudVideoView?)
            setVodListener(null)
        }
        lifecycle.removeObserver(this)
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    /**
     * Each row that can play video implements this contract. The helper only decides which row
     * owns the shared player, and the row decides how it attaches to the player and shows its
     * state.
     */
    abstract class VideoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun showNetworkTip()

        /**
         * Checked only for rows that already finished, to decide whether they may autoplay again.
         */
        abstract fun isReadyToPlay(): Boolean

        abstract fun showLoading()

        abstract fun onPlayStart()

        abstract fun hideLoading()

        abstract fun onPlayEnd()

        /**
         * Called on the progress event with the values read from the event bundle.
         */
        abstract fun updateProgress(
            totalMills: Int,
            progressMills: Int,
            duration: Int
        )

        /**
         * The helper sets playingPosition before calling this, so the player's events reach this
         * holder.
         */
        abstract fun startPlay(player: TXVodPlayer)

        /**
         * Called after the helper has already paused the player and saved its time.
         */
        abstract fun pausePlay(player: TXVodPlayer)
    }
}
