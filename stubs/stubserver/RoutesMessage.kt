// Stand-in for the app's backend server: the message tab (conversations and notices of the logged-in
// student, their unread totals, pin/delete/clear, hot companies), from the seed's "messages" and
// "companies" collections; the chats ("chats": the recruiter's texts and interview cards and the resume sent, which the
// app's recruiter side has no screen to write, and the student's messages); the settings' push, notification and privacy switches, blocked companies and feedback;
// today's opportunities, the community's interaction notices, invitations to answer and the account screen.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

private fun Call.myMessages(): List<JsonObject> = store["messages"].filter { it.str("user_uuid") == me().str("uuid") }

/** The student's conversations the message list shows: a deleted one is left out until its chat is opened or written to again. */
private fun Call.listedMessages(): List<JsonObject> = myMessages().filter { it.get("deleted")?.asBoolean != true }

private fun Call.myMessage(): JsonObject = myMessages().firstOrNull { it.str("uuid") == need("duuid") } ?: throw Fail(50001, "消息不存在")

/** The student's rows of one kind of notice ([stype]: notice, today_opportunity, tabloid, qa, treehole), read: nothing unread. */
fun Call.readRows(stype: String) = myMessages().filter { it.str("stype") == stype }.forEach { it.addProperty("unread_num", 0) }

/** Pinned rows first, then the newest. */
private fun List<JsonObject>.ordered() = sortedWith(compareByDescending<JsonObject> { it.get("toped")?.asBoolean == true }.thenByDescending { it.long("latest_time") })

/** One offset page of [rows]: "offset" is where the next page starts. */
private fun Call.offsetPage(rows: List<JsonObject>): JsonObject {
    val offset = int("offset", 0)
    val size = int("size", 10)
    val items = rows.drop(offset).take(size)
    return obj("items" to items, "page" to offset / size.coerceAtLeast(1), "total" to rows.size, "page_size" to size,
        "offset" to offset + items.size)
}

/** One chat of the student: its stored messages ("chats", newest last) around the conversation's row; read, the
 *  conversation has nothing unread, and a deleted one is back in the message list. */
private fun Call.chat(duuid: String): JsonObject {
    val row = myMessages().firstOrNull { it.str("uuid") == duuid } ?: throw Fail(50001, "消息不存在")
    row.addProperty("unread_num", 0); row.remove("deleted")
    val chats = store["chats"].filter { it.str("duuid") == duuid }
    val offset = int("offset", 0)
    val size = int("size", 20)
    // Pages count back from the newest message.
    val page = chats.dropLast(offset).takeLast(size)
    // the company of the position applied to, else the one of that name
    val company = store.find("interns", "uuid", row.str("intern_uuid"))?.str("company_uuid")
        ?: store.find("companies", "name", row.str("company_name"))?.str("uuid").orEmpty()
    return obj("chats" to page, "company_name" to row.str("company_name"), "company_uuid" to company, "duuid" to duuid,
        "intern_name" to row.str("title"), "intern_uuid" to row.str("intern_uuid"), "status" to row.str("deliver_status"),
        "hr_user_uuid" to "hr_${row.str("uuid")}", "hr_name" to row.str("hr_nick_name"), "is_top" to (row.get("toped")?.asBoolean == true),
        // the resume sent is the online resume's Chinese version (the language its snapshot opens in)
        "intern_lan" to "chinese", "lan_type" to "chinese")
}

/** The student's push settings, everything on until changed (created at the first read). */
private fun Call.pushSetting(): JsonObject = store["push_settings"].firstOrNull { it.str("user_uuid") == me().str("uuid") }
    ?: store.add("push_settings", obj("user_uuid" to me().str("uuid"), "created_time" to "", "updated_time" to "",
        "disable_night" to false, "disable_noon" to false,
        "msg_cfg" to obj("ad" to true, "hr" to true, "platform" to true),
        "sub_cfg" to obj("ad" to obj("activities" to true, "course" to true, "dailyexam" to true, "enterprise" to true, "other" to true),
            "platform" to obj("Calendar" to true, "guide" to true, "opportunity" to true, "QandA" to true, "TV" to true, "TreeHoles" to true))))

