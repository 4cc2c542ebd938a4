/*
 * Shows a company's detail page: a header area above a draggable bottom sheet that holds a tab
 * indicator and a ViewPager2 of per-tab fragments. initData sets up edge-to-edge drawing, the
 * title bar buttons, the pager height, the indicator and the sheet drag handling; initView
 * connects the ViewModel's LiveData and the page's click targets to handler objects; initListener
 * starts the company fetch. The tabs list, tabAdapter.titles and pagerAdapter.tabs describe the
 * same tabs by key ("sx", "xz", "tv") and must stay in the same order. collectButton and
 * moreButton are assigned in initData and used in initView, so initData has to run first.
 */
package com.quavoro.job.ui.company.v2

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.activity.SystemBarStyle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quavoro.baselibrary.extension.registerPageInOutDaWithSection
import androidx.activity.enableEdgeToEdge
import com.quavoro.baselibrary.widget.titlebar.widget.UIAlphaImageButton
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.R
import com.quavoro.job.databinding.JobActivityCompanyDetailV2Binding
import com.quavoro.job.ui.company.campusrecruiting.CampusRecruitingFragment
import com.quavoro.job.ui.company.internposition.InternPositionFragment
import com.quavoro.job.ui.company.v2.widget.CompanyNestedScrollView
import android.graphics.Bitmap
import com.quavoro.job.model.CompanyInfoResponse
import com.quavoro.job.ui.company.video.CompanyVideoFragment
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.core.setBackgroundColor
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.anno.RouterAnno
import net.lucode.hackware.magicindicator.bindViewPager2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/** Scrim behind dark navigation bar icons: near black at 50%. */
private val scrimColor = Color.argb(0x80, 0x1b, 0x1b, 0x1b)

/**
 * Co企业详情
 */
