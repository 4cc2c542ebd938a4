package com.quavoro.course.ui.home.adapter

import com.quavoro.course.api.communityApi
import com.quavoro.course.model.HomeResponse

internal suspend fun HomeResponse.Module.Data.likePost(adapter : CommunitySubAdapter, position : Int) {
    val map = mapOf("target_uuid" to puuid, "stype" to "post")
    // isLike and likesNum change only after like returns. If it throws, both stay untouched.
    communityApi.like(map)
    isLike = true
    likesNum++
    adapter.notifyItemChanged(position)
}
