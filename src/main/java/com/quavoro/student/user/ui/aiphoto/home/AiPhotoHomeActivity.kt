/*
 * Home screen of the AI photo flow. Each of the two entry layouts and two title-bar buttons gets
 * its own AiPhotoHomeClickListener with a distinct code from 0 to 3. goSelectPhotoTemplateActivity
 * resolves the gender from cached user info, a refresh, or a SelectGenderDialog turned into a
 * suspend call. It then opens SelectPhotoTemplateActivity with the gender and size extras.
 * initData pads the title bar below the system bars, and onResume sends a page event.
 */
package com.quavoro.student.user.ui.aiphoto.home

import android.content.Intent
import android.os.Bundle

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding

import com.quavoro.ktutils.view.onClick
import androidx.activity.enableEdgeToEdge
import com.quavoro.dalibrary.DAHelper
import androidx.core.view.updatePadding
import com.quavoro.student.baselibrary.view.activity.StudentBindingActivity
import com.quavoro.student.user.R
import com.quavoro.student.user.databinding.StuUserActivityAiPhotoHomeBinding
import com.quavoro.student.user.ui.aiphoto.dialog.SelectGenderDialog
import com.quavoro.student.user.ui.aiphoto.template.SelectPhotoTemplateActivity
import com.quavoro.student.user.user.StudentUserManager
import com.xiaojinzi.component.anno.RouterAnno

import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

@RouterAnno(host = "other", path = "ai_photo")
class AiPhotoHomeActivity : StudentBindingActivity<StuUserActivityAiPhotoHomeBinding>() {
    override fun inflateBinding(): StuUserActivityAiPhotoHomeBinding {
        return StuUserActivityAiPhotoHomeBinding.inflate(layoutInflater)
    }

    override fun initView() {
        viewBinding.firstLayout.onClick(AiPhotoHomeClickListener(this, 0));
        viewBinding.secondLayout.onClick(AiPhotoHomeClickListener(this, 1));
    }

    override fun initData(savedInstanceState: Bundle?) {
        enableEdgeToEdge();
        viewBinding.root.apply {
            // Before the view is attached there are no insets yet; post runs after attachment, and
            // the second null check covers a view that is still detached then.
            if (rootWindowInsets == null) {
                // Insets are not attached yet, apply them once the view is laid out
                post {
                    if (rootWindowInsets != null) {
                        WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets, null)
                            .getInsets(WindowInsetsCompat.Type.systemBars()).let {
                                viewBinding.titleBar.updatePadding(top = it.top)
                            }
                    }
                }
            }else{
                WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets, null)
                    .getInsets(WindowInsetsCompat.Type.systemBars()).let {
                        viewBinding.titleBar.updatePadding(top = it.top)
                    }
            }
            // Reapplies the top padding on every later inset dispatch. Returning the insets
            // unchanged leaves them for child views.
            ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
                insets.apply {
                    getInsets(WindowInsetsCompat.Type.systemBars()).let {
                        viewBinding.titleBar.updatePadding(top = it.top)
                    }
                }
            }
        }
        viewBinding.titleBar.addBackButton().onClick(AiPhotoHomeClickListener(this, 2))
        viewBinding.titleBar.addRightImageButton(R.mipmap.stu_user_icon_link_35).onClick(AiPhotoHomeClickListener(this, 3))
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including a return from the template screen, not just on first
        // open.
        DAHelper.DAPageChain("ai_photo").apply {
            eventType = "aiphoto"
            eventId = "aiphoto_1001"
        }.send()
    }

    internal fun goSelectPhotoTemplateActivity(sizeType: SizeType) {
        // Tied to the activity lifecycle, so destroying the activity cancels a pending getGender,
        // whose cancellation handler then dismisses the dialog.
        lifecycleScope.launch {
            val gender = getGender()
            // Null only when no user info could be loaded. A dismissed dialog cancels the
            // coroutine instead, so this line is never reached and no navigation happens.
            if (gender != null) {
                startActivity(Intent(this@AiPhotoHomeActivity, SelectPhotoTemplateActivity::class.java).apply {
                    putExtra("gender", gender)
                    putExtra("size", sizeType)
                })
            }
        }
    }

    /**
     * 获取性别
     */
    private suspend fun getGender(): Gender? {
        // The refresh runs only when the flow holds no value yet, and it may itself return null.
        val userInfo = StudentUserManager.userInfoFlow.value
            ?: StudentUserManager.refreshUserInfo();

        // A sex of "男" or "女" maps straight to a gender without showing a dialog. Any other value,
        // including an empty one, asks the user.
        return if (userInfo == null) null
        else when (userInfo.sex) {
            "男" -> Gender.MAN
            "女" -> Gender.WOMAN
            else -> suspendCancellableCoroutine { continuation ->
                SelectGenderDialog(this).apply {
                    //男
                    bindMaleOption {
                        // Dialog delivers its dismiss listener through a posted message, so this
                        // resume happens first, and the later cancel on an already resumed
                        // continuation has no effect.
                        continuation.resume(Gender.MAN)
                    }
                    //女
                    bindFemaleOption {
                        continuation.resume(Gender.WOMAN)
                    }
                    //取消
                    setOnDismissListener {
                        // Any dismissal without a choice cancels the continuation, which ends the
                        // launched coroutine.
                        continuation.cancel()
                    }
                    // Covers cancellation from outside. The dismiss it causes calls cancel again,
                    // which does nothing on a continuation that is already cancelled.
                    continuation.invokeOnCancellation { dismiss() }
                }.show();
            }
        }
    }
}
