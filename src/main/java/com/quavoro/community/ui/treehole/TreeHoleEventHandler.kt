/*
 * Reacts to clicks and observed data on TreeHoleFragment, choosing the action by the type id fixed
 * at construction. Each id expects its own parameter type, and invoke casts to it, so a parameter
 * of the wrong type throws ClassCastException. The post branch checks the daily quota and account
 * status before launching the post screen. The receive branches show a TipsDialog whose button
 * calls back into the fragment through TreeHoleClickListener, then reset the receive button.
 */
package com.quavoro.community.ui.treehole

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import com.quavoro.community.model.response.ReceiveLetterResponse
import com.quavoro.community.ui.posttreehole.PostLetterActivity
import com.quavoro.dalibrary.DAHelper

/**
 * Handles clicks and observed data changes of TreeHoleFragment.
 *
 * @param fragment: Reference to the TreeHoleFragment.
 * @param typeId: Identifier representing the type of event.
 */
internal class TreeHoleEventHandler(private val fragment: TreeHoleFragment, private val typeId: Int) : (Any?) -> Unit {
    @SuppressLint("SetTextI18n")
    @Suppress("UNCHECKED_CAST")
    override fun invoke(parameter: Any?) {
        when (typeId) {
            0 -> fragment.requireActivity().finish()
            1 -> {
                fragment.closeTreeHoleGuide()
                DAHelper.addEvent("sdydy", "bbs", "bbs_1000026", extValue1 = "skip")
            }
            2 -> {
                // A null count is treated as 0, so the daily-limit dialog also appears before the
                // counts load; for example, Pair(2, 0) shows the dialog and Pair(2, 1) goes on to
                // the status check.
                if ((fragment.viewModel.letterCounts.value?.second ?: 0) <= 0) {
                    TipsDialog(fragment.requireContext(), "发送达到每日上限", "今天投递量达到上限啦，别把小树熊累坏了，明天再来吧～", "去信箱看看").apply {
                        // Id 1 opens the community homepage for the "User_Uuid" argument, or for
                        // an empty string if that argument is missing.
                        setButtonClickListener(TreeHoleClickListener(fragment, 1))
                        show()
                    }
                } else {
                    val userInfo = fragment.viewModel.userInfo.value
                    // Status 2 marks an account restricted for violating the rules
                    if (userInfo?.status == 2) {
                        // Falls back to the built-in notice when the user info or its tips text is
                        // null.
                        TipsDialog(fragment.requireContext(), "账号违规通知", fragment.viewModel.userInfo.value?.tips ?: "亲爱的树洞居民，你违反了《树洞社区管理公约》。", "知道了").show()
                    } else {
                        DAHelper.addEvent("sdsy", "bbs", "bbs_1000002")
                        val intent = Intent(fragment.requireContext(), PostLetterActivity::class.java)
                        fragment.postLetterLauncher.launch(intent)
                    }
                }
            }
            // A null post id does nothing, and the receive button stays as it is.
            3 -> {
                (parameter as Long?)?.let { postId ->
                    fragment.showAnimationDialog(1, postId)
                    fragment.resetReceiveButton()
                }
            }
            4 -> {
                val type = parameter as ReceiveLetterResponse.Type
                val content = type.value
                // The when covers every Type subclass; Success shows no dialog but still reaches
                // the reset below.
                when (type) {
                    is ReceiveLetterResponse.Type.Random -> TipsDialog(fragment.requireContext(), "小树熊派件不成功", content, "再试一次").apply {
                        // Id 0 retries by calling viewModel.receiving() again.
                        setButtonClickListener(TreeHoleClickListener(fragment, 0))
                        show()
                    }
                    is ReceiveLetterResponse.Type.UserInfoMiss,
                    is ReceiveLetterResponse.Type.Unknown -> TipsDialog(fragment.requireContext(), "小树熊派件不成功", content, "知道了").show()
                    is ReceiveLetterResponse.Type.Success -> Unit
                    is ReceiveLetterResponse.Type.UpperLimit -> TipsDialog(fragment.requireContext(), "收取次数达到上限", content, "去信箱看看").apply {
                        // Id 2 falls into the else branch, which opens the homepage exactly as id
                        // 1 does.
                        setButtonClickListener(TreeHoleClickListener(fragment, 2))
                        setOnDismissListener(TreeHoleDismissListener(fragment))
                        show()
                    }
                    is ReceiveLetterResponse.Type.UserMute -> TipsDialog(fragment.requireContext(), "账号违规通知", content, "知道了").show()
                }
                // Runs for every outcome, including Success.
                fragment.resetReceiveButton()
            }
            5 -> (parameter as Pair<*, *>).let { pair ->
                fragment.binding.titleText.text = "剩余：${pair.first}次"
                // For example, Pair(3, 5) gives "剩余：3次" and "剩余：5次"; a null element prints as
                // "null".
                fragment.binding.subtitleText.text = "剩余：${pair.second}次"
            }
            6 -> {
                val list = parameter as List<String>
                fragment.binding.tipsView.visibility = View.VISIBLE
                fragment.binding.tipsView.setTextList(list)
            }
            else -> fragment.binding.backgroundView.visibility = if ((parameter as Boolean)) View.VISIBLE else View.GONE
        }
    }
}
