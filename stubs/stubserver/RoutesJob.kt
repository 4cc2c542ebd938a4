// Stand-in for the app's backend server: the job module's endpoints (intern lists, search, position and
// company pages, campus recruitment, applying and withdrawing, the deliveries list).
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.ZoneOffset

fun StubServer.jobRoutes() {
    // intern lists: filtered by the request, a page at a time
    get("/api/interns/v3.0/interns/recommend/wxz/intern/v4", Env.BASE) { obj("intern_info" to internList(0).page(this), "ad_infos" to JsonArray()) }
    get("/api/interns/v3.0/interns/shixi/v4", Env.BASE) { obj("interns" to internList(0).page(this), "ad_infos" to JsonArray()) }
    get("/api/interns/v3.0/interns/good_interns/wxz/v4", Env.BASE) {
        obj("data" to internList(0).sortedByDescending { it["top"]?.asBoolean == true }.page(this), "ad_infos" to JsonArray())
    }
    get("/api/interns/v3.0/xiaozhao/intern/wxz/list/v4", Env.BASE) {
        obj("pageNumber" to int("page", 1), "data" to internList(1).page(this), "ad_infos" to JsonArray())
    }
    get("/api/interns/v3.0/interns/abroad/v4", Env.BASE) { obj("interns" to internList(0, oversea = true).page(this), "ad_infos" to JsonArray()) }
    get("/api/interns/v3.0/interns/wxz/search/v4", Env.BASE) {
        val all = internList(null)
        obj("data" to all.page(this, "p"), "ad_infos" to JsonArray(), "pageNumber" to int("p", 1), "total" to all.size)
    }
    get("/api/interns/v3.0/interns/recommend/intern/tourist", Env.APP) {
        val all = internList(0)
        val size = int("page_size", 10).coerceAtLeast(1)
        obj("is_update" to false, "intern_info" to all.page(this), "total_page" to (all.size + size - 1) / size)
    }
    get("/api/interns/v3.0/interns/new_recom_sim_interns", Env.BASE) { similar(need("intern_uuid")).take(6) }
    get("/api/deliver/v3.0/deliver/recommend/v3", Env.BASE) {
        val all = similar(need("intern_uuid")).filter { it["delivered"]?.asBoolean != true }
        obj("data" to all.page(this).map { r ->
            view(r, "name=job").apply {
                addProperty("date", LocalDate.parse(r.str("date")).atStartOfDay().toEpochSecond(ZoneOffset.UTC))
                addProperty("date_str", r.str("date"))
                // a row's kind: positions ("intern") against ads ("ad")
                addProperty("stype", "intern")
            }
        } + listOfNotNull(store.doc("leads_ad").takeIf { int("page", 1) == 1 && store["leads"].none { it.str("user") == me().str("uuid") } }),
            "current_page" to int("page", 1), "total_page" to (all.size + 9) / 10)
    }
    get("/api/interns/v3.0/interns/plate", Env.BASE) {
        store["plates"].map { plate ->
            val interns = store["interns"].map { card(it) }.filter { it.str("industry") == plate.str("industry") }.take(4)
            view(plate, "title", "icon", only = true).apply {
                add("intern_list", json(interns.map { view(it, "uuid", "name=job", "salary_desc", "logo_url", only = true) }))
            }
        }
    }

    // filters, categories, search helpers
    get("/api/interns/v3.0/interns/filter/v2", Env.BASE) { store["intern_filters"] }
    get("/api/interns/v3.0/interns/search/filter", Env.BASE) { store.doc("search_filters")[need("target")] ?: JsonArray() }
    get("/api/interns/v3.0/industry/category", Env.BASE) { store["companies"].map { it.str("industry") }.distinct().map { obj("category" to it) } }
    get("/api/resume/v3.0/option/jobcategories_v3", Env.APP) { store.doc("job_categories") }
    get("/api/interns/v3.0/interns/mainpage/recinfo", Env.BASE) {
        obj("hot_company" to store["companies"].filter { it["hot"]?.asBoolean == true }.map {
            obj("company_uuid" to it.str("uuid"), "name" to it.str("name"), "ad_id" to "", "ad_data" to obj())
        }, "recommend_search_key" to ((store.doc("words")["hot_words"] as JsonArray).map { obj("name" to it.asString, "type" to "keyword") }))
    }
    post("drop/tips", Env.BASE) {
        val kw = need("keyw")
        (store["interns"].map { it.str("job") } + store["companies"].map { it.str("name") }).filter { it.contains(kw, true) }.distinct().take(10)
    }
    get("/api/interns/v3.0/interns/article", Env.BASE) { store.doc("job_article") }

    // position page
    get("/api/interns/v3.0/interns/info/wxz", Env.BASE) {
        val i = intern(need("uuid"))
        mark("history", i.str("uuid"))
        val d = delivery(i)
        view(card(i), "iname=job", "cname=company_name", "cuuid=company_uuid", "minsal=minSalary", "maxsal=maxSalary",
            "day=dayPerWeek", "month=month_num", "refresh=date", "ftype=category", "company_city=city").apply {
            addProperty("collected", if (marked("collects", i.str("uuid"))) "1" else "0")
            addProperty("delivered", if (d != null) "1" else "0")
            d?.let { addProperty("deliver_uuid", it.str("uuid")) }
            addProperty("is_xz", i.long("xiaozhao_type") == 1L)
            addProperty("overdue", if (i.str("endtime") < LocalDate.now().toString()) "1" else "0")
            addProperty("delivered_num", store["deliveries"].count { it.str("intern") == i.str("uuid") })
            // the page's address to share, and its mini-program page for the poster's code
            addProperty("url", "https://www.app.example/intern/${i.str("uuid")}")
            addProperty("mina_url", "pages/intern/detail?uuid=${i.str("uuid")}")
            // the page's safety line: its [bracketed] words open the report page
            addProperty("tips", store.doc("position_tips").str("safety"))
            add("hope_you_v2", json(i["hope_you"].asJsonArray.map { obj("label" to it.asString, "logo" to "") }))
            if (!has("job_label")) add("job_label", obj())
            // the position's questions (its 问大家 block) under its company's Q&A topic; either may be empty
            val questions = store["qa_questions"].filter { it.str("intern_uuid") == i.str("uuid") }
            store["qa_topics"].firstOrNull { it.str("company_uuid") == i.str("company_uuid") }?.let { topic ->
                // the topic's answered questions, most agreed first, each with its top answer: the page's about block's cards
                val answers = topicQuestions(topic).filter { answersOf(it.str("question_id")).isNotEmpty() }.map { streamItem(it) }
                    .sortedByDescending { it.long("agreewith_num") }.take(3)
                add("qa_info", obj("question_data" to questions.map { obj("id" to it.long("question_id"), "title" to it.str("question_title")) },
                    "topic_id" to topic.long("topic_id"), "topic_name" to topic.str("topic_name"), "data" to answers))
            }
        }
    }
    get("/api/interns/v3.0/interns/activity/record", Env.BASE) { mark("history", intern(need("uuid")).str("uuid")); "" }
    post("/api/account/v3.0/user/complaint", Env.BASE) {
        store.add("complaints", obj("user" to me().str("uuid"), "target" to need("uuid"), "type" to need("type"), "msg" to (p("msg") ?: "")))
        "举报成功"
    }
    post("/api/account/v3.0/add_leads", Env.BASE) { store.add("leads", obj("user" to me().str("uuid"))); "提交成功" }
    get("/api/task/v1.0/task/status", Env.BASE) {
        val user = me()
        val resume = store["resumes"].firstOrNull { it.str("user") == user.str("uuid") }
        obj("base" to obj("online" to true, "received" to (resume != null), "complete" to (resume != null), "groupUuid" to (resume?.str("uuid") ?: ""), "language" to "zh"),
            "jobIntention" to obj("online" to true, "received" to user.has("intention"), "complete" to user.has("intention")),
            "resume" to obj("online" to true, "received" to (resume != null), "complete" to ((resume?.long("zh_score") ?: 0) >= 60)))
    }

    // applying
    get("/api/deliver/v3.0/deliver/options", Env.BASE) {
        val user = me()
        val i = intern(need("inuuid"))
        val resumes = store["resumes"].filter { it.str("user") == user.str("uuid") }
        val intention = user["intention"] as? JsonObject ?: JsonObject()
        obj("base_complete" to (user.str("name").isNotEmpty() && user.str("school").isNotEmpty()), "can_deliver" to (delivery(i) == null),
            "days" to (intention.str("dayperweek").toIntOrNull() ?: 0), "edu_en_complete" to false, "edu_zh_complete" to user.str("school").isNotEmpty(),
            "email" to user.str("email"), "had_exp_city" to ((intention["cities"] as? JsonArray)?.size() ?: 0 > 0),
            "internship_time" to intention.str("internshipTime"), "is_extension" to false, "prefix_url" to "", "report_time" to intention.str("reportTime"),
            "resume" to resumes.map { view(it, "group_uuid=uuid", "resume_name", "stype", "zh_uuid", "en_uuid", "zh_score", "en_score", "zh_other", "en_other", "deliver_able", only = true) },
            "tip_text" to "", "url" to "", "main_experience_complete" to true, "intention_completed" to user.has("intention"))
    }
    post("/api/deliver/v3.0/deliver", Env.BASE) {
        val user = me()
        val i = intern(need("inuuid"))
        val group = need("group_uuid")
        if (store["resumes"].none { it.str("uuid") == group && it.str("user") == user.str("uuid") }) throw Fail(400, "请先选择简历")
        if (delivery(i) != null) throw Fail(50001, "已投递过该职位")
        if (i.str("endtime") < LocalDate.now().toString()) throw Fail(50001, "该职位已过期")
        val d = deliver(i, group, "email" to (p("email") ?: ""), "days" to (p("days") ?: ""))
        obj("res" to 1, "cont" to "投递成功", "deliver_uuid" to d.str("uuid"), "rec_intern" to similar(i.str("uuid")).take(3))
    }
    post("/api/deliver/v3.0/batch/deliver", Env.BASE) {
        val user = me()
        val group = p("resuuid") ?: store["resumes"].firstOrNull { it.str("user") == user.str("uuid") }?.str("uuid") ?: throw Fail(400, "请先创建简历")
        val ids = (body as? JsonObject)?.get("inuuid") as? JsonArray ?: throw Fail(400, "缺少参数: inuuid")
        ids.map { intern(it.asString) }.filter { delivery(it) == null }.forEach { deliver(it, group) }
        ""
    }
    post("/api/deliver/v3.0/deliver/back", Env.APP) {
        val user = me()
        if (!store["deliveries"].removeIf { it.str("uuid") == need("duuid") && it.str("user") == user.str("uuid") }) throw Fail(50001, "投递记录不存在")
        // the application's conversation goes with it
        store["messages"].removeIf { it.str("uuid") == need("duuid") && it.str("user_uuid") == user.str("uuid") }
        ""
    }
    // the applications list (J3): tab "delivered" holds every application, the other tabs the ones whose progress (the
    // application's conversation, when it has one, else the delivery) reached that status; intern_type "xiaozhao" or
    // "intern" keeps campus or intern positions
    get("/api/deliver/v3.0/deliver/list", Env.BASE) {
        val user = me()
        val stype = p("stype") ?: "all"
        store["deliveries"].filter { it.str("user") == user.str("uuid") }
            .mapNotNull { d ->
                val talk = store["messages"].firstOrNull { it.str("uuid") == d.str("uuid") && it.str("user_uuid") == user.str("uuid") }
                val status = talk?.str("deliver_status")?.ifEmpty { null } ?: d.str("status")
                store.find("interns", "uuid", d.str("intern"))?.let { card(it) }
                    ?.takeIf { (stype == "all" || stype == "delivered" || status == stype) && askedKind(it) }?.let { c ->
                    obj("uuid" to d.str("uuid"), "deliver_status" to status, "time" to d.long("time"), "latest_time" to d.long("time"),
                        "is_unread" to ((talk?.long("unread_num") ?: 0) > 0),
                        "intern" to view(c, "uuid", "company_name", "company_uuid", "intern_name=job", "city", "logo", "maxsalary=maxSalary", "minsalary=minSalary",
                            "salary_desc", only = true).apply { addProperty("is_xz", c.long("xiaozhao_type") == 1L); addProperty("status", status) })
                }
            }.page(this, "page", "size")
    }

    post("/api/deliver/v3.0/deliver/xz", Env.BASE) {
        val i = intern(need("uuid"))
        if (delivery(i) != null) throw Fail(50001, "已投递过该职位")
        deliver(i, need("group_uuid"), "channel" to "external")
        "投递成功"
    }

    // position encyclopedia: each job category with what the interns of that category pay; the head (我的期望职位) lists
    // the categories of the user's intended jobs
    get("/api/baike/v1.0/baike/index", Env.APP) {
        val wanted = user?.getAsJsonObject("intention")?.getAsJsonArray("jobs")?.map { it.asString }.orEmpty()
        obj("job" to wikiJobs().filter { c -> store["interns"].any { it.str("category") == c.str("name") && it.str("job") in wanted } })
    }
    get("/api/baike/v1.0/baike/rank", Env.APP) {
        val jobs = wikiJobs()
        listOf(obj("tab_name" to "热门职位", "data" to jobs.sortedByDescending { it.long("count") }),
            obj("tab_name" to "高薪职位", "data" to jobs.sortedByDescending { it.long("avg") }))
    }
    get("/api/double_select/v1.0/app/entrance/list", Env.APP) {
        obj("conf" to store.doc("double_select"), "items" to store["lives"].map { l ->
            val c = store.find("companies", "uuid", l.str("company_uuid")) ?: JsonObject()
            obj("biz_id" to l.str("id"), "biz_type" to "live", "company_logo_url" to c.str("logo"), "company_name" to c.str("name"),
                "company_uuid" to c.str("uuid"), "start_time" to l.str("start_time"), "state_code" to l.str("state_code"), "target_link" to "")
        })
    }

    // companies
    get("/api/interns/v3.0/company/info/wxz", Env.BASE) {
        val c = store.find("companies", "uuid", need("uuid")) ?: throw Fail(404, "公司不存在")
        val jobs = store["interns"].filter { it.str("company_uuid") == c.str("uuid") }
        val (campus, interns) = jobs.partition { it.long("xiaozhao_type") == 1L }
        view(c, "cname=name").apply {
            addProperty("is_collect", if (marked("collects", c.str("uuid"))) "1" else "0")
            addProperty("interns_num", interns.size)
            addProperty("xiaozhao_job_num", campus.size)
            add("cities", json(interns.map { it.str("city") }.distinct()))
            add("city_v2", json(interns.map { it.str("city") }.distinct().groupBy { store.find("cities", "name", it)?.str("letter").orEmpty() }
                .toSortedMap().map { (letter, names) -> obj("first_leeter" to letter, "city_list" to names) }))
            add("xiaozhao_cities", json(campus.map { it.str("city") }.distinct()))
            add("new_types", json(listOf("全部") + interns.map { it.str("category") }.distinct()))
            addProperty("company_type", c.str("com_type"))
        }
    }
    get("/api/interns/v3.0/company/interns/wxz", Env.BASE) {
        val all = store["interns"].filter { it.str("company_uuid") == need("uuid") }.map { card(it) }
            .where(this, "city" to "city", "type" to "category", "intention" to "xiaozhao_type")
        obj("data" to all.page(this, "page", "pagesize").map {
            view(it, "name=job", "day=dayPerWeek", "maxsal=maxSalary", "minsal=minSalary", "refresh=date", "ftype=category").apply {
                addProperty("is_xz", it.long("xiaozhao_type") == 1L)
            }
        }, "pageNumber" to int("page", 1), "total" to all.size)
    }
    get("/api/interns/v3.0/interns/search/wxz/company/v3", Env.BASE) {
        val all = store["companies"].search(this, "k", "name", "industry").where(this, "city" to "city", "industry" to "industry", "scale" to "scale")
        obj("data" to all.page(this, "p").map {
            view(it, "company_uuid=uuid", "company=name", "city", "industry", "scale", "logo", "c_desc=description", "company_type=com_type", only = true).apply {
                addProperty("intern_num", store["interns"].count { i -> i.str("company_uuid") == it.str("uuid") })
            }
        }, "kd_type" to "", "total_count" to all.size)
    }

    // campus recruitment
    get("/api/interns/v3.0/xiaozhao/company/wxz/list/v3", Env.BASE) {
        val all = campusCompanies().where(this, "industry" to "industry", "city" to "city")
        obj("data" to all.page(this).map {
            view(it, "xz_company_uuid=uuid", "simple_name=name", "chapter_title=name", "company_logo=logo", "ipo", "industry", "scale", "apply_time", "company_type=com_type",
                "interns_num", "city", only = true)
        })
    }
    get("/api/interns/v3.0/xiaozhao/floor/detail", Env.APP) {
        val companies = campusCompanies()
        obj("apply" to listOf(obj("title" to store.doc("campus_apply").str("title"), "list" to companies.map {
            obj("company_name" to it.str("name"), "company_logo" to it.str("logo"), "start_time" to it.str("apply_time").substringBefore('至'),
                "end_time" to it.str("apply_time").substringAfter('至'), "time_desc" to "网申中", "url" to "")
        })), "apply_conf" to view(store.doc("campus_apply"), "more", "more_url", only = true), "company" to companies.map { c ->
            view(c, "company_name=name", "company_uuid=uuid", "logo_url=logo", "financing_phase=ipo", "scale", "industry", only = true).apply {
                addProperty("city", c["city"].asJsonArray.joinToString(",") { it.asString })
                add("interns", json(store["interns"].filter { it.str("company_uuid") == c.str("uuid") && it.long("xiaozhao_type") == 1L }.map { it.str("job") }))
            }
        })
    }
    get("/api/account/v3.0/calendar_today", Env.APP) {
        val days = store["calendar"].groupBy { it.str("time") }.toSortedMap()
        obj("is_show" to days.isNotEmpty(), "data" to days.map { (day, events) ->
            // a day's tab in the campus tab's strip reads its day of the month and its weekday ("10 三")
            obj("time" to day.substring(8).trimStart('0'), "week" to "一二三四五六日"[LocalDate.parse(day).dayOfWeek.value - 1].toString(),
                "tips" to "${events.size}场网申", "rest_num" to events.size,
                "link" to "internapp://calendar/main?style=1&time=$day",
                "info" to events.map { obj("title" to it.str("title")) })
        })
    }
    // an application's detail page: positions like the applied one (inuuid) that the student has not applied to
    get("/api/deliver/v3.0/deliver/recommend", Env.BASE) {
        similar(intern(need("inuuid")).str("uuid")).filter { it["delivered"]?.asBoolean != true }.take(6).map { r ->
            view(r, "name=job").apply {
                addProperty("date", LocalDate.parse(r.str("date")).atStartOfDay().toEpochSecond(ZoneOffset.UTC))
                addProperty("date_str", r.str("date"))
                addProperty("stype", "intern")
            }
        }
    }
}

