package com.quavoro.tv.ui.live.interactive

import com.quavoro.tv.api.tvServers
import com.quavoro.tv.model.post.PostOperateInteractionModel

internal suspend fun refuseInteraction(model: PostOperateInteractionModel) {
    tvServers.replyVideoCall(model)
}
