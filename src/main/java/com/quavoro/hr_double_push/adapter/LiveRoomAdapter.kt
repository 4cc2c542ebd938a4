/*
 * Shows live rooms in a RecyclerView, each row counting down in days, hours and minutes and
 * removing itself once the countdown runs out. The single-row layout is used only when the list
 * holds exactly one room. Both holder classes share BaseVH's countdown and fill their own binding.
 * On bind, the adapter fills the row, then either seeds the holder's end time and remaining
 * seconds and starts ticking, or removes the row at once if the room has already ended.
 */
package com.quavoro.hr_double_push.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.quavoro.hr_double_push.databinding.HrPushItemLiveMultipleBinding
import com.quavoro.hr_double_push.databinding.HrPushItemLiveSingleBinding
import com.quavoro.hr_double_push.model.LiveRoom
import com.quavoro.ktutils.view.onClick
import com.quavoro.shape.widget.ShapeConstraintLayout

class LiveRoomAdapter :
    BaseQuickAdapter<LiveRoom, LiveRoomAdapter.BaseVH>() {

    interface OnRoomClickListener {
        fun onRoomClick(liveRoom: LiveRoom)
    }

    /**
     * One Handler on the main looper is shared by every holder, so ticks and removals run on the
     * UI thread and each holder cancels only its own tickTask.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    var clickListener: OnRoomClickListener? = null

    fun setOnRoomClickListener(listener: OnRoomClickListener) {
        clickListener = listener
    }

    /** The room of the holder's row goes to the click listener. */
    private fun onRoomClick(holder: BaseVH) {
        // The position is read at click time rather than captured at creation, since holders are
        // reused for other rows; if no item is found there the click is dropped.
        val room = getItem(holder.bindingAdapterPosition) ?: return
        clickListener?.onRoomClick(room)
    }

    companion object {
        const val TYPE_MULTIPLE = 2
        const val TYPE_SINGLE = 1
    }

    /**
     * The type depends only on list size, not position: one room gets the single layout, and zero
     * or several rooms get the multiple layout.
     */
    override fun getItemViewType(position: Int, list: List<LiveRoom>): Int =
        if (items.size == 1) TYPE_SINGLE else TYPE_MULTIPLE

    override fun onCreateViewHolder(
        context: Context,
        parent: ViewGroup,
        viewType: Int,
    ): BaseVH {
        // The click handler is attached once per holder here rather than on each bind.
        return if (viewType == TYPE_SINGLE) {
            LiveRoomSingleVh(parent).apply { binding.primaryButton.onClick { onRoomClick(this@apply) } }
        } else {
            LiveRoomMultipleVh(parent).apply { binding.primaryButton.onClick { onRoomClick(this@apply) } }
        }
    }

    override fun onBindViewHolder(
        holder: BaseVH,
        position: Int,
        item: LiveRoom?,
    ) {
        val vh = holder
        val room = item ?: return
        vh.bindRoom(room)
        // The countdown fields come from the item at the holder's adapter position, and the clock
        // is read in epoch seconds, so endTime and selectEndTime are treated as seconds.
        val current = getItem(vh.bindingAdapterPosition) ?: return
        val now = System.currentTimeMillis() / 1000
        val endTime = current.endTime
        // A room whose endTime is already past is removed instead of counted; otherwise the time
        // left runs to selectEndTime, e.g. now 1000 and selectEndTime 1300 gives 300 seconds,
        // shown as 00, 00, 05.
        if (endTime < now) {
            vh.onCountdownFinished()
        } else {
            vh.endTime = endTime
            vh.remainingSeconds = current.selectEndTime - now
            vh.updateCountdown()
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // Dropping the pending tick stops a recycled holder from counting down or removing a row
        // it no longer shows.
        if (holder is BaseVH) mainHandler.removeCallbacks(holder.tickTask)
    }

    abstract inner class BaseVH(view: ShapeConstraintLayout) :
        RecyclerView.ViewHolder(view) {
        /**
         * Absolute end in epoch seconds; updateCountdown stops the countdown once the clock passes
         * it, even if seconds remain.
         */
        var endTime = 0L
        /**
         * Decreased by one on each tick rather than recomputed from the clock.
         */
        var remainingSeconds = 0L

        abstract fun bindRoom(item: LiveRoom)

        abstract fun bindCountdown(triple: Triple<String, String, String>)

        // Shows the remaining time as days, hours and minutes and schedules the next tick
        fun updateCountdown() {
            // Seconds elapsed since endTime, positive only after the end has passed.
            val endTimeSeconds = System.currentTimeMillis() / 1000 - endTime
            val hasEnded = endTimeSeconds > 0L
            if (remainingSeconds <= 0L || hasEnded) {
                mainHandler.removeCallbacks(tickTask)
                onCountdownFinished()
                return
            }
            // Leftover seconds are dropped: 90061 gives 1 day, 1 hour, 1 minute and 1 second,
            // shown as 01, 01, 01, each part padded to at least two digits.
            var remain = remainingSeconds
            val days = remain / 86400
            remain %= 86400
            val hours = remain / 3600
            remain %= 3600
            val minutes = remain / 60
            remain %= 60
            val title = String.format("%02d", days)
            val statusText = String.format("%02d", hours)
            val timeText = String.format("%02d", minutes)
            bindCountdown(Triple(title, statusText, timeText))
            // Reschedules the same runnable every second until the countdown finishes; a rebind
            // in place drops the pending tick first, so the count never steps twice a second.
            mainHandler.removeCallbacks(tickTask)
            mainHandler.postDelayed(tickTask, 1000L)
        }

        fun onCountdownFinished() {
            // Removal is posted rather than run now, so the list isn't changed mid-bind or
            // mid-tick; by then the holder may be unbound, and NO_POSITION skips the removal.
            mainHandler.post {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) removeAt(position)
            }
        }

        /**
         * Each tick counts one second down and redraws, and updateCountdown posts it again,
         * forming the one-second loop.
         */
        val tickTask = Runnable {
            remainingSeconds -= 1
            updateCountdown()
        }
    }

    /**
     * Fills the layout used when the list holds a single room.
     */
    inner class LiveRoomSingleVh private constructor(
        val binding: HrPushItemLiveSingleBinding,
    ) : BaseVH(binding.root) {

        constructor(group: ViewGroup) : this(
            HrPushItemLiveSingleBinding.inflate(LayoutInflater.from(group.context), group, false),
        )

        override fun bindCountdown(triple: Triple<String, String, String>) {
            val (first, second, third) = triple
            binding.titleText.text = first
            binding.statusText.text = second
            binding.timeText.text = third
        }

        /**
         * A living room (isLiving 1) shows its tag and a disabled primary button with its own
         * label; any other room gets an enabled button whatever its liveStatus, and the secondary
         * button shows only for liveType "test".
         */
        override fun bindRoom(item: LiveRoom) {
            binding.priceText.text = item.title
            binding.countText.text = item.formatTimeRange()
            binding.tagText.visibility = if (item.isLiving == 1) View.VISIBLE else View.GONE
            binding.secondaryButton.visibility =
                if (item.liveType == "test") View.VISIBLE else View.GONE
            binding.primaryButton.apply {
                if (item.isLiving == 1) {
                    text = "直播中"
                    isEnabled = false
                } else {
                    if (item.liveStatus == 10) {
                        text = "去直播"
                        isEnabled = true
                    } else {
                        text = "去直播"
                        isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * Fills the layout used for zero or several rooms, with the same field mapping as the single
     * row.
     */
    inner class LiveRoomMultipleVh private constructor(
        val binding: HrPushItemLiveMultipleBinding,
    ) : BaseVH(binding.root) {

        constructor(group: ViewGroup) : this(
            HrPushItemLiveMultipleBinding.inflate(LayoutInflater.from(group.context), group, false),
        )

        override fun bindCountdown(triple: Triple<String, String, String>) {
            val (first, second, third) = triple
            binding.titleText.text = first
            binding.statusText.text = second
            binding.timeText.text = third
        }

        override fun bindRoom(item: LiveRoom) {
            binding.priceText.text = item.title
            binding.countText.text = item.formatTimeRange()
            binding.tagText.visibility = if (item.isLiving == 1) View.VISIBLE else View.GONE
            binding.secondaryButton.visibility =
                if (item.liveType == "test") View.VISIBLE else View.GONE
            binding.primaryButton.apply {
                if (item.isLiving == 1) {
                    text = "直播中"
                    isEnabled = false
                } else {
                    if (item.liveStatus == 10) {
                        text = "去直播"
                        isEnabled = true
                    } else {
                        text = "去直播"
                        isEnabled = true
                    }
                }
            }
        }
    }
}
