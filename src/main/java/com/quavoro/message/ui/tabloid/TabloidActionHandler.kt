/*
 * Supplies the tabloid screen's callbacks: back closes the activity, and an item click routes
 * through Router to that item's actJumpLink.
 */
package com.quavoro.message.ui.tabloid

import android.view.View
import com.quavoro.export_tv.model.TabloidDetailModel
import com.xiaojinzi.component.impl.Router

class TabloidActionHandler(
    private val activity: TabloidActivity,
) {
    val backHandler: (View) -> Unit = { activity.finish() }
    val itemClickHandler: (TabloidDetailModel) -> Unit = {
        Router.with(activity).url(it.actJumpLink).forward()
    }
}
