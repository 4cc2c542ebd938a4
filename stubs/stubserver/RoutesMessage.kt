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

/** An application: a conversation of a delivery ("normal_deliver"/"invite_deliver"). */
private fun Call.application(row: JsonObject) = obj(
    "uuid" to row.str("uuid"), "deliver_status" to row.str("deliver_status"), "is_unread" to (row.long("unread_num") > 0),
    "time" to row.long("latest_time") / 1000, "latest_time" to row.long("latest_time"),
    "appointment_deliver_status" to 0, "appointment_deliver_time" to "",
    "intern" to obj("uuid" to row.str("intern_uuid"), "company_name" to row.str("company_name"), "company_uuid" to "",
        "intern_name" to row.str("title"), "city" to "", "logo" to row.str("logo"), "minsalary" to 0, "maxsalary" to 0,
        "salary_desc" to "", "status" to "", "is_xz" to false))

/** One chat of the student: its stored messages ("chats", newest last) around the conversation's row. */
private fun Call.chat(duuid: String): JsonObject {
    val row = myMessages().firstOrNull { it.str("uuid") == duuid } ?: throw Fail(50001, "消息不存在")
    val chats = store["chats"].filter { it.str("duuid") == duuid }
    val offset = int("offset", 0)
    val size = int("size", 20)
    // Pages count back from the newest message.
    val page = chats.dropLast(offset).takeLast(size)
    return obj("chats" to page, "company_name" to row.str("company_name"), "company_uuid" to "", "duuid" to duuid,
        "intern_name" to row.str("title"), "intern_uuid" to row.str("intern_uuid"), "status" to row.str("deliver_status"),
        "hr_user_uuid" to "hr_${row.str("uuid")}", "hr_name" to row.str("hr_nick_name"), "is_top" to (row.get("toped")?.asBoolean == true))
}

fun StubServer.messageRoutes() {
    get("/api/deliver/v3.0/deliver/list", Env.BASE) {
        val status = need("stype")
        val page = int("page", 0)
        myMessages().filter { it.str("stype").endsWith("deliver") && it.str("deliver_status") == status }
            .ordered().drop(page * 10).take(10).map { application(it) }
    }
    get("/api/deliver/v3.0/unread_num", Env.APP) {
        val unread = myMessages().filter { it.str("stype").endsWith("deliver") && it.long("unread_num") > 0 }
        fun count(status: String) = unread.count { it.str("deliver_status") == status }
        obj("delivered" to count("delivered"), "check" to count("checked"), "screening" to count("sub"), "written" to count("written"),
            "interview" to count("notify"), "employed" to count("employed"), "reject" to count("reject"))
    }
    get("/api/deliver/v3.0/message/chat/list", Env.BASE) { chat(need("duuid")) }
    // A sent message is stored in the chat and becomes the conversation's latest; its id is the answer.
    post("/api/deliver/v3.0/message/send", Env.BASE) {
        val body = this.body?.asJsonObject ?: throw Fail(400, "缺少参数: body")
        val duuid = body.str("room_id")
        val row = myMessages().firstOrNull { it.str("uuid") == duuid } ?: throw Fail(50001, "消息不存在")
        val id = "m${store["chats"].size + 1}"
        val now = System.currentTimeMillis()
        store["chats"].add(obj("duuid" to duuid, "msg_id" to id, "type" to "usr", "content" to body.str("body"), "timestamp" to now / 1000))
        row.addProperty("content", body.str("body")); row.addProperty("latest_time", now)
        id
    }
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
