package dialog

import android.app.Dialog
import android.view.View

/**
 * A dialog button's click: closes [dialog], then runs [action]. [which] names the button
 * (1 confirm, 2 cancel).
 */
class DialogClickAction(
    val which: Int,
    private val dialog: Dialog,
    private val action: () -> Unit,
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismiss()
        action()
    }
}
