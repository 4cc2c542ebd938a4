/*
 * Routes a click on a reply message row to one of the adapter's callbacks, chosen by the fixed
 * position code: 0 for reply, 1 for endorse, anything else for system. Each branch reads the
 * holder's current binding position and skips NO_POSITION. It then looks up the model with peek
 * and does nothing when that returns null.
 */
package message.action

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.question.ui.message.adapter.MessageListAdapter
import com.quavoro.question.ui.message.adapter.ReplyVH

class ReplyActionListener(
    private val holder: ReplyVH,
    private val adapter: MessageListAdapter,
    private val position:Int
): (View) -> Unit {
    override fun invoke(view: View) {
        when (position) {
            0 -> {
                val bindingPosition = holder.bindingAdapterPosition
                if (bindingPosition != RecyclerView.NO_POSITION) {
                    val position2 = holder.bindingAdapterPosition
                    val model = adapter.peek(position2)
                    if (model != null) {
                        // messageType is set to the row's binding position before replyListener
                        // runs, so the listener can read it. The other branches leave messageType
                        // unchanged.
                        adapter.messageType = bindingPosition
                        adapter.replyListener?.invoke(model)
                    }
                }
            }
            1 -> {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val model = adapter.peek(holder.bindingAdapterPosition)
                    if (model != null) {
                        adapter.endorseListener?.invoke(model)
                    }
                }
            }
            else -> {
                if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    val model = adapter.peek(holder.bindingAdapterPosition)
                    if (model != null) {
                        adapter.systemListener?.invoke(model)
                    }
                }
            }
        }

    }

}
