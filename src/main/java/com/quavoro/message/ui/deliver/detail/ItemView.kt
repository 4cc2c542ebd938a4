/*
 * A FrameLayout wrapping one inflated text row that collapses when given no text.
 */
package com.quavoro.message.ui.deliver.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBindings
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgLayoutDeliverDetailItemBinding

class ItemView(context: Context) : FrameLayout(context, null, 0) {

    val binding: MsgLayoutDeliverDetailItemBinding

    init {
        // Inflated without attaching, so the returned root is the layout's LinearLayout that the
        // binding needs; it is then added as this view's only child.
        val contentView = LayoutInflater.from(context).inflate(R.layout.msg_layout_deliver_detail_item, this, false)
        addView(contentView)

        binding = MsgLayoutDeliverDetailItemBinding(
            contentView as LinearLayout,
            contentView.requireChildView(R.id.text_view),
        )
    }

    private fun <T : View> View.requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")

    fun setContent(content: CharSequence?) {
        binding.textView.text = content

        // Null, empty or whitespace-only content hides the text view with GONE, so it takes no
        // space.
        binding.textView.visibility = if (content.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    fun setLast(isLast: Boolean) {
    }
}
