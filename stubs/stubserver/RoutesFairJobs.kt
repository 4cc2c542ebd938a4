// Stand-in for the app's backend server: a double-selection fair's companies and their positions, as the fair's
// jobs dialog (FullJobsDialog, one InternsListFragment page per company) and the company pages read them, and one
// company's card as the hall's company panel shows it (job M12).
package stubserver

import com.google.gson.JsonObject

fun StubServer.fairJobsRoutes() {
    // the companies of the fair (double_select_id)
    get("/api/double_select/v1.0/rollup/company/list", Env.APP) {
        fairCompanies().map { c -> obj("law_name" to c.str("name"), "name" to c.str("name"), "uuid" to c.str("uuid")) }
    }
    // the positions of one company of the fair, or of all its companies when company_uuid is empty
    get("/api/double_select/v1.0/rollup/job/list", Env.APP) {
        val company = p("company_uuid").orEmpty()
        val companies = fairCompanies().filter { company.isEmpty() || it.str("uuid") == company }
        companies.flatMap { c -> store["interns"].filter { it.str("company_uuid") == c.str("uuid") }.map { i -> hallIntern(i, c) } }
    }
    // one company of the fair as the hall's company panel shows it (CompanyInfoModel), with the caller's follow
    get("/api/double_select/v1.0/rollup/company/detail", Env.APP) {
        val c = fairCompanies().firstOrNull { it.str("uuid") == need("company_uuid") } ?: throw Fail(404, "公司不存在")
        val me = user?.str("uuid")
        view(c, "uuid", "name", "industry", "description", only = true).apply {
            addProperty("logo_url", c.str("logo"))
            addProperty("law_name", c.str("reg_name"))
            addProperty("nature", c.str("com_type"))
            add("job_cities", json(listOf(c.str("city"))))
            add("tag", json(c.str("tags").split(",").filter { it.isNotEmpty() }))
            addProperty("is_follow", if (store["company_follows"].any { it.str("company") == c.str("uuid") && it.str("user") == me }) 1 else 0)
        }
    }
}

/** The companies of the fair the request names (double_select_id), in the fair's order. */
private fun Call.fairCompanies(): List<JsonObject> {
    val fair = store.find("fair_sessions", "id", need("double_select_id")) ?: throw Fail(404, "双选会不存在")
    return fair["companies"].asJsonArray.mapNotNull { store.find("companies", "uuid", it.asString) }
}

/** A position as the fair lists it (HallInternInfo): its title, category, terms and the caller's marks. */
private fun Call.hallIntern(i: JsonObject, c: JsonObject): JsonObject = obj(
    "uuid" to i.str("uuid"), "name" to i.str("job"), "job" to i.str("category"),
    "internship_duration" to i.str("month_num"), "day_per_week" to i.str("dayPerWeek"),
    "salary_scope" to i.str("salary_desc"), "city" to i.str("city"), "degree" to i.str("degree"),
    "address" to listOf(i.str("city"), i.str("area")).filter { it.isNotEmpty() }.joinToString(""),
    "hope_you" to (i["hope_you"]?.asJsonArray?.map { it.asString } ?: emptyList<String>()),
    "is_collect" to marked("collects", i.str("uuid")), "is_xz" to (i.long("xiaozhao_type") != 0L),
    "company_name" to c.str("name"), "company_uuid" to c.str("uuid"),
    "is_appointment" to 0, "is_deliver" to (if (delivery(i) != null) 1 else 0),
)
