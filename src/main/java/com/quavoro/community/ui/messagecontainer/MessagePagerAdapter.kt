/*
 * Creates the two child pages of a MessageContainerFragment section. Page 0 is the user's posts in
 * the community section or LettersFragment otherwise; page 1 is collections for the owner, the
 * about page for others, or PostedFragment outside the community section. Each page gets its own
 * argument bundle, and the keys differ per page type.
 */
package com.quavoro.community.ui.messagecontainer

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.quavoro.community.ui.category.CommunityCategoryFragment
import com.quavoro.community.ui.mine.about.CommunityAboutFragment
import com.quavoro.community.ui.treeholeletters.LettersFragment
import com.quavoro.community.ui.treeholeposted.PostedFragment

class MessagePagerAdapter(
    val userUuid: String,
    val isSelf: Boolean,
    val isPageCommunity: Boolean,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int {
        // Fixed at two; any other position makes createFragment throw.
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                if (isPageCommunity) {
                    if (isSelf) {
                        CommunityCategoryFragment().apply {
                            arguments = Bundle().apply {
                                // The owner's posts are requested by a mine_type value and carry
                                // no uuid, while another user's posts pass the uuid under
                                // user_uuid.
                                putString("mine_type", "mine_type_post")
                            }
                        }
                    } else {
                        CommunityCategoryFragment().apply {
                            arguments = Bundle().apply {
                                putString("user_uuid", this@MessagePagerAdapter.userUuid)
                            }
                        }
                    }
                } else {
                    LettersFragment()
                }
            }

            1 -> {
                if (isPageCommunity) {
                    if (isSelf) {
                        // 收藏人员为本人
                        CommunityCategoryFragment().apply {
                            arguments = Bundle().apply {
                                putString("mine_type", "mine_type_collect")
                            }
                        }
                    } else {
                        // 他人显示关于页
                        CommunityAboutFragment().apply {
                            arguments = Bundle().apply {
                                // The about page takes the uuid under key_user_uuid instead.
                                putString("key_user_uuid", userUuid)
                            }
                        }
                    }
                } else {
                    PostedFragment()
                }
            }

            else -> throw IllegalArgumentException("该ViewPager只会有两个Fragment")
        }
    }
}
