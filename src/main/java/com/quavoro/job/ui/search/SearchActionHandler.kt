package com.quavoro.job.ui.search

import com.quavoro.community.ui.letterdetail.fragment.adapter.CommentAdapter
import com.quavoro.job.ui.search.intern.AreaFilterPopup
import com.quavoro.question.ui.dialog.DispatchRunnable
import com.quavoro.tv.model.IMPositionMessage
import com.quavoro.tv.model.IMVoteMessage
import com.quavoro.tv.ui.live.LiveDialogHandler
import com.quavoro.tv.ui.live.LiveOptionHandler
import com.quavoro.tv.ui.live.dialog.VoteSingleChoiceDialog
import com.quavoro.tv.ui.live.dialog.land.LandPositionDialog
import com.quavoro.tv.ui.live.dialog.portrait.PortraitPositionDialog

// ── Shared two-argument item callbacks ───────────────────────────────────────

class SearchActionHandler(
    private val kind: Int,
    private val target: Any,
    private val argument: Any,
) : (Any?, Any?) -> Any {
    /**
     * Each kind casts target, argument and both call arguments to fixed types, and a mismatched
     * kind throws ClassCastException. In the else kind, a collapse is always stored, but an expand
     * is stored only for an id already in expandedStates. Otherwise the listener receives null for
     * that id.
     */
    override fun invoke(arg1: Any?, arg2: Any?): Any = when (kind) {
        0 -> { (target as InternFilterPopup).toggleSelection(argument as SearchFilterResponse, arg1 as Int, arg2 as Boolean); Unit }
        // The item at the given position is added to selectSet when checked and removed when
        // unchecked.
        1 -> { val popup = target as AreaFilterPopup; val list = argument as List<SearchFilterResponse>; val pos = arg1 as Int; val checked = arg2 as Boolean; if (checked) popup.selectSet.add(list[pos]) else popup.selectSet.remove(list[pos]); Unit }
        // After the vote is handled, DispatchRunnable is posted on the dialog's root layout 500 ms
        // later.
        2 -> { val option = arg1 as IMVoteMessage.Option; val position = arg2 as Int; val dialog = argument as VoteSingleChoiceDialog; (target as LiveOptionHandler).invoke(dialog.voteId, option, position); dialog.binding.rootLayout.postDelayed(DispatchRunnable(dialog, 10), 500L); Unit }
        3 -> { (target as LiveDialogHandler).invoke(arg2 as IMPositionMessage.Intern, argument as PortraitPositionDialog); Unit }
        4 -> { (target as LiveDialogHandler).invoke(arg2 as IMPositionMessage.Intern, argument as LandPositionDialog); Unit }
        else -> { val expanded = arg1 as Boolean; val id = arg2 as Long; val adapter = target as CommentAdapter; adapter.expandedStates.let { map -> if (!expanded || map[id] != null) map[id] = expanded }; adapter.onLiveListener?.loadMoreReplies(id, adapter.expandedStates[id]); val sh = argument as CommentAdapter.SuperContentVH; adapter.notifyItemChanged((sh as CommentAdapter.ReplyVH).bindingAdapterPosition); Unit }
    }
}