/** An intern joined with its company and the caller's marks, as the intern lists read it (InternResponse). */
fun Call.card(i: JsonObject): JsonObject {
    val c = store.find("companies", "uuid", i.str("company_uuid")) ?: JsonObject()
    return i.deepCopy().apply {
        addProperty("company_name", c.str("name"))
        addProperty("company", c.str("name"))
        listOf("industry", "scale", "ipo", "logo").forEach { add(it, c[it]) }
        addProperty("logo_url", c.str("logo"))
        addProperty("stype", c.str("com_type"))
        addProperty("delivered", delivery(i) != null)
        addProperty("is_view", marked("history", i.str("uuid")))
    }
}

private fun Call.wikiJobs(): List<JsonObject> {
    val texts = store.doc("categories")
    return store["interns"].filter { it.long("xiaozhao_type") == 0L }.groupBy { it.str("category") }.entries.mapIndexed { n, (cat, list) ->
        val avg = list.map { (it.long("minSalary") + it.long("maxSalary")) / 2 }.average().toLong()
        obj("id" to n + 1, "name" to cat, "description" to texts.str(cat), "icon" to "", "url" to "https://wiki.example/m/zwbk/job/${n + 1}", "salary" to "${avg}元/天", "avg" to avg, "count" to list.size)
    }
}

