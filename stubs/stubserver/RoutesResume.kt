// Stand-in for the app's backend server: the online resume (detail per language, module saves, summary,
// snapshot a recruiter received), attachment resumes (upload, save, delete), parsing an attachment step by
// step, and the resume editors' dictionaries (hobbies, skills, companies, avatars, writing samples).
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.Period
import java.time.format.DateTimeFormatter

/** The languages of a resume group: the request's "lan" and the record's key prefix (zh_uuid, en_uuid). */
private val LANGS = mapOf("chinese" to "zh", "english" to "en")

/** Points of a resume's completeness for each filled module (100 in all). */
private val SCORES = mapOf("base" to 20, "education" to 20, "experience" to 15, "prac" to 10, "academic" to 5,
    "skill" to 10, "description" to 10, "honor" to 5, "interest" to 3, "production" to 2)

fun StubServer.resumeRoutes() {
    get("/api/resume/v3.0/resume/summary", Env.BASE) { summary(me()) }
    post("/api/resume/v3.0/resume/detail", Env.BASE) {
        val user = me()
        (myResume(user) ?: store.add("resumes", obj("user" to user.str("uuid"), "resume_name" to "${user.str("name")}的简历",
            "zh_uuid" to "rz" + System.nanoTime() % 1000000, "en_uuid" to "", "zh_score" to 0, "en_score" to 0,
            "deliver_able" to true, "stype" to (p("stype") ?: "online")))).str("uuid")
    }
    get("/api/resume/v3.0/resume/detail", Env.BASE) {
        // under the parse id of an uploaded attachment: what parsing found in it, to confirm step by step
        val user = me()
        if (user.long("parse_id") > 0 && p("guuid") == user.str("parse_id")) return@get parsed(user)
        val rec = myResume(user)?.takeIf { p("guuid").isNullOrEmpty() || it.str("uuid") == p("guuid") }
            ?: throw Fail(404, "简历不存在")
        detail(rec, p("lan"))
    }
    // a module of one language version: {uuid, module, info}; info is a list of entries or a text
    put("/api/resume/v3.0/resume/detail", Env.BASE) {
        val uuid = need("uuid")
        val module = need("module")
        if (module !in SCORES) throw Fail(400, "未知模块: $module")
        val rec = store["resumes"].firstOrNull { r -> r.str("user") == me().str("uuid") && (r.str("uuid") == uuid || LANGS.values.any { r.str("${it}_uuid") == uuid }) }
            ?: throw Fail(404, "简历不存在")
        val lang = LANGS.values.firstOrNull { rec.str("${it}_uuid") == uuid } ?: "zh"
        val info = rec.getAsJsonObject("${lang}_info") ?: JsonObject().also { rec.add("${lang}_info", it) }
        info.add(module, (body as? JsonObject)?.get("info")?.deepCopy() ?: json(p("info")))
        // an avatar is saved by its uuid (a preset head or an uploaded file); the resume shows its address
        if (module == "base") info.getAsJsonArray("base")?.forEach { b -> b.asJsonObject.run {
            addProperty("headUrl", headUrl(str("headUuid")) ?: str("headUrl"))
            addProperty("age", age(str("birth")))
        } }
        rec.addProperty("${lang}_score", score(info))
        rec.addProperty("${lang}_time", now())
        "保存成功"
    }
    // the resume a recruiter received with an application (duuid: the delivery); the personal info screen asks
    // the same for the user's own resume group (duuid: its uuid)
    get("/api/resume/v2.0/resume/snap", Env.BASE) {
        myResume(me())?.takeIf { it.str("uuid") == need("duuid") }?.let { return@get detail(it, p("lan")) }
        val d = store.find("deliveries", "uuid", need("duuid")) ?: throw Fail(404, "投递记录不存在")
        val user = me()
        if (d.str("user") != user.str("uuid") && user.str("role") != "hr") throw Fail(403, "无权查看该简历")
        detail(store.find("resumes", "uuid", d.str("resume")) ?: throw Fail(404, "简历不存在"), p("lan"))
    }

    // the online resume of one language as a PDF to save and share
    get("/api/resume/v3.0/resume/download", Env.RAW) {
        val rec = myResume(me())?.takeIf { r -> LANGS.values.any { r.str("${it}_uuid") == need("ruuid") } } ?: throw Fail(404, "简历不存在")
        pdf(rec, LANGS.values.first { rec.str("${it}_uuid") == need("ruuid") }, template(rec).str("heading"))
    }
    // the template page the preview opens (a web page): the templates, the one in use marked; a template chosen by its
    // link is kept with the resume group, and the downloaded PDF sets its module titles the template's way
    get("/choose-template", Env.RAW) {
        val rec = store.find("resumes", "uuid", need("guuid")) ?: throw Fail(404, "简历不存在")
        p("template")?.let { t -> if (templates().none { it.str("id") == t }) throw Fail(400, "模板不存在") else rec.addProperty("template", t) }
        val current = template(rec).str("id")
        Page("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">" +
            "<title>选择简历模板</title></head><body><h3>选择简历模板</h3><ul>" + templates().joinToString("") { t ->
                "<li><a href=\"choose-template?guuid=${rec.str("uuid")}&template=${t.str("id")}\">${t.str("name")}</a>" +
                    (if (t.str("id") == current) "（使用中）" else "") + "</li>"
            } + "</ul></body></html>")
    }

    // files: the upload answers the file's uuid and address; an attachment resume then names the uuid
    post("/api/resume/v3.0/upload", Env.BASE) {
        val user = me()
        val (name, bytes) = files.entries.firstOrNull()?.let { it.key to it.value }
            ?: form.entries.firstOrNull()?.let { it.key to it.value.toByteArray(Charsets.ISO_8859_1) } ?: throw Fail(400, "缺少文件")
        val file = store.add("files", obj("user" to user.str("uuid"), "name" to URLDecoder.decode(name, "UTF-8"), "size" to bytes.size))
        // the address ends with the file's extension, as the app takes the file's type from it
        file.addProperty("url", "${server.url}files/${file.str("uuid")}." + file.str("name").substringAfterLast('.', "bin"))
        file.addProperty("data", java.util.Base64.getEncoder().encodeToString(bytes))
        view(file, "url", "uuid", only = true)
    }
    post("/api/v1/resume/attach", Env.BASE) {
        val user = me()
        val lang = LANGS[p("lan")] ?: throw Fail(400, "语言错误")
        val file = store.find("files", "uuid", need("fileUuid"))?.takeIf { it.str("user") == user.str("uuid") } ?: throw Fail(404, "文件不存在")
        val rec = myResume(user) ?: throw Fail(400, "请先创建简历")
        rec.add("${lang}_attach", obj("attach" to file.str("uuid"), "attach_url" to file.str("url"), "name" to file.str("name"),
            "suffix" to file.str("name").substringAfterLast('.', ""), "time" to file.long("time"), "update_time" to now(), "uuid" to file.str("uuid")))
        // an attachment can be parsed into the online resume (parse tips and steps)
        user.addProperty("parse_id", file.long("id"))
        listOf("parse_step", "parse_accurate").forEach { user.remove(it) }
        "上传成功"
    }
    delete("/api/resume/v2.0/resume/attach", Env.BASE) {
        val rec = myResume(me()) ?: throw Fail(404, "简历不存在")
        val key = LANGS[p("lan")]?.let { "${it}_attach" }
            ?: LANGS.values.map { "${it}_attach" }.firstOrNull { rec.getAsJsonObject(it)?.str("uuid") == need("uuid") }
            ?: throw Fail(404, "附件不存在")
        if (rec.remove(key) == null) throw Fail(404, "附件不存在")
        "删除成功"
    }

    // parsing an uploaded attachment: the tips name the parse, each confirmed step is recorded
    get("/api/resume/v3.0/parse/tips", Env.APP) {
        val user = me()
        val rec = myResume(user)
        val info = rec?.getAsJsonObject("zh_info") ?: JsonObject()
        val parseId = user.long("parse_id")
        // a parse the student gave a verdict on is done
        val pending = parseId > 0 && !user.has("parse_accurate")
        obj("middle_page" to pending, "parse_id" to parseId,
            "parse_tips" to if (pending) "已上传附件简历，可一键解析到在线简历" else "",
            "resume_check_str" to "", "resume_check_title" to "",
            "intention_complete" to user.has("intention"), "resume_complete" to (score(info) >= 60))
    }
    post("/api/resume/v3.0/parse/step", Env.BASE) {
        val user = me()
        if (need("parse_id") != user.str("parse_id")) throw Fail(400, "解析记录不存在")
        user.addProperty("parse_step", need("step"))
        ""
    }
    // the student's verdict on a finished parse: accurate "1" (accurate) or "2" (not), recorded with the parse
    post("/api/resume/v3.0/parse/accurate", Env.BASE) {
        val user = me()
        if (need("parse_id") != user.str("parse_id")) throw Fail(400, "解析记录不存在")
        user.addProperty("parse_accurate", need("accurate").takeIf { it == "1" || it == "2" } ?: throw Fail(400, "参数错误: accurate"))
        ""
    }

    // the editors' dictionaries
    get("/api/resume/v3.0/recommend/hobby", Env.BASE) {
        val all = store.doc("resume_options").getAsJsonArray("hobbies").map { it.asString }
        val n = int("num", 1).coerceAtLeast(1)
        // each call shows the next set of tags
        val user = me()
        val round = user.long("hobby_round").toInt().also { user.addProperty("hobby_round", it + 1) }
        val from = round * 8 % all.size
        (all.drop(from) + all.take(from)).take(8 * n)
    }
    get("/api/resume/v3.0/recommend/course", Env.BASE) {
        store.doc("resume_options").getAsJsonObject("courses").let { it[p("major") ?: ""] ?: it["default"] }
    }
    get("/api/resume/v3.0/option/skills", Env.BASE) { store.doc("resume_options")["skills"] }
    post("/api/resume/v3.0/option/skills", Env.BASE) {
        val kw = need("kw").lowercase()
        store.doc("resume_options").getAsJsonArray("skills").flatMap { it.asJsonObject.getAsJsonArray("children").map { c -> c.asJsonObject } }
            .filter { it.str("name").lowercase().contains(kw) }
    }
    get("/api/resume/v2.0/search/companies", Env.BASE) {
        val kw = p("kw")?.trim().orEmpty()
        store["companies"].map { it.str("name") }.filter { kw.isEmpty() || it.contains(kw, ignoreCase = true) }.take(10)
    }
    get("/api/resume/v3.0/head_list", Env.APP) { store.doc("resume_options")["heads"] }
    // writing samples per module: the default one, then page by page for an industry and job
    get("/api/account/v3.0/resume_case/default", Env.APP) {
        val cases = cases(need("module"))
        val first = cases.firstOrNull() ?: throw Fail(404, "暂无案例")
        val category = cases.groupBy { it.str("industry") }.map { (ind, l) -> obj("industry" to ind, "job" to l.map { it.str("job") }.distinct()) }
        obj("category" to category, "content" to first.str("content"), "industry" to first.str("industry"), "job" to first.str("job"),
            "next_page" to if (cases.count { it.str("job") == first.str("job") } > 1) 2 else 0)
    }
    get("/api/account/v3.0/resume_case/paging", Env.APP) {
        val list = cases(need("module")).where(this, "industry" to "industry", "job" to "job")
        val page = int("page", 1).coerceAtLeast(1)
        val c = list.getOrNull(page - 1) ?: throw Fail(404, "没有更多案例了")
        obj("content" to c.str("content"), "next_page" to if (page < list.size) page + 1 else 0)
    }
}

