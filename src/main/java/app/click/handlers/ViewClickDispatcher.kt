package app.click.handlers

import android.view.View
import com.lxj.easyadapter.MultiItemTypeAdapter
import com.lxj.easyadapter.ViewHolder
import com.quavoro.job.ui.position.dialog.AnalyzeTipsDialog

/**
 * Shared [View.OnClickListener] for many screens: [type] selects the action,
 * [target] and [argument] carry the objects that action works on.
 */
class ViewClickDispatcher(
    private val type: Int,
    private val target: Any?,
    private val argument: Any?
) : View.OnClickListener {
    /**
     * Each branch casts target and argument to the types it expects, so a pair that doesn't match
     * its type throws ClassCastException on the first click.
     */
    override fun onClick(v: View) {
        when (type) {
            11 -> {
                (target as AnalyzeTipsDialog).dismiss()
                (argument as View.OnClickListener?)?.onClick(v)
            }
            1 -> {
                val adapter = target as MultiItemTypeAdapter<*>
                val vh = argument as ViewHolder
                // When onItemClickListener is null, the click does nothing.
                if (adapter.onItemClickListener != null) {
                    // Item position without the header rows
                    val position = vh.adapterPosition - adapter.headerViews.size()
                    val itemClickDelegate = adapter.onItemClickListener!!
                    itemClickDelegate.onItemClick(v, vh, position)
                }
            }
        }
    }
}
