// Stand-in for the app's backend server: the start's endpoints (app config, ads, cities, H5 packs) and the
// student account (verification codes, login, user info, onboarding guide, collections, history).
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.random.Random

fun StubServer.studentRoutes() {
    get("/api/abtest/v1.0/config/app", Env.APP) { store.doc("app_config") }
    // offline H5 packs: the info names this server's pack of each project, a zip of the project's seed files
    get("/api/account/v3.0/app/h5/pack_info", Env.APP) {
        store.doc("h5_pack").apply {
            getAsJsonArray("projects")?.forEach { p ->
                (p as JsonObject).addProperty("all_files_pack_url", "${server.url}h5/pack/${p.str("project_id")}")
                p.addProperty("update_files_pack_url", "${server.url}h5/pack/${p.str("project_id")}")
            }
        }
    }
    get("/h5/pack/{id}", Env.RAW) { h5Pack(need("id")) }
    get("/api/interns/v3.0/city/citylist/full", Env.BASE) { cityGroups() }
    get("/api/resume/v3.0/option/cities", Env.BASE) { cityGroups() }
    get("/api/interns/v3.0/city/area/county", Env.BASE) {
        store.find("cities", "name", need("city"))?.get("counties") ?: JsonArray()
    }
    get("/api/account/v3.0/app/force/update", Env.BASE) {
        val latest = store.doc("app_release")
        val newer = compareVersions(latest.str("new_version"), need("version")) > 0
        latest.apply { addProperty("has_new_version", newer); if (!newer) addProperty("is_force", false) }
    }
    // the OPPO and vivo stores' listing of the app, as the server passes it on: the release's version code
    get("/api/account/v3.0/oppo_update", Env.APP) {
        val latest = store.doc("app_release")
        obj("message" to "", "status" to "0", "result" to obj("betaVersionCode" to null, "fullVersionCode" to latest.long("version_code"),
            "pkg" to latest.str("package_name")))
    }
    get("/api/account/v3.0/vivo_update", Env.APP) {
        val latest = store.doc("app_release")
        obj("packageName" to latest.str("package_name"), "versionName" to latest.str("new_version"), "versionCode" to latest.str("version_code"))
    }
    // code 10: a live broadcast is on now
    get("/api/v1/app/live/status", Env.APP) { obj("code" to if (store["lives"].any { it.str("status") == "living" }) 10 else 0) }
    // ads of each position asked for in ad_groups: [{"ad_position": "P_10_7", "max_num": "10"}, ...]
    post("/api/account/v3.0/get/media", Env.BASE) { media() }
    post("/api/abtest/v1.0/media/info", Env.APP) { media() }
    // an ad's click-tracking address (the daily campus page's out links): a page that sends the browser on to its link
    get("/operations/click/{uuid}", Env.RAW) { Page("<!DOCTYPE html><html><head><meta http-equiv=\"refresh\" content=\"0; url=${need("link")}\"></head></html>") }

    // verification codes: the code goes to the phone (see issuedCode); the answer is the request's id
    get("/api/account/v3.0/telrandcode/v2", Env.BASE) { issueCode(checkTel(need("tel"), p("areaCode"))) }
    get("/api/account/v3.0/emailrandcode", Env.BASE) { issueCode(checkEmail(need("email"))) }
    // a check only: the code stays valid for the step that follows it (binding the number, a new password)
    post("/api/account/v3.0/telrandcode", Env.BASE) { checkCode(need("tel"), keep = true); "" }
    post("/api/account/v3.0/emailrandcode", Env.BASE) { checkCode(need("email"), keep = true); "" }
    post("/api/account/v3.0/verification/login", Env.BASE) {
        val tel = checkTel(need("tel"), p("areaCode"))
        checkCode(tel)
        val old = store.find("users", "tel", tel)
        val user = old ?: store.add("users", obj("tel" to tel, "area_code" to (p("areaCode") ?: "+86"), "name" to "",
            "is_bind_tel" to true, "guide" to obj("is_complete" to false)))
        startSession(user)
        obj("newu" to (old == null), "is_bind_tel" to user["is_bind_tel"])
    }
    post("/api/account/v3.0/login", Env.BASE) {
        val account = need("username")
        val user = store.find("users", "tel", account) ?: store.find("users", "email", account)
            ?: throw Fail(400, "账号不存在")
        if (user.str("password").isEmpty() || decodePassword(need("password")) != user.str("password")) throw Fail(400, "账号或密码错误")
        startSession(user)
        obj("newu" to false, "is_bind_tel" to user["is_bind_tel"])
    }
    // third-party sign-in: the platform's user id names the account; a new one has no phone yet and must bind one
    post("/api/account/v3.0/sso/login/{platform}", Env.BASE) {
        val sso = need("platform") + ":" + need("ssoid")
        val old = store.find("users", "sso", sso)
        val user = old ?: store.add("users", obj("sso" to sso, "name" to "", "is_bind_tel" to false, "guide" to obj("is_complete" to false)))
        startSession(user)
        obj("newu" to (old == null), "is_bind_tel" to user["is_bind_tel"])
    }
    post("/api/account/v3.0/app/bindaccount", Env.BASE) {
        val user = me()
        val tel = checkTel(need("account"), p("areaCode"))
        checkCode(tel, "telcode")
        if (store["users"].any { it !== user && it.str("tel") == tel }) throw Fail(400, "该手机号已绑定其他账号")
        user.addProperty("tel", tel)
        user.addProperty("area_code", p("areaCode") ?: "+86")
        user.addProperty("is_bind_tel", true)
        "绑定成功"
    }
    post("/api/account/v3.0/email_bind_tel", Env.BASE) {
        val user = me()
        user.addProperty("tel", checkTel(need("tel"), p("area_code")))
        user.addProperty("is_bind_tel", true)
        "绑定成功"
    }
    // the debug scan login: the QR code an admin page shows names an account; scanning it logs in as that account, once
    get("/admin/api/v2/scan_login", Env.BASE) {
        val code = store.find("scan_codes", "xcode", need("xcode")) ?: throw Fail(400, "二维码已失效")
        store["scan_codes"].remove(code)
        startSession(store.find("users", "tel", code.str("tel")) ?: throw Fail(400, "账号不存在"))
        ""
    }
    // the carrier's one-tap token cannot be resolved to a number here: the app falls back to the code login
    post("/api/account/v3.0/flash/login", Env.BASE) { throw Fail(400, "一键登录暂不可用，请使用验证码登录") }
    post("/api/account/v3.0/find/password", Env.BASE) {
        val user = store.find("users", "tel", need("account")) ?: throw Fail(400, "账号不存在")
        checkCode(user.str("tel"), "rdcode")
        user.addProperty("password", decodePassword(need("password")))
        ""
    }
    get("/api/account/v3.0/bind/list", Env.BASE) {
        store["users"].filter { it.str("tel") == need("tel") }.map { view(it, "nick_name=name", "tel", "area_code", "email", only = true) }
    }
    get("/api/account/v3.0/app_islogin", Env.BASE) { me(); true }
    post("/api/account/v3.0/logout", Env.BASE) {
        sessions.remove(cookies[SESSION_COOKIE])
        setCookies += "$SESSION_COOKIE=; Path=/; Max-Age=0"
        ""
    }
    get("/api/account/v3.0/baseinfo", Env.BASE) {
        val me = me()
        me.deepCopy().apply {
            listOf("password", "guide", "intention", "city_history").forEach { remove(it) }
            // the onboarding answers the user gave (school, degree, graduation year), as the profile's data_finder_item
            (me["guide"] as? JsonObject)?.takeIf { it["is_complete"]?.asBoolean == true }?.let { g ->
                add("data_finder_item", obj("school" to g.str("school"), "degree" to g.str("degree"),
                    "graduate_year" to g.str("graduate_time").take(4).toIntOrNull(), "oversea" to g.str("oversea")))
            }
            // the job status the Me tab shows as "…到岗": the stored expectation's arrival time
            (me["intention"] as? JsonObject)?.let { addProperty("job_status", it.str("reportTime")) }
        }
    }
    post("/api/account/v3.0/baseinfo", Env.BASE) { merge(me(), body as? JsonObject ?: throw Fail(400, "缺少参数")); "" }
    get("/api/account/v3.0/user/guide_v2", Env.APP) { me()["guide"] ?: obj("is_complete" to false) }
    // each onboarding step posts its own answers: they are merged into the stored guide; the answer is whether the
    // student is overseas, as the app reads it: 1 overseas, 2 not
    post("/api/account/v3.0/user/guide_v2", Env.APP) {
        val user = me()
        val guide = user["guide"] as? JsonObject ?: obj().also { user.add("guide", it) }
        merge(guide, (body as? JsonObject ?: throw Fail(400, "缺少参数")).deepCopy())
        guide.addProperty("is_complete", true)
        if (guide["oversea"]?.asInt == 1) 1 else 2
    }
    get("/api/account/v3.0/guide/option", Env.BASE) { store.doc("guide_options")[p("oversea") ?: "0"] ?: obj() }
    get("/api/resume/v3.0/option/major_category", Env.APP) { store.doc("majors")[p("degree") ?: ""] ?: store.doc("majors")["本科"] }
    get("/api/resume/v2.0/search/schools", Env.BASE) { words("schools") }
    get("/api/resume/v2.0/search/majors", Env.BASE) { words("major_names") }
    get("/api/resume/v3.0/option/industries_v2", Env.BASE) { store["companies"].map { it.str("industry") }.distinct() }
    get("/api/resume/v3.0/job/intentions/new", Env.BASE) { me()["intention"] ?: obj() }
    post("/api/resume/v3.0/job/intentions/new", Env.APP) {
        me().add("intention", (body as? JsonObject ?: throw Fail(400, "缺少参数")).deepCopy()); ""
    }
    get("/api/account/v3.0/cityhistory", Env.BASE) { me()["city_history"] ?: JsonArray() }
    post("/api/account/v3.0/cityhistory", Env.BASE) {
        val user = me()
        val list = (user["city_history"] as? JsonArray)?.map { it.asString }.orEmpty()
        json((listOf(need("city")) + list).distinct().take(10)).also { user.add("city_history", it) }
    }

    // collections and history: intern or company, told apart by the uuid
    post("/api/account/v3.0/collect/add", Env.BASE) {
        val user = me()
        val uuid = need("uuid")
        val kind = if (store.find("interns", "uuid", uuid) != null) "intern"
        else if (store.find("companies", "uuid", uuid) != null) "company" else throw Fail(400, "收藏对象不存在")
        if (store["collects"].none { it.str("user") == user.str("uuid") && it.str("target") == uuid })
            store.add("collects", obj("user" to user.str("uuid"), "target" to uuid, "kind" to kind))
        "收藏成功"
    }
    post("/api/account/v3.0/collect/cancle", Env.BASE) {
        val user = me()
        store["collects"].removeIf { it.str("user") == user.str("uuid") && it.str("target") == need("uuid") }
        "取消收藏成功"
    }
    get("/api/account/v3.0/collect/list", Env.BASE) { marked("collects") }
    get("/api/account/v3.0/browse/history", Env.BASE) { marked("history") }
}

