/*
 * Implements the bottom text-entry dialog for a live session, with an emoji grid next to the soft
 * keyboard. onCreate restores the draft from cache, connects the input, emoji and option views to
 * LiveInputClickHandler instances, and configures the window differently from API 30 onward than
 * below it. Every dismiss reports the current draft through onSend with false. send() reports a
 * message with true.
 */
package com.quavoro.tv.ui.sxhbase.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableString
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.quavoro.job.ui.search.EditorActionListener
import com.quavoro.ktutils.core.hideSoftInputFromView
import com.quavoro.ktutils.core.showToast
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.R
import com.quavoro.tv.databinding.TvDialogSxhInputBinding
import com.quavoro.tv.model.SxhInputCache
import com.quavoro.tv.ui.sxhbase.utils.applyEmojiSpans

class LiveInputDialog(
    context: Context,
    val isLive: Boolean,
    var cache: SxhInputCache?,
    val onSend: (SxhInputCache, Boolean) -> Unit,
) : Dialog(context, R.style.RvCircleDialog) {

    val binding: TvDialogSxhInputBinding = TvDialogSxhInputBinding.inflate(layoutInflater)
    @JvmField
    var onInputHidden: ((Any?) -> Any?)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val binding = binding
        setContentView(binding.root)
        setCanceledOnTouchOutside(true)
        setCancelable(true)

        // ── 键盘面板 ──────────────────────────────────────────────────
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            binding.contentLayout.setWindowInsetsAnimationCallback(
                WindowInsetsAnimationCallback(this)
            )
            binding.dividerView?.onClick(
                LiveInputClickHandler(this, 2)
            )
        } else {
            // Below API 30 there is no emoji panel, so the emoji list and bottom bar are hidden.
            binding.emojiList.visibility = View.GONE
            binding.bottomLayout.visibility = View.GONE
        }

        // inputText
        binding.inputText.filters = arrayOf(InputFilter.LengthFilter(50))
        binding.inputText.setOnEditorActionListener(
            EditorActionListener(this, 3)
        )
        // A key-down DEL is handed to deleteEmojiBeforeCursor and consumed, so the default
        // deletion does not also run. The matching key-up and all other keys fall through to
        // normal handling.
        binding.inputText.setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (event?.action == KeyEvent.ACTION_DOWN) {
                        binding.inputText.deleteEmojiBeforeCursor()
                        return true
                    }
                }
                return false
            }
        })

        // emojiList
        val wLength = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // If the window or its manager is null, this yields 0, which makes SpaceItemDecoration
            // skip all offsets.
            window?.windowManager?.currentWindowMetrics?.bounds?.width() ?: 0
        } else {
            val size = Point()
            window?.windowManager?.defaultDisplay?.getRealSize(size)
            size.x
        }
        // Seven spans match the column count that SpaceItemDecoration assumes.
        binding.emojiList.layoutManager = GridLayoutManager(context, 7)
        binding.emojiList.addItemDecoration(EmojiPanelAdapter.SpaceItemDecoration(wLength))
        val adapter = EmojiPanelAdapter()
        adapter.onEmojiClick = LiveInputClickHandler(this, 3)
        binding.emojiList.adapter = adapter

        // click
        binding.inputText.onClick(
            LiveInputClickHandler(this, 4)
        )
        binding.avatarImage.let {
            it.isSelected = false
            it.onClick(
                LiveInputClickHandler(this, 5)
            )
        }
        binding.sendText.setOnClickListener { send() }
        binding.moreText.onClick(
            LiveInputClickHandler(this, 0)
        )
        binding.emojiImage.onClick(
            LiveInputClickHandler(this, 1)
        )

        cache?.let { cache ->
            // default values
            val editable = cache.content
            // Emoji spans are reapplied to the stored content before it is shown, and the cursor
            // is then moved past its last character.
            val string = SpannableString(editable)
            string.applyEmojiSpans()
            binding.inputText.setText(string)

            val atOther = cache.atOther
            // The moreText toggle is shown only when atOther is false, and it starts selected only
            // in that case when ask2Hr is set. Its selected state later becomes ask2Hr. The hints
            // read "Say something" and "Chat with the HR".
            binding.moreText.visibility = if (!atOther) View.VISIBLE else View.GONE
            binding.inputText.hint = if (atOther) "说点什么" else "和HR一起聊聊吧"
            binding.moreText.isSelected = !atOther && cache.ask2Hr

            binding.inputText.setSelection(editable.length)
        }

        getWindow()?.let { window ->
            window.setGravity(Gravity.BOTTOM)
            // From API 30 the window spans the whole screen with ADJUST_NOTHING, leaving keyboard
            // movement to the inset callback set on contentLayout. Older versions use a
            // wrap-content window with ADJUST_RESIZE.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING or WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                )
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                com.ralnevan.insight.compat.Api30Compat.disableFitSystemWindows(window)
            } else {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Posting to the input view queues the runnable on the main thread, so it runs after
        // onStart returns.
        binding.inputText.post(EmojiPanelRunnable(this, 0))
    }

    /**
     * This runs on every close, including a touch outside, because the dialog is cancelable. It
     * reads the trimmed text and clears the field. It then reports a fresh SxhInputCache with
     * false, carrying hrName and atOther over from cache, or using empty and false when cache is
     * null.
     */
    override fun dismiss() {
        val binding = binding
        binding.inputText.hideSoftInputFromView()

        val editable = binding.inputText.text
        val text = if (!editable.isNullOrEmpty()) {
            editable.toString().trim()
        } else {
            ""
        }
        binding.inputText.setText(null)

        val ask2Hr = binding.moreText.isSelected
        val newCache = if (cache == null) {
            SxhInputCache(text, "", ask2Hr, false)
        } else {
            SxhInputCache(text, cache!!.hrName, ask2Hr, cache!!.atOther)
        }
        onSend.invoke(newCache, false)
        super.dismiss()
    }

    fun setOnInputHidden(handler: ((Any?) -> Any?)?) {
        onInputHidden = handler
    }

    fun send() {
        val binding = binding
        val text = binding.inputText.text?.trim()
        // A message goes out if it has text after trimming or if the moreText toggle is on. The
        // field is emptied before dismiss(), so sending " hi " first reports an empty draft with
        // false from dismiss, then reports "hi" with true.
        if (!text.isNullOrEmpty() || binding.moreText.isSelected) {
            binding.inputText.setText(null)
            onInputHidden?.invoke(0f)
            dismiss()
            val ask2Hr = binding.moreText.isSelected
            val newCache = if (cache == null) {
                SxhInputCache(text.toString(), "", ask2Hr, false)
            } else {
                SxhInputCache(text.toString(), cache!!.hrName, ask2Hr, cache!!.atOther)
            }
            onSend.invoke(newCache, true)
        } else {
            // The toast reads "Content to send cannot be empty".
            context.showToast("发送内容不可以为空")
        }
    }

    companion object
}