private fun Call.myResume(user: JsonObject): JsonObject? = store["resumes"].firstOrNull { it.str("user") == user.str("uuid") }

/** The app names a writing sample's module by number (OneTextEditorActivity.getDefaultCaseType). */
private val CASE_MODULES = mapOf("1" to "experience", "2" to "prac", "3" to "description", "4" to "academic")

private fun Call.cases(module: String): List<JsonObject> =
    store.doc("resume_options").getAsJsonArray("cases").map { it.asJsonObject }.filter { it.str("module") == (CASE_MODULES[module] ?: module) }

/** A new resume's personal info, from the account. */
private fun base(user: JsonObject): JsonObject = obj("nickname" to user.str("name"), "phone" to user.str("tel"), "areaCode" to user.str("area_code"),
    "email" to user.str("email"), "city" to "", "birth" to "", "age" to 0, "headUrl" to "", "headUuid" to "",
    "sex" to when (user.str("sex")) { "男" -> 1; "女" -> 2; else -> 0 })

/** The address of an avatar saved by uuid: a preset head, else an uploaded file. */
private fun Call.headUrl(uuid: String): String? = uuid.takeIf { it.isNotEmpty() }?.let { u ->
    store.doc("resume_options").getAsJsonArray("heads").map { it.asJsonObject }.firstOrNull { it.str("huuid") == u }?.str("head")
        ?: store.find("files", "uuid", u)?.str("url")
}

