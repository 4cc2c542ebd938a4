/*
 * Shows a non-cancelable, full-width bottom dialog about an unfinished interview, built from the
 * QuestionUnfinishedBean passed to the constructor. onCreateView inflates the binding, onStart
 * widens the window and blocks cancelling, and onViewCreated fills the texts from the bean and
 * wires the two buttons. The main button opens NotesActivity for the bean's productId. The close
 * button first asks for confirmation through TitleContentDialog, then opens the result screen,
 * sends checkComplete for the interview and dismisses.
 */
package com.quavoro.aiinterview.ui.jobvideolist

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.quavoro.aiinterview.api.apiService
import com.quavoro.aiinterview.databinding.AiDialogBottomContinueBinding
import com.quavoro.aiinterview.model.CheckCompleteRequest
import com.quavoro.aiinterview.model.QuestionUnfinishedBean
import com.quavoro.aiinterview.ui.notes.NotesActivity
import com.quavoro.aiinterview.utils.launchTask
import com.quavoro.aiinterview.utils.openResult
import com.quavoro.aiinterview.widge.TitleContentDialog
import com.quavoro.baselibrary.auto.autoCleared
import com.quavoro.ktutils.view.ClickHelper
import resources.R

internal class BottomContinueTipDialog(private val bean: QuestionUnfinishedBean) : DialogFragment() {
    /**
     * Assigned in onCreateView, which the fragment runs before onViewCreated reads it.
     */
    private var viewBinding: AiDialogBottomContinueBinding by autoCleared(
        this
    )

    init {
        // setStyle only takes effect if it is called before the dialog is created, so it is done
        // at construction.
        setStyle(STYLE_NORMAL, R.style.BottomDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        viewBinding = AiDialogBottomContinueBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog has started, so the width is changed here rather
        // than in onCreateView.
        dialog?.window?.let { window ->
            val attributes = window.attributes
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes = attributes
        }
        // Both outside taps and back presses are disabled, so the dialog can only be closed
        // through its two buttons.
        dialog?.setCanceledOnTouchOutside(false)
        this.isCancelable = false
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewBinding.run {
            val productId = bean.productId
            val qNum = bean.questionNum
            val qNumText = "${qNum}"
            // For example, questionNum 3 shows as question 3 of videoTitle in both this text and
            // the top title.
            tvContent.text =
                "您在${bean.interviewDate}日面试的[${bean.positionName}]进行到${bean.videoTitle}第${qNumText}题，请考虑是否继续面试呢~"

            tvJobVideoTitleTop.text = "${bean.videoTitle} - 第${qNumText}题"
            tvJobVideoTitleBottom.text = bean.questionContent

            // Debounced click listeners
            with(ClickHelper) {
                aiBottomBtn.singleClick {
                    NotesActivity.start(requireContext(), productId)
                    dismiss()
                }
                aiClose.singleClick {
                    TitleContentDialog(requireActivity(),
                        "是否放弃继续面试？",
                        "关闭弹窗后会导致该面试此前保存的视频被删除",
                        {
                            // If the fragment is no longer attached, context is null and the
                            // result screen is not opened.
                            context?.let { it1 ->
                                openResult(it1, bean.interviewId)
                            }
                            // The request carries only the interviewId, and dismiss() follows as
                            // soon as the task has been launched.
                            launchTask {
                                apiService().checkComplete(
                                    CheckCompleteRequest(bean.interviewId)
                                )
                            }
                            dismiss()
                        },
                        {},
                    ).showDialog()
                }
            }
        }
    }
}
