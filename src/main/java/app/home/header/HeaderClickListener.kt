/*
 * Routes a click on a home header entry to the matching listener on HeaderAdapter, chosen by the
 * viewType fixed at construction; any value outside 0 to 5 goes to pushListener. Each listener is
 * nullable, so an unset one turns the click into a no-op.
 */
package app.home.header

import android.view.View
import com.quavoro.message.ui.home.adapter.HeaderAdapter

class HeaderClickListener(
    val adapter: HeaderAdapter,
    val viewType: Int
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        when (viewType) {
            0 -> {
                adapter.communityListener?.onClick(view)
            }
            1 -> {
                adapter.adListener?.onClick(view)
                // The ad branch also hides the push item, even when adListener is null.
                adapter.setPushItemVisible(false)
            }
            2 -> {
                // Nothing to do for this entry
            }
            3 -> {
                adapter.hotEnterpriseListener?.invoke(3)
            }
            4 -> {
                adapter.helperListener?.onClick(view)
            }
            5 -> {
                adapter.deliveryListener?.onClick(view)
            }
            else -> {
                adapter.pushListener?.onClick(view)
            }
        }
    }
}
