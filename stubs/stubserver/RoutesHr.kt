// Stand-in for the app's backend server: the recruiters' (HR) login, by phone code or password, and
// their account, which decides where the HR start goes (company, identity, home).
package stubserver

import com.google.gson.JsonObject

fun StubServer.hrRoutes() {
    post("/api/v2/sms/send", Env.APP) { issueCode(checkTel(need("tel"), p("area_code"))); "" }
    post("/api/v1/hr_users/login", Env.APP) {
        val account = need("account")
        val byCode = p("login_type") != "account"
        val found = store["users"].firstOrNull { it.str("role") == "hr" && (it.str("tel") == account || it.str("email") == account) }
        val user = if (byCode) {
            checkCode(checkTel(account, p("area_code")), "code")
            found ?: store.add("users", obj("role" to "hr", "tel" to account, "area_code" to (p("area_code") ?: "+86"), "name" to "",
                "company_uuid" to "", "user_status" to "normal", "staff_status" to 0))
        } else {
            if (found == null || found.str("password").isEmpty() || decodePassword(need("password")) != found.str("password")) throw Fail(400, "账号或密码错误")
            found
        }
        val token = startSession(user)
        setCookies.clear()
        obj("token" to token)
    }
    get("/api/v1/account/user_info", Env.APP) {
        val u = hr()
        val c = store.find("companies", "uuid", u.str("company_uuid")) ?: JsonObject()
        view(u, "useruuid=uuid", "area_code", "name", "tel", "user_email=email", "username=tel", "user_status", "staff_status", "posts_held",
            "company_uuid", only = true).apply {
            addProperty("company_name", c.str("name"))
            addProperty("company_law_name", c.str("reg_name"))
            addProperty("company_logo", c.str("logo"))
            addProperty("company_type", c.str("com_type"))
            addProperty("has_pwd", u.str("password").isNotEmpty())
            addProperty("check_tel", true)
        }
    }
}
