/*
 * Converts PositionWikiJobResponse to and from a JSON object with the keys id, name, description,
 * icon, url and salary. An Int adapter reads id, and one String adapter serves name, description,
 * url and salary, which must not be null. A separate nullable adapter reads icon. fromJson clears
 * one mask bit per key found and skips unknown keys, then builds the object with the primary
 * constructor or a cached reflective defaults constructor. toJson writes all six keys in the same
 * order as the options list.
 */
package com.quavoro.job.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PositionWikiJobResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PositionWikiJobResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "description", "icon", "url", "salary")

    private val idAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * It has the same String type as stringAdapter but is typed nullable, so a JSON null for icon
     * is accepted instead of failing an unexpectedNull check.
     */
    private val iconAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "icon")

    @Volatile
    private var cachedConstructor: Constructor<PositionWikiJobResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(PositionWikiJobResponse)"

    override fun fromJson(reader: JsonReader): PositionWikiJobResponse {
        var id: Int = 0
        var result0: String? = null
        var result1: String? = null
        var result2: String? = null
        var result3: String? = null
        var mask0 = -1
        // result4 holds icon even though it is declared last; the constructor calls below pass it
        // fourth, between description and url, to match the constructor's parameter order.
        var result4: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for id, name, description, url or salary throws a
                    // JsonDataException that names both the property and the JSON key; only icon
                    // may be null.
                    id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }

                1 -> {
                    result0 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> {
                    result1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }

                3 -> {
                    result4 = iconAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                4 -> {
                    result2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }

                5 -> {
                    result3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salary", "salary", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue();
                }
            }
        }
        reader.endObject()
        // Every field read: use the primary constructor; otherwise the defaults constructor fills the missing ones
        return if (mask0 == -0x40) {
            PositionWikiJobResponse(id, result0 as String, result1 as String, result4, result2 as String, result3 as String)
        } else {
            val localConstructor: Constructor<PositionWikiJobResponse> = this.cachedConstructor ?: PositionWikiJobResponse::class.java.getDeclaredConstructor(Int::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.cachedConstructor = it
            }
            localConstructor.newInstance(id, result0, result1, result4, result2, result3, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PositionWikiJobResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.idAdapter.toJson(writer, java.lang.Integer.valueOf(value.id))
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("description")
        this.stringAdapter.toJson(writer, value.description)
        writer.name("icon")
        this.iconAdapter.toJson(writer, value.icon)
        writer.name("url")
        this.stringAdapter.toJson(writer, value.url)
        writer.name("salary")
        this.stringAdapter.toJson(writer, value.salary)
        writer.endObject()
    }

}
