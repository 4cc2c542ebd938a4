/*
 * Handles the callbacks of the identity authentication screen, one case per index: submitting the
 * identity, the submit click, validating the ID number and name entered in dialogs, routing after
 * success, opening the face check or manual review from a token, and the more-options and
 * image-pick clicks. Each case casts its argument to the type its caller passes, so pairing an
 * index with the wrong event throws ClassCastException. Validated input is written into
 * viewModel.identityEntity and the matching form row, and updateNextButtonState is called after
 * each change. The routing cases depend on HrUserManager.userInfo step and staff status.
 */
package com.quavoro.hr.user.ui.identity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import android.Manifest
import android.content.Intent
import android.view.View
import com.quavoro.hr.user.model.BioassayToken
import com.quavoro.hr.user.ui.identity.web.BioassayWebActivity
import com.quavoro.hr.user.ui.dialog.MoreOperationDialog
import com.quavoro.hr.user.ui.home.HrLoginHomeActivity
import com.quavoro.hr.user.user.HrUserManager
import com.quavoro.ktutils.core.PermissionUtils
import com.quavoro.ktutils.core.showToast

class IdentityAuthAction(
    private val activity: IdentityAuthActivity,
    private val caseIndex: Int
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (caseIndex) {
            0 -> {
                val unit = it as Unit
                with(activity) {
                    // Runs in lifecycleScope, so the request is cancelled if the activity's
                    // lifecycle is destroyed.
                    lifecycleScope.launch { viewModel.sendIdentityAuth() }
                }
            }
            1 -> {
                val view = it as View
                with(activity) {
                    // Personal type goes to the face check and needs the camera first; without the
                    // permission, the launcher result handles the retry.
                    if (isPersonalType()) {
                        if (PermissionUtils.hasPermissions(activity, Manifest.permission.CAMERA)) {
                            requestBioassayToken()
                        } else {
                            permissionLauncher.launch(Manifest.permission.CAMERA)
                        }
                    } else {
                        val imageUri = imageUri
                        // Other types skip the face check and upload the chosen card photo for
                        // review.
                        uploadImg(imageUri)
                    }
                }
                // hr_1000019
                activity.dataTrack.addEvent("Register", "hr_1000019",
                    extValue1 = activity.viewModel.identityEntity.idCardType.toString())
            }
            2 -> {
                // Receives the text from the ID-number dialog opened by IdentityAuthDialogAction;
                // nothing is stored unless the input matches the pattern for the current type.
                val et = it as CharSequence
                with(activity) {
                    var text: String? = null
                    val input = et.toString()
                    if (isPersonalType()) {
                        //身份证号码：18位或15位
                        val match = Regex("(^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$)|(^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}$)")
                            .matches(input)
                        if (match) {
                            text = input
                        } else {
                            showToast("请输入正确身份证号码")
                            // Leaves the with block, so an invalid number never reaches
                            // identityEntity or the form row.
                            return@with
                        }
                    } else {
                        // Chooses the pattern by the region index of the selected address, for
                        // example "A123456789" passes index 3 and "A123456(7)" passes index 1.
                        val match = when (regionToIndex(binding.addressItem.getContent())) {
                            1 -> {
                                //香港身份号码
                                Regex("^((\\s?[A-Za-z])|([A-Za-z]{2}))\\d{6}(\\([0-9aA]\\)|[0-9aA])$").matches(input)
                            }
                            2 -> {
                                Regex("^[1|5|7][0-9]{6}\\([0-9Aa]\\)").matches(input)
                            }
                            3 -> {
                                //一个英文字母加九个数字
                                Regex("^[a-zA-Z][0-9]{9}$").matches(input)
                            }
                            else -> Regex("^[A-Z0-9]{1,10}$").matches(input)
                        }
                        if (match) {
                            text = input
                        } else {
                            showToast("请输入正确证件号码")
                            return@with
                        }
                    }
                    text?.let {
                        val identityEntity = viewModel.identityEntity
                        identityEntity.idCardNo = it
                        binding.idNumberItem.setContent(it)
                        updateNextButtonState()
                    }
                }
            }
            3 -> {
                val et = it as CharSequence
                with(activity) {
                    viewModel.identityEntity.name = et.toString()
                    binding.nameItem.setContent(et)
                    updateNextButtonState()
                }
            }
            4 -> {
                val unit = it as Unit
                with(activity) {
                    // Copies the confirmed name into the shared user info before leaving, so later
                    // screens read it from HrUserManager.
                    HrUserManager.userInfo.name = binding.nameItem.getContent()
                    val manager = HrUserManager
                    // Only a user at step 5 with staff status 0 goes on to personal authorization;
                    // every other user goes to the home screen.
                    if (manager.userInfo.totalStep == 5 && manager.userInfo.staffStatus==0 ) {
                        PersonalAuthActivity.start(this)
                    } else {
                        HrLoginHomeActivity.start(this, true)
                    }
                }
            }
            5 -> {
                // A null token does nothing; a non-empty token opens the web face check, and an
                // empty one falls back to manual review, passing the identity record under the
                // same key in both cases.
                val entity = it as BioassayToken?
                if (entity != null) {
                    val token = entity.token
                    if (token.isNotEmpty()) {
                        val identityEntity = activity.viewModel.identityEntity
                        val intent = Intent(activity, BioassayWebActivity::class.java)
                        intent.putExtra("key_token", token)
                        intent.putExtra("key_identity_entity", identityEntity)
                        activity.startActivity(intent)
                    } else {
                        val identityEntity = activity.viewModel.identityEntity
                        val intent = Intent(activity, ManualReviewActivity::class.java)
                        intent.putExtra("key_identity_entity", identityEntity)
                        activity.startActivity(intent)
                    }
                }
            }
            6 -> {
                val it = it as View
                val dialog = MoreOperationDialog(activity)
                dialog.show()
            }
            else -> {
                val it = it as View
                with(activity) {
                    // Passes null as the input because the launcher's contract needs none.
                    pickImageLauncher.launch(null)
                }
            }
        }
    }
}
