package com.quavoro.tv.ui.live.interactive

import com.quavoro.tv.api.tvServers
import com.quavoro.tv.model.post.PostInterruptModel

internal suspend fun stopInterrupt(interactionId: Long, model: PostInterruptModel) {
    tvServers.stopVideoCall(interactionId, model)
}
