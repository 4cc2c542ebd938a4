/*
 * Keeps the title view's arrow in step with a popup: the arrow points up while the popup shows and
 * returns to the down arrow, the activity's initial icon, on dismissal.
 */
package com.quavoro.message.ui.deliver

import com.lxj.xpopup.interfaces.SimpleCallback
import com.quavoro.message.R

internal class DeliverHistoryPopupCallback(val activity: DeliverHistoryActivity) : SimpleCallback() {
    override fun onDismiss() {
        activity.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.msg_ic_db_search_down, 0)
    }

    override fun onShow() {
        activity.titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.msg_ic_db_search_up, 0)
    }
}
