package com.quavoro.community.ui.treeholeinfoedit

import android.view.View
import com.quavoro.community.databinding.CommunityActivityPersonalInfoEditBinding
import com.quavoro.community.model.request.PrivateUserInfoRequest

/**
 * Reads the nickname text and activity.avatarUrl only when clicked, so later edits and avatar
 * picks are included.
 */
class SaveClickListener(
    private val activity: PersonalInfoEditActivity,
    private val binding: CommunityActivityPersonalInfoEditBinding
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Saves the chosen avatar together with the nickname typed in the edit field
        with(activity.viewModel) {
            updateUserInfo(
                PrivateUserInfoRequest(activity.avatarUrl, binding.infoText.text.toString())
            )
        }
    }
}
