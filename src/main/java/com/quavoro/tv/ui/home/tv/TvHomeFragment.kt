/*
 * Shows a TV home screen: a spacer the height of the status bar, a scrolling row of tab titles
 * above a ViewPager2 of child pages, and search and close buttons tinted from the app skin. The
 * view model's type list goes to both TabAdapter and ViewPagerAdapter, so tab index and page
 * position always match. Tapping a tab moves the pager, and bind keeps the tab row in step with
 * paging. The app config flow sets the background image and the icon tint, and each onResume
 * fetches the types again and logs a page event.
 */
package com.quavoro.tv.ui.home.tv

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import androidx.core.graphics.toColorInt
import androidx.core.view.WindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import coil3.load
import coil3.request.error
import coil3.request.placeholder
import com.quavoro.baselibrary.datafactory.AppDataFactory
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.getColor
import com.quavoro.ktutils.core.getDrawable
import com.quavoro.ktutils.view.onClick
import com.quavoro.ktutils.view.setViewHeight
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvFragmentTvIndexBinding
import com.quavoro.tv.model.TvTypeModel
import com.quavoro.tv.widget.ImageTextTitleView
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.bind
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class TvHomeFragment : BaseViewBindingFragment<TvFragmentTvIndexBinding>() {

    internal val viewModel: TvHomeViewModel by viewModels()

    internal val daPage = DAHelper.DAPage().apply {
        this.pageName = "kxsy"
    }

    /**
     * NONE skips locking, so this adapter is only touched from the main-thread view callbacks
     * below.
     */
    internal val tabAdapter by lazy(LazyThreadSafetyMode.NONE) {
        TabAdapter().apply {
            // Only the page is set here; the tab row follows through the bind in initView.
            clickListener = { binding.pager.currentItem = it }
        }
    }
    internal val pagerAdapter by lazy(LazyThreadSafetyMode.NONE) { ViewPagerAdapter(this) }

    override fun initListener() {
        bindViewModel(viewModel)
        // A null emission is ignored, so the tabs and pages keep the last list.
        viewModel.tvTypes.observe(viewLifecycleOwner) { it?.let(::onReceiveTypesUpdated) }

        // The right-hand menu (settings, mobile lives, the activity link) and the search page.
        binding.closeButton.onClick { TvHomeActionHandler(this, 1).invoke(null) }
        binding.searchButton.onClick { TvHomeActionHandler(this, 2).invoke(null) }

        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops work for an older config once a newer one arrives, and the view
            // lifecycle scope ends collection with the view.
            AppDataFactory.getAppConfigFlow().collectLatest { model ->
                val skin = model?.globalConfig?.skin
                // With no skin, the default icon color and the bundled background are used.
                if (skin == null) {
                    tintIcons(getColor(R.color.iconColor2))
                    binding.coverImage.setImageResource(R.drawable.iv_home_background)
                    return@collectLatest
                }
                val color = skin.color
                val image = skin.icon
                if (image.isNotBlank()) {
                    val view = binding.coverImage
                    // Sizes come from the layout params, not the measured view, and are 0 when
                    // there are no params.
                    val width = view.layoutParams?.width ?: 0
                    val height = view.layoutParams?.height ?: 0
                    view.load(buildOssUrl(width, height, image)) {
                        error(R.drawable.iv_home_background)
                        placeholder(R.drawable.iv_home_background)
                    }
                } else {
                    binding.coverImage.setImageResource(R.drawable.iv_home_background)
                }
                // toColorInt throws on text it cannot parse: "#FF8800" gives that color, but a
                // value like "orange-ish" falls through to white.
                try {
                    if (color.isEmpty()) {
                        tintIcons(getColor(R.color.iconColor2))
                    } else {
                        tintIcons(color.toColorInt())
                    }
                } catch (_: Exception) {
                    tintIcons(Color.WHITE)
                }
            }
        }
    }

    /**
     * Both adapters get the same list, so the title at index i names the page at position i;
     * notifyDataSetChanged rebuilds every title and lets the pager check each page's id.
     */
    private fun onReceiveTypesUpdated(list: List<TvTypeModel>) {
        tabAdapter.types = list
        tabAdapter.notifyDataSetChanged()

        pagerAdapter.types = list
        pagerAdapter.notifyDataSetChanged()
    }

    override fun initView(bundle: Bundle?) {
        // On API 30 and later this reads the top status-bar inset from the window metrics. Older
        // versions read the system dimension, and the height stays 0 when that resource is not
        // found.
        val statusBarHeight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val density = requireActivity().windowManager
                .currentWindowMetrics
                .windowInsets
                .getInsets(WindowInsets.Type.statusBars())
                .top
            density
        } else {
            var result = 0
            val resourceId = requireActivity().resources.getIdentifier(
                "status_bar_height",
                "dimen",
                "android"
            )
            if (resourceId > 0) {
                result = requireActivity().resources.getDimensionPixelSize(resourceId)
            }
            result
        }
        binding.statusView.setViewHeight(statusBarHeight)

        binding.pager.apply {
            // Keeps up to three pages on each side of the current one attached, so switching
            // between nearby tabs reuses their views.
            offscreenPageLimit = 3
            adapter = pagerAdapter
        }
        binding.indicator.apply {
            val commonNavigator = CommonNavigator(requireContext()).apply {
                // Titles keep their own widths and the row scrolls, rather than stretching to fill
                // the width, and pivot scroll moves the selected title toward the centre.
                this.isAdjustMode = false
                this.isFollowTouch = false
                this.setEnablePivotScroll(true)
                // horizontal fading edge, 20dp long
                this.fadingEdgeType = CommonNavigator.FadingEdgeType.HORIZONTAL
                this.fadingEdgeLengthPx = dpToPx(20)
                this.adapter = tabAdapter
                this.leftPadding = 0
                this.rightPadding = dpToPx(8)
                this.isSkimOver = false
            }
            this.navigator = commonNavigator
            // Links the navigator to the pager, so paging and tab selection move together.
            bind(this, binding.pager)
        }
    }

    override fun onDestroyView() {
        // The pager's adapter outlives the view (the tab opened again makes a new one): it lets go of the old pager.
        binding.pager.adapter = null
        super.onDestroyView()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TvFragmentTvIndexBinding {
        return TvFragmentTvIndexBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Types are requested again on every resume, so the list refreshes when the user comes
        // back to the screen.
        viewModel.getTvType()
        val activity = activity
        if (activity != null) {
            val window: Window = activity.window
            // Asks for dark status-bar icons over the light top area.
            WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
        }
        daPage.addEvent("TV", "tv_1000000")
    }

    /**
     * Both buttons get the same color, whether it comes from the skin, the default color or the
     * white fallback.
     */
    private fun tintIcons(color: Int) {
        getDrawable(R.drawable.ic_search)?.apply {
            setTint(color.toInt())
            binding.searchButton.setImageDrawable(this)
        }
        getDrawable(R.drawable.ic_close)?.apply {
            setTint(color.toInt())
            binding.closeButton.setImageDrawable(this)
        }
    }

    class ViewPagerAdapter(parentFragment: Fragment) :
        FragmentStateAdapter(parentFragment) {
        var types: List<TvTypeModel> = listOf()

        /**
         * Page identity is the type id, not the position. If the list goes from ids [5, 7] to [7],
         * the fragment for 7 is kept and the one for 5 is removed.
         */
        override fun containsItem(itemId: Long): Boolean {
            return types.any { it.id.toLong() == itemId }
        }

        override fun createFragment(position: Int): Fragment {
            // position comes from getItemCount, so it stays within the current list.
            val type = types[position]
            return TvHomeChildFragment.newInstance(type.id, type.name)
        }

        override fun getItemCount(): Int {
            return types.size
        }

        override fun getItemId(position: Int): Long {
            return types[position].id.toLong()
        }
    }

    class TabAdapter : CommonNavigatorAdapter() {
        var types: List<TvTypeModel> = listOf()
        var clickListener: (Int) -> Unit = {}

        override fun getCount(): Int {
            return types.size
        }

        /**
         * A new title view is built for each index, and its click reports that index to
         * clickListener.
         */
        override fun getTitleView(index: Int, context: Context): IPagerTitleView {
            val pagerTitleView = ImageTextTitleView(context)
            val item = types[index]
            pagerTitleView.setTitleAndImage(title = item.name, imgUrl = item.icon)
            pagerTitleView.setOnClickListener { clickListener(index) }
            return pagerTitleView
        }

        /**
         * Returning null draws no indicator line under the selected title.
         */
        override fun getIndicator(context: Context): IPagerIndicator? {
            return null
        }
    }

    companion object
}
