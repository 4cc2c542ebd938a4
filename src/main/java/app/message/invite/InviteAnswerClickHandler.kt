/*
 * Resolves the clicked invite answer row to its InviteAnswerModel and hands it to one of three
 * adapter listeners, picked by type.
 */
package app.message.invite

import androidx.recyclerview.widget.RecyclerView
import com.quavoro.message.ui.invite.fragment.adapter.InviteAnswerAdapter
import com.quavoro.question_export.InviteAnswerModel

/**
 * 邀请答复项点击处理器
 * type == 0: answerClickListener
 * type == 1: userClickListener
 * 其他: collectClickListener
 */
class InviteAnswerClickHandler(
    private val vh: InviteAnswerAdapter.VH,
    private val adapter: InviteAnswerAdapter,
    private val type: Int
) : Function1<Any, Unit> {

    override fun invoke(view: Any) {
        val position = vh.bindingAdapterPosition
        // An unbound holder has no row to resolve, so the click is dropped.
        if (position == RecyclerView.NO_POSITION) return
        
        // A null item ends the click, but a non-null item of another type throws
        // ClassCastException; a null listener below also makes the click a no-op.
        val item = adapter.getItem(position) as InviteAnswerModel? ?: return
        
        when (type) {
            0 -> adapter.answerClickListener?.invoke(item)
            1 -> adapter.userClickListener?.invoke(item)
            else -> adapter.collectClickListener?.invoke(item)
        }
    }
}
