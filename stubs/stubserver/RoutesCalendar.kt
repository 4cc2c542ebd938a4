// Stand-in for the app's backend server: the recruitment calendar. The seed's "calendar" holds the events
// ({time yyyy-MM-dd, title, company_uuid, type}); "calendar_types" the kinds of event the filter offers
// ({name, search_type: a bit, color}); an event without a type is of the first kind. A student's subscriptions
// to a day are kept in "calendar_subscriptions".
package stubserver

import com.google.gson.JsonObject
import java.time.LocalDate
import java.time.YearMonth

private fun Call.typeOf(event: JsonObject): JsonObject {
    val types = store["calendar_types"]
    return types.firstOrNull { it.long("search_type") == event.long("type") } ?: types.firstOrNull() ?: JsonObject()
}

/** The events of the given kinds (a sum of search_type bits; all when absent) whose title holds the keyword. */
private fun Call.events(types: Long?, keyword: String?): List<JsonObject> = store["calendar"].filter { e ->
    (types == null || typeOf(e).long("search_type") and types != 0L) && (keyword.isNullOrBlank() || e.str("title").contains(keyword.trim()))
}.sortedBy { it.str("time") }

private fun Call.subscribed(day: String): Boolean = user != null &&
    store["calendar_subscriptions"].any { it.str("user") == me().str("uuid") && it.str("time") == day }

/** An event as CalendarTaskResponse reads it; the link opens its company's page. */
private fun Call.task(e: JsonObject): JsonObject {
    val company = store.find("companies", "uuid", e.str("company_uuid"))
    return obj("title" to e.str("title"), "start_time" to e.str("time"), "end_time" to "", "location" to (company?.str("city") ?: ""),
        "link" to if (company != null) "internapp://job/company/details?id=${company.str("uuid")}" else "", "link_type" to 1,
        "time" to e.str("time"), "comment" to (company?.str("name") ?: ""))
}

fun StubServer.calendarRoutes() {
    get("/api/account/v3.0/calendar_search_type", Env.APP) {
        store["calendar_types"].map { view(it, "name", "search_type", "color", only = true) }
    }
    get("/api/account/v3.0/calendar_subtype", Env.APP) { store["calendar_types"].map { it.str("name") } }
    // the days of a month (yyyy-MM) and of the months either side, as the month page shows them, with their events
    get("/api/account/v3.0/calendar_index", Env.APP) {
        val month = YearMonth.parse(need("time"))
        val shown = setOf(month.minusMonths(1), month, month.plusMonths(1)).map { it.toString() }
        events(p("search_type")?.toLongOrNull(), p("search")).filter { it.str("time").take(7) in shown }
            .groupBy { it.str("time") }.map { (day, list) ->
                obj("time" to day, "data" to list.map { obj("title" to it.str("title"), "color" to typeOf(it).str("color")) })
            }
    }
    get("/api/account/v3.0/calendar_date", Env.APP) {
        val month = YearMonth.parse(need("time")).toString()
        events(null, null).map { it.str("time") }.filter { it.startsWith(month) }.distinct()
    }
    // one day's events, by kind
    get("/api/account/v3.0/calendar_detail", Env.APP) {
        val day = LocalDate.parse(need("time")).toString()
        val list = events(null, null).filter { it.str("time") == day }
        obj("tips" to "${day.substring(5, 7).toInt()}月${day.substring(8).toInt()}日", "sub_tips" to "${list.size}场日程",
            "is_sub" to subscribed(day), "data" to list.groupBy { typeOf(it).str("name") }.map { (name, events) ->
                obj("title" to name, "icon" to "", "is_sub" to subscribed(day), "data" to events.map { task(it) })
            })
    }
    post("/api/account/v3.0/calendar_subscribe_v2", Env.APP) {
        val day = LocalDate.parse((body as? JsonObject)?.get("time")?.asString ?: need("time")).toString()
        if (!subscribed(day)) store.add("calendar_subscriptions", obj("user" to me().str("uuid"), "time" to day))
        null
    }
    delete("/api/account/v3.0/calendar_subscribe_v2", Env.APP) {
        val day = LocalDate.parse(need("time")).toString()
        store["calendar_subscriptions"].removeIf { it.str("user") == me().str("uuid") && it.str("time") == day }
        null
    }
    get("/api/account/v3.0/calendar_search", Env.APP) {
        // the search page reads each event's day as yyyy.MM.dd (it heads the first past one 历史日程)
        events(null, need("search")).map { task(it).apply { addProperty("time", it.str("time").replace('-', '.')) } }.cursor(this, "next", "limit")
    }
}
