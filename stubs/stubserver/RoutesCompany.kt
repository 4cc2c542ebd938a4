// Stand-in for the app's backend server: the company page's talks (the company's lives and recorded talks,
// which decide whether the page shows its video tab).
package stubserver

fun StubServer.companyRoutes() {
    // a company's talks, an offset page (AppPage: items, page, total, page_size)
    get("/api/v1/app/company/{company_uuid}/activities", Env.APP) {
        val rows = store["lives"].filter { it.str("company_uuid") == need("company_uuid") }
        val offset = int("offset", 0).coerceAtLeast(0)
        val size = int("page_size", 10).coerceAtLeast(1)
        obj("items" to rows.drop(offset).take(size).map {
            obj("id" to it.long("id"), "cover" to it.str("cover"), "title" to it.str("title"), "subtitle" to it.str("start_time"))
        }, "page" to offset / size, "total" to rows.size, "page_size" to size, "offset" to offset)
    }
}
