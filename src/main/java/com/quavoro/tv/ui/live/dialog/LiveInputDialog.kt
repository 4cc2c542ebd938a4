/*
 * Shows a chat input for a live stream, with an emoji grid and an expand toggle, and opens the
 * soft keyboard on start. On Android 11 and later the window fills the screen, and an insets
 * animation callback pads the edit area above the keyboard frame by frame. Older versions let the
 * system resize a wrap-content window and hide the panel. Sending hands the text to the
 * OnIMInputListener and logs an analytics event under the live id.
 */
package com.quavoro.tv.ui.live.dialog

import android.app.Dialog
import android.os.Build
import android.text.InputFilter
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowInsets
import android.view.WindowInsetsAnimation
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import com.quavoro.dalibrary.DAHelper
import com.quavoro.job.ui.search.EditorActionListener
import com.quavoro.ktutils.core.hideSoftInputFromView
import com.quavoro.ktutils.core.showSoftInput
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvDialogLiveInputBinding
import com.quavoro.tv.ui.live.adapter.EmojiPanelAdapter
import com.quavoro.tv.ui.live.impl.OnIMInputListener
import kotlin.math.abs

class LiveInputDialog(
    activity: AppCompatActivity,
    val liveId: Long,
    val daPage: DAHelper.DAPage,
    private val imInputListener: OnIMInputListener,
) : Dialog(activity, R.style.FullScreenDialog) {

    companion object

    val binding: TvDialogLiveInputBinding
    /**
     * This becomes true only once an insets animation ends with the keyboard shown. onProgress
     * pads only while it is true, and hideInputOrDismiss clears it before hiding the keyboard.
     */
    var imeVisible: Boolean = false

    init {
        binding = TvDialogLiveInputBinding.bind(
            layoutInflater.inflate(R.layout.tv_dialog_live_input, null, false)
        )
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.panelLayout.alpha = 0f
            binding.editBody!!.setWindowInsetsAnimationCallback(object : WindowInsetsAnimation.Callback(
                WindowInsetsAnimation.Callback.DISPATCH_MODE_STOP
            ) {
                override fun onProgress(
                    insets: WindowInsets,
                    runningAnimations: MutableList<WindowInsetsAnimation>
                ): WindowInsets {
                    val inset = insets.getInsets(WindowInsets.Type.ime())
                    val nav = insets.getInsets(WindowInsets.Type.systemBars())
                    // 输入法隐藏
                    if (inset.bottom == 0 || !imeVisible) {
                        binding.editBody!!.setPadding(0, 0, 0, 0)
                    } else {
                        // 从导航栏到输入法下面的间距
                        val height = inset.bottom - nav.bottom
                        val amount = abs(height)
                        binding.editBody!!.setPadding(0, 0, 0, amount)
                    }
                    return insets
                }

                override fun onEnd(animation: WindowInsetsAnimation) {
                    super.onEnd(animation)
                    // Reads the settled keyboard state from the root insets once the animation
                    // finishes, so the next animation knows whether the keyboard is up.
                    imeVisible = binding.editBody!!.rootWindowInsets?.isVisible(WindowInsets.Type.ime()) == true
                }
            })
            // The send button, the input field and the expand button all use
            // LiveInputActionHandler with this dialog, told apart by the indexes 0, 1 and 2.
            binding.sendButton?.onClick(LiveInputActionHandler(this, 0))
        } else {
            binding.panelLayout.isVisible = false
        }
        // Caps input at 30 characters, and longer pasted text is cut to fit.
        binding.etInput.filters = arrayOf(InputFilter.LengthFilter(30))
        binding.etInput.setOnEditorActionListener(
            EditorActionListener(this, 2)
        )

        binding.emojiGrid.adapter = EmojiPanelAdapter(context)
        binding.emojiGrid.setOnItemClickListener(EmojiItemClickListener(this))
        binding.etInput.onClick(LiveInputActionHandler(this, 1))

        binding.expandButton.isSelected = false
        binding.expandButton.onClick(LiveInputActionHandler(this, 2))

        binding.actionButton.setOnClickListener { sendMessage() }
        setupWindow()
    }

    private fun setupWindow() {
        val window: Window = window ?: return
        window.setGravity(Gravity.BOTTOM)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // ADJUST_NOTHING keeps the full-screen window from resizing, because the insets
            // callback pads the edit area itself.
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            )
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            com.ralnevan.insight.compat.Api30Compat.disableFitSystemWindows(window)
        } else {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            )
        }
    }

    fun hideInputOrDismiss() {
        // 如果输入法显示就只关闭输入法，否则直接退出
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val insets = binding.etInput.rootWindowInsets
            // When the keyboard is up, only the keyboard closes, and imeVisible is cleared first
            // so the hide animation drops the padding at once. Otherwise the dialog closes, and
            // below Android 11 it always closes.
            if(insets?.isVisible(WindowInsets.Type.ime()) == true) {
                imeVisible = false
                binding.etInput.hideSoftInputFromView()
            } else {
                dismiss()
            }
        } else {
            dismiss()
        }
    }

    fun sendMessage() {
        val text = binding.etInput.text
        // Null or empty input sends nothing, but text made only of spaces still passes.
        if (text.isNullOrEmpty()) {
            return
        }
        // The field is cleared and the keyboard or dialog is closed before the listener receives
        // the text and the event is logged.
        binding.etInput.setText(null)
        hideInputOrDismiss()
        imInputListener.onTextInput(text)
        daPage.addEvent("tv_event", "tv_1000027", liveId.toString())
    }

    override fun dismiss() {
        binding.etInput.hideSoftInputFromView()
        super.dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Posting defers the keyboard request to the field's message queue, so it runs after
        // onStart returns.
        binding.etInput.post {
            binding.etInput.showSoftInput()
        }
    }

}
