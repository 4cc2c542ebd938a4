/*
 * Builds the home screen: a MagicIndicator tab strip placed below the status bar, bound to a
 * two-page ViewPager2. The tab colours come from the app config flow's skin when one is set, and
 * otherwise from fixed defaults. skinName carries the last skin between the config collector and
 * the page-change callback, so a page change reapplies the same colours.
 */
package com.quavoro.tv.ui.home

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.quavoro.baselibrary.datafactory.AppDataFactory
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.tv.databinding.TvFragmentHomeBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.bind
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class HomeFragment : BaseViewBindingFragment<TvFragmentHomeBinding>() {

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    /**
     * Order must match IndexPagerAdapter positions: index 0 is the TV page, index 1 the live page.
     */
    private val tabTitles = listOf("空宣", "直播")
    /**
     * An empty string means no skin, so the default colours apply.
     */
    private var skinName = ""

    /**
     * The lazy initialisers are unsynchronised and are only touched from the fragment's
     * main-thread callbacks.
     */
    private val pagerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        IndexPagerAdapter(this, tabTitles.size)
    }

    val tabAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ScaleTabAdapter().apply {
            titles = tabTitles
            normalColor = -0x66e0e0e1
            selectedColor = -0xe0e0e1
            tabSelectListener = TabSelectHandler(this@HomeFragment)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // On API 30 and up, the top margin follows the status-bar inset each time insets are
        // dispatched, rather than being read once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.root.setOnApplyWindowInsetsListener { _, insets ->
                (binding.magicIndicator.layoutParams as ViewGroup.MarginLayoutParams).let {
                    it.topMargin = insets.getInsets(WindowInsets.Type.statusBars()).top
                    binding.magicIndicator.layoutParams = it
                }
                insets
            }
        } else {
            (binding.magicIndicator.layoutParams as ViewGroup.MarginLayoutParams).let {
                val statusBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    requireActivity()
                        .windowManager
                        .currentWindowMetrics
                        .windowInsets
                        .getInsets(WindowInsets.Type.statusBars())
                        .top
                } else {
                    // SDK30 以前，没有官方的 API 可以获取状态栏高度
                    val resourceId = requireActivity().resources.getIdentifier(
                        "status_bar_height",
                        "dimen",
                        "android"
                    )
                    // getIdentifier returns 0 when the dimen is not found, and the margin then
                    // falls back to 0.
                    if (resourceId > 0) {
                        requireActivity().resources.getDimensionPixelSize(resourceId)
                    } else {
                        0
                    }
                }
                it.topMargin = statusBarHeight
                binding.magicIndicator.layoutParams = it
            }
        }
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.isAdjustMode = false
        commonNavigator.adapter = tabAdapter
        binding.magicIndicator.navigator = commonNavigator
        binding.viewPager.apply {
            // With two tabs this is 1, so the page that is not shown stays created as well.
            offscreenPageLimit = tabTitles.size - 1
            adapter = pagerAdapter
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // When a skin is active, its colours are reapplied on every page change;
                    // otherwise the default colours are restored and the strip is redrawn.
                    if (skinName.isNotEmpty()) {
                        tabAdapter.setColors(skinName)
                    } else {
                        tabAdapter.apply {
                            normalColor = -0x66e0e0e1
                            selectedColor = -0xe0e0e1
                            notifyDataSetChanged()
                        }
                    }
                }
            })
        }
        // Ties the indicator's selection and scrolling to the pager's page changes.
        bind(binding.magicIndicator, binding.viewPager)
        // DEFAULT_TAB_INDEX + 1 is 1, so the live page opens first, with no scroll animation.
        binding.viewPager.setCurrentItem(DEFAULT_TAB_INDEX + 1, false)
        // Posting runs FragmentListener after the indicator's pending layout pass.
        binding.magicIndicator.post(FragmentListener(this))
    }

    override fun onDestroyView() {
        // The pager's adapter outlives the view (a tab opened again makes a new one): it lets go of the old pager.
        binding.viewPager.adapter = null
        super.onDestroyView()
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): TvFragmentHomeBinding {
        return TvFragmentHomeBinding.inflate(inflater, container, false)
    }

    override fun initListener() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops any unfinished handling of an older config when a newer one
            // arrives.
            AppDataFactory.getAppConfigFlow().collectLatest {
                it?.globalConfig?.skin?.run {
                    skinName = color
                    tabAdapter.setColors(skinName)
                }
                // A missing skin resets the colours and clears skinName, so later page changes
                // also use the defaults.
                if (it?.globalConfig?.skin == null) {
                    tabAdapter.apply {
                        normalColor = -0x66e0e0e1
                        selectedColor = -0xe0e0e1
                        notifyDataSetChanged()
                    }
                    skinName = ""
                }
            }
        }
    }


}