/** The student's message-notification switches, all on until changed. */
private fun Call.notifySetting(): JsonObject = store["notify_settings"].firstOrNull { it.str("user_uuid") == me().str("uuid") }
    ?: store.add("notify_settings", obj("user_uuid" to me().str("uuid"), "qa" to true, "today_opportunity" to true,
        "tree_hole" to true, "tv_newspaper" to true))

/** A company as the blocking screens show it: its short name, uuid and registered (legal) name. */
private fun blockView(c: JsonObject) = obj("company_name" to c.str("name"), "company_uuid" to c.str("uuid"),
    "law_name" to c.str("reg_name").ifEmpty { c.str("name") })

/** The uuids of the companies the student blocked. */
private fun Call.myBlocks(): List<JsonObject> = store["company_blocks"].filter { it.str("user_uuid") == me().str("uuid") }

/** The student's privacy choices: personalised recommendations off until turned on. */
private fun Call.privacySetting(): JsonObject = store["privacy_settings"].firstOrNull { it.str("user_uuid") == me().str("uuid") }
    ?: store.add("privacy_settings", obj("user_uuid" to me().str("uuid"), "recommend_ad_switch" to false))

/** A position as today's opportunities list it (TodayOpportunityEntity.Sx/Xz). */
private fun Call.opportunity(i: JsonObject): JsonObject {
    val c = store.find("companies", "uuid", i.str("company_uuid")) ?: JsonObject()
    return obj("intern_uuid" to i.str("uuid"), "city" to i.str("city"), "company_name" to c.str("name"), "intern_name" to i.str("job"),
        "log_url" to c.str("logo"), "salary_desc" to i.str("salary_desc"), "scale" to c.str("scale"), "tags" to (i["attraction"] ?: JsonArray()))
}

/** What of the student's a community notice is about (a post, comment or reply) as CommunityNoticeResponse.BaseInfo
 *  reads it; a reply opens its comment's thread, so it carries the comment's uuid. */
private fun Call.noticeBase(type: String, id: String): JsonObject? = when (type) {
    "post" -> store.find("forum_posts", "puuid", id)?.let { obj("cont" to it.str("cont"), "pict" to (it["pict"] ?: JsonArray()), "uuid" to id) }
    "comment" -> store.find("forum_comments", "cuuid", id)?.let { obj("cont" to it.str("cont"), "uuid" to id) }
    else -> store.find("forum_replies", "ruuid", id)?.let { obj("cont" to it.str("cont"), "uuid" to it.str("cuuid")) }
}

/** Who wrote or liked: name and head, hidden when anonymous. */
private fun Call.noticeUser(uuid: String, anonymous: Boolean): Pair<String, String> {
    val u = store.find("users", "uuid", uuid)
    return if (anonymous) "匿名用户" to "" else u?.str("name").orEmpty() to u?.str("head").orEmpty()
}

/** One page (twenty, newest first) of a kind ("comment"/"like") of the student's community notices; a notice is red
 *  until a first page of its kind was read after it came. */
private fun Call.noticePage(kind: String, notices: List<JsonObject>): List<JsonObject> {
    val me = me()
    val seen = me.long("notice_read_$kind")
    val page = notices.sortedByDescending { it.long("time") }.page(this, size = 20)
        .map { n -> n.deepCopy().apply { remove("time"); addProperty("isRed", n.long("time") > seen) } }
    if (int("page", 1) == 1) notices.maxOfOrNull { it.long("time") }?.let { me.addProperty("notice_read_$kind", maxOf(it, seen)) }
    return page
}

/** The student's invitations to answer: unless the system invitation switch is off, the system invites them to every
 *  question of another user that they have not answered; a closed invitation stays closed. */
