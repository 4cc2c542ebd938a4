/*
 * Handles a click on one row of the right-side menu popup, with the action code picking the
 * branch: 0 opens the settings screen, 1 opens the little list through the TV service, and any
 * other code routes to the popup's search word as a URL.
 */
package com.quavoro.tv.ui.home

import android.content.Intent
import android.view.View
import com.quavoro.export_tv.TvService
import com.quavoro.tv.ui.setting.TvSettingActivity
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

class RightMenuClickHandler(private val popup: RightMenuDialogPopup, private val action: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> {
                popup.mContext.startActivity(
                    Intent(
                        popup.mContext,
                        TvSettingActivity::class.java
                    )
                )
                popup.dismiss()
            }
            // If no TvService is registered, the safe call skips navigation but the popup is still
            // dismissed.
            1 -> {
                (ServiceManager.get(TvService::class))?.goLittleList(popup.mContext)
                popup.dismiss()
            }
            else -> {
                // With a null search word this branch does nothing, so the popup stays open and no
                // event is logged.
                popup.searchWord?.let {
                    Router.with(popup.mContext)
                        .url(it)
                        .forward()
                    popup.dismiss()
                    popup.daPage.addEvent("tv_search", "sxs_1000620")
                }
            }
        }
    }
}
