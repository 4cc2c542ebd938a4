/*
 * Runs one callback of GeneratePhotoResultActivity, chosen by the kind fixed at construction, so
 * each instance stands for a single action. Kinds 3 and 4 read p1: a URL String that shows the
 * success layout, or a title and description Pair that shows the expire layout. The other kinds
 * ignore p1. Kinds 1, 2, 5 and any unknown kind navigate home, and kinds 2 and 5 also send the
 * aiphoto_1011 event. Kind 0 saves the photo in the lifecycle scope, and kind 6 opens the invite
 * share dialog.
 */
package com.quavoro.student.user.ui.aiphoto.result

import android.view.View
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.lifecycle.lifecycleScope
import coil3.SingletonImageLoader
import coil3.request.ImageRequest
import coil3.request.target
import com.quavoro.baselibrary.extension.buildOssUrl
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.ktutils.view.onClick
import com.quavoro.student.user.ui.aiphoto.dialog.AiPhotoShareDialog
import com.quavoro.student.user.ui.aiphoto.dialog.AiPhotoShareType
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Click, back-press and observer callbacks of [GeneratePhotoResultActivity], selected by [kind].
 */
class ResultActionHandler(val activity: GeneratePhotoResultActivity, val kind: Int) : Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                with(activity) {
                    // The same imageFile goes to savePhoto and later to onPhotoSaved, so both work
                    // with one path under the external cache directory.
                    val imageFile = File(externalCacheDir, "ai_photo/temp.png")
                    // The loading, completion and error handlers are chained onto the launch
                    // before the final start() call.
                    launchCatchLazy(lifecycleScope, EmptyCoroutineContext) { savePhoto(imageFile) }
                        .onStart { showLoading() }
                        .onCompletion { onPhotoSaved(imageFile) }
                        .onError { onPhotoSaveFailed() }
                        .start()
                }
            }
            1 -> {
                activity.navigateToHome()
            }
            2 -> {
                activity.navigateToHome()
                DAHelper.DAPageChain("ai_photo_result").apply {
                    eventType = "aiphoto"
                    eventId = "aiphoto_1011"
                }.send()
            }
            3 -> {
                val url = p1 as String
                // Exactly one of the three state layouts stays visible, here the success one.
                activity.binding.layoutGenerateProgress.root.visibility = View.GONE
                activity.binding.layoutExpire.root.visibility = View.GONE
                activity.binding.layoutSuccess.root.visibility = View.VISIBLE
                // X stays at 1 while Y goes from 1 to 0, pivoting on the mask's bottom edge, so a
                // 200px tall mask shrinks to 0 toward its bottom over 800 ms.
                val scaleAnimation = ScaleAnimation(
                    1f, 1f, 1f, 0f,
                    Animation.RELATIVE_TO_PARENT, 0.5f,
                    Animation.RELATIVE_TO_SELF, 1.000f
                )
                scaleAnimation.duration = 800
                scaleAnimation.repeatCount = 0
                // fillAfter keeps the mask at zero height after the animation ends, so it does not
                // spring back.
                scaleAnimation.fillAfter = true
                activity.binding.layoutSuccess.viewGradientMask.startAnimation(scaleAnimation)

                activity.binding.layoutSuccess.ivSubResult.apply {
                    // Sizes come from layout params, not measured size, so a view without params
                    // passes 0, and MATCH_PARENT or WRAP_CONTENT would pass -1 or -2 to
                    // buildOssUrl.
                    val width = layoutParams?.width ?: 0
                    val height = layoutParams?.height ?: 0
                    val imageLoader = SingletonImageLoader.get(context)
                    val request = ImageRequest.Builder(context)
                        .data(buildOssUrl(width, height, url))
                        .target(this)
                        .build()
                    imageLoader.enqueue(request)
                }
            }
            4 -> {
                // first becomes the expire title and second the description.
                p1 as Pair<CharSequence, CharSequence>
                activity.binding.layoutSuccess.root.visibility = View.GONE
                activity.binding.layoutGenerateProgress.root.visibility = View.GONE
                activity.binding.layoutExpire.root.visibility = View.VISIBLE
                with(activity.binding.layoutExpire) {
                    tvTitle.text = p1.first
                    tvDesc.text = p1.second
                    // The action button gets a new handler of kind 2, so tapping it goes home and
                    // sends the aiphoto_1011 event.
                    btnAction.onClick(ResultActionHandler(activity, 2))
                }
            }
            5 -> {
                activity.navigateToHome()
                DAHelper.DAPageChain("ai_photo_result").apply {
                    eventType = "aiphoto"
                    eventId = "aiphoto_1011"
                }.send()
            }
            6 -> {
                val type = AiPhotoShareType.Invite
                val content = "快来和我一起免费体验【大学生Ai证件照】吧！"
                // Shows the share dialog in Invite mode with the fixed invite text, then records
                // the aiphoto_1012 event.
                AiPhotoShareDialog(activity, type, content).show()

                DAHelper.DAPageChain("ai_photo_result").apply {
                    eventType = "aiphoto"
                    eventId = "aiphoto_1012"
                }.send()
            }
            else -> {
                // Any kind outside 0 to 6 only navigates home, the same as kind 1.
                activity.navigateToHome()
            }
        }
    }
}
