/*
 * Handles every user action on the letter-posting screen through one function object, where the
 * constructor's selector picks the branch and the argument is cast to match it. All branches read
 * or write the activity's paperUrl, paperColor, binding and viewModel directly, so these must be
 * set up before any instance is invoked. Sending takes the edit text's content, posts it through
 * privateApi.postLetter and puts the mapped outcome into viewModel.postResult. Leaving the screen,
 * a successful post, or a choice in the back dialog decides whether the draft is kept, saved or
 * cleared.
 */
package com.quavoro.community.ui.posttreehole

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.dialog.TipsCommonDialog
import com.quavoro.community.api.privateApi
import com.quavoro.community.databinding.CommunityActivityPostLetterBinding
import com.quavoro.community.model.request.LetterInfoRequest
import com.quavoro.community.model.response.PostLetterResponse
import com.quavoro.community.ui.letterpaper.LetterPaperActivity
import com.quavoro.dalibrary.DAHelper
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.ktutils.core.showToast
import kotlin.coroutines.EmptyCoroutineContext

class PostLetterAction(
    private val activity: PostLetterActivity,
    private val selector: Int,
) : (Any) -> Unit {

    /**
     * The argument must be the type that the selector expects. A mismatch, such as a View given
     * with selector 4, throws ClassCastException at the cast.
     */
    override fun invoke(it: Any) {
        when (selector) {
            0 -> sendPost(it as View)
            1 -> onBack(it as View)
            2 -> gotoPaper(it as View)
            3 -> onBackCallback(it as OnBackPressedCallback)
            4 -> showTips(it as PostLetterResponse.Type)
            else -> {
                // Any selector other than 0 to 4 lands here and restores a LetterInfoRequest, such
                // as a saved draft, onto the screen.
                it as LetterInfoRequest
                //当前paperUrl
                activity.paperUrl = it.paperUrl

                //当前paperColor
                activity.paperColor = it.paperColor
                activity.applyPaper(activity.binding.root, it.paperUrl)
                activity.binding.editText.setText(it.content)
            }
        }
    }

    private fun gotoPaper(view: View) {
        val intent = Intent(activity, LetterPaperActivity::class.java).apply {
            // Passes the current paperUrl to the picker under key_current_index. The chosen paper
            // comes back through paperLauncher.
            putExtra("key_current_index", activity.paperUrl)
        }
        activity.paperLauncher.launch(intent)

        DAHelper.addEvent("sdfby", "bbs", "bbs_1000012")
    }

    private fun onBack(view: View) {
        // Routes the click through the dispatcher, so it follows the same path as a system back
        // press and reaches any enabled callback.
        activity.onBackPressedDispatcher.onBackPressed()
    }

    private fun onBackCallback(callback: OnBackPressedCallback) {
        val text = activity.binding.editText.text
        if (text.isNullOrEmpty()) {
            activity.viewModel.saveContentDraft(null)
            // The callback is disabled before the back press is dispatched again. Otherwise the
            // dispatcher would call this handler again and the screen would never close.
            callback.isEnabled = false
            activity.onBackPressedDispatcher.onBackPressed()
        } else {
            //展示草稿弹框.
            TipsCommonDialog(activity).run {
                setTitleText("提示")
                setMessage("是否保存已编辑内容到草稿箱")
                // Choosing not to save leaves any stored draft unchanged and only lets the back
                // press through.
                setCancelButton("不保存") { _ ->
                    callback.isEnabled = false
                    activity.onBackPressedDispatcher.onBackPressed()
                }

                setPrimaryButton("保存") { _ ->
                    activity.viewModel.saveContentDraft(
                        LetterInfoRequest(
                            content = text.toString(),
                            paperUrl = activity.paperUrl,
                            paperColor = activity.paperColor
                        )
                    )
                    // Calls finish directly instead of dispatching back, so the callback stays
                    // enabled and the dialog is not shown a second time.
                    activity.finish()
                }
                show()
            }
        }
    }

    private fun showTips(type: PostLetterResponse.Type) {
        // On success the draft is cleared and the caller gets RESULT_OK. Every other type only
        // shows its value as a toast, and the screen stays open.
        if (type is PostLetterResponse.Type.Success) {
            activity.viewModel.saveContentDraft(null)
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        } else {
            activity.showToast(type.value)
        }
    }

    private fun sendPost(view: View) {
        val text = activity.binding.editText.text
        // Empty content posts nothing, but the analytics event at the end still fires either way.
        if (text.isNullOrEmpty()) {
            activity.showToast("信件内容不可以为空.")
        } else {
            val request = LetterInfoRequest(text.toString(), activity.paperUrl, activity.paperColor)
            activity.viewModel.apply {
                // The job is lazy so that the onError and onCompletion handlers are attached
                // before start() runs it.
                viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
                    showProgress("发送中...")

                    val response = privateApi.postLetter(request)

                    //清除草稿
                    saveContentDraft(null)

                    //处理结果
                    val type = response.data?.run {
                        // Maps the server's code to a type, for example 2 to UserMute. When
                        // response.data is null, type is null and postResult receives null.
                        when (this.type) {
                            0 -> PostLetterResponse.Type.Success(tips.orEmpty())
                            1 -> PostLetterResponse.Type.UserInfoMiss(tips.orEmpty())
                            2 -> PostLetterResponse.Type.UserMute(tips.orEmpty())
                            3 -> PostLetterResponse.Type.UpperLimit(tips.orEmpty())
                            else -> PostLetterResponse.Type.Unknown(tips.orEmpty())
                        }
                    }
                    // Only reached when the request succeeds. On an exception, nothing is posted
                    // and the error is shown as a toast.
                    postResult.value = type
                }.apply {
                    onError.add { e ->
                        showErrorToast(e)
                    }
                    onCompletion.add {
                        hideProgress()
                    }
                }.start()
            }
        }

        DAHelper.addEvent("sdfby", "bbs", "bbs_1000013")
    }
}
