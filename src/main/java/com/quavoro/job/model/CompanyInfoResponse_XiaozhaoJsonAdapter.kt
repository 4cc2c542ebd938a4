/*
 * Maps a Xiaozhao object to and from a JSON object with five keys. It hands strings, the Boolean
 * flag, the list of Schedule entries and the nested LinkedinInfo object to separate adapters taken
 * from the same Moshi instance. fromJson throws when any key carries an explicit JSON null, while
 * a key that is simply missing is allowed and left marked in a bit mask. When all five keys
 * appear, the values go straight to the constructor; otherwise a defaults constructor is found by
 * reflection, cached and used. toJson writes all five keys in a fixed order.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CompanyInfoResponse_XiaozhaoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CompanyInfoResponse.Xiaozhao>() {
    /**
     * This order sets the indices 0 to 4 matched in fromJson, including chapter_info_is_html for
     * the infoIsHtml property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("chapter_info",
        "chapter_info_is_html", "chapter_title", "schedule", "linkedin_info")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "chapterInfo")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "infoIsHtml")

    /**
     * Types.newParameterizedType carries the element type Schedule into the lookup, so Moshi can
     * pick an adapter for the list elements.
     */
    private val scheduleListAdapter: JsonAdapter<List<CompanyInfoResponse.Xiaozhao.Schedule>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CompanyInfoResponse.Xiaozhao.Schedule::class.java),
        emptySet(), "schedule")

    private val linkedinInfoAdapter: JsonAdapter<CompanyInfoResponse.Xiaozhao.LinkedinInfo> =
            moshi.adapter(CompanyInfoResponse.Xiaozhao.LinkedinInfo::class.java, emptySet(),
        "linkedinInfo")

    @Volatile
    private var constructorRef: Constructor<CompanyInfoResponse.Xiaozhao>? = null

    override fun fromJson(reader: JsonReader): CompanyInfoResponse.Xiaozhao {
        var chapterInfo: String? = null
        // A primitive Boolean needs some starting value. When the key is missing its mask bit
        // stays set, so this false is replaced by the constructor's own default.
        var infoIsHtml: Boolean = false
        var chapterTitle: String? = null
        var schedule: List<CompanyInfoResponse.Xiaozhao.Schedule>? = null
        var linkedinInfo: CompanyInfoResponse.Xiaozhao.LinkedinInfo? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    chapterInfo = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("chapterInfo", "chapter_info", reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    infoIsHtml = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("infoIsHtml", "chapter_info_is_html", reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    chapterTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("chapterTitle", "chapter_title", reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    schedule = scheduleListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("schedule", "schedule", reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    linkedinInfo = linkedinInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("linkedinInfo", "linkedin_info", reader)
                    mask0 = mask0 and 0x10.inv()
                }
                -1 -> {
                    // Unknown keys are skipped whole, and a repeated key overwrites its earlier
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -0x20 is ~0x1F, meaning all five bits are cleared. The casts below hold because a
        // cleared bit means its branch stored a non-null value. For example, a body missing only
        // linkedin_info ends at ~0xF = -16, so the reflective branch runs with bit 4 still set.
        return if (mask0 == (-0x20)) {
            CompanyInfoResponse.Xiaozhao(
                chapterInfo as String,
                infoIsHtml,
                chapterTitle as String,
                schedule as List<CompanyInfoResponse.Xiaozhao.Schedule>,
                linkedinInfo as CompanyInfoResponse.Xiaozhao.LinkedinInfo
            )
        } else {
            // Some fields were absent: use the synthetic defaults constructor with the presence mask
            val constructorRef = this.constructorRef ?: CompanyInfoResponse.Xiaozhao::class.java.getDeclaredConstructor(
                String::class.java,
                Boolean::class.javaPrimitiveType,
                String::class.java,
                List::class.java,
                CompanyInfoResponse.Xiaozhao.LinkedinInfo::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // getDeclaredConstructor needs the exact parameter types: primitive boolean, the raw
            // List class, then int and the marker class. The arguments follow in the same order,
            // ending with the mask and null.
            constructorRef.newInstance(
                chapterInfo,
                infoIsHtml,
                chapterTitle,
                schedule,
                linkedinInfo,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: CompanyInfoResponse.Xiaozhao?) {
        // Null is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("chapter_info")
        stringAdapter.toJson(writer, value.chapterInfo)

        writer.name("chapter_info_is_html")
        booleanAdapter.toJson(writer, value.infoIsHtml)

        writer.name("chapter_title")
        stringAdapter.toJson(writer, value.chapterTitle)

        writer.name("schedule")
        scheduleListAdapter.toJson(writer, value.schedule)

        writer.name("linkedin_info")
        linkedinInfoAdapter.toJson(writer, value.linkedinInfo)

        writer.endObject()
    }

    /**
     * 50 = 21 for the prefix + 28 for the type name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("CompanyInfoResponse.Xiaozhao").append(')')
    }
}
