// Part of the server stand-in (see StubServer.kt): the Q&A user centre's tabs of question.api.QuestionApi: the
// answers a user agreed and collected (my_agree, my_collect, over qa_agrees / qa_collects: {stype, target_id, user},
// stype 4 an answer, which the answer page's agree and collect routes write) and the caller's follows (my_focus,
// over qa_focus / qa_topic_focus of RoutesQa.kt).
package stubserver

import com.google.gson.JsonObject

/** The user a centre's user_uuid names: the app names its own user by the session token (StudentUserManager). */
fun Call.qaUserUuid(uuid: String): String = server.sessions[uuid] ?: uuid

/** The answers a user marked in [coll], newest mark first, as the centre's lists read them (QuestionModel). */
private fun Call.markedAnswers(coll: String, uid: String): List<JsonObject> =
    store[coll].filter { it.str("user") == uid && it.str("stype") == "4" }.mapNotNull { m ->
        val a = store.find("qa_answers", "answer_id", m.str("target_id")) ?: return@mapNotNull null
        val q = store.find("qa_questions", "question_id", a.str("question_id")) ?: return@mapNotNull null
        obj("question_id" to q.long("question_id"), "question_title" to q.str("question_title"),
            "answer_id" to a.long("answer_id"), "answer_content" to a.str("content"), "nick_name" to a.str("nick_name"),
            "head_url" to a.str("head_url"), "school" to a.str("school"), "tag" to a.str("tag"),
            "answer_time" to a.str("answer_time"), "agreewith_num" to a.str("agreewith_num"),
            "comments_num" to a.str("comments_num"), "exposure_num" to a.str("exposure_num"))
    }

/** How many answers of the user's own are marked in [coll] (by anyone). */
fun Call.qaMarkedCount(coll: String, uid: String): Int =
    store[coll].count { m -> m.str("stype") == "4" && store.find("qa_answers", "answer_id", m.str("target_id"))?.str("user_uuid") == uid }

/** How many answers the user has marked in [coll] (the user centre's counts). */
fun Call.qaMyMarkCount(coll: String, uid: String): Int = markedAnswers(coll, uid).size

fun StubServer.qaCenterRoutes() {
    get("/api/qa/v1.0/my_agree", Env.APP) { markedAnswers("qa_agrees", qaUserUuid(need("user_uuid"))).cursor(this) }
    get("/api/qa/v1.0/my_collect", Env.APP) { markedAnswers("qa_collects", qaUserUuid(need("user_uuid"))).cursor(this) }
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
