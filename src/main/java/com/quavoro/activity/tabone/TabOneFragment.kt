/*
 * Builds a home tab screen from a status-bar spacer, a tab indicator and a ViewPager2 that share
 * one TabAdapter, a rotating search bar, a career-objective button and a calendar button.
 * initViews sets up the views, and observeViewModel wires view model LiveData and two flows into
 * them. The adapter's list is the shared state: the indicator draws it, and the pager counts,
 * identifies and creates pages from it, so replacing it must be followed by notifying the pager.
 * The calendar click route is set in two places: the calendar-ad observer sets it when the ad has
 * a url, and otherwise initCalendar sets a default route.
 */
package com.quavoro.activity.tabone

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.quavoro.activity.EditCareerObjectiveActivity
import com.quavoro.activity.databinding.FragmentTabOneBinding
import com.quavoro.activity.job.webview.JobWebFragment
import com.quavoro.baselibrary.datafactory.AppDataFactory
import com.quavoro.baselibrary.extension.loadImage
import com.quavoro.baselibrary.extension.resizeUrl
import com.quavoro.baselibrary.glide.Options
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job_export.JobService
import com.quavoro.ktutils.view.onClick
import com.quavoro.ktutils.view.updateHeight
import com.quavoro.question_export.QuestionService
import com.quavoro.student.baselibrary.config.configFlow
import com.quavoro.widget.TextSwitcherHelper
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.bindViewPager2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import java.util.Calendar

class TabOneFragment : BaseViewBindingFragment<FragmentTabOneBinding>() {

    companion object {
        private const val KEY_OVERSEA = "key_oversea"

        /**
         * The flag goes into the fragment arguments, which Android keeps when it recreates the
         * fragment.
         */
        fun newInstance(isOversea: Boolean) = TabOneFragment().apply {
            arguments = Bundle().apply {
                putBoolean(KEY_OVERSEA, isOversea)
            }
        }
    }

    private val viewModel by viewModels<TabOneViewModel>()

