/*
 * Dispatches one callback per handlerType: invoke casts host, firstArg and secondArg to the types
 * that case expects and runs that case's action, such as opening a mini program, routing a link,
 * saving a draft before leaving, forwarding a reply click, opening the resume-parse screen or
 * recording analytics. The three constructor values are fixed when the handler is created. Only
 * cases 3 and 9 read the invoke argument, and they read it as a Boolean. Every cast is unchecked,
 * so a caller that pairs a handlerType with objects of other types gets a ClassCastException.
 */
package com.quavoro.baselibrary.webview.jsinterface

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.quavoro.baselibrary.bean.AdvertisementEntity
import com.quavoro.baselibrary.config.AppConfig
import com.quavoro.baselibrary.model.AdBean
import com.quavoro.baselibrary.utils.openMiniProgram
import com.quavoro.calendar.model.CalendarTaskResponse
import com.quavoro.calendar.ui.search.SearchCalendarAdapter
import com.quavoro.community.databinding.CommunityItemCommetContentBinding
import com.quavoro.community.model.request.LetterInfoRequest
import com.quavoro.community.ui.letterdetail.fragment.adapter.CommentAdapter
import com.quavoro.community.ui.posttreehole.PostLetterActivity
import com.quavoro.community.ui.posttreehole.PostLetterViewModel
import com.quavoro.dalibrary.DAHelper
import com.quavoro.hr_double_push.model.MeetingMsg
import com.quavoro.hr_double_push.ui.fragment.adapter.MeetingMsgAdapter
import com.quavoro.job.model.AdContent
import com.quavoro.job.model.PositionResponse
import com.quavoro.job.ui.InternVH
import com.quavoro.job.ui.common.vh.AdInternVH
import com.quavoro.job.ui.home.campus.paging.CampusAdapter
import com.quavoro.job.ui.home.recommend.adapter.RecommendHeaderManager
import com.quavoro.job.ui.position.PositionInfoActivity
import com.quavoro.job_export.IInternHolder
import com.quavoro.job_export.InternResponse
import com.quavoro.job_export.JobService
import com.quavoro.ktutils.core.showToast
import com.quavoro.message.databinding.MsgDialogDelayInterviewBinding
import com.quavoro.message.ui.dialog.InterviewOperationDialog
import com.quavoro.question.ui.question.QuestionActivity
import com.quavoro.question_export.QuestionModel
import com.quavoro.question_export.QuestionService
import com.quavoro.resume.model.ResumeDetailResponse2
import com.quavoro.resume.ui.detail.widget.ResumeDetailScrollView
import com.quavoro.resume.ui.resolve.ResolveResumeActivity
import com.quavoro.tv.ui.sxhbase.SxhIMVM
import com.xiaojinzi.component.impl.Router
import com.xiaojinzi.component.impl.service.ServiceManager

/**
 * 按 handlerType 分发各场景的回调，host/firstArg/secondArg 为各场景传入的对象
 * */
