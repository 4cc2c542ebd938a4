/*
 * Hosts three notice pages in a ViewPager2 that cannot be swiped. Page 0 holds Q&A messages, page
 * 1 private notices and page 2 community notices; each fragment comes from a routed service, with
 * an empty Fragment as fallback. An optional "tab" extra picks the starting page.
 * showMessageTypeMenu opens a CategoryFilterPopupView, keeps the chosen category, sends its type
 * to the page's fragment as a FragmentManager result and shows its name on the tab. Two flags
 * track open menus: showMessageTypeMenu sets them and the popup's dismiss callback clears them.
 */
package com.quavoro.message.ui.interation

import android.os.Bundle
import android.widget.LinearLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.SimpleCallback
import com.quavoro.baselibrary.extension.registerPageInOutDaWithSection
import androidx.activity.enableEdgeToEdge
import com.quavoro.community_export.CommunityNoticeType
import com.quavoro.community_export.CommunityService
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.view.onClick
import com.quavoro.message.R
import com.quavoro.message.databinding.MsgActivityInteractionNoticeBinding
import com.quavoro.message.databinding.MsgInteractionNoticeTitleBarBinding
import com.quavoro.message_export.MsgService
import com.quavoro.question_export.QuestionService
import com.quavoro.shape.widget.ShapeTextView
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.xiaojinzi.component.anno.RouterAnno
import com.xiaojinzi.component.impl.service.ServiceManager

@RouterAnno(host = "message", path = "interaction", desc = "互动消息界面")
class InteractionNoticeActivity : StudentBindingActivity<MsgActivityInteractionNoticeBinding>() {

    /**
     * Read once on first use. A missing intent or extra yields an empty string, which matches no
     * branch in initData, so the pager keeps its default page.
     */
    private val initialTab by lazy(LazyThreadSafetyMode.NONE) {
        intent?.getStringExtra("tab")
            ?: ""
    }
    /**
     * Forwarded to the Q&A fragment only when initialTab is "qa".
     */
    private val qaMsgTab by lazy(LazyThreadSafetyMode.NONE) {
        intent?.getStringExtra("qaTab")
            ?: ""
    }
    private val daPage = DAHelper.DAPage().apply {
        pageName = "sqxx"
    }
    /**
     * Holds the most recently built popup, shared by both menus. The dismiss branches in
     * showMessageTypeMenu run only once a flag is true, and a flag is set only after this is
     * assigned.
     */
    private lateinit var categoryPopupWindow: CategoryFilterPopupView
    /**
     * This is the current private category. The popup marks the entry with its type as selected,
     * and a pick replaces it. Its name is also the starting text of centerTab.
     */
    private var privateCategory = CategoryFilterPopupView.CategoryItemInfo(
        name = "树洞消息",
        type = CommunityNoticeType.ALL.type
    )
    /**
     * This is the current community category. Its type must be one of the five community types, or
     * building the popup list throws.
     */
    private var communityCategory = CategoryFilterPopupView.CategoryItemInfo(
        name = "点赞",
        type = 5
    )
    /**
     * Each flag is true from show() until the popup's onDismiss runs or a second tap on the same
     * tab closes it.
     */
    private var isPrivateMenuShowing = false
    private var isCommunityMenuShowing = false
    private var isDefaultPrivate = true
    internal val titleBarBinding by lazy(LazyThreadSafetyMode.NONE) {
        MsgInteractionNoticeTitleBarBinding.inflate(layoutInflater)
    }

    override fun initView() {}

