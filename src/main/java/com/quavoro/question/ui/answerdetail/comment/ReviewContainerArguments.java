/*
 * Implements Function0 and picks its computation by kind: 0 the reply id, 1 the reply comment
 * name, 2 the container adapter, 3 the question id, 4 the value under key "id", 5 the show-input
 * flag, and any other kind the reply comment id. Each argument read tolerates a null arguments
 * bundle by returning a default.
 */
package com.quavoro.question.ui.answerdetail.comment;

import android.os.BaseBundle;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Supplies one of the lazily computed values of {@link ReviewContainerDialogFragment}, selected by {@link #kind}.
 */
public final class ReviewContainerArguments implements Function0 {

    public final int kind;
    public final ReviewContainerDialogFragment fragment;

    public ReviewContainerArguments(ReviewContainerDialogFragment reviewContainerDialogFragment, int i) {
        this.kind = i;
        this.fragment = reviewContainerDialogFragment;
    }


    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {

        ReviewContainerDialogFragment reviewContainerDialogFragment = this.fragment;
        switch (this.kind) {
            case 0: {
                BaseBundle arguments = reviewContainerDialogFragment.getArguments();
                // Defaults differ by kind: reply and reply comment ids fall back to 0 while
                // question id and "id" fall back to -1, but only when the bundle is null; a
                // missing key in a present bundle yields BaseBundle's own default of 0 or false.
                return Long.valueOf(arguments != null ? arguments.getLong("key_reply_id") : 0L);
            }
            case 1: {
                BaseBundle arguments = reviewContainerDialogFragment.getArguments();
                if (arguments != null) {
                    String string = arguments.getString("key_reply_comment_name");
                    if (string != null) {
                        return string;
                    }
                }
                return "";
            }
            case 2:
                // Reads six other values through the fragment's Lazy fields, so building the
                // adapter forces the reads for question id, answer id, show input, reply id, reply
                // comment id and name; the fragment itself is passed as the last argument.
                return new ReviewContainerDialogFragment.ContainerAdapter(((Number) ((Lazy) reviewContainerDialogFragment.questionId).getValue()).longValue(), ((Number) ((Lazy) reviewContainerDialogFragment.answerId).getValue()).longValue(), (Boolean) ((Lazy) reviewContainerDialogFragment.showInput).getValue(), ((Number) ((Lazy) reviewContainerDialogFragment.replyId).getValue()).longValue(), ((Number) ((Lazy) reviewContainerDialogFragment.replyCommentId).getValue()).longValue(), (String) ((Lazy) reviewContainerDialogFragment.replyCommentName).getValue(), reviewContainerDialogFragment);
            case 3: {
                BaseBundle arguments = reviewContainerDialogFragment.getArguments();
                return Long.valueOf(arguments != null ? arguments.getLong("key_question_id") : -1L);
            }
            case 4: {
                BaseBundle arguments = reviewContainerDialogFragment.getArguments();
                return Long.valueOf(arguments != null ? arguments.getLong("id") : -1L);
            }
            case 5: {
                BaseBundle arguments = reviewContainerDialogFragment.getArguments();
                return Boolean.valueOf(arguments != null ? arguments.getBoolean("key_show_input") : false);
            }
            default: {
                BaseBundle arguments = reviewContainerDialogFragment.getArguments();
                return Long.valueOf(arguments != null ? arguments.getLong("key_reply_comment_id") : 0L);
            }
        }
    }
}