@Suppress("UNCHECKED_CAST")
class JsClickHandler(val host: Any, private val firstArg: Any?, private val secondArg: Any?, private val handlerType :Int):Function1<Any?, Any> {
    /**
     * The return type is Any only to satisfy Function1<Any?, Any>. Every path, including the early
     * exit in case 13, returns Unit.
     */
    override fun invoke(arg: Any?): Any {
        when (handlerType){
            0 ->{
                // Case 0 takes the activity from a JsMethodActionImp host and passes both string
                // arguments, plus the "webview" tag, to openMiniProgram.
                openMiniProgram((host as JsMethodActionImp).activity,(firstArg as String),(secondArg as String),"webview")
            }
            1->{
                val vh = host as SearchCalendarAdapter.VH
                // A holder without an adapter position reports NO_POSITION. Such clicks are
                // dropped instead of reading an item at an invalid index.
                val position = vh.bindingAdapterPosition
                if(position != RecyclerView.NO_POSITION){
                    val adapter= firstArg as SearchCalendarAdapter
                    // The item is cast to a nullable type, so a null item skips the case instead
                    // of failing the cast.
                    val data =adapter.getItem(position) as CalendarTaskResponse?
                    if(data != null){
                        val link = data.link
                        // An empty link is skipped, so the router is never called without a URL.
                        if(link.isNotEmpty()){
                            // secondArg only supplies the Context for the router, but it must
                            // still be a ViewGroup.
                            val recyclerView = secondArg as ViewGroup
                            Router.with(recyclerView.context)
                                .url(link)
                                .forward()
                        }
                    }
                }
            }
            2->{
                with(host as PostLetterActivity){
                    //得保存数据
                    prepareSave()
                    // The draft text comes from firstArg, while title and tag are read from the
                    // activity after prepareSave has run.
                    val saveData = (firstArg as Editable).toString()
                    PostLetterViewModel.saveContentDraft(LetterInfoRequest(saveData,title,tag))
                    (secondArg as OnBackPressedCallback).isEnabled = false
                    onBackPressedDispatcher.onBackPressed()
                }
            }
            3->{
                // arg must be a non-null Boolean: true sends LongClicked and false sends Reply.
                val isSelf = arg as Boolean
                with(host as MeetingMsg){
                    // A message with no replyTarget triggers no callback, whatever arg is.
                    if(replyTarget != null){
                        val callback = firstArg as (MeetingMsgAdapter.ClickObject) -> Unit
                        if(isSelf)
                            callback.invoke(MeetingMsgAdapter.ClickObject.LongClicked())
                        else callback.invoke(MeetingMsgAdapter.ClickObject.Reply())
                    }
                }
            }
            4 ->{
                // This is the same as case 0, except that the host itself is the activity.
                openMiniProgram(host as ComponentActivity,(firstArg as String),(secondArg as String),"webview")
            }
            5->{
                val itemView = firstArg as QuestionModel
                val qaInfo = secondArg as PositionResponse.QaInfo
                with(host as PositionInfoActivity){
                    // If no QuestionService is available, the navigation is skipped but the
                    // analytics event below is still recorded.
                    ServiceManager.get(QuestionService::class)
                        ?.goAnswerDetail(this,itemView.answerId,qaInfo.topicId,"intern_info")
                    daPage.analysis(
                        moduleName = "QandA",
                        event = "sxs_1000159",
                        target_uuid = qaInfo.topicId.toString(),
                        target_name = "回答卡片"
                    )
                }
            }
            6->{
                //保存数据
                with(host as QuestionActivity){
                    // The draft is handed to the view model before finish is called, while the
                    // activity is still alive.
                    vm.saveDraft((firstArg as String),(secondArg as String))
                    finish()
                }
            }
            7->{
                with(host as ResumeDetailResponse2.InfoTips){
                    // A null parseId skips the whole case, including the analytics click.
                    val id = parseId?.toInt()
                    if (id != null) {
                        val context = (firstArg as ResumeDetailScrollView).context
                        val intent = Intent(context, ResolveResumeActivity::class.java)
                        intent.putExtra("id", id)
                        // The whole response travels as an Intent extra, so ResolveResumeActivity
                        // receives a copy of the resume data together with the id.
                        intent.putExtra("online_data", secondArg as ResumeDetailResponse2)
                        context.startActivity(intent)
                        DAHelper.click("zxjl", "OL_Resume", "res_1000008")
                    }
                }
            }
            8 ->{
                val jsRes = host as ResumeDetailResponse2.InfoTips.GlobalTipsV3
                val callback = (firstArg as ResumeDetailScrollView).diagnoseClick
                // Only "base", "education" and "main_experience" reach the diagnose callback. Any
                // other type, or a null diagnoseClick, does nothing, but the click below is still
                // logged.
                when (jsRes.type) {
                    "base" -> callback?.onDiagnoseClick()
                    "education" -> {
                        val resp = secondArg as ResumeDetailResponse2
                        val edu = resp.info
                        // The last argument is derived from the education text. For example, "本科"
                        // gives 0 and an empty string gives -1.
                        callback?.onDiagnoseSubmit(
                            resp.uuid,
                            edu.education,
                            if (edu.education.isNotEmpty()) 0 else -1
                        )
                    }
                    "main_experience" -> {
                        callback?.onDiagnoseResponse(secondArg as ResumeDetailResponse2)
                    }
                }
                DAHelper.click("zxjl", "OL_Resume", "res_1000006")
            }
            9->{
                val isSelf = arg as Boolean
                with(host as SxhIMVM){
                    // Messages marked as the user's own are not added to the chat. The pair from
                    // secondArg is added to deliverInfos whenever it is non-null, regardless of
                    // isSelf.
                    if (!isSelf) addChatMsg(firstArg as com.quavoro.tv.model.MeetingMsg)
                    (secondArg as Pair<*, *>?)?.let {
                        deliverInfos.add(it)
                    }
                }
            }
            12->{
                (firstArg as RecommendHeaderManager).apply {
                    with(host as RecommendHeaderManager.HeaderVH){
                        // The close button is always hidden. The two ad events are sent only when
                        // bannerListener is non-null.
                        binding.closeButton.isGone = true
                        //广告相关处理
                        bannerListener?.run {
                            // secondArg is cast to AdBean only inside the listener block, so it
                            // can be anything when there is no listener.
                            val data = secondArg as AdBean
                            DAHelper.uploadAdvertisementEvent(
                                AdvertisementEntity.fromAdBean(data),
                                "sxssy",
                                "close"
                            )
                            DAHelper.click("sxssy", "ads", "ads_1000012", data.campaignUuid)
                        }
                    }
                }
            }
            13 -> {
                val that = firstArg as Context
                with(host as MsgDialogDelayInterviewBinding){
                    val timeText = hintText
                    // When the time text is blank, a toast is shown and the method returns without
                    // submitting or dismissing, so the dialog stays open for a time to be picked.
                    if (timeText.text.isBlank()) {
                        that.showToast("请选择时间")
                        return Unit
                    }
                    with(secondArg as InterviewOperationDialog) {
                        // With a null handler nothing is submitted, but the dialog is still
                        // dismissed.
                        handler?.run {
                            activity.vm.submitInterview(
                                1,
                                inputText.text.toString(),
                                timeText.text.toString()
                            )
                        }
                        dismiss()
                    }
                }
            }
            else -> {
                with(host as CommunityItemCommetContentBinding){
                    // The reply button's label decides the action. A visible button whose text
                    // contains 展开 expands the replies for the comment's id. Otherwise a reply to
                    // that comment starts at the holder's absolute adapter position.
                    val isExpanded = replyButton.text.toString().contains("展开", ignoreCase = false)
                    val data = secondArg as CommentAdapter.InterContent
                    val vh = firstArg as CommentAdapter.ReplyVH
                    val info = data.inter
                    if (isExpanded && replyButton.isVisible) {
                        vh.repliesToggleListener?.invoke(true, info.id)
                    } else {
                        vh.replyListener?.replyTo(
                            vh.absoluteAdapterPosition,
                            info.name,
                            info.id,
                            info.createTime
                        )
                    }
                }
            }
        }
        return Unit
    }
}
