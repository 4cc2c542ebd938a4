/*
 * Click handlers for reward list rows: each looks up the clicked row's RewardModel and passes it
 * to the item or action listener.
 */
package tasksystem.reward

import android.view.View
import com.quavoro.tasksystem.model.RewardModel
import com.quavoro.tasksystem.ui.myreward.adapter.RewardAdapter
import com.quavoro.tasksystem.ui.myreward.adapter.vh.RewardItemVH

fun RewardAdapter.clickListener(viewHolder: RewardItemVH, view: View) {
    // Position -1 means the holder has no current adapter position, so the click is dropped.
    if (viewHolder.bindingAdapterPosition == -1) return
    (peek(viewHolder.bindingAdapterPosition) as? RewardModel)?.let {
        itemClickListener?.invoke(it)
    }
}

fun RewardAdapter.clickAction(viewHolder: RewardItemVH, view: View) {
    if (viewHolder.bindingAdapterPosition == -1) return
    (peek(viewHolder.bindingAdapterPosition) as? RewardModel)?.let {
        itemActionListener?.invoke(it)
    }
}
