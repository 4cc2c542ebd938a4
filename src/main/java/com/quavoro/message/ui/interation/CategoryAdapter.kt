/*
 * Shows category entries in a RecyclerView, marks the selected ones with a check icon and the
 * theme colour, and reports taps to an optional callback. The list and the callback are fixed at
 * construction. Selection is read from each entry on every bind, so after an entry's selected flag
 * changes, the adapter has to be notified before the row redraws. Every row uses one holder type,
 * which inflates the item layout against the parent and builds its view binding by hand from the
 * root and the type_text view.
 */
package com.quavoro.message.ui.interation

import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.quavoro.ktutils.view.onClick
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgItemMessageTypeBinding
import com.quavoro.shape.widget.ShapeTextView

class CategoryAdapter(
    val categories: List<CategoryFilterPopupView.CategoryItemInfo>,
    val listener: ((CategoryFilterPopupView.CategoryItemInfo) -> Unit)?
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedPosition = RecyclerView.NO_POSITION
    init {
        // i advances only past unselected entries. With no selected entry, selectedPosition stays
        // NO_POSITION. With exactly one, e.g. [a, b*, c], i is 1 when b is reached, so
        // selectedPosition becomes 1.
        var i = 0
        for (info in categories) {
            if (info.selected) {
                selectedPosition = i
                continue
            }
            i++
        }
    }

    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemHolder = holder as MessageTypeHolder
        val binding = itemHolder.binding
        // The drawable and the colour are both set in either case, so a recycled row does not keep
        // an earlier row's check mark or theme colour.
        binding.typeText.helper.setNormalRightDrawable(if (categories[position].selected) binding.root.context.getDrawable(R.drawable.msg_check_icon_16) else null)
        val selectedColor = binding.root.context.getColor(R.color.msg_theme)
        binding.typeText.setTextColor(if (categories[position].selected) selectedColor else 0xFF292929.toInt())
        binding.typeText.text = categories[position].name
        // The tap reports the entry at the position captured at bind time. With a null listener
        // the tap does nothing.
        binding.root.onClick { listener?.invoke(categories[position]) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return MessageTypeHolder(parent)
    }
    class MessageTypeHolder(val parent: ViewGroup) : RecyclerView.ViewHolder(
        cn.jiguang.ah.OutlinedHelpers.inflate(parent, R.layout.msg_item_message_type, parent, false)
    ) {
        val binding: MsgItemMessageTypeBinding

        init {
            // A missing type_text view fails holder construction, with the view's resource name in
            // the message. The next statement also needs the layout's root to be a LinearLayout,
            // or the cast throws.
            val typeText: ShapeTextView = ViewBindings.findChildViewById(itemView, R.id.type_text)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(
                        itemView.resources.getResourceName(R.id.type_text)))
            binding = MsgItemMessageTypeBinding(
                itemView as LinearLayout,
                typeText)
        }
    }
}
