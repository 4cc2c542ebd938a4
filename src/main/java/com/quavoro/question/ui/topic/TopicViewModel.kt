/*
 * Holds the screen state for one topic id. On construction it fetches the topic detail once and
 * publishes three things through LiveData: the detail, the follow flag and an ordered tab list, or
 * else an error or empty state pair. Follow toggling reads isFocus from the cached detail and
 * calls the add-focus or delete-focus endpoint. It then changes that cached detail in place and
 * republishes the flag, so isFollowed() and observers stay in step. createFactory exists because
 * the constructor needs topicId.
 */
package com.quavoro.question.ui.topic

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope

import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.ktutils.core.launchCatch
import com.quavoro.question.api.questionApi
import com.quavoro.question.model.TopicDetailModel
import com.quavoro.question.model.TopicModel
import com.quavoro.question.model.request.FocusTargetRequest

class TopicViewModel (private val topicId: Long): BaseViewModel() {
    companion object{
        enum class TopicState{
            LOADING,ERROR, EMPTY
        }
        /**
         * The returned factory ignores modelClass and always builds a TopicViewModel; the cast is
         * unchecked, so it does not verify the requested class.
         */
        fun createFactory(topicId:Long):ViewModelProvider.Factory{
            return object :ViewModelProvider.Factory{
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return TopicViewModel(topicId) as T
                }
            }
        }
    }
    /**
     * 是否关注
     */
    val followedLiveData: LiveData<Boolean> get() = followed
    private val followed = MutableLiveData<Boolean>()
    val detailLiveData: LiveData<TopicDetailModel> get() = detail
    private val detail = MutableLiveData<TopicDetailModel>()

    /**
     * Null until a load succeeds with status 1.
     */
    fun currentDetail(): TopicDetailModel? {
        return detail.value
    }

    /**
     * Returns false both before the detail loads and when the topic is not followed.
     */
    fun isFollowed(): Boolean {
        return currentDetail()?.isFocus == true
    }

    val stateLiveData: LiveData<Pair<TopicState, String>> get() = state
    private val state = MutableLiveData<Pair<TopicState, String>>()

    private val tabs = arrayListOf(
        TopicActivity.Companion.TabType.TabTypeDefault,
        TopicActivity.Companion.TabType.TabTypeSecond
    )

    private val tabList = MutableLiveData<ArrayList<TopicActivity.Companion.TabType>>()
    /**
     * This property is initialised once rather than through a getter, so it must stay below
     * tabList; moved above it, it would capture null.
     */
    val tabListLiveData:LiveData<ArrayList<TopicActivity.Companion.TabType>> =tabList

    var topicModel: TopicModel? = null

    val loadingLiveData:LiveData<Boolean> get() = loading
    private val loading = MutableLiveData<Boolean>()

    /**
     * The init block is kept after every property, so the LiveData fields that the load writes
     * exist when it starts.
     */
    init {
        loadTopicDetail()
    }

    private fun loadTopicDetail() {
        viewModelScope.launchCatch(onError = {
            state.value = Pair(TopicState.ERROR, it.message ?: "")
        }) {
            // A null payload ends the load silently, with no state, detail or tabs published.
            val topicDetailModel = questionApi.getTopicDetail(topicId).data ?: return@launchCatch
            // Any status other than 1 publishes EMPTY and leaves the detail and tabs unset.
            if (!(topicDetailModel.status == 1)) {
                state.value = Pair(TopicState.EMPTY, "该话题已不存在")
                return@launchCatch
            }

            topicModel = TopicModel(
                topicDetailModel.id,
                topicDetailModel.name,
                topicDetailModel.focusNum,
                topicDetailModel.answerNum
            )
            // The detail is set before followed, so an observer of followedLiveData that calls
            // isFollowed() sees the new value.
            detail.value = topicDetailModel
            followed.value = topicDetailModel.isFocus

            // For example, with both baikeInfo and companyInfo present the list is [A, Default,
            // Second]; with neither present and no similar topics it is [Default, Second].
            val list = arrayListOf<TopicActivity.Companion.TabType>()
            when{
                // Only the first matching branch adds a tab: A wins over B, and C is added only
                // when neither exists and similar topics are non-empty. The fixed tabs always
                // follow it.
                topicDetailModel.baikeInfo != null -> {
                   list.add(TopicActivity.Companion.TabType.TabTypeA)
                }

                topicDetailModel.companyInfo != null -> {
                    list.add(TopicActivity.Companion.TabType.TabTypeB)
                }

                else ->{
                    if(topicDetailModel.similar?.isNotEmpty() == true){
                        list.add(TopicActivity.Companion.TabType.TabTypeC)
                    }
                }
            }
            list.addAll(tabs)

            tabList.value = list
        }
    }

    /**
     * With no detail loaded, this goes to subscribe, which takes the offline path.
     */
    fun toggleFollow() {
        if (currentDetail()?.isFocus == true){
            unsubscribe()
        }else{
            subscribe()
        }
    }

    /**
     * 取消关注
     */
    private fun unsubscribe(){
        // On success the cached detail's isFocus is flipped in place, so the next toggle chooses
        // subscribe; on error the flag is restored to true.
        viewModelScope.launchCatch(onError = {
            showErrorToast(it)
            followed.value = true
        }, block = {
            questionApi.deleteFocus(FocusTargetRequest(topicId, 2))
            currentDetail()?.isFocus = false
            followed.value = false
            showToast("取消关注成功")
        })
    }

    /**
     * 关注
     */
    private fun subscribe(){
        // The request is sent only for a loaded topic with status 1; every other case falls
        // through below.
        detail.value?.let {
            if(it.status == 1){
                viewModelScope.launchCatch(onError = {
                    showErrorToast(it)
                    followed.value = false
                }, block = {
                    questionApi.postFocus(FocusTargetRequest(topicId, 2))
                    currentDetail()?.isFocus = true
                    followed.value = true
                    showToast("已关注")
                })
                return
            }
        }
        postToast("话题已下线，无法关注")
        // The current flag is republished, or null if no detail is loaded, so a UI that flipped
        // its control early is reset.
        followed.value = currentDetail()?.isFocus
    }
}
