/*
 * Converts CalendarInfoResponse to and from JSON for Moshi. fromJson records which of the four
 * keys appeared in a bitmask. When all four are present, it calls the normal constructor.
 * Otherwise a cached reflective call to Kotlin's default-arguments constructor fills the missing
 * ones with the class defaults.
 */
package com.quavoro.calendar.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CalendarInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CalendarInfoResponse>() {
    /**
     * Indexes here are the branch numbers returned by selectName in fromJson, so this order must
     * match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "icon", "is_sub",
            "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isSub")

    private val listAdapter: JsonAdapter<List<CalendarTaskResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CalendarTaskResponse::class.java),
            emptySet(), "list")

    @Volatile
    private var constructorRef: Constructor<CalendarInfoResponse>? = null

    override fun fromJson(reader: JsonReader): CalendarInfoResponse {
        var title: String? = null
        var icon: String? = null
        // Starts as false rather than null because a null cannot be passed to the primitive
        // boolean parameter of the reflective constructor when is_sub is missing.
        var isSub: Boolean? = false
        var list: List<CalendarTaskResponse>? = null
        // All bits set means every field is missing; bits 0 to 3 stand for title, icon, is_sub and
        // data, and each read clears its bit.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is rejected with an exception instead of falling back
                    // to the default.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                            "title", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon",
                            "icon", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    isSub = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isSub",
                            "is_sub", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    list = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list",
                            "data", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown value and fail on unknown properties is false
                    reader.skipName()
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // reply do not fail parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: with only title and data present, -1 with bits 0 and 3 cleared is 0xfffffff6,
        // so the reflective path fills icon and isSub with defaults.
        if (mask0 == 0xfffffff0.toInt()) {
            // All fields were present
            return CalendarInfoResponse(
                    title = title!!,
                    icon = icon!!,
                    isSub = isSub!!,
                    list = list!!
            )
        } else {
            // Some fields are missing, so their defaults are used
            return (constructorRef ?:
            CalendarInfoResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType, List::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        // Looked up once and reused; the volatile field lets other threads see it,
                        // and concurrent first calls just repeat the lookup. The trailing null
                        // fills the marker parameter.
                        constructorRef = it }).newInstance(
                    title,
                    icon,
                    isSub,
                    list,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CalendarInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("icon")
        stringAdapter.toJson(writer, value_.icon)
        writer.name("is_sub")
        booleanAdapter.toJson(writer, value_.isSub)
        writer.name("data")
        listAdapter.toJson(writer, value_.list)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CalendarInfoResponse").append(')')
    }
}
