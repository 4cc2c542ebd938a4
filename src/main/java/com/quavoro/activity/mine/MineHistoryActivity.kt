/*
 * Shows a recently viewed screen with a positions tab and a companies tab, each backed by a
 * fragment in a ViewPager under a MagicIndicator tab strip. initView pads the root for the status
 * bar and sets up the title bar. It then attaches the lazily built CommonNavigator to the
 * indicator, gives the pager its adapter and binds the two so the underline follows swipes.
 * Tapping a title goes through TabAdapter.onItemClick to set the pager's current item, and daPage
 * records analytics events on open and when the second page is selected. Both adapters are sized
 * from tabTitles, so tab count and page count stay equal.
 */
package com.quavoro.activity.mine

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.quavoro.activity.R
import com.quavoro.baselibrary.widget.titlebar.bindBackButton
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.SystemBarStyle
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.core.dpToPxFloat
import com.quavoro.ktutils.core.enableEdgeToEdge
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.student.user.databinding.StuUserActivityMineCollectionBinding
import com.quavoro.student.user.ui.mine.company.MineCompanyFragment
import com.quavoro.student.user.ui.mine.position.MinePositionFragment
import net.lucode.hackware.magicindicator.bind
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class MineHistoryActivity : StudentBindingActivity<StuUserActivityMineCollectionBinding>() {

    /**
     * Gives TabAdapter its titles and ViewPagerAdapter its count; adding an entry adds both a tab
     * and a page, but getItem maps every index above 0 to the company fragment.
     */
    private val tabTitles = arrayListOf<String>("职位", "公司")
    private val daPage = DAHelper.DAPage().apply {
        pageName = "zjll"
    }


    private val pageLazy = lazy(LazyThreadSafetyMode.NONE) {
        ViewPagerAdapter(supportFragmentManager)
    }

    /**
     * First built when initView reads it, on the main thread, so no locking is needed; titles is
     * set inside apply before the navigator is attached, which matters because TabAdapter.getCount
     * reads the lateinit titles.
     */
    private val navigator: Lazy<CommonNavigator> = lazy(LazyThreadSafetyMode.NONE) {
        CommonNavigator(this).apply {
            adapter = TabAdapter().apply {
                titles = tabTitles
                // Only moves the pager; the indicator then updates itself through the bind call in
                // initView.
                onItemClick = { index, _ -> viewBinding.viewPager.currentItem = index }
            }
        }
    }

    override fun initListener() {
        viewBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Only index 1, the second tab, is reported here; going back to index 0 records
                // nothing, because the first tab's event is sent once from initView.
                if (position == 1) daPage.addEvent("Re_Viewed", "sxs_1000397")
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        enableEdgeToEdge(SystemBarStyle.dark())
        // Replaces only the top padding with the status bar height and keeps the other three
        // sides; the insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding.rootLayout) { view, insets ->
            // 为状态栏留出顶部间距
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            view.setPadding(view.paddingLeft, systemBars.top, view.paddingRight, view.paddingBottom)
            insets
        }
        viewBinding.titleBar.title = "最近浏览"
        viewBinding.titleBar.bindBackButton(this)

        viewBinding.magicIndicator.let {
            it.navigator = navigator.value
            // There are only two pages, so a limit of 3 keeps both attached once they have been
            // created.
            viewBinding.viewPager.offscreenPageLimit = 3
            viewBinding.viewPager.adapter = ViewPagerAdapter(supportFragmentManager)
            // The pager needs its adapter before bind so the indicator can follow its scroll and
            // selection.
            it.bind(viewBinding.viewPager)
        }
        // Records the first tab's view once per screen creation, since page 0 is shown first
        // without an onPageSelected call.
        daPage.addEvent("Re_Viewed", "sxs_1000396")
    }

    override fun initData() {

    }

    override fun inflateBinding(): StuUserActivityMineCollectionBinding {
        return StuUserActivityMineCollectionBinding.inflate(layoutInflater)
    }

    /**
     * Builds one title view per entry in titles plus a single line indicator; titles must be
     * assigned before the navigator asks for getCount.
     */
    class TabAdapter : CommonNavigatorAdapter() {
        var onItemClick: ((Int, Context) -> Unit)? = null
        lateinit var titles: List<String>
        override fun getCount(): Int {
            return titles.size
        }

        override fun getTitleView(index: Int, context: Context): IPagerTitleView {
            val simplePagerTitleView = ColorTransitionPagerTitleView(context)
            simplePagerTitleView.text = titles[index]
            simplePagerTitleView.normalColor = Color.rgb(0x9e, 0xa2, 0xae)
            simplePagerTitleView.selectedColor = Color.rgb(0x4e, 0x50, 0x5c)
            // The size is given in pixels converted from 16dp, so it follows screen density but
            // not the user's font scale.
            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16.dpToPxFloat(context))
            simplePagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            // Each view captures its own index, so a tap reports the position of the tapped tab.
            simplePagerTitleView.setOnClickListener { onItemClick?.invoke(index, it.context) }
            simplePagerTitleView.setPadding(0, 0, 0, 6.dpToPx(context))
            return simplePagerTitleView
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            return LinePagerIndicator(context).apply {
                mode = 2
                lineWidth = context.dpToPxFloat(12F)
                lineHeight = context.dpToPxFloat(4F)
                roundRadius = context.dpToPxFloat(2f)
                setColors(ContextCompat.getColor(context, R.color.sxs_errorColor))
                startInterpolator = AccelerateInterpolator()
                endInterpolator = DecelerateInterpolator(1.2f)
                yOffset = 11.dpToPxFloat(context)
            }
        }
    }

    companion object {

        const val defaultCode = 0
        fun start(activity: FragmentActivity) {
            activity.startActivity(Intent(activity, MineHistoryActivity::class.java))
        }
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible fragment reach RESUMED; the
     * other one stays STARTED.
     */
    inner class ViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(
        fm,
        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {
        override fun getCount(): Int {
            return tabTitles.size
        }

        override fun getItem(position: Int): Fragment {
            // Position 0 gets the positions fragment; every other position gets a company fragment
            // whose param1 is 1.
            return if (position == 0) MinePositionFragment.newInstance(1, 10)
            else MineCompanyFragment().apply {
                arguments = Bundle().apply { putInt("param1", 1) }
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // 不调用父类实现，切换页面时保留已创建的Fragment
        }
    }


}
