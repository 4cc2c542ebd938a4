// Part of the server stand-in (see StubServer.kt): the Q&A answer page and its comments (question.api.QuestionApi,
// AppResponse envelopes): one answer with the viewer's flags, the answers beside it, agree/collect, pin, delete,
// and the comments (qa_comments) and their replies (qa_replies) with their own agrees.
package stubserver

import com.google.gson.JsonObject

// Agree targets as the app sends them (stype): 4 an answer, 5 a comment, 6 a reply.
private const val ANSWER = "4"
private const val COMMENT = "5"

private fun Call.answer(id: String): JsonObject = store.find("qa_answers", "answer_id", id) ?: throw Fail(404, "回答不存在")

private fun Call.agreed(stype: String, id: String, uid: String?) =
    uid != null && store["qa_agrees"].any { it.str("stype") == stype && it.str("target_id") == id && it.str("user") == uid }

private fun Call.agreeCount(stype: String, id: String) = store["qa_agrees"].count { it.str("stype") == stype && it.str("target_id") == id }

/** The answers of a question in the page order: the pinned one, then the most agreed. */
private fun Call.ordered(questionId: String): List<JsonObject> = store["qa_answers"].filter { it.str("question_id") == questionId }
    .sortedWith(compareByDescending<JsonObject> { it.str("is_top") == "true" }.thenByDescending { it.long("agreewith_num") })

private fun Call.author(): JsonObject = me().let {
    obj("user_uuid" to it.str("uuid"), "nick_name" to it.str("name"), "school" to it.str("school"), "head_url" to it.str("head"), "role" to 0)
}

/** The app knows its own user by the session token (StudentUserManager.refreshUserInfo): the viewer's own comments and replies name it so. */
private fun Call.shownUuid(rec: JsonObject) = rec.str("user_uuid").let { if (it == user?.str("uuid")) cookies[SESSION_COOKIE] ?: it else it }

private fun Call.repliesOf(commentId: String) = store["qa_replies"].filter { it.str("comments_id") == commentId }

/** A reply as ReplyModel (second level, with whom it answers) or FirstReplyModel (with the count of its replies). */
private fun Call.reply(r: JsonObject, answerOwner: String): JsonObject {
    val uid = user?.str("uuid")
    val id = r.str("id")
    return view(r, "id", "content", "head_url", "nick_name", "school", "role", "user_uuid", "time", only = true).also {
        it.addProperty("is_praise", agreed("6", id, uid))
        it.addProperty("praise_num", agreeCount("6", id).toString())
        it.addProperty("is_answer_owner", r.str("user_uuid") == answerOwner)
        it.addProperty("num", store["qa_replies"].count { s -> s.str("first_reply_id") == id })
        it.addProperty("user_uuid", shownUuid(r))
        it.add("at", r.get("at")?.deepCopy())
    }
}

/** A comment as CommentModel, with its first replies (reply_info). */
private fun Call.comment(c: JsonObject, answerOwner: String): JsonObject {
    val uid = user?.str("uuid")
    val id = c.str("id")
    val firsts = repliesOf(id).filter { it.long("first_reply_id") == 0L }
    return view(c, "id", "content", "head_url", "nick_name", "school", "role", "user_uuid", "time", only = true).also {
        it.addProperty("is_praise", agreed(COMMENT, id, uid))
        it.addProperty("praise_num", agreeCount(COMMENT, id).toString())
        it.addProperty("is_answer_owner", c.str("user_uuid") == answerOwner)
        it.add("reply_info", obj("items" to firsts.take(2).map { r -> reply(r, answerOwner) }, "next" to null, "total" to firsts.size))
        it.addProperty("user_uuid", shownUuid(c))
    }
}

private fun Call.commentsOf(answerId: String) = store["qa_comments"].filter { it.str("answer_id") == answerId }

private fun Call.replyCount(answerId: String) = store["qa_replies"].count { it.str("answer_id") == answerId }

