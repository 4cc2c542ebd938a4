/*
 * Produces one value per kind for a message container fragment. Kinds 0 and 1 read the fragment's
 * arguments, and kinds 2 through 4 and the default read its userUuid, fragmentList and isOwner
 * values. These yield a user id, a community-page flag, an ownership check, the pager adapter, tab
 * adapters or the tab navigator.
 */
package messagecontainer

import com.quavoro.community.ui.messagecontainer.MagicTabAdapter
import com.quavoro.community.ui.messagecontainer.MessageContainerFragment
import com.quavoro.community.ui.messagecontainer.MessagePagerAdapter
import com.quavoro.student.user.user.StudentUserManager

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

class MessageTabsFactory(val fragment: MessageContainerFragment, val kind: Int) : Function0<Any> {

    override fun invoke(): Any {
        when(kind) {
            0 -> {
                var value: String? = null
                fragment.arguments?.let {
                    value = it.getString("key_user_uuid")
                    // A missing key_user_uuid in present arguments falls back to the current user,
                    // just as absent arguments do.
                    return value ?: StudentUserManager.currentUserId()
                }
                return StudentUserManager.currentUserId()
            }
            1 -> return  fragment.arguments?.getBoolean("key_page_community") ?: false
            // An empty uuid counts as the current user's own page.
            2 -> return fragment.userUuid.value.isEmpty() || (fragment.userUuid.value == StudentUserManager.currentUserId())
            3 ->  return MessagePagerAdapter(
                fragment.userUuid.value, fragment.fragmentList.value, fragment.isOwner.value, fragment
            )
            // fragmentList.value picks which pair of labels is shown. This picker uses mode 1, and
            // kind 5 uses mode 0.
            4-> return MagicTabAdapter(
                if (fragment.fragmentList.value) listOf("社区动态", "社区收藏") else
                    listOf("动态", "关于TA"), MessagePagePicker(fragment, 1)
            )
            5 -> return MagicTabAdapter(
                listOf("树洞来信", "我的投递"),
                MessagePagePicker(fragment, 0)
            )
            else -> return CommonNavigator(fragment.requireContext()).apply {
                setAdjustMode(true)
                adapter = if (fragment.isOwner.value) fragment.titleList.value else fragment.titles.value
            }
        }

    }
}
