/*
 * Turns AsyncListDiffer list changes into adapter notifications at position 0. Type 0 casts the
 * target to BaseDifferAdapter and checks OooO0o0 on the previous and current lists, and the pair
 * of results picks a removal, an insertion or a change. Other types cast the target to
 * ListAdapterLoadMoreController and read its config.
 */
package app.list.adapter

import androidx.recyclerview.widget.AsyncListDiffer
import com.chad.library.adapter4.BaseDifferAdapter
import com.quavoro.baselibrary.utils.load.ListAdapterLoadMoreController

class DiffListChangeListener(private val target: Any, private val type: Int) :
    AsyncListDiffer.ListListener<Any?> {
    override fun onCurrentListChanged(
        previousList: MutableList<Any?>,
        currentList: MutableList<Any?>,
    ) {
        when (type) {
            0 -> {
                (target as BaseDifferAdapter<*, *>).run {
                    val hadSpHeader = OooO0o0(previousList)
                    val hasHeader = OooO0o0(currentList)
                    // If both checks are false, nothing is notified.
                    when {
                        hadSpHeader && !hasHeader -> {
                            // After a removal the view scrolls back to position 0, and a null
                            // OooOO0o makes error throw an IllegalStateException.
                            notifyItemRemoved(0)
                            (OooOO0o ?: error("Please get it after onAttachedToRecyclerView()"))
                                .scrollToPosition(0)
                        }

                        hasHeader && !hadSpHeader -> {
                            notifyItemInserted(0)
                        }

                        hadSpHeader && hasHeader -> {
                            notifyItemChanged(0, 0)
                        }
                    }
                }
            }

            else -> {
                (target as ListAdapterLoadMoreController).config
            }
        }
    }
}
