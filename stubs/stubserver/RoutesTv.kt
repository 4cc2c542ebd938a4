// Stand-in for the app's backend server: the tv module's mobile lives (the list, a live's page with its
// positions, signing up in the preheat, reports, quick words, recommended lives) and its campus talks
// (the types, the list of a type, the search, a replay's page and its prize winners).
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun StubServer.tvRoutes() {
    // the list of mobile lives: live first, then upcoming, then ended; a cursor page (offset -> next)
    get("/api/v1/app/mlive/list", Env.APP) {
        store["mlives"].sortedBy { it.long("state_code") }.map { littleCard(it) }.cursor(this, "offset", "page_size")
    }
    get("/api/v1/app/mlive/{id}/detail", Env.APP) {
        val l = mlive(need("id"))
        littleCard(l).apply {
            listOf("content", "vod_url", "group_id", "wx_qr_link", "system_notice").forEach { k -> addProperty(k, l.str(k)) }
            add("live_urls", l["live_urls"] ?: JsonArray())
            addProperty("current_time", System.currentTimeMillis() / 1000)
            addProperty("is_sign", user?.let { u -> signup(l.str("id"), u.str("uuid")) != null } ?: false)
            addProperty("is_ban", false)
            addProperty("username", user?.str("name") ?: "")
            addProperty("hr_username", l.str("hr_username"))
            addProperty("hr_user_uuid", l.str("hr_user_uuid"))
        }
    }
    get("/api/v1/app/mlive/{id}/interns", Env.APP) {
        val l = mlive(need("id"))
        val company = store.find("companies", "uuid", l.str("company_uuid"))
        store["interns"].filter { it.str("company_uuid") == l.str("company_uuid") }.mapIndexed { n, i ->
            obj("id" to n + 1, "uuid" to i.str("uuid"), "name" to i.str("job"), "job" to i.str("category"),
                "internship_duration" to i.str("month_num"), "day_per_week" to i.str("dayPerWeek"),
                "salary_scope" to i.str("salary_desc"), "city" to i.str("city"), "degree" to i.str("degree"),
                "hope_you" to i["hope_you"], "address" to "${i.str("city")}${i.str("area")}",
                "company_uuid" to i.str("company_uuid"), "company_name" to (company?.str("name") ?: ""),
                "is_deliver" to if (store["deliveries"].any { d -> d.str("intern") == i.str("uuid") && d.str("user") == user?.str("uuid") }) 1 else 0)
        }
    }
    get("/api/v1/app/mlive/{id}/intern/{intern_uuid}/click", Env.APP) { mlive(need("id")); store.find("interns", "uuid", need("intern_uuid")) ?: throw Fail(404, "职位不存在或已下线")
        store.add("mlive_intern_clicks", obj("live" to need("id"), "intern" to need("intern_uuid"), "user" to (user?.str("uuid") ?: ""))); "" }
    get("/api/v1/app/mlive/{id}/recommend/list", Env.APP) {
        store["mlives"].filter { it.str("id") != need("id") }.map {
            view(littleCard(it), "id", "title", "begin_time", "state_code", "small_img_url", "company_uuid", "heat_num", only = true)
        }.cursor(this, "offset", "page_size")
    }
    // signing up for a live's preheat (a calendar reminder on the app side), and taking it back
    post("/api/v1/app/activity/signup", Env.APP) {
        val u = me()
        val id = need("act_id")
        if (signup(id, u.str("uuid")) == null) store.add("mlive_signups", obj("live" to id, "user" to u.str("uuid"), "type" to int("act_type", 0)))
        "报名成功"
    }
    post("/api/v1/app/activity/signup_cancel", Env.APP) {
        val u = me()
        signup(need("act_id"), u.str("uuid"))?.let { store["mlive_signups"].remove(it) } ?: throw Fail(400, "未报名")
        "已取消报名"
    }
    post("/api/v1/app/mlive/{id}/complain", Env.APP) {
        mlive(need("id"))
        store.add("mlive_complaints", obj("live" to need("id"), "content" to need("content"), "user" to (user?.str("uuid") ?: "")))
        "举报成功"
    }
    get("/api/v1/app/barrage/shortcut_words", Env.APP) {
        (store.doc("words")["shortcut_words"] as? JsonArray ?: JsonArray()).mapIndexed { n, w -> obj("id" to n + 1, "word" to w.asString) }
    }
    // campus talks: the types (industries), the talks of a type (0: all) and the search by title, offset pages
    get("/api/v1/common/activity/industries", Env.APP) { store["tv_industries"] }
    get("/api/v1/app/index/activities", Env.APP) {
        val type = int("industry", 0)
        store["lives"].filter { type == 0 || it.long("industry") == type.toLong() }.map { talkCard(it) }.offsetPage(this)
    }
    get("/api/v1/app/activity/search", Env.APP) {
        store["lives"].search(this, "kd", "title").map { talkCard(it) }.offsetPage(this)
    }
    // a fair session's reminder page: its companies and their positions, and booking (subscribe) or cancelling it
    get("/api/double_select/v1.0/subscribe_page/detail", Env.APP) {
        val f = store.find("fair_sessions", "id", need("double_select_id")) ?: throw Fail(404, "双选会不存在")
        val uuids = (f["companies"] as JsonArray).map { it.asString }
        val companies = uuids.mapNotNull { store.find("companies", "uuid", it) }
        val jobs = store["interns"].filter { it.str("company_uuid") in uuids }
        view(f, "id", "title", "start_timestamp", "end_timestamp", "follow_wechat_account", "share_url", only = true).apply {
            addProperty("start_time", f.str("start_timestamp")); addProperty("end_time", f.str("end_timestamp"))
            addProperty("is_subscribe", if (user?.let { u -> fairSub(f.str("id"), u.str("uuid")) } != null) 1 else 0)
            add("company_list", json(companies.map { obj("uuid" to it.str("uuid"), "law_name" to it.str("name"), "logo_url" to it.str("logo")) }))
            addProperty("job_total", jobs.size)
            add("job_list", json(jobs.map { i -> val c = companies.first { it.str("uuid") == i.str("company_uuid") }
                obj("uuid" to i.str("uuid"), "name" to i.str("job"), "city" to i.str("city"), "degree" to i.str("degree"), "hope_you" to "",
                    "salary_scope" to i.str("salary_desc"), "company_uuid" to c.str("uuid"), "company_law_name" to c.str("name"), "company_logo_url" to c.str("logo")) }))
        }
    }
    post("/api/double_select/v1.0/subscribe", Env.APP) {
        val u = me()
        val id = need("double_select_id")
        store.find("fair_sessions", "id", id) ?: throw Fail(404, "双选会不存在")
        if (fairSub(id, u.str("uuid")) == null) store.add("fair_subscriptions", obj("session" to id, "user" to u.str("uuid"), "company" to (p("company_uuid") ?: "")))
        true
    }
    post("/api/double_select/v1.0/unsubscribe", Env.APP) {
        val u = me()
        fairSub(need("double_select_id"), u.str("uuid"))?.let { store["fair_subscriptions"].remove(it) } ?: throw Fail(400, "未预约")
        true
    }
    // the live tab's rooms: the talks and the mobile lives that are on air now (state 10), the fair rooms a recruiter is
    // live in, and the halls of the fairs that are on now
    get("/api/double_select/v1.0/app/live/list/v2", Env.APP) {
        val now = System.currentTimeMillis() / 1000
        store["lives"].filter { it.long("state_code") == 10L }.map { liveRoom(it, "live") } +
            store["mlives"].filter { it.long("state_code") == 10L }.map { liveRoom(it, "mlive") } +
            store["hr_lives"].filter { it.long("is_living") == 1L }.map { fairLiveRoom(it) } +
            store["fair_sessions"].filter { now in it.long("start_timestamp")..it.long("end_timestamp") }.map { fairHallRoom(it) }
    }
    // another fair room on air to go on to (the fair of double_select_id, else the fair of live_id's room); none: no data
    get("/api/double_select/v1.0/live/next", Env.APP) {
        val from = p("live_id").orEmpty()
        val fair = p("double_select_id")?.takeIf { it.isNotEmpty() } ?: store.find("hr_lives", "id", from)?.str("select_id")
        store["hr_lives"].firstOrNull { it.long("is_living") == 1L && it.str("id") != from && it.str("select_id") == fair }
            ?.let { fairLiveRoom(it) }
    }
    // a mobile live's company card (CompanyInfoModel) with the student's follow, and following or unfollowing it
    get("/api/v1/app/mlive/double_select_company/{id}/detail", Env.APP) {
        val c = store.find("companies", "uuid", need("id")) ?: throw Fail(404, "公司不存在")
        view(c, "uuid", "name", "industry", "description", only = true).apply {
            addProperty("logo_url", c.str("logo"))
            addProperty("law_name", c.str("reg_name"))
            addProperty("nature", c.str("com_type"))
            add("job_cities", json(listOf(c.str("city"))))
            add("tag", json(c.str("tags").split(",").filter { it.isNotEmpty() }))
            addProperty("is_follow", if (user?.let { u -> companyFollow(c.str("uuid"), u.str("uuid")) } != null) 1 else 0)
        }
    }
    post("/api/double_select/v1.0/company/follow", Env.APP) {
        val u = me()
        val company = need("company_uuid")
        val f = companyFollow(company, u.str("uuid"))
        if (need("follow_state") == "follow") {
            if (f == null) store.add("company_follows", obj("company" to company, "user" to u.str("uuid")))
        } else f?.let { store["company_follows"].remove(it) }
        true
    }
    // a campus talk's replay: its video, company, positions, recruiting sessions, Q&A and the other talks
    get("/api/v1/app/activity/vod/{id}/detail", Env.APP) {
        val l = store.find("lives", "id", need("id")) ?: throw Fail(404, "直播不存在")
        if (l.long("state_code") != 30L) throw Fail(400, "回放生成中")
        val company = store.find("companies", "uuid", l.str("company_uuid"))
        val me = user?.str("name") ?: ""
        obj("id" to l.long("id"), "title" to l.str("title"), "begin_time_desc" to l.str("start_time"),
            "draw_state" to l.long("draw_state"), "state_code" to l.long("state_code"),
            "company_uuid" to l.str("company_uuid"), "company_logo" to (company?.str("logo") ?: ""),
            "content" to l.str("content"), "vod_url" to l.str("vod_url"), "share_url" to "https://m.example.com/tv/${l.str("id")}",
            "is_sign" to (user?.let { u -> signup(l.str("id"), u.str("uuid")) != null } ?: false),
            "heat_tag" to obj("desc" to "${l.str("heat_num")}热度", "text_color" to "#FFFFFF", "bg_color" to "#FF5A5A"),
            "hot_intern_list" to store["interns"].filter { it.str("company_uuid") == l.str("company_uuid") }.mapIndexed { n, i ->
                obj("id" to n + 1, "title" to i.str("salary_desc"), "subtitle" to i.str("job"), "is_hot" to (n == 0),
                    "link" to "internapp://job/intern/details?uuid=${i.str("uuid")}")
            },
            "special_intern_list" to (l["special_interns"] ?: JsonArray()),
            "qa_list" to ((l["qa"] as? JsonArray)?.map { it.asJsonObject }?.map { q ->
                obj("id" to q.long("id"), "question" to q.str("question"), "qa_user_name" to q.str("asker"),
                    "is_mine" to (me.isNotEmpty() && q.str("asker") == me), "answer_items" to (q["answers"] ?: JsonArray()))
            } ?: emptyList<JsonObject>()),
            "related_tv_list" to store["lives"].filter { it.str("id") != l.str("id") }.map {
                obj("id" to it.long("id"), "title" to it.str("title"), "begin_time" to it.str("begin_time"),
                    "state_code" to it.long("state_code"), "state_desc" to it.str("state_desc"),
                    "logo" to (store.find("companies", "uuid", it.str("company_uuid"))?.str("logo") ?: ""))
            })
    }
    // a replay's barrage: where its file is, and the file (a list of {content, offset_time in seconds})
    get("/api/v1/app/activity/{id}/barrage", Env.APP) {
        store.find("lives", "id", need("id")) ?: throw Fail(404, "直播不存在")
        obj("path" to "http://${headers["host"]}/api/v1/app/activity/${need("id")}/barrage/file")
    }
    get("/api/v1/app/activity/{id}/barrage/file", Env.RAW) {
        store.find("lives", "id", need("id"))?.get("barrage") ?: JsonArray()
    }
    // the prize winners of a talk's draws, by draw
    get("/api/v1/app/activity/{id}/awards/list", Env.APP) {
        val l = store.find("lives", "id", need("id")) ?: throw Fail(404, "直播不存在")
        l["awards"] ?: JsonArray()
    }
    // the name and e-mail a live room asks for before signing up or sending barrage; complete when both are given
    get("/api/v2/app/activity/userinfo/complete", Env.APP) {
        val u = me()
        val name = u.str("live_name")
        val email = u.str("email")
        obj("is_complete" to (name.isNotEmpty() && email.isNotEmpty()), "userinfo" to obj("user_name" to name, "email" to email))
    }
    post("/api/v2/app/activity/userinfo", Env.APP) {
        val u = me()
        u.addProperty("live_name", need("user_name"))
        p("email")?.let { u.addProperty("email", it) }
        true
    }
    // a campus talk's live room: its state (LiveInterceptor decides preview, room or replay by it) and its detail
    get("/api/v1/app/activity/{id}/live_state", Env.APP) {
        val l = talk(need("id"))
        obj("begin_time" to l.long("begin_time"), "end_time" to l.long("begin_time") + 7200, "state_code" to l.long("state_code"))
    }
    get("/api/v1/app/activity/live/{id}/detail", Env.APP) {
        val l = talk(need("id"))
        val company = store.find("companies", "uuid", l.str("company_uuid"))
        obj("id" to l.long("id"), "begin_time" to l.long("begin_time"), "company_logo" to (company?.str("logo") ?: ""),
            "company_uuid" to l.str("company_uuid"), "content" to l.str("content"), "state_code" to l.long("state_code"),
            "live_urls" to (l["live_urls"] ?: json(listOf(obj("default" to 1, "type" to "flv", "title" to "高清",
                "flv_url" to "http://live.example.com/talk_${l.str("id")}.flv", "hls_url" to "", "rtmp_url" to "")))),
            "title" to l.str("title"), "draw_state" to l.long("draw_state"), "big_img_url" to "", "small_img_url" to "",
            "group_id" to "talk_${l.str("id")}", "room_id" to l.long("id"), "lucky_draw_state" to 0, "rewards" to (l["rewards"] ?: JsonArray()),
            // open_draw_state 2: the student has joined the talk's draw
            "username" to (user?.str("name") ?: ""), "open_draw_state" to (if (store["room_lottery"].any {
                it.str("live_id") == l.str("id") && it.str("user") == user?.str("uuid") }) 2 else 0), "share_url" to "https://m.example.com/tv/${l.str("id")}",
            "heat_tag" to obj("desc" to "${l.str("heat_num")}热度"), "rewards_rule" to l.str("rewards_rule"), "bright_spot" to (l["bright_spot"] ?: JsonArray()))
    }
    // a live room's questions to the speaker ("问问"), newest first, each with its answers; an offset page whose
    // offset is the next page's
    get("/api/v1/app/activity/{id}/qa", Env.APP) {
        val l = talk(need("id"))
        val me = user?.str("uuid") ?: ""
        val all = ((l["qa"] as? JsonArray)?.map { it.asJsonObject } ?: emptyList()).sortedByDescending { it.long("id") }
        val from = int("offset", 0).coerceAtLeast(0)
        val size = int("page_size", 20).coerceAtLeast(1)
        val items = all.drop(from).take(size).map { q ->
            obj("id" to q.long("id"), "question" to q.str("question"), "qa_user_name" to q.str("asker"),
                "is_mine" to (me.isNotEmpty() && q.str("asker_uuid") == me), "answer_items" to (q["answers"] ?: JsonArray()))
        }
        obj("items" to items, "page" to from / size, "total" to all.size, "page_size" to size, "offset" to from + items.size)
    }
    // a question to the speaker during the live; it waits in the room's list for the speaker's answer
    post("/api/v1/app/activity/ask", Env.APP) {
        val u = me()
        val l = talk(need("act_id"))
        val question = need("question").trim()
        if (question.length > 50) throw Fail(400, "最多只能输入50个字哦")
        val qa = (l["qa"] as? JsonArray) ?: JsonArray().also { l.add("qa", it) }
        val id = (qa.maxOfOrNull { it.asJsonObject.long("id") } ?: 0L) + 1
        qa.add(obj("id" to id, "question" to question, "asker" to u.str("name").ifEmpty { u.str("tel") },
            "asker_uuid" to u.str("uuid"), "answers" to JsonArray()))
        true
    }
    // a live room's quiz answers, votes and draw sign-ups (job M4): the host publishes a quiz, vote or draw over the
    // room's IM group; the students' answers are kept, one per user and question
    post("/api/v1/app/room/subject/{id}/answer", Env.APP) {
        val u = me()
        // a written answer (qtype 3) carries its text and no options
        val ids = p("option_ids") ?: ""
        if (ids.isEmpty() && p("content").isNullOrBlank()) throw Fail(400, "请作答")
        if (store["room_answers"].any { it.str("subject_id") == need("id") && it.str("user") == u.str("uuid") }) throw Fail(400, "已经回答过了")
        store.add("room_answers", obj("subject_id" to need("id"), "user" to u.str("uuid"), "option_ids" to ids,
            "content" to (p("content") ?: ""), "is_correct" to int("is_correct", 0)))
        true
    }
    post("/api/v1/app/room/vote/{id}/answer", Env.APP) {
        val u = me()
        val ids = p("option_ids") ?: ""
        if (ids.isEmpty() && p("content").isNullOrBlank()) throw Fail(400, "请选择投票选项")
        if (store["room_votes"].any { it.str("vote_id") == need("id") && it.str("user") == u.str("uuid") }) throw Fail(400, "已经投过票了")
        store.add("room_votes", obj("vote_id" to need("id"), "user" to u.str("uuid"), "option_ids" to ids, "content" to (p("content") ?: "")))
        true
    }
    // joining a talk's open draw (its draw_state 2); a student joins once
    get("/api/v1/app/room/draw/{id}/lottery", Env.APP) {
        val u = me()
        val l = talk(need("id"))
        if (l.long("draw_state") != 2L) throw Fail(400, "抽奖未开始")
        if (store["room_lottery"].none { it.str("live_id") == need("id") && it.str("user") == u.str("uuid") })
            store.add("room_lottery", obj("live_id" to need("id"), "user" to u.str("uuid")))
        true
    }
}

