/*
 * Binds a list of identity cards, where each entry is either a CommunityUserInfoResponse
 * (real-name community identity) or a PrivateUserInfo (anonymous tree-hole identity), and
 * onBindViewHolder picks the card's state by runtime type. Both cases load the avatar with Coil
 * through buildOssUrl and attach click listeners that open edit or settings screens, partly
 * through UserInfoClickListener. UserInfoPageTransformer reads back the tag text written here to
 * choose its offset direction, so the labels and the transformer must agree.
 */
package com.quavoro.community.ui.mine

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import coil3.load
import coil3.request.error
import coil3.request.placeholder
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityItemUserInfoBinding
import com.quavoro.community.model.response.CommunityUserInfoResponse
import com.quavoro.community.model.response.PrivateUserInfo
import com.quavoro.community.ui.treeholeinfoedit.PersonalInfoEditActivity
import com.quavoro.ktutils.view.onClick

class UserInfoBannerAdapter : RecyclerView.Adapter<UserInfoBannerAdapter.ViewHolder>() {
    // 列表元素为 PrivateUserInfo 或 CommunityUserInfoResponse
    var items: Any? = null

    class ViewHolder(
        val binding: CommunityItemUserInfoBinding
    ) : RecyclerView.ViewHolder(binding.rootLayout)

    override fun getItemCount(): Int = (items as List<*>).size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = holder.binding
        // Entries of any other type fall into the empty else branch, and the recycled views keep
        // whatever they last showed.
        when (val userInfo = (items as List<*>)[position]) {
            is CommunityUserInfoResponse -> {
                binding.nickname.text = userInfo.name
                binding.time.visibility = View.VISIBLE
                binding.divider.visibility = View.VISIBLE
                binding.time.text = userInfo.school
                binding.icon.visibility = View.GONE
                // isOwner decides whether the card is the viewer's own: it shows vipIcon, picks
                // the first-person or third-person label, and enables the edit clicks further
                // down.
                val isMe = userInfo.isOwner
                binding.vipIcon.isVisible = isMe
                binding.tagText.text =
                    if (isMe) "我的社区实名身份" else "Ta的社区实名身份"
                // Width and height come from the avatar's layout params and fall back to 0 when
                // there are none; placeholder and error both use the college image.
                binding.avatar.load(
                    buildOssUrl(
                        binding.avatar.layoutParams?.width ?: 0,
                        binding.avatar.layoutParams?.height ?: 0,
                        userInfo.headUrl
                    )
                ) {
                    placeholder(R.drawable.community_mine_college_img)
                    error(R.drawable.community_mine_college_img)
                }
                if (isMe) {
                    // One listener, built by the binding-only constructor, serves both views and
                    // opens the community profile editor.
                    val onClickListener = UserInfoClickListener(binding)
                    binding.avatar.setOnClickListener(onClickListener)
                    binding.vipIcon.setOnClickListener(onClickListener)
                }
            }

            is PrivateUserInfo -> {
                // The anonymous card hides the school line and divider and shows the settings icon
                // instead.
                binding.nickname.text = userInfo.name
                binding.divider.visibility = View.GONE
                binding.time.visibility = View.GONE
                binding.time.visibility = View.GONE
                binding.icon.visibility = View.VISIBLE
                // UserInfoPageTransformer compares against this exact string, so changing it
                // changes the direction of the page offsets.
                binding.tagText.text = "我的树洞匿名身份"
                binding.avatar.load(
                    buildOssUrl(
                        binding.avatar.layoutParams?.width ?: 0,
                        binding.avatar.layoutParams?.height ?: 0,
                        userInfo.headUrl
                    )
                ) {
                    placeholder(R.drawable.community_ic_mine_community_header)
                    error(R.drawable.community_ic_mine_community_header)
                }
                // Avatar and vipIcon open the persona's edit page; icon opens the tree-hole settings.
                val listener = View.OnClickListener {
                    // Passes the current avatar URL and name to the edit page as extras under the
                    // keys "avatarUrl" and "name".
                    val intent = Intent(it.context, PersonalInfoEditActivity::class.java)
                    intent.putExtra("avatarUrl", userInfo.headUrl)
                    intent.putExtra("name", userInfo.name)
                    it.context.startActivity(intent)
                }
                binding.apply {
                    avatar.setOnClickListener(listener)
                    vipIcon.setOnClickListener(listener)
                    icon.setOnClickListener(UserInfoClickListener(userInfo, binding))
                }
            }

            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates without attaching to the parent, because RecyclerView adds the item view
        // itself.
        return ViewHolder(
            CommunityItemUserInfoBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent,  false
            )
        )
    }

}
