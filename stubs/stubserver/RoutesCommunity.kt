// Stand-in for the app's backend server: the job-seeker community (posts, comments, replies, likes,
// collects, reports, profiles: community.api.CommunityApi) and the tree hole (anonymous letters on
// paper, receiving, comments and replies, blacklist, settings: community.api.PrivateCommunityApi),
// over the forum_* and letter* collections of seed.json.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

private const val DAILY_LETTERS = 3

private fun JsonObject.flag(key: String) = get(key)?.takeIf { !it.isJsonNull }?.asBoolean == true

private fun Call.uid(): String = me().str("uuid")

private fun Call.post(puuid: String?): JsonObject = store.find("forum_posts", "puuid", puuid) ?: throw Fail(404, "帖子不存在")

private fun Call.liked(target: String) = user?.let { u -> store["forum_likes"].any { it.str("user") == u.str("uuid") && it.str("target_uuid") == target } } == true

private fun Call.author(rec: JsonObject): JsonObject {
    val u = store.find("users", "uuid", rec.str("userUuid"))
    val anon = rec.flag("anonymous")
    return obj("name" to if (anon) "匿名用户" else u?.str("name").orEmpty(), "head" to if (anon) "" else u?.str("head").orEmpty(),
        "school" to if (anon) "" else u?.str("school").orEmpty(), "owner" to (rec.str("userUuid") == user?.str("uuid")))
}

/** A post as PostModel / PostDetailModel read it, for the current user. */
private fun Call.postView(p: JsonObject): JsonObject {
    val id = p.str("puuid")
    val me = user?.str("uuid")
    return view(p).also { v ->
        author(p).entrySet().forEach { (k, e) -> v.add(k, e) }
        v.addProperty("likesNum", store["forum_likes"].count { it.str("target_uuid") == id })
        v.addProperty("commentsNum", store["forum_comments"].count { it.str("puuid") == id })
        v.addProperty("isLike", liked(id))
        v.addProperty("isCollect", store["forum_collects"].any { it.str("user") == me && it.str("puuid") == id })
        v.addProperty("isReport", store["forum_reports"].any { it.str("user") == me && it.str("target_uuid") == id })
        v.add("likeHeads", json(store["forum_likes"].filter { it.str("target_uuid") == id }.take(5)
            .map { store.find("users", "uuid", it.str("user"))?.str("head").orEmpty() }))
    }
}

private fun Call.commentView(c: JsonObject): JsonObject = view(c).also { v ->
    val id = c.str("cuuid")
    author(c).entrySet().forEach { (k, e) -> v.add(k, e) }
    val replies = store["forum_replies"].filter { it.str("cuuid") == id }
    v.addProperty("likesNum", store["forum_likes"].count { it.str("target_uuid") == id })
    v.addProperty("isLike", liked(id))
    v.addProperty("repliesNum", replies.size)
    v.add("follower", json(replies.take(2).map { r -> obj("anonymous" to r.flag("anonymous"), "cnt" to r.str("cont"),
        "name" to author(r).str("name"), "userUuid" to r.str("userUuid")) }))
}

private fun Call.forumReplyView(r: JsonObject): JsonObject = view(r).also { v ->
    author(r).entrySet().forEach { (k, e) -> v.add(k, e) }
    v.addProperty("likesNum", store["forum_likes"].count { it.str("target_uuid") == r.str("ruuid") })
    v.addProperty("isLike", liked(r.str("ruuid")))
    v.addProperty("replyName", store.find("users", "uuid", r.str("replyUserUuid"))?.str("name").orEmpty())
}

/** The page-numbered lists of the community (page from 1, ten a page); a puuid puts that post first. */
private fun Call.postPage(list: List<JsonObject>): List<JsonObject> {
    val first = p("puuid")?.let { id -> list.filter { it.str("puuid") == id } }.orEmpty()
    return (first + (list - first.toSet())).sortedByDescending { it.long("time") }.page(this).map { postView(it) }
}

private fun Call.holeUser(uid: String = uid()): JsonObject = store.find("treehole_users", "user_uuid", uid)
    ?: obj("user_uuid" to uid, "name" to "", "head_url" to "", "is_interactive" to true, "is_receive_deliver" to true,
        "status" to 0, "tips" to "").also { store["treehole_users"].add(it) }

private fun Call.letter(id: String?): JsonObject = store.find("letters", "post_id", id) ?: throw Fail(404, "信件不存在")

private fun Call.blocked(a: String, b: String) = store["letter_blacks"].any { it.str("user") == a && it.str("other") == b }

