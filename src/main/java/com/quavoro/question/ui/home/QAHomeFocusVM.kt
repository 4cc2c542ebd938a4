/*
 * Backs a followed-questions feed that also shows followed topics. PageResource loads pages from
 * questionApi. On the first page it stores a fingerprint of the questions and answers, may insert
 * a marker row whose id is ITEM_FOLLOW_TITLE_ID, and reports the response and chosen position
 * through onLoaded. getListFollow turns each QaItem into the question followed by its answers, or
 * expands the marker into a title plus the topics from focusResponse, then adds separators.
 * focusResponse must already hold the topics when the marker row is flattened, or the marker
 * yields no rows.
 */
package com.quavoro.question.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import androidx.paging.flatMap
import androidx.paging.insertSeparators
import androidx.paging.TerminalSeparatorType
import com.quavoro.baselibrary.paging.AppResponsePagingSource
import com.quavoro.baselibrary.view.viewmodel.BaseViewModel
import com.quavoro.httplibrary.AppResponse
import com.quavoro.httplibrary.PageResponse
import com.quavoro.ktutils.application
import com.quavoro.ktutils.core.dpToPx
import com.quavoro.question.api.questionApi
import com.quavoro.question.model.FocusPageResponse
import com.quavoro.question.model.FocusTopic
import com.quavoro.question.model.QaItem
import com.quavoro.question.ui.home.adapter.FocusListAdapter
import com.quavoro.question.utils.SPUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class QAHomeFocusVM:BaseViewModel() {
    val focusResponse = MutableLiveData<FocusPageResponse>()

    var page = -1

    fun getListFollow(source: Flow<PagingData<QaItem>>) =
        source
            .map { pagingData ->
                pagingData.flatMap {
                    // Each QaItem expands to zero or more rows of mixed types, so the list is
                    // typed Any.
                    var list = ArrayList<Any>()
                    // 加入问题
                   if(it.questionId != ITEM_FOLLOW_TITLE_ID){
                       list.add(it)
                   }
                    // 加入回答
                    it.answerItem?.let {answers ->
                        list.addAll(answers.onEachIndexed { index, item ->
                            item.isFirst = index == 0
                            // Flags mark the ends of the group, e.g. three answers give isFirst on
                            // index 0 and isLast on index 2.
                            item.isLast = index+1 == answers.size
                        })
                    } ?: run {
                        // Only reached when answerItem is null, which is how the marker row is
                        // built.
                        if(it.questionId == ITEM_FOLLOW_TITLE_ID){
                            // 加入关注话题
                            focusResponse.value?.focusToic?.let { topics ->
                                if(topics.isNotEmpty()){
                                    // The title row appears only when there is at least one topic.
                                    list.add("关注话题标题")
                                }
                                list.addAll(topics.onEachIndexed { index, item ->
                                    item.isFirst = index == 0
                                    item.isLast = index+1 == topics.size
                                })
                            }
                        }

                    }

                    list
                }
            }
            // 添加间隔线
            .map { pagingData ->
                pagingData.insertSeparators(TerminalSeparatorType.FULLY_COMPLETE) { before, after ->
                    if(before != null && after != null ){
                        // Two neighbouring answers, or two neighbouring topics, get a thin line
                        // indented 24dp.
                        if(before is QaItem.AnswerItem && after is QaItem.AnswerItem){
                            FocusListAdapter.SeparationItem(
                                application.dpToPx(0.5f),
                                0,
                                0xFFF7F7F8.toInt(),    // 分割线颜色
                                0xFFEEEEEE.toInt(),
                                application.dpToPx(24) // 分割线左Margin
                            )
                        }else if(before is FocusTopic  && after is FocusTopic ){
                            FocusListAdapter.SeparationItem(
                                application.dpToPx(0.5f),
                                0,
                                0xFFF7F7F8.toInt(),    // 分割线颜色
                                0xFFEEEEEE.toInt(),
                                application.dpToPx(24) // 分割线左Margin
                            )
                        }else if(before is QaItem.AnswerItem){
                            // The last answer or topic before a different kind of row gets the
                            // default separator.
                            FocusListAdapter.SeparationItem()
                        }else if(before is FocusTopic){
                            FocusListAdapter.SeparationItem()
                        }else{
                            // Question rows, the title row and the feed ends get no separator.
                            null
                        }
                    }else{
                        null
                    }

                }
            }



    class PageResource(
        private val pageType: Int,
        private val onLoaded: (FocusPageResponse, Int) -> Unit
    ) : AppResponsePagingSource<QaItem>() {
        override suspend fun fetchPage(
            query: String?,
            page: Int,
        ): AppResponse<PageResponse<List<QaItem>>> {
            val data = questionApi.getFocusStream(query, page)
            // A mutable copy lets the marker row be inserted before paging sees the items.
            val qaItems = data.data?.qaItem.orEmpty().toMutableList()
            data.data?.let {
                var type = pageType
                // A null or empty query marks the first page; later pages pass through unchanged.
                if(query.isNullOrEmpty()){
                    // 第一页: 记录关注问题及其回答, 与上次保存的记录比较
                    val questionsBuilder = StringBuilder().append(it.focusQuestionNum).append(":")
                    for (item in qaItems) {
                        questionsBuilder.append(item.questionId).append(">")
                        item.answerItem?.forEach { answer ->
                            questionsBuilder.append(answer.answerId).append(";")
                        }
                    }
                    val questionsRecord = questionsBuilder.toString()
                    val preferences = SPUtils.FocusTopicChangedRecord.preferences
                    // With nothing stored the default "" is returned, which never equals a record
                    // containing ':'.
                    val isFocusQuestionUnchanged = questionsRecord == preferences.getString("focus_questions", "")
                    if(!isFocusQuestionUnchanged){
                        preferences.edit().putString("focus_questions", questionsRecord).apply()
                    }

                    // 关注话题发生变化或 pageType 为 0 时, 插入关注话题标题项
                    val topicsRecord = SPUtils.FocusTopicChangedRecord.serialize(it.focusToic)
                    if(preferences.getString("focus_topics", "") != topicsRecord || type == 0){
                        // Marker index is capped at 3, e.g. five items put it at index 3 and two
                        // items put it at index 2, which appends it.
                        type = if(qaItems.size>3){
                            3
                        }else{
                            qaItems.size
                        }
                        if(isFocusQuestionUnchanged){
                            // When the questions are unchanged, the topics move to the top of the
                            // feed.
                            type = 0
                        }
                        qaItems.add(type, QaItem(questionId = ITEM_FOLLOW_TITLE_ID))
                    }
                }
                // type stays pageType when no marker was inserted.
                onLoaded.invoke(it,type)
            }
            // Rebuilds the response around the edited list, keeping code, msg, next and total; a
            // null body stays null.
            return AppResponse(data.code, data.data?.let {
                PageResponse<List<QaItem>>().apply {
                    items = qaItems
                    next = it.next
                    total = it.total
                }
            }, data.msg)
        }

    }



    companion object {

        // 关注话题标题项
        const val ITEM_FOLLOW_TITLE_ID = -111L

    }
}