/** Interns (campus recruitment when [campus] is 1, any when null) matching the request's filters and keyword. */
private fun Call.internList(campus: Int?, oversea: Boolean = false): List<JsonObject> =
    store["interns"].filter { (campus == null || it.long("xiaozhao_type") == campus.toLong()) && (campus == 1 || campus == null || (it["oversea"]?.asBoolean == true) == oversea) }
        .map { card(it) }
        .where(this, "city" to "city", "area" to "area", "industry" to "industry", "degree" to "degree", "dayPerWeek" to "dayPerWeek",
            "month_num" to "month_num", "days_per_week" to "dayPerWeek", "internship_duration" to "month_num", "scale" to "scale", "category" to "category")
        .search(this, "k", "job", "company_name", "industry", "category")

/** Other interns of the same category or company, the same kind (intern or campus) first. */
private fun Call.similar(uuid: String): List<JsonObject> {
    val i = intern(uuid)
    return store["interns"].filter { it.str("uuid") != uuid && (it.str("category") == i.str("category") || it.str("company_uuid") == i.str("company_uuid")) }
        .sortedBy { if (it.long("xiaozhao_type") == i.long("xiaozhao_type")) 0 else 1 }.map { card(it) }
}

/** Companies with campus recruitment positions, with those positions' cities and count. */
private fun Call.campusCompanies(): List<JsonObject> = store["companies"].mapNotNull { c ->
    val jobs = store["interns"].filter { it.str("company_uuid") == c.str("uuid") && it.long("xiaozhao_type") == 1L }
    if (jobs.isEmpty()) null else c.deepCopy().apply {
        add("city", json(jobs.map { it.str("city") }.distinct()))
        addProperty("interns_num", jobs.size)
    }
}

