/*
 * Shows a reward dialog whose text comes from Bundle arguments written by newInstance and read
 * lazily inside onCreateDialog. The reward type decides which of the first two buttons stay
 * visible and how the copy button is labelled, while a null or other type leaves the layout as
 * inflated. The click handlers read leftCallback and rightCallback only at click time, so a caller
 * can assign them any time before the user taps.
 */
package com.quavoro.tasksystem.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.quavoro.baselibrary.auto.AutoClearedValueFragmentOnDestroyView
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.ktutils.view.onClick
import com.quavoro.tasksystem.databinding.TaskDialogAwardLinkCodeBinding
import com.quavoro.tasksystem.model.RewardModel

/**
 * 内容: 显示带链接、兑换码、密码等信息的领取奖品类型展示样式
 */
class AwardLinkCodeDialog : DialogFragment() {

    /**
     * Each lazy reads arguments once, on first value access, which happens in onCreateDialog after
     * newInstance has set them.
     */
    val titleLazy: Lazy<String?> = lazy { arguments?.getString("title") }
    val leftStrLazy: Lazy<String?> = lazy { arguments?.getString("leftStr") }
    val rightStrLazy: Lazy<String?> = lazy { arguments?.getString("rightStr") }
    val tipsLazy: Lazy<String?> = lazy { arguments?.getString("tips") }
    val taskTypeLazy: Lazy<RewardModel.RewardType?> = lazy { arguments?.getParcelable<RewardModel.RewardType>("taskType") }

    private var viewBinding: TaskDialogAwardLinkCodeBinding by AutoClearedValueFragmentOnDestroyView(this)

    var leftCallback: (() -> Unit)? = null
    var rightCallback: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewBinding = TaskDialogAwardLinkCodeBinding
            .inflate(layoutInflater, null, false)

        viewBinding.firstText.text = titleLazy.value
        viewBinding.secondText.apply {
            text = tipsLazy.value
            // Hidden for null, empty or whitespace-only tips, although the text is still assigned.
            isVisible = tipsLazy.value.isNullOrBlank().not()
        }
        // Visibility must be settled here before the firstButton check below, which decides whether the
        // left action is wired. A null type changes nothing.
        when (taskTypeLazy.value) {
            RewardModel.RewardType.COUPON -> {
                with(viewBinding) {
                    // Hiding firstButton also leaves leftCallback unattached.
                    firstButton.isVisible = false
                    secondButton.isVisible = false
                    thirdButton.text = "复制券码"
                }

            }

            RewardModel.RewardType.LINK -> {
                with(viewBinding) {
                    // LINK keeps firstButton visible, so the left action is wired below.
                    secondButton.isVisible = false
                    thirdButton.text = "复制链接"
                }
            }

            RewardModel.RewardType.PAN -> {
                with(viewBinding) {
                    // If rightStr is null or blank, secondButton is hidden and the copy button
                    // gets the link-only label; if rightStr is non-blank, secondButton is shown
                    // and the label switches to link and password.
                    secondButton.isVisible = rightStrLazy.value.isNullOrBlank().not()
                    secondButton.text = rightStrLazy.value
                    thirdButton.text = if (secondButton.isVisible) {
                        "复制链接及密码"
                    } else {
                        "复制链接"
                    }
                }
            }

            else -> {}
        }
        // This is set for every reward type, and no click listener is attached to fourthButton
        // here.
        viewBinding.fourthButton.text = leftStrLazy.value

        viewBinding.imageView.setOnClickListener {
            // This dismisses even if the fragment state was already saved.
            dismissAllowingStateLoss()
        }
        // left action, only while its view is shown
        if (viewBinding.firstButton.isVisible) {
            viewBinding.firstButton.onClick {
                leftCallback?.invoke()
            }
        }

        // copy action
        viewBinding.thirdButton.onClick {
            rightCallback?.invoke()
        }

        val dialog = Dialog(requireContext(), 2132017641)
        dialog.setContentView(viewBinding.root)
        // Back press and outside taps don't dismiss; imageView is the only built-in way out.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.window?.apply {
            val lp = attributes
            // Only width and gravity change, and the other window attributes are written back as
            // they were.
            lp.width = dialog.dpToPx(320)
            lp.gravity = Gravity.CENTER
            attributes = lp
        }
        return dialog
    }

    companion object {
        /**
         * rightStr defaults to null and is read only for PAN rewards; tips and taskType may be
         * null.
         */
        fun newInstance(
            title: String,
            leftStr: String,
            rightStr: String? = null,
            tips: String?,
            taskType: RewardModel.RewardType?,
        ): AwardLinkCodeDialog {
            return AwardLinkCodeDialog().apply {
                retainInstance = false
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("leftStr", leftStr)
                    putString("rightStr", rightStr)
                    putString("tips", tips)
                    putParcelable("taskType", taskType)
                }
            }
        }
    }
}
