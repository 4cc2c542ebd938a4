/*
 * Supplies the activity to the reply adapter's callback interface.
 */
package com.quavoro.community.ui.comment

class CommentReplyOperationListener(override val activity: CommentDetailActivity) : ReplyAdapter.OnOperationCallBack
