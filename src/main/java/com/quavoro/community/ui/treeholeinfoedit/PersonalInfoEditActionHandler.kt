/*
 * Handles the personal info edit screen's events, picked by action. Action 0 submits the name text
 * together with avatarUrl. Action 1 asks for a new name and disables that button until action 4
 * delivers the result. Action 2 applies a chosen avatar. Action 5 handles the save result message.
 * Actions 3, 6, 7 and the default case finish the screen, confirm exit or open the avatar dialog.
 * The handlers share state only through the activity: avatarUrl, the binding's enabled flags and
 * the viewModel.
 */
package com.quavoro.community.ui.treeholeinfoedit

import android.view.View
import androidx.activity.OnBackPressedCallback
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.community.model.request.PrivateUserInfoRequest
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.showToast

// Shared callback of the personal info edit screen; action selects which callback it is.
class PersonalInfoEditActionHandler(private val activity: PersonalInfoEditActivity, private val action: Int) : (Any?) -> Unit {
    override fun invoke(argument: Any?) {
        when (action) {
            0 -> {
                with(activity) {
                    // The text is read at submit time, so it includes any manual edits and any
                    // name set by action 4.
                    binding.infoText.text.toString().run {
                        avatarUrl.let {
                            // The request pairs the current text with avatarUrl, which action 2
                            // sets.
                            PrivateUserInfoRequest(headUrl = it, nickName = this)
                        }
                    }.run {
                        viewModel.updateUserInfo(this)
                    }
                }
            }
            1 -> {
                val view: View = argument as View
                // Prevents repeated requests. Action 4 re-enables the view whether or not a name
                // arrives.
                activity.binding.secondaryText.isEnabled = false
                activity.viewModel.changeName()

                DAHelper.addEvent("sdgrzly", "bbs", "bbs_1000018")
            }
            2 -> {
                // The argument must be a non-null String, or the cast throws.
                val avatar = argument as String
                activity.avatarUrl = avatar
                activity.binding.avatarImage.run {
                    // As in AvatarAdapter, a view without layout params asks for a 0 by 0 size.
                    val width = layoutParams?.width ?: 0
                    val height = layoutParams?.height ?: 0
                    val loader = SingletonImageLoader.get(context)
                    val request = ImageRequest.Builder(context = context).apply {
                        data(buildOssUrl(width, height, avatar))
                        target(this@run)
                    }.build()
                    loader.enqueue(request)
                }
                // Choosing an avatar enables saving even if the name is unchanged.
                activity.binding.submitButton.isEnabled = true
            }
            3 -> {
                activity.finish()
            }
            4 -> {
                val name = argument as String?
                activity.binding.secondaryText.isEnabled = true
                // A null name only re-enables secondaryText and leaves the text and the submit
                // state as they were.
                if (name != null) {
                    with (activity.binding) {
                        infoText.setText(name)
                        submitButton.isEnabled = true
                    }
                }
            }
            5 -> {
                val message = argument as String
                // An exact match keeps the screen open with submit disabled. Any other message is
                // shown as a toast and closes the screen.
                if (message == "保存失败") {
                    activity.binding.submitButton.isEnabled = false
                } else {
                    activity.showToast(message)
                    activity.finish()
                }
            }
            6 -> {
                val callback: OnBackPressedCallback = argument as OnBackPressedCallback
                // Back presses and view clicks (action 7) both go through the same exit
                // confirmation.
                activity.confirmExit()
            }
            7 -> {
                val view: View = argument as View
                activity.confirmExit()
            }
            else -> {
                val view: View = argument as View
                // Creates a new dialog on each click. Because it shares the activity's viewModel,
                // an avatar picked there is written to viewModel.nickName.
                AvatarListPopupDialog(context = activity, viewModel = activity.viewModel).show()

                DAHelper.addEvent("sdgrzly", "bbs", "bbs_1000019")
            }
        }
    }
}
