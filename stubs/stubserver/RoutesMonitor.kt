// Stand-in for the app's backend server: the monitoring collectors the app's own SDK code reports to
// (device registration, crash and exception reports). Each report is kept with its header, for later
// reads; a device keeps its ids across registrations.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

fun StubServer.monitorRoutes() {
    // {header, data: [report, ...]}: every report is stored with the header it came under
    post("/monitor/collect/c/exception", Env.BASE) {
        val data = (body as? JsonObject)?.get("data") as? JsonArray ?: throw Fail(400, "no data")
        val header = (body as JsonObject).getAsJsonObject("header") ?: JsonObject()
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
}
