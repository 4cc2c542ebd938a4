/*
 * Builds reply-screen dependencies from a target object, chosen by index. Index 0 wraps a
 * ReplyListAdapter in a ReplyActionHandler inside a ReviewContentBuilder. Any other index turns a
 * ReplyViewModel into a ReplyDataManager. The manager takes its ids and shared CommentDataVM from
 * the view model, and each callback slot is then bound back to that same view model.
 */
package com.quavoro.question.ui.answerdetail.comment.second;

import com.quavoro.question.ui.answerdetail.comment.thrid.ReviewContentBuilder;

import kotlin.jvm.functions.Function0;

public final class ReplyDependencyProvider implements Function0 {
    public final int index;
    public final Object target;

    public ReplyDependencyProvider(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                // The target must be a ReplyListAdapter here; any other type fails the cast.
                return new ReviewContentBuilder(new ReplyActionHandler((ReplyListAdapter) this.target));
            default:
                ReplyViewModel replyViewModel = (ReplyViewModel) this.target;
                long userId = replyViewModel.userId;
                // -111 is passed on to the data manager as 0
                if (userId == -111) {
                    userId = 0;
                }
                // Argument order is answer id, comment id, reply id, then the adjusted user id and
                // the shared CommentDataVM.
                ReplyDataManager replyDataManager = new ReplyDataManager(replyViewModel.answerId, replyViewModel.commentId, replyViewModel.replyId, userId, replyViewModel.commentDataVM);
                // Dispatcher indices 0 to 5 and callback indices 0 and 1 each wire one manager
                // slot to a separate view-model path. These slots must be set before the manager
                // raises any event, or it finds no handler.
                replyDataManager.onDataChanged = new ReplyViewModelCallback(replyViewModel, 0);
                replyDataManager.topCommentLoadedListener = new ReplyViewModelDispatcher(replyViewModel, 0);
                replyDataManager.topReplyLoadedListener = new ReplyViewModelDispatcher(replyViewModel, 1);
                replyDataManager.commentReplyTotalListener = new ReplyViewModelDispatcher(replyViewModel, 2);
                replyDataManager.addReplyPositionListener = new ReplyViewModelDispatcher(replyViewModel, 3);
                replyDataManager.replyListener = new ReplyViewModelDispatcher(replyViewModel, 4);
                replyDataManager.adapter = new ReplyViewModelCallback(replyViewModel, 1);
                replyDataManager.onReplyTotalChanged = new ReplyViewModelDispatcher(replyViewModel, 5);
                return replyDataManager;
        }
    }
}