private fun Call.talk(id: String): JsonObject = store.find("lives", "id", id) ?: throw Fail(404, "直播不存在")

private fun Call.mlive(id: String): JsonObject = store.find("mlives", "id", id) ?: throw Fail(404, "直播不存在")

/** The user's booking of the fair session, or of one company's sessions in it when the request names the company. */
private fun Call.fairSub(session: String, user: String, company: String = p("company_uuid") ?: ""): JsonObject? =
    store["fair_subscriptions"].firstOrNull { it.str("session") == session && it.str("user") == user && it.str("company") == company }

private fun Call.companyFollow(company: String, user: String): JsonObject? =
    store["company_follows"].firstOrNull { it.str("company") == company && it.str("user") == user }

private fun Call.signup(live: String, user: String): JsonObject? =
    store["mlive_signups"].firstOrNull { it.str("live") == live && it.str("user") == user }

/** A mobile live as the list reads it (LittleListModel): its company and the company's positions. */
private fun Call.littleCard(l: JsonObject): JsonObject {
    val company = store.find("companies", "uuid", l.str("company_uuid"))
    val jobs = store["interns"].filter { it.str("company_uuid") == l.str("company_uuid") }.map { it.str("job") }
    return view(l, "id", "title", "begin_time", "state_code", "small_img_url", "company_uuid", "heat_num", "double_select_id", only = true).apply {
        addProperty("company_name", company?.str("name") ?: "")
        addProperty("company_logo", company?.str("logo") ?: "")
        addProperty("intern_info", jobs.joinToString(","))
        add("heat_tag", obj("desc" to "${l.str("heat_num")}热度", "text_color" to "#FFFFFF", "bg_color" to "#FF5A5A"))
    }
}

