/*
 * Carries out one edit-profile action on EditCommunityUserInfoActivity, picked by the caseIndex
 * fixed at construction, so each instance serves as a one-argument callback. Case 1 sets up the
 * screen after the user info loads: it builds the title bar, fills the name and avatar, and
 * attaches a new index-0 handler to the save button. Case 0 reads the nickname and the cropped
 * file and hands them to the view model with the loaded user info. Case 4 ends the screen with
 * RESULT_OK. Cases 2 and 3 open the media dialog or the image picker, and any other index requests
 * the camera permission.
 */
package com.quavoro.community.ui.mine.edit

import android.Manifest
import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.quavoro.community.model.response.CommunityUserInfoResponse
import com.quavoro.community.util.loadImage
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import kotlin.coroutines.EmptyCoroutineContext

class EditUserInfoActionHandler(
    private val activity: EditCommunityUserInfoActivity,
    private val caseIndex: Int
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (caseIndex) {
            0 -> {
                // 保存昵称和头像
                val name = activity.binding.editText.text
                // Text made only of spaces is caught here too, so a blank nickname never reaches
                // saveUserInfo.
                if (name.isNullOrBlank()) {
                    activity.showToast("昵称不能为空～")
                    return
                }
                val viewModel = activity.viewModel
                val nickName = activity.binding.editText.text.trim().toString()
                val imageUri = activity.cropFile

                // If userInfo has not loaded yet, the tap does nothing.
                viewModel.userInfo.value?.let {
                    // 昵称为空时沿用原昵称
                    val userName = if (nickName.isEmpty()) it.name else nickName
                    viewModel.saveUserInfo(imageUri, it, userName)
                }
            }
            1 -> {
                // 用户信息加载完成后初始化界面
                val u = param as CommunityUserInfoResponse? ?: return
                activity.binding.titleBar
                    .addBackButton()
                    .setOnClickListener(EditUserInfoClickListener(activity, 0))
                activity.rightSaveBtn = activity.binding.titleBar
                    .addTextButton(null, "保存")
                    .apply {
                        // Save starts disabled, so the user cannot save before changing anything.
                        isEnabled = false
                        onClick(EditUserInfoActionHandler(activity, 0))
                    }

                activity.binding.editText.setText(u.name)
                // Without a head URL the avatar keeps whatever the layout shows by default.
                if (!u.headUrl.isNullOrEmpty()) {
                    activity.binding.avatarImage.loadImage(u.headUrl)
                }
                activity.binding.avatarImage.setOnClickListener(EditUserInfoClickListener(activity, 1))
                // The watcher is added after setText, so filling in the current name does not
                // trigger it.
                activity.binding.editText.addTextChangedListener(EditUserInfoTextWatcher(activity))
            }
            2 -> activity.showPickMediaDialog()
            3 -> activity.pickImageLauncher.launch(null)
            4 -> {
                // 保存成功
                activity.showToast("保存成功")
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            else -> activity.permissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}
