/*
 * Shows a bottom sheet that loads a server's company list for one id and presents each company as
 * a tab with a matching pager page of interns. The tab adapter and the pager adapter receive the
 * same list, so tab positions and page positions line up. Tab clicks drive both the indicator and
 * the pager, because swiping is turned off. Fragment results posted on the activity's fragment
 * manager either hand an intern pick to the caller and close the sheet, or go to a filter listener
 * that shares this dialog's binding and company list.
 */
package com.quavoro.tv.ui.sxhbase.dialog

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.ktutils.view.setViewHeight
import com.quavoro.tv.api.liveServers
import com.quavoro.tv.databinding.TvItemCompanyInfoTitleBinding
import com.quavoro.tv.model.HallCompanyInfo
import com.quavoro.tv.ui.little.company.BaseTitleVH
import com.quavoro.tv.ui.little.company.CompanyPagerTitleView
import com.quavoro.tv.ui.little.company.InternsListFragment
import kotlin.coroutines.EmptyCoroutineContext
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData

/**
 * The select handler receives four strings, and any missing value arrives as "". The id is passed
 * on as a string both to the page fragments and to the company request.
 */
class FullJobsDialog(
    val activity: FragmentActivity,
    private val sxhId: Long,
    private val innSelectHandler: (String, String, String, String) -> Unit
) : BottomSheetDialog(activity, 2132017990) {
    /**
     * Inflated when the object is constructed, so the binding can be used before onCreate, for
     * example by the adapters' callbacks.
     */
    val binding = TvItemCompanyInfoTitleBinding.inflate(layoutInflater)
    /**
     * With swiping disabled, this callback is the only thing that changes the page. It updates the
     * indicator first and then the pager, so both show the same index.
     */
    private val tabAdapter = CompanyTabAdapter { index ->
        binding.tabIndicator.onPageSelected(index)
        binding.pager.currentItem = index
    }
    private val positionAdapter = CompanyPositionAdapter(activity, sxhId.toString())

    /**
     * Content views and the state view are toggled oppositely, so exactly one of the two groups is
     * visible at any time.
     */
    private fun showEmptyState(isEmpty: Boolean) {
        binding.apply {
            tabIndicator.isGone = isEmpty
            divider.isGone = isEmpty
            filterContainer.root.isGone = isEmpty
            pager.isGone = isEmpty
            stateContainer.root.isGone = !isEmpty
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // The content stays visible while loading; it switches to the empty state only after an
        // empty result or an error.
        showEmptyState(false)

        binding.apply {
            tabIndicator.navigator = CommonNavigator(context).apply {
                adapter = tabAdapter
                isFollowTouch = false
                isEnablePivotScroll = true
                isReselectWhenLayout = false
            }

            pager.isUserInputEnabled = false
            pager.adapter = positionAdapter
        }


        val window = window
        if (window != null) {
            window.setGravity(Gravity.BOTTOM)

            // From API level R, the window metrics bounds are used; on older versions, the
            // display's real size is turned into an equivalent Rect.
            val screenBounds = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val mgr = window.windowManager
                mgr.currentWindowMetrics.bounds
            } else {
                Point().also { outSize ->
                    window.windowManager.defaultDisplay.getRealSize(outSize)
                }.let { size ->
                    Rect(0, 0, size.x, size.y)
                }
            }
            // The sheet takes 80% of the screen height, minus a 60dp gap
            val maxDialogHeight = 0.8f
            // For example, a 2000px tall screen gives 1600px. At a density of 3, subtracting 60dp
            // (180px) leaves a sheet height of 1420px.
            val calculatedHeight = screenBounds.height() * maxDialogHeight

            // The window itself fills the screen, so the fixed height set on the root view is what
            // actually limits the sheet.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

            val height = (calculatedHeight - dpToPx(60)).toInt()
            binding.root.setViewHeight(height)
        }
        // The sheet opens fully expanded, and skipCollapsed makes a downward drag hide it instead
        // of stopping at a collapsed height.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true

        // The task is built without starting; the error handler below is attached before start()
        // is called.
        val loadTask = lifecycleScope.launchCatchLazy(EmptyCoroutineContext) {
            // Leading "all" tab; dropped again when the server returns no company
            val tempCompanies = arrayListOf<HallCompanyInfo>()
            // This is the same list object, so the clear below also empties the list used for the
            // rest of the block. For example, a null response leaves size 1, the list is cleared,
            // and the empty state is shown. Three companies from the server give four tabs.
            val companies = tempCompanies
            companies += HallCompanyInfo("全部", "全部", "")
            // A null response or null data counts as no companies.
            companies += liveServers.getRollupCompanyList(
                sxhId.toString(),
            )?.data.orEmpty()
            if (tempCompanies.size == 1) tempCompanies.clear()

            if (companies.isEmpty()) {
                showEmptyState(true)
            } else {
                showEmptyState(false)
                tabAdapter.apply {
                    items = companies
                    notifyDataSetChanged()
                }
                positionAdapter.apply {
                    this.companies = companies
                    notifyDataSetChanged()
                }
                // The pager already starts at page 0, so only the indicator needs to be told about
                // the first selection.
                binding.tabIndicator.onPageSelected(0)

                val filterBind = binding.filterContainer
                val titleVH = BaseTitleVH(
                    filterBind,
                    {},
                    activity,
                ).apply {
                    listener = JobFilterCallback(binding, companies, this@FullJobsDialog)
                }
                // Both listeners use this dialog as lifecycle owner, so they are tied to its
                // lifecycle; an "intern_hr_ask" result hands the pick to the select handler
                // (company, HR name, intern, intern name; missing keys as "") and closes the sheet.
                activity.supportFragmentManager.setFragmentResultListener(
                    "intern_hr_ask",
                    this@FullJobsDialog,
                    FragmentResultListener { _, bundle ->
                        innSelectHandler(bundle.getString("company_uuid") ?: "", bundle.getString("hr_name") ?: "",
                            bundle.getString("intern_uuid") ?: "", bundle.getString("intern_name") ?: "")
                        dismiss()
                    },
                )
                // A later call with the same request key replaces the earlier listener for that
                // key. This one shares the binding, list and title holder with the filter callback
                // above.
                activity.supportFragmentManager.setFragmentResultListener(
                    "interns_info",
                    this@FullJobsDialog,
                    CompanyFilterResultListener(
                        this@FullJobsDialog,
                        companies,
                        binding,
                        titleVH,
                    ),
                )
            }
        }
        loadTask.onError { e ->
            showEmptyState(true)
            // The toast shows the exception's message, which can be null.
            context.showToast(e.message)
        }
        loadTask.start()
    }


    /**
     * Builds one clickable title view per company; each view reports its own index back through
     * onTabClick.
     */
    class CompanyTabAdapter(
        private val onTabClick: (Int) -> Unit,
    ) : CommonNavigatorAdapter() {
        /**
         * Replaced as a whole, and the caller must call notifyDataSetChanged afterwards.
         */
        internal var items: List<HallCompanyInfo> = emptyList()

        override fun getCount(): Int = items.size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            val total = items.size
            return CompanyPagerTitleView(context).apply {
                setTextColor(0xFF999999.toInt())
                helper.apply {
                    normalFillColor = 0xFFF2F4F7.toInt()
                    cornerRadius = dpToPxFloat(8)
                    strokeWidth = dpToPx(1)
                }
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    dpToPx(28),
                ).also {
                    it.gravity = Gravity.CENTER_VERTICAL
                    it.marginStart = if (index == 0) 0 else dpToPx(12)
                    // With three items, index 0 has no start margin, indexes 1 and 2 get 12dp, and
                    // only index 2 gets a 24dp end margin so the last tab does not touch the edge.
                    // With one item, that single tab gets both margins.
                    it.marginEnd = if (index == total - 1) dpToPx(24) else 0
                }
                text = items.getOrNull(index)?.name
                setPadding(dpToPx(12), dpToPx(3), dpToPx(12), dpToPx(3))

                onClick {
                    onTabClick(index)
                }
            }
        }

        /**
         * Every callback is empty, so no indicator is drawn; the selected state shows only through
         * the title views.
         */
        override fun getIndicator(context: Context): IPagerIndicator {
            return object : IPagerIndicator {
                override fun onPositionDataProvide(dataList: List<PositionData>) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            }
        }
    }

    /**
     * Each page is an interns list for one company, keyed by the same id the dialog loaded with.
     */
    class CompanyPositionAdapter(
        fragmentActivity: FragmentActivity,
        private val squareId: String,
    ) : FragmentStateAdapter(fragmentActivity) {
        var companies: List<HallCompanyInfo> = emptyList()

        override fun createFragment(position: Int): Fragment {
            // Position must be within companies, which holds because getItemCount reads the same
            // list.
            val info = companies[position]
            val companyId = info.uuid
            val companyName = info.name
            val school = squareId
            return InternsListFragment().apply {
                arguments = Bundle().apply {
                    putString("key_square_id", school)
                    putString("key_company_id", companyId)
                    putString("key_company_name", companyName)
                }
            }
        }

        /**
         * Equals the tab count because the dialog assigns the same list to both adapters.
         */
        override fun getItemCount() = companies.size
    }
}
