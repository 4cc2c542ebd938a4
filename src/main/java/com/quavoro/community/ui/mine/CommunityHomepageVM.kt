package com.quavoro.community.ui.mine

import androidx.lifecycle.MutableLiveData
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.community.model.response.CommunityUserInfoResponse
import com.quavoro.community.model.response.PrivateUserInfo

/**
 * Holds the latest profile. The second value is null for other users' profiles.
 */
class CommunityHomepageVM : BaseViewModel() {
    // 用户信息，本人时附带私有信息
    val userInfoLiveData = MutableLiveData<Pair<CommunityUserInfoResponse, PrivateUserInfo?>>()
}
