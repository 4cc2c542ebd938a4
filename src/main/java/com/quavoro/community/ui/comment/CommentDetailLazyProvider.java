/*
 * Supplies one of four values for CommentDetailActivity, chosen by the index fixed at
 * construction, and builds it anew on each invoke call. Index 0 reads the comment uuid extra from
 * the activity's intent, 1 and 2 build the head and reply adapters, and any other index builds a
 * QuickAdapterHelper around the activity's reply adapter.
 */
package com.quavoro.community.ui.comment;

import com.chad.library.adapter4.QuickAdapterHelper;

import kotlin.jvm.functions.Function0;

public final class CommentDetailLazyProvider implements Function0 {
    public final int index;
    public final CommentDetailActivity activity;

    public CommentDetailLazyProvider(CommentDetailActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        CommentDetailActivity activity = this.activity;
        switch (index) {
            case 0:
                // getStringExtra returns null when the intent has no key_comment_uuid extra.
                return activity.getIntent().getStringExtra("key_comment_uuid");
            case 1:
                return new CommentHeadAdapter(new CommentDetailActivity$headAdapter$2$1(activity));
            case 2:
                return new ReplyAdapter(new CommentDetailActivity$replyAdapter$2$1(activity));
            default:
                // Any index other than 0, 1 or 2, negatives included, lands here, and it reads the
                // activity's reply adapter at that moment.
                QuickAdapterHelper.Builder builder = new QuickAdapterHelper.Builder(activity.getReplyAdapter());
                builder.OooO0OO(new CommentDetailActivity$adapterHelper$2$1(activity));
                return builder.build();
        }
    }
}
