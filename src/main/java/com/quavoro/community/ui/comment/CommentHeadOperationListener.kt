/*
 * Supplies the activity to the head adapter's callback interface.
 */
package com.quavoro.community.ui.comment

class CommentHeadOperationListener(override val activity: CommentDetailActivity) : CommentHeadAdapter.OnOperationCallBack