/** A campus talk as the TV lists read it (HomeModel, TvLiveSearchModel): its company and its state. */
private fun Call.talkCard(l: JsonObject): JsonObject {
    val company = store.find("companies", "uuid", l.str("company_uuid"))
    return view(l, "id", "title", "begin_time", "state_code", "state_desc", "bright_spot", "heat_num", "company_uuid", only = true).apply {
        addProperty("end_time", l.long("begin_time") + 7200)
        addProperty("info_type", 1)
        addProperty("img_url", "")
        addProperty("desc", company?.str("name") ?: "")
        addProperty("company_name", company?.str("name") ?: "")
        addProperty("company_logo", company?.str("logo") ?: "")
        add("heat_tag", obj("desc" to "${l.str("heat_num")}热度", "text_color" to "#FFFFFF", "bg_color" to "#FF5A5A", "icon" to ""))
    }
}

/** A room of the live tab (LiveRoomInfo): a talk ("live") or a mobile live ("mlive") with its company. */
private fun Call.liveRoom(l: JsonObject, type: String): JsonObject {
    val company = store.find("companies", "uuid", l.str("company_uuid"))
    // the stream its detail plays: the live's first url, else a talk's own (as /api/v1/app/activity/live/{id}/detail)
    val flv = l["live_urls"]?.asJsonArray?.firstOrNull()?.asJsonObject?.str("flv_url")
        ?: "http://live.example.com/talk_${l.str("id")}.flv".takeIf { type == "live" } ?: ""
    return obj("biz_id" to l.str("id"), "biz_title" to l.str("title"), "biz_type" to type, "room_no" to l.str("group_id"),
        "pull_stream_url" to obj("flv_url" to flv, "hls_url" to ""), "start_time" to l.str("begin_time"), "big_img_url" to "",
        "company_uuid" to l.str("company_uuid"), "company_name" to (company?.str("name") ?: ""),
        "company_logo" to (company?.str("logo") ?: ""), "recent_user_list" to JsonArray())
}

