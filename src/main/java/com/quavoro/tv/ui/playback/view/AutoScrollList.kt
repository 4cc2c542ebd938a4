package com.quavoro.tv.ui.playback.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.tv.R
import com.quavoro.tv.ui.live.dialog.LiveConversionItem

/**
 * The draw prompt's list of prizes (RewardDrawDialog): it scrolls by itself one prize at a time, faster while the
 * draw runs, and stands still once the student has joined. Its list is the child recycler_view, or one it adds.
 */
class AutoScrollList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Posts the scrolling steps; clearing it stops the list.
     */
    @JvmField
    val animationHandler = Handler(Looper.getMainLooper())

    private val items = ArrayList<LiveConversionItem>()
    private var position = 0
    private var stepMillis = 1500L

    private val recyclerView: RecyclerView by lazy {
        findViewById(R.id.recycler_view) ?: RecyclerView(context).also {
            it.id = R.id.recycler_view
            addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    private val step = object : Runnable {
        override fun run() {
            if (items.size > 1) {
                position = (position + 1) % items.size
                recyclerView.smoothScrollToPosition(position)
            }
            animationHandler.postDelayed(this, stepMillis)
        }
    }

    fun setData(list: List<LiveConversionItem>) {
        items.clear()
        items.addAll(list)
        position = 0
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = ItemAdapter(items)
        startScrolling(1500L)
    }

    /**
     * The draw is running: the prizes roll fast until the dialog shows the result.
     */
    fun startDrawing() = startScrolling(100L)

    fun stopScrolling() {
        animationHandler.removeCallbacksAndMessages(null)
    }

    private fun startScrolling(millis: Long) {
        stopScrolling()
        stepMillis = millis
        animationHandler.postDelayed(step, millis)
    }

    override fun onDetachedFromWindow() {
        stopScrolling()
        super.onDetachedFromWindow()
    }

    private class ItemAdapter(val items: List<LiveConversionItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                gravity = Gravity.CENTER
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = items[position].name
        }

        override fun getItemCount() = items.size
    }
}
