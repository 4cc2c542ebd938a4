package com.quavoro.tv.ui.live

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.quavoro.baselibrary.utils.SingleLiveEvent
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.httplibrary.AppResponse
import com.quavoro.ktutils.KtUtilCode
import com.quavoro.ktutils.core.launchCatchLazy
import com.quavoro.tv.api.tvServers
import com.quavoro.tv.model.IMPositionMessage
import com.quavoro.tv.model.AskPostModel
import com.quavoro.tv.model.LiveDetailModel
import com.quavoro.tv.model.ConnectLinkModel
import com.quavoro.tv.model.post.PostInteractionModel
import com.quavoro.tv.model.post.PostOperateInteractionModel
import com.quavoro.student.user_export.StudentUserManagerService
import com.xiaojinzi.component.impl.service.ServiceManager
import com.quavoro.tv.model.QaPostModel
import com.quavoro.tv.model.VotePostModel
import com.quavoro.tv.model.ListIMMessage
import com.tencent.live2.V2TXLiveDef
import com.tencent.live2.impl.V2TXLivePlayerImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlin.coroutines.EmptyCoroutineContext

/**
 * The live room's model (LiveActivity): the live's detail and the player its video view plays the stream with.
 */
open class LiveViewModel : TvLiveIMVM() {

    /**
     * The id of the live in the room; set by [getLiveDetail].
     */
    var liveIdValue: Long = 0L

    /**
     * Made on first use, so models that only read the live's state (LiveTVVM) hold no player. Fit mode keeps the whole
     * frame visible.
     */
    val player by lazy {
        V2TXLivePlayerImpl(KtUtilCode.application).apply {
            setRenderFillMode(V2TXLiveDef.V2TXLiveFillMode.V2TXLiveFillModeFit)
        }
    }

    /**
     * The live's detail; null once loaded means the server has no such live.
     */
    val detailData = MutableLiveData<LiveDetailModel?>()

    /**
     * The server's answer to the last position the student showed interest in; an event, so a recreated room does
     * not show it again.
     */
    val deliveredMsg = SingleLiveEvent<String>()

    /**
     * Whether the speaker takes students on the mic (the more sheet's connection entry); the room's IM switch message
     * (124, TvLiveIMVM.interactiveSwitch) sets it once the room joins its group.
     */
    val connectionState = MutableLiveData(false)

    /**
     * Whether the student's call to the speaker is on (applied and not withdrawn): the more sheet shows it calling.
     */
    var isConnected = false

    /**
     * The link state of the call's RTC room (InteractiveFragment closes on link_status 0 for its room).
     */
    val connectLinkModel = MutableLiveData<ConnectLinkModel?>()

    /**
     * Applies to go on the mic with the speaker (ClickCallback case 4); emits once the server took the application.
     */
    fun postInteraction(model: PostInteractionModel): Flow<Boolean> =
        AppResponse.requestFlow { tvServers.offerVideoCall(model)!! }
            .map {
                isConnected = true
                true
            }

    /**
     * Withdraws the student's application (the cancel connection dialog, ClickCallback case 0): state 4 of the reply.
     */
    fun withdrawInteraction(): LiveData<Boolean> {
        val uuid = ServiceManager.get(StudentUserManagerService::class)?.getUserInfo()?.uuid ?: ""
        return AppResponse.requestFlow { tvServers.replyVideoCall(PostOperateInteractionModel(liveIdValue, 4, uuid))!! }
            .map {
                isConnected = false
                true
            }
            .catch {
                showErrorToast(it)
                emit(false)
            }
            .asLiveData(viewModelScope.coroutineContext)
    }

    fun getRoomInterns(id: Long) {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            tvServers.getRoomInterns(id)?.data?.let { positionData.value = it }
        }.also(::onErrorTips).start()
    }

    fun deliveryPosition(internId: Long) {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            val response = tvServers.deliverIntern(internId)
            // A refusal (the position is gone, or the student already applied) says why.
            deliveredMsg.value = if (response.isContinue()) "投递成功" else response.msg
        }.also(::onErrorTips).start()
    }

    fun getLiveDetail(id: Long) {
        liveIdValue = id
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            detailData.value = tvServers.getLiveDetail(id).data
            // The room hears the host (quizzes, votes, draw results) in the live's IM group, as LiveRoomVM does.
            detailData.value?.let { enterGroup(it.groupId) }
        }.also(::onErrorTips).start()
    }

    /**
     * Asks the speaker [question] during the live (the question sheet's input, DialogActionCallback case 0): true once
     * the server took it; a refused question shows the server's message and gives false.
     */
    fun submitAsk(question: String): LiveData<Boolean> =
        AppResponse.requestFlow { tvServers.ask(AskPostModel(liveIdValue, question)) }
            .map { true }
            .catch {
                showErrorToast(it)
                emit(false)
            }
            .asLiveData(viewModelScope.coroutineContext)

    /**
     * Joins the live's prize draw (the draw prompt's button); a refusal shows the server's message.
     */
    fun applyLottery() {
        viewModelScope.launchCatchLazy(EmptyCoroutineContext) {
            tvServers.lottery(liveIdValue)
        }.also(::onErrorTips).start()
    }

    /**
     * Answers the host's quiz [id] (the quiz sheet's choice); a refusal shows the server's message.
     */
    fun submitQa(id: Int, model: QaPostModel) =
        AppResponse.requestFlow { tvServers.answerQa(id, model) }.catch { showErrorToast(it) }.launchIn(viewModelScope)

    /**
     * Votes in the host's vote [id] (the vote sheet's choice); a refusal shows the server's message.
     */
    fun submitVote(id: Int, model: VotePostModel) =
        AppResponse.requestFlow { tvServers.answerVote(id, model) }.catch { showErrorToast(it) }.launchIn(viewModelScope)

    /**
     * A chat message [message] the room's IM group added at [index] of the message list (TvLiveIMVM.insertMessage).
     */
    class InsertedMsg(val index: Int, val message: ListIMMessage)
}