/** Whether intern [i] is of the kind an applications query asks for: intern_type "intern" (unread_num: 1) keeps intern
 *  positions, "xiaozhao" (2) campus ones, anything else all. */
fun Call.askedKind(i: JsonObject) =
    when (p("intern_type")) { "xiaozhao", "2" -> 1L; "intern", "1" -> 0L; else -> null }.let { it == null || i.long("xiaozhao_type") == it }

private fun Call.intern(uuid: String): JsonObject = store.find("interns", "uuid", uuid) ?: throw Fail(404, "职位不存在或已下线")

/** Stores the caller's delivery of resume [group] to [i] with its conversation, as the server opens one: the row of
 *  消息 and the resume sent, the first message of its chat. */
private fun Call.deliver(i: JsonObject, group: String, vararg more: Pair<String, Any?>): JsonObject {
    val user = me()
    val d = store.add("deliveries", obj("user" to user.str("uuid"), "intern" to i.str("uuid"), "resume" to group, "status" to "delivered", *more))
    val c = store.find("companies", "uuid", i.str("company_uuid")) ?: JsonObject()
    store.add("messages", obj("uuid" to d.str("uuid"), "user_uuid" to user.str("uuid"), "stype" to "normal_deliver", "title" to i.str("job"),
        "company_name" to c.str("name"), "content" to "简历已送达", "unread_num" to 0, "latest_time" to d.long("time") * 1000,
        "deliver_status" to "delivered", "deliver_status_desc" to "已投递", "flag" to 0, "hr_nick_name" to "", "intern_user_uuid" to "",
        "intern_uuid" to i.str("uuid"), "hot_lable" to false, "link" to "", "logo" to c.str("logo"), "toped" to false))
    store["chats"].add(obj("duuid" to d.str("uuid"), "msg_id" to "m${store["chats"].size + 1}", "type" to "res", "timestamp" to d.long("time"),
        "content" to obj("duuid" to d.str("uuid"), "uname" to user.str("name"), "iname" to i.str("job"),
            "stype" to (store.find("resumes", "uuid", group)?.str("stype") ?: "online"))))
    return d
}

fun Call.delivery(i: JsonObject): JsonObject? =
    user?.let { u -> store["deliveries"].firstOrNull { it.str("user") == u.str("uuid") && it.str("intern") == i.str("uuid") } }

/** Whether the caller has [target] in the collection of marks [coll] (collects, history). */
fun Call.marked(coll: String, target: String): Boolean =
    user?.let { u -> store[coll].any { it.str("user") == u.str("uuid") && it.str("target") == target } } ?: false

/** Adds [target] to the caller's marks [coll] (a viewed position goes to the top of the history); no caller, no mark. */
fun Call.mark(coll: String, target: String) {
    val u = user ?: return
    store[coll].removeIf { it.str("user") == u.str("uuid") && it.str("target") == target }
    val kind = if (store.find("companies", "uuid", target) != null) "company" else "intern"
    store.add(coll, obj("user" to u.str("uuid"), "target" to target, "kind" to kind))
}
