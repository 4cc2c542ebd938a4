/*
 * Holds a PrivateUserInfo and declares no behavior of its own.
 */
package com.quavoro.community.ui.letterdetail

import com.quavoro.community.model.response.PrivateUserInfo

class LocalCommentCreator(
    val userInfo: PrivateUserInfo
)