/** The answer page (AnswerDetailModel) for the current user; a deleted answer comes back with answer_status 2. */
private fun Call.answerDetail(a: JsonObject, status: Int): JsonObject {
    val uid = user?.str("uuid")
    val id = a.str("answer_id")
    val qid = a.str("question_id")
    val q = store.find("qa_questions", "question_id", qid) ?: JsonObject()
    val list = ordered(qid)
    val at = list.indexOfFirst { it.str("answer_id") == id }
    val comments = commentsOf(id)
    return obj("id" to a.long("answer_id"), "question_id" to a.long("question_id"),
        "before_answer_id" to (list.getOrNull(at - 1)?.long("answer_id") ?: 0L), "after_answer_id" to (list.getOrNull(at + 1)?.long("answer_id") ?: 0L),
        "agreewith_num" to a.str("agreewith_num"), "answer_check_status" to 1, "answer_num" to list.size.toString(), "answer_status" to status,
        "collect_num" to store["qa_collects"].count { it.str("target_id") == id }.toString(),
        "comments_info" to comments.take(3).map { comment(it, a.str("user_uuid")) }, "comments_num" to comments.size, "reply_num" to replyCount(id),
        "content" to a.str("content"), "focus_num" to store["qa_focus"].count { it.str("question_id") == qid }.toString(), "h5_url" to "",
        "head_url" to a.str("head_url"), "nick_name" to a.str("nick_name"), "school" to a.str("school"), "tag" to a.str("tag"),
        "user_uuid" to shownUuid(a), "role" to a.long("role"), "publish_time" to a.str("answer_time"),
        "is_agree" to agreed(ANSWER, id, uid), "is_collect" to (uid != null && store["qa_collects"].any { it.str("target_id") == id && it.str("user") == uid }),
        "is_owner" to (uid != null && a.str("user_uuid") == uid), "is_top" to (a.str("is_top") == "true"),
        "question_title" to q.str("question_title"), "question_status" to (q.get("question_status")?.asInt ?: 2),
        "question_check_status" to (q.get("question_check_status")?.asInt ?: 1), "question_has_top" to list.any { it.str("is_top") == "true" },
        "is_question_owner" to (uid != null && q.str("user_uuid") == uid),
        "topic_id" to (q.getAsJsonArray("topic")?.map { it.asJsonObject.str("id") } ?: emptyList()),
        "relation_intern_info" to store.find("interns", "uuid", q.str("intern_uuid"))?.let { i ->
            obj("company_name" to (store.find("companies", "uuid", i.str("company_uuid"))?.str("name") ?: ""), "intern_name" to i.str("job"),
                "intern_uuid" to i.str("uuid"), "discuss_num" to store["qa_questions"].count { it.str("intern_uuid") == i.str("uuid") })
        })
}

