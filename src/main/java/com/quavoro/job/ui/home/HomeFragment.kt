/*
 * Builds the job home screen: a scrolling tab strip bound to a ViewPager2 whose pages are chosen
 * by each tab's type, a rotating search bar, and a header whose parts fade in or out as the notify
 * container reports progress. The tab adapter holds the one shared tab list, read by the indicator
 * for titles and by the pager adapter for page count, page kind and stable ids. initView wires the
 * views and asks the view model for tab ads; initListener subscribes to the view model's LiveData
 * and to two flows. The app config flow sets the header image and tab colors.
 */
package com.quavoro.job.ui.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.error
import coil3.request.placeholder
import coil3.request.target
import com.quavoro.baselibrary.datafactory.AppDataFactory
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.R
import com.quavoro.job.databinding.JobFragmentHomeBinding
import com.quavoro.job.ui.home.campus.CampusRecruitmentFragment
import com.quavoro.job.ui.home.intern.InternFragment
import com.quavoro.job.ui.home.oversea.OverseaFragment
import com.quavoro.job.ui.home.recommend.JobRecommendFragment
import com.quavoro.job.ui.home.webview.JobWebFragment
import com.quavoro.widget.TextSwitcherHelper
import com.quavoro.job_export.JobService
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.question_export.QuestionService
import com.quavoro.student.baselibrary.config.configEvents
import com.xiaojinzi.component.impl.service.ServiceManager
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.bind
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class HomeFragment : BaseViewBindingFragment<JobFragmentHomeBinding>() {

    private val viewModel by viewModels<HomeViewModel>()
    /**
     * Both the indicator and the pager read this adapter's items, so whatever setList stores
     * decides which pages exist; the lazy delegate has no synchronization and relies on access
     * from the main thread.
     */
    internal val tabAdapter by lazy(LazyThreadSafetyMode.NONE) {
        TabAdapter().apply { tabSelectListener = HomeFragmentCallback(this@HomeFragment, 1) }
    }
    private val page by lazy(LazyThreadSafetyMode.NONE) {
        activity
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): JobFragmentHomeBinding {
        return JobFragmentHomeBinding.inflate(layoutInflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 设置顶部占位的高度
        with(binding.spacer) {
            // The spacer takes the status bar's top inset as its height, so content below starts
            // under the status bar on any device.
            ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
                val st = insets.getInsets(WindowInsetsCompat.Type.statusBars())
                view.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    height = st.top
                }
                // The insets are returned unconsumed, so other views still receive them.
                insets
            }
        }
        // The navigator draws tabs from tabAdapter with a horizontal fading edge; it is attached
        // to the indicator right after it is built.
        CommonNavigator(requireContext()).apply {
            adjustMode = false
            adapter = tabAdapter
            fadingEdgeType = CommonNavigator.FadingEdgeType.HORIZONTAL
            fadingEdgeLengthPx = 15.dpToPx(this)
        }.also {
            binding.indicator.navigator = it
        }
        with(binding.leftIcon) {
            // The left icon starts hidden; the progress listener below shows it only when progress
            // reaches 100.
            visibility = View.GONE
            onClick { HomeFragmentAction(this@HomeFragment, 3)(it) }
        }
        // fraction may be negative, so its absolute value is scaled to a whole percent, e.g. -0.5
        // gives 50 and 0.999 gives 99.
        binding.notifyContainer.onProgressListener = { fraction, _ ->
            val progress = (abs(fraction) * 100).toInt()
            val isProgressComplete = progress == 100
            with(binding.bottomCropImage) {
                // At exactly 100 the header image disappears while the indicator and left icon
                // appear; any other value gives the reverse.
                alpha = if (isProgressComplete) 0F else 1F
            }
            with(binding.indicator) {
                alpha = if (isProgressComplete) 1F else 0F
            }
            with(binding.leftIcon) {
                visibility = if (isProgressComplete) View.VISIBLE else View.GONE
                alpha = if (isProgressComplete) 1F else 0F
            }
            if (progress == 1) {
                // Only a progress of exactly 1 (e.g. fraction 0.012) shows the right icon, and
                // this listener does not hide it again.
                with(binding.rightIcon) {
                    visibility = View.VISIBLE
                }
            }
        }
        with(binding.titleText) {
            // The title shows the current day of the month, e.g. "7" on the seventh.
            val date = Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
            val dateStr = date.toString()
            text = dateStr
        }
        with(binding.rightIcon) {
            onClick { HomeFragmentAction(this@HomeFragment, 3)(it) }
        }
        with(binding.pager) {
            // One page on each side of the current one is kept alive.
            offscreenPageLimit = 1
            adapter = object : FragmentStateAdapter(this@HomeFragment) {
                override fun createFragment(position: Int): Fragment {
                    // The tab at the same position in the shared list decides what kind of page is
                    // built.
                    val bean = tabAdapter.items[position]
                    // Without a JobService every page becomes an empty Fragment.
                    ServiceManager.get(JobService::class) ?: return Fragment()
                    with(bean) {
                        // Known types get native pages with the tab's campaignUuid and A/B ids;
                        // any other type opens a web page using the tab's link and title.
                        return when (type) {
                            "go_recommend" -> {
                                // 推荐
                                JobRecommendFragment().apply {
                                    arguments = Bundle().apply {
                                        putString("id_key", campaignUuid)
                                        putInt("ab_test_id", abTestId)
                                        putInt("ab_test_group_id", abTestGroupId)
                                    }
                                }
                            }
                            "go_internship" -> {
                                // 实习
                                InternFragment().apply {
                                    arguments = Bundle().apply {
                                        putString("id_key", campaignUuid)
                                        putInt("ab_test_id", abTestId)
                                        putInt("ab_test_group_id", abTestGroupId)
                                    }
                                }
                            }
                            "go_school_recruit" -> {
                                // 校招
                                CampusRecruitmentFragment.newInstance(
                                    abTestId,
                                    abTestGroupId,
                                    campaignUuid
                                )
                            }
                            "go_international" -> {
                                // 海投
                                OverseaFragment.newInstance(
                                    abTestId,
                                    abTestGroupId,
                                    campaignUuid
                                )
                            }
                            "go_qa" -> {
                                // The QA page comes from QuestionService and falls back to an
                                // empty Fragment when that service is absent.
                                ServiceManager.get(QuestionService::class)?.getQAHomeFragment(
                                    true,
                                    abTestId,
                                    abTestGroupId
                                ) ?: Fragment()
                            }
                            else -> {
                                // webView
                                JobWebFragment.newInstance(
                                    abTestId,
                                    abTestGroupId,
                                    campaignUuid,
                                    link,
                                    title
                                )
                            }
                        }
                    }
                }

                override fun getItemCount(): Int {
                    return tabAdapter.items.size
                }

                override fun getItemId(position: Int): Long {
                    // Fixed ids 100 to 500 let known pages keep their fragments when tabs move;
                    // other tabs use their position, e.g. tabs [go_recommend, web, go_qa] get ids
                    // 100, 1, 500.
                    return when (tabAdapter.items[position].type) {
                        "go_recommend" -> 100
                        "go_internship" -> 200
                        "go_school_recruit" -> 300
                        "go_international" -> 400
                        "go_qa" -> 500
                        else -> position.toLong()
                    }
                }

                override fun containsItem(itemId: Long): Boolean {
                    // This mirrors getItemId so the pager keeps a fragment only while a tab that
                    // would produce its id still exists; a position id counts as present while
                    // that index is in range.
                    return when (itemId) {
                        100L -> tabAdapter.items.any { it.type == "go_recommend" }
                        200L -> tabAdapter.items.any { it.type == "go_internship" }
                        300L -> tabAdapter.items.any { it.type == "go_school_recruit" }
                        400L -> tabAdapter.items.any { it.type == "go_international" }
                        500L -> tabAdapter.items.any { it.type == "go_qa" }
                        else -> tabAdapter.items.getOrNull(itemId.toInt()) != null
                    }
                }
            }
        }
        // Binding keeps tab selection and swiping in step.
        binding.indicator.bind(binding.pager)
        binding.searchBar.setLifecycle(lifecycle)
        // Every rotation of the search hint logs the same event.
        binding.searchBar.setOnTextSwitchedListener { _, _ ->
            DAHelper.addEvent("sxssy", "Homepage", "sy_1000101")
        }
        binding.searchBar.setClick {
            jumpSearchDefault(it)
        }
        // The first tab ad request is made here; later ones follow tabAdRefresh.
        viewModel.getTabAd()
    }

    /**
     * A null model passes null value, index and uuid to the search screen, and the event is logged
     * even when JobService is missing.
     */
    fun jumpSearchDefault(model: TextSwitcherHelper.LoopStrAdModel?) {
        ServiceManager.get(JobService::class)
            ?.jumpSearch(requireActivity(), model?.value, model?.adIndex, model?.adUuid)
        DAHelper.addEvent("sxssy", "Homepage", "sy_1000002")
    }

    override fun initListener() {
        bindViewModel(viewModel)
        binding.internButton.onClick { HomeFragmentAction(this@HomeFragment, 4)(it) }
        // The button gets the normal style only when resume, preference and interest are all
        // complete; configEvents below also restyles it, so whichever arrives last wins.
        viewModel.careerObjective.observe(viewLifecycleOwner) { objective ->
            val isCompleted =
                objective.isResumeCompleted && objective.isPreferCompleted && objective.isInterestCompleted
            if (isCompleted) {
                binding.internButton.applyNormalStyle()
            } else {
                binding.internButton.applySelectedStyle()
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // An empty event string resets the button to the normal style; any other value selects
            // it and shows that text, and collectLatest drops an unfinished event when a newer one
            // comes.
            configEvents.collectLatest { event ->
                if (event.toString().isEmpty()) {
                    binding.internButton.applyNormalStyle()
                } else {
                    binding.internButton.applySelectedStyle()
                    binding.internButton.setText(event.toString())
                }
            }
        }
        // A null list is stored as an empty list, leaving no tabs.
        viewModel.tabs.observe(viewLifecycleOwner) { tabAdapter.setList(it ?: emptyList()) }
        viewModel.tabTitles.observe(viewLifecycleOwner) { titles ->
            // The P_40_17 words rotate in the search bar; without any, one placeholder hint.
            binding.searchBar.setData(if (titles.isNullOrEmpty()) listOf(Pair("搜索职位/公司", "")) else titles)
        }
        // Each refresh signal repeats the tab ad request, and the result arrives through tabAd.
        viewModel.tabAdRefresh.observe(viewLifecycleOwner) {
            viewModel.getTabAd()
        }
        viewModel.tabAd.observe(viewLifecycleOwner) { ad ->
            if (ad != null) {
                // The refresh runs in a coroutine on the fragment's lifecycleScope and is skipped
                // for a null ad.
                lifecycleScope.launch {
                    tabAdapter.refresh(binding.indicator, ad)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // A null config or skin gives the default colors and local header image; otherwise the
            // skin decides both.
            AppDataFactory.getAppConfigFlow().collectLatest { model ->
                val skin = model?.globalConfig?.skin
                if (skin == null) {
                    // 默认皮肤
                    tabAdapter.run {
                        // The unselected color is the selected dark color with a 0x99 alpha
                        // channel.
                        normalColor = Color.parseColor("#991F1F1F")
                        selectedColor = Color.parseColor("#1F1F1F")
                    }
                    // Colors live on the adapter, so the tab views are redrawn to pick them up.
                    tabAdapter.notifyDataSetChanged()
                    binding.bottomCropImage.setImageResource(R.mipmap.job_home_top)
                } else {
                    if (skin.icon.isNotBlank()) {
                        with(binding.bottomCropImage) {
                            // The image URL is sized from the view's layout params, with 0 for
                            // either side when there are none.
                            val width = layoutParams?.width ?: 0
                            val height = layoutParams?.height ?: 0
                            val imageLoader = SingletonImageLoader.get(context)
                            val request = ImageRequest.Builder(context)
                                .data(buildOssUrl(width, height, skin.icon))
                                .target(this)
                                .placeholder(R.mipmap.job_home_top)
                                .error(R.mipmap.job_home_top)
                                .build()
                            // Loading runs asynchronously; the local image shows meanwhile and
                            // also replaces a failed load.
                            imageLoader.enqueue(request)
                        }
                    } else {
                        binding.bottomCropImage.setImageResource(R.mipmap.job_home_top)
                    }
                    tabAdapter.run {
                        try {
                            // 设置颜色
                            val color =
                                Color.parseColor(skin.color)

                            // The unselected color keeps the skin's RGB at 66% opacity: 66 / 100.0
                            // * 255 = 168.3, truncated to an alpha of 168.
                            normalColor = Color.argb(
                                (66.coerceAtMost(100) / 100.0 * 255).toInt(),
                                Color.red(color),
                                Color.green(color),
                                Color.blue(color)
                            )
                            selectedColor = color
                        } catch (e: Exception) {
                            // 默认
                            normalColor = Color.parseColor("#66FFFFFF")
                            selectedColor = Color.WHITE
                        }
                    }
                    // 重新刷新颜色
                    tabAdapter.notifyDataSetChanged()
                }
            }
        }
    }

}
