/*
 * Handles the position wiki screen's events in one function object whose behaviour is fixed by
 * kind at construction, so each instance serves a single event source. Every branch first casts
 * the incoming value to the type its source delivers, and a non-null value of another type throws
 * ClassCastException. Kind 0, kind 7 and the fallback react to loaded data by building tabs,
 * toggling the action layout or showing an error. Kinds 2 to 6 take clicks and finish, share or
 * route to other pages.
 */
package com.quavoro.job.ui.wiki

import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.model.PageRankPositionResponse
import com.quavoro.job.model.PositionWikiHeadResponse
import com.quavoro.job.ui.dialog.PositionWikiShareDialog
import com.xiaojinzi.component.impl.Router
import net.lucode.hackware.magicindicator.bind
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class ActivityEventHandler(val activity: PositionWikiActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null or empty tab list shows the empty state and returns before any tab or
                // pager setup.
                value as List<PageRankPositionResponse>?
                if (value.isNullOrEmpty()) {
                    with(activity.binding) { stateFrameLayout.showEmptyState(msgTitle = "暂无数据") }
                    return
                }
                with(activity.binding) {
                    stateFrameLayout.showContent()
                    // Titles keep the order of value, so tab i and pager page i refer to the same
                    // response.
                    val adapter = TabAdapter()
                    adapter.titles = ArrayList(value.map { it.tabName })
                    adapter.selectListener = TabSelectListener(activity)
                    val navigator = CommonNavigator(activity).apply {
                        isAdjustMode = false
                        this.adapter = adapter
                    }
                    magicIndicator.navigator = navigator
                    // bind makes the indicator follow pager swipes, while TabSelectListener
                    // carries tab taps back to the pager.
                    bind(magicIndicator, positionBodyBinding.viewPager)
                    positionBodyBinding.viewPager.adapter = Viewpager2Adapter(activity, value)
                    // 关闭 ViewPager2 内部 RecyclerView 的嵌套滚动
                    (positionBodyBinding.viewPager.children
                        .find { it is RecyclerView } as RecyclerView?)?.isNestedScrollingEnabled = false
                }
            }
            1 -> {
                value as String?
                with(activity.binding) {
                    positionBodyBinding.actionLayout.visibility = View.GONE
                }
            }
            2 -> {
                value as View?
                activity.finish()
            }
            3 -> {
                value as View?
                PositionWikiShareDialog(activity).show()
            }
            4 -> {
                value as View?
                activity.page.addEvent("zwbk", "sxs_1000041")
                // Both routes use request code 456, and the result goes to the callback object
                // passed here.
                Router.with(activity).host("user").path("expect").requestCode(456)
                    .forwardForResult(RefreshWikiCallback(activity))
            }
            5 -> {
                value as View?
                activity.page.addEvent("zwbk", "sxs_1000042")
                Router.with(activity).host("resume").path("online").requestCode(456)
                    .forwardForResult(ReloadWikiCallback(activity))
            }
            6 -> {
                value as View?
                Router.with(activity).host("setting").path("feedback")
                    .putString("key_form_type", "职位百科")
                    .putString("option_hint_text", "职位百科需要你的建议，帮助职位百科更完善，更好的提供求职帮助！你还需要哪些职位的信息？职位信息的哪些维度你还想了解？……\n期待并感谢你提出的建议，我们会认真考虑").forward()
            }
            7 -> {
                value as PositionWikiHeadResponse?
                if (value != null) {
                    with(activity.binding) {
                        // Visible only when both lists are null or empty: jobs empty and majors
                        // null gives VISIBLE, while a single job gives GONE.
                        positionBodyBinding.actionLayout.visibility =
                            if (value.jobs.isNullOrEmpty() && value.majors.isNullOrEmpty()) View.VISIBLE else View.GONE
                    }
                }
            }
            else -> {
                // Any kind not listed above is treated as an error message, and a null message is
                // passed to showErrorState unchanged.
                value as String?
                with(activity.binding) { stateFrameLayout.showErrorState(errMsg = value) }
            }
        }
    }
}
