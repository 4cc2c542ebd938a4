/*
 * Click handler for message rows: viewType 0 acts as a plain click and returns Unit, and any other
 * value acts as a long click and returns a Boolean. Both pass the row's binding position and its
 * item's message to the adapter's callback.
 */
package app.home.header

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.message.ui.home.adapter.MsgListAdapter

class MessageItemClickListener(
    val viewHolder: RecyclerView.ViewHolder,
    val adapter: MsgListAdapter,
    val viewType: Int
) : Function1<View, Any?> {
    override fun invoke(view: View): Any? {
        when (viewType) {
            0 -> {
                // A holder without a position yields -1, and getOrNull(-1) returns null, so no
                // callback runs.
                val from = viewHolder.bindingAdapterPosition
                val item = adapter.currentList.getOrNull(from)
                if (item != null) {
                    adapter.clickCallback?.invoke(from, item.message)
                }
                return Unit
            }
            else -> {
                val from = viewHolder.bindingAdapterPosition
                val item = adapter.currentList.getOrNull(from)
                // The result is false when the position maps to no item or no long-click callback
                // is set.
                return if (item != null) {
                    adapter.longClickCallback?.let {
                        it.invoke(
                            from,
                            item.message
                        ) as Boolean
                    } ?: false
                } else false
            }
        }
    }
}