fun StubServer.qaAnswerRoutes() {
    get("/api/qa/v1.0/answer", Env.APP) {
        val id = need("answer_id")
        store.find("qa_answers", "answer_id", id)?.let { return@get answerDetail(it, 1) }
        answerDetail(store.find("qa_answers_deleted", "answer_id", id) ?: throw Fail(404, "回答不存在"), 2)
    }
    get("/api/qa/v1.0/adjacent_answer", Env.APP) {
        // From a topic page the answers of the topic's questions; otherwise those of the answer's question.
        val a = answer(need("answer_id"))
        val topic = p("topic_id")?.takeIf { it != "0" }?.let { store.find("qa_topics", "topic_id", it) }
        val questions = if (p("from") == "topic" && topic != null) {
            store["qa_questions"].filter { q -> q.getAsJsonArray("topic")?.any { it.asJsonObject.str("name") == topic.str("topic_name") } == true }
                .map { it.str("question_id") }
        } else listOf(a.str("question_id"))
        questions.flatMap { ordered(it) }.map { it.long("answer_id") }
    }
    post("/api/qa/v1.0/agree", Env.APP) {
        val uid = me().str("uuid")
        val stype = need("stype")
        val id = need("id")
        if (!agreed(stype, id, uid)) {
            store.add("qa_agrees", obj("stype" to stype, "target_id" to id, "user" to uid))
            if (stype == ANSWER) answer(id).let { it.addProperty("agreewith_num", (it.long("agreewith_num") + 1).toString()) }
        }
        null
    }
    delete("/api/qa/v1.0/agree", Env.APP) {
        val uid = me().str("uuid")
        val stype = need("stype")
        val id = need("id")
        if (store["qa_agrees"].removeIf { it.str("stype") == stype && it.str("target_id") == id && it.str("user") == uid } && stype == ANSWER) {
            answer(id).let { it.addProperty("agreewith_num", (it.long("agreewith_num") - 1).coerceAtLeast(0).toString()) }
        }
        null
    }
    post("/api/qa/v1.0/collect", Env.APP) {
        val uid = me().str("uuid")
        val id = answer(need("id")).str("answer_id")
        if (store["qa_collects"].none { it.str("target_id") == id && it.str("user") == uid }) {
            store.add("qa_collects", obj("stype" to need("stype"), "target_id" to id, "user" to uid))
        }
        null
    }
    delete("/api/qa/v1.0/collect", Env.APP) {
        val uid = me().str("uuid")
        val id = need("id")
        store["qa_collects"].removeIf { it.str("target_id") == id && it.str("user") == uid }
        null
    }
    post("/api/qa/v1.0/answer_top", Env.APP) {
        // The question's owner pins one answer (operate 1; the one pinned before loses it) or unpins it (2).
        val a = answer(need("answer_id"))
        val q = store.find("qa_questions", "question_id", a.str("question_id")) ?: throw Fail(404, "问题不存在")
        if (q.str("user_uuid") != me().str("uuid")) throw Fail(403, "只有提问者可以置顶回答")
        val pin = need("operate") == "1"
        if (pin) store["qa_answers"].filter { it.str("question_id") == q.str("question_id") }.forEach { it.addProperty("is_top", false) }
        a.addProperty("is_top", pin)
        null
    }
    delete("/api/qa/v1.0/answer", Env.APP) {
        val a = answer(need("id"))
        if (a.str("user_uuid") != me().str("uuid")) throw Fail(403, "只能删除自己的回答")
        store["qa_answers"].remove(a)
        store.add("qa_answers_deleted", a)
        null
    }
    get("/api/qa/v1.0/latest_comments", Env.APP) {
        val a = answer(need("answer_id"))
        val list = commentsOf(a.str("answer_id"))
        obj("data" to list.take(3).map { comment(it, a.str("user_uuid")) }, "comments_num" to list.size, "reply_num" to replyCount(a.str("answer_id")))
    }
    get("/api/qa/v1.0/comments_list", Env.APP) {
        // stype "hot" puts the most agreed first, otherwise the newest; comments_id names one comment the page shows on top.
        val a = answer(need("answer_id"))
        val all = commentsOf(a.str("answer_id"))
        val list = if (p("stype") == "hot") all.sortedByDescending { agreeCount(COMMENT, it.str("id")) } else all
        val wanted = p("comments_id")?.takeIf { it != "0" }
        list.map { comment(it, a.str("user_uuid")) }.cursor(this).also {
            it.add("specify_comments", wanted?.let { w -> all.firstOrNull { c -> c.str("id") == w } }?.let { c -> comment(c, a.str("user_uuid")) })
            it.addProperty("comments_num", all.size)
            it.addProperty("reply_num", replyCount(a.str("answer_id")))
            it.addProperty("is_error", wanted != null && all.none { c -> c.str("id") == wanted })
        }
    }
    get("/api/qa/v1.0/reply_list", Env.APP) {
        // A comment's first replies; reply_id names one reply the page shows on top (with its first reply when it is a second one).
        val c = store.find("qa_comments", "id", need("comments_id"))
        val owner = c?.let { store.find("qa_answers", "answer_id", it.str("answer_id"))?.str("user_uuid") } ?: ""
        val firsts = c?.let { repliesOf(it.str("id")).filter { r -> r.long("first_reply_id") == 0L } } ?: emptyList()
        val wanted = p("reply_id")?.takeIf { it != "0" }?.let { store.find("qa_replies", "id", it) }
        val first = wanted?.let { w -> if (w.long("first_reply_id") == 0L) w else store.find("qa_replies", "id", w.str("first_reply_id")) }
        firsts.map { reply(it, owner) }.cursor(this).also {
            it.add("second_reply", first?.let { f -> reply(f, owner) })
            it.add("third_reply", wanted?.takeIf { w -> w.long("first_reply_id") != 0L }?.let { w -> reply(w, owner) })
            it.add("comments_info", c?.let { comment(it, owner) })
            it.addProperty("second_reply_num", firsts.size)
            it.addProperty("third_reply_num", first?.let { f -> store["qa_replies"].count { r -> r.str("first_reply_id") == f.str("id") } } ?: 0)
            it.addProperty("is_error", c == null || (p("reply_id")?.takeIf { r -> r != "0" } != null && wanted == null))
        }
    }
    get("/api/qa/v1.0/more_reply", Env.APP) {
        val first = need("reply_id")
        val owner = store.find("qa_answers", "answer_id", p("answer_id"))?.str("user_uuid") ?: ""
        store["qa_replies"].filter { it.str("first_reply_id") == first }.reversed().map { reply(it, owner) }.cursor(this)
    }
    post("/api/qa/v1.0/comments", Env.APP) {
        val a = answer(need("answer_id"))
        val content = need("content").trim()
        val c = store.add("qa_comments", author().also {
            it.addProperty("answer_id", a.str("answer_id"))
            it.addProperty("question_id", a.str("question_id"))
            it.addProperty("content", content)
        })
        c.addProperty("time", "刚刚")
        obj("city" to "北京", "comments_id" to c.long("id"), "role" to 0)
    }
    delete("/api/qa/v1.0/comments", Env.APP) {
        val c = store.find("qa_comments", "id", need("id")) ?: throw Fail(404, "评论不存在")
        if (c.str("user_uuid") != me().str("uuid")) throw Fail(403, "只能删除自己的评论")
        store["qa_comments"].remove(c)
        store["qa_replies"].removeIf { it.str("comments_id") == c.str("id") }
        null
    }
    post("/api/qa/v1.0/reply", Env.APP) {
        // A reply to a comment (no reply_id) is a first reply; one to a reply joins that reply's first reply and names whom it answers.
        val c = store.find("qa_comments", "id", need("comments_id")) ?: throw Fail(404, "评论不存在")
        val to = p("reply_id")?.takeIf { it != "0" }?.let { store.find("qa_replies", "id", it) ?: throw Fail(404, "回复不存在") }
        val at = to?.let { obj("nick_name" to it.str("nick_name"), "role" to it.long("role"), "user_uuid" to it.str("user_uuid")) }
        val r = store.add("qa_replies", author().also {
            it.addProperty("comments_id", c.str("id"))
            it.addProperty("answer_id", c.str("answer_id"))
            it.addProperty("content", need("content").trim())
            it.addProperty("first_reply_id", to?.let { t -> if (t.long("first_reply_id") == 0L) t.long("id") else t.long("first_reply_id") } ?: 0L)
            it.add("at", at)
        })
        r.addProperty("time", "刚刚")
        obj("city" to "北京", "reply_id" to r.long("id"), "role" to 0, "at" to at)
    }
    delete("/api/qa/v1.0/reply", Env.APP) {
        val r = store.find("qa_replies", "id", need("id")) ?: throw Fail(404, "回复不存在")
        if (r.str("user_uuid") != me().str("uuid")) throw Fail(403, "只能删除自己的回复")
        store["qa_replies"].remove(r)
        store["qa_replies"].removeIf { it.str("first_reply_id") == r.str("id") }
        null
    }
}