private fun now(): String = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))

private fun score(info: JsonObject): Int = SCORES.entries.sumOf { (m, pts) ->
    val v: JsonElement? = info[m]
    val filled = when {
        v == null || v.isJsonNull -> false
        v.isJsonArray -> v.asJsonArray.size() > 0
        else -> v.asString.isNotBlank()
    }
    if (filled) pts else 0
}

/** One language version of a resume group as ResumeDetailResponse2 reads it; the English version is made on first read. */
private fun Call.detail(rec: JsonObject, lan: String?): JsonObject {
    val language = if (lan == "english") "english" else "chinese"
    val lang = LANGS.getValue(language)
    if (rec.str("${lang}_uuid").isEmpty()) rec.addProperty("${lang}_uuid", "r$lang" + System.nanoTime() % 1000000)
    // a new version starts with the personal info of the account
    if (rec["${lang}_info"] == null) rec.add("${lang}_info", obj("base" to listOf(base(store.find("users", "uuid", rec.str("user")) ?: JsonObject()))))
    val info = rec.getAsJsonObject("${lang}_info")?.deepCopy() ?: JsonObject()
    val user = store.find("users", "uuid", rec.str("user")) ?: JsonObject()
    val intention = user.getAsJsonObject("intention")
    val points = score(info)
    val missing = SCORES.keys.filter { m -> info[m].let { it == null || (it.isJsonArray && it.asJsonArray.size() == 0) || (it.isJsonPrimitive && it.asString.isBlank()) } }
    return obj("uuid" to rec.str("${lang}_uuid"), "lan" to language, "score" to points, "stype" to rec.str("stype"),
        "last_time" to rec.str("${lang}_time"), "complete" to "", "dateComplete" to "", "has_case" to true,
        "group_id" to rec.str("uuid"), "step" to user.str("parse_step"), "info" to info,
        "tips" to obj("edu" to "", "interest" to "", "internship" to "", "main_experience" to "", "org" to "", "prize_experience" to "",
            "science" to "", "skill" to "", "summary" to if ("description" in missing) "写一段个人总结，让HR更了解你" else "", "works" to ""),
        "info_tips" to obj("parse_id" to user.long("parse_id"), "parse_tips" to if (user.long("parse_id") > 0 && !user.has("parse_accurate")) "已上传附件简历，可一键解析" else ""),
        "intention" to intention?.let {
            obj("cities" to it["cities"], "exp_industry" to it["industries"], "exp_job" to it["jobs"], "nature" to it["nature"],
                "month_num" to it["internshipTime"], "report_way" to it["reportTime"], "dayperweek" to it["dayperweek"])
        })
}