@RouterAnno(host = "job", path = "company/details")
class CompanyDetailV2Activity :
    StudentBindingActivity<JobActivityCompanyDetailV2Binding>() {
    // Assigned from the title bar in initData; being lateinit, reading it before then throws
    // UninitializedPropertyAccessException.
    internal lateinit var collectButton: UIAlphaImageButton
    private lateinit var moreButton: UIAlphaImageButton

    // Analytics page object shared by this activity and the objects it hands itself to; every
    // addEvent here goes through it.
    internal val daPage = DAHelper.DAPage().apply { pageName = "gsxqy" }

    // Tabs as (key, title) pairs; onPageSelected maps a pager position to its key through this
    // list, so it has to match the pager's order.
    internal val tabs = ArrayList<Pair<String, String>>()

    // Read from the launching intent on first access, without locking; each is null when its extra
    // is absent.
    internal val daPageKey by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("key_event_data") }
    internal val type by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("type") }
    internal val daFromKey by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("da_from_key") }
    // orEmpty turns a missing "id" into an empty string, so the ViewModel factory and the pager
    // adapter always receive a non-null uuid.
    internal val companyUuid by lazy(LazyThreadSafetyMode.NONE) { intent.getStringExtra("id").orEmpty() }

    // The factory passes the uuid into the ViewModel, which viewModels keeps across configuration
    // changes.
    internal val viewModel by viewModels<CompanyDetailV2ViewModel> { CompanyDetailV2ViewModel.factory(companyUuid) }
    // Lazy so the binding exists before the lookup; BottomSheetBehavior.from throws if
    // shapeLinearLayout has no BottomSheetBehavior in its CoordinatorLayout params.
    internal val bottomSheetBehavior by lazy { BottomSheetBehavior.from(binding.shapeLinearLayout) }
    // Titles start empty so getCount returns 0 before the tabs are known; reading the lateinit
    // titles unset would throw.
    internal val tabAdapter by lazy(LazyThreadSafetyMode.NONE) { TabAdapter().apply { titles = emptyList() } }
    internal val pagerAdapter by lazy(LazyThreadSafetyMode.NONE) { ViewPagerAdapter(this, companyUuid) }

    // Peek height of the sheet before any drag
    internal var sheetState = 0

    override fun inflateBinding(): JobActivityCompanyDetailV2Binding {
        return JobActivityCompanyDetailV2Binding.inflate(layoutInflater)
    }

    override fun initView() {
        viewModel.initUIStateObserver()
        // Logs a different analytics event for each tab key; getOrNull makes a position outside
        // tabs log nothing.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                when (tabs.getOrNull(position)?.first) {
                    "sx" -> daPage.addEvent("Co_details", "sxs_1000195", daPageKey)
                    "xz" -> daPage.addEvent("Co_details", "sxs_1000196", daPageKey)
                    "tv" -> daPage.addEvent("Co_details", "sxs_1000197", daPageKey)
                }
            }
        })
        // Each layout gets its own action object, told apart only by the integer passed with this
        // activity.
        binding.cultureLayout.setOnItemClick(CompanyDetailActions(this, 2))
        binding.executivesLayout.setOnItemClick(CompanyDetailActions(this, 3))
        binding.productLayout.setOnItemClick(CompanyDetailActions(this, 4))
        binding.storyLayout.setOnItemClick(CompanyDetailActions(this, 5))
        binding.addressLayout.setAllViewOnClick(CompanyDetailV2Handler(this, 12))
        binding.addressLayout.setOnAddressClick(CompanyDetailV2Handler(this, 13))
        //办公环境
        binding.workEnvironmentLayout.setOnClick(CompanyDetailActions(this, 6))
        collectButton.onClick(CompanyDetailV2Handler(this, 0))
        moreButton.onClick(CompanyDetailV2Handler(this, 3))

        // Each observer wraps a handler object and is bound to this activity's lifecycle, so
        // delivery stops once it is destroyed.
        viewModel.getQrCodeLiveData().observe(
            this,
            Observer<Bitmap?>(CompanyDetailV2Handler(this, 4))
        )
        viewModel.getCompanyInfoWithJobsLiveData().observe(
            this,
            Observer<Pair<CompanyInfoResponse?, Boolean>?>(CompanyDetailV2Handler(this, 1))
        )
        viewModel.getCompanyInfoLiveData().observe(
            this,
            Observer<CompanyInfoResponse?>(CompanyDetailV2Handler(this, 5))
        )
        viewModel.getCollectedLiveData().observe(this, Observer<Boolean>(CollectImageFunction(this)))
    }

    override fun initData(savedInstanceState: Bundle?) {
        // SystemBarStyle.dark gives light status bar icons over a transparent bar; auto picks
        // light or dark navigation icons by night mode and uses scrimColor where the system needs
        // a scrim behind dark icons.
        enableEdgeToEdge(SystemBarStyle.dark(Color.TRANSPARENT), SystemBarStyle.auto(Color.TRANSPARENT, scrimColor))
        setBackgroundColor(getColor(R.color.color_F5F6FA))

        registerPageInOutDaWithSection("job", "company/details", daPageKey)
        // With edge-to-edge on, content draws under the system bars, so this listener receives the
        // window insets for the views in the binding.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, CompanyDetailInsetsListener(binding))

        // Hidden through alpha rather than visibility, so the separator keeps its layout space.
        binding.separatorView.alpha = 0f

        binding.titleBar.also { titleBar ->
            titleBar.titleView.alpha = 0f
            // mutate gives the title bar its own drawable state, so zeroing alpha does not change
            // other views sharing the same drawable.
            titleBar.background.mutate().alpha = 0
            titleBar.addBackButton().setOnClickListener(CompanyDetailBackClickListener(this))
            moreButton = titleBar.addRightImageButton(R.drawable.job_ic_page_share)
            collectButton = titleBar.addRightImageButton(R.drawable.job_ic_page_collection)
        }

        binding.viewPager.also { viewPager ->
            viewPager.updateLayoutParams {
                // API 30 and later read the current window bounds; older versions use the
                // deprecated real display size, both counting system bar areas.
                val bounds = if (Build.VERSION.SDK_INT >= 30) {
                    windowManager.currentWindowMetrics.bounds
                } else {
                    val point = Point()
                    @Suppress("DEPRECATION")
                    windowManager.defaultDisplay.getRealSize(point)
                    Rect(0, 0, point.x, point.y)
                }
                // Height is 86% of the full height minus 89dp; for example 2400px at density 3
                // gives (2400 − 267) × 0.86 = 1834.38, stored as 1834.
                this.height = ((bounds.height() - binding.dpToPx(89)) * 0.86f).toInt()
            }
            viewPager.adapter = pagerAdapter
            // Keeps up to three neighbouring pages alive off screen, so switching between the tabs
            // does not recreate their fragments.
            viewPager.offscreenPageLimit = 3
        }
        binding.magicIndicator.also { magicIndicator ->
            val commonNavigator = CommonNavigator(this)
            commonNavigator.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Adjust mode spreads the titles evenly across the width instead of making the strip
            // scroll.
            commonNavigator.isAdjustMode = true
            commonNavigator.adapter = tabAdapter
            magicIndicator.setNavigator(commonNavigator)

            magicIndicator.bindViewPager2(binding.viewPager)
        }
        // The scroll view reports drags; moving raises the peek height and releasing decides
        // whether to expand.
        binding.companyNestedScrollView.setOnMyTouchListener(object : CompanyNestedScrollView.OnMyTouchListener {
            // Expand the sheet once a drag has changed its peek height
            override fun onRelease() {
                // Expands only if a drag changed the peek height; for example sheetState 600 and a
                // 50px drag leave peek 650, so release expands the sheet.
                if (bottomSheetBehavior.peekHeight != sheetState) {
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }

            override fun onMove(distance: Int) {
                // Always relative to the stored peek height, so distance is the total drag, not a
                // step; false applies it without animation.
                bottomSheetBehavior.setPeekHeight(sheetState + distance, false)
            }
        })
        // Stored before any drag can arrive; if onMove ran first, sheetState would still be 0 and
        // the peek height would equal the drag distance alone.
        sheetState = bottomSheetBehavior.peekHeight
        bottomSheetBehavior.addBottomSheetCallback(CompanyDetailSheetCallback(this))

        // 添加返回键监听
        onBackPressedDispatcher.addCallback(
            this,
            onBackPressed = CompanyDetailV2Handler(this, 10)
        )
        // Page-open event, logged once per initData call.
        daPage.addEvent("Co_details", "sxs_1000190", daPageKey, daFromKey)
    }

    override fun initListener() {
        // Results arrive later through the LiveData observed in initView.
        viewModel.fetchCompanyInfo(companyUuid)
    }

    // Builds a geo URI with a query; Uri.encode keeps spaces and commas in the address intact, and
    // catching Throwable covers the case where no app can handle the intent. The event is logged
    // either way.
    internal fun openMap(address: String) {
        try {
            val mapIntent =
                Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=${Uri.encode(address)}"))
            startActivity(mapIntent)
        } catch (t: Throwable) {
            showToast("o(>﹏<)o没有可选择的地图APP")
        }
        daPage.addEvent("Co_details", "sxs_1000218", daPageKey, daFromKey)
    }

    // Supplies the indicator line and one title view per tab to CommonNavigator; its count follows
    // titles, so titles must be set before the navigator reads it.
    class TabAdapter : CommonNavigatorAdapter() {
        lateinit var titles: List<Pair<String, String>>
        internal var onTitleClick: CompanyDetailActions? = null
        override fun getCount(): Int {
            return titles.size
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            return LinePagerIndicator(context).apply {
                // MODE_EXACTLY fixes the line at lineWidth (22dp) whatever the title's width.
                mode = LinePagerIndicator.MODE_EXACTLY
                lineWidth = 22.dpToPxFloat(context)
                lineHeight = 3.dpToPxFloat(context)
                roundRadius = 3.dpToPxFloat(context)
                setColors(context.getColor(R.color.color_theme))
                // Start and end edges use different interpolators, so the line stretches and
                // contracts while a page scrolls.
                startInterpolator = AccelerateInterpolator()
                endInterpolator = DecelerateInterpolator(1.2f)
            }
        }

        override fun getTitleView(index: Int, context: Context): IPagerTitleView? {
            return ColorTransitionPagerTitleView(context).apply {
                // Shows the second element of the pair; the first is the key used for analytics
                // and fragment choice.
                text = titles[index].second
                normalColor = 0xFF999999.toInt()
                selectedColor = context.getColor(R.color.color_theme)
                textSize = 16f
                typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                // Each title view gets a listener holding this adapter and its own index.
                setOnClickListener(TabClickListener(this@TabAdapter, index))
                setPadding(0, 0, 0, 8.dpToPx(this))
            }
        }
    }

    // Creates one fragment per tab key, each given the company uuid under "uuid_key"; an unknown
    // key yields a plain empty Fragment. tabs start empty, so the item count is 0 until set.
    class ViewPagerAdapter(fa: FragmentActivity, val uuid: String) : FragmentStateAdapter(fa) {
        var tabs: List<Pair<String, String>> = emptyList()

        override fun getItemCount() = tabs.size

        /**
         * Called on demand by FragmentStateAdapter; passing the uuid through arguments lets it
         * survive fragment recreation.
         */
        override fun createFragment(position: Int): Fragment {
            return when (tabs[position].first) {
                "sx" -> InternPositionFragment().apply {
                    arguments = Bundle().also { it.putString("uuid_key", uuid) }
                }

                "xz" -> CampusRecruitingFragment().apply {
                    arguments = Bundle().also { it.putString("uuid_key", uuid) }
                }

                "tv" -> CompanyVideoFragment().apply {
                    arguments = Bundle().also { it.putString("uuid_key", uuid) }
                }

                else -> Fragment()
            }
        }
    }

    companion object {
        /**
         * @param companyUuid 公司uuid
         * @param daPageKey 来源页，埋点用
         */
        fun start(
            context: Context,
            companyUuid: String,
            type: String? = null,
            daPageKey: String? = null,
            daFromKey: String? = null
        ) {
            val intent = Intent(context, CompanyDetailV2Activity::class.java)
            intent.putExtra("id", companyUuid)
            intent.putExtra("type", type)
            intent.putExtra("da_from_key", daPageKey)
            intent.putExtra("key_event_data", daFromKey)
            // An Application context has no task of its own, and starting an activity from it
            // without FLAG_ACTIVITY_NEW_TASK throws.
            if (context is Application) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
