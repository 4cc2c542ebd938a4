/*
 * A single function object whose behavior depends on kind. Kind 0 opens a question input dialog.
 * Kind 1 maps paging refresh states onto the state layout. Kind 2 passes text to liveRoom. Any
 * other kind treats helper as a PortraitMoreDialog and calls its listener. Both helper and value
 * must have the types that the chosen kind casts to, or the cast throws.
 */
package com.quavoro.tv.ui.live.dialog.portrait

import androidx.core.widget.doAfterTextChanged
import androidx.paging.CombinedLoadStates
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.quavoro.ktutils.view.onClick
import com.quavoro.tv.databinding.TvDialogPortraitQuestionInputBinding

class PortraitDialogCallback(private val helper: BottomSheetDialog, private val kind: Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val dialog = helper as PortraitQuestionDialog
                PortraitQuestionInputDialog(dialog.context, 2132017987).run {
                    binding = TvDialogPortraitQuestionInputBinding.inflate(layoutInflater)
                    // The binding is assigned before setContentView, so the !! calls that follow
                    // cannot fail.
                    setContentView(binding!!.root)
                    binding!!.run {
                        inputText.doAfterTextChanged { text ->
                            binding?.countText?.isEnabled = !text.isNullOrBlank()
                        }
                        inputText.setOnEditorActionListener(EnterKeyListener())
                    }
                    // Kind 2, so the send click passes its text to the question dialog's liveRoom.
                    val sendCallback = PortraitDialogCallback(dialog, 2)
                    binding?.let { it.countText.onClick { view -> PortraitUiActionHandler(12, this, sendCallback).invoke(view) } }
                    show()
                    // Called after show(), so the listener runs while the input dialog is on
                    // screen.
                    dialog.stateListener?.invoke()
                }
                Unit
            }

            1 -> {
                val dialog = helper as PortraitQuestionDialog
                val loadState = value as CombinedLoadStates
                when (val state = loadState.source.refresh) {
                    is androidx.paging.LoadState.NotLoading -> {
                        // Skips the update when the state layout is missing or detached. A null
                        // binding gives null, which is not true, so it also returns here.
                        if (dialog.binding?.stateLayout?.isAttachedToWindow != true) {
                            return
                        }
                        // A null adapter compares unequal to 0, which leads to showContent.
                        if (dialog.adapter?.itemCount == 0) {
                            dialog.binding?.stateLayout?.showEmptyState()
                        } else {
                            dialog.binding?.stateLayout?.showContent()
                        }
                    }

                    is androidx.paging.LoadState.Error -> {
                        // The error message may be null.
                        dialog.binding?.stateLayout?.showErrorState(state.error.message)
                    }

                    is androidx.paging.LoadState.Loading -> {
                        //加载状态
                    }
                }
            }

            2 -> {
                val dialog = helper as PortraitQuestionDialog
                // value must be a String here.
                dialog.liveRoom?.invoke((value as String))
            }

            else -> {
                val dialog = helper as PortraitMoreDialog
                // The listener receives the dialog itself.
                dialog.listener?.invoke(dialog)
            }
        }
    }
}
