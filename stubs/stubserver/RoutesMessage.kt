// Stand-in for the app's backend server: the message tab (conversations and notices of the logged-in
// student, their unread totals, pin/delete/clear, hot companies), from the seed's "messages" and
// "companies" collections.
package stubserver

import com.google.gson.JsonObject

private fun Call.myMessages(): List<JsonObject> = store["messages"].filter { it.str("user_uuid") == me().str("uuid") }

private fun Call.myMessage(): JsonObject = myMessages().firstOrNull { it.str("uuid") == need("duuid") } ?: throw Fail(50001, "消息不存在")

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

fun StubServer.messageRoutes() {
    // System notices and the assistant's messages (all students see the same ones), newest first.
    get("/api/deliver/v3.0/message/inform", Env.APP) { me(); offsetPage(store["notices"].filter { it.str("kind") == "notice" }) }
    get("/api/deliver/v3.0/message/helper", Env.APP) { me(); offsetPage(store["notices"].filter { it.str("kind") == "helper" }) }
    get("/api/deliver/v3.0/message/list", Env.APP) { myMessages().ordered() }
    get("/api/deliver/v3.0/message/total/num", Env.APP) {
        val rows = myMessages()
        val latest = rows.maxByOrNull { it.long("latest_time") }
        obj("total" to rows.sumOf { it.long("unread_num") }, "latest_type" to 0, "latest_message" to latest?.str("content"),
            "latest_time" to (latest?.long("latest_time") ?: 0L), "community_num" to 0)
    }
    post("/api/deliver/v3.0/deliver/top", Env.APP) { myMessage().addProperty("toped", true); "" }
    post("/api/deliver/v3.0/deliver/cancel_top", Env.APP) { myMessage().addProperty("toped", false); "" }
    post("/api/deliver/v3.0/deliver/delete", Env.APP) { store["messages"].remove(myMessage()); "" }
    put("/api/deliver/v3.0/risk/read", Env.APP) { myMessage().addProperty("unread_num", 0); "" }
    post("/api/deliver/v3.0/message/clear", Env.APP) { myMessages().forEach { it.addProperty("unread_num", 0) }; "" }
    get("/api/interns/v3.0/company/hot", Env.APP) {
        store["companies"].filter { it.get("hot")?.asBoolean == true }.take(8).map { c ->
            obj("ad_uuid" to null, "intern_num" to store["interns"].count { it.str("company_uuid") == c.str("uuid") },
                "link" to "https://www.example.com/com/${c.str("uuid")}", "logo" to c.str("logo"), "name" to c.str("name"),
                "financing_phase" to c.str("ipo"), "industry" to c.str("industry"), "scale" to c.str("scale"), "desc" to "")
        }
    }
}
