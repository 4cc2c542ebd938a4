/*
 * Builds a tabbed screen whose tabs, ad and job type come from DeliverHistoryViewModel as LiveData
 * observed in initData. The tab list feeds two adapters: TabAdapter draws the indicator titles
 * with an optional badge dot, and CommunityPagerAdapter creates one DeliverListFragment per tab,
 * passing it that tab's key. The pager adapter reads viewModel.tabs.value with a non-null
 * assertion, so tabs must be loaded before pages are created or selected. Analytics events go
 * through daPage, which helper classes in this package reach through internal access.
 */
package com.quavoro.message.ui.deliver

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.quavoro.baselibrary.extension.registerPageInOutDaWithSection
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.widget.titlebar.bindBackButton
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.dalibrary.DAHelper
import com.quavoro.student.baselibrary.service.AppService
import com.xiaojinzi.component.impl.service.ServiceManager
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.view.onClick
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgActivityDeliverHistoryBinding
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.anno.RouterAnno
import net.lucode.hackware.magicindicator.bindViewPager2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule

@RouterAnno(desc = "投递反馈页", host = "job", path = "deliver")
class DeliverHistoryActivity : StudentBindingActivity<MsgActivityDeliverHistoryBinding>() {
    internal val viewModel by viewModels<DeliverHistoryViewModel>()

    /**
     * Shared with AdImageRequestListener, so ad impressions and clicks are logged on the same
     * page.
     */
    internal val daPage = DAHelper.DAPage().apply { pageName = "tdfk" }

    /**
     * Unsynchronized lazy is enough because only initView and the tabs LiveData observer touch it,
     * and both run on the main thread.
     */
    val tabAdapter: TabAdapter by lazy(LazyThreadSafetyMode.NONE) {
        TabAdapter()
    }
    var workPlacePopup: WorkPlacePopup? = null

