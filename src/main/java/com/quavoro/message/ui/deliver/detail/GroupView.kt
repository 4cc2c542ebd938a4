/*
 * A ConstraintLayout row inflated from msg_layout_deliver_detail_group: an icon between top and
 * bottom dividers, a title, a content text, and a container holding nested ItemViews. Callers set
 * the texts and add items. They then call setFirst and setLast so the dividers do not run past
 * either end of the row sequence.
 */
package com.quavoro.message.ui.deliver.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgLayoutDeliverDetailGroupBinding

class GroupView(context: Context) : ConstraintLayout(context, null, 0) {

    val binding: MsgLayoutDeliverDetailGroupBinding

    init {
        // With a non-null root, inflate attaches the layout's children directly to this view, so
        // the lookups below search this.
        LayoutInflater.from(context).inflate(R.layout.msg_layout_deliver_detail_group, this)

        binding = MsgLayoutDeliverDetailGroupBinding(
            this,
            requireChildView(R.id.icon),
            requireChildView(R.id.container),
            requireChildView(R.id.title_text),
            requireChildView(R.id.content_text),
            requireChildView(R.id.top_divider),
            requireChildView(R.id.bottom_divider),
        )
    }

    /**
     * Fails at construction with the missing id's resource name, rather than later on first use.
     */
    private fun <T : View> View.requireChildView(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")

    fun addItemView(itemView: ItemView) {
        // The container becomes visible once an item is added; nothing here hides it again.
        binding.container.visibility = View.VISIBLE
        binding.container.addView(itemView)
    }

    fun setDate(date: CharSequence?) {
        binding.contentText.text = date
    }

    fun setFirst(isFirst: Boolean) {
        // INVISIBLE rather than GONE keeps the divider's space in the layout.
        binding.topDivider.visibility = if (isFirst) View.INVISIBLE else View.VISIBLE
        binding.icon.setImageResource(
            if (isFirst) R.drawable.message_ic_deliver_timeline_item_here
            else R.drawable.message_ic_deliver_timeline_item
        )
        binding.titleText.setTextColor(0xFF3577FF.toInt())
    }

    fun setLast(isLast: Boolean) {
        binding.bottomDivider.visibility = if (isLast) View.INVISIBLE else View.VISIBLE
    }

    fun setTitle(title: CharSequence?) {
        binding.titleText.text = title
    }
}
