package com.quavoro.community.ui.dialog

import android.view.View
import com.quavoro.community.databinding.CommunityDialogReplyBinding

/**
 * Clicks of [ReplayDialog]; index 0 expects the dialog, any other index the binding.
 */
class ReplayDialogClickHandler(
    val target: Any,
    val index: Int
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // target is cast by index, so pairing the wrong object with an index throws at click time.
        when(index){
            0->{
                (target as ReplayDialog).dismiss()
            }
            else->{
                (target as CommunityDialogReplyBinding).sendButton.apply {
                    // Each click flips the state that ReplayDialog first sets from selected.
                    isSelected = !isSelected
                }
            }
        }
    }
}
