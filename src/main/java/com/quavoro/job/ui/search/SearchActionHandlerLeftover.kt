package com.quavoro.job.ui.search

// Branches of SearchActionHandler that nothing in the tree calls. Kept out of the build for good
// (build-excludes.txt, with the cross-feature dispatchers): they name tv live dialogs and community adapter members of other versions.

import com.quavoro.community.ui.letterdetail.fragment.adapter.CommentAdapter
import com.quavoro.question.ui.dialog.DispatchRunnable
import com.quavoro.tv.model.IMPositionMessage
import com.quavoro.tv.model.IMVoteMessage
import com.quavoro.tv.ui.live.LiveDialogHandler
import com.quavoro.tv.ui.live.LiveOptionHandler
import com.quavoro.tv.ui.live.dialog.VoteSingleChoiceDialog
import com.quavoro.tv.ui.live.dialog.land.LandPositionDialog

// ── Shared two-argument item callbacks ───────────────────────────────────────

class SearchActionHandlerLeftover(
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
        // After the vote is handled, DispatchRunnable is posted on the dialog's root layout 500 ms
        // later.
        2 -> { val option = arg1 as IMVoteMessage.Option; val position = arg2 as Int; val dialog = argument as VoteSingleChoiceDialog; (target as LiveOptionHandler).invoke(dialog.voteId, option, position); dialog.binding.rootLayout.postDelayed(DispatchRunnable(dialog, 10), 500L); Unit }
        4 -> { (target as LiveDialogHandler).invoke(arg2 as IMPositionMessage.Intern, argument as LandPositionDialog); Unit }
        else -> { val expanded = arg1 as Boolean; val id = arg2 as Long; val adapter = target as CommentAdapter; adapter.expandedStates.let { map -> if (!expanded || map[id] != null) map[id] = expanded }; adapter.onLiveListener?.loadMoreReplies(id, adapter.expandedStates[id]); val sh = argument as CommentAdapter.SuperContentVH; adapter.notifyItemChanged((sh as CommentAdapter.ReplyVH).bindingAdapterPosition); Unit }
    }
}
