// Stand-in for the app's backend server: the shell's endpoints: the logged-in user's app-in and app-out
// reports, the phone area codes, the push registration id, choosing one of several accounts bound to a phone, and the AI ID photo
// (templates and their images, the generation request, which frames the uploaded photo, and its result), and the
// bytes of uploaded and generated files.
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.awt.BasicStroke
import java.awt.Color
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO

fun StubServer.shellRoutes() {
    // each foreground or background switch of a logged-in user is kept (the user's "app_visits")
    post("/api/account/v3.0/app/enter", Env.BASE) { visit("enter") }
    post("/api/account/v3.0/app/quit", Env.BASE) { visit("quit") }
    get("/api/account/v3.0/area_code", Env.BASE) { store["area_codes"] }
    // the device's push registration id, kept on the logged-in student or HR account
    post("/api/v1/account/update/jpush/devicetoken", Env.BASE) { me().addProperty("push_token", need("token")); "" }
    post("/api/account/v3.0/update/jpush/devicetoken", Env.BASE) {
        me().addProperty("push_token", (body as? JsonObject)?.str("token")?.ifEmpty { null } ?: throw Fail(400, "缺少参数")); ""
    }

    // several accounts share the phone: the one chosen becomes the session's user
    post("/api/account/v3.0/choose/bind", Env.BASE) {
        val chosen = body as? JsonObject ?: throw Fail(400, "缺少参数")
        val user = store["users"].firstOrNull { u ->
            listOf("tel", "email").any { k -> chosen.str(k).isNotEmpty() && u.str(k) == chosen.str(k) }
        } ?: throw Fail(400, "账号不存在")
        startSession(user)
        ""
    }

    // AI ID photo: the templates of a sex with the user's generations left, a request uses one up and makes the photo
    // (the vendor's generation is not had: the uploaded photo, framed by the template on the background asked for,
    // at the ID photo size), the result names it
    get("/api/resume/v3.0/ai_head_template", Env.APP) {
        val user = me()
        obj("template_list" to store["ai_templates"].filter { it.str("sex") == need("sex") }.map { t ->
            t.deepCopy().apply { if (str("template_url").isEmpty()) addProperty("template_url", "${server.url}ai_templates/${t.str("template_uuid")}.png") }
        }, "rest_num" to aiTimesLeft(user))
    }
    get("/ai_templates/{name}", Env.RAW) {
        val template = store.find("ai_templates", "template_uuid", need("name").removeSuffix(".png")) ?: throw Fail(404, "模板不存在")
        png(framed(null, 1, 0xFFFFFF, template))
    }
    post("/api/resume/v3.0/ai_head_generate", Env.APP) {
        val user = me()
        val template = store.find("ai_templates", "template_uuid", need("template_uuid")) ?: throw Fail(400, "模板不存在")
        if (aiTimesLeft(user) <= 0) throw Fail(400, "生成次数已用完")
        val upload = store["files"].firstOrNull { it.str("url") == need("img") && it.str("user") == user.str("uuid") }
            ?: throw Fail(400, "照片不存在")
        val photo = ImageIO.read(ByteArrayInputStream(Base64.getDecoder().decode(upload.str("data"))))
            ?: throw Fail(400, "请上传清晰正脸照片")
        val background = BACKGROUNDS[need("background_color")] ?: throw Fail(400, "背景颜色错误")
        val image = png(framed(photo, need("size").toIntOrNull() ?: 1, background, template))
        val file = store.add("files", obj("user" to user.str("uuid"), "name" to "ai_head.png", "size" to image.size,
            "data" to Base64.getEncoder().encodeToString(image)))
        file.addProperty("url", "${server.url}files/${file.str("uuid")}")
        user.addProperty("ai_head_used", user.long("ai_head_used") + 1)
        user.addProperty("ai_head", file.str("url"))
        file.str("url")
    }
    get("/api/resume/v3.0/ai_head_result", Env.APP) {
        me().str("ai_head").ifEmpty { throw Fail(400, "请先上传照片生成证件照") }
    }
    // an uploaded or generated file's bytes (an address may end with the file's extension)
    get("/files/{uuid}", Env.RAW) {
        Base64.getDecoder().decode(store.find("files", "uuid", need("uuid").substringBefore('.'))?.str("data")?.ifEmpty { null } ?: throw Fail(404, "文件不存在"))
    }
}

/** The background colours the app names (BgColor.name). */
private val BACKGROUNDS = mapOf("white" to 0xFFFFFF, "blue" to 0x438EDB)

/**
 * An ID photo of size 1 (one inch, 295 x 413 px) or 2 (two inch, 413 x 579 px): the background, the photo scaled to
 * fit inside the template's frame and centred, and the frame (the template's colour) around it.
 */
private fun framed(photo: BufferedImage?, size: Int, background: Int, template: JsonObject): BufferedImage {
    val (w, h) = if (size == 2) 413 to 579 else 295 to 413
    val border = w / 16
    val image = BufferedImage(w, h, BufferedImage.TYPE_INT_RGB)
    val g = image.createGraphics()
    g.color = Color(background)
    g.fillRect(0, 0, w, h)
    if (photo != null) {
        val scale = minOf((w - 2 * border).toDouble() / photo.width, (h - 2 * border).toDouble() / photo.height)
        val pw = (photo.width * scale).toInt()
        val ph = (photo.height * scale).toInt()
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR)
        g.drawImage(photo, (w - pw) / 2, (h - ph) / 2, pw, ph, null)
    }
    g.color = Color(template.str("frame").removePrefix("#").toLong(16).toInt() and 0xFFFFFF)
    g.stroke = BasicStroke(border.toFloat())
    g.drawRect(border / 2, border / 2, w - border, h - border)
    g.dispose()
    return image
}

private fun png(image: BufferedImage): ByteArray = ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()

private fun Call.visit(kind: String): String {
    val user = me()
    val visits = (user["app_visits"] as? JsonArray) ?: JsonArray().also { user.add("app_visits", it) }
    visits.add(obj("kind" to kind, "time" to System.currentTimeMillis()))
    return ""
}

private fun Call.aiTimesLeft(user: JsonObject): Long = store.doc("ai_head").long("times") - user.long("ai_head_used")
