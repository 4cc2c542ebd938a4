/*
 * Click handler for a tips dialog that dismisses the dialog and then forwards the clicked view to
 * the optional function.
 */
package app.click.handlers

import android.view.View
import com.quavoro.baselibrary.dialog.TipsCommonDialog

    class TipsDialogAction(private val dialog: TipsCommonDialog, private val function: ((View) -> Unit)?, private val mode: Int) : ((View) -> Unit) {
        override fun invoke(v: View) {
            when (mode) {
                0 -> {
                    dialog.dismiss()
                    if (function != null) function.invoke(v)
                }
                1 -> {
                    dialog.dismiss()
                    if (function != null) function.invoke(v)
                }
                else -> {
                    dialog.dismiss()
                    function!!.invoke(v)
                }
            }
        }
    }
