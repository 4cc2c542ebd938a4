/*
 * Routes a click on the user info card to a screen, and the target is fixed at construction: the
 * PrivateUserInfo constructor selects the tree-hole settings and the binding-only constructor
 * selects the community profile editor. The activity is started from the binding's root view
 * context, not from the clicked view, so one instance can be shared by several views.
 */
package com.quavoro.community.ui.mine

import android.content.Intent
import android.view.View
import com.quavoro.community.databinding.CommunityItemUserInfoBinding
import com.quavoro.community.model.response.PrivateUserInfo
import com.quavoro.community.ui.mine.edit.EditCommunityUserInfoActivity
import com.quavoro.community.ui.treeholesetting.TreeHoleSettingActivity

// model 为 0 时打开树洞设置，否则打开社区资料编辑页
class UserInfoClickListener private constructor(
    private val model: Int,
    private val binding: CommunityItemUserInfoBinding
) : View.OnClickListener{
    constructor(
        info: PrivateUserInfo,
        binding: CommunityItemUserInfoBinding
    ) : this(0, binding)
    constructor(binding: CommunityItemUserInfoBinding) : this(1, binding)

    override fun onClick(view: View) {
        when (model) {
            0 -> TreeHoleSettingActivity.start(binding.rootLayout.context)
            else -> binding.rootLayout.context.startActivity(
                Intent(
                    binding.rootLayout.context,
                    EditCommunityUserInfoActivity::class.java
                )
            )
        }
    }

}