/** A fair company's room on air (a recruiter went live, /api/v1/double_select/live/start): "jobfair_live", its IM group, the stream it pushes. */
private fun Call.fairLiveRoom(l: JsonObject): JsonObject {
    val company = store.find("companies", "uuid", l.str("company_uuid"))
    return obj("biz_id" to l.str("id"), "biz_title" to l.str("title"), "biz_type" to "jobfair_live", "room_no" to l.str("room_no"),
        "pull_stream_url" to obj("flv_url" to "http://127.0.0.1/live/${l.str("room_no")}.flv", "hls_url" to ""),
        "start_time" to l.str("begin_time"), "big_img_url" to "", "company_uuid" to l.str("company_uuid"),
        "company_name" to (company?.str("name") ?: ""), "company_logo" to (company?.str("logo") ?: ""), "recent_user_list" to JsonArray())
}

/** A fair's hall on now: "jobfair_v2", its id (the hall's double_select_id) and title, the hall's IM group. */
private fun fairHallRoom(f: JsonObject): JsonObject =
    obj("biz_id" to f.str("id"), "biz_title" to f.str("title"), "biz_type" to "jobfair_v2", "room_no" to "hall_${f.str("id")}",
        "pull_stream_url" to obj("flv_url" to "", "hls_url" to ""), "start_time" to f.str("start_timestamp"), "big_img_url" to "",
        "company_uuid" to "", "company_name" to "", "company_logo" to "", "recent_user_list" to JsonArray())

/** An offset page as AppPage reads it: {items, page, total, page_size, offset}; offset is where the next page starts. */
private fun List<JsonObject>.offsetPage(call: Call): JsonObject {
    val from = call.int("offset", 0).coerceAtLeast(0)
    val n = call.int("page_size", 10).coerceAtLeast(1)
    val items = drop(from).take(n)
    return obj("items" to items, "page" to from / n + 1, "total" to size, "page_size" to n, "offset" to from + items.size)
}