    /**
     * DeliverHistoryPopupCallback swaps its end-side arrow between down and up. Text longer than
     * about 8 ems is cut with an ellipsis.
     */
    val titleView: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) {
        AppCompatTextView(this).apply {
            maxEms = 8
            ellipsize = TextUtils.TruncateAt.END
            textSize = 16F
            setTextColor(getColor(com.quavoro.baselibrary.R.color.text_76797b))
            gravity = Gravity.CENTER_VERTICAL
            setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.msg_ic_db_search_down, 0)
            compoundDrawablePadding = 6.dpToPx(context)
        }
    }


    override fun inflateBinding(): MsgActivityDeliverHistoryBinding {
        return MsgActivityDeliverHistoryBinding.inflate(layoutInflater)
    }
    override fun initData() {
        viewModel.initUIStateObserver()

        // The ad and the job type share one observer class, told apart by the second argument.
        // Tabs go straight to initPageAndIndicator.
        viewModel.ad.observe(this, DeliverHistoryObserver(this, 1))
        viewModel.tabs.observe(this, ::initPageAndIndicator)
        viewModel.jobType.observe(this, DeliverHistoryObserver(this, 2))
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        // Edge-to-edge drawing means the content no longer avoids the system bars on its own, so
        // the root view applies the insets through InsetsListener.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, InsetsListener(16))
        registerPageInOutDaWithSection("job", "deliver", null)

        binding.titleBar.bindBackButton(this)
        binding.titleBar.addRightText(titleView, 0)
        titleView.onClick(JobTypeMenuAction(this))

        val commonNavigator = CommonNavigator(this)
        // With adjust mode off, tabs keep their measured widths and the strip scrolls instead of
        // splitting the width evenly.
        commonNavigator.isAdjustMode = false
        tabAdapter.titleStyle = DeliverHistoryPageSelector(this)
        commonNavigator.adapter = tabAdapter
        binding.indicator.navigator = commonNavigator

        binding.viewPager.apply {
            adapter = CommunityPagerAdapter()
            // Keeps every tab's fragment alive so switching tabs does not recreate the lists. The
            // value is read only once here.
            offscreenPageLimit = viewModel.tabCount
        }
        // Ties the indicator's line and title colours to the pager's scroll offset.
        binding.indicator.bindViewPager2(binding.viewPager)
        binding.viewPager.registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                // The selected tab's section is sent as the extra value of the event.
                daPage.addEvent("Msg", "sxs_1000255", extValue = viewModel.tabs.value!![position].key.section)
            }
        })

        daPage.addEvent("Msg", "sxs_1000240")
    }

    /** The ad above the tabs opens through the app's ad jump (app.click.handlers.ViewClickDispatcher, case 16). */
    internal fun onAdClick(bean: AdBean) {
        // When no AppService is registered, the safe call skips the jump, but the click event
        // below is still recorded.
        ServiceManager.get(AppService::class)?.adJump(this, bean, "tdfk")
        daPage.addEvent("ads", "ads_1000040", bean.campaignUuid)
    }

    /**
     * Calling notifyDataSetChanged makes the navigator rebuild every title view, so badge dots
     * follow the new counts. The requestLayout call then re-measures the strip for changed labels.
     */
    fun initPageAndIndicator(tabs: List<DeliverHistoryViewModel.TabInfo>) {
        tabAdapter.tabs = tabs
        tabAdapter.notifyDataSetChanged()
        binding.indicator.requestLayout()
    }


    /**
     * An inner class so it can read viewModel. Its fragments follow the activity's lifecycle
     * through FragmentStateAdapter.
     */
    private inner class CommunityPagerAdapter : FragmentStateAdapter(this@DeliverHistoryActivity) {
        override fun getItemCount(): Int {
            return viewModel.tabCount
        }

        override fun createFragment(position: Int): Fragment {
            // Position matches the same index in TabAdapter, so a page and its title refer to the
            // same TabInfo.
            val key = viewModel.tabs.value!![position].key
            return DeliverListFragment().apply {
                arguments = Bundle().apply {
                    // DeliverListFragment receives the key as a Serializable under "status".
                    putSerializable("status", key)
                }
            }
        }
    }

    companion object {
        /**
         * Starts the activity with no extras, because all content is loaded by the view model.
         */
        fun start(context: Context) {
            val intent = Intent(context, DeliverHistoryActivity::class.java)
            context.startActivity(intent)
        }
    }


    class TabAdapter : CommonNavigatorAdapter() {
        /**
         * Empty until the view model's tabs arrive (the navigator is built before they are
         * observed).
         */
        var tabs: List<DeliverHistoryViewModel.TabInfo> = emptyList()

        /**
         * Set in initView to a DeliverHistoryPageSelector built on the activity.
         */
        var titleStyle: DeliverHistoryPageSelector? = null

        override fun getCount(): Int {
            return tabs.size
        }

        override fun getTitleView(index: Int, context: Context): IPagerTitleView {
            return BadgePagerTitleView(context).apply {
                OooOO0o = true


                innerPagerTitleView = createColorTitleView(index, context)
                innerPagerTitleView = createColorTitleView(index, context)
                // A missing index or a null count becomes 0, which shows no badge.
                val count = tabs.getOrNull(index)?.count?:0
                //显示badge
                if (count > 0) {
                    // The badge's left edge sits 4dp inside the text's right edge, and its top
                    // sits 5dp above the text's top.
                    xBadgeRule = BadgeRule(BadgeAnchor.CONTENT_RIGHT, -4.dpToPx(context))
                    yBadgeRule = BadgeRule(BadgeAnchor.CONTENT_TOP, -5.dpToPx(context))
                    badgeView = ImageView(context).apply {
                        setImageResource(R.drawable.msg_badge_dot_ff5252)
                    }
                }

                // The dot stays when the tab is selected. It clears only when the tabs are rebuilt
                // with a count of 0.
                isAutoCancelBadge = false
            }
        }

        fun createColorTitleView(
            index: Int,
            context: Context
        ) = ColorTransitionPagerTitleView(context).apply {
            // An index past the list gives null, which leaves the title empty.
            text = tabs.getOrNull(index)?.label
            normalColor = 0xFF999999.toInt()
            // The view blends from the grey to the blue as the pager scrolls toward this tab.
            selectedColor = 0xFF3577FF.toInt()
            // The size is given in pixels after dp conversion, so it scales with screen density
            // but ignores the user's font-scale setting.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, 16.dpToPxFloat(context))
            typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            setOnClickListener(TabClickListener(this@TabAdapter, index))
            // The 16dp bottom padding leaves room for the indicator line raised by yOffset below.
            setPadding(10.dpToPx(context), 8.dpToPx(context), 10.dpToPx(context), 16.dpToPx(context))
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            return LinePagerIndicator(context).apply {
                // fixed line width
                mode = 2
                lineWidth = 22.dpToPxFloat(context)
                lineHeight = 3.dpToPxFloat(context)
                roundRadius = 2.dpToPxFloat(context)
                setColors(0xFF3577FF.toInt())
                // The leading edge accelerates and the trailing edge decelerates, so the line
                // stretches during a swipe before settling at 22dp.
                startInterpolator = AccelerateInterpolator()
                endInterpolator = DecelerateInterpolator(1.2f)
                yOffset = 8.dpToPxFloat(context)
            }
        }

    }
}