    override fun initData(savedInstanceState: Bundle?) {
        registerPageInOutDaWithSection("community", "treehole/letters", null)
        enableEdgeToEdge()

        // Pad the root view by the system bar insets, now and on every insets change
        val root: LinearLayout = binding.root
        // rootWindowInsets is null while the view is not attached to a window. In that case the
        // posted block runs after attachment and still skips padding if the insets are null.
        if (root.rootWindowInsets == null) {
            root.post {
                if (root.rootWindowInsets == null) return@post
                val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                    .getInsets(WindowInsetsCompat.Type.systemBars())
                // Only top and bottom padding come from the insets; left and right keep their
                // current values.
                root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
            }
        } else {
            val insets = WindowInsetsCompat.toWindowInsetsCompat(root.rootWindowInsets)
                .getInsets(WindowInsetsCompat.Type.systemBars())
            root.setPadding(root.paddingLeft, insets.top, root.paddingRight, insets.bottom)
        }
        // Handles later inset changes. Returning windowInsets unconsumed lets child views still
        // receive them.
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(v.paddingLeft, insets.top, v.paddingRight, insets.bottom)
            windowInsets
        }

        // For "qa", page 0 is selected and qaMsgTab is posted under the Q&A fragment's request
        // key. FragmentManager keeps the latest result for a key until a listener for that key is
        // registered and started, so the fragment can read it after it is created.
        when (initialTab) {
            "community" -> {
                binding.viewPager.setCurrentItem(2, false)
            }

            "qa" -> {
                binding.viewPager.setCurrentItem(0, false)
                supportFragmentManager.setFragmentResult(
                    "request_key_qa_msg_fragment_tab",
                    Bundle().apply { putString("key_qa_msg_fragment_tab", qaMsgTab) }
                )
            }

            "treeHole" -> {
                binding.viewPager.setCurrentItem(1, false)
            }
        }

        ServiceManager.get(MsgService::class)?.observerCommunityUnreadNum(this) {
            isDefaultPrivate = false
        }

        // The back button closes the activity.
        binding.titleBar.addBackButton().apply {
            onClick { finish() }
        }
        binding.titleBar.setCenterView(titleBarBinding.root)
        // rightTab only switches to page 0 and opens no category menu here.
        titleBarBinding.rightTab.apply {
            onClick { binding.viewPager.currentItem = 0 }
        }
        titleBarBinding.centerTab.apply {
            onClick(TabSwitchClickListener(binding, this@InteractionNoticeActivity, 0))
            text = privateCategory.name
        }
        titleBarBinding.leftTab.apply {
            onClick(TabSwitchClickListener(binding, this@InteractionNoticeActivity, 1))
        }

