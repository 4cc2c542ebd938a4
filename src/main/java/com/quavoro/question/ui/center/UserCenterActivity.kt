/*
 * Shows a user's Q&A profile loaded by UserCenterVM. initView wires the pager to its indicator and
 * starts in the loading state. Each info emission goes to showInfo, which picks content or an
 * error by account status, fills the header and the title bar's copy of it, and, unless the
 * emission is marked repeat, builds the tab list. Both adapters receive the same list, so titles
 * and pages line up by index. Most lazy members come from UserCenterLazyProvider by an integer
 * selector.
 */
package com.quavoro.question.ui.center

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavoro.baselibrary.extension.buildOssUrl
import coil3.load
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.databinding.QaActivityUserCenterBinding
import com.quavoro.question.databinding.QaViewUserCenterTitleBinding
import com.quavoro.question.model.UserCenterInfoModel
import com.quavoro.question.ui.center.fragment.PraiseOrCollectFragment
import com.quavoro.question.ui.center.fragment.attention.AttentionFragment
import com.quavoro.question.ui.center.fragment.produce.ProduceFragment
import com.quavoro.question.ui.home.widget.ScaleTransitionPagerTitleView
import com.quavoro.question.ui.report.ReportActivity
import com.quavoro.question.utils.Utils
import com.quavoro.student.baselibrary.view.activity.StudentActivity
import com.quavoro.student.user_export.StudentUserManagerService
import net.lucode.hackware.magicindicator.ViewPagerHelperKt
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * A user's Q&A centre (extra "uuid"): avatar, name, school and the counts of agrees and collects,
 * then the tabs of the user's questions and answers, agrees and collections, and, on one's own
 * page, what one follows. Another user's page can be reported.
 */
class UserCenterActivity : StudentActivity() {

    companion object {
        const val KEY_FLAG = 0

        /** Opens the centre of [userUuid]; [skipPageIndex] selects the first tab shown. */
        fun start(skipPageIndex: Int, userUuid: String?, context: Context) {
            // A null uuid becomes an empty string; showInfo later clamps skipPageIndex to the last
            // tab.
            val intent = Intent(context, UserCenterActivity::class.java)
            intent.putExtra("uuid", userUuid.orEmpty())
            intent.putExtra("key_skip_page_index", skipPageIndex)
            context.startActivity(intent)
        }
    }

    /** The tabs of the centre; the title carries the count. */
    sealed class TabType(val title: String) {
        /**
         * Each subclass is one kind of tab: ViewPager2Adapter derives page ids from the subclass
         * and setTab matches on it, so two tabs of one kind would share an id.
         */
        class CreationTab(title: String) : TabType(title)
        class PraiseTab(title: String) : TabType(title)
        class CollectionTab(title: String) : TabType(title)
        class AttentionTab(title: String) : TabType(title)
    }

    val binding: QaActivityUserCenterBinding by lazy(LazyThreadSafetyMode.NONE) { UserCenterBindingInflater.invoke(layoutInflater) }
    val headerBinding: QaViewUserCenterTitleBinding by lazy(LazyThreadSafetyMode.NONE) {
        // Each provider result is cast to the expected type, so a selector that yields another
        // type throws ClassCastException on first access.
        UserCenterLazyProvider(this, 6).invoke() as QaViewUserCenterTitleBinding
    }

    val userUuid: String by lazy(LazyThreadSafetyMode.NONE) { UserCenterLazyProvider(this, 4).invoke() as String }
    /**
     * The index of the tab to open first; showInfo caps it at the last tab.
     */
    val focusLazy = lazy(LazyThreadSafetyMode.NONE) { UserCenterLazyProvider(this, 5).invoke() as Int }

    val viewModel: UserCenterVM by viewModels { UserCenterLazyProvider(this, 3).invoke() as UserCenterVMFactory }

    val tabLayoutAdapter = lazy(LazyThreadSafetyMode.NONE) { UserCenterLazyProvider(this, 0).invoke() as TabLayoutAdapter }
    val viewPagerAdapter = lazy(LazyThreadSafetyMode.NONE) { UserCenterLazyProvider(this, 1).invoke() as ViewPager2Adapter }

