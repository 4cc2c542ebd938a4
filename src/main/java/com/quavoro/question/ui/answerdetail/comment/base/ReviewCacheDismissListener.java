/*
 * When the comment input dialog is dismissed, this drops the fragment's dialog reference and saves
 * any draft text to the review cache under the question, comment and reply-comment ids. It then
 * tells the fragment that input is complete.
 */
package com.quavoro.question.ui.answerdetail.comment.base;

import android.content.DialogInterface;

import com.quavoro.question.utils.SPUtils;

import kotlin.Pair;

public final class ReviewCacheDismissListener implements DialogInterface.OnDismissListener {
    public final long commentId;
    public final CommentOpFragment fragment;
    public final long replyCommentId;

    public ReviewCacheDismissListener(CommentOpFragment fragment, long commentId, long replyCommentId) {
        this.fragment = fragment;
        this.commentId = commentId;
        this.replyCommentId = replyCommentId;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        CommentOpFragment commentOpFragment = this.fragment;
        commentOpFragment.setInputDialog(null);
        Pair pair = (Pair) commentOpFragment.getCommentDataVM().getBtnState().getValue();
        String draftText = pair != null ? (String) pair.getSecond() : null;
        // The draft is the second element of the btnState pair. A null pair or null text skips the
        // save, but onInputCompleted still runs.
        if (draftText != null) {
            SPUtils.ReviewCache.INSTANCE.saveContent$app(commentOpFragment.getQuestionId(), this.commentId, this.replyCommentId, draftText);
        }
        commentOpFragment.onInputCompleted();
    }
}
