package com.quavoro.tv.ui.little

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.tv.databinding.TvLittleListActivityBinding
import com.quavoro.tv.ui.little.fragment.LittleListFragment
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.Router
import net.lucode.hackware.magicindicator.ViewPagerHelperKt
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * 移动直播列表页: a title bar, the tabs and a pager holding the list of mobile lives.
 */
@RouterAnno(
    host = "live",
    path = "lite/main",
    desc = "移动直播列表页"
)
class LittleListActivity : StudentBindingActivity<TvLittleListActivityBinding>() {

    override fun inflateBinding() = TvLittleListActivityBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.title = "移动直播"
        binding.titleBar.addBackButton().setOnClickListener { finish() }
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = TABS.size
            override fun createFragment(position: Int): Fragment = LittleListFragment()
        }
        binding.magicIndicator.navigator = CommonNavigator(this).apply {
            setAdapter(TabAdapter().apply {
                items = TABS
                clickListener = LittlePageSwitchListener(this@LittleListActivity)
            })
        }
        ViewPagerHelperKt.bind(binding.magicIndicator, binding.viewPager)
    }

    /**
     * The tabs: a title per page; a click hands the tab's index to [clickListener].
     */
    class TabAdapter : CommonNavigatorAdapter() {
        var items: List<String> = emptyList()
        @JvmField
        var clickListener: LittlePageSwitchListener? = null

        override fun getCount(): Int = items.size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView =
            ColorTransitionPagerTitleView(context).apply {
                text = items[index]
                normalColor = Color.rgb(0x66, 0x66, 0x66)
                selectedColor = Color.rgb(0x1F, 0x1F, 0x1F)
                setOnClickListener(LittleTabClickListener(this@TabAdapter, this, index))
            }

        override fun getIndicator(context: Context): IPagerIndicator =
            LinePagerIndicator(context).apply { setColors(Color.rgb(0x35, 0x77, 0xFF)) }
    }

    companion object {
        private val TABS = listOf("全部")

        fun start(context: Context) {
            Router.with(context).host("live").path("lite/main").forward()
        }
    }
}
