// Stand-in for the app's backend server: the company page's talks (the company's lives and recorded talks,
// which decide whether the page shows its video tab), and the mini-program codes of the share posters.
package stubserver

import java.io.ByteArrayOutputStream
import java.security.MessageDigest
import java.util.Base64
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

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

    // a mini-program code for a share poster: a PNG (base64) drawn from the page and scene, each issue recorded
    get("/api/account/v3.0/mina/create/minacode/v2", Env.BASE) {
        val pages = need("pages")
        val scene = need("scene")
        store.add("mina_codes", obj("pages" to pages, "stype" to p("stype"), "scene" to scene,
            "utm_source" to p("utm_source"), "utm_campaign" to p("utm_campaign")))
        Base64.getEncoder().encodeToString(codeImage("$pages?scene=$scene"))
    }
}

/** A 16x16-module black-and-white PNG (8 px a module) whose modules are the SHA-256 bits of [text]. */
private fun codeImage(text: String): ByteArray {
    val bits = MessageDigest.getInstance("SHA-256").digest(text.toByteArray())
    val modules = 16
    val scale = 8
    val size = modules * scale
    val raw = ByteArrayOutputStream()
    for (y in 0 until size) {
        raw.write(0) // filter: none
        for (x in 0 until size) {
            val i = (y / scale) * modules + x / scale
            val on = (bits[i / 8].toInt() shr (7 - i % 8)) and 1 == 1
            raw.write(if (on) 0 else 255)
        }
    }
    val png = ByteArrayOutputStream()
    png.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
    fun chunk(type: String, data: ByteArray) {
        val len = data.size
        png.write(byteArrayOf((len ushr 24).toByte(), (len ushr 16).toByte(), (len ushr 8).toByte(), len.toByte()))
        val typed = type.toByteArray() + data
        png.write(typed)
        val crc = CRC32().apply { update(typed) }.value
        png.write(byteArrayOf((crc ushr 24).toByte(), (crc ushr 16).toByte(), (crc ushr 8).toByte(), crc.toByte()))
    }
    val header = ByteArrayOutputStream().apply {
        write(byteArrayOf(0, 0, 0, size.toByte(), 0, 0, 0, size.toByte()))
        write(byteArrayOf(8, 0, 0, 0, 0)) // 8-bit greyscale, deflate, no interlace
    }.toByteArray()
    chunk("IHDR", header)
    chunk("IDAT", ByteArrayOutputStream().also { out -> DeflaterOutputStream(out).use { it.write(raw.toByteArray()) } }.toByteArray())
    chunk("IEND", ByteArray(0))
    return png.toByteArray()
}