        // Swiping is off, so pages change only through setCurrentItem calls: from tabs, from the
        // start tab and from category picks.
        binding.viewPager.apply {
            isUserInputEnabled = false
            adapter = NoticePagerAdapter()
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // All three tab colors are reset, then the tab for the new page is highlighted.
                // Page 0 highlights rightTab, page 1 centerTab and page 2 leftTab, and each page
                // adds one event to daPage with its own label.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    titleBarBinding.centerTab.setTextColor(0xff333333.toInt())
                    titleBarBinding.leftTab.setTextColor(0xff333333.toInt())
                    titleBarBinding.rightTab.setTextColor(0xff333333.toInt())
                    when (position) {
                        0 -> {
                            titleBarBinding.rightTab.setTextColor(0xff3385ff.toInt())
                            daPage.addEvent("Msg", "sxs_1000272", extValue = "问答消息")
                        }
                        1 -> {
                            titleBarBinding.centerTab.setTextColor(0xff3385ff.toInt())
                            daPage.addEvent("Msg", "sxs_1000272", extValue = "树洞消息")
                        }
                        2 -> {
                            titleBarBinding.leftTab.setTextColor(0xff3385ff.toInt())
                            daPage.addEvent("Msg", "sxs_1000272", extValue = "社区消息")
                        }
                    }
                }
            })
        }
    }

    override fun inflateBinding() = MsgActivityInteractionNoticeBinding.inflate(layoutInflater)

    /**
     * Item ids are the position times 1000, so page 2 has id 2000. containsItem reports only ids
     * that createFragment has recorded.
     */
    private inner class NoticePagerAdapter : FragmentStateAdapter(this@InteractionNoticeActivity) {
        private val createdItemIds = HashSet<Long>()
        override fun containsItem(itemId: Long) = createdItemIds.contains(itemId)

        // Records the page's id, then returns its fragment. A missing service or fragment falls
        // back to an empty Fragment, so the page still shows.
        override fun createFragment(position: Int): Fragment {
            createdItemIds.add(position.toLong() * 1000)
            // With getItemCount at 3, the else branch is reached only by position 2.
            return when (position) {
                0 -> ServiceManager.get(QuestionService::class)?.getQAMessageFragment()
                    ?: Fragment()

                1 -> ServiceManager.get(CommunityService::class)?.getPrivateNoticeFragment()
                    ?: Fragment()

                else -> ServiceManager.get(CommunityService::class)?.getCommunityNoticeFragment()
                    ?: Fragment()
            }
        }

        override fun getItemCount(): Int = 3

        override fun getItemId(position: Int): Long = position.toLong() * 1000
    }

    /**
     * Toggles the category menu for the private tab (isPrivate true) or the community tab,
     * anchored under the title bar. The tapped tab's right arrow points up while the menu is open
     * and down again once it is dismissed.
     */
    internal fun showMessageTypeMenu(it: ShapeTextView, isPrivate: Boolean) {
        // A second tap on a tab whose menu is open calls dismiss(), clears that tab's flag and
        // returns without building a new popup.
        if (isPrivate && isPrivateMenuShowing) {
            categoryPopupWindow.dismiss()
            isPrivateMenuShowing = false
            return
        } else if (!isPrivate && isCommunityMenuShowing) {
            categoryPopupWindow.dismiss()
            isCommunityMenuShowing = false
            return
        }
        it.helper.setNormalRightDrawable(
            getDrawable(R.drawable.msg_icon_arrow_top_swtich)
        )
        XPopup.Builder(this@InteractionNoticeActivity).apply {
            atView(binding.titleBar)
            OooO()
            OooO0OO()
            isLightStatusBar(true)
            // onDismiss runs however the popup closes, a pick included, so the tab's flag is
            // cleared on every path.
            setPopupCallback(object : SimpleCallback() {
                override fun onDismiss() {
                    it.helper.setNormalRightDrawable(
                        getDrawable(R.drawable.msg_icon_arrow_bottom_swtich)
                    )
                    if (isPrivate) {
                        isPrivateMenuShowing = false
                    } else {
                        isCommunityMenuShowing = false
                    }
                }
            })
            // The popup receives the current category of its kind, so that entry is marked
            // selected.
            asCustom(
                CategoryFilterPopupView(
                    this@InteractionNoticeActivity,
                    isPrivate,
                    if (isPrivate) privateCategory else communityCategory
                ) { item ->
                    if (isPrivate) {
                        // Storing the picked item makes it the selected entry the next time this
                        // menu opens.
                        privateCategory = item
                    } else {
                        communityCategory = item
                    }
                    // The type goes to the private or community fragment's request key. Then the
                    // pager scrolls to that page with animation, and the tab text becomes the
                    // category name.
                    item.apply {
                        if (isPrivate) {
                            supportFragmentManager.setFragmentResult(
                                "request_key_private_notice_fragment_type",
                                Bundle().apply { putInt("key_private_notice_fragment_type", type) }
                            )
                            binding.viewPager.setCurrentItem(1)
                            titleBarBinding.centerTab.text = name
                        } else {
                            supportFragmentManager.setFragmentResult(
                                "request_key_community_notice_fragment_type",
                                Bundle().apply { putInt("key_community_notice_fragment_type", type) }
                            )
                            binding.viewPager.setCurrentItem(2)
                            titleBarBinding.leftTab.text = name
                        }
                    }
                }.also {
                    // Kept so that a second tap on the same tab can dismiss this popup.
                    categoryPopupWindow = it
                }
            )
        }
        categoryPopupWindow.show()
        // Set only after categoryPopupWindow is assigned and show() is called.
        if (isPrivate) {
            isPrivateMenuShowing = true
        } else {
            isCommunityMenuShowing = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and passes lifecycleScope, which is cancelled when the activity is
        // destroyed.
        ServiceManager.get(MsgService::class)?.apply { refreshMessageTotalNum(lifecycleScope) }
    }

}
