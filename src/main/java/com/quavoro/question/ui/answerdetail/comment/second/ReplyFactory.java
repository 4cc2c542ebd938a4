/*
 * Builds one of two objects, chosen by the kind given at construction. Kind 0 wraps a reply list
 * adapter in a review content builder. Any other kind creates a reply data manager from a reply
 * view model and points its mappers and callbacks back at that view model. The source is cast
 * according to kind, so a mismatched pair makes invoke throw ClassCastException.
 */
package com.quavoro.question.ui.answerdetail.comment.second;

import com.quavoro.question.ui.answerdetail.comment.thrid.ReviewContentBuilder;

import kotlin.jvm.functions.Function0;

public final class ReplyFactory implements Function0 {
    public final int kind;
    public final Object source;

    public ReplyFactory(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override 
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new ReviewContentBuilder(new ReviewAdapterBinder((ReplyListAdapter) this.source));
            default:
                ReplyViewModel replyViewModel = (ReplyViewModel) this.source;
                // The data manager receives 0 in place of the -111 marker, and any other locate id
                // unchanged.
                long j = replyViewModel.locateReplyId;
                // -111 marks "no reply to locate"
                if (j == -111) {
                    j = 0;
                }
                ReplyDataManager replyDataManager = new ReplyDataManager(replyViewModel.answerId, replyViewModel.commentId, replyViewModel.questionId, j, replyViewModel.fromType);
                // All eight hooks wrap the same view model and differ only by the integer index
                // passed to each wrapper; function wrappers and action wrappers each number their
                // own cases.
                replyDataManager.replyMapper = new ReplyModelFunction(replyViewModel, 0);
                replyDataManager.onRefreshStart = new ReplyModelAction(replyViewModel, 0);
                replyDataManager.onRefreshSuccess = new ReplyModelAction(replyViewModel, 1);
                replyDataManager.onRefreshFailed = new ReplyModelAction(replyViewModel, 2);
                replyDataManager.onLoadMoreSuccess = new ReplyModelAction(replyViewModel, 3);
                replyDataManager.onLoadMoreFailed = new ReplyModelAction(replyViewModel, 4);
                replyDataManager.commentMapper = new ReplyModelFunction(replyViewModel, 1);
                replyDataManager.onEmpty = new ReplyModelAction(replyViewModel, 5);
                return replyDataManager;
        }
    }
}
