/*
 * Closed set of share modes that AiPhotoShareDialog uses to choose the link's query string.
 */
package com.quavoro.student.user.ui.aiphoto.dialog

sealed class AiPhotoShareType {
    /**
     * 普通分享
     */
    data object Normal : AiPhotoShareType()

    /**
     * 带姓名分享
     */
    data object Invite : AiPhotoShareType()
}
