/*
 * Converts CalendarPagerData to and from a flat JSON object of seven keys: an info list of
 * CalendarInfo, an integer rest_num and five strings. fromJson walks the keys in any order, skips
 * unknown ones, throws on an explicit JSON null for any known key, and clears one mask bit per key
 * it reads. After the object closes, the mask decides between the direct constructor and the
 * reflected defaults constructor, which is cached for later calls. toJson writes all seven keys
 * back in one fixed order.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CalendarPagerDataJsonAdapter(moshi: Moshi) : JsonAdapter<CalendarPagerData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("info", "link", "rest_num",
        "sub_tips", "time", "tips", "week")

    private val infoAdapter: JsonAdapter<List<CalendarInfo>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CalendarInfo::class.java),
            emptySet(), "info")

    /**
     * One nullable String adapter serves all five string keys, and each use site rejects null
     * itself.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "link")

    private val restNumAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "restNum")

    @Volatile
    private var cachedConstructor: Constructor<CalendarPagerData>? = null

    override fun fromJson(reader: JsonReader): CalendarPagerData {
        var info: List<CalendarInfo>? = null
        var link: String? = null
        // Starts at zero only to give the variable a value; whether rest_num was seen is tracked
        // by the mask, not by this value.
        var restNum: Int? = 0
        var subTips: String? = null
        var time: String? = null
        var tips: String? = null
        var week: String? = null
        // Bits 0 to 6 follow the option indexes, info through week; a duplicated key overwrites
        // the earlier value and clears a bit that is already cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    info = infoAdapter.fromJson(reader)
                    if (info == null) {
                        throw Util.unexpectedNull("info", "info", reader)
                    }
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    link = stringAdapter.fromJson(reader)
                    if (link == null) {
                        throw Util.unexpectedNull("link", "link", reader)
                    }
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // rest_num goes through the primitive int adapter, so a non-integer value
                    // fails here rather than at construction.
                    restNum = restNumAdapter.fromJson(reader)
                    if (restNum == null) {
                        throw Util.unexpectedNull("restNum", "rest_num", reader)
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    subTips = stringAdapter.fromJson(reader)
                    if (subTips == null) {
                        throw Util.unexpectedNull("subTips", "sub_tips", reader)
                    }
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    time = stringAdapter.fromJson(reader)
                    if (time == null) {
                        throw Util.unexpectedNull("time", "time", reader)
                    }
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    tips = stringAdapter.fromJson(reader)
                    if (tips == null) {
                        throw Util.unexpectedNull("tips", "tips", reader)
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    week = stringAdapter.fromJson(reader)
                    if (week == null) {
                        throw Util.unexpectedNull("week", "week", reader)
                    }
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()

        // All seven bits cleared gives 0xffffff80. A missing tips key leaves bit 5 (0x20) set,
        // giving 0xffffffa0 and the reflected path.
        return if (mask0 == 0xffffff80.toInt()) {
            CalendarPagerData(info!!, link!!, restNum!!, subTips!!, time!!, tips!!, week!!)
        } else {
            // The parameter list mirrors the seven fields in declaration order, then the int mask
            // and the marker, which is passed as null.
            val localConstructor = cachedConstructor ?:
                CalendarPagerData::class.java.getDeclaredConstructor(List::class.java,
                String::class.java, Integer.TYPE, String::class.java,
                String::class.java, String::class.java, String::class.java, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { cachedConstructor = it }
            localConstructor.newInstance(info, link, restNum, subTips, time, tips, week, mask0, null)
        }
    }

    /**
     * Throws on a null value instead of writing JSON null; wrap with nullSafe() where null must be
     * written.
     */
    override fun toJson(writer: JsonWriter, value: CalendarPagerData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("info")
        infoAdapter.toJson(writer, value.info)
        writer.name("link")
        stringAdapter.toJson(writer, value.link)
        writer.name("rest_num")
        restNumAdapter.toJson(writer, value.restNum)
        writer.name("sub_tips")
        stringAdapter.toJson(writer, value.subTips)
        writer.name("time")
        stringAdapter.toJson(writer, value.time)
        writer.name("tips")
        stringAdapter.toJson(writer, value.tips)
        writer.name("week")
        stringAdapter.toJson(writer, value.week)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CalendarPagerData)"
}
