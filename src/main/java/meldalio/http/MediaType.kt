package meldalio.http

import java.nio.charset.Charset
import okhttp3.MediaType.Companion.toMediaType as parseMediaType

/**
 * A Content-Type value such as "application/json; charset=UTF-8". Parsing is okhttp3's.
 */
class MediaType private constructor(private val mediaType: okhttp3.MediaType) {

    fun charset(defaultValue: Charset? = null): Charset? = mediaType.charset(defaultValue)

    override fun toString(): String = mediaType.toString()

    override fun equals(other: Any?): Boolean = other is MediaType && other.mediaType == mediaType

    override fun hashCode(): Int = mediaType.hashCode()

    companion object {
        /** Throws IllegalArgumentException when the value is not a media type. */
        @JvmStatic
        @JvmName("get")
        fun String.toMediaType(): MediaType = MediaType(parseMediaType())

        @JvmStatic
        @JvmName("parse")
        fun String.toMediaTypeOrNull(): MediaType? = try {
            toMediaType()
        } catch (e: IllegalArgumentException) {
            null
        }
    }
}
