package com.quavoro.community.ui.publish

import android.Manifest
import android.app.Activity
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.community.model.request.PublishRequest
import com.quavoro.ktutils.core.showToast

/**
 * A lambda callback class for CommunityPublishActivity.
 *
 * Used to handle different button clicks and events in the publishing activity.
 *
 * Functions:
 * - invoke(parameter: Any?):
 *     Handles the click or event based on the provided typeId: publishing the post,
 *     reacting to a successful publish, opening the camera or image picker,
 *     requesting the camera permission, and confirming the exit.
 *
 * @param activity: Reference to the CommunityPublishActivity.
 * @param typeId: Integer identifier to distinguish callback types.
 */
class PublishActivityCallback(private val activity: CommunityPublishActivity, private val typeId: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(parameter: Any?) {
        when (typeId) {
            0 -> {
                // Type 0 expects a List<String>, which becomes the last field of the request; any
                // other parameter type throws a ClassCastException here.
                val list = parameter as List<String>
                // A null type value is sent as an empty string rather than stopping the publish.
                val request = PublishRequest(
                    activity.typeArgument.value ?: "",
                    activity.binding.editText.text.toString(),
                    false,
                    list
                )
                activity.viewModel.publishPost(request)
            }
            1 -> {
                activity.showToast("发布成功")
                // The feed that opened the screen shows the new post.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            2 -> activity.openCamera()
            3 -> activity.pickImageLauncher.launch(null)
            4 -> activity.requestPermissionLauncher.launch(Manifest.permission.CAMERA)
            5 -> activity.finish()
            6 -> {
                // Ask before leaving only when there is something that would be lost
                if (activity.isEdited) {
                    TipsCommonDialog(activity).apply {
                        setTitleText("确定要退出吗？")
                        setCancelButton()
                        // The confirm button uses type 5, which finishes without checking isEdited
                        // again, so confirming cannot reopen this dialog.
                        setSecondaryButton(null, PublishActivityCallback(activity, 5))
                        show()
                    }
                } else {
                    activity.finish()
                }
            }
            else -> activity.onBackPressedDispatcher.onBackPressed()
        }
    }
}
