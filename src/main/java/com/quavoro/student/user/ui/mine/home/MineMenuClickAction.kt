/*
 * Runs a menu action on the mine home screen chosen by kind. Kind 0 opens the collections screen,
 * 1 opens the history screen, 2 only records an event, and any other value records an event and
 * routes to the job encyclopedia. Kinds 0 and 1 log an app event before the activity starts and
 * record a page event after it.
 */
package com.quavoro.student.user.ui.mine.home

import android.content.Intent
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.activity.mine.MineHistoryActivity
import com.quavoro.student.user.ui.mine.collection.MineCollectionActivity
import com.xiaojinzi.component.impl.Router

class MineMenuClickAction(
    private val fragment: MineFragment,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {

            0 -> {
                AppConfig.logEvent("app_my_wdsc")
                val context = fragment.requireContext()
                context.startActivity(Intent(context, MineCollectionActivity::class.java))
                fragment.daPage.addEvent("MY", "sxs_1000310")
            }

            1 -> {
                AppConfig.logEvent("app_my_zjll")
                val context = fragment.requireContext()
                context.startActivity(Intent(context, MineHistoryActivity::class.java))
                fragment.daPage.addEvent("MY", "sxs_1000313")
            }

            2 -> {
                // Kind 2 and the default share this event id and differ only in extValue.
                fragment.daPage.addEvent("zwbk", "sxs_1000048", extValue = "稍后再看")
            }

            else -> {
                fragment.daPage.addEvent("zwbk", "sxs_1000048", extValue = "点击查看")
                Router.with(fragment.requireContext()).host("job").path("encyclopedia").forward()
            }
        }
    }
}