private fun Call.today(kind: String) = store["letter_log"].count {
    it.str("user") == uid() && it.str("kind") == kind && it.long("time") / 86400 == System.currentTimeMillis() / 1000 / 86400
}

/** A tree-hole reply as the viewer sees it (is_owner: the viewer wrote it). */
private fun Call.replyView(r: JsonObject): JsonObject = view(r).also { it.addProperty("is_owner", r.str("user_uuid") == user?.str("uuid")) }

private fun Call.nextId(name: String, key: String) = (store[name].maxOfOrNull { it.long(key) } ?: 0L) + 1

fun StubServer.communityRoutes() {
    // The community
    get("api/community/v2.0/userinfo", Env.APP) {
        val u = p("userUuid")?.takeIf { it.isNotBlank() }?.let { store.find("users", "uuid", it) ?: throw Fail(404, "用户不存在") } ?: me()
        obj("user_uuid" to u.str("uuid"), "name" to u.str("name"), "head_url" to u.str("head"), "school" to u.str("school"),
            "city" to u.str("city"), "sex" to u.str("sex"), "is_owner" to (u.str("uuid") == user?.str("uuid")))
    }
    // the app sends its picture's path (/files/...): kept as this server's full address, as the heads are; the current
    // picture's own path (a name-only save) keeps it, a full address is kept as sent
    post("api/community/v2.0/userinfo", Env.APP) {
        val path = p("headUrl").orEmpty()
        me().apply { addProperty("name", need("name")); addProperty("head", when { path.isEmpty() || "://" in path -> path; str("head").endsWith(path) -> str("head"); else -> server.url + path.removePrefix("/") }) }; null
    }
    get("api/community/v2.0/sensitive_word", Env.APP) { store.doc("forum_config")["sensitive"]?.asJsonArray?.any { need("cnt").contains(it.asString) } != true }
    get("api/community/v2.0/post_list/{stype}", Env.APP) {
        val stype = p("stype")
        postPage(store["forum_posts"].filter { stype == null || stype == "latest" || it.str("stype") == stype })
    }
    post("api/community/v2.0/post", Env.BASE) {
        val cont = need("cont").trim()
        store.add("forum_posts", obj("puuid" to "p${System.nanoTime() % 1000000}", "userUuid" to uid(), "cont" to cont,
            "pict" to ((body as? JsonObject)?.get("pict") ?: JsonArray()), "tag" to JsonArray(),
            // the post's label (strategy, help), which the feed shows before its text
            "anonymous" to (p("anonymous") == "true"), "stype" to (p("tag")?.takeIf { it.isNotBlank() } ?: "latest"),
            "time" to System.currentTimeMillis() / 1000))
        "发布成功"
    }
    post("api/community/v2.0/report", Env.APP) {
        store.add("forum_reports", obj("user" to uid(), "target_uuid" to need("target_uuid"), "stype" to p("stype"), "cont" to p("cont"))); null
    }
    delete("api/community/v2.0/delete", Env.APP) {
        val id = need("target_uuid")
        val (name, key) = when (p("stype")) { "comment" -> "forum_comments" to "cuuid"; "reply" -> "forum_replies" to "ruuid"; else -> "forum_posts" to "puuid" }
        val rec = store.find(name, key, id)?.takeIf { it.str("userUuid") == uid() } ?: throw Fail(403, "只能删除自己的内容")
        store[name].remove(rec); null
    }
    get("api/community/v2.0/post_detail", Env.APP) { postView(post(need("puuid"))) }
    get("api/community/v2.0/post_comments", Env.APP) {
        store["forum_comments"].filter { it.str("puuid") == need("uuid") }.sortedByDescending { it.long("time") }.page(this).map { commentView(it) }
    }
    get("api/community/v2.0/comments_detail", Env.APP) {
        val c = store.find("forum_comments", "cuuid", need("cuuid")) ?: throw Fail(404, "评论不存在")
        commentView(c).also { it.add("pict", JsonArray()) }
    }
    post("api/community/v2.0/reply", Env.APP) {
        val target = need("target_uuid")
        if (p("stype") == "post") {
            post(target)
            store.add("forum_comments", obj("cuuid" to "c${System.nanoTime() % 1000000}", "puuid" to target, "userUuid" to uid(),
                "cont" to need("cont"), "anonymous" to (p("anonymous") == "true")))
        } else {
            val c = store.find("forum_comments", "cuuid", target)
            val r = store.find("forum_replies", "ruuid", target)
            val cuuid = c?.str("cuuid") ?: r?.str("cuuid") ?: throw Fail(404, "评论不存在")
            store.add("forum_replies", obj("ruuid" to "r${System.nanoTime() % 1000000}", "cuuid" to cuuid, "userUuid" to uid(),
                "cont" to need("cont"), "anonymous" to (p("anonymous") == "true"), "replyUserUuid" to (r ?: c)!!.str("userUuid")))
        }
        null
    }
    get("api/community/v2.0/reply_list", Env.APP) {
        store["forum_replies"].filter { it.str("cuuid") == need("uuid") }.sortedBy { it.long("time") }.page(this).map { forumReplyView(it) }
    }
    post("api/community/v2.0/like", Env.APP) {
        val id = need("target_uuid")
        if (!liked(id)) store.add("forum_likes", obj("user" to uid(), "target_uuid" to id, "stype" to p("stype"))); null
    }
    delete("api/community/v2.0/like", Env.APP) { val id = need("target_uuid"); store["forum_likes"].removeIf { it.str("user") == uid() && it.str("target_uuid") == id }; null }
    post("api/community/v2.0/collect", Env.APP) {
        val id = post(need("puuid")).str("puuid")
        if (store["forum_collects"].none { it.str("user") == uid() && it.str("puuid") == id }) store.add("forum_collects", obj("user" to uid(), "puuid" to id)); null
    }
    delete("api/community/v2.0/collect", Env.APP) { val id = need("puuid"); store["forum_collects"].removeIf { it.str("user") == uid() && it.str("puuid") == id }; null }
    get("api/community/v2.0/like_list", Env.APP) {
        store["forum_likes"].filter { it.str("target_uuid") == need("puuid") }.page(this).map { l ->
            val u = store.find("users", "uuid", l.str("user"))
            obj("head" to u?.str("head").orEmpty(), "name" to u?.str("name").orEmpty(), "time" to l.long("time"), "user_uuid" to l.str("user"))
        }
    }
    get("api/community/v2.0/my_post", Env.APP) {
        val who = p("userUuid")?.takeIf { it.isNotBlank() } ?: uid()
        postPage(store["forum_posts"].filter { it.str("userUuid") == who && (who == user?.str("uuid") || !it.flag("anonymous")) })
    }
    get("api/community/v2.0/my_collect", Env.APP) {
        val mine = store["forum_collects"].filter { it.str("user") == uid() }.map { it.str("puuid") }
        postPage(store["forum_posts"].filter { it.str("puuid") in mine })
    }

    // The tree hole
    get("/api/private_community/v1.0/userinfo", Env.APP) { holeUser() }
    put("/api/private_community/v1.0/userinfo", Env.APP) {
        holeUser().apply { addProperty("name", need("nick_name")); p("head_url")?.takeIf { it.isNotBlank() }?.let { addProperty("head_url", it) } }; null
    }
    put("/api/private_community/v1.0/setting", Env.APP) {
        holeUser().apply { addProperty("is_interactive", p("is_interactive") == "true"); addProperty("is_receive_deliver", p("is_receive_deliver") == "true") }; null
    }
    get("/api/private_community/v1.0/headlist", Env.APP) { store.doc("treehole_config")["heads"] }
    get("/api/private_community/v1.0/random_name", Env.APP) {
        val names = store.doc("treehole_config")["names"].asJsonArray.map { it.asString }
        names[(System.nanoTime() % names.size).toInt().let { if (it < 0) -it else it }]
    }
    get("/api/private_community/v1.0/paper", Env.APP) { store.doc("treehole_config")["papers"].asJsonArray.map { it.asJsonObject }.cursor(this) }
    get("/api/private_community/v1.0/welcome", Env.APP) {
        obj("is_new" to store["letter_log"].none { it.str("user") == uid() }, "receive_num" to (DAILY_LETTERS - today("receive")).coerceAtLeast(0),
            "send_num" to (DAILY_LETTERS - today("send")).coerceAtLeast(0), "welcome_tips" to store.doc("treehole_config")["tips"])
    }
    post("/api/private_community/v1.0/post", Env.APP) {
        val me = holeUser()
        when {
            me.str("name").isBlank() -> obj("type" to 1, "tips" to "请先创建树洞身份")
            me.long("status") == 2L -> obj("type" to 2, "tips" to me.str("tips"))
            today("send") >= DAILY_LETTERS -> obj("type" to 3, "tips" to "今天投递量达到上限啦")
            else -> {
                val id = nextId("letters", "post_id")
                store.add("letters", obj("post_id" to id, "user_uuid" to uid(), "content" to need("content"), "paper_url" to p("paper_url").orEmpty(),
                    "color" to p("color").orEmpty(), "status" to "pass", "can_reply" to true, "browse_num" to 0, "exposure_num" to 0))
                store.add("letter_log", obj("user" to uid(), "kind" to "send", "post_id" to id))
                obj("post_id" to id, "type" to 0, "tips" to "投递成功")
            }
        }
    }
    post("/api/private_community/v1.0/receive", Env.APP) {
        val me = holeUser()
        val got = store["letter_receipts"].filter { it.str("user") == uid() }.map { it.long("post_id") }
        when {
            me.str("name").isBlank() -> obj("type" to 1, "tips" to "请先创建树洞身份")
            today("receive") >= DAILY_LETTERS -> obj("type" to 3, "tips" to "今天的来信已经收完啦，明天再来吧")
            else -> {
                val l = store["letters"].filter { it.str("user_uuid") != uid() && it.long("post_id") !in got && !blocked(uid(), it.str("user_uuid")) && !blocked(it.str("user_uuid"), uid()) }
                    .minByOrNull { it.long("post_id") } ?: return@post obj("type" to 4, "tips" to "暂时没有新的来信，晚点再来看看吧")
                store.add("letter_receipts", obj("user" to uid(), "post_id" to l.long("post_id"), "read" to false))
                store.add("letter_log", obj("user" to uid(), "kind" to "receive", "post_id" to l.long("post_id")))
                l.addProperty("exposure_num", l.long("exposure_num") + 1)
                obj("type" to 0, "tips" to "收到一封来信", "data" to obj("nick_name" to holeUser(l.str("user_uuid")).str("name"), "post_id" to l.long("post_id")))
            }
        }
    }
    get("/api/private_community/v1.0/my_receive", Env.APP) {
        val mine = store["letter_receipts"].filter { it.str("user") == uid() }
        readRows("treehole")
        val page = mine.mapNotNull { r -> store.find("letters", "post_id", r.str("post_id"))?.let { l ->
            val from = holeUser(l.str("user_uuid"))
            obj("content" to l.str("content"), "effect_time" to 3, "head_url" to from.str("head_url"), "nick_name" to from.str("name"),
                "post_id" to l.long("post_id"), "status" to if (r.flag("read")) 1 else 0, "ip_city" to "北京")
        } }.cursor(this)
        page.addProperty("miss_num", 0)
        page.addProperty("unread_num", mine.count { !it.flag("read") })
        page
    }
    get("/api/private_community/v1.0/my_deliver", Env.APP) {
        store["letters"].filter { it.str("user_uuid") == uid() }.map { l ->
            obj("browse_num" to l.long("browse_num"), "comments_num" to store["letter_comments"].count { it.long("post_id") == l.long("post_id") },
                "content" to l.str("content"), "exposure_num" to l.long("exposure_num"), "post_id" to l.long("post_id"), "status" to l.str("status"), "time" to "刚刚")
        }.cursor(this)
    }
    get("/api/private_community/v1.0/post", Env.APP) {
        val l = letter(need("post_id"))
        val owner = l.str("user_uuid") == uid()
        if (!owner) store["letter_receipts"].firstOrNull { it.str("user") == uid() && it.long("post_id") == l.long("post_id") }?.addProperty("read", true)
        l.addProperty("browse_num", l.long("browse_num") + 1)
        val from = holeUser(l.str("user_uuid"))
        val status = when { blocked(uid(), l.str("user_uuid")) -> 1; blocked(l.str("user_uuid"), uid()) -> 2; else -> 0 }
        obj("after_post_id" to 0, "before_post_id" to 0, "can_reply" to l.flag("can_reply"), "check_status" to 1, "color" to l.str("color"),
            "content" to l.str("content"), "from" to from.str("name"), "from_head_url" to from.str("head_url"), "is_owner" to owner, "is_send_face" to true,
            "paper_url" to l.str("paper_url"), "post_id" to l.long("post_id"), "user_can_reply" to (status == 0 && l.flag("can_reply")),
            "user_uuid" to l.str("user_uuid"), "status" to status, "ip_city" to "北京")
    }
    http("DELETE", "api/private_community/v1.0/delete") {
        val l = letter(need("post_id"))
        val target = need("target_id")
        when (p("target_type")) {
            "2" -> store["letter_comments"].removeIf { it.str("comments_id") == target && it.str("user_uuid") == uid() }
            "3" -> store["letter_replies"].removeIf { it.str("reply_id") == target && it.str("user_uuid") == uid() }
            else -> if (l.str("user_uuid") == uid()) store["letters"].remove(l) else store["letter_receipts"].removeIf { it.str("user") == uid() && it.long("post_id") == l.long("post_id") }
        }
        null
    }
    post("/api/private_community/v1.0/close_reply", Env.APP) {
        val l = letter(need("post_id")).takeIf { it.str("user_uuid") == uid() } ?: throw Fail(403, "只能设置自己的信")
        l.addProperty("can_reply", !l.flag("can_reply")); null
    }
    get("/api/private_community/v1.0/system_message", Env.APP) { emptyList<JsonObject>().cursor(this) }
    get("/api/private_community/v1.0/comments_list", Env.APP) {
        val id = need("post_id").toLong()
        store["letter_comments"].filter { it.long("post_id") == id }.sortedBy { it.long("comments_id") }.map { c ->
            val replies = store["letter_replies"].filter { it.long("comments_id") == c.long("comments_id") }.sortedBy { it.long("reply_id") }
            view(c).also { v ->
                v.addProperty("is_owner", c.str("user_uuid") == uid())
                v.addProperty("nick_name", holeUser(c.str("user_uuid")).str("name"))
                v.addProperty("head_url", holeUser(c.str("user_uuid")).str("head_url"))
                v.add("reply", obj("data" to replies.take(3).map { replyView(it) }, "total" to replies.size, "next" to if (replies.size > 3) "3" else ""))
            }
        }.cursor(this)
    }
    get("/api/private_community/v1.0/reply_list2.0", Env.APP) {
        store["letter_replies"].filter { it.str("comments_id") == need("comments_id") }.sortedBy { it.long("reply_id") }.map { replyView(it) }.cursor(this)
    }
    post("/api/private_community/v1.0/comments", Env.APP) {
        val l = letter(need("post_id"))
        if (!l.flag("can_reply") || blocked(l.str("user_uuid"), uid())) throw Fail(403, "作者已关闭回复")
        val id = nextId("letter_comments", "comments_id")
        store.add("letter_comments", obj("comments_id" to id, "post_id" to l.long("post_id"), "user_uuid" to uid(), "comments_type" to int("stype", 1),
            "content" to need("content"), "time" to "刚刚", "is_thanks" to false, "created_at" to System.currentTimeMillis() / 1000, "ip_city" to "北京"))
        obj("cid" to id, "ip_city" to "北京")
    }
    post("api/private_community/v1.0/reply", Env.APP) {
        val c = store.find("letter_comments", "comments_id", need("comments_id")) ?: throw Fail(404, "评论不存在")
        val id = nextId("letter_replies", "reply_id")
        val total = store["letter_replies"].count { it.long("comments_id") == c.long("comments_id") } + 1
        val at = store.find("letter_replies", "reply_id", p("reply_id"))?.str("user_uuid")?.let { holeUser(it).str("name") }.orEmpty()
        store.add("letter_replies", obj("reply_id" to id, "post_id" to c.long("post_id"), "comments_id" to c.long("comments_id"), "content" to need("content"),
            "head_url" to holeUser().str("head_url"), "is_owner" to true, "nick_name" to holeUser().str("name"), "reply_type" to int("stype", 1),
            "time" to "刚刚", "total" to total, "user_uuid" to uid(), "at" to at, "created_at" to System.currentTimeMillis() / 1000, "ip_city" to "北京"))
        obj("rid" to id, "ip_city" to "北京")
    }
    get("/api/private_community/v1.0/black_users", Env.APP) {
        store["letter_blacks"].filter { it.str("user") == uid() }.map { b ->
            holeUser(b.str("other")).let { obj("head_url" to it.str("head_url"), "nick_name" to it.str("name"), "user_uuid" to b.str("other")) }
        }.cursor(this)
    }
    post("/api/private_community/v1.0/black_users", Env.APP) {
        val other = need("other_token")
        store["letter_blacks"].removeIf { it.str("user") == uid() && it.str("other") == other }
        if (p("action") == "1") store.add("letter_blacks", obj("user" to uid(), "other" to other)); null
    }
    post("/api/private_community/v1.0/delete_message", Env.APP) { store["messages"].removeIf { it.str("user_uuid") == uid() && it.str("stype") == "treehole" }; "" }
    post("/api/private_community/v1.0/report", Env.APP) {
        store.add("letter_reports", obj("user" to uid(), "target_id" to need("target_id"), "target_type" to p("target_type"))); null
    }
    // the tree hole's pushes are set up for the logged-in student (kept on the user)
    post("/api/private_community/v1.0/init_push", Env.APP) { me().addProperty("tree_hole_push", true); null }
}

private fun StubServer.http(method: String, path: String, h: Call.() -> Any?) = route(method, path, Env.APP, h)
