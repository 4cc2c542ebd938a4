/*
 * Produces, on each invoke, the value or side effect the activity asks for by tag. The values are
 * intent parameters with defaults, the crop options, the save button and the avatar click
 * listener. The remaining branches launch the picker, the camera or the preset-avatar screen and
 * are used for their effect.
 */
package com.quavoro.resume.ui.editPersonalInfo

import android.content.Intent
import androidx.core.content.IntentCompat
import com.quavoro.ktutils.view.onClick
import com.quavoro.resume.R
import com.quavoro.resume.databinding.ResumeActivityEditPersonalInfoBinding
import com.quavoro.resume.databinding.ResumeViewTitleBarRightBtnBinding
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.ui.editPersonalInfo.avatar.PresetAvatarActivity
import com.xiaojinzi.component.support.ParameterSupport
import com.yalantis.ucrop.UCrop

/**
 * Supplies lazily created values and click actions of [EditPersonalInfoActivity], selected by [tag].
 */
class EditPersonalInfoSupplier(
    private val activity: EditPersonalInfoActivity,
    private val tag: Int
) : (() -> Any?) {
    override fun invoke(): Any? {
        return when (tag) {
            6 -> {
                // Throws if baseInfo is still null; the current headUuid is passed along to the
                // preset screen.
                val baseInfo = activity.baseInfo!!
                val intent = Intent(activity, PresetAvatarActivity::class.java)
                intent.putExtra("key_uuid", baseInfo.headUuid)
                activity.presetAvatarLauncher.launch(intent)
                Unit
            }

            0 -> {
                // A missing id yields an empty string rather than null.
                ParameterSupport.getString(activity.intent, "id") ?: ""
            }

            1 -> {
                AvatarChangeClickListener(activity)
            }

            7 -> {
                activity.takePhoto()
            }

            5 -> {
                // Null when there is no intent or no such extra; IntentCompat chooses the typed
                // lookup on newer API levels.
                activity.intent?.let {
                    IntentCompat.getParcelableExtra(
                        it,
                        "resume_response",
                        ResumeDetailResponse2.Info.Base::class.java
                    )
                }
            }

            2 -> {
                // A square 1:1 crop with the themed toolbar and status bar and the bottom controls
                // shown.
                UCrop.Options().apply {
                    this.withAspectRatio(1f, 1f)
                    val toolBarColor = activity.getColor(R.color.resume_color_app_theme)
                    this.setToolbarColor(toolBarColor)
                    this.setStatusBarColor(toolBarColor)
                    this.setActiveWidgetColor(activity.getColor(R.color.resume_color_white))
                    this.setToolbarWidgetColor(0xFF333333.toInt())
                    this.setHideBottomControls(false)
                }
            }

            4 -> {
                // Inflated against the title bar; a tap on the button runs EditPersonalInfoHandler
                // with tag 0.
                ResumeViewTitleBarRightBtnBinding.inflate(
                    activity.layoutInflater,
                    activity.binding.titleBar
                ).apply {
                    rootLayout.text = "保存"
                    rootLayout.onClick(EditPersonalInfoHandler(activity, 0))
                }
            }


            3 -> {
                // Falls back to "chinese" when no language parameter is given.
                ParameterSupport.getString(activity.intent, "language") ?: "chinese"
            }

            else -> {
                // The picker launcher is started with a null input.
                activity.pickImageLauncher.launch(null)
            }
        }
    }


}
