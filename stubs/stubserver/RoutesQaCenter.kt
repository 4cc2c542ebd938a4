// Part of the server stand-in (see StubServer.kt): the Q&A agrees and collections of question.api.QuestionApi
// (AgreeTargetRequest / CollectTargetRequest: {id, stype}; stype 4 an answer, 5 a comment, 6 a reply) and the
// user centre's tabs that list them (my_agree, my_collect) and the user's follows (my_focus), over the qa_*
// collections of seed.json (qa_agrees, qa_collects, and qa_focus / qa_topic_focus of RoutesQa.kt).
package stubserver

import com.google.gson.JsonObject

/** The caller's mark of [coll] on the request's target, if any. */
private fun Call.qaMark(coll: String, uid: String): JsonObject? =
    store[coll].firstOrNull { it.str("user") == uid && it.str("target") == need("id") && it.str("stype") == need("stype") }

/** An answer that is agreed gains one in its count, and loses it when the agree is taken back. */
private fun Call.countAgree(target: String, stype: String, by: Long) {
    if (stype != "4") return
    val a = store.find("qa_answers", "answer_id", target) ?: return
    a.addProperty("agreewith_num", (a.long("agreewith_num") + by).coerceAtLeast(0).toString())
}

/** The answers a user marked in [coll], newest mark first, as the centre's lists read them (QuestionModel). */
private fun Call.markedAnswers(coll: String, uid: String): List<JsonObject> =
    store[coll].filter { it.str("user") == uid && it.str("stype") == "4" }.mapNotNull { m ->
        val a = store.find("qa_answers", "answer_id", m.str("target")) ?: return@mapNotNull null
        val q = store.find("qa_questions", "question_id", a.str("question_id")) ?: return@mapNotNull null
        obj("question_id" to q.long("question_id"), "question_title" to q.str("question_title"),
            "answer_id" to a.long("answer_id"), "answer_content" to a.str("content"), "nick_name" to a.str("nick_name"),
            "head_url" to a.str("head_url"), "school" to a.str("school"), "tag" to a.str("tag"),
            "answer_time" to a.str("answer_time"), "agreewith_num" to a.str("agreewith_num"),
            "comments_num" to a.str("comments_num"), "exposure_num" to a.str("exposure_num"))
    }

/** How many answers of the user's own are marked in [coll] (by anyone). */
fun Call.qaMarkedCount(coll: String, uid: String): Int =
    store[coll].count { m -> m.str("stype") == "4" && store.find("qa_answers", "answer_id", m.str("target"))?.str("user_uuid") == uid }

/** How many answers the user has marked in [coll] (the user centre's counts). */
fun Call.qaMyMarkCount(coll: String, uid: String): Int = markedAnswers(coll, uid).size

fun StubServer.qaCenterRoutes() {
    for ((path, coll) in listOf("/api/qa/v1.0/agree" to "qa_agrees", "/api/qa/v1.0/collect" to "qa_collects")) {
        post(path, Env.APP) {
            val uid = me().str("uuid")
            val id = need("id")
            val stype = need("stype")
            if (stype == "4" && store.find("qa_answers", "answer_id", id) == null) throw Fail(404, "回答不存在")
            if (qaMark(coll, uid) == null) {
                store.add(coll, obj("user" to uid, "target" to id, "stype" to stype))
                if (coll == "qa_agrees") countAgree(id, stype, 1)
            }
            null
        }
        delete(path, Env.APP) {
            val uid = me().str("uuid")
            val m = qaMark(coll, uid) ?: return@delete null
            store[coll].remove(m)
            if (coll == "qa_agrees") countAgree(m.str("target"), m.str("stype"), -1)
            null
        }
    }
    get("/api/qa/v1.0/my_agree", Env.APP) { markedAnswers("qa_agrees", need("user_uuid")).cursor(this) }
    get("/api/qa/v1.0/my_collect", Env.APP) { markedAnswers("qa_collects", need("user_uuid")).cursor(this) }
    get("/api/qa/v1.0/my_focus", Env.APP) {
        // The caller's follows: stype 2 the topics, 3 the questions, newest follow first.
        val uid = me().str("uuid")
        if (need("stype") == "2") {
            store["qa_topic_focus"].filter { it.str("user") == uid }.mapNotNull { f ->
                val t = store.find("qa_topics", "topic_id", f.str("topic_id")) ?: return@mapNotNull null
                val questions = store["qa_questions"].filter { q ->
                    q.getAsJsonArray("topic")?.any { it.asJsonObject.str("name") == t.str("topic_name") } == true
                }
                obj("topic_id" to t.long("topic_id"), "topic_name" to t.str("topic_name"),
                    "focus_num" to store["qa_topic_focus"].count { it.str("topic_id") == t.str("topic_id") }.toString(),
                    "discuss_num" to questions.size.toString(), "browse_num" to questions.sumOf { it.long("browse_num") }.toString())
            }.cursor(this)
        } else {
            store["qa_focus"].filter { it.str("user") == uid }.mapNotNull { f ->
                val q = store.find("qa_questions", "question_id", f.str("question_id")) ?: return@mapNotNull null
                val id = q.str("question_id")
                obj("question_id" to q.long("question_id"), "question_title" to q.str("question_title"),
                    "description" to q.str("description"),
                    "answer_num" to store["qa_answers"].count { it.str("question_id") == id }.toString(),
                    "focus_num" to store["qa_focus"].count { it.str("question_id") == id }.toString(), "update_time" to "")
            }.cursor(this)
        }
    }
}
