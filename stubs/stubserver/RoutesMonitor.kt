// Stand-in for the app's backend server: the monitoring collectors the app's own SDK code reports to
// (crash and exception reports). Each report is kept with its header, for later reads.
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
}