/** Compares dotted version names number by number ("4.53.10" > "4.53.5"). */
private fun compareVersions(a: String, b: String): Int {
    val x = a.split('.').map { it.toIntOrNull() ?: 0 }
    val y = b.split('.').map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(x.size, y.size)) {
        val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
        if (d != 0) return d
    }
    return 0
}

private fun Call.cityGroups(): JsonArray {
    val groups = LinkedHashMap<String, MutableList<String>>()
    store["cities"].filter { it["hot"]?.asBoolean == true }.forEach { groups.getOrPut("热门城市") { ArrayList() } += it.str("name") }
    store["cities"].sortedBy { it.str("letter") }.forEach { groups.getOrPut(it.str("letter")) { ArrayList() } += it.str("name") }
    return JsonArray().also { a -> groups.forEach { (k, v) -> a.add(obj("category" to k, "detail" to v)) } }
}

private fun Call.media(): JsonObject {
    val groups = runCatching { JsonParser.parseString(need("ad_groups")).asJsonArray }.getOrNull() ?: throw Fail(400, "ad_groups 格式错误")
    val out = JsonObject()
    groups.forEach { g ->
        val pos = g.asJsonObject.str("ad_position")
        val max = g.asJsonObject.str("max_num").toIntOrNull() ?: 10
        val city = p("city")
        out.add(pos, json(store["ads"].filter { ad ->
            ad.str("ad_position") == pos && (ad["cities"].asJsonArray.isEmpty || ad["cities"].asJsonArray.any { it.asString == city })
        }.take(max)))
    }
    return out
}