    fun currentUid(): String = userUuid

    /**
     * Compares the non-null viewed uuid with the signed-in user's uuid; without the user service
     * or user info the other side is null, giving false.
     */
    private fun isSelf(): Boolean = userUuid == StudentUserManagerService.getService()?.getUserInfo()?.uuid

    override fun createContentView(): View = binding.root

    override fun initView() {
        binding.titleBar.addBackButton().onClick(UserCenterClickListener(this, 0)::onClick)
        binding.titleBar.setCenterView(headerBinding.root)
        // Starts invisible but still laid out; the app bar's UserCenterOffsetListener, registered
        // next, reacts to its scroll offset.
        headerBinding.root.visibility = View.INVISIBLE
        binding.appBar.addOnOffsetChangedListener(UserCenterOffsetListener(this))
        binding.pager.adapter = viewPagerAdapter.value
        binding.indicator.navigator = CommonNavigator(this).apply { adapter = tabLayoutAdapter.value }
        ViewPagerHelperKt.bind(binding.indicator, binding.pager)
        // The loading state stays until showInfo or the error observer replaces it.
        binding.rootView.showLoadingState()
    }

    override fun initListener() {
        viewModel.initUIStateObserver()
        // Each emission is destructured into a repeat flag and the info.
        viewModel.infoLiveData.observe(this) { (isRepeat, info) -> showInfo(isRepeat, info) }
        viewModel.errorLiveData.observe(this) {
            // Retry restores the loading state before asking the view model to load again, so the
            // user sees progress instead of the old error.
            binding.rootView.showErrorState("内容走丢了，请稍后再试") {
                binding.rootView.showLoadingState()
                viewModel.loadUserCenterInfo(false)
            }
        }
        binding.actionButton.onClick {
            // Reports with type 1 and the viewed uuid; showInfo hides this button on one's own
            // page.
            ReportActivity.start(this, 1, userId = userUuid)
        }
    }

    private fun showInfo(isRepeat: Boolean, info: UserCenterInfoModel?) {
        // Null info is ignored and the current state stays on screen.
        info ?: return
        when (info.status) {
            // Only status 1 or 3 shows the profile; 4 is a closed account, any other a blocked one.
            1, 3 -> binding.rootView.showContent()
            4 -> {
                binding.rootView.showErrorState("该账号已注销，现已无法查看")
                return
            }
            else -> {
                binding.rootView.showErrorState("该账号因违规，现已无法查看")
                return
            }
        }
        // One avatar URL feeds both the profile header and the title bar's copy.
        val avatarUrl = buildOssUrl(0, 0, info.headUrl)
        binding.avatarImage.load(avatarUrl)
        headerBinding.avatarImage.load(avatarUrl)
        binding.nameText.text = info.nickName
        headerBinding.nameText.text = info.nickName
        // "本科" gives " · 本科"; a missing school reads "学校 未知".
        val degree = info.degree?.takeIf { it.isNotEmpty() }?.let { " · $it" } ?: ""
        binding.idText.text = (if (info.school.isNullOrEmpty()) "学校 未知" else info.school) + degree
        // Null or empty counts read 0: praiseNum null and collectNum "12" give "0 被赞同 · 12 被收藏".
        binding.levelText.text = "${info.praiseNum.orEmpty().ifEmpty { "0" }} 被赞同 · ${info.collectNum.orEmpty().ifEmpty { "0" }} 被收藏"
        binding.bioText.text = info.tag
        binding.bioText.visibility = if (info.tag.isNullOrEmpty()) View.GONE else View.VISIBLE
        // One's own page has no report button but a follows tab.
        binding.actionButton.visibility = if (isSelf()) View.GONE else View.VISIBLE
        // Edit and share stay hidden on every profile, one's own included.
        binding.editButton.visibility = View.GONE
        binding.shareButton.visibility = View.GONE
        // A repeat emission only refreshes the header; the tabs, the adapters and the selected
        // page stay as they are.
        if (isRepeat) return
        val tabs = mutableListOf<TabType>(
            TabType.CreationTab("创作 " + Utils.formatCount(info.myQaNum)),
            TabType.PraiseTab("赞同 " + Utils.formatCount(info.myPraiseNum)),
            TabType.CollectionTab("收藏 " + Utils.formatCount(info.myCollectNum)),
        )
        if (isSelf()) {
            // The follows tab counts followed questions and topics together: 3 and 2 give "关注 "
            // followed by Utils.formatCount(5).
            tabs += TabType.AttentionTab("关注 " + Utils.formatCount(info.myFocusQuestionNum + info.myFocusTopicNum))
        }
        tabLayoutAdapter.value.items = tabs
        // Both adapters are refreshed with the same list so title and page indices agree.
        tabLayoutAdapter.value.notifyDataSetChanged()
        viewPagerAdapter.value.items = tabs
        viewPagerAdapter.value.notifyDataSetChanged()
        // Capped at the last tab: index 3 on another user's page, which has three tabs, selects
        // tab 2.
        binding.pager.currentItem = focusLazy.value.coerceAtMost(tabs.size - 1)
    }

