// Part of the server stand-in (see StubServer.kt): the Q&A endpoints of question.api.QuestionApi
// (AppResponse envelopes), over the qa_* collections of seed.json.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

private fun Call.question(id: String): JsonObject = store.find("qa_questions", "question_id", id) ?: throw Fail(404, "问题不存在")

internal fun Call.answersOf(id: String): List<JsonObject> = store["qa_answers"].filter { it.str("question_id") == id }

private fun Call.author(): JsonObject = me().let {
    obj("user_uuid" to it.str("uuid"), "nick_name" to it.str("name"), "school" to it.str("school"), "head_url" to it.str("head"), "tag" to "")
}

/** The question as QuestionDetailResponse reads it, for the current user (follow and owner flags). */
private fun Call.detail(q: JsonObject): JsonObject {
    val uid = user?.str("uuid")
    val d = q.deepCopy()
    d.addProperty("answer_num", answersOf(q.str("question_id")).size.toString())
    d.addProperty("focus_num", store["qa_focus"].count { it.str("question_id") == q.str("question_id") }.toString())
    d.addProperty("is_focus", uid != null && store["qa_focus"].any { it.str("question_id") == q.str("question_id") && it.str("user") == uid })
    d.addProperty("is_owner", uid != null && q.str("user_uuid") == uid)
    // the question's web page, the link its share panel hands out
    d.addProperty("h5_url", "https://m.example.com/qa/question/${q.str("question_id")}")
    return d
}

/** A question as the home streams list it (QuestionModel): the question with its most agreed answer. */
internal fun Call.streamItem(q: JsonObject): JsonObject {
    val top = answersOf(q.str("question_id")).maxByOrNull { it.long("agreewith_num") }
    return obj("question_id" to q.long("question_id"), "question_title" to q.str("question_title"),
        "answer_id" to (top?.long("answer_id") ?: 0L), "answer_content" to (top?.str("content") ?: ""),
        "nick_name" to (top ?: q).str("nick_name"), "head_url" to (top ?: q).str("head_url"), "school" to (top ?: q).str("school"),
        "answer_time" to (top?.str("answer_time") ?: ""), "agreewith_num" to (top?.str("agreewith_num") ?: "0"),
        "comments_num" to (top?.str("comments_num") ?: "0"), "exposure_num" to q.str("browse_num"))
}

private fun topicNames(q: JsonObject): List<String> = q.getAsJsonArray("topic")?.map { it.asJsonObject.str("name") } ?: emptyList()

private fun Call.topic(id: String): JsonObject = store.find("qa_topics", "topic_id", id) ?: throw Fail(404, "话题不存在")

internal fun Call.topicQuestions(t: JsonObject): List<JsonObject> = store["qa_questions"].filter { t.str("topic_name") in topicNames(it) }

/** A topic page (TopicDetailModel): counts, follow flag, the company of a company topic and the other topics. */
private fun Call.topicDetail(t: JsonObject): JsonObject {
    val uid = user?.str("uuid")
    val id = t.str("topic_id")
    val questions = topicQuestions(t)
    val d = obj("id" to t.long("topic_id"), "name" to t.str("topic_name"), "status" to 1, "cover_img" to "",
        "description" to t.str("description"), "browse_num" to questions.sumOf { it.long("browse_num") }.toString(),
        "answer_num" to questions.sumOf { answersOf(it.str("question_id")).size }.toString(),
        "focus_num" to store["qa_topic_focus"].count { it.str("topic_id") == id }.toString(),
        "is_focus" to (uid != null && store["qa_topic_focus"].any { it.str("topic_id") == id && it.str("user") == uid }),
        "similar" to json(store["qa_topics"].filter { it.str("topic_id") != id }.map {
            obj("id" to it.long("topic_id"), "name" to it.str("topic_name"), "answer_num" to "0", "focus_num" to "0")
        }))
    store.find("companies", "uuid", t.str("company_uuid"))?.let { c ->
        d.add("company_info", obj("logo" to c.str("logo"), "name" to c.str("name"), "law_name" to c.str("reg_name"),
            "city" to c.str("city"), "industry" to c.str("industry"), "scale" to c.str("scale"), "tags" to json(c.str("tags").split(",")),
            "description" to c.str("description"), "intern_num" to store["interns"].count { it.str("company_uuid") == c.str("uuid") },
            "company_uuid" to c.str("uuid")))
    }
    return d
}

