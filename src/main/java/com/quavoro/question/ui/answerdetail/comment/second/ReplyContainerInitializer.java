/*
 * Supplies lazy values and actions for ReplyContainerFragment, chosen by index. Index 0 starts a
 * reply load, 1 and 2 read ids from the arguments, and 3 and 4 build the header and reply-list
 * adapters. Index 5 builds a load-more controller, and any other index builds the ReplyViewModel
 * factory. The controller's load-more action is a new initializer with index 0, so each load-more
 * request launches loadReply on the view model.
 */
package com.quavoro.question.ui.answerdetail.comment.second;

import android.os.BaseBundle;

import androidx.lifecycle.ViewModelKt;

import com.quavoro.baselibrary.utils.load.ListAdapterLoadMoreController;
import com.quavoro.ktutils.core.CoroutineExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReplyContainerInitializer implements Function0 {
    public final int index;
    public final ReplyContainerFragment fragment;

    public ReplyContainerInitializer(ReplyContainerFragment replyContainerFragment, int index) {
        this.index = index;
        this.fragment = replyContainerFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ReplyContainerFragment replyContainerFragment = this.fragment;
        switch (this.index) {
            case 0: {
                ReplyViewModel viewModel = replyContainerFragment.getViewModel();
                // The load runs in viewModelScope, so it is cancelled when the view model is
                // cleared. It is given both loadReply coroutine blocks.
                CoroutineExtKt.launchCatch$default(ViewModelKt.getViewModelScope(viewModel), null, new ReplyViewModel$loadReply$1(viewModel, null), new ReplyViewModel$loadReply$2(viewModel, null), 3);
                return Unit.INSTANCE;
            }
            case 1: {
                BaseBundle arguments = replyContainerFragment.getArguments();
                if (arguments != null) {
                    return Long.valueOf(arguments.getLong("key_reply_id"));
                }
                // As in case 2, an absent arguments bundle yields 0L.
                return 0L;
            }
            case 2: {
                BaseBundle arguments = replyContainerFragment.getArguments();
                if (arguments != null) {
                    return Long.valueOf(arguments.getLong("key_reply_comment_id"));
                }
                return 0L;
            }
            case 3: {
                return new HeaderCommentAdapter(replyContainerFragment);
            }
            case 4: {
                return new ReplyListAdapter(replyContainerFragment);
            }
            case 5: {
                // The builder wraps the fragment's reply-list adapter, and only its config is kept
                // to construct the controller.
                ListAdapterLoadMoreController.Config config = new ListAdapterLoadMoreController.Builder<>(replyContainerFragment.getReplyListAdapter()).config;
                // The controller's first page number is set to 3.
                config.startPage = 3;
                config.loadMoreAction = new ReplyContainerInitializer(replyContainerFragment, 0);
                return new ListAdapterLoadMoreController<>(config);
            }
            default: {
                // Answer and comment ids come from the fragment's lazy fields, unboxed through
                // Number. Reply id and getCommentId come from getters, and the shared
                // CommentDataVM is passed through.
                return new ReplyViewModel$Companion$factory$1(replyContainerFragment.getReplyId(), replyContainerFragment.getCommentId(), ((Number) replyContainerFragment.answerIdLazy.getValue()).longValue(), ((Number) replyContainerFragment.commentIdLazy.getValue()).longValue(), replyContainerFragment.getCommentDataVM());
            }
        }
    }
}
