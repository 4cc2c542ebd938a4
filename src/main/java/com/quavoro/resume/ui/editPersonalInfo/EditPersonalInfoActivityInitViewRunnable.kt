/*
 * A Runnable that pads the top of the title bar by the root layout's system-bar top inset, and
 * skips the work while those insets are not yet available.
 */
package com.quavoro.resume.ui.editPersonalInfo

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.updatePadding

class EditPersonalInfoActivityInitViewRunnable(
    private val rootLayout: LinearLayoutCompat,
    private val activity: EditPersonalInfoActivity,
) : Runnable {

    override fun run() {
        // Without this guard, the !! on the next line would throw.
        if (rootLayout.rootWindowInsets == null) return
        // System bar insets (type mask 7) of the root layout
        val insets = androidx.core.view.ViewCompat.getRootWindowInsets(rootLayout)!!.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())
        activity.binding.titleBar.apply {
            updatePadding(top = insets.top)
        }
    }
}
