/*
 * Builds a horizontal input bar from the tv_view_live_input layout and lets callers show a
 * position count and attach click handlers to its position, question, input, gift and more views.
 */
package com.quavoro.tv.ui.live.widge

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvViewLiveInputBinding

/**
 * 输入框
 */
class LiveInputView: LinearLayout {

    constructor(context: Context): this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?): super(context, attributeSet) {
        LayoutInflater.from(context).inflate(R.layout.tv_view_live_input, this, true)
        binding = TvViewLiveInputBinding.bind(this)
        setBackgroundColor(Color.parseColor("#FF27282B"))
        // 15 dp start padding converted to pixels, e.g. 30 px at density 2.
        setPadding((15 * resources.displayMetrics.density).toInt(), 0, 0, 0)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Assigned in the constructor after inflation; bind needs the inflated children already
     * attached to this view.
     */
    private val binding: TvViewLiveInputBinding

    /**
     * A null block still installs a handler, which then does nothing on click; the same holds for
     * the other setters.
     */
    fun setOnPositionClickListener(block: View.OnClickListener?) {
        // Every listener here is passed a 500 ms interval through onClick.
        binding.positionLayout.onClick(500L) { block?.onClick(it) }
    }

    fun setPositionNum(num: Int) {
        // Zero or negative counts hide the label, though its text is still updated.
        binding.tvPositionNum.isVisible = num > 0
        binding.tvPositionNum.text = num.toString()
    }

    fun setPositionIconVisible(value: Boolean) {
        binding.positionLayout.isVisible = value
    }

    fun setOnQuestionClickListener(block: View.OnClickListener?) {
        binding.ivQuestion.onClick(500L) { block?.onClick(it) }
    }

    fun setOnInputTextClickListener(block: View.OnClickListener?) {
        binding.tvInput.onClick(500L) { block?.onClick(it) }
    }

    fun setOnGiftClickListener(block: View.OnClickListener?) {
        binding.ivGift.onClick(500L) { block?.onClick(it) }
    }

    fun setOnMoreClickListener(block: View.OnClickListener?) {
        binding.ivMore.onClick(500L) { block?.onClick(it) }
    }
}