/** What parsing the user's attachment found in its text, as a resume of the user's group. */
private fun Call.parsed(user: JsonObject): JsonObject {
    val rec = myResume(user) ?: throw Fail(404, "简历不存在")
    val file = store.find("files", "id", user.str("parse_id")) ?: throw Fail(404, "文件不存在")
    val info = parse(fileText(file.str("name"), java.util.Base64.getDecoder().decode(file.str("data"))))
    // the steps save into the online resume's Chinese version, so the parse answers under its uuid
    return obj("uuid" to rec.str("zh_uuid"), "lan" to "chinese", "score" to score(info), "group_id" to rec.str("uuid"),
        "step" to user.str("parse_step"), "info" to info)
}

/** The user's resumes as ResumeSummaryResponse reads them: the online versions and the attachments. */
private fun Call.summary(user: JsonObject): JsonObject {
    val rec = myResume(user) ?: return obj("baseComplete" to false, "eduComplete" to false, "expComplete" to false,
        "online" to JsonArray(), "attach" to JsonArray())
    val zh = rec.getAsJsonObject("zh_info") ?: JsonObject()
    fun has(m: String) = (zh[m] as? JsonArray)?.size()?.let { it > 0 } ?: false
    val online = obj("guuid" to rec.str("uuid"), "name" to rec.str("resume_name"), "canDel" to false, "updateTime" to rec.str("zh_time"))
    val attach = obj("guuid" to rec.str("uuid"), "name" to rec.str("resume_name"), "updateTime" to rec.str("zh_time"))
    LANGS.forEach { (language, lang) ->
        val info = rec.getAsJsonObject("${lang}_info") ?: JsonObject()
        online.add(language, obj("uuid" to rec.str("${lang}_uuid"), "name" to rec.str("resume_name"), "score" to score(info),
            "update_time" to rec.str("${lang}_time")))
        rec.getAsJsonObject("${lang}_attach")?.let { attach.add(language, it.deepCopy()) }
    }
    return obj("baseComplete" to has("base"), "eduComplete" to has("education"),
        "expComplete" to (has("experience") || has("prac") || has("academic")), "online" to listOf(online),
        "attach" to if (attach.has("chinese") || attach.has("english")) listOf(attach) else emptyList<Any>())
}

