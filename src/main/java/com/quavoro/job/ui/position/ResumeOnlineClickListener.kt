/*
 * Opens the online resume route through Router on every click, ignoring the clicked view.
 */
package com.quavoro.job.ui.position

import android.view.View
import com.xiaojinzi.component.impl.Router

class ResumeOnlineClickListener(private val activity : PositionInfoActivity) : View.OnClickListener{

    override fun onClick(view: View) {
        Router.with(activity).host("resume").path("online").forward()
    }
}
