/*
 * Handles UploadPhotoActivity's click actions through an integer kind fixed at construction, one
 * instance per control. Kinds 0 and 1 open the photo source picker. Kind 2 checks the remaining
 * count, then offers either generation or an invite. Kind 3 opens the invite share dialog, 4 and 5
 * start gallery picking or the camera, and 6 requests camera permission. Any other kind treats its
 * argument as a generated photo URL and opens the result screen. Kinds 2 and 3 also send analytics
 * events through DAHelper.
 */
package com.quavoro.student.user.ui.aiphoto.update

import android.Manifest
import android.content.Intent
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.view.isVisible
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.ui.search.intern.SearchInternFunctions
import com.quavoro.ktutils.core.ActivityManageUtil
import com.quavoro.ktutils.core.showToast
import com.quavoro.student.user.R
import com.quavoro.student.user.ui.aiphoto.dialog.AiPhotoShareDialog
import com.quavoro.student.user.ui.aiphoto.dialog.AiPhotoShareType
import com.quavoro.student.user.ui.aiphoto.result.GeneratePhotoResultActivity
import com.quavoro.student.user.ui.aiphoto.template.SelectPhotoTemplateActivity
import java.io.File

class UploadPhotoClickListener(private val activity: UploadPhotoActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // Kinds 0, 1, 2, 4 and 5 expect a View (3 and 6 are dialog buttons). Any other argument type throws ClassCastException
                // here.
                val it = p1 as View
                activity.showPhotoSourceDialog()
            }
            1 -> {
                val it = p1 as View
                activity.showPhotoSourceDialog()
            }
            2 -> {
                val it = p1 as View
                // With a remaining count above zero the user may generate. Zero or a negative
                // count shows the invite dialog instead.
                if (activity.remainingCountLazy.value > 0) {
                    val file: File? = activity.compressedPhotoFile
                    // Without a compressed photo only a toast appears, and no dialog or analytics
                    // event follows.
                    if (file == null) {
                        activity.showToast("请上传照片")
                    } else {
                        TipsCommonDialog(activity).apply {
                            setIcon(R.drawable.stu_user_ic_upload_sel, 0)
                            setTitleText("提示")
                            setMessage(activity.uploadTipsLazy.value)
                            setCancelButton()
                            // The confirm button hands the non-null file to
                            // GeneratePhotoClickListener, which dismisses this dialog itself and
                            // starts generation.
                            setSecondaryButton("确定", GeneratePhotoClickListener(activity, file))
                            show()
                        }
                        //aiphoto_1007
                        DAHelper.DAPageChain("ai_photo_upload").apply {
                            eventType = "aiphoto"
                            eventId = "aiphoto_1007"
                        }.send()
                    }
                } else {
                    TipsCommonDialog(activity).apply {
                        setIcon(R.drawable.stu_user_ic_invite, 0)
                        setTitleText("邀请助力")
                        setMessage("剩余免费使用次数：0次\n邀请一名新用户，即可获得2次使用次数")
                        val tips: CharSequence = "*首次注册并登录示例应用即视为新用户"
                        binding.messageText.apply {
                            isVisible = true
                            text = tips
                        }
                        // Links in the tips only become clickable for spannable text
                        if (tips is Spannable) {
                            binding.contentText.movementMethod = LinkMovementMethod.getInstance()
                        }
                        // Cancel passes the dialog's negative button to a SearchInternFunctions
                        // instance built with 20.
                        setCancelButton(listener = { SearchInternFunctions(20)(binding.negativeButton) })
                        // The invite button reuses this class with kind 3, which ignores its
                        // argument and opens the share dialog.
                        setPrimaryButton("立即邀请", -14538446, UploadPhotoClickListener(activity, 3))
                        show()
                    }
                    //aiphoto_1008
                    DAHelper.DAPageChain("ai_photo_upload").apply {
                        eventType = "aiphoto"
                        eventId = "aiphoto_1008"
                    }.send()
                }
            }
            3 -> {
                // Kind 3 never casts its argument, so it works as a dialog button listener
                // whatever value the button passes.
                AiPhotoShareDialog(
                    activity,
                    AiPhotoShareType.Invite,
                    "快来和我一起免费体验【大学生Ai证件照】吧！"
                ).show()
                //aiphoto_1009
                DAHelper.DAPageChain("ai_photo_upload").apply {
                    eventType = "aiphoto"
                    eventId = "aiphoto_1009"
                    eventValue = "确认"
                }.send()
            }
            4 -> {
                val it = p1 as View
                // The picture launcher is started with no input, and its result returns through
                // the activity's launcher callback.
                activity.selectPictureLauncher.launch(null)
            }
            5 -> {
                val it = p1 as View
                activity.openCamera()
            }
            6 -> {
                // Like kind 3, kind 6 does not cast its argument. It asks for CAMERA through the
                // activity's permission launcher.
                activity.cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
            else -> {
                // Unlisted kinds expect a nullable String. A null argument does nothing, so the
                // user stays on this screen.
                val it = p1 as String?
                if (it != null) {
                    val templateUuid = activity.templateUuidLazy.value
                    val size = activity.sizeTypeLazy.value
                    val bgColor = activity.bgColorLazy.value
                    // The template, size and background color go with the photo URL as extras, and
                    // the result screen must read these same keys.
                    val intent = Intent(activity, GeneratePhotoResultActivity::class.java)
                        .putExtra("key_photoUrl", it)
                        .putExtra("templateUuid", templateUuid)
                        .putExtra("size", size)
                        .putExtra("bgColor", bgColor)
                    activity.startActivity(intent)
                    // The template picker is finished and then this activity, so neither remains
                    // behind the result screen.
                    ActivityManageUtil.finishActivity(SelectPhotoTemplateActivity::class.java)
                    activity.finish()
                }
            }
        }
    }
}