    /**
     * Falls back to false when there are no arguments or the key is absent.
     */
    private val isOversea: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean(KEY_OVERSEA, false) ?: false
    }

    /**
     * Built on first access from the view model's tab items. An ad click inside the indicator
     * moves the pager to that position.
     */
    private val tabAdapter by lazy(LazyThreadSafetyMode.NONE) {
        TabAdapter(viewModel.tabItems).apply {
            setAdClick { position -> binding.pager.currentItem = position }
        }
    }

    /**
     * Opens the clicked search-bar entry through JobService when that service is registered. A
     * null model passes null url and banner fields. The analytics event is logged even when the
     * service is missing.
     */
    private fun showSearchTextAd(model: TextSwitcherHelper.LoopStrAdModel?) {
        val jobService = ServiceManager.get(JobService::class)

        jobService?.jumpWebPage(
            hostActivity,
            url = model?.clickUrl(),
            bannerPosition = model?.correct(),
            bannerRequestId = model?.requestId()
        )

        DAHelper.setDAG(
            columnNum = "sxssy",
            pageID = "Homepage",
            moduleNum = "sy_1000002",
        )
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentTabOneBinding {
        // attachToParent is false because the fragment attaches the returned view itself.
        return FragmentTabOneBinding.inflate(layoutInflater, container, false)
    }

    override fun initViews(savedInstanceState: Bundle?) {

        // On API 30 and up, the spacer's height follows the status-bar inset from each inset
        // dispatch. The insets are returned unchanged so other views still receive them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.fakeStatusBar.setOnApplyWindowInsetsListener { v, insets ->
                v.updateHeight(insets.getInsets(WindowInsets.Type.statusBars()).top)
                insets
            }
        } else {
            val activity = hostActivity
            val statusBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.windowManager.currentWindowMetrics.windowInsets
                    .getInsets(WindowInsets.Type.statusBars()).top
            } else {
                // getIdentifier returns 0 when the system dimension is not found, and the spacer
                // height is then 0.
                val identifier = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
                if (identifier > 0) activity.resources.getDimensionPixelSize(identifier) else 0
            }
            binding.fakeStatusBar.updateHeight(statusBarHeight)
        }

        // Sets the indicator's navigator here. initPager later binds the indicator to the pager.
        initTabIndicator()

        initPager()

        initSearchBar()

        viewModel.resetTextSwitch()
    }

    override fun observeViewModel() {

        bindViewModel(viewModel)

        binding.btnJonIntern.onClick {
            EditCareerObjectiveActivity.newIntent(requireContext())
                .also(::startActivity)

            DAHelper.setDAG(
                columnNum = "sxssy",
                pageID = "Homepage",
                moduleNum = "sy_1000003"
            )
        }

        // Null data, or positions that are null or join to an empty string, show the default
        // state. Otherwise the positions are joined with commas, so ["Android", "Java"] shows
        // "Android,Java".
        viewModel.careerData.observe(viewLifecycleOwner) {
            if (it == null) {
                binding.btnJonIntern.showDefault()
                return@observe
            }

            val text = it.positions?.joinToString(separator = ",")

            if (text.isNullOrEmpty()) {
                binding.btnJonIntern.showDefault()
            } else {
                binding.btnJonIntern.showObjective()
                binding.btnJonIntern.text = text
            }
        }

        // Each config emission redraws the indicator titles. The collection is tied to the view
        // lifecycle, so it stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            configFlow().collectLatest {
                tabAdapter.notifyDataSetChanged()
            }
        }


        // A null or empty group is ignored, so the previous tabs stay. After setList, the pager is
        // notified so it rereads getItemCount, getItemId and containsItem against the new list.
        viewModel.tabGroup.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                tabAdapter.setList(it)
                binding.pager.adapter?.notifyDataSetChanged()
                tabAdapter.refreshAllBadgeSize()

                // Oversea mode jumps to the international tab without animation. An index of -1
                // means that tab is absent, and the current page is kept.
                if (isOversea) {
                    val index = it.indexOfFirst { item -> item.TAG == "go_international" }
                    if (index > -1) {
                        binding.pager.setCurrentItem(index, false)
                    }
                }
            }
        }
        // A null or empty hint list, like an error below, falls back to one default hint paired
        // with an empty string.
        viewModel.hintSearchText.observe(viewLifecycleOwner) {
            if (!it.isNullOrEmpty()) {
                binding.searchBar.setData(it)
            } else binding.searchBar.setData(listOf("搜索职位/公司" to ""))
        }

        viewModel.errorResSearchText.observe(viewLifecycleOwner) {
            binding.searchBar.setData(listOf("搜索职位/公司" to ""))
        }


        // A null ad changes nothing, so the default click route from initCalendar stays.
        viewModel.calendarAd.observe(viewLifecycleOwner) { ad ->
            if (ad == null) return@observe

            if (!ad.imageUrl.isNullOrEmpty()) {

                val target: AppCompatImageView = binding.ivCalendar

                // The resize uses the view's layout width and height, with 0 for each when
                // layoutParams is null.
                val url = ad.imageUrl!!
                    .resizeUrl(
                        target.layoutParams?.width ?: 0,
                        target.layoutParams?.height ?: 0,
                        90
                    )

                val options = Options<Drawable>()
                // The crossfade transition is added only when the default options enable it.
                val builder = Glide.with(target).asDrawable().let {
                    if (options.crossFade) it.transition(Options.crossFadeTransition()) else it
                }
                builder.loadImage(url, options, target)
            }

            // A non-empty ad url replaces the click route. initCalendar checks the same condition,
            // so a later call does not overwrite it.
            if (ad.url.isNotEmpty()) {

                binding.ivCalendar.onClick {

                    Router.with(hostActivity).url(ad.url).forward()

                    DAHelper.setDAG(
                        columnNum = "sxssy",
                        pageID = "calendar",
                        moduleNum = "calendar_1008"
                    )
                }
            }
        }

        // Each app-data emission refreshes the day number and the fallback click route, then the
        // tab content and badge sizes.
        viewLifecycleOwner.lifecycleScope.launch {
            AppDataFactory.dataFlow().collectLatest {
                initCalendar()
                tabAdapter.onContentChange()
                tabAdapter.refreshAllBadgeSize()
            }
        }
    }

    private fun initCalendar() {

        val calendar = Calendar.getInstance()

        // Uses the device's default time zone, giving a value from 1 to 31.
        binding.tvCalendar.text = calendar.get(Calendar.DAY_OF_MONTH).toString()

        // A calendar ad with a url keeps its own click route.
        if (!viewModel.calendarAd.value?.url.isNullOrEmpty()) return

        binding.ivCalendar.onClick {
            //日程
            Router.with(context).host("calendar").path("main").putInt("style", 1).forward()

            DAHelper.setDAG(
                columnNum = "sxssy",
                pageID = "calendar",
                moduleNum = "calendar_1008",
            )
        }
    }

    private fun initSearchBar() {
        // Receives the fragment's lifecycle, not the view lifecycle.
        binding.searchBar.setLifecycle(lifecycle)

        binding.searchBar.setOnTextSwitchedListener { }

        // Forwards the entry shown at click time, which may be null.
        binding.searchBar.setClick {
            showSearchTextAd(it)
        }
    }

    private fun initTabIndicator() {
        binding.tabIndicator.let { magicIndicator ->
            CommonNavigator(requireContext()).apply {
                // With adjust mode off, tabs keep their own widths and scroll instead of being
                // spread evenly across the bar.
                isAdjustMode = false
                adapter = tabAdapter
            }
                .also(magicIndicator::setNavigator)
            initCalendar()
        }
    }

    private fun initPager() {
        // Keeps one page on each side of the current page alive.
        binding.pager.offscreenPageLimit = 1

        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return tabAdapter.list.size
            }

            // Known tags get fixed ids, so a tab keeps its fragment when the order changes. For a
            // list of [go_qa, go_recommend], the ids are 500 and 100. Unknown tags use their
            // position.
            override fun getItemId(position: Int): Long {
                return when (tabAdapter.list[position].TAG) {
                    "go_recommend" -> 100
                    "go_internship" -> 200
                    "go_school_recruit" -> 300
                    "go_international" -> 400
                    "go_qa" -> 500
                    else -> position
                }.toLong()
            }

            // Fixed ids stay valid while their tag is in the list. Any other id is read as a
            // position. It is valid only if that position exists and holds an unknown-tag item.
            // For id 2, list[2] tagged "x" gives true, but list[2] tagged go_qa gives 500, which
            // does not equal 2, so the old fragment is dropped.
            override fun containsItem(itemId: Long): Boolean {
                return when (itemId) {
                    100L -> tabAdapter.list.find { it.TAG == "go_recommend" } != null
                    200L -> tabAdapter.list.find { it.TAG == "go_internship" } != null
                    300L -> tabAdapter.list.find { it.TAG == "go_school_recruit" } != null
                    400L -> tabAdapter.list.find { it.TAG == "go_international" } != null
                    500L -> tabAdapter.list.find { it.TAG == "go_qa" } != null
                    else -> tabAdapter.list.getOrNull(itemId.toInt()) != null &&
                        getItemId(itemId.toInt()) == itemId
                }
            }

            // Unknown tags open a web page built from the item's url and extra. A missing
            // JobService, or a missing QuestionService or Q&A fragment for go_qa, falls through to
            // an empty Fragment.
            override fun createFragment(position: Int): Fragment {

                with(tabAdapter.list[position]) {

                    val jobService = ServiceManager.get(JobService::class)

                    jobService?.let {
                        when (TAG) {
                            "go_recommend" ->
                                return it.newRecommendFragment(
                                    title,
                                    moduleNum,
                                    columnNum,
                                )
                            "go_internship" -> return it.newInternFragment(title, moduleNum, columnNum)
                            "go_school_recruit" ->
                                return it.newCampusFragment(
                                    title,
                                    moduleNum,
                                    columnNum
                                )
                            "go_qa" -> ServiceManager.get(QuestionService::class)?.let { QAService ->
                                QAService.getQAHomeFragment(true, moduleNum, columnNum)?.let { fragment ->
                                    return fragment
                                }
                            }
                            "go_international" ->
                                return it.newOverseaFragment(
                                    title,
                                    moduleNum,
                                    columnNum
                                )
                            else -> return JobWebFragment.newInstance(
                                title,
                                url,
                                extra,
                                "Homepage",
                                moduleNum,
                                columnNum,
                            )
                        }
                    }
                    return Fragment()
                }
            }
        }
        // Links indicator selection and scrolling to the pager's page changes.
        binding.tabIndicator.bindViewPager2(binding.pager)
    }
}
