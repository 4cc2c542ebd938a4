// Stand-in for the app's backend server: the recruiters' (HR) login, by phone code or password, and
// their account, which decides where the HR start goes (company, identity, home); binding the account
// to a company (looked up by its full name, created, or joined), the identity step, and the internships
// a recruiter posts.
package stubserver

import com.google.gson.JsonObject

fun StubServer.hrRoutes() {
    post("/api/v2/sms/send", Env.APP) { issueCode(checkTel(need("tel"), p("area_code"))); "" }
    post("/api/v1/hr_users/login", Env.APP) {
        val account = need("account")
        val byCode = p("login_type") != "account"
        val found = store["users"].firstOrNull { it.str("role") == "hr" && (it.str("tel") == account || it.str("email") == account) }
        val user = if (byCode) {
            checkCode(checkTel(account, p("area_code")), "code")
            found ?: store.add("users", obj("role" to "hr", "tel" to account, "area_code" to (p("area_code") ?: "+86"), "name" to "",
                "company_uuid" to "", "user_status" to "normal", "staff_status" to 0))
        } else {
            if (found == null || found.str("password").isEmpty() || decodePassword(need("password")) != found.str("password")) throw Fail(400, "账号或密码错误")
            found
        }
        val token = startSession(user)
        setCookies.clear()
        obj("token" to token)
    }
    get("/api/v1/account/user_info", Env.APP) {
        val u = hr()
        val c = store.find("companies", "uuid", u.str("company_uuid")) ?: JsonObject()
        view(u, "useruuid=uuid", "area_code", "name", "tel", "user_email=email", "username=tel", "user_status", "staff_status", "posts_held",
            "company_uuid", "type", "master_info", only = true).apply {
            addProperty("company_name", c.str("name"))
            addProperty("company_law_name", c.str("reg_name"))
            addProperty("company_logo", c.str("logo"))
            addProperty("company_type", c.str("com_type"))
            addProperty("has_pwd", u.str("password").isNotEmpty())
            addProperty("check_tel", true)
        }
    }
    // uploads (licence, logo, ID photo): kept in memory under the path the answer names
    post("/api/v1/upload", Env.APP) {
        hr()
        val bytes = files.values.firstOrNull() ?: form.values.firstOrNull()?.toByteArray() ?: throw Fail(400, "请选择文件")
        val path = "/upload/hr_${store["uploads"].size + 1}.jpg"
        store.add("uploads", obj("path" to path, "size" to bytes.size))
        obj("path" to path)
    }
    // reading a licence photo needs OCR, which this stand-in has not: the app asks for the name instead
    post("/api/v1/account/license-ocr", Env.APP) { hr(); need("pic_url"); throw Fail(400, "未识别出营业执照信息，请手动填写企业全称") }
    post("/api/v1/account/sensitive/word/check", Env.APP) { hr(); checkWords(need("kw")); "" }
    get("/api/v1/company/code", Env.APP) {
        hr()
        val c = companyByName(need("law_name")) ?: throw Fail(400, "未查询到该企业的统一社会信用代码")
        obj("company_name" to c.str("reg_name"), "code" to c.str("reg_num"))
    }
    // whether the company of this name and credit code is already on the platform, and what this account is
    get("/api/v1/company/query", Env.APP) {
        val u = hr()
        val c = companyByName(need("company_law_name"))?.takeIf { p("license_code").isNullOrEmpty() || it.str("reg_num") == p("license_code") }
        obj("exists" to (c != null), "company_type" to u.str("account_type"), "company_info" to c?.let {
            view(it, "uuid", "name", "law_name=reg_name", "logo", "industry", "scale", "nature=com_type", "company_status=status", only = true)
        })
    }
    post("/api/v1/company/create", Env.APP) {
        val u = hr()
        val full = need("company_name").trim()
        if (companyByName(full) != null) throw Fail(400, "该企业已存在，请直接加入")
        checkWords(need("name"))
        val c = store.add("companies", obj("name" to need("name"), "reg_name" to full, "reg_num" to (p("code") ?: ""), "logo" to (p("logo") ?: ""),
            "industry" to (p("field") ?: ""), "scale" to (p("scale") ?: ""), "com_type" to (p("nature") ?: ""), "license_url" to (p("license_url") ?: ""),
            "license_type" to (p("license_type") ?: ""), "master" to u.str("uuid"), "status" to "reviewing"))
        u.addProperty("company_uuid", c.str("uuid"))
        u.addProperty("type", "master")
        obj("uuid" to c.str("uuid"), "token" to startSession(u))
    }
    // joining: a company takes as many recruiters as its account limit; 20301 names its master account
    post("/api/v1/company/join", Env.APP) {
        val u = hr()
        val c = store.find("companies", "uuid", need("uuid")) ?: throw Fail(404, "企业不存在")
        val staff = store["users"].filter { it.str("role") == "hr" && it.str("company_uuid") == c.str("uuid") }
        val limit = c.long("hr_limit").takeIf { it > 0 } ?: 5L
        if (staff.none { it === u } && staff.size >= limit) {
            throw Fail(20301, store.find("users", "uuid", c.str("master"))?.str("tel") ?: staff.first().str("tel"))
        }
        u.addProperty("company_uuid", c.str("uuid"))
        u.addProperty("type", "staff")
        u.addProperty("license_type", p("license_type") ?: "")
        obj("uuid" to c.str("uuid"), "token" to startSession(u))
    }
    // the face check's token: three tries a day; after them the app falls back to manual review
    get("/api/v1/account/life_token", Env.APP) {
        val u = hr()
        need("name")
        checkIdCard(need("id_card_no"))
        val used = u.long("life_tries") + 1
        u.addProperty("life_tries", used)
        obj("token" to if (used <= 3) java.util.UUID.randomUUID().toString() else "", "count" to (3 - used).coerceAtLeast(0))
    }
    post("/api/v1/account/identity", Env.APP) {
        val u = hr()
        val name = need("name").trim()
        if (p("id_card_type") == null || p("id_card_type") == "0") checkIdCard(need("id_card_no"))
        u.addProperty("name", name)
        u.addProperty("id_card_no", need("id_card_no"))
        u.addProperty("photo_url", p("photo_url") ?: "")
        obj("name" to name, "check_status" to "reviewing")
    }
    // the posting screen's title suggestions
    get("/api/v1/dict/intern_class_suggestion", Env.APP) {
        val kw = p("keyword")?.trim().orEmpty()
        val names = (store.doc("job_categories")["intern_class"] as? com.google.gson.JsonArray)?.flatMap { c ->
            c.asJsonObject["detail"].asJsonArray.flatMap { d -> d.asJsonObject["detail"].asJsonArray.map { it.asString } }
        }.orEmpty()
        obj("items" to names.filter { it.isNotEmpty() && it.contains(kw) }.distinct().take(20).mapIndexed { i, n -> obj("id" to i + 1, "name" to n) })
    }
    post("/api/v1/app/intern/check", Env.APP) { hr(); checkWords(need("keyword")); "" }
    // a posted internship waits as a draft (save) of the recruiter's company until it is reviewed
    post("/api/v1/app/intern/save", Env.APP) {
        val u = hr()
        if (u.str("company_uuid").isEmpty()) throw Fail(400, "请先完成企业认证")
        val job = need("job_name")
        checkWords(job)
        checkWords(need("job_info"))
        val rec = store.add("hr_interns", obj("company_uuid" to u.str("company_uuid"), "hr" to u.str("uuid"), "job_name" to job,
            "degree" to (p("degree") ?: ""), "job_info" to need("job_info"), "is_xz" to (p("is_xz") == "true"), "job_cate" to (p("job_cate") ?: ""), "status" to "save"))
        obj("uuid" to rec.str("uuid"))
    }
    get("/api/v1/intern/app_type_count", Env.APP) {
        val mine = store["hr_interns"].filter { it.str("company_uuid") == hr().str("company_uuid") }
        obj(*listOf("normal", "offline", "reject", "save").map { s -> s to mine.count { it.str("status") == s } }.toTypedArray())
    }
    // deleting the account: the recruiter's record and sessions go, so the account can no longer log in
    get("/api/v1/account/destroy", Env.APP) {
        val u = hr()
        store["users"].remove(u)
        server.sessions.values.removeAll { it == u.str("uuid") }
        ""
    }
    // the fair (double selection) live rooms of the recruiter's company; the first page drops rooms already over
    get("/api/v1/double_select/live", Env.APP) {
        val mine = store["hr_lives"].filter { it.str("company_uuid") == hr().str("company_uuid") }
        mine.map { liveView(it) }.cursor(this, "next", "limit", 20)
    }
    // going live: the room gets its push addresses; is_living tells the app the room was already live elsewhere
    get("/api/v1/double_select/live/start", Env.APP) {
        val live = hrLive(need("id"))
        val wasLiving = live.long("is_living") == 1L
        live.addProperty("is_living", 1)
        live.addProperty("live_status", 20)
        val room = live.str("room_no")
        obj("id" to live.long("id"), "is_living" to if (wasLiving) 1 else 0, "room_no" to room, "select_id" to live.long("select_id"),
            "title" to live.str("title"), "push_urls" to listOf(obj("format" to "rtmp", "url" to "rtmp://127.0.0.1/live/$room"),
                obj("format" to "flv", "url" to "http://127.0.0.1/live/$room.flv")))
    }
    // stopping: 1 is a short break (the room can go live again), any other flag ends the live
    get("/api/v1/double_select/live/stop", Env.APP) {
        val live = hrLive(need("id"))
        live.addProperty("is_living", 0)
        live.addProperty("live_status", if (p("temporary_interruption") == "1") 10 else 30)
        ""
    }
    get("/api/v1/double_select/live/user/stats", Env.APP) {
        val viewers = liveViewers(hrLive(need("live_id")))
        obj("user_total" to viewers.size, "recent_user_list" to viewers.sortedByDescending { it.long("access_time") }.take(3)
            .map { view(it, "uuid", "username", "avatar", "access_time", only = true) })
    }
    get("/api/v1/double_select/live/user/list", Env.APP) {
        val viewers = liveViewers(hrLive(need("live_id"))).sortedByDescending { it.long("access_time") }
        val me = hr().str("uuid")
        viewers.map { v -> view(v, "uuid", "username", "avatar", "gender", "ip_region", "school_name", only = true).apply { addProperty("whoami", v.str("uuid") == me) } }
            .cursor(this, "next", "page_size", 20)
    }
    // the room's chat history (the notices, who came in and who applied are the pinned lines below), newest first
    // unless time_sort asks otherwise
    get("/api/v1/double_select/live/message/list", Env.APP) {
        val live = hrLive(need("live_id"))
        val pinned = listOf("admin_notice", "company_notice", "join", "deliver")
        val msgs = store["hr_live_messages"].filter { it.long("live_id") == live.long("id") && it.str("msg_type") !in pinned }
            .sortedBy { it.long("sendtime") }
        (if (p("time_sort") == "asc") msgs else msgs.reversed()).map { meetingMsg(it, live) }.cursor(this, "next", "page_size", 20)
    }
    // the pinned lines of the room: the fair's and the company's notices, who came in and who applied
    get("/api/v1/double_select/live/fixed_msg/list", Env.APP) {
        val u = hr()
        val live = p("live_id")?.let { id -> store["hr_lives"].firstOrNull { it.str("id") == id && it.str("company_uuid") == u.str("company_uuid") } }
        val msgs = store["hr_live_messages"].filter { live != null && it.long("live_id") == live.long("id") }.map { meetingMsg(it, live!!) }
        fun kind(type: String) = msgs.filter { it.str("msg_type") == type }
        obj("admin_notice" to kind("admin_notice").lastOrNull(), "company_notice" to kind("company_notice").lastOrNull(),
            "join_msg_list" to kind("join"), "deliver_msg_list" to kind("deliver"))
    }
}

