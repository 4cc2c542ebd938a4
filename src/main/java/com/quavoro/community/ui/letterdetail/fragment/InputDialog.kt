/*
 * Shows a full-screen, bottom-anchored dialog for typing a comment or reply. The init block
 * inflates the layout and builds the binding by hand. onCreate sets up the window and keyboard
 * handling, which differ on Android 11+ and older versions, picks the hint from PostInputInfo, and
 * starts with the send button disabled. onStart asks for the keyboard, adds a length limit, and
 * adds a watcher that toggles the button and reports state. It then fills in initText.
 * stateListener must be set before show() to receive the first DISABLE report.
 */
package com.quavoro.community.ui.letterdetail.fragment

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBindings
import com.ralnevan.insight.compat.Api30Compat
import com.quavoro.community.R
import com.quavoro.community.databinding.CommunityDialogLetterReplyInputBinding
import com.quavoro.community.databinding.CommunityIncludeLetterInputLayoutBinding
import com.quavoro.community.ui.view.ShapeLoadingBtn
import com.quavoro.ktutils.core.hideSoftInputFromView
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.shape.widget.ShapeEditText

/**
 * 评论和回复的输入框
 */
class InputDialog(
    val activity: FragmentActivity,
    val initText: String?,
    val inputInfo: PostInputInfo,
) : Dialog(activity, R.style.CommunityLetterInputStyle) {

    /**
     * Assigned in init; createBinding throws NullPointerException if a required view is missing.
     */
    val binding: CommunityDialogLetterReplyInputBinding

    init {
        val view = layoutInflater.inflate(R.layout.community_dialog_letter_reply_input, null, false)
        binding = createBinding(view)
        setContentView(view)
    }

    var submitCallback: KeyboardInsetAdjuster? = null
    /**
     * Receives the button state and the text. The text is null for the first report from onCreate,
     * then holds the full text after each change.
     */
    var stateListener: ((Pair<ShapeLoadingBtn.BtnState, String?>) -> Unit)? = null

    var isSending = false

    /**
     * Hides the soft keyboard first, so it does not stay open after the window is gone.
     */
    override fun dismiss() {
        binding.inputLayout.editText.hideSoftInputFromView()
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        window?.let {
            it.setGravity(Gravity.BOTTOM)
            // On Android 11+ the window draws edge to edge and the keyboard does not resize it.
            // Keyboard movement is then handled by the insets callback set below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                it.setLayout(MATCH_PARENT, MATCH_PARENT)
                it.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                            or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                )
                it.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                Api30Compat.disableFitSystemWindows(it)
            } else {
                // On older versions the system resizes the window for the keyboard, and a global
                // layout listener tracks it.
                it.setLayout(MATCH_PARENT, MATCH_PARENT)
                it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.rootView.setWindowInsetsAnimationCallback(InsetsAnimationCallback(this))
            // hide() only hides the window, so the dismiss override and its keyboard hiding do not
            // run on this path.
            binding.topDivider?.onClick {
                hide()
            }

        } else {
            binding.bottomDivider?.onClick {
                dismiss()
            }
            binding.rootView.viewTreeObserver.addOnGlobalLayoutListener(
                KeyboardVisibilityListener(this)
            )
        }
        // The when covers every subclass of the sealed type. A Reply with toUserName "abc" gets
        // the hint "回复@abc".
        when (inputInfo) {
            is PostInputInfo.Comment -> {
                binding.inputLayout.editText.hint = "给他人送上温暖,为自己留下快乐"
            }

            is PostInputInfo.Reply -> {
                binding.inputLayout.editText.hint = "回复@" + inputInfo.toUserName
            }
        }
        binding.inputLayout.loadingButton.setCurrentState(ShapeLoadingBtn.BtnState.DISABLE)
        stateListener?.invoke(
            Pair(
                ShapeLoadingBtn.BtnState.DISABLE,
                null
            )
        )
    }

    override fun onStart() {
        super.onStart()
        binding.inputLayout.apply {
            // Posted, so the keyboard request runs after the field is attached to the window.
            editText.post(ShowKeyboardTask(this@InputDialog))
            // Assigning filters replaces every filter already on the field, including any length
            // limit from the layout.
            editText.filters = arrayOf(
                LengthInputFilter(
                    context,
                    context.resources.getInteger(R.integer.community_max_post_length)
                )
            )
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int,
                ) {
                    s?.let {
                        // Any non-empty text enables sending, including whitespace only.
                        val postState = if (it.isEmpty()) {
                            ShapeLoadingBtn.BtnState.DISABLE
                        } else {
                            ShapeLoadingBtn.BtnState.NORMAL
                        }
                        binding.inputLayout.loadingButton.setCurrentState(postState)
                        stateListener?.invoke(
                            Pair(
                                postState,
                                s.toString()
                            )
                        )
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }

            })
            // The watcher is already attached, so the prefilled text enables the button and is
            // reported. Setting it also passes through the length filter.
            if (initText != null) {
                editText.setText(initText)
                editText.setSelection(initText.length)
            }
        }
    }

    /**
     * Builds the binding with checks: the input container, edit text and loading button are
     * required. The top and bottom dividers may be null. The cast throws if the container is not a
     * LinearLayout.
     */
    private fun createBinding(view: View): CommunityDialogLetterReplyInputBinding {
        val topDivider = ViewBindings.findChildViewById<View>(view, R.id.top_divider)
        val inputLayout = ViewBindings.findChildViewById<View>(view, R.id.input_layout)
        val inputLayoutBinding = if (inputLayout != null) {
            val editText: ShapeEditText? =
                ViewBindings.findChildViewById(inputLayout, R.id.edit_text)
            if (editText != null) {
                val loadingButton: ShapeLoadingBtn? =
                    ViewBindings.findChildViewById(inputLayout, R.id.loading_button)
                if (loadingButton != null) {
                    val frameLayout = inputLayout as LinearLayout
                    CommunityIncludeLetterInputLayoutBinding(
                        frameLayout,
                        editText,
                        loadingButton
                    )
                } else {
                    throw NullPointerException("Missing required view with ID: " + inputLayout.resources.getResourceName(2131364135))
                }
            } else {
                throw NullPointerException("Missing required view with ID: " + inputLayout.resources.getResourceName(2131364056))
            }
        } else {
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362955))
        }

        val bottomDivider = ViewBindings.findChildViewById<View>(view, 2131365131)
        return CommunityDialogLetterReplyInputBinding(
            view,
            inputLayoutBinding,
            topDivider,
            bottomDivider
        )

    }

    /**
     * Limits the total text to maxLength UTF-16 chars. It shows a toast when input is rejected and
     * returns the part that fits.
     */
    class LengthInputFilter(val context: Context, val maxLength: Int) : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // destLength is the text length once the range being replaced is removed. With
            // maxLength 10, dest 8 chars and no selection, destLength is 8 and keepOriginal is 2.
            // Pasting "abcd" then returns "ab".
            val destLength = dest.length - (dend - dstart)
            val keepOriginal = maxLength - destLength
            // There is no room left, so the whole insertion is rejected with an empty string.
            if (keepOriginal <= 0) {
                context.showToast("回帖最大可输入${maxLength}字")
                return ""
            } else if (keepOriginal >= end - start) {
                // Returning null tells the framework to accept the source unchanged.
                return null // keep original
            }

            var sourceStart = start + keepOriginal

            // Prevents splitting a surrogate pair. If keepOriginal is 1 and the source is a single
            // emoji (2 chars), sourceStart moves back to start and the input is rejected.
            if (Character.isHighSurrogate(source[sourceStart - 1])) {
                sourceStart -= 1
                if (sourceStart == start) {
                    context.showToast("回帖最大可输入${maxLength}字")
                    return ""
                }
            }
            // This toast compares the full source length with maxLength, not end - start. A short
            // insertion that gets trimmed shows no toast here.
            if (source.length > maxLength) {
                context.showToast("回帖最大可输入${maxLength}字")
            }
            return source.subSequence(start, sourceStart)
        }
    }

    /**
     * Comment carries no data. Reply supplies the name for the hint; its ids are not read in this
     * class.
     */
    sealed class PostInputInfo {
        class Comment : PostInputInfo()
        class Reply(val commentId: Long, val toUserId: Long, val toUserName: String) :
            PostInputInfo()

    }
}
