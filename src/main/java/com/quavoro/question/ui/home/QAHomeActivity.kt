/*
 * Loads the channel list through QAHomeViewModel and builds one page per tab. The pager shows a
 * loading state until the tabs arrive, and an error state with a retry that asks for them again.
 * showTabs puts the fixed "关注" tab before the server channels. It then connects the pager and the
 * tab bar both ways: a tab tap moves the pager, and ViewPagerHelperKt.bind lets a swipe move the
 * tab bar. Each page fragment gets its tab's name, id and topic id as arguments.
 */
package com.quavoro.question.ui.home

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.model.HomeTabModel
import com.quavoro.question.ui.home.widget.ScaleTransitionPagerTitleView
import com.quavoro.student.baselibrary.view.activity.StudentActivity
import com.xiaojinzi.component.impl.Router
import net.lucode.hackware.magicindicator.ViewPagerHelperKt
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 问答首页 (route qa/main): the "关注" stream followed by one question stream per channel the server
 * lists, with the channel tabs on top and the "提问" button that opens qa/publish_question.
 */
class QAHomeActivity : StudentActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, QAHomeActivity::class.java))
        }
    }

    /**
     * The binding is built on first use. LazyThreadSafetyMode.NONE adds no locking, so it is read
     * only from the main thread.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { HomeBindingInflater.invoke(layoutInflater) }
    private val viewModel by viewModels<QAHomeViewModel>()

    /** The title bar animation that is running, cancelled when another starts. */
    var currentAnimator: Animator? = null

    private val fromType: String by lazy(LazyThreadSafetyMode.NONE) {
        // Callers that do not pass key_from_type are treated as "from_type_qa", and this value is
        // passed on to each channel page.
        intent.getStringExtra("key_from_type") ?: "from_type_qa"
    }

    override fun createContentView(): View = binding.root

    override fun initView() {
        binding.titleBar.addBackButton().onClick { finish() }
        binding.titleBar.title = "问答"
        // The loading state stays until showTabs or the error observer replaces it.
        binding.stateLayout.showLoadingState()
    }

    override fun initListener() {
        binding.sv.onClick {
            Router.with(this).hostAndPath("qa/publish_question").forward()
        }
        viewModel.tabs.observe(this) { tabs ->
            showTabs(tabs.orEmpty())
        }
        viewModel.errorMessage.observe(this) { message ->
            binding.stateLayout.showErrorState(message) {
                // The retry shows loading again and requests the tabs again. A new result arrives
                // through the same tabs or errorMessage observer.
                binding.stateLayout.showLoadingState()
                viewModel.getTab()
            }
        }
    }

    private fun showTabs(channels: List<HomeTabModel>) {
        // "关注" (id -1) is always at position 0, and PagerAdapter relies on that position to build
        // the followed page.
        val tabs = listOf(HomeTabModel(-1, "关注")) + channels
        // Each emission builds a new adapter, which replaces every page.
        binding.viewPager.adapter = PagerAdapter(this, tabs, fromType)
        val navigator = CommonNavigator(this)
        navigator.adapter = TabAdapter(tabs.map { it.name }).apply {
            onTabClick = { _, position -> binding.viewPager.currentItem = position }
        }
        binding.tabLayout.navigator = navigator
        // The navigator must be set on tabLayout before this bind.
        ViewPagerHelperKt.bind(binding.tabLayout, binding.viewPager)
        // The first channel (usually "推荐") is shown first; "关注" is one swipe to the left.
        if (tabs.size > 1) binding.viewPager.setCurrentItem(1, false)
        binding.stateLayout.showContent()
    }

    /** One page per tab: the followed stream first, then a QAHomeListFragment per channel. */
    private class PagerAdapter(
        activity: QAHomeActivity,
        private val tabs: List<HomeTabModel>,
        private val fromType: String,
    ) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = tabs.size

        override fun createFragment(position: Int): Fragment {
            val tab = tabs[position]
            // Position 0 always gets the followed stream and ignores its tab model.
            if (position == 0) {
                return QAHomeFocusFragment().apply {
                    arguments = Bundle().apply { putString("entrSource", "qa_index_focus") }
                }
            }
            return QAHomeListFragment().apply {
                arguments = Bundle().apply {
                    putString("key_topic_name", tab.name)
                    putString("key_name", tab.name)
                    // The source tag is built from the tab id; for example, a channel with id 3
                    // gives "qa_index_3".
                    putString("key_tab_from", "qa_index_${tab.id}")
                    putString("key_from_type", fromType)
                    putLong("key_topic_id", tab.topicId)
                }
            }
        }
    }

    /** The channel tabs; a click is handed to [onTabClick] with the tab's position. */
    class TabAdapter(private val titles: List<String>) : CommonNavigatorAdapter() {
        var onTabClick: ((View, Int) -> Unit)? = null

        override fun getCount(): Int = titles.size

        override fun getTitleView(context: Context, index: Int): IPagerTitleView =
            ScaleTransitionPagerTitleView(context).apply {
                text = titles[index]
                textSize = 16f
                // Unselected titles are drawn in opaque grey and the selected one in near-black,
                // as ARGB values.
                normalColor = 0xFF999999.toInt()
                selectedColor = 0xFF222222.toInt()
                // Each title gets a TabClickAction that holds this adapter and the title's index.
                onClick(TabClickAction(this@TabAdapter, index))
            }

        /**
         * Returning null means no indicator is drawn under the titles.
         */
        override fun getIndicator(context: Context): IPagerIndicator? = null
    }
}
