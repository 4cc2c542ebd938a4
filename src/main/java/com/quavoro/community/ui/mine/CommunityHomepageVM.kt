/*
 * Fetches homepage user info in the view model scope and publishes it through userInfoLiveData.
 */
package com.quavoro.community.ui.mine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.community.model.response.CommunityUserInfoResponse
import com.quavoro.community.model.response.PrivateUserInfo

class CommunityHomepageVM : BaseViewModel() {
    // 用户信息，本人时附带私有信息
    val userInfoLiveData = MutableLiveData<Pair<CommunityUserInfoResponse, PrivateUserInfo?>>()

    /** Loads the homepage's profile: another user's (userUuid), or mine with my tree-hole persona. */
    fun getUserInfo(userUuid: String?) {
        // A null uuid becomes an empty string; failures are passed to UserInfoErrorHandler through
        // onError.
        val loader = UserInfoLoader(userUuid.orEmpty(), this)
        val onError = UserInfoErrorHandler(this)
        viewModelScope.launchCatch(onError = { onError(it) }) { loader() }
    }
}
