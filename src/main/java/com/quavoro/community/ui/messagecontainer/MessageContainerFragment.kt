/*
 * Hosts a ViewPager2 of two child pages with a MagicIndicator tab strip for one profile section,
 * chosen by the boolean argument: the community section (posts plus collections or about) or the
 * other section (letters and posted). Arguments are read lazily, and the owner flag comes from the
 * host activity, which must already hold its user info when initView first touches the adapters.
 */
package com.quavoro.community.ui.messagecontainer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quavoro.baselibrary.view.fragment.BaseViewBindingFragment
import com.quavoro.community.databinding.CommunityFragmentMessageContianerBinding
import com.quavoro.community.ui.mine.CommunityHomepageActivity
import net.lucode.hackware.magicindicator.bindViewPager2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import kotlin.LazyThreadSafetyMode

class MessageContainerFragment : BaseViewBindingFragment<CommunityFragmentMessageContianerBinding>() {

    /**
     * A missing argument becomes an empty string; requireArguments throws if the fragment was
     * created without arguments.
     */
    val userUuid by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getString(KEY_USER_UUID).orEmpty()
    }

    val isPageCommunity by lazy(LazyThreadSafetyMode.NONE) {
        requireArguments().getBoolean(KEY_PAGE_COMMUNITY)
    }

    // 是否为本人主页
    val isOwner by lazy(LazyThreadSafetyMode.NONE) {
        (activity as? CommunityHomepageActivity)?.userInfo?.isOwner == true
    }

    /**
     * Read once: isOwner decides the child pages, and titles reads the same value, so tab labels
     * and pages stay in step.
     */
    val pagerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        MessagePagerAdapter(
            userUuid = userUuid,
            isSelf = isOwner,
            isPageCommunity = isPageCommunity,
            this
        )
    }

    val titles by lazy(LazyThreadSafetyMode.NONE) {
        listOf("就业故事", if (isOwner) "收藏" else "关于")
    }

    val titleList by lazy(LazyThreadSafetyMode.NONE) {
        listOf("邮件", "投稿")
    }

    val navigator by lazy(LazyThreadSafetyMode.NONE) {
        CommonNavigator(requireActivity()).apply {
            // Both title lists have two entries, matching the pager's fixed count of two pages.
            adapter = MagicTabAdapter(if (isPageCommunity) titles else titleList) {
                // Clicking a tab jumps to the page without smooth scrolling.
                binding.pager.setCurrentItem(it, false)
            }
        }
    }

    companion object {
        const val KEY_USER_UUID = "key_user_uuid"
        const val KEY_PAGE_COMMUNITY = "key_page_community"

        fun newInstance(
            userId: String,
            isPageCommunity: Boolean,
        ): MessageContainerFragment {
            val bundle = Bundle()
            val fragment = MessageContainerFragment()
            bundle.putString(KEY_USER_UUID, userId)
            bundle.putBoolean(KEY_PAGE_COMMUNITY, isPageCommunity)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CommunityFragmentMessageContianerBinding {
        return CommunityFragmentMessageContianerBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.pager.adapter = pagerAdapter
        binding.indicator.navigator = navigator
        binding.indicator.bindViewPager2(binding.pager)
    }

    override fun initListener() {

    }
}