    /** Replaces the title of the tab of the same kind (a count changed). */
    fun setTab(tab: TabType) {
        val adapter = tabLayoutAdapter.value
        // Matches by Kotlin class, so only the entry of the same kind is replaced; without such an
        // entry the list is unchanged.
        adapter.items = adapter.items.map { if (it::class == tab::class) tab else it }
        adapter.notifyDataSetChanged()
    }

    /** The followed topics and questions the attention tab has counted; its tab title shows their sum. */
    class FocusCounts(var topicCount: Int = 0, var questionCount: Int = 0)

    val counts = FocusCounts()

    class TabLayoutAdapter : CommonNavigatorAdapter() {
        var items: List<TabType> = emptyList()
        var pageListener: ((View, Int) -> Unit)? = null

        override fun getCount(): Int = items.size

        /**
         * Called for each tab when the navigator refreshes; titles are grey 0x999999 when idle and
         * 0x222222 when selected.
         */
        override fun getTitleView(context: Context, index: Int): IPagerTitleView =
            ScaleTransitionPagerTitleView(context).apply {
                text = items[index].title
                textSize = 15f
                normalColor = 0xFF999999.toInt()
                selectedColor = 0xFF222222.toInt()
                setOnClickListener(TabClickListener(this@TabLayoutAdapter, index))
            }

        /**
         * No indicator is drawn under the titles.
         */
        override fun getIndicator(context: Context): IPagerIndicator? = null
    }

    class ViewPager2Adapter(activity: FragmentActivity, private val userUuid: String) : FragmentStateAdapter(activity) {
        var items: List<TabType> = emptyList()

        override fun getItemCount(): Int = items.size

        /**
         * Ids come from the tab's class, not its position, so a retitled tab keeps its fragment;
         * containsItem uses the same ids, which FragmentStateAdapter uses to tell which fragments
         * are still present.
         */
        override fun getItemId(position: Int): Long = items[position]::class.hashCode().toLong()

        override fun containsItem(itemId: Long): Boolean = items.any { it::class.hashCode().toLong() == itemId }

        override fun createFragment(position: Int): Fragment = when (items[position]) {
            is TabType.CreationTab -> ProduceFragment().apply {
                // ProduceFragment receives the uuid in its arguments under key_user_uuid;
                // AttentionFragment gets none, since that tab only appears on one's own page.
                arguments = android.os.Bundle().apply { putString("key_user_uuid", userUuid) }
            }
            is TabType.PraiseTab -> PraiseOrCollectFragment.newInstance(userUuid, true)
            is TabType.CollectionTab -> PraiseOrCollectFragment.newInstance(userUuid, false)
            is TabType.AttentionTab -> AttentionFragment()
        }
    }
}