private fun Call.myInvites(): List<JsonObject> {
    val me = me()
    val uid = me.str("uuid")
    if (me.get("system_invite")?.asBoolean != false) {
        store["qa_questions"].filter { q -> q.str("user_uuid") != uid && store["qa_answers"].none { it.str("question_id") == q.str("question_id") && it.str("user_uuid") == uid } }
            .filter { q -> store["qa_invites"].none { it.str("user") == uid && it.str("question_id") == q.str("question_id") } }
            .forEach { q -> store.add("qa_invites", obj("invite_id" to store["qa_invites"].size + 1L, "user" to uid, "question_id" to q.long("question_id"),
                "time" to System.currentTimeMillis(), "is_read" to false, "closed" to false)) }
    }
    return store["qa_invites"].filter { it.str("user") == uid && it.get("closed")?.asBoolean != true }.sortedByDescending { it.long("time") }
}

fun StubServer.messageRoutes() {
    get("/api/deliver/v3.0/unread_num", Env.APP) {
        val unread = myMessages().filter { it.str("stype").endsWith("deliver") && it.long("unread_num") > 0
            && store.find("interns", "uuid", it.str("intern_uuid"))?.let { i -> askedKind(i) } == true }
        fun count(status: String) = unread.count { it.str("deliver_status") == status }
        obj("delivered" to count("delivered"), "check" to count("checked"), "screening" to count("sub"), "written" to count("written"),
            "interview" to count("notify"), "employed" to count("employed"), "reject" to count("reject"))
    }
    get("/api/deliver/v3.0/message/chat/list", Env.BASE) { chat(need("duuid")) }
    // A sent message is stored in the chat and becomes the conversation's latest (a deleted conversation is back in
    // the list); its id is the answer.
    post("/api/deliver/v3.0/message/send", Env.BASE) {
        val body = this.body?.asJsonObject ?: throw Fail(400, "缺少参数: body")
        val duuid = body.str("room_id")
        val row = myMessages().firstOrNull { it.str("uuid") == duuid } ?: throw Fail(50001, "消息不存在")
        val id = "m${store["chats"].size + 1}"
        val now = System.currentTimeMillis()
        store["chats"].add(obj("duuid" to duuid, "msg_id" to id, "type" to "usr", "content" to body.str("body"), "timestamp" to now / 1000))
        row.addProperty("content", body.str("body")); row.addProperty("latest_time", now); row.remove("deleted")
        id
    }
    // System notices and the assistant's messages (all students see the same ones), newest first; the notices read,
    // the student's notice row has nothing unread.
    get("/api/deliver/v3.0/message/inform", Env.APP) {
        readRows("notice")
        offsetPage(store["notices"].filter { it.str("kind") == "notice" })
    }
    get("/api/deliver/v3.0/message/helper", Env.APP) { me(); offsetPage(store["notices"].filter { it.str("kind") == "helper" }) }
    get("/api/deliver/v3.0/message/list", Env.APP) { listedMessages().ordered() }
    get("/api/deliver/v3.0/message/total/num", Env.APP) {
        val rows = listedMessages()
        val latest = rows.maxByOrNull { it.long("latest_time") }
        obj("total" to rows.sumOf { it.long("unread_num") }, "latest_type" to 0, "latest_message" to latest?.str("content"),
            "latest_time" to (latest?.long("latest_time") ?: 0L), "community_num" to 0)
    }
    post("/api/deliver/v3.0/deliver/top", Env.APP) { myMessage().addProperty("toped", true); "" }
    post("/api/deliver/v3.0/deliver/cancel_top", Env.APP) { myMessage().addProperty("toped", false); "" }
    post("/api/deliver/v3.0/deliver/delete", Env.APP) { myMessage().addProperty("deleted", true); "" }
    put("/api/deliver/v3.0/risk/read", Env.APP) { myMessage().addProperty("unread_num", 0); "" }
    post("/api/deliver/v3.0/message/clear", Env.APP) { myMessages().forEach { it.addProperty("unread_num", 0) }; "" }
    get("/api/interns/v3.0/company/hot", Env.APP) {
        store["companies"].filter { it.get("hot")?.asBoolean == true }.take(8).map { c ->
            obj("ad_uuid" to null, "intern_num" to store["interns"].count { it.str("company_uuid") == c.str("uuid") },
                "link" to "https://www.quavoro.com/com/${c.str("uuid")}", "logo" to c.str("logo"), "name" to c.str("name"),
                "financing_phase" to c.str("ipo"), "industry" to c.str("industry"), "scale" to c.str("scale"), "desc" to "")
        }
    }
    // One application's progress: the delivery, its position and the status it has reached (the chat's interview
    // cards ("nty"), when there are any, then the 已投递 step at the delivery's time, as the feedback steps, newest
    // first: the page marks its first step as the current one).
    // An application that has no conversation yet reads from its delivery record and position.
    get("/api/deliver/v3.0/deliver/details", Env.BASE) {
        val uuid = need("uuid")
        val row = myMessages().firstOrNull { it.str("uuid") == uuid && it.str("stype").endsWith("deliver") }
            ?: store["deliveries"].firstOrNull { it.str("uuid") == uuid && it.str("user") == me().str("uuid") }?.let { d ->
                val c = store.find("interns", "uuid", d.str("intern"))?.let { card(it) } ?: obj()
                obj("uuid" to uuid, "intern_uuid" to d.str("intern"), "title" to c.str("job"), "logo" to c.str("logo"),
                    "company_name" to c.str("company_name"),
                    "deliver_status" to d.str("status"), "deliver_status_desc" to "已投递")
            }
            ?: throw Fail(50001, "投递不存在")
        // the application's own time (a conversation's latest_time is the time of its last line)
        val time = store["deliveries"].first { it.str("uuid") == uuid }.long("time")
        val intern = store.find("interns", "uuid", row.str("intern_uuid")) ?: JsonObject()
        val steps = store["chats"].filter { it.str("duuid") == row.str("uuid") && it.str("type") == "nty" }
            .map { val card = it["content"] as? JsonObject ?: JsonObject()
                obj("op_type" to "邀面试", "build_time" to it.long("timestamp"), "deliver_status" to "notify",
                "content" to obj("message" to card.str("title"), "contact" to card.str("contact"), "contact_tel" to card.str("tel"),
                    "interview_place" to card.str("place"), "additional" to card.str("content"),
                    "interview_time" to java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(java.util.Date(card.long("time") * 1000)))) }
            .let { if (it.isNotEmpty()) it.reversed() + obj("op_type" to "已投递", "build_time" to time, "deliver_status" to "delivered",
                "content" to obj("message" to "已投递"))
                else listOf(obj("op_type" to row.str("deliver_status_desc"), "build_time" to time, "deliver_status" to row.str("deliver_status"),
                "content" to obj("message" to row.str("deliver_status_desc")))) }
        obj("uuid" to row.str("uuid"), "last_status" to row.str("deliver_status_desc"), "last_time" to steps.first().long("build_time"),
            "intern" to obj("uuid" to row.str("intern_uuid"), "name" to row.str("title"), "logo" to row.str("logo"),
                "company_name" to row.str("company_name"), "city" to intern.str("city"), "minsalary" to intern.long("minSalary"),
                "maxsalary" to intern.long("maxSalary"), "salary_desc" to intern.str("salary_desc")),
            "resumes" to listOf(obj("lan_type" to "chinese", "stype" to "online")), "feedback_info" to steps)
    }
    // Settings: push categories and quiet hours; the message-notification switches.
    get("/api/account/v3.0/push_setting/v2", Env.APP) { pushSetting() }
    post("/api/account/v3.0/push_setting/v2", Env.APP) {
        val body = this.body?.asJsonObject ?: throw Fail(400, "缺少参数: body")
        val row = pushSetting()
        for (key in listOf("disable_night", "disable_noon", "msg_cfg", "sub_cfg")) body.get(key)?.let { row.add(key, it) }
        ""
    }
    get("/api/deliver/v3.0/message/setting", Env.APP) { notifySetting() }
    post("/api/deliver/v3.0/message/setting", Env.APP) {
        val body = this.body?.asJsonObject ?: throw Fail(400, "缺少参数: body")
        val key = body.str("key")
        if (key !in listOf("qa", "today_opportunity", "tree_hole", "tv_newspaper")) throw Fail(400, "参数错误: key")
        notifySetting().addProperty(key, body.get("status").asBoolean)
        ""
    }
    // Settings, blocked companies: the list, a search by name (marking those already blocked), block and unblock.
    get("/api/interns/v3.0/company/black_list/list", Env.APP) {
        val blocked = myBlocks().map { it.str("company_uuid") }
        val list = store["companies"].filter { it.str("uuid") in blocked }.map { blockView(it) }
        obj("count" to list.size, "list" to list)
    }
    get("/api/interns/v3.0/company/black_list/search", Env.APP) {
        val keyword = need("keyword")
        val blocked = myBlocks().map { it.str("company_uuid") }
        store["companies"].filter { it.str("name").contains(keyword) || it.str("reg_name").contains(keyword) }
            .map { blockView(it).apply { addProperty("is_shield", it.str("uuid") in blocked) } }
    }
    post("/api/interns/v3.0/company/black_list/shield", Env.APP) {
        val uuids = this.body?.asJsonObject?.getAsJsonArray("uuids")?.map { it.asString } ?: throw Fail(400, "缺少参数: uuids")
        val blocked = myBlocks().map { it.str("company_uuid") }
        for (uuid in uuids) {
            if (store["companies"].none { it.str("uuid") == uuid }) throw Fail(50001, "公司不存在")
            if (uuid !in blocked) store.add("company_blocks", obj("user_uuid" to me().str("uuid"), "company_uuid" to uuid))
        }
        ""
    }
    post("/api/interns/v3.0/company/black_list/dismiss", Env.APP) {
        val uuids = this.body?.asJsonObject?.getAsJsonArray("uuids")?.map { it.asString } ?: throw Fail(400, "缺少参数: uuids")
        store["company_blocks"].removeAll { it.str("user_uuid") == me().str("uuid") && it.str("company_uuid") in uuids }
        ""
    }
    // Settings, privacy: the personalised-recommendation switch (privacy_type 1).
    get("/api/account/v3.0/user/privacy", Env.APP) { privacySetting() }
    post("/api/account/v3.0/switch/privacy", Env.APP) {
        if (need("privacy_type") != "1") throw Fail(400, "参数错误: privacy_type")
        privacySetting().addProperty("recommend_ad_switch", need("status").toBoolean())
        ""
    }
    // The messages tab's campus-talk tabloid: the talks ("lives"), soonest first, paged by offset (times in ms).
    get("/api/v1/app/user/tabloid/fetch", Env.APP) {
        val offset = p("offset")?.toIntOrNull() ?: 0
        val size = int("page_size", 10)
        val talks = store["lives"].sortedBy { it.long("begin_time") }
        if (offset == 0) readRows("tabloid")
        val items = talks.drop(offset).take(size).map { l ->
            val company = store["companies"].firstOrNull { it.str("uuid") == l.str("company_uuid") }
            obj("act_id" to l.long("id"), "title" to l.str("title"), "sub_title" to l.str("state_desc"), "state" to l.long("state_code"),
                "act_begin_time" to l.long("begin_time") * 1000, "act_live_type" to 0, "act_jump_link" to "internapp://live/details?id=${l.long("id")}",
                "company_name" to (company?.str("name") ?: ""), "company_logo" to (company?.str("logo") ?: ""), "intern_name" to "", "poster_url" to "")
        }
        obj("total" to talks.size, "items" to items, "next" to if (offset + items.size < talks.size) "${offset + items.size}" else null)
    }
    // Settings, feedback: a logged-in student's opinion is stored in "advices".
    post("/api/account/v3.0/app/advice", Env.BASE) {
        store.add("advices", obj("user_uuid" to me().str("uuid"), "advice" to need("advice"), "tel" to (p("tel") ?: "")))
        ""
    }
    // today's opportunities: the positions in the cities the student wants that they have not applied to, newest first;
    // internships ("sx") and campus jobs ("xz"), ten each
    get("/api/deliver/v3.0/message/today_opportunity", Env.APP) {
        val cities = (me()["intention"] as? JsonObject)?.getAsJsonArray("cities")?.map { it.asString }.orEmpty()
        readRows("today_opportunity")
        val picks = store["interns"].filter { (cities.isEmpty() || it.str("city") in cities) && delivery(it) == null }.sortedByDescending { it.str("date") }
        val (campus, interns) = picks.partition { it.long("xiaozhao_type") == 1L }
        obj("sx" to interns.take(10).map { opportunity(it) }, "xz" to campus.take(10).map { opportunity(it) })
    }
    // interaction notices of the community: others' comments on the student's posts and replies to their comments or
    // replies ("comment"), others' likes of what they wrote ("like")
    get("api/community/v2.0/notice_comment", Env.APP) {
        val uid = me().str("uuid")
        val onPosts = store["forum_comments"].filter { c -> c.str("userUuid") != uid && store.find("forum_posts", "puuid", c.str("puuid"))?.str("userUuid") == uid }
            .map { c -> Triple("post", c.str("puuid"), c.deepCopy().apply { addProperty("uuid", c.str("cuuid")) }) }
        val replies = store["forum_replies"].filter { it.str("userUuid") != uid }.mapNotNull { r ->
            val onComment = store.find("forum_comments", "cuuid", r.str("cuuid"))?.str("userUuid") == uid
            val mine = store["forum_replies"].filter { it.str("cuuid") == r.str("cuuid") && it.str("userUuid") == uid && it.long("time") < r.long("time") }.maxByOrNull { it.long("time") }
            val copy = r.deepCopy().apply { addProperty("uuid", r.str("ruuid")) }
            when {
                r.str("replyUserUuid") == uid && mine != null && !onComment -> Triple("reply", mine.str("ruuid"), copy)
                onComment && (r.str("replyUserUuid").isEmpty() || r.str("replyUserUuid") == uid) -> Triple("comment", r.str("cuuid"), copy)
                else -> null
            }
        }
        noticePage("comment", (onPosts + replies).mapNotNull { (type, id, c) ->
            val base = noticeBase(type, id) ?: return@mapNotNull null
            val anonymous = c.get("anonymous")?.asBoolean == true
            val (name, head) = noticeUser(c.str("userUuid"), anonymous)
            obj("type" to type, "baseInfo" to base, "isDelete" to false, "time" to c.long("time"), "commentInfo" to obj("anonymous" to anonymous,
                "cont" to c.str("cont"), "head" to head, "name" to name, "time" to c.long("time"), "userUuid" to c.str("userUuid"), "uuid" to c.str("uuid")))
        })
    }
    get("api/community/v2.0/notice_like", Env.APP) {
        val uid = me().str("uuid")
        noticePage("like", store["forum_likes"].filter { it.str("user") != uid }.mapNotNull { l ->
            val (type, owner) = listOf("post" to "forum_posts" to "puuid", "comment" to "forum_comments" to "cuuid", "reply" to "forum_replies" to "ruuid")
                .firstNotNullOfOrNull { (tc, key) -> store.find(tc.second, key, l.str("target_uuid"))?.let { tc.first to it.str("userUuid") } } ?: return@mapNotNull null
            if (owner != uid) return@mapNotNull null
            val base = noticeBase(type, l.str("target_uuid")) ?: return@mapNotNull null
            val (name, head) = noticeUser(l.str("user"), false)
            obj("type" to type, "baseInfo" to base, "isDelete" to false, "time" to l.long("time"),
                "likeInfo" to obj("head" to head, "name" to name, "time" to l.long("time"), "user_uuid" to l.str("user")))
        })
    }
    // invitations to answer: the two tabs of the invitations screen (a red point while an invitation is unread), the
    // invitations page by page (a page read is read), and closing one
    get("api/qa/v1.0/invite_tab", Env.APP) {
        listOf(obj("name" to "邀请回答", "hot_img" to "", "has_red_point" to myInvites().any { it.get("is_read")?.asBoolean != true }),
            obj("name" to "热议", "hot_img" to "", "has_red_point" to false))
    }
    get("/api/qa/v1.0/my_invite", Env.APP) {
        val invites = myInvites()
        val page = invites.cursor(this)
        readRows("qa")
        page.add("items", json(page.getAsJsonArray("items").map { e ->
            val inv = e.asJsonObject
            val q = store.find("qa_questions", "question_id", inv.str("question_id")) ?: JsonObject()
            val id = q.str("question_id")
            obj("invite_id" to inv.long("invite_id"), "question_id" to inv.long("question_id"), "question_title" to q.str("question_title"),
                "answer_num" to store["qa_answers"].count { it.str("question_id") == id }.toString(), "browse_num" to q.str("browse_num"),
                "focus_num" to store["qa_focus"].count { it.str("question_id") == id }.toString(), "head_url" to q.str("head_url"),
                "nick_name" to q.str("nick_name"), "school" to q.str("school"), "user_uuid" to q.str("user_uuid"), "tag" to q.str("tag"),
                "tips" to "邀请你回答", "is_read" to (inv.get("is_read")?.asBoolean == true),
                "publish_time" to java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date(inv.long("time"))))
                .also { inv.addProperty("is_read", true) }
        }))
        page
    }
    delete("/api/qa/v1.0/my_invite", Env.APP) {
        val inv = myInvites().firstOrNull { it.str("invite_id") == need("invite_id") } ?: throw Fail(404, "邀请不存在")
        inv.addProperty("closed", true)
        null
    }
    // the settings home's switches: the system inviting the student to answer, and hiding the resume from recruiters'
    // invitations (myinvite reads true while hidden)
    get("/api/account/v3.0/app/system_invite", Env.BASE) { me().get("system_invite")?.asBoolean != false }
    post("/api/account/v3.0/app/system_invite", Env.BASE) {
        val on = when (need("switch")) { "on" -> true; "off" -> false; else -> throw Fail(400, "参数错误: switch") }
        me().addProperty("system_invite", on)
        on
    }
    get("/api/account/v3.0/app/myinvite", Env.BASE) { me().get("resume_hidden")?.asBoolean == true }
    post("/api/account/v3.0/app/myinvite", Env.BASE) {
        val hidden = when (need("invite")) { "close" -> true; "open" -> false; else -> throw Fail(400, "参数错误: invite") }
        me().addProperty("resume_hidden", hidden)
        ""
    }
    // the account screen: the account the student logs in with (phone, else e-mail), whether a password is set and
    // the third-party account it is bound to ("sso" is "platform:id")
    get("/api/account/v3.0/account/setting", Env.BASE) {
        val user = me()
        val tel = user.str("tel")
        val sso = user.str("sso").split(":", limit = 2)
        fun bound(platform: String) = if (sso.size == 2 && sso[0] == platform) sso[1] else ""
        obj("alipay" to "", "areaCode" to user.str("area_code"), "current" to tel.ifEmpty { user.str("email") },
            "curtype" to if (tel.isNotEmpty()) "tel" else "email", "password_is_set" to user.str("password").isNotEmpty(),
            "qq" to bound("qq"), "wechat" to bound("wechat"), "weibo" to bound("weibo"), "wxmina" to "")
    }
    // the bound phone changes to a number that got a code (rdid names that code request; rdcode is the code)
    post("/api/account/v3.0/modify/tel", Env.BASE) {
        val user = me()
        val tel = checkTel(need("tel"), p("areaCode"))
        checkCode(tel, "rdcode")
        if (store["users"].any { it !== user && it.str("tel") == tel }) throw Fail(400, "该手机号已绑定其他账号")
        user.addProperty("tel", tel)
        user.addProperty("area_code", p("areaCode") ?: "+86")
        "修改成功"
    }
    // a set password is changed with the old one (oldpass); without one it is set
    post("/api/account/v3.0/modify/password", Env.BASE) {
        val user = me()
        val old = p("oldpass")
        if (user.str("password").isNotEmpty() && (old == null || decodePassword(old) != user.str("password"))) throw Fail(400, "原密码错误")
        val new = decodePassword(need("newpass"))
        if (new != decodePassword(need("rnewpass"))) throw Fail(400, "两次输入的密码不一致")
        user.addProperty("password", new)
        ""
    }
    // a message of the student's own in one of their chats is recalled: it stays in the chat, marked with the time
    post("/api/deliver/v3.0/message/recall", Env.APP) {
        val duuid = need("room_id")
        if (myMessages().none { it.str("uuid") == duuid }) throw Fail(50001, "消息不存在")
        val msg = store["chats"].firstOrNull { it.str("duuid") == duuid && it.str("msg_id") == need("msg_id") && it.str("type") == "usr" }
            ?: throw Fail(50001, "消息不存在")
        msg.addProperty("is_recall", true)
        msg.addProperty("recall_time", System.currentTimeMillis() / 1000)
        // the conversation's row no longer shows the recalled text
        if (store["chats"].lastOrNull { it.str("duuid") == duuid } === msg) myMessages().first { it.str("uuid") == duuid }.addProperty("content", "你撤回了一条消息")
        ""
    }
    // the student's answer to an interview invitation (accept, delay with a time, reject with a reason), kept with the chat
    post("/api/deliver/v3.0/interview/confirm", Env.APP) {
        val duuid = need("duuid")
        if (myMessages().none { it.str("uuid") == duuid }) throw Fail(50001, "消息不存在")
        val ctype = need("ctype").takeIf { it in listOf("accept", "delay", "reject") } ?: throw Fail(400, "参数错误: ctype")
        if (ctype == "delay" && p("dtime").isNullOrBlank()) throw Fail(400, "缺少参数: dtime")
        store.add("interview_replies", obj("duuid" to duuid, "ctype" to ctype, "cont" to (p("cont") ?: ""), "dtime" to p("dtime"),
            "time" to System.currentTimeMillis()))
        ""
    }
    // the Q&A invitations row of the message list deleted: every open invitation of the student is closed
    delete("/api/qa/v1.0/delete_message", Env.APP) {
        myInvites().forEach { it.addProperty("closed", true) }
        store["messages"].removeAll(myMessages().filter { it.str("stype") == "qa" }); null
    }
    // a third-party account (type: wechat, qq, weibo) bound to the student, or unbound; one account per student here
    post("/api/account/v3.0/bind/{type}", Env.BASE) {
        val sso = need("type") + ":" + need("ssoid")
        val user = me()
        if (store["users"].any { it !== user && it.str("sso") == sso }) throw Fail(400, "该账号已绑定其他用户")
        user.addProperty("sso", sso)
        ""
    }
    // unbinding takes the code sent to the account's phone (code)
    post("/api/account/v3.0/unbind/account/{type}", Env.BASE) {
        val user = me()
        if (!user.str("sso").startsWith(need("type") + ":")) throw Fail(400, "未绑定该账号")
        checkCode(user.str("tel"), "code")
        user.remove("sso")
        ""
    }
}
