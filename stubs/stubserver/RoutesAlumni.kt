// Stand-in for the app's backend server: the alumni pages (where a school's alumni applied and were hired, by
// company, industry and position; the positions of a major; the school's stats when it has opened them).
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** The seed's alumni deliveries ({school, major, intern_uuid}) of a school, and of a major when one is given. */
private fun Call.deliveries(school: String?, major: String?): List<JsonObject> = store["alumni_deliveries"].filter {
    (school.isNullOrBlank() || it.str("school") == school) && (major.isNullOrBlank() || it.str("major") == major)
}

private fun Call.internOf(d: JsonObject): JsonObject? = store.find("interns", "uuid", d.str("intern_uuid"))

/** Where the caller's school and major come from when the request leaves them out: the student's own. */
private fun Call.schoolAndMajor(): Pair<String, String> =
    (p("school")?.takeIf { it.isNotBlank() } ?: user?.str("school") ?: "") to (p("major")?.takeIf { it.isNotBlank() } ?: user?.str("major") ?: "")

fun StubServer.alumniRoutes() {
    // a school's stats exist only once it has opened them; otherwise data is null and the app shows the deliveries
    // (the top three companies, industries and position kinds, as the page ranks them)
    get("/api/interns/v3.0/alumni_navigation/info", Env.APP) { store.find("alumni_stats", "school_name", need("school_name")) }
    get("/api/interns/v3.0/alumni_navigation/param", Env.APP) { store.doc("alumni_share").takeIf { it.size() > 0 } }
    // the admin side's page of the share activity: bare {code} (ActivityDetailModel), 100 for the running activity
    get("/admin/api/v2/activity_details/{uuid}", Env.RAW) {
        obj("code" to if (need("uuid") == store.doc("alumni_share").str("activity_id")) 100 else 404)
    }
    get("/api/interns/v3.0/interns/alumni/delivery", Env.APP) {
        val (school, major) = schoolAndMajor()
        val interns = deliveries(school, major).mapNotNull { internOf(it) }
        val byCompany = interns.groupBy { it.str("company_uuid") }
        obj("school" to school, "major" to major,
            "company" to byCompany.mapNotNull { (uuid, list) ->
                val c = store.find("companies", "uuid", uuid) ?: return@mapNotNull null
                obj("company_uuid" to uuid, "name" to c.str("name"), "logo" to c.str("logo"), "city" to c.str("city"),
                    "industry" to c.str("industry"), "scale" to c.str("scale"), "nums" to list.size,
                    "is_collected" to marked("collects", uuid))
            }.sortedByDescending { it.long("nums") }.take(3),
            "industry" to byCompany.entries.groupBy { store.find("companies", "uuid", it.key)?.str("industry") ?: "" }
                .filterKeys { it.isNotEmpty() }.map { (name, groups) ->
                    val list = groups.flatMap { it.value }
                    obj("industry_name" to name, "nums" to list.size, "interns" to list.map { it.str("job") }.distinct())
                }.sortedByDescending { it.long("nums") }.take(3),
            "job" to interns.groupBy { it.str("category") }.map { (name, list) ->
                obj("job_name" to name, "nums" to list.size, "interns" to list.map { it.str("job") }.distinct())
            }.sortedByDescending { it.long("nums") }.take(3))
    }
    get("/api/interns/v3.0/interns/major/delivery", Env.APP) {
        val (school, major) = schoolAndMajor()
        obj("school" to school, "major" to major, "interns" to deliveries(null, major).mapNotNull { internOf(it) }.distinctBy { it.str("uuid") }.map { card(it) })
    }
    get("/api/interns/v3.0/alumni_navigation/data", Env.APP) {
        val interns = deliveries(null, need("major_name")).mapNotNull { internOf(it) }
        if (interns.isEmpty()) null
        else obj("average_salary" to interns.map { (it.long("minSalary") + it.long("maxSalary")) / 2 }.average().toInt(), "deliver_count" to interns.size)
    }
    get("/api/interns/v3.0/interns/alumni/intern", Env.APP) {
        // each filter the request sets (comma-separated choices, 不限 choosing nothing) narrows the positions; sort 1 is the newest first
        fun chosen(name: String, value: String?) = p(name).orEmpty().split(',').filter { it.isNotBlank() && it != "不限" }.let { it.isEmpty() || value in it }
        val interns = store["alumni_deliveries"].mapNotNull { internOf(it) }.distinctBy { it.str("uuid") }
            .filter { i ->
                val company = store.find("companies", "uuid", i.str("company_uuid"))
                chosen("cities", i.str("city")) && chosen("degree", i.str("degree")) && chosen("days_per_week", i.str("dayPerWeek")) &&
                    chosen("internship_duration", i.str("month_num")) &&
                    chosen("scale", company?.str("scale")) && chosen("job", i.str("company_uuid"))
            }
        (if (p("sort") == "1") interns.sortedByDescending { it.str("date") } else interns).map { i ->
            // the company's tags, as the list's row shows them
            card(i).apply { add("c_tags", JsonArray().also { a -> store.find("companies", "uuid", i.str("company_uuid"))?.str("tags")?.split(',')?.filter { it.isNotEmpty() }?.forEach { a.add(it) } }) }
        }.cursor(this, "next", "page_size")
    }
}