/** A PDF's text, a Word document's (docx) paragraphs, else the file read as text. */
private fun fileText(name: String, bytes: ByteArray): String = when (name.substringAfterLast('.').lowercase()) {
    "pdf" -> runCatching { org.apache.pdfbox.Loader.loadPDF(bytes).use { org.apache.pdfbox.text.PDFTextStripper().getText(it) } }
        .getOrElse { throw Fail(400, "附件无法解析") }
    "docx" -> java.util.zip.ZipInputStream(bytes.inputStream()).use { zip ->
        generateSequence { zip.nextEntry }.firstOrNull { it.name == "word/document.xml" }?.let { String(zip.readBytes()) }
            ?.replace("</w:p>", "\n")?.replace(Regex("<[^>]+>"), "") ?: throw Fail(400, "附件无法解析")
    }
    else -> String(bytes)
}

/** A person's age in whole years from a birth month ("yyyy-MM"), 0 when unknown. */
private fun age(birth: String): Int = Regex("(\\d{4})-(\\d{1,2})").find(birth)?.destructured
    ?.let { (y, m) -> Period.between(LocalDate.of(y.toInt(), m.toInt(), 1), LocalDate.now()).years } ?: 0

/** Headings of a resume's parts, as a resume's text names them. */
private val HEADINGS = Regex("^[【■\\s]*(个人信息|基本信息|联系方式|教育经历|教育背景|实习经历|工作经历|社团经历|项目经历|学术经历|专业技能|技能/语言|获奖经历|" +
    "个人总结|自我评价|兴趣爱好|作品展示)[】：:\\s]*$")
private val MONTH = Regex("((?:19|20)\\d{2})[-./年](\\d{1,2})")

/**
 * What a resume's text gives: the personal info (name, sex, phone, e-mail, city, birth month and the age from it),
 * each school with its major, degree and dates, and each internship with its post, dates and what it was.
 */
private fun Call.parse(text: String): JsonObject {
    val lines = text.lines().map { it.trim() }.filter { it.isNotEmpty() }
    fun label(vararg names: String) = names.firstNotNullOfOrNull { n -> Regex("$n\\s*[:：]\\s*(\\S+)").find(text)?.groupValues?.get(1) }.orEmpty()
    /** The lines under a heading, to the next heading. */
    fun part(vararg names: String): List<String> = lines.indexOfFirst { l -> HEADINGS.find(l)?.groupValues?.get(1) in names }
        .takeIf { it >= 0 }?.let { from -> lines.drop(from + 1).takeWhile { !HEADINGS.matches(it) } }.orEmpty()
    fun months(l: String) = MONTH.findAll(l).map { "${it.groupValues[1]}-${it.groupValues[2].padStart(2, '0')}" }.toList()
    fun words(l: String) = l.replace(MONTH, " ").split(Regex("[\\s|/·,，-]+|至今")).filter { it.isNotBlank() }
    val name = label("姓名").ifEmpty { lines.firstOrNull()?.removeSuffix("的简历")?.removeSuffix("简历")?.takeIf { Regex("[\\u4e00-\\u9fa5]{2,4}").matches(it) }.orEmpty() }
    val birth = months(label("出生年月", "出生日期", "生日")).firstOrNull().orEmpty()
    val base = obj("nickname" to name, "sex" to when (label("性别")) { "男" -> 1; "女" -> 2; else -> 0 },
        "phone" to (Regex("(?<!\\d)1[3-9]\\d{9}(?!\\d)").find(text)?.value ?: ""), "areaCode" to "+86",
        "email" to (Regex("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+").find(text)?.value ?: ""),
        "city" to label("城市", "现居", "所在地").ifEmpty { store["cities"].map { it.str("name") }.firstOrNull { text.contains(it) }.orEmpty() },
        "birth" to birth, "age" to age(birth), "headUrl" to "", "headUuid" to "")
    val degrees = listOf("博士", "硕士", "研究生", "本科", "大专", "专科")
    val education = part("教育经历", "教育背景").filter { Regex("大学|学院").containsMatchIn(it) }.map { l ->
        val w = words(l)
        val school = w.first { Regex("大学|学院").containsMatchIn(it) }
        obj("school" to school, "degree" to (w.firstOrNull { it in degrees } ?: ""), "major" to (w.firstOrNull { it != school && it !in degrees } ?: ""),
            "date" to months(l).take(2))
    }
    val jobs = part("实习经历", "工作经历")
    val experience = jobs.withIndex().filter { months(it.value).isNotEmpty() }.map { (i, l) ->
        val w = words(l)
        obj("company" to w.firstOrNull().orEmpty(), "post" to w.drop(1).firstOrNull().orEmpty(), "industry" to "", "date" to months(l).take(2),
            "desc" to jobs.drop(i + 1).takeWhile { months(it).isEmpty() }.joinToString("\n"))
    }
    return obj("base" to listOf(base), "education" to education, "experience" to experience)
}