fun StubServer.qaRoutes() {
    get("/api/qa/v1.0/admin/reason", Env.APP) { store.doc("qa_report_reasons")["reasons"] ?: JsonArray() }
    post("/api/qa/v1.0/report", Env.APP) {
        val reason = need("reason")
        store.add("qa_reports", obj("user" to me().str("uuid"), "target_id" to p("target_id"), "stype" to p("stype"),
            "reason" to reason, "description" to (p("description") ?: "")))
        "举报成功"
    }
    get("/api/qa/v1.0/question", Env.APP) { detail(question(need("question_id"))) }
    get("/api/qa/v1.0/question_stream", Env.APP) {
        val list = answersOf(need("question_id"))
        (if (p("stype") == "new") list.reversed() else list.sortedByDescending { it.long("agreewith_num") }).cursor(this)
    }
    get("/api/qa/v1.0/similar_question", Env.APP) {
        val id = need("question_id")
        store["qa_questions"].filter { it.str("question_id") != id }.take(3)
            .map { obj("id" to it.long("question_id"), "title" to it.str("question_title")) }
    }
    post("/api/qa/v1.0/focus", Env.APP) {
        val uid = me().str("uuid")
        // stype 2 follows a topic (FocusTargetRequest), otherwise (3) the target is a question.
        if (p("stype") == "2") {
            val id = topic(need("id")).str("topic_id")
            if (store["qa_topic_focus"].none { it.str("topic_id") == id && it.str("user") == uid }) {
                store.add("qa_topic_focus", obj("topic_id" to id, "user" to uid))
            }
            return@post null
        }
        val id = question(need("id")).str("question_id")
        if (store["qa_focus"].none { it.str("question_id") == id && it.str("user") == uid }) {
            store.add("qa_focus", obj("question_id" to id, "user" to uid))
        }
        null
    }
    delete("/api/qa/v1.0/focus", Env.APP) {
        val uid = me().str("uuid")
        if (p("stype") == "2") {
            val id = need("id")
            store["qa_topic_focus"].removeIf { it.str("topic_id") == id && it.str("user") == uid }
            return@delete null
        }
        val id = need("id")
        store["qa_focus"].removeIf { it.str("question_id") == id && it.str("user") == uid }
        null
    }
    post("/api/qa/v1.0/write_answer", Env.APP) {
        val q = question(need("question_id"))
        val content = need("content").trim()
        val id = (store["qa_answers"].maxOfOrNull { it.long("answer_id") } ?: 0L) + 1
        store.add("qa_answers", author().also {
            it.addProperty("answer_id", id)
            it.addProperty("question_id", q.str("question_id"))
            it.addProperty("content", content)
            it.addProperty("answer_time", "刚刚")
            it.addProperty("agreewith_num", "0")
            it.addProperty("comments_num", "0")
            it.addProperty("exposure_num", "0")
            it.addProperty("is_top", false)
            it.addProperty("role", 0)
        })
        obj("answer_id" to id, "ip_city" to "北京")
    }
    get("/api/qa/v1.0/question_search", Env.APP) {
        // Titles holding the keyword, or any two-character piece of it (the duplicate check while asking).
        val word = need("keyword").trim()
        val pieces = if (word.length < 2) listOf(word) else word.windowed(2)
        store["qa_questions"].filter { q -> q.str("question_title").let { t -> t.contains(word) || pieces.any { t.contains(it) } } }
            .map { q -> obj("question_id" to q.long("question_id"), "question_title" to q.str("question_title"),
                "focus_num" to "0", "answer_num" to answersOf(q.str("question_id")).size.toString()) }.cursor(this)
    }
    post("/api/qa/v1.0/write_question", Env.APP) {
        val title = need("title").trim()
        // A question whose title is already asked is not stored again: the answer names the existing one.
        store["qa_questions"].firstOrNull { it.str("question_title") == title }?.let {
            return@post obj("question_id" to 0, "ip_city" to "", "repeat_info" to obj("id" to it.long("question_id"),
                "title" to it.str("question_title"), "answer_num" to answersOf(it.str("question_id")).size.toString(), "focus_num" to "0"))
        }
        val id = (store["qa_questions"].maxOfOrNull { it.long("question_id") } ?: 0L) + 1
        // The app sends the chosen topics' ids.
        val topics = (body as? JsonObject)?.getAsJsonArray("topic")?.map { topic(it.asString) } ?: emptyList()
        store.add("qa_questions", author().also {
            it.addProperty("question_id", id)
            it.addProperty("question_title", title)
            it.addProperty("description", p("description") ?: "")
            it.addProperty("intern_uuid", p("intern_uuid") ?: "")
            it.addProperty("browse_num", "0")
            it.addProperty("question_status", 1)
            it.addProperty("question_check_status", 1)
            it.add("topic", json(topics.map { t -> obj("id" to t.long("topic_id"), "name" to t.str("topic_name"), "focus_num" to "0", "answer_num" to "0") }))
        })
        obj("question_id" to id, "ip_city" to "北京")
    }
    get("/api/qa/v1.0/intern", Env.APP) {
        val uuid = need("intern_uuid")
        val list = store["qa_questions"].filter { it.str("intern_uuid") == uuid }.map { q ->
            val answers = answersOf(q.str("question_id"))
            val first = answers.firstOrNull()
            obj("question_id" to q.long("question_id"), "question_title" to q.str("question_title"), "total_answer" to answers.size,
                "latest_answer" to first?.let { view(it, "answer_id", "answer_content=content", "head_url", "nick_name", "school", "tag", "user_uuid", only = true) })
        }
        // The position and its company, as the page's header shows them (CompanyInfo).
        val intern = store.find("interns", "uuid", uuid)
        val company = intern?.let { store.find("companies", "uuid", it.str("company_uuid")) }
        list.cursor(this).also {
            it.addProperty("question_num", list.size)
            it.addProperty("answer_num", list.sumOf { q -> q.get("total_answer").asInt })
            if (intern != null && company != null) it.add("company_info", obj("city" to intern.str("city"),
                "company_logo" to company.str("logo"), "company_name" to company.str("name"), "intern_name" to intern.str("job"),
                "scale" to company.str("scale"), "salary_desc" to intern.str("salary_desc"), "industry" to company.str("industry"),
                "financing_phase" to company.str("ipo")))
        }
    }
    get("/api/qa/v1.0/topic_name", Env.APP) {
        // Asked from the Q&A home there is no position: no topics come with it.
        val intern = p("intern_uuid").orEmpty().ifEmpty { return@get emptyList<JsonObject>() }
        val company = store.find("interns", "uuid", intern)?.str("company_uuid") ?: ""
        store["qa_topics"].filter { it.str("company_uuid") == company || it.str("company_uuid").isEmpty() }
    }
    get("/api/qa/v1.0/channel", Env.APP) {
        // The recommended channel lists every question; each topic is a channel of its own.
        val topics = store["qa_topics"]
        obj("channel" to json(listOf(obj("topic_name" to "推荐")) + topics.map { obj("topic_name" to it.str("topic_name")) }),
            "topic" to json(topics.map { obj("topic_id" to it.long("topic_id"), "topic_name" to it.str("topic_name")) }))
    }
    get("/api/qa/v1.0/stream_v2", Env.APP) {
        val channel = p("topic_name").orEmpty()
        store["qa_questions"].filter { channel.isEmpty() || channel == "推荐" || channel in topicNames(it) }
            .sortedByDescending { it.long("question_id") }.map { streamItem(it) }.cursor(this)
    }
    get("/api/qa/v1.0/hoting", Env.APP) {
        store["qa_questions"].sortedByDescending { answersOf(it.str("question_id")).size }.take(5).map {
            obj("question_id" to it.long("question_id"), "question_title" to it.str("question_title"),
                "answer_num" to answersOf(it.str("question_id")).size.toString(), "browse_num" to it.str("browse_num"))
        }
    }
    get("/api/qa/v1.0/focus_stream", Env.APP) {
        // The questions the user follows, each with its answers; the page holds the counts beside them.
        val uid = me().str("uuid")
        val ids = store["qa_focus"].filter { it.str("user") == uid }.map { it.str("question_id") }
        val items = store["qa_questions"].filter { it.str("question_id") in ids }.map { q ->
            obj("question_id" to q.long("question_id"), "question_title" to q.str("question_title"), "browse_num" to q.str("browse_num"),
                "answer_num" to answersOf(q.str("question_id")).size.toString(), "update_time" to "",
                "answer_item" to json(answersOf(q.str("question_id")).map {
                    view(it, "answer_id", "answer_content=content", "agreewith_num", "browse_num=exposure_num", "comments_num",
                        "head_url", "nick_name", "school", "tag", "user_uuid", only = true)
                }))
        }
        items.cursor(this).also {
            it.addProperty("focus_question_num", items.size)
            it.addProperty("focus_topic_num", 0)
            it.add("focus_topic", JsonArray())
            it.add("qa_item", it.get("items"))
        }
    }
    get("/api/qa/v1.0/user_center", Env.APP) {
        // A user's Q&A profile: the name, school and avatar of their latest post (the account's when they have none)
        // and the counts of their questions and answers; status 4 marks an account that does not exist.
        val uid = qaUserUuid(need("user_uuid"))
        val u = store.find("users", "uuid", uid) ?: return@get obj("status" to 4)
        val questions = store["qa_questions"].filter { it.str("user_uuid") == uid }
        val answers = store["qa_answers"].filter { it.str("user_uuid") == uid }
        val post = (answers + questions).lastOrNull() ?: obj("nick_name" to u.str("name"), "school" to u.str("school"), "head_url" to u.str("head"))
        obj("status" to 1, "nick_name" to post.str("nick_name"), "school" to post.str("school"), "head_url" to post.str("head_url"),
            "degree" to u.str("degree"), "tag" to post.str("tag"), "my_qa_num" to questions.size + answers.size,
            "praise_num" to answers.sumOf { it.long("agreewith_num") }.toString(), "collect_num" to qaMarkedCount("qa_collects", uid).toString(),
            "my_praise_num" to qaMyMarkCount("qa_agrees", uid), "my_collect_num" to qaMyMarkCount("qa_collects", uid), "my_focus_question_num" to store["qa_focus"].count { it.str("user") == uid },
            "my_focus_topic_num" to store["qa_topic_focus"].count { it.str("user") == uid })
    }
    get("/api/qa/v1.0/my_qa", Env.APP) {
        // A user's questions, then their answers (with the question's title), each newest first.
        val uid = qaUserUuid(need("user_uuid"))
        val questions = store["qa_questions"].filter { it.str("user_uuid") == uid }.sortedByDescending { it.long("question_id") }.map {
            obj("question_id" to it.long("question_id"), "question_title" to it.str("question_title"), "question_description" to it.str("description"),
                "answer_num" to answersOf(it.str("question_id")).size.toString(), "exposure_num" to it.str("browse_num"))
        }
        val answers = store["qa_answers"].filter { it.str("user_uuid") == uid }.sortedByDescending { it.long("answer_id") }.map {
            obj("question_id" to it.long("question_id"), "question_title" to (store.find("qa_questions", "question_id", it.str("question_id"))?.str("question_title") ?: ""),
                "answer_id" to it.long("answer_id"), "answer_content" to it.str("content"), "agreewith_num" to it.str("agreewith_num"),
                "comments_num" to it.str("comments_num"), "exposure_num" to it.str("exposure_num"), "created_at" to it.str("answer_time"))
        }
        (questions + answers).cursor(this)
    }
    get("/api/qa/v1.0/topic", Env.APP) { topicDetail(topic(need("id"))) }
    // the topic picker of a new question: topics whose name holds the keyword, with their answer and follower counts
    get("/api/qa/v1.0/topic_search", Env.APP) {
        store["qa_topics"].search(this, "keyword", "topic_name").map { t ->
            obj("id" to t.long("topic_id"), "name" to t.str("topic_name"),
                "focus_num" to store["qa_topic_focus"].count { it.str("topic_id") == t.str("topic_id") }.toString(),
                "answer_num" to topicQuestions(t).sumOf { answersOf(it.str("question_id")).size }.toString())
        }.cursor(this)
    }
    get("/api/qa/v1.0/topic_discuss", Env.APP) {
        // stype 1 lists the most answered first (hot), otherwise the newest.
        val list = topicQuestions(topic(need("topic_id")))
        (if (p("stype") == "1") list.sortedByDescending { answersOf(it.str("question_id")).size } else list.sortedByDescending { it.long("question_id") })
            .map { streamItem(it) }.cursor(this)
    }
    get("/api/qa/v1.0/topic_toanswered", Env.APP) {
        // The topic's questions that have no answer yet.
        topicQuestions(topic(need("topic_id"))).filter { answersOf(it.str("question_id")).isEmpty() }
            .sortedByDescending { it.long("question_id") }.map {
                obj("question_id" to it.long("question_id"), "question_title" to it.str("question_title"), "answer_num" to "0",
                    "focus_num" to store["qa_focus"].count { f -> f.str("question_id") == it.str("question_id") }.toString(),
                    "head_url" to it.str("head_url"), "nick_name" to it.str("nick_name"), "school" to it.str("school"),
                    "tag" to it.str("tag"), "time" to "")
            }.cursor(this)
    }
    delete("/api/qa/v1.0/question", Env.APP) {
        val q = question(need("question_id"))
        if (q.str("user_uuid") != me().str("uuid")) throw Fail(403, "只能删除自己的问题")
        val id = q.str("question_id")
        store["qa_questions"].removeIf { it.str("question_id") == id }
        store["qa_answers"].removeIf { it.str("question_id") == id }
        store["qa_focus"].removeIf { it.str("question_id") == id }
        null
    }
    get("/api/qa/v1.0/message", Env.APP) {
        // One tab of the user's Q&A messages (stype 1 replies, 2 agrees, 3 follows, 4 system), newest
        // first, with the question and answer texts they name; unred_num counts the unread ones.
        val uid = me().str("uuid")
        val tab = need("stype")
        val mine = store["qa_messages"].filter { it.str("to_user") == uid && it.str("tab") == tab }.sortedByDescending { it.long("id") }
        mine.map { m ->
            val q = store.find("qa_questions", "question_id", m.str("question_id"))
            val a = store.find("qa_answers", "answer_id", m.str("answer_id"))
            obj("system_title" to "", "system_message" to "", "question_id" to 0, "question_title" to (q?.str("question_title") ?: ""),
                "answer_id" to 0, "answer_content" to (a?.str("content") ?: ""), "time" to "", "is_praise" to false, "comments_id" to 0,
                "comments_content" to "", "reply_id" to 0, "reply_content" to "", "is_read" to false).also { o ->
                m.entrySet().filter { it.key != "to_user" && it.key != "tab" }.forEach { o.add(it.key, it.value) }
            }
        }.cursor(this).also { it.addProperty("unred_num", mine.count { m -> m.str("is_read") != "true" }) }
    }

}
