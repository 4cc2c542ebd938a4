/*
 * Holds the profile summary and activity counters for the user center, parsed from a JSON object
 * by Moshi, with each property bound to its snake_case key through @Json. Every constructor
 * parameter has a default, so a key missing from the payload leaves that default in place rather
 * than failing the parse.
 */
package com.quavoro.question.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Counts arrive in mixed types: collectNum and praiseNum are strings while the my_* counts are
 * integers, so callers must convert before doing arithmetic or comparing them. Most properties are
 * nullable and accept an explicit JSON null, but myFocusQuestionNum, myFocusTopicNum, myPraiseNum
 * and headUrl are non-null, so a null value under their keys makes the generated adapter throw
 * instead of falling back to the default.
 */
@JsonClass(generateAdapter = true)
data class UserCenterInfoModel(/**
                               * 用户收藏的内容个数
                               */
                               @Json(name = "collect_num")
                               val collectNum: String? = "",
                               /**
                                * 学历
                                */
                               @Json(name = "degree")
                               val degree: String? = "",
                               /**
                                * 收藏的问题
                                */
                               @Json(name = "my_collect_num")
                               val myCollectNum: Int? = 0,
                               @Json(name = "my_focus_question_num")
                               val myFocusQuestionNum: Int = 0,
                               @Json(name = "my_focus_topic_num")
                               val myFocusTopicNum: Int = 0,
                               /**
                                * 点赞的问题
                                */
                               @Json(name = "my_praise_num")
                               val myPraiseNum: Int = 0,
                               /**
                                * 我的提问数
                                */
                               @Json(name = "my_qa_num")
                               val myQaNum: Int? = 0,
                               /**
                                * 昵称
                                */
                               @Json(name = "nick_name")
                               val nickName: String? = "",
                               /**
                                * 点赞数量
                                */
                               @Json(name = "praise_num")
                               val praiseNum: String? = "",
                               /**
                                * 学校
                                */
                               @Json(name = "school")
                               val school: String? = "",
                               @Json(name = "status")
                               val status: Int? = 0,
                               @Json(name = "tag")
                               val tag: String? = "",
                               /**
                                * 包含的话题列表
                                */
                               @Json(name = "topic")
                               val topic: List<TopicModel>? = emptyList(),
                               /**
                                * 用户头像
                                */
                               @Json(name = "head_url")
                               val headUrl: String = "")
