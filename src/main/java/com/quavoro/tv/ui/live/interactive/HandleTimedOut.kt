package com.quavoro.tv.ui.live.interactive

import com.quavoro.ktutils.core.launchCatch
import com.quavoro.ktutils.core.processLifecycleScope
import com.quavoro.student.user_export.StudentUserManagerService
import com.quavoro.tv.model.post.PostOperateInteractionModel
import com.xiaojinzi.component.impl.service.ServiceManager

internal fun InteractiveViewModel.handleTimedOut(interactionId: Long, b: Boolean) {
    val model = PostOperateInteractionModel(
        actId = interactionId,
        state = 5,
        uid = ServiceManager.get(StudentUserManagerService::class)?.getUserInfo()?.uuid.orEmpty()
    )
    processLifecycleScope.launchCatch(onError = {
        timeoutError(it)
    }) {
        sendTimeout(model)
    }
    timedOut.value = b
}