private fun Call.words(doc: String): List<String> {
    val kw = p("kw")?.trim().orEmpty()
    return (store.doc("words")[doc] as? JsonArray)?.map { it.asString }?.filter { kw.isEmpty() || it.contains(kw) }?.take(20).orEmpty()
}

fun checkTel(tel: String, area: String?): String {
    val ok = if ((area ?: "+86") == "+86") Regex("1\\d{10}").matches(tel) else Regex("\\d{5,15}").matches(tel)
    return if (ok) tel else throw Fail(400, "手机号格式不正确")
}

private fun checkEmail(email: String): String =
    if (Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) email else throw Fail(400, "邮箱格式不正确")

fun Call.issueCode(account: String): String {
    server.codes[account] = (100000 + Random.nextInt(900000)).toString()
    return "rd" + Random.nextLong(1L shl 40).toString(16)
}

/** Checks the code the request carries (field rdcode) against the one issued; a right code is used up unless [keep]. */
fun Call.checkCode(account: String, field: String = "rdcode", keep: Boolean = false) {
    val code = need(field)
    if (server.codes[account] == null || server.codes[account] != code) throw Fail(400, "验证码错误")
    if (!keep) server.codes.remove(account)
}

fun Call.startSession(user: JsonObject): String {
    val token = java.util.UUID.randomUUID().toString().replace("-", "")
    server.sessions[token] = user.str("uuid")
    setCookies += "$SESSION_COOKIE=$token; Path=/; Max-Age=2592000"
    return token
}

