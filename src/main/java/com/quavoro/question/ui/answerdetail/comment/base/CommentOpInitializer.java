/*
 * Supplies lazily computed values for CommentOpFragment, chosen by index. Index 0 yields the "id"
 * long argument, and any other index yields a CommentOpVM factory built from the fragment's
 * question id and shared CommentDataVM.
 */
package com.quavoro.question.ui.answerdetail.comment.base;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

public final class CommentOpInitializer implements Function0 {
    public final int index;
    public final CommentOpFragment fragment;

    public CommentOpInitializer(CommentOpFragment commentOpFragment, int index) {
        this.index = index;
        this.fragment = commentOpFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CommentOpFragment commentOpFragment = this.fragment;
        switch (this.index) {
            case 0: {
                BaseBundle arguments = commentOpFragment.getArguments();
                if (arguments != null) {
                    return Long.valueOf(arguments.getLong("id"));
                }
                // Without an arguments bundle the id falls back to 0L, the same value getLong
                // returns for a missing key.
                return 0L;
            }
            default: {
                return CommentOpVM.Companion.factory(commentOpFragment.getQuestionId(), commentOpFragment.getCommentDataVM());
            }
        }
    }
}
