/*
 * Shows the education home screen as a row of tabs over a ViewPager2 with one
 * EducationBuildFragment page per EducationTab. initView reads the optional previewId argument,
 * asks the view model for tabs, sizes the status bar spacer and ties the indicator to the pager.
 * initListener then sends each tab list through handleUi into both adapters and recolors the tabs
 * from the app config skin. Both adapters get the same filtered list, so a tab's index is also its
 * page index.
 */
package com.quavoro.course.ui.home

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import cn.jiguang.ah.OutlinedHelpers
import coil3.load
import coil3.request.error
import coil3.request.fallback
import com.quavoro.baselibrary.datafactory.AppDataFactory
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.course.R
import com.quavoro.course.databinding.CourseFragmentEducationNewBinding
import com.quavoro.course.model.EducationTab
import com.quavoro.course.ui.home.buildpage.EducationBuildFragment
import com.quavoro.course.widget.CourseTabAdapter
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.ktutils.view.setViewHeight
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.bindViewPager2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class EducationFragment :
    BaseViewBindingFragment<CourseFragmentEducationNewBinding>() {

    val viewModel by viewModels<EduViewModel>()

    /**
     * Created on first use from the main thread only, hence no locking.
     */
    val tabAdapter: CourseTabAdapter by lazy(LazyThreadSafetyMode.NONE) {
        CourseTabAdapter().apply {
            // Starts empty, as the navigator asks for the count before the tabs arrive.
            tabs = emptyList()
            onItemClickHandler = TabSelectListener(this@EducationFragment)
        }
    }

    /**
     * Held as a Lazy rather than delegated, so handleUi reaches the adapter through value.
     */
    val pagerAdapter: Lazy<PagerAdapter> = lazy(LazyThreadSafetyMode.NONE) {
        // Starts empty, as the pager asks for the count before the tabs arrive.
        PagerAdapter(this).apply { tabs = emptyList() }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?): CourseFragmentEducationNewBinding {
        return CourseFragmentEducationNewBinding
            .inflate(layoutInflater, viewGroup, false)
    }

    override fun initView(bundle: Bundle?) {
        // A previewId that is not a number throws on toInt; the error is printed and selectedTabId
        // becomes null. A missing argument also gives null.
        viewModel.selectedTabId = try {
            arguments?.getString("previewId")?.toInt()
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
        viewModel.getTabs()

        // On API 30 and above the root gets StatusBarInsetsListener; below that, the spacer height
        // is read once from the status_bar_height system dimension.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.root.setOnApplyWindowInsetsListener(StatusBarInsetsListener(this))
        } else {
            val space = binding.space
            val activity = requireActivity()
            val statusBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.windowManager.currentWindowMetrics.windowInsets
                    .getInsets(WindowInsets.Type.statusBars()).top
            } else {
                // Fall back to the system dimension for the status bar height
                val identifier = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
                if (identifier > 0) activity.resources.getDimensionPixelSize(identifier) else 0
            }
            // If that dimension is not found, the height is 0 and the spacer collapses.
            space.setViewHeight(statusBarHeight)
        }

        val commonNavigator = CommonNavigator(requireContext()).apply {
            isAdjustMode = false
            adapter = tabAdapter
        }
        binding.indicator.navigator = commonNavigator
        binding.pager.adapter = pagerAdapter.value
        // Must follow setting both the navigator and the pager adapter, so that tab and page
        // selection stay in step.
        binding.indicator.bindViewPager2(binding.pager)
    }

    override fun onDestroyView() {
        // The pager's adapter outlives the view (a tab opened again makes a new one): it lets go of the old pager.
        binding.pager.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        activity?.run { OutlinedHelpers.setLightStatusBars(window, window.decorView, true) }
        viewModel.getGuideSetting()
    }

    override fun initListener() {
        bindViewModel(viewModel)

        // Each new tab list goes to handleUi.
        viewModel.tabsData.observe(viewLifecycleOwner, ::handleUi)
        viewModel.guideSettingData.observe(viewLifecycleOwner, HomeUiDispatcher(this, 1))
        viewLifecycleOwner.lifecycleScope.launch {
            // Bound to the view lifecycle, so collection stops with the view; collectLatest
            // cancels the block for an older config when a new one arrives.
            AppDataFactory.getAppConfigFlow().collectLatest { appConfig ->
                val skin = appConfig?.globalConfig?.skin
                // With no skin, the decorative views are hidden and the tabs use the default dark
                // colors.
                if (skin == null) {
                    binding.bottomCropImage.isVisible = false
                    binding.shapeView.isVisible = false
                    // The hex string is parsed as a Long because an alpha above 7F does not fit a
                    // signed Int; toInt then keeps the same 32 bits.
                    tabAdapter.normalColor = "991F1F1F".toLong(16)
                        .toInt()
                    tabAdapter.selectedColor = "FF1F1F1F".toLong(16)
                        .toInt()
                    tabAdapter.notifyDataSetChanged()
                } else {
                    binding.bottomCropImage.isVisible = true
                    binding.shapeView.isVisible = true
                    // A blank icon leaves the image view as it is.
                    if (skin.icon.isNotBlank()) {
                        val bottomCropImage = binding.bottomCropImage
                        // Sizes come straight from the layout params, 0 when there are none.
                        val imageWidth = bottomCropImage.layoutParams?.width ?: 0
                        val imageHeight = bottomCropImage.layoutParams?.height ?: 0
                        bottomCropImage.load(buildOssUrl(imageWidth, imageHeight, skin.icon)) {
                            fallback(R.drawable.ic_good_course_bg)
                            error(R.drawable.ic_good_course_bg)
                        }
                    }
                    // Color.parseColor throws IllegalArgumentException on a string it cannot read;
                    // the catch falls back to the same default colors as the no-skin case.
                    try {
                        val parseColor = Color.parseColor(skin.color)
                        // Unselected tabs use the skin color at 66% opacity
                        tabAdapter.normalColor = Color.argb(
                            (66.coerceAtMost(100) / 100.0 * 255).toInt(),
                            Color.red(parseColor),
                            Color.green(parseColor),
                            Color.blue(parseColor)
                        )
                        tabAdapter.selectedColor = parseColor
                        tabAdapter.notifyDataSetChanged()
                    } catch (e: Exception) {
                        tabAdapter.normalColor = "991F1F1F".toLong(16)
                            .toInt()
                        tabAdapter.selectedColor = "FF1F1F1F".toLong(16)
                            .toInt()
                        tabAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handleUi(any: Any?) {
        when (any) {
            is List<*> -> {
                tabAdapter.tabs = any.filterIsInstance<EducationTab>()
                tabAdapter.notifyDataSetChanged()
                pagerAdapter.value.tabs = any.filterIsInstance<EducationTab>()
                pagerAdapter.value.notifyDataSetChanged()
                // Marks tab 0 as selected in the indicator; the pager's current item is not
                // changed here.
                binding.indicator.onPageSelected(defaultIndex)
            }
        }
    }

    class PagerAdapter(
        fragment: Fragment
    ) : FragmentStateAdapter(fragment) {

        /**
         * Must be set before getItemCount runs, or it throws; the lazy initializer sets it to an
         * empty list.
         */
        lateinit var tabs: List<EducationTab>

        override fun getItemCount(): Int {
            return tabs.size
        }

        /**
         * Each page gets a new fragment with its id, name and position as arguments, so it can be
         * rebuilt from them when the adapter restores state.
         */
        override fun createFragment(position: Int): Fragment {
            val tab = tabs[position]
            val fragment = EducationBuildFragment()
            fragment.arguments = bundleOf(
                "pageId" to tab.pageId,
                "pageName" to tab.name,
                "pageIndex" to position
            )
            return fragment
        }
    }

    companion object {
        private const val defaultIndex = 0
    }
}
