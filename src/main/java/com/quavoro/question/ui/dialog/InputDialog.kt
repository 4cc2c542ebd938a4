/*
 * Shows a bottom input sheet for posting a comment or a reply, reports the button state and text
 * to resultCallback, and caps input length with a filter. onCreate sizes the window and picks the
 * hint from the PostInputInfo subtype. onStart then focuses the field, opens the keyboard,
 * installs the filter and the watcher, and loads initialText last so the watcher sees it. The
 * caller reports a send with setLoading: true closes the dialog after one last DISABLE callback,
 * and false restores the button and hands back initialText. On Android R and later the window
 * fills the screen, and the panel follows the keyboard animation instead of the window resizing.
 */
package com.quavoro.question.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.view.WindowCompat
import com.quavoro.ktutils.core.hideSoftInputFromView
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.question.databinding.QaDialogCommentInputBinding
import com.quavoro.question.ui.widget.ShapeLoadingBtn
import com.quavoro.question.utils.Utils

class InputDialog(context: Context, private val initialText: String?, internal val inputInfo: PostInputInfo) :
    Dialog(context, com.quavoro.baselibrary.R.style.base_OptionDialogStyle) {

    internal val binding: QaDialogCommentInputBinding
    /**
     * Receives the button state with the text; a null text comes with every DISABLE sent outside
     * the text watcher.
     */
    var resultCallback: ((result: Pair<ShapeLoadingBtn.BtnState, String?>) -> Unit)? = null
    /**
     * Holds this default only until onStart reads the integer resource; the counter and the filter
     * use the value read there.
     */
    private var maxLength: Int = 2000

    companion object {

        const val DEFAULT_INDEX = 0
    }

    init {
        binding = QaDialogCommentInputBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    fun setLoading(isLoading: Boolean) {
        with(binding.inputLayout) {
            editText.isEnabled = true
            if (isLoading) {
                submitButton.setCurrentState(ShapeLoadingBtn.BtnState.DISABLE)
                resultCallback?.invoke(Pair(ShapeLoadingBtn.BtnState.DISABLE, null))
                // Cleared so later text changes are no longer reported to the caller.
                resultCallback = null
                dismiss()
            } else {
                submitButton.setCurrentState(ShapeLoadingBtn.BtnState.NORMAL)
                // Hands back initialText, not the text currently in the field.
                resultCallback?.invoke(Pair(ShapeLoadingBtn.BtnState.NORMAL, initialText))
            }
        }
    }

    override fun dismiss() {
        // Hides the keyboard before the window goes away; cancel and touch outside also end up
        // here, since Dialog.cancel calls dismiss.
        hideSoftInputFromView(binding.inputLayout.editText)
        super.dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setCanceledOnTouchOutside(true)
        setCancelable(true)

        window?.run {
            setGravity(Gravity.BOTTOM)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                // ADJUST_NOTHING stops the full-screen window from resizing for the keyboard; the
                // insets animation callback below moves the panel instead.
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
                addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                // Makes the app handle insets itself, so the IME inset reaches the animation
                // callback.
                WindowCompat.setDecorFitsSystemWindows(this, false)
            } else {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                // Older versions use a wrap-content sheet at the bottom and ask for the keyboard
                // whenever the window gets focus.
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Move the input panel along with the keyboard animation
            binding.root.setWindowInsetsAnimationCallback(object :
                WindowInsetsAnimation.Callback(WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP) {
                override fun onProgress(
                    insets: WindowInsets,
                    runningAnimations: MutableList<WindowInsetsAnimation>
                ): WindowInsets {
                    val imeBottom = insets.getInsets(WindowInsets.Type.ime()).bottom
                    // Example: a keyboard halfway through opening at 400 px moves the panel up 400
                    // px, and it returns to 0 once the keyboard is hidden.
                    binding.inputLayout.root.translationY = -imeBottom.toFloat()
                    return insets
                }
            })
            // divider is nullable in the binding, so it exists only in some layouts. The window
            // fills the screen, so a touch outside the panel still lands inside the window, and
            // this click closes the dialog.
            binding.divider?.onClick { dismiss() }
        } else {
            setCanceledOnTouchOutside(true)
        }
        when (inputInfo) {
            is PostInputInfo.Comment -> {
                binding.inputLayout.editText.hint = "友善交流，互帮互助"
            }
            is PostInputInfo.Reply -> {
                // The reply hint names the target user, shortened by Utils.ellipsize.
                binding.inputLayout.editText.hint = Utils.ellipsize("回复 ${inputInfo.toUserName}")
            }
        }
        binding.inputLayout.submitButton.setButtonTexts("发布", "发布")
        // The button starts disabled, and the caller is told so before any text arrives.
        binding.inputLayout.submitButton.setCurrentState(ShapeLoadingBtn.BtnState.DISABLE)
        resultCallback?.invoke(Pair(ShapeLoadingBtn.BtnState.DISABLE, null))
    }

    override fun onStart() {
        super.onStart()
        // Posted so that focus and the keyboard request run after the field is attached and laid
        // out.
        binding.inputLayout.editText.post {
            binding.inputLayout.editText.requestFocus()
            val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.showSoftInput(binding.inputLayout.editText, InputMethodManager.SHOW_IMPLICIT)
        }
        with(binding.inputLayout) {
            // integer resource holding the maximum comment length
            maxLength = context.resources.getInteger(2131427397)
            // Replaces any filters the layout set on the field.
            editText.filters = arrayOf<InputFilter>(LengthInputFilter(context, maxLength))
            editText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        val stateBtn =
                            if (it.isEmpty()) ShapeLoadingBtn.BtnState.DISABLE else ShapeLoadingBtn.BtnState.NORMAL
                        submitButton.setCurrentState(stateBtn)
                        resultCallback?.invoke(Pair(stateBtn, s.toString()))

                        // Counter: hidden below 1950 characters, grey at exactly 1950 and red
                        // above it, shown as length/maxLength, for example 1990/maxLength.
                        if (s.length == 1950) {
                            title.run {
                                visibility = View.VISIBLE
                                setTextColor(Color.parseColor("#FF696969"))
                                text = "${s.length}/$maxLength"
                            }
                        } else if (s.length > 1950) {
                            title.run {
                                visibility = View.VISIBLE
                                setTextColor(Color.parseColor("#FFFF5340"))
                                text = "${s.length}/$maxLength"
                            }
                        } else title.visibility = View.GONE
                    }
                }
            })

            initialText?.let {
                // setText passes through the filter and fires the watcher, so the initial text is
                // capped and the button and counter are updated.
                editText.setText(it)
                // Places the cursor after the last character.
                editText.setSelection(it.length)
            }
        }
    }

    /**
     * Describes what the post targets. Both subtypes route content to their own text property, so
     * reading or writing content reads or writes text.
     */
    sealed class PostInputInfo(
        initialContent: String? = null,
    ) {
        open var content: String? = initialContent

        class Comment(val commentId: Long, val answerId: Long, var text: String?) : PostInputInfo(text) {
            override var content: String?
                get() = this.text
                set(value) {
                    this.text = value
                }
        }

        class Reply(
            val commentId: Long,
            val parentId: Long,
            var text: String?,
            val toUserId: Long,
            val replyId: Long,
            val toUserName: String,
            val createTime: Long
        ) : PostInputInfo(text) {
            override var content: String?
                get() = this.text
                set(value) {
                    this.text = value
                }
        }
    }

    class LengthInputFilter(private val context: Context, private val maxLength: Int) : InputFilter {
        override fun filter(
            source: CharSequence,
            start: Int,
            end: Int,
            dest: Spanned,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // destLen is the length that stays after the replaced span is removed, and
            // remainingLen is how many characters may still go in. Example: maxLength 2000, a
            // field of 1998 characters, and a 5-character paste with no selection give destLen
            // 1998 and remainingLen 2, so only the first 2 characters are kept.
            val destLen = dest.length - (dend - dstart)
            val remainingLen = maxLength - destLen

            // The field is already full, so the insertion is rejected by returning an empty
            // string, and a toast gives the limit.
            if (remainingLen <= 0) {
                context.showToast("回帖最大可输入${maxLength}字")
                return ""
            } else if (remainingLen >= end - start) {
                // Returning null accepts the source unchanged.
                return null
            } else {
                var subEndIndex = start + remainingLen
                // Do not cut a surrogate pair in half
                if (Character.isHighSurrogate(source[subEndIndex - 1])) {
                    subEndIndex--
                    if (subEndIndex == start) {
                        context.showToast("回帖最大可输入${maxLength}字")
                        return ""
                    }
                }

                // The truncation toast shows only when the whole source is longer than maxLength;
                // shorter inputs are cut without a message.
                if (source.length > maxLength) {
                    context.showToast("回帖最大可输入${maxLength}字")
                }

                return source.subSequence(start, subEndIndex)
            }
        }
    }
}
