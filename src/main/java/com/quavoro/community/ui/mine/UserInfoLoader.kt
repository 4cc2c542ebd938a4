/*
 * Loads public info, adds private info only for the owner, and posts the pair.
 */
package com.quavoro.community.ui.mine

import com.quavoro.community.api.api
import com.quavoro.community.api.privateApi

internal class UserInfoLoader(private val userUuid: String, private val vm: CommunityHomepageVM) {

    suspend operator fun invoke() {
        // A null response or data returns without posting, leaving the LiveData unchanged.
        val data = api.getUserInfo(userUuid)?.data ?: return
        if (!data.isOwner) {
            vm.userInfoLiveData.value = Pair(data, null)
            return
        }
        val privateUserInfo = privateApi.getPrivateUserInfo().data
        vm.userInfoLiveData.value = Pair(data, privateUserInfo)
    }
}