/** The app sends a password as its code points ("97,98,99"); plain text is taken as it is. */
fun decodePassword(p: String): String =
    if (Regex("\\d+(\\D\\d+)+").matches(p)) p.split(Regex("\\D")).joinToString("") { String(Character.toChars(it.toInt())) } else p

private fun merge(into: JsonObject, from: JsonObject) = from.entrySet().forEach { (k, v) -> if (k != "uuid" && k != "password") into.add(k, v) }

/** The user's collected or viewed interns or companies (type intern/company), newest first, a page of 10. */
private fun Call.marked(coll: String): List<JsonObject> {
    val user = me()
    val kind = if (p("type") == "company") "company" else "intern"
    val marks = store[coll].filter { it.str("user") == user.str("uuid") && it.str("kind") == kind }
    val rows = marks.mapNotNull { m ->
        if (kind == "company") store.find("companies", "uuid", m.str("target"))?.let { companyCard(it) }
        else store.find("interns", "uuid", m.str("target"))?.let { internCard(it) }?.takeIf { r ->
            when (p("sub")) { "sx" -> r.str("intern_type") == "0"; "xz" -> r.str("intern_type") == "1"; else -> true }
        }
    }
    return rows.page(this, "page", "size")
}

/** An intern as the collection lists read it (PositionCollectModel). */
private fun Call.internCard(i: JsonObject): JsonObject = view(card(i), "name=job", "maxsal=maxSalary", "minsal=minSalary", "day=dayPerWeek",
    "refresh_time=date", "company_type=stype", "is_deliver=delivered", "intern_type=xiaozhao_type")

/** A company as the collection lists read it (CompanyCollectionModel). */
private fun Call.companyCard(c: JsonObject): JsonObject = view(c, "company_type=com_type", "is_financing=ipo").apply {
    addProperty("intern_num", store["interns"].count { it.str("company_uuid") == c.str("uuid") })
}

/** The zip of one offline H5 project's files (path inside the pack -> text). */
private fun Call.h5Pack(id: String): ByteArray {
    val project = store.doc("h5_pack").getAsJsonArray("projects")?.map { it.asJsonObject }
        ?.firstOrNull { it.str("project_id") == id } ?: throw Fail(404, "no such pack")
    val out = ByteArrayOutputStream()
    ZipOutputStream(out).use { zip ->
        project.getAsJsonObject("files")?.entrySet()?.forEach { (path, text) ->
            zip.putNextEntry(ZipEntry(path))
            zip.write(text.asString.toByteArray())
            zip.closeEntry()
        }
    }
    return out.toByteArray()
}
