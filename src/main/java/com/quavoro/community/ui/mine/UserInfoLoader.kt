package com.quavoro.community.ui.mine

import com.quavoro.community.api.communityApi
import com.quavoro.community.api.privateCommunityApi

internal class UserInfoLoader(private val userUuid: String, private val vm: CommunityHomepageVM) {

    suspend operator fun invoke() {
        // A null body returns without posting anything.
        val data = communityApi.getUserInfo(userUuid).data ?: return
        if (!data.isOwner) {
            vm.userInfoLiveData.value = Pair(data, null)
            return
        }
        // Private info is fetched only for the owner. A null result is still posted, with a null
        // second value.
        val privateUserInfo = privateCommunityApi.getPrivateUserInfo().data
        vm.userInfoLiveData.value = Pair(data, privateUserInfo)
    }
}
