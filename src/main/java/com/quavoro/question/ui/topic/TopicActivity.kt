/*
 * Reads the topic id from the launch intent and gives it to TopicViewModel through its factory. It
 * then follows the view model's LiveData for the topic details, follow state, tab list and load
 * state. Each tab-list emission builds a new pager adapter and tab bar. The tab bar reuses
 * QAHomeActivity.TabAdapter, and each TabType maps to one page fragment that receives the topic
 * id. The follow button and the bottom bar send the taps to the view model and to the ask-question
 * route.
 */
package com.quavoro.question.ui.topic

import com.xiaojinzi.component.impl.Router
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import coil3.load
import com.quavoro.baselibrary.extension.viewBinding
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.databinding.QaActivityTopicBinding
import com.quavoro.question.ui.home.QAHomeActivity
import com.quavoro.question.ui.topic.answer.PendingAnswerFragment
import com.quavoro.question.ui.topic.detail.TopDetailSimilarFragment
import com.quavoro.question.ui.topic.detail.TopicDetailBaikeFragment
import com.quavoro.question.ui.topic.detail.TopicDetailCompanyFragment
import com.quavoro.question.ui.topic.talk.TalkFragment
import com.quavoro.student.baselibrary.view.activity.StudentActivity
import net.lucode.hackware.magicindicator.ViewPagerHelperKt
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 话题详情页 (route qa/topic, extra "id"): the topic's cover, name, counts and description, follow,
 * and its tabs: the encyclopedia, company or similar-topic page when the topic has one, then the
 * discussions and the questions still to answer.
 */
class TopicActivity : StudentActivity() {

    companion object {
        const val defaultFlag = 0

        /** The tabs of a topic page, in the order TopicViewModel lists them. */
        enum class TabType(val title: String) {
            TabTypeA("百科"),
            TabTypeB("公司"),
            TabTypeC("相似话题"),
            TabTypeDefault("讨论"),
            TabTypeSecond("待回答"),
        }

        fun start(context: Context, topicId: Long) {
            val intent = Intent(context, TopicActivity::class.java)
            intent.putExtra("id", topicId)
            context.startActivity(intent)
        }
    }

    val binding: QaActivityTopicBinding by viewBinding(QaActivityTopicBinding::inflate)

    /**
     * A missing "id" extra gives 0.
     */
    val topicId: Long by lazy(LazyThreadSafetyMode.NONE) { intent.getLongExtra("id", 0L) }

    val viewModel: TopicViewModel by viewModels { TopicViewModel.createFactory(topicId) }

    private lateinit var followButton: View

    override fun createContentView(): View = binding.root

    override fun initView() {
        binding.titleBar.addBackButton().onClick { finish() }
        // The button is kept as a View. Its label is changed through a TextView cast when the
        // follow state changes.
        followButton = binding.titleBar.addTextButton(null, "关注")
        binding.rootView.showLoadingState()
    }

    override fun initListener() {
        viewModel.initUIStateObserver()
        followButton.onClick { viewModel.toggleFollow() }
        // viewModel.topicModel is passed under "key_topic".
        binding.bottomLayout.onClick { Router.with(this).host("qa").path("publish_question").putParcelable("key_topic", viewModel.topicModel).forward() }
        viewModel.detailLiveData.observe(this) { detail ->
            binding.rootView.showContent()
            binding.titleText.text = detail.name
            // The counts read, for example, "12 关注 · 3 回答 · 150 浏览".
            binding.countText.text = "${detail.focusNum} 关注 · ${detail.answerNum} 回答 · ${detail.browseNum} 浏览"
            binding.descText.text = detail.description
            // The description is hidden when it is null or empty.
            binding.descText.visibility = if (detail.description.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.coverImage.load(detail.coverImg)
        }
        viewModel.followedLiveData.observe(this) { followed ->
            (followButton as? android.widget.TextView)?.text = if (followed == true) "已关注" else "关注"
            followButton.isSelected = followed == true
        }
        viewModel.tabListLiveData.observe(this) { tabs -> showTabs(tabs) }
        // Each emission is a pair of state and message. Only EMPTY, ERROR and LOADING change the
        // root view here; the content state comes from the detail observer.
        viewModel.stateLiveData.observe(this) { (state, message) ->
            when (state) {
                TopicViewModel.Companion.TopicState.EMPTY -> binding.rootView.showEmptyState(message)
                TopicViewModel.Companion.TopicState.ERROR -> binding.rootView.showErrorState(message)
                TopicViewModel.Companion.TopicState.LOADING -> binding.rootView.showLoadingState()
            }
        }
    }

    private fun showTabs(tabs: List<TabType>) {
        // Each emission replaces the pages with a new adapter.
        binding.pager.adapter = TabPagerAdapter(this, tabs, topicId)
        val navigator = CommonNavigator(this)
        navigator.adapter = QAHomeActivity.TabAdapter(tabs.map { it.title }).apply {
            onTabClick = { _, position -> binding.pager.currentItem = position }
        }
        binding.indicator.navigator = navigator
        ViewPagerHelperKt.bind(binding.indicator, binding.pager)
    }

    private class TabPagerAdapter(
        activity: TopicActivity,
        private val tabs: List<TabType>,
        private val topicId: Long,
    ) : FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = tabs.size

        override fun createFragment(position: Int): Fragment {
            // The when covers every TabType, so each tab gets exactly one fragment type.
            val fragment = when (tabs[position]) {
                TabType.TabTypeA -> TopicDetailBaikeFragment()
                TabType.TabTypeB -> TopicDetailCompanyFragment()
                TabType.TabTypeC -> TopDetailSimilarFragment()
                TabType.TabTypeDefault -> TalkFragment()
                TabType.TabTypeSecond -> PendingAnswerFragment()
            }
            fragment.arguments = Bundle().apply {
                // The id goes in twice, as a Long under "id" and as text under "topic_id". For
                // example, 42 gives 42L and "42".
                putLong("id", topicId)
                putString("topic_id", topicId.toString())
            }
            return fragment
        }
    }
}
