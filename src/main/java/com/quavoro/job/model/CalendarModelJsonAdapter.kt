/*
 * Converts CalendarModel to and from a JSON object with keys "data" and "is_show", delegating the
 * list to a CalendarPagerData list adapter and the flag to a Boolean adapter. Both keys reject an
 * explicit JSON null, while unknown keys are skipped. A bitmask of seen keys decides whether the
 * direct constructor can be called or the reflected defaults constructor must fill in absent
 * parameters.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CalendarModelJsonAdapter(moshi: Moshi) : JsonAdapter<CalendarModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "is_show")

    private val calendarPagerDataAdapter: JsonAdapter<List<CalendarPagerData>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CalendarPagerData::class.java),
            emptySet(), "calendarPagerData")

    private val isShowAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isShow")

    @Volatile
    private var cachedConstructor: Constructor<CalendarModel>? = null

    override fun fromJson(reader: JsonReader): CalendarModel {
        var calendarPagerData: List<CalendarPagerData>? = null
        var isShow: Boolean? = false
        // Bit 0 tracks data and bit 1 tracks is_show; a cleared bit means the key was read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    calendarPagerData = calendarPagerDataAdapter.fromJson(reader)
                    if (calendarPagerData == null) {
                        throw Util.unexpectedNull("calendarPagerData", "data", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    isShow = isShowAdapter.fromJson(reader)
                    if (isShow == null) {
                        throw Util.unexpectedNull("isShow", "is_show", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // Both bits cleared gives -4. With only data present the mask is -2, bit 1 stays set, and
        // the defaults constructor supplies the declared default for isShow.
        return if (mask0 == 0xfffffffc.toInt()) {
            CalendarModel(calendarPagerData!!, isShow!!)
        } else {
            // Looked up once and kept in the volatile field; racing first calls may repeat the
            // lookup, and each finds the same constructor.
            val localConstructor = cachedConstructor ?:
                CalendarModel::class.java.getDeclaredConstructor(List::class.java,
                Boolean::class.javaPrimitiveType, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { cachedConstructor = it }
            localConstructor.newInstance(calendarPagerData, isShow, mask0, null)
        }
    }

    /**
     * Always writes both keys in a fixed order; a null value throws, so nullable positions need
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: CalendarModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        calendarPagerDataAdapter.toJson(writer, value.calendarPagerData)
        writer.name("is_show")
        isShowAdapter.toJson(writer, value.isShow)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CalendarModel)"
}
