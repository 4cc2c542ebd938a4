package com.quavoro.tv.ui.live.interactive

import com.quavoro.student.user_export.StudentUserManagerService
import com.quavoro.tv.api.tvServers
import com.quavoro.tv.model.post.PostTRTCSigModel
import com.xiaojinzi.component.impl.service.ServiceManager

internal suspend fun InteractiveViewModel.fetchUserSig(interactionId: Long) {
    val model = PostTRTCSigModel(user_id = ServiceManager.get(StudentUserManagerService::class)
        ?.userInfo()?.uuid.orEmpty())
    trtcSigData.value = tvServers.postSignature(interactionId, model)?.data ?: return
}
