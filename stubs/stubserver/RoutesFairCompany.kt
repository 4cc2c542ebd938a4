// Stand-in for the app's backend server: a company's page in a double-selection fair (job M12): the company's
// positions on show in the fair and the check the room makes before a student speaks.
package stubserver

fun StubServer.fairCompanyRoutes() {
    // the company's positions in the fair (none when the company has no room in that fair)
    get("/api/double_select/v1.0/rollup/job/list", Env.APP) {
        val companyUuid = need("company_uuid")
        val selectId = need("double_select_id").toLongOrNull() ?: 0L
        val inFair = store["hr_lives"].any { it.str("company_uuid") == companyUuid && it.long("select_id") == selectId }
        val company = store.find("companies", "uuid", companyUuid)
        store["interns"].filter { inFair && it.str("company_uuid") == companyUuid }.map { i ->
            obj("uuid" to i.str("uuid"), "name" to i.str("job"), "job" to i.str("category"),
                "internship_duration" to "${i.str("month_num")}个月", "day_per_week" to "${i.str("dayPerWeek")}天/周",
                "salary_scope" to i.str("salary_desc"), "city" to i.str("city"), "degree" to i.str("degree"),
                "hope_you" to i["hope_you"], "address" to "${i.str("city")}${i.str("area")}",
                "is_xz" to (i.long("xiaozhao_type") != 0L), "is_collect" to marked("collects", i.str("uuid")),
                "company_uuid" to companyUuid, "company_name" to (company?.str("name") ?: ""),
                "is_appointment" to 0, "is_deliver" to if (delivery(i) != null) 1 else 0)
        }
    }
    // may the caller speak in the fair's rooms: 10201 the account is banned, 10301 muted in this fair, else 0
    post("/api/double_select/v1.0/im/speak_check", Env.APP) {
        val uuid = me().str("uuid")
        val selectId = need("double_select_id").toLongOrNull() ?: 0L
        val ban = store["fair_speak_bans"].firstOrNull {
            it.str("user") == uuid && (it.long("select_id") == selectId || it.long("select_id") == 0L)
        }
        obj("error_code" to (ban?.long("code") ?: 0L))
    }
}
