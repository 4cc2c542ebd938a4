/*
 * Reads and writes CalendarDetailResponse as JSON with Moshi. The keys tips, sub_tips, is_sub and
 * data map onto the properties tips, subTips, isSub and list. fromJson walks the object once and
 * records in a bit mask which of the four keys appeared. When all four appear it calls the normal
 * constructor. Otherwise it passes the values and the mask to the Kotlin defaults constructor,
 * found by reflection and cached, so missing properties take their declared defaults.
 */
package com.quavoro.calendar.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CalendarDetailResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<CalendarDetailResponse>() {
    /**
     * The order here fixes the indexes that selectName returns (0 tips, 1 sub_tips, 2 is_sub, 3
     * data), and the when branches depend on it.
     */
    private val options = JsonReader.Options.of(
        "tips", "sub_tips", "is_sub", "data"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "tips"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(),
        "isSub"
    )
    private val listOfCalendarInfoResponseAdapter: JsonAdapter<List<CalendarInfoResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CalendarInfoResponse::class.java
            ), emptySet(),
            "list"
        )

    @Volatile
    private var constructorRef: Constructor<CalendarDetailResponse>? = null

    override fun fromJson(reader: JsonReader): CalendarDetailResponse {
        reader.beginObject()
        var tips: String? = null
        // false is only a placeholder. If is_sub never appears, bit 4 stays set and the defaults
        // constructor uses the declared default instead.
        var isSub: Boolean? = false
        var subTips: String? = null
        var list: List<CalendarInfoResponse>? = null
        // Starts with every bit set. Each key that is read clears its own bit (tips 1, sub_tips 2,
        // is_sub 4, data 8), so a set low bit means that key was absent.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped with their whole value, so extra fields never make
                    // parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    tips = stringAdapter.fromJson(reader)
                    if (tips == null) {
                        // An explicit JSON null for a known key throws, reporting both the Kotlin
                        // name and the JSON name. A missing key does not throw.
                        throw Util.unexpectedNull(
                            "tips", "tips",
                            reader
                        )
                    }
                    // Clearing a bit twice changes nothing, so a duplicate key just overwrites the
                    // earlier value.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    subTips = stringAdapter.fromJson(reader)
                    if (subTips == null) {
                        throw Util.unexpectedNull(
                            "subTips",
                            "sub_tips", reader
                        )
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    isSub = booleanAdapter.fromJson(reader)
                    if (isSub == null) {
                        throw Util.unexpectedNull(
                            "isSub",
                            "is_sub", reader
                        )
                    }
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    list = listOfCalendarInfoResponseAdapter.fromJson(reader)
                    if (list == null) {
                        throw Util.unexpectedNull(
                            "list", "data",
                            reader
                        )
                    }
                    mask0 = mask0 and 0x00000008.inv()
                }
            }
        }
        reader.endObject()
        // -16 is -1 with the low four bits cleared, meaning every key was read. For example, an
        // object without data leaves mask0 at -8, because bit 8 is still set, so the else branch
        // runs.
        return if (mask0 == -16) {
            // All parameters with defaults are set, invoke the constructor directly
            CalendarDetailResponse(
                tips = tips as String,
                subTips = subTips as String,
                isSub = isSub as Boolean,
                list = list as List<CalendarInfoResponse>
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor that applies default arguments
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CalendarDetailResponse> =
                this.constructorRef ?:
                (CalendarDetailResponse::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, Boolean::class.javaPrimitiveType,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it })
            // Arguments come in parameter order, then the mask, then null for the marker. The
            // constructor uses the default for each parameter whose bit is set.
            localConstructor.newInstance(
                tips,
                subTips,
                isSub,
                list,
                mask0,
                null
            )
        }
    }

    /**
     * Null is refused rather than written as JSON null. Wrapping the adapter with nullSafe()
     * allows it.
     */
    override fun toJson(writer: JsonWriter, value_: CalendarDetailResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        // Keys are written in a fixed order under their JSON names, so list goes out as data.
        writer.name("tips")
        stringAdapter.toJson(writer, value_.tips)
        writer.name("sub_tips")
        stringAdapter.toJson(writer, value_.subTips)
        writer.name("is_sub")
        booleanAdapter.toJson(writer, value_.isSub)
        writer.name("data")
        listOfCalendarInfoResponseAdapter.toJson(writer, value_.list)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("CalendarDetailResponse")
            append(')')
        }
}
