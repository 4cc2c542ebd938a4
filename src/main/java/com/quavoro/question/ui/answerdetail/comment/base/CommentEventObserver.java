/*
 * Routes comment events from LiveData to a DataManagerBase, with the event kind fixed by the index
 * given at construction: 0 is an added item, 1 a deletion, 2 a praise, and any other index a reply
 * total. Each branch casts the value and drops null values. It also drops events whose answer id
 * differs from the manager's comment id. Events that pass go to a manager method, or to one of the
 * manager's optional callbacks. The observer holds no state beyond its index and manager.
 */
package com.quavoro.question.ui.answerdetail.comment.base;

import androidx.lifecycle.Observer;

import com.quavoro.question.model.CommentModel;
import com.quavoro.question.ui.answerdetail.comment.CommentDataVM;

public final class CommentEventObserver implements Observer {
    public final int index;
    public final DataManagerBase dataManager;

    public CommentEventObserver(DataManagerBase dataManagerBase, int index) {
        this.index = index;
        this.dataManager = dataManagerBase;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // The index must match the LiveData this instance observes, because each branch casts the
        // value to one event type and a mismatch throws ClassCastException.
        switch (this.index) {
            case 0: {
                CommentDataVM.AddItemInfo addItemInfo = (CommentDataVM.AddItemInfo) value;
                if (addItemInfo != null) {
                    DataManagerBase manager = this.dataManager;
                    // Only events whose answer id equals this manager's comment id get through;
                    // all others return without effect.
                    if (addItemInfo.getAnswerId() == manager.getCommentId()) {
                        Object item = addItemInfo.getItem();
                        // The helper sees only CommentModel items, and only when it is set. Every
                        // matching item still reaches updateData, which is passed the manager's
                        // current hasMore flag unchanged.
                        if ((item instanceof CommentModel) && manager.getThirdPartyHelper() != null) {
                            manager.getThirdPartyHelper().invoke(item);
                        }
                        manager.updateData(item, manager.getHasMore());
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                CommentDataVM.DeleteItemInfo deleteItemInfo = (CommentDataVM.DeleteItemInfo) value;
                if (deleteItemInfo != null) {
                    DataManagerBase manager = this.dataManager;
                    if (deleteItemInfo.getAnswerId() == manager.getCommentId()) {
                        // A type 5 deletion goes to the reply listener with just the target id
                        // when a listener is set. Every other case, including type 5 with no
                        // listener, passes the whole event to onItemDeleted.
                        if (deleteItemInfo.getType() == 5 && manager.getReplyListener() != null) {
                            manager.getReplyListener().invoke(deleteItemInfo.getTargetId());
                            return;
                        } else {
                            manager.onItemDeleted(deleteItemInfo);
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            case 2: {
                CommentDataVM.PraiseInfo praiseInfo = (CommentDataVM.PraiseInfo) value;
                if (praiseInfo != null) {
                    DataManagerBase manager = this.dataManager;
                    if (praiseInfo.getAnswerId() == manager.getCommentId()) {
                        // Praise follows the same split: type 5 with an adapter callback gets the
                        // target id and success flag, and everything else goes to onPraiseChanged.
                        if (praiseInfo.getType() == 5 && manager.getAdapter() != null) {
                            manager.getAdapter().invoke(praiseInfo.getTargetId(), praiseInfo.getSuccess());
                            return;
                        } else {
                            manager.onPraiseChanged(praiseInfo);
                            return;
                        }
                    }
                    return;
                }
                return;
            }
            // Indices outside 0 to 2 all land here and are treated as reply-total events.
            default: {
                CommentDataVM.CommentReplyTotal commentReplyTotal = (CommentDataVM.CommentReplyTotal) value;
                if (commentReplyTotal != null) {
                    DataManagerBase manager = this.dataManager;
                    if (commentReplyTotal.getAnswerId() == manager.getCommentId()) {
                        manager.onReplyTotalUpdated(commentReplyTotal);
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
