/*
 * Hands the detail activity to the head adapter's callback, which overrides nothing else.
 */
package com.quavoro.community.ui.post

class PostDetailHeadCallback(override val activity: PostDetailActivity) :
    HeadAdapter.OnOperationCallBack {

}
