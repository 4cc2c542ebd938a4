/*
 * Serves as one callback whose behavior is fixed by caseId. For cases 0 to 6 the fragment must be
 * a PositionWikiHeadFragment, and for any other value a PositionRankFragment, or the cast throws.
 * Cases 0 and 2 log an event, open a route for a result and then reload the wiki head. Cases 1, 3,
 * 4 and the default case hand off navigation, 5 renders head data into the fragment's views, and 6
 * hides shapeView. Depending on the case, the argument is ignored or must be a
 * PositionWikiJobResponse or a PositionWikiHeadResponse.
 */
package com.quavoro.job.ui.wiki

import android.widget.FrameLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.job.model.PositionWikiHeadResponse
import com.quavoro.job.model.PositionWikiJobResponse
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.setMargins
import com.quavoro.shape.widget.ShapeTextView
import com.xiaojinzi.component.bean.ActivityResult
import com.xiaojinzi.component.impl.BiCallback
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.RouterResult

class WikiActionHandler(
    private val fragment: BaseViewBindingFragment<*>,
    private val caseId: Int
) : ((Any?) -> Unit) {
    override fun invoke(it: Any?) {
        when (caseId) {
            0 -> {
                val headFragment = fragment as PositionWikiHeadFragment
                headFragment.daPage.addEvent("zwbk", "sxs_1000041")
                Router.with(headFragment)
                    .host("user")
                    .path("expect")
                    .requestCode(456)
                    .forwardForResult(object : BiCallback.BiCallbackAdapter<ActivityResult>() {
                        // Reloads through the PositionWikiVM scoped to the host activity, so
                        // anything that observes that instance sees the new head. Only a
                        // successful result starts the reload.
                        override fun onSuccess(result: RouterResult, t: ActivityResult) {
                            // Reload the wiki head once the user comes back
                            ViewModelProvider(headFragment.requireActivity())[PositionWikiVM::class.java]
                                .loadPositionWiki()
                        }
                    })
            }

            // Ignores the argument and opens a fixed URL without logging any event.
            1 -> {
                val sub = "https://wiki.example/m/zwbk/categories"
                Router.with((fragment as PositionWikiHeadFragment).requireContext())
                    .url(sub)
                    .forward()
            }

            2 -> {
                val headFragment = fragment as PositionWikiHeadFragment
                headFragment.daPage.addEvent("zwbk", "sxs_1000042")
                Router.with(headFragment)
                    .host("resume")
                    .path("online")
                    .requestCode(456)
                    .forwardForResult(object : BiCallback.BiCallbackAdapter<ActivityResult>() {
                        override fun onSuccess(result: RouterResult, t: ActivityResult) {
                            // Reload the wiki head once the user comes back
                            ViewModelProvider(headFragment.requireActivity())[PositionWikiVM::class.java]
                                .loadPositionWiki()
                        }
                    })
            }

            // Cases 3 and 4 differ only in the label string passed along with the entry.
            3 -> {
                it as PositionWikiJobResponse
                (fragment as PositionWikiHeadFragment).navigateToPosition(it, "专业模块")
            }

            4 -> {
                it as PositionWikiJobResponse
                (fragment as PositionWikiHeadFragment).navigateToPosition(it, "期望职位")
            }

            5 -> {
                // A null head leaves every view unchanged, and a non-null value of another type
                // fails the cast.
                val data = it as PositionWikiHeadResponse?
                if (data != null) {
                    val jobList = data.jobs
                    // The first group is hidden when jobs is null or empty, and bannerPager is
                    // refreshed only when that group is shown.
                    val hideFirst = jobList.isNullOrEmpty()
                    with((fragment as PositionWikiHeadFragment).binding) {
                        firstGroup.isGone = hideFirst
                        if (!hideFirst) {
                            bannerPager.refreshData(jobList)
                        }
                    }
                    val majors = data.majors
                    val hideSecond = majors.isNullOrEmpty()
                    fragment.binding.secondGroup.isGone = hideSecond
                    if (!hideSecond) {
                        val tabs = ArrayList<String>()
                        for (major in majors!!) tabs.add(major.title)
                        val tabLayout = fragment.binding.tabLayout
                        // Removing the old tabs first means a repeated call, such as one after a
                        // reload, replaces the tab row instead of adding to it.
                        if (tabLayout.tabCount > 0) {
                            tabLayout.removeAllTabs()
                        }
                        tabs.forEachIndexed { index, name ->
                            val tabView = fragment.layoutInflater.inflate(2131558836, null, false)
                            // Throws with the missing view's resource name if the inflated tab
                            // layout lacks the text view.
                            val textView = ViewBindings.findChildViewById<ShapeTextView>(tabView, 2131364460)
                                ?: throw NullPointerException(
                                    "Missing required view with ID: " +
                                        tabView.resources.getResourceName(2131364460)
                                )
                            // The inflated root must be a FrameLayout, and it becomes the tab's
                            // custom view.
                            val tabRoot = tabView as FrameLayout
                            // The first and last tabs only get spacing on their inner side
                            when (index) {
                                // The branches are tried in order. With three tabs, index 0 gets
                                // 10dp on the right, index 1 gets it on both sides and index 2 on
                                // the left. A single tab matches the 0 branch and gets only the
                                // right margin.
                                0 -> textView.setMargins(0, 0, fragment.dpToPx(10), 0)
                                tabs.size - 1 -> textView.setMargins(fragment.dpToPx(10), 0, 0, 0)
                                else -> textView.setMargins(
                                    fragment.dpToPx(10), 0, fragment.dpToPx(10), 0
                                )
                            }
                            textView.text = name
                            val tab = tabLayout.newTab()
                            tab.customView = tabRoot
                            tabLayout.addTab(tab)
                        }
                    }
                    // shapeView stays visible if either group has content and is hidden only when
                    // both are empty.
                    fragment.binding.shapeView.isGone = hideFirst && hideSecond
                }
            }

            6 -> {
                (fragment as PositionWikiHeadFragment).binding.shapeView.isVisible = false
            }

            else -> {
                // The default case expects a PositionWikiJobResponse. It logs the entry's id with
                // the fragment's rankType, then opens the entry's own URL.
                it as PositionWikiJobResponse
                val rankFragment = fragment as PositionRankFragment
                rankFragment.daPage.addEvent(
                    "zwbk", "sxs_1000051", it.id.toString(),
                    null, null, null, null, null, rankFragment.rankType
                )
                Router.with(rankFragment.requireContext())
                    .url(it.url)
                    .forward()
            }
        }
    }
}
