/*
 * Handles the callbacks of the manual review screen by case index: submitting the review,
 * uploading the picked image, closing, routing after success, and picking an image. Each case
 * casts its argument to the type its caller passes, so a mismatched index and event throws
 * ClassCastException.
 */
package com.quavoro.hr.user.ui.identity

import com.quavoro.hr.user.model.entity.IdentityEntity

import android.view.View
import com.quavoro.hr.user.ui.home.HrLoginHomeActivity
import com.quavoro.hr.user.user.HrUserManager

class ManualReviewAction(
    private val activity: ManualReviewActivity,
    private val caseIndex: Int
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (caseIndex) {
            0 -> {
                val unit = it as Unit
                with(activity) {
                    // Called directly, without launching a coroutine here, unlike the identity
                    // screen's submit.
                    viewModel.sendIdentityAuth()
                }
            }
            1 -> {
                val it = it as View
                with(activity) {
                    // Uploads whatever imageUri the screen currently holds, which the pick-image
                    // case fills.
                    uploadImg(imageUri)
                }
            }
            2 -> {
                val it = it as View
                with(activity) {
                    finish()
                }
            }
            3 -> {
                val it = it as Unit
                with(activity) {
                    // Takes the name from the identity record held in lazyAction, which must be an
                    // IdentityEntity for the cast to succeed.
                    HrUserManager.userInfo.name = (lazyAction.value as IdentityEntity).name
                    val manager = HrUserManager
                    // Uses the same rule as the identity screen: step 5 with staff status 0
                    // continues to personal authorization, and every other user goes home.
                    if (manager.userInfo.totalStep == 5 && manager.userInfo.staffStatus==0 ) {
                        PersonalAuthActivity.start(this)
                    } else {
                        HrLoginHomeActivity.start(this, true)
                    }
                }
            }
            else -> {
                val it = it as View
                with(activity) {
                    pickImageLauncher.launch(null)
                }
            }
        }
    }
}
