/*
 * Sends an address click to the optional navigateOnClick callback. When addressList is 0 it passes
 * the shown address text; any other value passes the full address collection.
 */
package companyprofile

import android.view.View
import com.quavoro.job.ui.company.v2.widget.AddressLayout

class AddressClickAction(
    private val addressLayout: AddressLayout,
    private val navigateOnClick: ((Any) -> Unit)?,
    private val addressList: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (addressList) {
            0 -> {
                val text = addressLayout.addressView.text
                if (text != null) {
                    navigateOnClick?.invoke(text.toString())
                }
            }
            else -> {
                // A null or empty collection sends nothing.
                val collection = addressLayout.addresses
                if (collection != null) {
                    if (collection.isNotEmpty()) {
                        navigateOnClick?.invoke(collection)
                    }
                }
            }
        }
    }
}
