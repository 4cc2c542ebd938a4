/*
 * Triggers controller.loadMore(), either directly after setting the footer adapter to Loading
 * (mode 0) or when a bound row nears the end of the list.
 */
package ui.paging

import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.paging.LoadMoreAdapter
import com.quavoro.baselibrary.utils.load.ListAdapterLoadMoreController

class LoadMoreTrigger(
    private val controller: ListAdapterLoadMoreController,
    private val mode: Int
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?) {
        when (mode) {
            0 -> {
                val adapter = param as LoadMoreAdapter
                adapter.loadState = LoadState.Loading
                controller.loadMore()
            }
            else -> {
                val holder = param as RecyclerView.ViewHolder
                val position = holder.bindingAdapterPosition
                val itemCount = controller.config.adapter.currentList.size

                // The rows left after this one number itemCount - 1 - position. With 20 items and
                // prefetchDistance 3, position 16 gives 3 and loads, while position 15 gives 4 and
                // does not.
                if (itemCount - 1 - position <= controller.config.prefetchDistance) {
                    controller.loadMore()
                }
            }
        }
    }
}
