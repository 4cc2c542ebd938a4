// Stand-in for the app's backend server: the in-house analytics collection. The app posts its stored
// events, recommendation reports and ad reports as JSON (one object or an array) in the form field
// biz_content; each record is kept in its collection, where later reads (and tests) find it.
package stubserver

import com.google.gson.JsonParser

fun StubServer.dataRoutes() {
    for ((path, collection) in listOf("/ag/app/info" to "da_events", "/ag/recommend" to "da_recommend", "/ag/ad" to "da_ads")) {
        post(path, Env.BASE) {
            val sent = JsonParser.parseString(need("biz_content"))
            val records = if (sent.isJsonArray) sent.asJsonArray.map { it.asJsonObject } else listOf(sent.asJsonObject)
            synchronized(store) { records.forEach { store.add(collection, it) } }
            records.size
        }
    }
}
