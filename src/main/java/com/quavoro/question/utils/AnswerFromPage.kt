/*
 * Names each page an answer can be opened from, paired with the lowercase snake_case string that
 * identifies that page.
 */
package com.quavoro.question.utils

/**
 * 答案来源 页面
 */
enum class AnswerFromPage(val value:String) {
    QA_INDEX_FOCUS("qa_index_focus"),
    QA_INDEX_RECOMMEND("qa_index_recommend"),
    TOPIC_DETAIL_DISCUSS_HOT("topic_detail_discuss_hot"),
    INTERN_INFO("intern_info"),
    TOPIC_DETAIL_DISCUSS_NEW("topic_detail_discuss_new"),
    QUESTION_DETAIL_RECOMMEND("question_detail_recommend"),
    QUESTION_DETAIL_NEW("question_detail_new")
}