/** A live room of the recruiter's company, by id. */
private fun Call.hrLive(id: String): JsonObject {
    val company = hr().str("company_uuid")
    return store["hr_lives"].firstOrNull { it.str("id") == id && it.str("company_uuid") == company } ?: throw Fail(404, "直播间不存在")
}

private fun liveView(live: JsonObject) = view(live, "id", "select_id", "title", "begin_time", "end_time", "select_begin_time",
    "select_end_time", "select_status", "live_status", "is_living", "live_type", only = true)

private fun Call.liveViewers(live: JsonObject) = store["hr_live_viewers"].filter { it.long("live_id") == live.long("id") }

private fun meetingMsg(m: JsonObject, live: JsonObject) = view(m, "msg_id", "msg_type", "msg_format", "role", "msg_body", "sender_info",
    "scope_uids", "sendtime", only = true).apply {
    addProperty("live_id", live.long("id"))
    addProperty("room_no", live.str("room_no"))
    addProperty("company_uuid", live.str("company_uuid"))
}

private fun Call.companyByName(name: String): JsonObject? =
    name.trim().takeIf { it.isNotEmpty() }?.let { n -> store["companies"].firstOrNull { it.str("reg_name") == n || it.str("name") == n } }

/** Names, titles and descriptions may not carry the words the seed's hr_words bans (nor contact details). */
private fun Call.checkWords(text: String) {
    val hit = (store.doc("hr_words")["banned"] as? com.google.gson.JsonArray)?.map { it.asString }?.firstOrNull { text.contains(it) }
    if (hit != null) throw Fail(400, "内容包含敏感词：$hit")
}

/** A mainland identity number: 18 characters whose last one is the ISO 7064 check digit. */
private fun checkIdCard(no: String) {
    val ok = Regex("\\d{17}[0-9Xx]").matches(no) && run {
        val w = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        "10X98765432"[(0 until 17).sumOf { (no[it] - '0') * w[it] } % 11] == no[17].uppercaseChar()
    }
    if (!ok) throw Fail(400, "身份证号码不正确")
}
