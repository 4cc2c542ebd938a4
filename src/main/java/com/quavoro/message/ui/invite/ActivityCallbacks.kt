/*
 * Performs one of several activity actions, chosen by the integer code given at construction, so
 * one class serves as several callbacks. Code 0 receives the tab list and builds the tab indicator
 * and view pager. Code 2 receives a container, inflates the title bar layout into it and wires its
 * buttons to new instances with codes 3 and 4. Codes 1 and 3 finish the activity, and any other
 * code opens the "qa" host's "main" path and logs an event. The argument is cast to whatever type
 * the chosen code expects.
 */
package com.quavoro.message.ui.invite

import android.os.Build
import android.util.TypedValue
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.LinearLayout
import android.widget.Space
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import com.quavoro.baselibrary.widget.titlebar.CustomTitleBar
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.view.onClick
import com.quavoro.question_export.InviteTabModel
import com.xiaojinzi.component.impl.Router
import net.lucode.hackware.magicindicator.bind
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class ActivityCallbacks(private val activity: InviteAnswerActivity, private val filterExpression: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        val unit = Unit
        val activity = activity
        when (filterExpression) {
            0 -> {
                val allTabs = arg as List<InviteTabModel>
                activity.binding.contentStateLayout.showContent()
                // Only the first two tabs are kept, because the pager adapter builds just two
                // kinds of page; three tabs from the server give pages 0 and 1.
                val tabs = if (allTabs.size > 2) {
                    allTabs.subList(0, 2)
                } else {
                    allTabs
                }
                val commonNavigator = activity.initialIndexLazy
                // Values outside -1..1 fall back to page 0, so 5 gives 0 while 1 is kept.
                val showIndex = if (commonNavigator.value as Int in -1..1) {
                    commonNavigator.value as Int
                } else {
                    0
                }
                // Starting on page 0 clears the red dot of the first tab before the tab adapter is
                // built from the list.
                if (showIndex == 0) {
                    tabs.firstOrNull()?.hasRedPoint = false
                }
                val magicIndicator = activity.magicIndicatorLazy
                // The title adapter gets a TabSelectListener, so tapping a title switches the
                // pager page.
                magicIndicator.value.navigator = CommonNavigator(activity).apply {
                    adapter = InviteAnswerActivity.TabAdapter(tabs, TabSelectListener(activity))
                }
                activity.binding.viewPager.adapter = InvitePagerAdapter(activity, tabs)
                // Links the indicator to the pager's page changes once both adapters are in place.
                bind(magicIndicator.value, activity.binding.viewPager)
                activity.binding.viewPager.currentItem = showIndex
            }
            1 -> {
                activity.finish()
            }
            2 -> {
                val container = arg as ViewGroup
                // attachToRoot is false, so the view is added to the container by hand on the next
                // line.
                val view = activity.layoutInflater.inflate(2131559060, container, false)
                container.addView(view)
                // Holds the ID of the lookup being tried, so the exception below can name the view
                // that was not found; it is advanced once the title bar is found.
                var missingId = 2131364495
                val titleBar = ViewBindings.findChildViewById<CustomTitleBar>(view, 2131364495)
                if (titleBar != null) {
                    missingId = 2131365178
                    val statusBarSpace = ViewBindings.findChildViewById<Space>(view, 2131365178)
                    if (statusBarSpace != null) {
                        view as LinearLayoutCompat
                        // Give the spacer the height of the status bar
                        val params = statusBarSpace.layoutParams as LinearLayout.LayoutParams
                        // On API 30 and newer the height comes from the window's status bar
                        // insets; older versions read the platform dimen and use 0 if it does not
                        // exist.
                        val statusBarHeight = if (Build.VERSION.SDK_INT >= 30) {
                            activity.windowManager.currentWindowMetrics.windowInsets
                                .getInsets(WindowInsets.Type.statusBars()).top
                        } else {
                            val identifier = activity.resources
                                .getIdentifier("status_bar_height", "dimen", "android")
                            if (identifier > 0) activity.resources.getDimensionPixelSize(identifier) else 0
                        }
                        params.height = statusBarHeight
                        statusBarSpace.layoutParams = params
                        // Code 3 finishes the activity when the back button is tapped.
                        titleBar.addBackButton().onClick(ActivityCallbacks(activity, 3))
                        val titleText = titleBar.addTextButton(2131363557, "\u95ee\u7b54\u9996\u9875")
                        titleText.setTextColor(-14079703)
                        titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, 15.dpToPxFloat(titleText))
                        // Code 4 falls to the else branch, which opens the question page and logs
                        // the event.
                        titleText.onClick(ActivityCallbacks(activity, 4))
                        // Returning here means the exception below is reached only when one of the
                        // two required views is missing.
                        return unit
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            3 -> {
                activity.finish()
            }
            else -> {
                // Any code other than 0 to 3 ends here; code 4 is the only such code created in
                // this file.
                Router.with(activity).host("qa").path("main").forward()
                activity.daPage.addEvent("Msg", "sxs_1000215")
            }
        }
        return unit
    }
}
