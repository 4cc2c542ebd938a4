// Stand-in for the app's backend server: the monitoring collectors the app's own SDK code reports to
// (device registration, crash and exception reports, the event log's session packs). Each report is kept with its header, for later
// reads; a device keeps its ids across registrations.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun StubServer.monitorRoutes() {
    // {header, data: [report, ...]}: every report is stored with the header it came under
    post("/monitor/collect/c/exception", Env.BASE) {
        val data = (body as? JsonObject)?.get("data") as? JsonArray ?: throw Fail(400, "no data")
        val header = body.getAsJsonObject("header") ?: JsonObject()
        if (p("aid").isNullOrEmpty() && header.str("aid").isEmpty()) throw Fail(400, "no aid")
        data.forEach { store.add("crash_reports", it.asJsonObject.deepCopy().apply { add("header", header) }) }
        data.size()
    }

    // {header: {aid, openudid, ...}}: the ids of this installation of the app, the same on every registration
    post("/apm/device_register", Env.RAW) {
        val header = (body as? JsonObject)?.getAsJsonObject("header") ?: throw Fail(400, "no header")
        val aid = header.str("aid")
        val udid = header.str("openudid")
        if (aid.isEmpty() || udid.isEmpty()) throw Fail(400, "no aid or openudid")
        val device = store["devices"].firstOrNull { it.str("aid") == aid && it.str("openudid") == udid }
            ?: store.add("devices", header.deepCopy().apply {
                val n = store["devices"].size + 1
                addProperty("device_id", (7_000_000_000L + n).toString())
                addProperty("install_id", (8_000_000_000L + n).toString())
                addProperty("ssid", java.util.UUID.randomUUID().toString())
            })
        obj("device_id" to device.str("device_id"), "install_id" to device.str("install_id"), "ssid" to device.str("ssid"),
            "server_time" to System.currentTimeMillis() / 1000)
    }

    // a pack of the event log: {header: {aid, device_id, ...}, launch: [...], event_v3: [...]}; each launch and
    // event is kept with the app and device it came from
    post("/monitor/collect/c/session", Env.RAW) {
        val pack = body as? JsonObject ?: throw Fail(400, "no pack")
        val header = pack.getAsJsonObject("header") ?: JsonObject()
        val did = header.str("device_id")
        if (did.isEmpty() || store["devices"].none { it.str("device_id") == did }) {
            return@post obj("magic_tag" to "ss_app_log", "message" to "unknown device")
        }
        fun keep(kind: String, e: JsonObject) = store.add("app_log", e.deepCopy().apply {
            addProperty("kind", kind)
            addProperty("aid", header.str("aid"))
            addProperty("device_id", did)
        })
        (pack["launch"] as? JsonArray)?.forEach { keep("launch", it.asJsonObject) }
        (pack["event_v3"] as? JsonArray)?.forEach { keep(it.asJsonObject.str("event"), it.asJsonObject) }
        obj("magic_tag" to "ss_app_log", "message" to "success", "server_time" to System.currentTimeMillis() / 1000)
    }
}
