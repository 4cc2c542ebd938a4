/*
 * Writes a multipart body in which each part is a boundary line, a Content-Disposition header,
 * optional Content-Type and Content-Length headers, a blank line, the part's bytes and a CRLF. A
 * closing boundary ending in "--" follows the last part. Measuring and writing share
 * writeOrCountBytes, so both follow the same layout. The boundary is a random UUID chosen in
 * build().
 */
package meldalio.http

import java.util.UUID
import meldalio.http.MediaType.Companion.toMediaType
import okio.Buffer
import okio.BufferedSink

/**
 * A multipart body (RFC 2046); its parts are written between boundary lines.
 */
class MultipartBody private constructor(
    private val boundary: String,
    type: MediaType,
    val parts: List<Part>,
) : RequestBody() {

    /**
     * The boundary is appended as a parameter, so FORM becomes "multipart/form-data; boundary="
     * followed by the UUID.
     */
    val contentType: MediaType = "$type; boundary=$boundary".toMediaType()

    override fun contentType(): MediaType = contentType

    /** -1 when a part's length is unknown. */
    override fun contentLength(): Long = writeOrCountBytes(null)

    override fun writeTo(sink: BufferedSink) {
        writeOrCountBytes(sink)
    }

    /** Writes the body to sink; with no sink, only counts its bytes. */
    private fun writeOrCountBytes(sink: BufferedSink?): Long {
        // When counting, the framing lines go into a scratch Buffer and only the parts' declared
        // lengths are added, so no part's writeTo is called.
        val out = sink ?: Buffer()
        var byteCount = 0L
        for (part in parts) {
            out.writeUtf8("--").writeUtf8(boundary).writeUtf8("\r\n")
            out.writeUtf8("Content-Disposition: ").writeUtf8(part.disposition).writeUtf8("\r\n")
            part.body.contentType()?.let { out.writeUtf8("Content-Type: ").writeUtf8(it.toString()).writeUtf8("\r\n") }
            val length = part.body.contentLength()
            if (length != -1L) {
                out.writeUtf8("Content-Length: ").writeDecimalLong(length).writeUtf8("\r\n")
            } else if (sink == null) {
                return -1L
            }
            out.writeUtf8("\r\n")
            if (sink != null) part.body.writeTo(sink) else byteCount += length
            out.writeUtf8("\r\n")
        }
        out.writeUtf8("--").writeUtf8(boundary).writeUtf8("--\r\n")
        if (sink == null) {
            // The Buffer's size is every framing byte written. Adding it to the summed part
            // lengths gives the body's length.
            byteCount += (out as Buffer).size
            out.clear()
        }
        return byteCount
    }

    class Part private constructor(internal val disposition: String, val body: RequestBody) {
        /**
         * Double quotes in a name become %22, so the name cannot close the quoted parameter early.
         */
        companion object {
            /** A form-data part named name. */
            @JvmStatic
            fun createFormData(name: String, body: RequestBody): Part =
                Part("form-data; name=\"" + name.replace("\"", "%22") + "\"", body)
        }
    }

    class Builder {
        private var type: MediaType = FORM
        private val parts = ArrayList<Part>()

        fun setType(type: MediaType) = apply { this.type = type }

        fun addPart(part: Part) = apply { parts += part }

        fun addFormDataPart(name: String, body: RequestBody) = addPart(Part.createFormData(name, body))

        fun build(): MultipartBody {
            // A body needs at least one part. The parts are copied, so later addPart calls do not
            // change a body already built.
            check(parts.isNotEmpty()) { "Multipart body must have at least one part." }
            return MultipartBody(UUID.randomUUID().toString(), type, parts.toList())
        }
    }

    companion object {
        @JvmField
        val FORM: MediaType = "multipart/form-data".toMediaType()
    }
}
