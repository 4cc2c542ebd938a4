/*
 * Handles a click on a recommended-intern item by looking up the holder's current position in the
 * adapter's filtered list. Kind 0 sends the model to onDeliverClick and any other kind to
 * onItemClick.
 */
package app.ui.callbacks

import android.view.View
import com.quavoro.tv.ui.little.adapter.RecommendInternsAdapter

class RecommendInternClickHandler(
    val adapter: RecommendInternsAdapter,
    val holder: RecommendInternsAdapter.RecommendInternsVH,
    val kind: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        when (kind) {
            0 -> {
                // getOrNull ignores the click when the position is NO_POSITION (-1) or past the
                // list end; a null listener also ignores it.
                adapter.filteredItems.getOrNull(holder.bindingAdapterPosition)?.let { model ->
                    adapter.onItemClickListener?.onDeliverClick(model)
                }
            }

            else -> {
                adapter.filteredItems.getOrNull(holder.bindingAdapterPosition)?.let { model ->
                    adapter.onItemClickListener?.onItemClick(model)
                }
            }
        }
    }
}