/** The resume templates (the seed's), and the one a resume group uses (the first until one is chosen). */
private fun Call.templates(): List<JsonObject> = store.doc("resume_options").getAsJsonArray("templates").map { it.asJsonObject }
private fun Call.template(rec: JsonObject): JsonObject = templates().firstOrNull { it.str("id") == rec.str("template") } ?: templates().first()

/** The titles of the modules in a downloaded resume. */
private val TITLES = mapOf("base" to "个人信息", "education" to "教育经历", "experience" to "实习经历", "prac" to "社团/组织经历",
    "academic" to "学术经历", "skill" to "技能/语言", "description" to "个人总结", "honor" to "获奖经历", "interest" to "兴趣爱好", "production" to "作品展示")

/** One language version of a resume as a PDF: its name, then each filled module (its title set as [heading]) with its entries' texts. */
private fun pdf(rec: JsonObject, lang: String, heading: String): ByteArray {
    val info = rec.getAsJsonObject("${lang}_info") ?: JsonObject()
    fun texts(e: JsonElement): List<String> = when {
        e.isJsonObject -> listOf(e.asJsonObject.entrySet().filter { (k, v) -> !Regex("(?i)head|uuid|url|warning").containsMatchIn(k) && (v.isJsonArray || v.isJsonPrimitive && v.asJsonPrimitive.isString) }
            .flatMap { texts(it.value) }.filter { it.isNotBlank() }.joinToString("  "))
        e.isJsonArray -> e.asJsonArray.map { texts(it).joinToString(" - ") }
        e.isJsonPrimitive -> listOf(e.asString)
        else -> emptyList()
    }
    val lines = listOf(rec.str("resume_name"), "") + TITLES.filterKeys { info[it] != null && texts(info[it]).any { t -> t.isNotBlank() } }
        .flatMap { (m, title) -> listOf(heading.format(title)) + texts(info[m]).flatMap { it.chunked(40) } + "" }
    // STSong-Light with UCS-2 codes: a CJK font every PDF reader has, so none is embedded
    val pages = lines.chunked(45)
    val objects = mutableListOf("<< /Type /Catalog /Pages 2 0 R >>",
        "<< /Type /Pages /Kids [${pages.indices.joinToString(" ") { "${6 + 2 * it} 0 R" }}] /Count ${pages.size} >>",
        "<< /Type /Font /Subtype /Type0 /BaseFont /STSong-Light /Encoding /UniGB-UCS2-H /DescendantFonts [4 0 R] >>",
        "<< /Type /Font /Subtype /CIDFontType0 /BaseFont /STSong-Light /CIDSystemInfo << /Registry (Adobe) /Ordering (GB1) /Supplement 2 >> /FontDescriptor 5 0 R >>",
        "<< /Type /FontDescriptor /FontName /STSong-Light /Flags 6 /FontBBox [-25 -254 1000 880] /ItalicAngle 0 /Ascent 880 /Descent -120 /CapHeight 880 /StemV 93 >>")
    pages.forEachIndexed { i, page ->
        val text = "BT /F1 12 Tf 16 TL 50 792 Td " + page.joinToString(" ") { l -> "<" + l.toByteArray(Charsets.UTF_16BE).joinToString("") { "%02X".format(it) } + "> Tj T*" } + " ET"
        objects += "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents ${7 + 2 * i} 0 R >>"
        objects += "<< /Length ${text.length} >>\nstream\n$text\nendstream"
    }
    val out = StringBuilder("%PDF-1.4\n")
    val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
    val xref = out.length
    out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
    offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
    out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%EOF\n")
    return out.toString().toByteArray(Charsets.ISO_8859_1)
}
