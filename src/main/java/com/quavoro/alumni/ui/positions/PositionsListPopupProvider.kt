/*
 * Builds, on demand, the popups, intent extras and paging source used by the positions list. The
 * three filter popups and the sort popup are anchored below the activity's content layout, and
 * each gets its own callback. Each filter popup also receives a FilterMapHandler whose kind
 * matches its filter group. Nothing is cached here, so each call to invoke builds new popup views
 * or sources.
 */
package com.quavoro.alumni.ui.positions

import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

// Lazy initializer shared by the positions list screen; kind selects the value to build.
class PositionsListPopupProvider(
    private val target: Any,
    private val kind: Int,
) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val activity = target as PositionsListActivity
                val builder = XPopup.Builder(activity)
                val info = builder.popupInfo
                info.atView = activity.binding.contentLayout
                info.popupPosition = PopupPosition.Bottom
                info.xPopupCallback = CompanyFilterPopupCallback(activity)
                // Screen height comes from the current window metrics on Android 11 and later. On
                // older versions, where WindowMetrics is unavailable, it comes from the default
                // display's real size. The height is then passed to the popup view.
                val bounds =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) activity.windowManager.currentWindowMetrics.bounds
                    else Point().also { activity.windowManager.defaultDisplay.getRealSize(it) }.let { Rect(0, 0, it.x, it.y) }
                val screenHeight = bounds.height()
                // The company popup also gets the city extra, plus a FilterMapHandler of kind 2,
                // which falls into that handler's company branch.
                val viewCompat = CompanyFilterPopupView(
                    activity,
                    screenHeight,
                    activity
                        .cityArgument.value as String?,
                    FilterMapHandler(activity, 2)
                )
                viewCompat.popupInfo = info
                viewCompat
            }

            1 -> {
                val activity = target as PositionsListActivity
                val builder = XPopup.Builder(activity)
                val info = builder.popupInfo
                info.atView = activity.binding.contentLayout
                info.popupPosition = PopupPosition.Bottom
                info.xPopupCallback = SortPopupCallback(activity)
                val viewCompat = SortPopupView(activity)
                val listener = PositionsListClickListener(activity, 1)
                // Each sort option dismisses the popup before forwarding the click. The second
                // text view maps to listener kind 1 and the first to kind 2.
                viewCompat.binding.secondTextView.setOnClickListener { viewCompat.dismiss(); listener.onClick(it) }
                val listener2 = PositionsListClickListener(activity, 2)
                viewCompat.binding.firstTextView.setOnClickListener { viewCompat.dismiss(); listener2.onClick(it) }
                viewCompat.popupInfo = info
                viewCompat
            }

            2 -> {
                val activity = target as PositionsListActivity
                activity.intent.getStringExtra("category_key")
            }

            3 -> {
                val activity = target as PositionsListActivity
                activity.intent.getStringExtra("job_key")
            }

            4 -> {
                val activity = target as PositionsListActivity
                // Kinds 2 and 3 return null for a missing extra, but this one falls back to an
                // empty string, including when the intent itself is null.
                activity.intent?.getStringExtra("key_position_from") ?: ""
            }

            5 -> {
                val activity = target as PositionsListActivity
                val builder = XPopup.Builder(activity)
                val info = builder.popupInfo
                info.atView = activity.binding.contentLayout
                info.popupPosition = PopupPosition.Bottom
                info.xPopupCallback = CityFilterPopupCallback(activity)
                val bounds =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) activity.windowManager.currentWindowMetrics.bounds
                    else Point().also { activity.windowManager.defaultDisplay.getRealSize(it) }.let { Rect(0, 0, it.x, it.y) }
                val screenHeight = bounds.height()
                // Kind 1 makes FilterMapHandler merge every selected city into one list.
                val viewCompat = CityListPopupView(activity, screenHeight, FilterMapHandler(activity, 1))
                viewCompat.popupInfo = info
                viewCompat
            }

            6 -> {
                val activity = target as PositionsListActivity
                val builder = XPopup.Builder(activity)
                val info = builder.popupInfo
                info.atView = activity.binding.contentLayout
                info.popupPosition = PopupPosition.Bottom
                info.xPopupCallback = InternFilterPopupCallback(activity)
                val bounds =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) activity.windowManager.currentWindowMetrics.bounds
                    else Point().also { activity.windowManager.defaultDisplay.getRealSize(it) }.let { Rect(0, 0, it.x, it.y) }
                val screenHeight = bounds.height()
                // Kind 0 sends the intern selections to FilterMapHandler's degree, intention, pay,
                // duration, chance and days-per-week fields.
                val viewCompat = InternFilterPopupView(activity, screenHeight, FilterMapHandler(activity, 0))
                viewCompat.popupInfo = info
                viewCompat
            }

            else -> {
                // Here the target is the view model, not the activity. A Paging source serves only
                // one load generation, so each call returns a new PageSource.
                val model = target as PositionsListViewModel
                model.PageSource()
            }
        }
    }
}
