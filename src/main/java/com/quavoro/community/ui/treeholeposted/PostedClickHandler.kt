/*
 * A (View) -> Unit click handler whose kind picks the action: 0 hides the empty-state group and
 * calls showedListPostTips, any other value passes the Letter's postId to the adapter's
 * clickListener. target and argument are cast to the types kind implies, so a wrong pairing throws
 * ClassCastException.
 */
package com.quavoro.community.ui.treeholeposted

import android.view.View
import com.quavoro.community.databinding.CommunityLayoutTreeHoleLettersEmptyBinding
import com.quavoro.community.model.response.Letter

class PostedClickHandler(val kind: Int, val target: Any, val argument: Any): Function1<View, Unit>{

    override fun invoke(p1: View) {
        when(kind){
            0 -> {
                (target as CommunityLayoutTreeHoleLettersEmptyBinding).group.visibility = View.GONE
                (argument as PostedFragment).viewModel.showedListPostTips()
            }
            else -> {
                val func = target as LetterContentAdapter
                func.clickListener.invoke((argument as Letter).postId)
            }
        }

    }
}
