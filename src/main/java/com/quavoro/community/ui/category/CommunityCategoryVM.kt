/*
 * Loads pages of community posts and performs like, collect, delete and report actions, each as a
 * coroutine in viewModelScope started through launchCatch. The screen observes the LiveData
 * fields. Each loader fetches the page given by pageInfo.page, fills each post's formatted time
 * and label text, then replaces posts. Each action sets its result field only after its api call
 * returns without throwing; a failure goes to the onError toast instead.
 */
package com.quavoro.community.ui.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.community.api.api
import com.quavoro.community.model.request.LikeRequest
import com.quavoro.community.model.request.PostOperationRequest
import com.quavoro.community.model.request.ReportRequest
import com.quavoro.community.model.response.PostModel
import com.quavoro.community.util.buildLabelText
import com.quavoro.community.util.formatRelativeTime
import com.quavoro.ktutils.core.launchCatch
import kotlinx.coroutines.launch
import java.util.Calendar

open class CommunityCategoryVM : BaseViewModel() {

    /**
     * Shared by all three loaders. The page is read when the request starts, and nothing here
     * advances it, so callers must set it before loading.
     */
    val pageInfo = PageInfo()
    val posts = MutableLiveData<List<PostModel>>()
    val likeResult = MutableLiveData<String?>()
    val cancelLikeResult = MutableLiveData<String?>()
    val collectResult = MutableLiveData<String?>()
    val cancelCollectResult = MutableLiveData<String>()
    val reportResult = MutableLiveData<ReportRequest>()
    val deletePostResult = MutableLiveData<PostModel?>()

    fun addCollect(puuid: String?) {
        viewModelScope.launchCatch(onError = {
            showErrorToast(it)
        }) {
            val request = PostOperationRequest(puuid ?: "")
            api.addCollect(request)
            collectResult.value = puuid
        }
    }

    fun cancelCollect(puuid: String?) {
        viewModelScope.launchCatch(onError = {
            showErrorToast(it)
        }) {
            // A null puuid ends the coroutine through return@launchCatch with no request and no
            // result, while addCollect sends an empty string instead.
            api.deleteCollect(puuid ?: return@launchCatch)
            cancelCollectResult.value = puuid
        }
    }

    fun addLike(userUuid: String?, puuid: String?) {
        viewModelScope.launchCatch(onError = {
            showToast("点赞失败")
        }) {
            // Null ids are sent as empty strings rather than skipping the request.
            val request = LikeRequest(puuid ?: "", userUuid.orEmpty())
            api.addLike(request)
            likeResult.value = puuid
        }
    }

    fun cancelLike(userUuid: String?, puuid: String?) {
        viewModelScope.launchCatch(onError = {
            showErrorToast(it)
        }) {
            api.deleteLike(userUuid.orEmpty(), puuid ?: "")
            cancelLikeResult.value = puuid
        }
    }

    fun getMyCollects() {
        viewModelScope.launchCatch(onError = {
            showErrorToast(it)
        }) {
            val response = api.getMyCollect(pageInfo.page, null)
            val data = response.data ?: emptyList()
            // One Calendar is taken before the loop so every post's relative time is measured
            // against the same moment.
            val ca = Calendar.getInstance()
            for (post in data) {
                post.formatTime = formatRelativeTime(post.time, ca)
                post.formatContent = buildLabelText(post.stype, post.cont)
            }
            // The page replaces the list rather than appending to it; a missing data field
            // publishes an empty list.
            posts.value = data
        }
    }

    fun getMyPosts(uuid: String?) {
        viewModelScope.launchCatch(onError = {
            showErrorToast(it)
        }) {
            val response = api.getMyPost(uuid, pageInfo.page, null)
            val data = response?.data ?: emptyList()
            val ca = Calendar.getInstance()
            for (post in data) {
                post.formatTime = formatRelativeTime(post.time, ca)
                post.formatContent = buildLabelText(post.stype, post.cont)
            }
            posts.value = data
        }
    }

    fun getPostList(dtype: String?) {
        viewModelScope.launchCatch(onError = {
            showErrorToast(it)
        }) {
            val response = api.getPostList(dtype, pageInfo.page, null)
            val data = response?.data
            val ca = Calendar.getInstance()
            data?.let {
                for (post in it) {
                    post.formatTime = formatRelativeTime(post.time, ca)
                    post.formatContent = buildLabelText(post.stype, post.cont)
                }
            }
            // A null response or data still publishes an empty list, so observers are always
            // notified.
            posts.value = data ?: emptyList()
        }
    }

    fun deletePost(entity: PostModel?) {
        viewModelScope.launchCatch(onError = {
            showToast("删除动态失败")
        }) {
            // A null entity sends an empty id, and deletePostResult then receives null.
            api.deletePost("post", entity?.puuid ?: "")
            deletePostResult.value = entity
        }
    }

    fun report(request: ReportRequest) {
        viewModelScope.launchCatch(onError = {
            showErrorToast(it)
        }) {
            api.reportPost(request)
            // Echoes the whole request so the observer can tell which post was reported.
            reportResult.value = request
        }
    }

}
